/*
 * Changes the logged-in account's phone number. It shows the old number from stored user data,
 * requests an SMS code for the new number (actionType 1) with a 120-second resend countdown, then
 * submits old number, new number and code as a register request with actionType 12. A success
 * reply with ack 0 shows a toast and closes the page. Views are bound by ButterKnife in initView,
 * and the click handler dispatches on the verify-code and next buttons.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ResendCountDownTimer;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LYHDialog;

import net.milazo.app.R;

import org.json.JSONObject;

public class ChangePhoneActivity extends SimpleBaseActivity {


    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Filled by showOldPhone from PreferenceStore; it stays null when no user data is stored, and
     * then the request carries a null old mobile.
     */
    private String oldMobile;


    @OnClick({R.id.tv_verify_code, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_code:
                requestNewPhoneVerifyCode();
                break;
            case R.id.bt_next:
                submitPhoneChange();
                break;
        }
    }

    /**
     * Checks in order: empty phone, phone length 11, empty code, code length 6. The first failure
     * shows its own toast and stops. The text is not trimmed, so spaces count; " 13800138000" is
     * 12 characters and is rejected.
     */
    private void submitPhoneChange() {
        String newPhone = etNewPhone.getText().toString();
        if (StringUtils.isEmpty(newPhone)) {
            LYHDialog.showBottomToast("请输入手机号");
            return;
        }

        if (newPhone.length() != 11) {
            LYHDialog.showBottomToast("手机号长度不正确");
            return;
        }

        String verificationCode = etVerificationCode.getText().toString();
        if (StringUtils.isEmpty(verificationCode)) {
            LYHDialog.showBottomToast("请输入验证码");
            return;
        }
        if (verificationCode.length() != 6) {
            LYHDialog.showBottomToast("验证码长度不正确");
            return;
        }
        LYHRegisterUserRequest request = new LYHRegisterUserRequest();
        request.head = AppNavigator.getHead(ChangePhoneActivity.this);
        request.mobile = oldMobile;
        request.mobileNew = newPhone;
        request.verifyCode = verificationCode;
        request.actionType = 12;


        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String raw, JSONObject jsonObject) {
                // A non-zero code shows nothing here, unlike the verify-code request, which toasts
                // a failure.
                if (code == 0) {
                    LYHRegisterUserResponse response = JSON.parseObject(raw, LYHRegisterUserResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        ToastUtils2.show(ChangePhoneActivity.this,"手机号被成功更新!");
                        finish();
                    } else if (response != null) {
                        LYHDialog.showBottomToast(response.responseStatus.errormessage);

                    }

                }
            }
        });

    }

    /**
     * Only emptiness and length 11 are checked here, with no isMobileNO test. The analytics call
     * runs before the request is built, so a failed send is still counted.
     */
    private void requestNewPhoneVerifyCode() {

        String newPhone = etNewPhone.getText().toString();
        if (StringUtils.isEmpty(newPhone)) {
            LYHDialog.showBottomToast("请输入手机号");
            return;
        }

        if (newPhone.length() != 11) {
            LYHDialog.showBottomToast("手机号长度不正确");
            return;
        }

        SensorsTrackFacade.getInstance().doTrackGetVerifyCode(3);
        LYHSendVerifyCodeRequest request = new LYHSendVerifyCodeRequest();
        request.head = AppNavigator.getHead(this);
        request.mobile = newPhone;
        request.actionType = 1;
        request.token = "";
        request.pictureCode = "";

        // With code 0, ack 0 starts the same 120000 ms countdown on tvVerifyCode, and any other
        // ack toasts the server message. A non-zero code shows a generic failure toast.
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String raw, JSONObject jsonObject) {
                if (code == 0) {
                    LYHSendVerifyCodeResponse response = JSON.parseObject(raw, LYHSendVerifyCodeResponse.class);
                    if (response != null && response.responseStatus.ack == 0) { //说明发送成功
                        //开始倒计时
                        ResendCountDownTimer verifyCodeCountDownTimer = new ResendCountDownTimer(ChangePhoneActivity.this, 120000L, 1000, tvVerifyCode);
                        verifyCodeCountDownTimer.start();
                    } else if (response != null) {
                        LYHDialog.showBottomToast(response.responseStatus.errormessage);
                    }
                } else {

                    LYHDialog.showBottomToast("获取验证码失败");

                }
            }
        });


    }

    @Override
    public void initView() {
        super.initView();
        // setContentView must come before ButterKnife.bind, and bind before showOldPhone, because
        // the annotated views stay null until bound.
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        showOldPhone();

    }

    private void showOldPhone() {
        User userData = PreferenceStore.getUserData();
        if (null != userData) {
            oldMobile = userData.getUserMobile();
            tvOldPhone.setText(oldMobile + "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actionView and titleView are base-class fields used after super.onCreate, so they must
        // already be set up by then.
        actionView.setText("");
        titleView.setText("更换手机号");
    }
}
