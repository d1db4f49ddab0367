/*
 * Handles three app-internal broadcast actions. One buffers tracking items in PreferenceStore, one
 * triggers an upload through AppNavigator.postData, and one shows a growth-points toast parsed
 * from a server response. Each action is tested independently against the same intent. The context
 * from the latest onReceive is kept in a field so that both checkGrowth overloads can reach the
 * application context for the toast.
 */
package com.zalralio.h_doctor.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHExtraInfo;
import com.zalralio.h_doctor.models.LYHGrowthInfo;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHResponseStatusType;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.AppActivityLifecycle;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;

public class PostDataReceiver extends BroadcastReceiver {

  /**
   * Reassigned on every onReceive before the growth branch calls checkGrowth.
   */
  Context context;

  @Override public void onReceive(Context context, Intent intent) {
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    LogUtils.e("GrowthReceiver", "" + intent.getAction());
    this.context = context;
    if (intent.getAction().equals("app.milazo.net.buriedItem")) {
      LogUtils.d("PostDataReceiver", "onReceive");
      LYHSetBuriedItem buriedItem = (LYHSetBuriedItem) intent.getSerializableExtra("buriedItem");
      ArrayList<LYHSetBuriedItem> buriedItems = PreferenceStore.getBuriedItems();
      if (buriedItem != null) {
        // An item without targetObject returns at once. Nothing is stored, no session id is saved,
        // and the later action checks are skipped.
        if (buriedItem.targetObject == null) return;//没有targetObject的不建埋点信息
        buriedItems.add(buriedItem);//添加到array之后再存
      }
      // The whole list is rewritten even when the intent carried no item.
      PreferenceStore.storeBuriedItems(buriedItems);
      LogUtils.d("PostDataReceiver", "onReceive1");
      PreferenceStore.setString("sessionId", AppActivityLifecycle.sessionId);
      // checkLimit receives the full accumulated list, not just the new item.
      AppNavigator.checkLimit(buriedItems);
    }
    if (intent.getAction().equals("app.milazo.net.post")) {
      // The session id is optional; without it the no-argument postData runs.
      if (intent.hasExtra("sessionId")) {
        AppNavigator.postData(intent.getStringExtra("sessionId"));
      } else {
        AppNavigator.postData();
      }
    }
    if (intent.getAction().equals("net.milazo.growth")) {
      String responseStr = intent.getStringExtra("response");
      if (responseStr != null) {
        try {
          // The text is first parsed as a full LYHResponse. If that parse or checkGrowth throws
          // (for example on a null responseStatus), the same text is parsed as a bare
          // LYHResponseStatusType and checked instead.
          LYHResponse response = JSON.parseObject(responseStr, LYHResponse.class);
          checkGrowth(response);
        } catch (Exception e1) {
          LYHResponseStatusType statusType =
              JSON.parseObject(responseStr, LYHResponseStatusType.class);
          checkGrowth(statusType);
        }
      }
    }
  }

  /**
   * Toasts only when the growth value is above zero. A missing valueGet counts as 0, and intValue
   * truncates, so 2.7 shows as 2.
   */
  public void checkGrowth(LYHResponse r) {
    LYHExtraInfo extraInfo = r.responseStatus.extraInfo;
    if (extraInfo != null) {
      LYHGrowthInfo growth = extraInfo.growth;
      if (growth != null) {
        String message = growth.message;
        int growthVal = 0;
        Number number = growth.valueGet;
        if (number != null) {
          growthVal = number.intValue();
        }
        LogUtils.d("GrowthReceiver", "" + growthVal);
        if (growthVal > 0) {
          ToastUtils2.toastGrowth(context.getApplicationContext(), message, growthVal);
        }
      }
    }
  }

  /**
   * Same check as above, starting from the status object produced by the fallback parse.
   */
  public void checkGrowth(LYHResponseStatusType s) {
    LYHExtraInfo extraInfo = s.extraInfo;
    if (extraInfo != null) {
      LYHGrowthInfo growth = extraInfo.growth;
      if (growth != null) {
        String message = growth.message;
        int growthVal = 0;
        Number number = growth.valueGet;
        if (number != null) {
          growthVal = number.intValue();
        }
        LogUtils.d("GrowthReceiver", "" + growthVal);
        if (growthVal > 0) {
          ToastUtils2.toastGrowth(context.getApplicationContext(), message, growthVal);
        }
      }
    }
  }
}
