/*
 * Centered dialog that asks the user to turn on notifications. onCreate inflates the layout, sizes
 * the window and wires two buttons. Close logs an event and dismisses the dialog. Confirm logs an
 * event, opens the notification settings page through AppNavigator and then dismisses. Each
 * handler ends by passing the clicked view to the Sensors Data click tracker.
 */
package com.zalralio.h_doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.constant.TrackingEvents;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 开启通知提示弹框
 */

public class NaviOpenNotifyDialog extends Dialog {

    /**
     * Both button fields are null until onCreate runs.
     */
    private ImageView closeButton;
    private TextView confirmButton;

    public NaviOpenNotifyDialog(Context context) {
        super(context);
        initViews();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_opennotify);
        // Leaves 40dp of margin in total; on a 1080px screen where 40dp is 120px, the dialog is
        // 960px wide.
        int width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPx(40);
        Window window = getWindow();
        // 设置宽高
        window.setGravity(Gravity.CENTER);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        // These lookups must follow setContentView, since the views exist only after the layout is
        // inflated.
        closeButton=findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                BuryUtils.aliBury(TrackingEvents.NOTIFY_DIALOG_CLOSE);

                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        confirmButton=findViewById(R.id.tv_comfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                BuryUtils.aliBury(TrackingEvents.NOTIFY_DIALOG_CONFIRM);

                AppNavigator.jumpToNotifySettingPage(getContext());

                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    private void initViews() {


    }

}
