/*
 * Runs a two-page guide: page type 0 first, then page type 1, each showing a QR code, tip text and
 * a tip picture fetched from the server. initView reads the intent extras, sets up the buttons for
 * the current page, logs a view event, and calls loadStepInfo. loadStepInfo stores the chosen step
 * data in stepInfo, which the save and copy click handlers read later. On page 0, Next opens a
 * fresh copy of this activity as page 1; on page 1, Next opens NaviActivity. Every analytics event
 * name depends on both pageType and whether the flow came from the no-register path.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.GuidePatientBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.ServerConfig;
import app.notification.NotificationChannels;

import net.milazo.app.R;

public class RegGuidePatientActivity extends SimpleBaseActivity {
    private TextView saveQrCodeView;
    private int pageType;//0:微信；1:公众号
    private GuidePatientBean.DataDTO.StepInfoDTO stepInfo;

    private LinearLayout operateLayout;
    private ImageView qrCodeView;
    private ImageView tipImageView;

    private TextView saveQrCodeSecondView;
    private TextView desc1View;
    private TextView desc2View;
    private TextView cocyNameView;
    private TextView nextButton;
    private TextView tipView;
    private boolean fromVerifyLogin;
    private boolean fromNoRegister;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("患者平台");
        actionView.setVisibility(View.GONE);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_reg_guidepatient);
        Intent intent = getIntent();
        // A missing pageType leaves the field at 0, so the screen behaves as the first page; flags
        // missing from the intent stay false the same way.
        if (intent.hasExtra("pageType")) {
            pageType = intent.getIntExtra("pageType", 0);
        }
        if (intent.hasExtra("isFromVerifyLogin")) {
            fromVerifyLogin = intent.getBooleanExtra("isFromVerifyLogin", false);
        }

        if (intent.hasExtra("isFromNoRegister")) {
            fromNoRegister = intent.getBooleanExtra("isFromNoRegister", false);
        }

        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        saveQrCodeView = findViewById(R.id.tv_save_qrcode);
        saveQrCodeView.setOnClickListener(this);
        tipView = findViewById(R.id.tv_desc0);
        desc1View = findViewById(R.id.tv_desc1);
        qrCodeView = findViewById(R.id.iv_qrcode);
        desc2View = findViewById(R.id.tv_desc2);
        tipImageView = findViewById(R.id.iv_tip);


        operateLayout = findViewById(R.id.ll_operate_second);
        saveQrCodeSecondView = findViewById(R.id.tv_save_qrcode1);
        cocyNameView = findViewById(R.id.tv_cocy_name);
        saveQrCodeSecondView.setOnClickListener(this);
        cocyNameView.setOnClickListener(this);

        // Only values 0 and 1 change the button and log an event; any other pageType keeps the
        // layout defaults and logs nothing here.
        if (pageType == 0) {
            nextButton.setText("下一步");
            saveQrCodeView.setVisibility(View.VISIBLE);
            if (!fromNoRegister) {
                BuryUtils.aliBury(AnalyticsEvents.registerWechatDiversion);
            } else {
                BuryUtils.aliBury("游客_WECHAt_Diversion");
            }

        } else if (pageType == 1) {
            nextButton.setText("仍然进入医生平台");
            operateLayout.setVisibility(View.VISIBLE);
            if (!fromNoRegister) {
                BuryUtils.aliBury(AnalyticsEvents.registerOfficialAccountDiversion);
            } else {
                BuryUtils.aliBury("游客_OfficialAccount_Diversion");
            }
        }
        loadStepInfo();
    }

    private void loadStepInfo() {
        // The request is tagged with SimpleBaseActivity.TAG so onDestroy can cancel it; a non-zero
        // code is ignored and leaves stepInfo null.
        HttpsRequestUtils.get(SimpleBaseActivity.TAG, ServerConfig.getJsonPath("app_patient_register_stepinfo"), (code, response, j) -> {
            if (code == 0) {
                GuidePatientBean guidePatientBean = JSON.parseObject(response, GuidePatientBean.class);
                // Both step1Info and step2Info must be present even though only one is used; if
                // either is missing, nothing is filled in and the save and copy buttons stay inert
                // because they check stepInfo for null.
                if (guidePatientBean != null && guidePatientBean.data != null && guidePatientBean.data.step1Info != null && guidePatientBean.data.step2Info != null) {
                    // pageType 1 takes step2Info; every other value, including the default 0,
                    // takes step1Info.
                    stepInfo = pageType == 1 ? guidePatientBean.data.step2Info : guidePatientBean.data.step1Info;
                    tipView.setText(stepInfo.tip);
                    desc1View.setText(stepInfo.des1);
                    desc2View.setText(stepInfo.des2);
                    // The on-screen code comes from qrCodeUrl2, while saving downloads qrCodeUrl,
                    // so the two may be different images.
                    if (!StringUtils.isEmpty(stepInfo.qrCodeUrl2)) {
                        GlideImageUtils.loadPicUrlCenterCrop(this, stepInfo.qrCodeUrl2, qrCodeView);
                    }
                    LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipImageView.getLayoutParams();
                    // The width is the screen width minus a 20dp margin on each side. The height
                    // keeps the server's aspect ratio: for example, 1080px screen width at density
                    // 3 gives 1080 - 60*2 = 960; a width of 750 and a height of 1000 give 960 *
                    // 1.333 = 1280px.
                    tipParams.width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(20) * 2;
                    tipParams.height = (int) ((tipParams.width) * (stepInfo.height * 1.0f / stepInfo.width));
                    tipImageView.setLayoutParams(tipParams);
                    // The load is posted so that it runs after the new layout params have been
                    // applied, letting the center crop use the resized view.
                    tipImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            GlideImageUtils.loadPicUrlCenterCrop(RegGuidePatientActivity.this, stepInfo.tipPicUrl, tipImageView);
                        }
                    });
                }
            }
        });
    }

    /**
     * Callers must ensure that stepInfo is non-null with a non-empty qrCodeUrl, as onClick does.
     * This method sets up the notification channel before the download starts, shows a progress
     * toast, and passes the success message to the downloader. It logs the event that matches the
     * entry path and the page.
     */
    private void saveQrCodeImage() {
        NotificationChannels.setBasicNotifyChannel(getApplicationContext());
        ToastUtils2.show(this, "下载中...");
        AppNavigator.downloadWebPic(stepInfo.qrCodeUrl, "已保存至手机相册!");
        if (!fromNoRegister) {
            if (pageType == 0) {
                BuryUtils.aliBury(AnalyticsEvents.registerWechatSaveCodeClick);
            } else if (pageType == 1) {
                BuryUtils.aliBury(AnalyticsEvents.registerOfficialAccountSaveCodeClick);
            }
        } else {
            if (pageType == 0) {
                BuryUtils.aliBury("游客_WECHAt_SaveCode_Click");
            } else if (pageType == 1) {
                BuryUtils.aliBury("游客_OfficialAccount_SaveCode_Click");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The base handler runs first for every click, and SensorsData tracking runs last for
        // every click, whichever case matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_next:
                if (pageType == 0) {
                    if (!fromNoRegister) {
                        BuryUtils.aliBury(AnalyticsEvents.registerWechatNextClick);
                    } else {
                        BuryUtils.aliBury("游客_WECHAt_Next_Click");
                    }

                    // The current page is not finished, so going back from page 1 returns here.
                    // Only isFromNoRegister is forwarded, not isFromVerifyLogin, so the next page
                    // sees that flag as false.
                    Intent intent = new Intent(this, RegGuidePatientActivity.class);
                    intent.putExtra("pageType", 1);
                    intent.putExtra("isFromNoRegister", fromNoRegister);
                    // isFrom35Under35 is copied only when present, so the receiver's hasExtra
                    // check stays false when it was never set.
                    if (getIntent().hasExtra("isFrom35Under35")) {
                        intent.putExtra("isFrom35Under35", getIntent().getBooleanExtra("isFrom35Under35", false));
                    }
                    startActivity(intent);
                } else if (pageType == 1) {
                    if (!fromNoRegister) {
                        BuryUtils.aliBury(AnalyticsEvents.registerOfficialAccountNextClick);
                    } else {
                        BuryUtils.aliBury("游客_OfficialAccount_Next_Click");
                    }
                    Intent intent = new Intent(this, NaviActivity.class);
                    if (getIntent().hasExtra("isFrom35Under35")) {
                        intent.putExtra("isFrom35Under35", getIntent().getBooleanExtra("isFrom35Under35", false));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_save_qrcode:
            case R.id.tv_save_qrcode1:
                // Both save buttons share this path; nothing happens until the step info has
                // loaded with a QR code URL.
                if (pageType == 0 || pageType == 1) {
                    if (stepInfo != null && !StringUtils.isEmpty(stepInfo.qrCodeUrl)) {
                        // From Android Q on, saving proceeds without asking for
                        // WRITE_EXTERNAL_STORAGE. On older versions, the save runs only in the
                        // permission success callback, with request code 1.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            saveQrCodeImage();
                        } else {
                            PermissionUtils2.checkPermission(this,
                                    null,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1, new PermissionUtils2.PermissionCallback() {
                                        @Override
                                        public void success() {
                                            saveQrCodeImage();
                                        }
                                    });
                        }

                    }
                }
                break;
            case R.id.tv_cocy_name:
                // Copies the public account name to the clipboard and confirms it with a bottom
                // toast; with no loaded name, the tap does nothing and logs nothing.
                if (stepInfo != null && !StringUtils.isEmpty(stepInfo.publicAccountName)) {
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    LYHDialog.showBottomToast("复制成功");
                    mClipboardManager.setText(stepInfo.publicAccountName);
                    if (!fromNoRegister) {
                        BuryUtils.aliBury(AnalyticsEvents.registerOfficialAccountCopyCodeClick);

                    } else {
                        BuryUtils.aliBury("游客_OfficialAccount_CopyCode_Click");
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged SimpleBaseActivity.TAG, which include the step-info fetch started
        // in initView.
        HttpsRequestUtils.cancelRequestWithTag(SimpleBaseActivity.TAG);
    }
}
