package com.zalralio.h_doctor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zalralio.h_doctor.R;

/**
 * 类名：TimeCountUtil
 * 描述：验证码读秒
 */

public class   TimeCountUtil extends CountDownTimer {
    private Activity activity;
    private TextView textView;
    /**
     * @param millisInFuture
     *            The number of millis in the future from the call to
     *            {@link #start()} until the countdown is done and
     *            {@link #onFinish()} is called.
     * @param countDownInterval
     *            The interval along the way to receive
     *            {@link #onTick(long)} callbacks.
     */
    public TimeCountUtil(Activity mActivity, long millisInFuture, long countDownInterval,TextView btn) {
        super(millisInFuture, countDownInterval);

        this.activity=mActivity;

        this.textView=btn;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder: 59,800 ms left shows "剩余59秒".
        textView.setText("剩余"+millisUntilFinished / 1000 + "秒");
        // Kept unclickable on every tick so the code can't be requested again until onFinish.
        textView.setClickable(false);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        textView.setBackground(activity.getResources().getDrawable(R.drawable.btn_get_meg));
    }

    @Override
    public void onFinish() {
        // Restores clickability and the red style to allow a resend.
        textView.setText("重新发送");
        textView.setClickable(true);
        textView.setTextColor(activity.getResources().getColor(R.color.red));

        textView.setBackground(activity.getResources().getDrawable(R.drawable.bg_register));
    }
}
