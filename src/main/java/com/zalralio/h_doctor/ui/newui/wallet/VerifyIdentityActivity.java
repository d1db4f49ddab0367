/*
 * Collects a real name and an ID card number and submits them for review. The User comes either
 * from the "userBaseInfo" extra or, without it, from UserMessenger asynchronously. Either way,
 * fillUserInfo prefills the fields. On submit, the name must be non-empty and match the User's
 * real name, and the number must be non-empty and accepted by IdCardChecker; only then does
 * submitIdCard post the request. When canEdit becomes false, setEditState locks both fields and
 * the submit button merely closes the screen.
 */
package com.zalralio.h_doctor.ui.newui.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.models.LYHSetIdCardRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.IdCardChecker;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import kotlin.Unit;

import net.milazo.app.R;

import org.json.JSONObject;

public class VerifyIdentityActivity extends SimpleBaseActivity {
    private EditText nameEdit;
    private EditText idCardEdit;
    private TextView submitView;
    /**
     * Supplies the name to match and the prefilled values. It stays null until the extra is read
     * or loadUserInfo's callback arrives, and a submit tap is ignored while it is null.
     */
    private User user;
    private IdCardChecker idCardChecker;
    private String realName;
    private String idCardNumber;
    /**
     * When true, submitting is allowed. Once it is false, setEditState locks the form and the
     * submit button just calls finish; nothing in this class sets it back to true.
     */
    private boolean canEdit = true;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_verify_identity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("验证身份证");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        nameEdit = (EditText) findViewById(R.id.et_name);
        idCardEdit = findViewById(R.id.et_identity);
        submitView = findViewById(R.id.tv_submit);
        // Both watchers apply the same rule. The submit background uses radius4_bgred_shape only
        // when both trimmed fields are non-empty, and radius4_bg80cd0070_shape otherwise. Only the
        // look changes; the button stays clickable either way.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (StringUtils.isEmpty(nameEdit.getText().toString().trim()) || StringUtils.isEmpty(idCardEdit.getText().toString().trim())) {
                        submitView.setBackgroundResource(R.drawable.radius4_bg80cd0070_shape);
                    } else {
                        submitView.setBackgroundResource(R.drawable.radius4_bgred_shape);
                    }
                }
            }
        });

        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (StringUtils.isEmpty(nameEdit.getText().toString().trim()) || StringUtils.isEmpty(idCardEdit.getText().toString().trim())) {
                        submitView.setBackgroundResource(R.drawable.radius4_bg80cd0070_shape);
                    } else {
                        submitView.setBackgroundResource(R.drawable.radius4_bgred_shape);
                    }
                }
            }
        });
        Intent intent = getIntent();
        // With the extra, the passed User is used as is and loadUserInfo is skipped, so the
        // certification-status check never runs. Read-only mode then comes only from a "canEdit"
        // extra of false.
        if (intent.hasExtra("userBaseInfo")) {
            user = (User) intent.getSerializableExtra("userBaseInfo");
            fillUserInfo();
            if (intent.hasExtra("canEdit")) {
                canEdit = intent.getBooleanExtra("canEdit", true);
                setEditState();
            }
        } else {
            loadUserInfo();
        }
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Checked before user, so a read-only screen can still be closed while user is
                // null.
                if (!canEdit) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (user == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // These values are read untrimmed, while the button coloring uses trimmed text. So
                // the button can look active while the checks below fail: a typed "abc " with a
                // trailing space does not equal "abc".
                realName = nameEdit.getText().toString();
                idCardNumber = idCardEdit.getText().toString();
                if (StringUtils.isEmpty(realName)) {
                    ToastUtils2.show(VerifyIdentityActivity.this, "请输入姓名");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // TextUtils.equals requires an exact, case- and space-sensitive match with the
                // User's real name.
                if (!TextUtils.equals(realName,user.getUserRealName())) {
                    ToastUtils2.show(VerifyIdentityActivity.this, "您填写的身份证姓名与认证姓名不符");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (StringUtils.isEmpty(idCardNumber)) {
                    ToastUtils2.show(VerifyIdentityActivity.this, "请输入身份证");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The checker is created on first use and then reused. Only a result of 0 counts
                // as valid; any other value shows the format toast and sends nothing.
                if (idCardChecker == null) idCardChecker = new IdCardChecker();
                idCardChecker.setIdCardNum(idCardNumber);
                int chekeIdCard = idCardChecker.isCorrect();
                if (chekeIdCard == 0) {
                    submitIdCard();
                } else {
                    ToastUtils2.show(VerifyIdentityActivity.this, "请填写正确的身份证号");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void loadUserInfo() {
        // requestDynInfo takes a Kotlin function, so the Java lambda returns null to satisfy its
        // Unit result. onUserInfoLoaded's own Unit return value is discarded.
        UserMessenger.getUserMessenger().requestDynInfo(user -> {
            onUserInfoLoaded(user);
            return null;
        });
    }
    /**
     * Fills only non-empty values and moves the cursor to the end. setText fires the watchers
     * above, so the button background updates to match the prefilled text.
     */
    private void fillUserInfo(){
        if (user != null && !StringUtils.isEmpty(user.getUserRealName())) {
            nameEdit.setText(user.getUserRealName());
            nameEdit.setSelection(nameEdit.getText().length());
        }
        if (user != null && !StringUtils.isEmpty(user.getUserIdCard())) {
            idCardEdit.setText(user.getUserIdCard());
            idCardEdit.setSelection(idCardEdit.getText().length());
        }
    }

    private Unit onUserInfoLoaded(User user) {
        this.user = user;
        fillUserInfo();
        // A certification status of 1 or 2 switches the form to read-only; any other status leaves
        // it editable.
        if (this.user.getUserDynInfo().getCertificationStatus() == 1 || this.user.getUserDynInfo().getCertificationStatus() == 2) {
            canEdit = false;
            setEditState();

        }
        return null;
    }

    /**
     * Sends the name and number captured at click time. Only ret 0 shows the non-cancelable
     * dialog, whose button dismisses it and closes the screen. Any failure shows nothing and
     * leaves the form open for another try.
     */
    private void submitIdCard() {
        LYHSetIdCardRequest lyhSetIdCardRequest = new LYHSetIdCardRequest();
        lyhSetIdCardRequest.head = AppNavigator.getHead();
        lyhSetIdCardRequest.idName = realName;
        lyhSetIdCardRequest.idNumber = idCardNumber;
        HttpsRequestUtils.postJson(lyhSetIdCardRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int ret, String resut, JSONObject jsonObject) {
                if (ret == 0) {
                    new AlertDialog.Builder(VerifyIdentityActivity.this).setCancelable(false).setTitle("提交成功！客服将尽快审核您提交的信息。").setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).show();
                }
            }
        });

    }
    /**
     * Acts only when canEdit is false, disabling both fields and relabeling the submit button. It
     * never re-enables the fields.
     */
    private void setEditState() {
        if (!canEdit) {
            nameEdit.setEnabled(false);
            idCardEdit.setEnabled(false);
            submitView.setText("返回");

        }
    }

}
