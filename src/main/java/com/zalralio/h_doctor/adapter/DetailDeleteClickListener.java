/*
 * Starts deletion of a whole post from a DetailHolder row. A click either leads to the login page
 * or opens a confirmation dialog whose button listeners hold this instance. The confirm listener
 * then reads its holder and info to delete the post. The view click is reported to the analytics
 * helper on both paths.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.models.LYHSocialextInfo;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DetailDeleteClickListener implements View.OnClickListener {
    final CircleListItemDetailAdapter.DetailHolder holder;
    /**
     * The post shown in the row; it is captured when the listener is created and passed to
     * deletePost on confirm.
     */
    final LYHSocialextInfo info;

    DetailDeleteClickListener(CircleListItemDetailAdapter.DetailHolder detailHolder, LYHSocialextInfo lYHSocialextInfo) {
        holder = detailHolder;
        info = lYHSocialextInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Send the user to the login page first
        if (AppConfig.versionCode != 1) {
            // The page-source tag in the login bundle identifies post deletion as opposed to
            // comment deletion. No dialog is shown on this path, and the click is tracked before
            // returning.
            AppNavigator.goLogin(holder.outerAdapter().context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_delete"));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The message asks whether to delete this post. The Delete and Cancel buttons get
        // listeners bound to this object, and the dialog is built with the adapter's context.
        new AlertDialog.Builder(holder.outerAdapter().context).setMessage("要删除这条动态吗？").setPositiveButton("删除", new DetailDeleteConfirmListener(this)).setNegativeButton("取消", new DetailDeleteCancelListener(this)).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
