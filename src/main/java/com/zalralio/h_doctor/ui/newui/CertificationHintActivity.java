/*
 * Shows a title and up to three hint lines taken from intent extras, with a button that either
 * returns to the caller or starts identity verification. The back key, closeActivity, and the
 * button in its hidden-verify mode all set RESULT_OK with the extra Type = 1 before finishing.
 * When verification is not hidden, a versionCode other than 1 sends the user to login and finishes
 * this screen. Otherwise identity authentication opens with a CERT_DOC or CERT_LIVE source and the
 * document id when docId is nonzero and docType is "doc" or "live", and without them in every
 * other case. A VerifyEvent finishes the screen without setting that result.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.constant.PageSource;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class CertificationHintActivity extends SimpleBaseActivity {
    private Button certifyButton;
    private TextView hintOneView;
    private TextView hintTwoView;
    private TextView hintThreeView;
    private String hint1;
    private String hint2;
    private String hint3;
    /**
     * Read from the "hideVerifyBt" extra and false by default. When true, the button is relabelled
     * and only returns with a result.
     */
    private boolean hideVerifyButton;

    /**
     * Only sets the result; the caller finishes the activity afterwards.
     */
    private void setVerifiedResult() {

        Intent intent = new Intent();
        intent.putExtra("Type", 1);
        setResult(RESULT_OK,intent);
    };

    @Override
    protected void closeActivity() {
        // The result is set before the superclass closes the screen, so it is attached when the
        // activity finishes.
        setVerifiedResult();
        super.closeActivity();
    }


    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_certification_hint);
        certifyButton  = (Button) findViewById(R.id.btn_certify);
        hintOneView = (TextView)findViewById(R.id.tv_hint_one);
        hintTwoView = (TextView)findViewById(R.id.tv_hint_two);
        hintThreeView = (TextView)findViewById(R.id.tv_hint_three);
        certifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0) {
                if(hideVerifyButton) {
                    setVerifiedResult();
                    finish();
                } else {
                    // Any versionCode other than 1 goes to login instead of verification and
                    // closes this screen.
                    if(AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(CertificationHintActivity.this,0,null);
                        finish();
                    }else if (docId != 0){
                        // The docType extra picks the page source. For example, docType "live"
                        // with docId 42 opens authentication with CERT_LIVE and "42"; any other
                        // docType opens it without either.
                        if (getIntent().hasExtra("docType") && "doc".equals(getIntent().getStringExtra("docType")))
                            AppNavigator.goIdentityAuth(CertificationHintActivity.this, PageSource.CERT_DOC, Integer.toString(docId));
                        else if (getIntent().hasExtra("docType") && "live".equals(getIntent().getStringExtra("docType")))
                            AppNavigator.goIdentityAuth(CertificationHintActivity.this, PageSource.CERT_LIVE, Integer.toString(docId));
                        else
                            AppNavigator.goIdentityAuth(CertificationHintActivity.this);
                    }else{
                        // After starting verification, this screen stays open; a VerifyEvent can
                        // close it later.
                        AppNavigator.goIdentityAuth(CertificationHintActivity.this);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity.
        setVerifiedResult();
        super.onBackPressed();
    }

    /**
     * Taken from the "docId" extra and 0 by default; it is read by the button handler.
     */
    private int docId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("认证提示");
        Intent intent = getIntent();
        // A "title" extra replaces the default title.
        if(intent.hasExtra("title")) {
            titleView.setText(intent.getStringExtra("title"));
        }

        // A hint view keeps the text from its layout when its extra is absent.
        if(intent.hasExtra("hint1")) {
            hint1 = intent.getStringExtra("hint1");
            hintOneView.setText("" + hint1);
        }

        if(intent.hasExtra("hint2")) {
            hint2 = intent.getStringExtra("hint2");
            hintTwoView.setText("" + hint2);
        }

        if(intent.hasExtra("hint3")) {
            hint3 = intent.getStringExtra("hint3");
            hintThreeView.setText("" + hint3);
        }

        if(intent.hasExtra("hideVerifyBt")) {
            hideVerifyButton = intent.getBooleanExtra("hideVerifyBt",false);
        }

        if (intent.hasExtra("docId")) {
            docId = intent.getIntExtra("docId", 0);
        }
        // Must come after hideVerifyButton is read from the intent.
        if(hideVerifyButton) {
            certifyButton.setText("返回");
        }

    }

    /**
     * Uses the greenrobot EventBus main-thread handler naming. It finishes without calling
     * setVerifiedResult, so no Type extra is returned on this path.
     */
    public void onEventMainThread(VerifyEvent item) {
        finish();
    }

}
