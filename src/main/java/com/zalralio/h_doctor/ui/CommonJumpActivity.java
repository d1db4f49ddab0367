package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import java.net.URLDecoder;

import net.milazo.app.R;

public class CommonJumpActivity extends SimpleBaseActivity {
    /**
     * Any exception, such as a non-numeric isFromMLink or Base64 text that won't decode, yields
     * null, so onCreate skips navigation but still finishes.
     */
    private String decodeActionUrl(String linkString) {
        try{
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("isFromMLink")) && Integer.parseInt(getIntent().getStringExtra("isFromMLink")) == 1) {
                linkString = URLDecoder.decode(linkString);
                String decodedStr = new String(Base64.decode(linkString.getBytes(), Base64.DEFAULT));
                return decodedStr;
            } else {
                return linkString;
            }
        }catch(Exception e){
            return null;
        }
    }

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_common_jump);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent.hasExtra("actionurl")) {
            String actionUrl = intent.getStringExtra("actionurl");
            actionUrl = decodeActionUrl(actionUrl);
            if (actionUrl != null && actionUrl.contains("app://native.medapp.example/")) {
                AppNavigator.handleUrl(actionUrl, CommonJumpActivity.this);
            }
            // finish runs only when the actionurl extra exists; without it the activity stays open
            // showing its own layout.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
