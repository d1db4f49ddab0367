/*
 * Two-step bottom sheet: adding a contact first, then following a public account, with texts and
 * images taken from a JSON config. onCreate sizes the panel to 85% of screen height and requests
 * the step info; a successful response carrying both step blocks triggers refreshStep, which fills
 * the views from step1Info or step2Info according to step. The next button moves step from 0 to 1,
 * then dismisses. The save buttons download the current step's QR code, and tapping the account
 * name copies it. Dismissing asks to cancel the request by tag.
 */
package com.zalralio.h_doctor.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.GuidePatientBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.UpPopBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.ServerConfig;

import net.milazo.app.R;

import org.json.JSONObject;

public class GuidePatientDialog extends UpPopBottomDialog implements View.OnClickListener {
    private static final String TAG = "GuidePatientDialog";
    private Context context;
    private LinearLayout containerLayout;
    private TextView nextButton;
    private TextView saveQrcodeButton, saveQrcodeButton2;
    private GuidePatientBean patientBean;
    /**
     * 0 shows the first step and 1 the second; this class assigns no other value.
     */
    private int step;
    /**
     * Block currently on screen; it stays null until refreshStep runs with loaded data, and the
     * save and copy handlers check for that.
     */
    private GuidePatientBean.DataDTO.StepInfoDTO stepInfo;
    private TextView tipText0;
    private TextView tipText1;
    private ImageView qrCodeView;
    private TextView tipText2;
    private ImageView tipImage;
    private LinearLayout operateLayout;
    private TextView cocyNameView;
    private NestedScrollView scrollView;

    public GuidePatientDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void initViews() {
        containerLayout = findViewById(R.id.ll_container);
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(context) * 0.85);
        containerLayout.setLayoutParams(layoutParams);
        scrollView = findViewById(R.id.nest_scrollview);
        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        saveQrcodeButton = findViewById(R.id.tv_save_qrcode);
        saveQrcodeButton.setOnClickListener(this);
        tipText0 = findViewById(R.id.tv_desc0);
        tipText1 = findViewById(R.id.tv_desc1);
        qrCodeView = findViewById(R.id.iv_qrcode);
        tipText2 = findViewById(R.id.tv_desc2);
        tipImage = findViewById(R.id.iv_tip);
        operateLayout = findViewById(R.id.ll_operate_second);
        saveQrcodeButton2 = findViewById(R.id.tv_save_qrcode1);
        cocyNameView = findViewById(R.id.tv_cocy_name);
        saveQrcodeButton2.setOnClickListener(this);
        cocyNameView.setOnClickListener(this);
        loadStepInfo();
    }

    private void loadStepInfo() {
        // The result comes back through the callback; a nonzero status leaves the layout's default
        // content in place.
        HttpsRequestUtils.get(TAG, ServerConfig.getJsonPath("app_patient_register_stepinfo"),
                (status,result,responseJson)->onStepInfoLoaded(status,result,responseJson));
    }

    private void onStepInfoLoaded(int status,String result,JSONObject responseJSON){
        // Only status 0 is parsed, and the views are filled only when both step blocks exist,
        // because refreshStep reads whichever one matches step.
        if (status==0){
            patientBean=JSON.parseObject(result, GuidePatientBean.class);
            if (patientBean!=null&&patientBean.data!=null&&patientBean.data.step1Info!=null&&patientBean.data.step2Info!=null){
                refreshStep();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // TAG is the same tag given to the step-info request, so dismissing also asks for that
        // request to be cancelled.
        HttpsRequestUtils.cancelRequestWithTag(TAG);
    }

    private void refreshStep() {
        // Step 0 shows the single save button and hides the second-step controls; step 1 swaps
        // them and relabels the next button.
        if (step == 0) {
            nextButton.setText("我已添加");
            saveQrcodeButton.setVisibility(View.VISIBLE);
            operateLayout.setVisibility(View.GONE);
        } else if (step == 1) {
            nextButton.setText("我已关注");
            saveQrcodeButton.setVisibility(View.GONE);
            operateLayout.setVisibility(View.VISIBLE);
        }
        if (patientBean != null) {
            // Step 1 reads step2Info, and any other value reads step1Info.
            stepInfo = step == 1 ? patientBean.data.step2Info : patientBean.data.step1Info;
            tipText0.setText(stepInfo.tip);
            tipText1.setText(stepInfo.des1);
            tipText2.setText(stepInfo.des2);
            // The displayed QR image comes from qrCodeUrl2 and is skipped when empty, while saving
            // downloads qrCodeUrl.
            if (!StringUtils.isEmpty(stepInfo.qrCodeUrl2))
                GlideImageUtils.loadPicUrlCenterCrop(context, stepInfo.qrCodeUrl2, qrCodeView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tipImage.getLayoutParams();
            // Fits the tip image to the screen width minus 20 dp on each side, keeping the
            // server's aspect ratio. For a 1080 px wide screen at 3x density, widthShow = 1080 -
            // 120 = 960, and a 600x900 image gets 960 * 1.5 = 1440 px. height is a float so that
            // height / width is float division; with ints, 900/600 would truncate to 1.
            int widthShow = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(20) * 2;//根据自己项目而定
            float height = stepInfo.height * 1.0f;
            float width = stepInfo.width;
            int heightShow = (int) (widthShow * (height / width));
            params.height = heightShow;
            params.width = widthShow;
            tipImage.setLayoutParams(params);
            // Posting defers loading until after this method returns and the new layout params are
            // set.
            tipImage.post(new Runnable() {
                @Override
                public void run() {
                    GlideImageUtils.loadPicUrlCenterCrop(context, stepInfo.tipPicUrl, tipImage);
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // From step 0 the button advances to step 1 and scrolls back to the top; from step
                // 1 it closes the dialog.
                if (step == 0) {
                    step = 1;
                    refreshStep();
                    scrollView.scrollTo(0, 0);
                } else if (step == 1)
                    dismiss();
                break;
            case R.id.tv_save_qrcode:
            case R.id.tv_save_qrcode1:
                // Both save buttons share this path, which does nothing until a step block has
                // been shown.
                if (step != 0 && step != 1) break;
                if (stepInfo == null) break;
                // From API 29 the download starts directly. Below that, the WRITE_EXTERNAL_STORAGE
                // check runs only when context is an Activity, and saving happens in its success
                // callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveQrcode();
                } else {
                    if (context instanceof Activity)
                        PermissionUtils2.checkPermission((Activity) context, null, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, new PermissionUtils2.PermissionCallback() {
                            @Override
                            public void success() {
                                saveQrcode();
                            }
                        });
                }
                break;
            case R.id.tv_cocy_name:
                // Copies the account name to the clipboard, shows a toast and records an analytics
                // event; nothing happens when no step is shown or the name is empty.
                if (stepInfo != null && !StringUtils.isEmpty(stepInfo.publicAccountName)) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    LYHDialog.showBottomToast("复制成功");
                    cmb.setText(stepInfo.publicAccountName);
                    BuryUtils.aliBury(AnalyticsEvents.registerOfficialAccountCopyCodeClick);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows a progress toast, then hands the current step's qrCodeUrl and the completion message
     * to the download helper.
     */
    private void saveQrcode() {
        ToastUtils2.show(context, "下载中...");
        AppNavigator.downloadWebPic(stepInfo.qrCodeUrl, "已保存至手机相册!");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initViews looks views up by id.
        setContentView(R.layout.dialog_guide_patient);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
