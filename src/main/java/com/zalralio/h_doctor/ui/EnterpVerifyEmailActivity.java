/*
 * Confirms an enterprise email address with a code sent by the server. onCreate reads the
 * verification info from the intent, sets up the title bar and the privileges link, starts a
 * 30-second resend countdown, requests a code and shows the address. Retry restarts the countdown
 * and requests a new code; submit posts the typed code with the same email. A resultCode of 1
 * opens the staff screen with the verification info, posts an EnterpriseVerifiedEvent and
 * finishes. Every request and showEmail read verifyInfo.mail, so the "verifyInfo" extra has to be
 * supplied.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.EnterpriseVerifiedEvent;
import com.zalralio.h_doctor.models.LYHEnterpVerifyEmailCodeRequest;
import com.zalralio.h_doctor.models.LYHEnterpVerifyEmailCodeResponse;
import com.zalralio.h_doctor.models.LYHGetEnterpEmailCodeRequest;
import com.zalralio.h_doctor.models.LYHGetEnterpEmailCodeResponse;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ResendCountDownTimer;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.VerifyCodeRectView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class EnterpVerifyEmailActivity extends SimpleBaseActivity {

    private TextView emailText;
    private VerifyCodeRectView codeView;
    private TextView retryButton;
    private TextView submitButton;
    /**
     * Read from the "verifyInfo" extra. Its mail field is the address being verified, and the
     * whole object is forwarded as "data" after success.
     */
    private LYHUploadIDCardsRequest verifyInfo;

    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private ResendCountDownTimer countDownTimer;

    private void startCountDown(){

        // Counts down 30000 ms in 1000 ms ticks and drives retryButton, giving 30 ticks per run.
        countDownTimer = new ResendCountDownTimer(EnterpVerifyEmailActivity.this,30000,1000,retryButton);
        countDownTimer.start();
    }

    /**
     * An empty code only shows a toast asking for the code; otherwise the email and code are
     * posted together.
     */
    private void submitVerifyCode(){

        if(StringUtils.isEmpty(codeView.getPhoneCode())){
            ToastUtils2.show(EnterpVerifyEmailActivity.this,"请输入验证码");
            return;
        }

        LYHEnterpVerifyEmailCodeRequest request = new LYHEnterpVerifyEmailCodeRequest();
        request.head = AppNavigator.getHead();
        request.email = verifyInfo.mail;
        request.verifyCode = codeView.getPhoneCode();

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String msg, JSONObject response) {

                if (resultCode == 0) {

                   LYHEnterpVerifyEmailCodeResponse responseData = JSON.parseObject(msg, LYHEnterpVerifyEmailCodeResponse.class);

                    // Only replies with ack 0 are acted on; HTTP failures and other acks show
                    // nothing.
                    if (responseData != null && responseData.responseStatus.ack == 0) {

                        // resultCode 1 means the code was accepted; any other value shows a toast
                        // saying the code is wrong.
                        if(responseData.resultCode == 1){

                            /**
                             *直接跳转到添加员工界面
                             */
                            Intent intent = new Intent(EnterpVerifyEmailActivity.this, EnterpriseStaffActivity.class);
                            // The same verification object goes on to the staff screen, with
                            // pageType "enterprise".
                            intent.putExtra("data",verifyInfo);
                            intent.putExtra("pageType","enterprise");
                            startActivity(intent);
                            // The event tells EventBus subscribers that verification finished.
                            // finish then removes this screen, so Back does not return to it.
                            EventBus.getDefault().post(new EnterpriseVerifiedEvent());
                            finish();

                        }else{

                            ToastUtils2.show(EnterpVerifyEmailActivity.this,"验证码有误，请重新输入");
                        }
                    }
                }
            }
        });
    }

    /**
     * Leaves the email view unchanged when the address is empty.
     */
    private void showEmail(){

        if(!StringUtils.isEmpty(verifyInfo.mail)){

            emailText.setText(verifyInfo.mail);
        }
    }


    /**
     * Asks the server to mail a code to verifyInfo.mail. The confirmation toast appears only for
     * ack 0 with resultCode 1; other replies are silent.
     */
    private void requestEmailCode(){

        LYHGetEnterpEmailCodeRequest request = new LYHGetEnterpEmailCodeRequest();
        request.head = AppNavigator.getHead();
        request.email = verifyInfo.mail;

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String msg, JSONObject response) {

                if (resultCode == 0) {

                    LYHGetEnterpEmailCodeResponse responseData = JSON.parseObject(msg, LYHGetEnterpEmailCodeResponse.class);

                    if (responseData != null && responseData.responseStatus.ack == 0) {

                        if(responseData.resultCode == 1){

                            ToastUtils2.show(EnterpVerifyEmailActivity.this,"验证码已发送至您的邮箱");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // The layout is set after the base initView has run.
        setContentView(R.layout.activity_enterprise_verifyemail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks from updating the retry button after the activity is
        // gone.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Without this extra, verifyInfo stays null.
        if(intent.hasExtra("verifyInfo")){

            verifyInfo =(LYHUploadIDCardsRequest) intent.getSerializableExtra("verifyInfo");

        }

        // titleView and actionView come from the base class. The back and share icons are hidden
        // on this screen.
        titleView.setText("填写信息");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);

        if (actionView != null) {
            actionView.setText("认证特权");
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // AppNavigator resolves destination 65 to a URL through the callback, and that
                    // URL opens in NoBottomBarWebActivity with "分享" as the top-right tip.
                    AppNavigator.jumpWebDestPage(EnterpVerifyEmailActivity.this, 65, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String url) {
                            Intent intent = new Intent(EnterpVerifyEmailActivity.this, NoBottomBarWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("noBottomBarRightTopTip", "分享");
                            startActivity(intent);
                        }
                    });
                }
            });
        }

        emailText=(TextView)findViewById(R.id.tv_email);
        retryButton=(TextView)findViewById(R.id.tv_retry);
        // Both retry and submit clicks go to onClick below.
        retryButton.setOnClickListener(this);
        codeView=(VerifyCodeRectView)findViewById(R.id.verification_code);
        submitButton=(TextView)findViewById(R.id.tv_sumbit);
        submitButton.setOnClickListener(this);


        // Opening the screen sends the first code at once, with the countdown running, just as a
        // retry tap does.
        startCountDown();
        requestEmailCode();
        showEmail();
    }


    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first; this switch then handles retry and submit.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_retry:
                startCountDown();
                requestEmailCode();
                break;
            case R.id.tv_sumbit:
                submitVerifyCode();
                break;
        }
    }
}
