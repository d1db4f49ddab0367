/*
 * Shows a screen with a fixed title from the activity_consult_doctor_expert layout, with the back
 * and share icons hidden. setupPlaceholder is empty, so nothing is filled in beyond the layout.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;

import net.milazo.app.R;

/**
 * 会诊专家页
 */
public class ConsultDoctorExpertActivity extends SimpleBaseActivity {

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_consult_doctor_expert);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("\u4f1a\u8bca\u4e13\u5bb6");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);

        setupPlaceholder();
    }

    /**
     * This is called last in onCreate and currently does nothing.
     */
    private void setupPlaceholder() {
    }

}
