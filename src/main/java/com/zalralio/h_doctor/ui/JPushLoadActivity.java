/*
 * Opened from a push notification, it shows a layout and passes the "jpush_link" extra to
 * AppNavigator.handlePushLink when the extra is present and non-empty. It then finishes itself 500
 * ms later, whether or not a link was handled. Exceptions from handling the link are printed and
 * swallowed, so the activity still closes.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;

import net.milazo.app.R;

public class JPushLoadActivity extends AppCompatActivity {

    private LinearLayout container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_huawei);
        System.out.println("JPushLoadActivity------oncreate");
        container=findViewById(R.id.ll_container);
        handlePushIntent();


    }
    private void handlePushIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("jpush_link")) {
                String jpush_link = intent.getStringExtra("jpush_link");
                if (!StringUtils.isEmpty(jpush_link)) {
                    try {
                        AppNavigator.handlePushLink(this, jpush_link);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The container view is used only for postDelayed, so finish runs 500 ms after the link is
        // passed on.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {

                System.out.println("JPushLoadActivity------finsh-activity");

                finish();
            }
        }, 500);

    }
    @Override

    protected void onDestroy() {

        System.out.println("JPushLoadActivity------onDestroy");

        super.onDestroy();
    }
    @Override

    protected void onNewIntent(Intent intent) {



        System.out.println("JPushLoadActivity------onNewIntent");

        // getIntent is not updated here and handlePushIntent does not run again, so a new intent
        // delivered to a running instance only gets logged.
        super.onNewIntent(intent);

    }
}
