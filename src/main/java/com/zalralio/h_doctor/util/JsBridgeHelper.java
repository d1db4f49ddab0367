/*
 * Bridges a web page's "callLearnAmbassador" call to the badge on the work tab of NaviActivity.
 * The handler parses the JSON payload into ParamKt and checks that the stored user has type 1 or
 * 2. It then turns the param string into a count: a positive count is shown as the badge, and
 * anything else hides it.
 */
package com.zalralio.h_doctor.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.ParamKt;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class JsBridgeHelper {

	private static void hideWorkTabMessage(@Nullable Activity activity,
			int position) {

		// Does nothing once the activity no longer exists, as judged by
		// AppNavigator.isActivityExist.
		if (!AppNavigator.isActivityExist(activity))
			return;

		if (activity instanceof NaviActivity) {
			((NaviActivity) activity).hideMsg("WorkTabFragment");
		}
	}

	private static void handleCallAmbassador(Activity activity, String data, CallBackFunction callback) {
		ParamKt paramKt = GsonUtils.fromJson(data, ParamKt.class);
		User user = PreferenceStore.getUserData();
		if (user == null) {
			// 没有登录，不能显示
			return;
		}
		// Other user types leave the badge unchanged.
		if (user.getType() == 2 || user.getType() == 1) {
			applyBadgeFromString(activity, paramKt == null ? null : paramKt.getParam(), 2);
		}
	}

	private static void updateWorkTabBadge(Activity activity, int doingTaskNum,
			int position) {
		// Zero hides the badge rather than showing 0.
		if (doingTaskNum > 0) {
			if (!AppNavigator.isActivityExist(activity))
				return;
			if (activity instanceof NaviActivity) {
				((NaviActivity) activity).showMsg(
						"WorkTabFragment", doingTaskNum);
			}
		} else {
			hideWorkTabMessage(activity, position);
		}
	}

	private static void applyBadgeFromString(@Nullable Activity activity, @Nullable String taskNum, int tabPosition) {
		// Null, empty or non-digit text such as "-3" or "2.5" hides the badge.
		if (TextUtils.isEmpty(taskNum)
				|| !TextUtils.isDigitsOnly(taskNum)) {
			hideWorkTabMessage(activity, tabPosition);
		} else {
			// Digits-only text can still exceed int range, such as "99999999999"; that parse
			// failure also hides the badge.
			try {
				updateWorkTabBadge(activity, Integer.parseInt(taskNum), tabPosition);
			} catch (Exception e) {
				hideWorkTabMessage(activity, tabPosition);
			}
		}
	}

	public static void registerCallLearnAmbassador(@Nullable Activity activity, @Nullable BridgeWebView fragmentWebView) {
		if (fragmentWebView == null) {
			return;
		}
		// Each later call from the page updates the activity captured here.
		fragmentWebView.registerHandler("callLearnAmbassador",
				(data, function ) -> {
					handleCallAmbassador(activity, data, function);
				});
	}
}
