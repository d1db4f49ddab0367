/*
 * Shows the network-patient chat layout with the back and share icons hidden. Its other lifecycle
 * and layout-change overrides do nothing or only pass through to the base class.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;

import net.milazo.app.R;

@Deprecated
public class ChatWithNetPatientActivity extends SimpleBaseActivity implements View.OnLayoutChangeListener {

    private String targetId;

    @Override
    public void initView() {
        super.initView();
        // onCreate looks up im_go_back and im_share after super.onCreate, so this layout must
        // contain both views.
        setContentView(R.layout.activity_chatwith_net_patient);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
