/*
 * Deprecated plain Activity that passes each new intent to PushAutoTrackHelper after the default
 * handling.
 */
package com.zalralio.h_doctor.ui.base;

import android.app.Activity;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

@Deprecated
public class PluginBaseActivity extends Activity {

  @Override
  @SensorsDataInstrumented
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent(this, intent);
  }
}
