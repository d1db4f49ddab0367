/*
 * Abstract FragmentActivity base whose onCreate fetches the audio service, sets the layout from
 * getContentView, then runs initViews, initListeners and initData in that order. Unlike
 * BaseAcitivty, it sets the layout itself, reports nothing on pause or resume, and plays a custom
 * animation when going back. Volume keys drive the music stream.
 */
package com.zalralio.h_doctor.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * 对acitivity的封装，用户需要实现对应的initViews，initListeners，initData来完成布局view获取，事件监听，数据处理
 */
public abstract class BaseFragmentAcitivty extends FragmentActivity implements View.OnClickListener {
    /**
     * (activty的leyoutid)
     * 
     * @return
     */
    public abstract int getContentView();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();

    protected void dismissDialog(Dialog cancelProgressDialog) {
        if (cancelProgressDialog != null)
            cancelProgressDialog.cancel();

    }

    protected <T extends View> T findView(int vid) {
        return (T) findViewById(vid);
    }

    protected <T extends View> T findViewInView(View v, int vid) {
        return (T) v.findViewById(vid);
    }

    protected Dialog showProgressDialog(Context context, String message) {
        Dialog progressDialog = ProgressDialog.show(context, null, message);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBack(View v) {
        onBackPressed();
    }

    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // audioManager is set here, before any key event can reach onKeyDown.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The layout is set before initViews so findView can find its views.
        setContentView(getContentView());
        initViews();
        initListeners();
        initData();
    }
    AudioManager audioManager;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Volume keys are consumed by returning true and adjust the music stream with a sound and
         // the volume UI; all other keys fall through to the superclass.
         switch(keyCode) {
          case KeyEvent.KEYCODE_VOLUME_DOWN:
          // 减小音量

              audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                      AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
              return true;
          case KeyEvent.KEYCODE_VOLUME_UP:
          // 增大音量
              audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                              AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
              return true;

          default:
          return super.onKeyDown(keyCode, event);
         }
    
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, so the closing transition uses enteranim and
        // exitanim instead of the default.
        this.overridePendingTransition(R.anim.enteranim, R.anim.exitanim);
    }

}
