/*
 * Extends the doctor profile screen with a "more" popup offering share and deletion of the doctor.
 * onClick handles the close icon by finishing or stepping back in web history. When the inherited
 * shareView exists, onCreate restyles it and makes it open an EnterpEmailDomainWindow below it.
 * The popup's delete asks for confirmation, then posts a follow-doctor request with the inherited
 * doctorId. A successful delete posts a TagBean event and clears deleteVisible, so any popup
 * opened later hides the delete option.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.TagBean;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.popwindow.EnterpEmailDomainWindow;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import org.json.JSONObject;

public class PersonalInfo4EnterpActivity extends PersonalInfoActivity{

    /**
     * Starts true; set false after a successful delete so later popups hide the delete entry for
     * the rest of this activity's life.
     */
    private boolean deleteVisible = true;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_consult);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // With finishOnBack set the icon closes at once; otherwise it first walks back
                // through web history and closes only when none is left.
                if (finishOnBack) {
                    finish();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When shareView is null, no popup is offered.
        if (shareView != null) {
            shareView.setText("");
            shareView.setBackgroundResource(R.drawable.share_more);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A new popup is built on each tap, so deleteVisible is read afresh every
                    // time.
                    final EnterpEmailDomainWindow emailWindow = new EnterpEmailDomainWindow(PersonalInfo4EnterpActivity.this);
                    emailWindow.deleteDoctorView.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
                    // Shown below shareView and centered on it, pushed down by 15dp converted to
                    // pixels.
                    emailWindow.setBackground(0).setPopupGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL)
                            .setOffsetY(DisplayUtils.dip2px(PersonalInfo4EnterpActivity.this, 15f))
                            .showPopupWindow(shareView);
                    emailWindow.shareView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Share runs the inherited hShare and closes the popup.
                            hShare();
                            emailWindow.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    emailWindow.deleteDoctorView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            new AlertDialog.Builder(PersonalInfo4EnterpActivity.this)
                                    .setMessage("删除后不能撤销。确认删除?")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            LYHFollowDoctorRequest request = new LYHFollowDoctorRequest();
                                            request.doctorID = doctorId;
                                            // Sent with the inherited doctorId and actionType 7;
                                            // only the reply decides whether the delete took
                                            // effect.
                                            request.actionType = 7;
                                            request.head = AppNavigator.getRequestHead(PersonalInfo4EnterpActivity.this);
                                            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                                                @Override
                                                public void onResult(int resCode, String resBody, JSONObject resHeader) {
                                                    // Only a transport success with ack 0 counts: the
                                                    // TagBean event is posted, the delete entry is
                                                    // hidden for later popups, a toast confirms and the
                                                    // popup closes. Any other outcome shows nothing and
                                                    // leaves the popup open.
                                                    if (resCode == 0) {
                                                        LYHFollowDoctorResponse response = JSON.parseObject(resBody, LYHFollowDoctorResponse.class);
                                                        if (response.responseStatus.ack == 0) {
                                                            EventBus.getDefault().post(new TagBean());
                                                            deleteVisible = false;
                                                            ToastUtils2.show(PersonalInfo4EnterpActivity.this, "已删除!");
                                                            emailWindow.dismiss();
                                                        }
                                                    }
                                                }
                                            });
                                            // The dialog click is tracked right after sending,
                                            // before the reply arrives.
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancelling closes the popup as well as the dialog.
                                            emailWindow.dismiss();
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        }
                                    })
                                    .show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
