/*
 * Activity that only shows the activity_open_class_detail layout; it binds no views and loads no
 * data.
 */
package com.zalralio.h_doctor.ui.details;

import android.os.Bundle;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;

import net.milazo.app.R;

public class OpenClassDetailActivity extends SimpleBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_class_detail);

    }

}
