/*
 * Abstract AppCompatActivity base whose onCreate fetches the audio service, sets the layout from
 * getContentView, runs initViews, applies StatusBarUtil.compat, then runs initListeners and
 * initData. Volume keys drive the music stream, a failing back press falls back to finish, and
 * resume, pause and stop report to MobclickAgent and AppNavigator.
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

import androidx.appcompat.app.AppCompatActivity;

import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * 对acitivity的封装，用户需要实现对应的initViews，initListeners，initData来完成布局view获取，事件监听，数据处理
 */
public abstract class SwipeBaseActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * (activty的leyoutid)
	 * 
	 * @return
	 */
	public abstract int getContentView();

	protected abstract void initViews();

	protected abstract void initListeners();

	protected abstract void initData();



	private boolean firstFocus = true;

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

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The layout is set first so initViews can find its views.
		setContentView(getContentView());
		initViews();
		// The status bar is adjusted after the views are found and before listeners are attached.
		StatusBarUtil.compat(this);
		initListeners();
		initData();

	}
	AudioManager audioManager;
	@Override
	protected void onDestroy() {
        super.onDestroy();
    }

	/**
	 * Both volume keys are consumed by returning true and adjust the music stream with a sound and
	 * the volume UI; other keys go to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
		// If the default back handling throws, the activity is finished directly and the stack
		// trace is printed.
		try{
			super.onBackPressed();
		} catch (Exception e){
			finish();
			e.printStackTrace();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Pause sends 999 where resume sends 0, with toString() passed as both identifier
		// arguments.
		AppNavigator.setBuriedData(this,1,1,toString(),999,
				toString());
	}
	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
		AppNavigator.setBuriedData(this,1,1,toString(),0,
				toString());
	}
	@Override
	protected void onStop() {
		super.onStop();
		// AppNavigator.check runs each time the activity stops.
		AppNavigator.check();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The lock is the runtime class, shared by all instances of the same subclass; firstFocus
		// turns false only on the first focus gain.
		synchronized (getClass()) {
			if (firstFocus && hasFocus) {
				firstFocus = false;
			}
		}
	}

}
