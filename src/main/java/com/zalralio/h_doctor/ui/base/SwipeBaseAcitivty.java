/*
 * Gives its subclasses a fixed startup order and shared screen behavior. onCreate gets the audio
 * service and sets the layout id from getContentView, then calls initViews, applies the status-bar
 * helper, and calls bindListeners and loadData, so subclasses supply those hooks instead of
 * overriding onCreate. Resume and pause are reported to the Umeng agent and to AppNavigator,
 * volume keys drive the music stream, and small helpers cover view lookup and progress dialogs.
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
import com.zalralio.h_doctor.util.StatusBarCompat;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

public abstract class SwipeBaseAcitivty extends AppCompatActivity
		implements
		View.OnClickListener {
	private int stateCode;
	private boolean firstFocus = true;
	AudioManager audioManager;


	/**
	 * Null is accepted, so a dialog field that was never shown can be passed.
	 */
	protected void dismissDialog(Dialog dialog) {
		if (dialog != null)
			dialog.cancel();
	}

	/**
	 * The cast is unchecked: a wrong T fails with ClassCastException at the caller's assignment.
	 */
	protected <T extends View> T findView(int id) {
		return (T) findViewById(id);
	}

	protected <T extends View> T findChildView(View container, int id) {
		return (T) container.findViewById(id);
	}

	/**
	 * The dialog can be cancelled with the back key but not by touching outside it.
	 */
	protected Dialog showProgressDialog(Context ctx, String message) {
		ProgressDialog dialog = ProgressDialog.show(ctx, null, message);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	protected abstract void loadData();

	protected abstract void bindListeners();

	/**
	 * get activity content view id, for real <code>this.setContentView</code>
	 * in {@link SwipeBaseAcitivty#onCreate(android.os.Bundle)}
	 *
	 * @return int
	 */
	public abstract int getContentView();

	protected abstract void initViews();

	@Override
	protected void onActivityResult(final int arg0, final int arg1, final Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
	}

	public void onBack(final View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// If the superclass back handling throws, the activity is finished instead.
		try {
			super.onBackPressed();
		} catch (Exception e) {
			finish();
			e.printStackTrace();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// The layout must be set before initViews so that its lookups find views.
		this.setContentView(getContentView());

		initViews();

		StatusBarCompat.compat(this);

		bindListeners();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				// Volume keys are consumed here and always change the music stream, showing the
				// volume panel; audioManager is set in onCreate.
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
						AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
						AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
		// Pause sends the same arguments as resume, except 999 in place of 0.
		AppNavigator.setBuriedData(this, 1, 1, this.toString(), 999, this.toString());
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
		AppNavigator.setBuriedData(this, 1, 1, this.toString(), 0, this.toString());
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppNavigator.check();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The lock is the class object, shared by every instance of this subclass; firstFocus
		// becomes false on the first gain of focus.
		synchronized (getClass()) {
			if (firstFocus && hasFocus) {
				firstFocus = false;
			}
		}
	}
}
