/*
 * Inflates activity_phone and looks up its confirm button and phone input. initListeners and
 * initData do nothing, and Umeng records page time as "PhoneActivity" between resume and pause.
 */
package com.zalralio.h_doctor.ui.mine;

import android.widget.Button;
import android.widget.EditText;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class PhoneActivity extends BaseAcitivty {
    private Button confirmButton;
    private EditText phoneInput;

    @Override
    public int getContentView() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initViews() {
        confirmButton=(Button)findViewById(R.id.phone_confrim_button);
        phoneInput= (EditText)findViewById(R.id.phone_number);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }
    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one in onResume so the start and end pair up.
        MobclickAgent.onPageEnd("PhoneActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PhoneActivity");
        MobclickAgent.onResume(this);
    }
}
