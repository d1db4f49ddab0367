/*
 * Drives a TextView used as a resend button from a CountDownTimer. The timer calls onTick each
 * interval, showing the remaining seconds on a disabled, restyled view. It then calls onFinish
 * once, restoring the clickable label and its styling.
 */
package com.zalralio.h_doctor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import net.milazo.app.R;

public class ResendCountDownTimer extends CountDownTimer {
    private Activity activity;
    private TextView textView;

    public ResendCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * 计时完成时触发
     */
    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setTextColor(activity.getResources().getColor(R.color.red));
        textView.setBackground(activity.getResources().getDrawable(R.drawable.radius5_bgwhite_strokee1c9d6_shape));
    }

    /**
     * 计时过程显示
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the seconds, so 2999 ms left shows 2. Clicks stay disabled on
        // every tick until onFinish re-enables them.
        textView.setText("剩余" + millisUntilFinished / 1000 + "秒");
        textView.setClickable(false);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        textView.setBackground(activity.getResources().getDrawable(R.drawable.btn_get_meg));
    }
}
