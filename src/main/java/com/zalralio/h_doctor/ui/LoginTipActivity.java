/*
 * Shows a prompt page that sends the user on to the login screen and reports RESULT_OK with Type 1
 * whenever it is closed or backed out of. The optional EXTRA_BP extra is read for tracking on
 * resume and on the login button. A CloseLoginRelatePageEvent finishes the page 200 ms later.
 */
package com.zalralio.h_doctor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalralio.h_doctor.bean.CloseLoginRelatePageEvent;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.SensorsTracker;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * 登陆提示，引导用户登录
 */
public class LoginTipActivity extends SimpleBaseActivity {

    /**
     * Returns EXTRA_BP, or null when the intent, its extras or the key is missing, or when reading
     * them throws.
     */
    private String getExtraBp() {
        try {
            if (null == getIntent()) {
                return null;
            }
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                return null;
            }
            if (!bundle.containsKey("EXTRA_BP")) {
                return null;
            }
            return bundle.getString("EXTRA_BP", null);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * bp is added only when it is non-empty. A SimpleBaseActivity caller starts this page for a
     * result with request code 9999 so it receives the result set on close; any other activity
     * just starts it.
     */
    public static void start(Activity from, String bp) {
        final Intent intent = new Intent(from, LoginTipActivity.class);
        if (!TextUtils.isEmpty(bp)) {
            intent.putExtra("EXTRA_BP", bp);
        }
        if (from instanceof SimpleBaseActivity) {
            ((SimpleBaseActivity) from).startActivityForResult(intent, 9999);
        } else {
            from.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(CloseLoginRelatePageEvent closeLoginRelatePageEvent) {

        // The finish is posted 200 ms later through titleView instead of running at once.
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);

    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsTracker sensorsTracker = SensorsTrackFacade.getInstance();

        sensorsTracker.doTrackLoginTipShow(getExtraBp());
    }

    /**
     * Both closeActivity and onBackPressed call this before the base close, so the caller always
     * gets RESULT_OK with Type 1.
     */
    private void setLoginResult() {
        Intent intent = new Intent();
        intent.putExtra("Type", 1);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    protected void closeActivity() {
        setLoginResult();
        super.closeActivity();
    }

    @Override
    public void onBackPressed() {
        setLoginResult();
        super.onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_logintip);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // The login button tracks the tap with EXTRA_BP and opens login with isFromVerifyLogin set
        // to true.
        if (v.getId() == R.id.btn_login) {
            SensorsTracker sensorsTracker = SensorsTrackFacade.getInstance();
            sensorsTracker.doTrackLoginTipButtonClick(getExtraBp());
            Bundle data = new Bundle();
            data.putBoolean("isFromVerifyLogin", true);
            AppNavigator.goLogin(this, 0, data);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("登录提示");
        findViewById(R.id.btn_login).setOnClickListener(this);
    }
}
