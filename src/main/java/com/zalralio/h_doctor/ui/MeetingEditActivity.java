/*
 * Shows a sign-up form for an event, prefills it, and sends new, updated or cancelled sign-ups to
 * the server. loadIntentData reads the event, document and sign-up ids from the Intent and fills
 * the fields from the locally stored user profile. It then sets the bottom buttons and field
 * locking from the event status. When a sign-up already exists, requestSignupInfo fetches it and
 * fillSignupInfo overwrites the profile values with it. Button clicks go through onClick to
 * submitSignup. submitSignup copies the fields into the string members, checks them, and calls
 * postSignup, which opens NewsDetailActivity and finishes once the server acknowledges. signupId,
 * gender and those string members are shared by these steps, and loadIntentData writes to views,
 * so initViews must have bound them first.
 */
package com.zalralio.h_doctor.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHDocumentUserInfo;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHSignupInfo;
import com.zalralio.h_doctor.models.LYHSignupInfoRequest;
import com.zalralio.h_doctor.models.LYHSignupInfoResponse;
import com.zalralio.h_doctor.models.LYHSignupRequest;
import com.zalralio.h_doctor.models.LYHSignupResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.ConfirmDialog;
import com.zalralio.h_doctor.view.TitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeetingEditActivity extends BaseAcitivty {

    /**
     * Codes sent as the request's actionType; they are bytes but widen to int when passed to
     * submitSignup.
     */
    private final static byte ACTION_SIGN_UP = 1;
    private final static byte ACTION_UPDATE = 2;
    private final static byte ACTION_CANCEL = 3;
    private ImageView backButton;

    /**
     * eventId and docId come from Intent extras and default to 0; signupId is copied from
     * documentUserInfo, and a value above 0 means a sign-up already exists.
     */
    private int eventId;
    private int docId;
    private int signupId;

    private RelativeLayout mobileLayout;
    private TextView mobileText;

    private RelativeLayout nameLayout;
    private EditText nameEdit;

    private RelativeLayout sexLayout;
    private TextView sexText;

    private RelativeLayout emailLayout;
    private EditText emailEdit;

    private RelativeLayout unitLayout;
    private EditText unitEdit;
    private RelativeLayout jobLayout;
    private EditText jobEdit;
    private RelativeLayout otherLayout;
    private EditText extraEdit;
    private Button modifyButton;
    private Button submitButton;
    private Button cancelButton;

    /**
     * Passed in through the Intent; its signupId and signStatus pick the request action, and a
     * signStatus of 2 is handled as a cancelled sign-up that may sign up again.
     */
    public LYHDocumentUserInfo documentUserInfo;
    /**
     * Event detail from the Intent; its eventInfo.status (0, 1 in progress, 2 not started, 3
     * ended) decides whether buttons or a tip are shown.
     */
    private LYHGetDocumentDetailResponse detailResponse;

    /**
     * Created in initViews and dismissed, after a null check, on each branch of both network
     * callbacks.
     */
    private Dialog loadingDialog;
    private LinearLayout bottomLayout;
    private TextView tipText;

    //1：新建；2：修改；3：删除;
    private int actionType;
    /**
     * Starts as a new sign-up; the modify button moves it from cancel back to sign-up, and from
     * any other state to update.
     */
    private int actionState = ACTION_SIGN_UP;

    private ConfirmDialog giveUpDialog;

    private TitleView titleView;


    /**
     * Filled by buildSignupInfo from the current field text just before submitSignup validates
     * them, so they hold the last submitted values.
     */
    private String name;
    private String mobile;
    private String email;
    private String company;
    private String title;
    private String extra;
    private String reserved;

    /**
     * Labels for the gender dialog; gender itself uses 0 for not filled, 1 for male and 2 for
     * female, as set by the dialog, the profile and fillSignupInfo.
     */
    private String[] genderOptions = new String[]{"男", "女"};
    int gender = 0;

    /**
     * Server copy of an existing sign-up, stored by fetchSignupInfo before fillSignupInfo reads
     * it.
     */
    private LYHSignupInfo signupInfo;
    private LYHSignupResponse signupResponse;
    /**
     * Profile parsed from PreferenceStore in loadIntentData; its basic and professional parts
     * supply the default field values.
     */
    private LYHGetUserInfoResponse userData;

    private boolean isInfoChanged() {
        if (signupId <= 0) {
            return false;
        }
        int genderInt = 0;
        for (String g : genderOptions) {
            if (!g.equals(sexText.getText())) {
                genderInt++;
            } else {
                break;
            }
        }
        // text that matches no option counts as index 0
        if (genderInt == genderOptions.length) {
            genderInt = 0;
        }
        return !(nameEdit.getText().toString().equals(signupInfo.name)
                && genderInt == signupInfo.gender
                && emailEdit.getText().toString().equals(signupInfo.email)
                && unitEdit.getText().toString().equals(signupInfo.company)
                && jobEdit.getText().toString().equals(signupInfo.title)
                && extraEdit.getText().toString().equals(signupInfo.extra));
    }

    /**
     * All setup of data and layout state is delegated to loadIntentData.
     */
    @Override
    protected void initData() {
        loadIntentData();
    }

    /**
     * The activity is the click listener for every control, so onClick dispatches by view id; both
     * the gender row and its text open the gender dialog.
     */
    @Override
    protected void initListeners() {
        sexLayout.setOnClickListener(this);
        sexText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        modifyButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public int getContentView() {
        // Pan mode moves the window up for the keyboard instead of resizing it, so the lower form
        // fields stay visible while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_event_signup;
    }

    @Override
    protected void initViews() {
        loadingDialog = Util.createLoadingDialog(MeetingEditActivity.this);
        if (loadingDialog == null) {
            loadingDialog = Util.createLoadingDialog(this);
        }
        // The form rows and the three action buttons are bound here; the bottom bar and tip text
        // are bound with plain findViewById and a cast.
        backButton = findView(R.id.im_back);
        mobileLayout = findView(R.id.rl_mobile);
        mobileText = findView(R.id.rl_mobile_val);

        nameLayout = findView(R.id.rl_name);
        nameEdit = findView(R.id.rl_name_val);

        sexLayout = findView(R.id.rl_sex);
        sexText = findView(R.id.rl_sex_val);

        emailLayout = findView(R.id.rl_email);
        emailEdit = findView(R.id.rl_email_val);

        unitLayout = findView(R.id.rl_unit);
        unitEdit = findView(R.id.rl_unit_val);
        jobLayout = findView(R.id.rl_job);
        jobEdit = findView(R.id.rl_job_val);
        otherLayout = findView(R.id.rl_other);
        extraEdit = findView(R.id.rl_other_val);
        modifyButton = findView(R.id.article_event_btn_modify);
        submitButton = findView(R.id.article_event_btn_submit);
        cancelButton = findView(R.id.article_event_btn_cancel);

        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        tipText = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.rl_sex:
            case R.id.rl_sex_val:
                // The two dialog buttons set the label and the gender code together, because
                // buildSignupInfo sends the gender field and not the label text.
                new AlertDialog.Builder(MeetingEditActivity.this).setTitle("选择您的性别")
                        .setPositiveButton("男", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sexText.setText("男");
                                gender = 1;
                            }
                        })
                        .setNegativeButton("女", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sexText.setText("女");
                                gender = 2;
                            }
                        }).show();
                break;
            case R.id.im_back:
                finish();
                break;
            // Modify unlocks the form and switches to form mode: submit shows, and modify and
            // cancel hide. setEditMode(false) also enables the fields, so the first call is
            // repeated.
            case R.id.article_event_btn_modify:
                actionState = actionState == ACTION_CANCEL ? ACTION_SIGN_UP : ACTION_UPDATE;
                setFieldsEnabled(true);
                setEditMode(false);
                break;
            // Picks the action: with no sign-up (signupId 0 or less) it stays 1; with an existing
            // sign-up whose signStatus is 2 it is also 1; otherwise it is 2. For example, signupId
            // 15 with signStatus 1 gives 2, an update. The member signupId is sent in every case.
            case R.id.article_event_btn_submit:
                actionType = ACTION_SIGN_UP;
                if (documentUserInfo.signupId > 0) {
                    if (documentUserInfo.signStatus == 2) {
                        //取消报名状态后切换为报名
                        actionType = ACTION_SIGN_UP;
                    } else {
                        actionType = ACTION_UPDATE;
                    }
                }
                submitSignup(actionType, signupId);
                break;
            // Cancelling asks for confirmation first; the request is only sent from the dialog.
            case R.id.article_event_btn_cancel:
                showCancelDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The positive button sends ACTION_CANCEL with the current signupId; a cancel request skips
     * the field checks in submitSignup. The negative button does nothing beyond closing the
     * dialog.
     */
    private void showCancelDialog() {
        new AlertDialog.Builder(MeetingEditActivity.this).setTitle("确定要取消吗？")
                .setPositiveButton("取消报名", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSignup(ACTION_CANCEL, signupId);
                    }
                })
                .setNegativeButton("不取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * true is view mode for an existing sign-up: modify and cancel show, submit hides, and the
     * fields lock. false is the reverse. INVISIBLE keeps each button's space in the layout so the
     * bar does not shift.
     */
    private void setEditMode(boolean enabled) {
        modifyButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        cancelButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        submitButton.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        setFieldsEnabled(!enabled);
    }

    /**
     * Text colour is set to dark gray in both states so locked fields stay readable. The mobile
     * text is never touched, so the number cannot be edited here. The gender row and label are
     * both toggled, because a disabled view does not deliver clicks.
     */
    private void setFieldsEnabled(boolean enabled) {
        nameEdit.setEnabled(enabled);
        nameEdit.setTextColor(Color.DKGRAY);
        sexText.setEnabled(enabled);
        sexText.setTextColor(Color.DKGRAY);
        emailEdit.setEnabled(enabled);
        emailEdit.setTextColor(Color.DKGRAY);
        unitEdit.setEnabled(enabled);
        unitEdit.setTextColor(Color.DKGRAY);
        jobEdit.setEnabled(enabled);
        jobEdit.setTextColor(Color.DKGRAY);
        extraEdit.setEnabled(enabled);
        extraEdit.setTextColor(Color.DKGRAY);
        sexLayout.setEnabled(enabled);
    }

    private void showGiveUpDialog() {
        if (giveUpDialog != null && giveUpDialog.isShowing()) {
            return;
        }
        giveUpDialog = new ConfirmDialog(this, "确定要放弃退出吗？", "放弃报名", "放弃", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onclick(int id) {
                if (id == R.id.leftTV) {
                    MeetingEditActivity.this.onBackPressed();
                }
            }
        });
        giveUpDialog.show();
    }


    /**
     * buildSignupInfo runs before the checks because it refreshes name, mobile, email, company and
     * title from the fields; the checks read those members, so checking first would test values
     * from the previous submit, or null ones on the first.
     */
    private void submitSignup(int actionType, int signupId) {
        LYHSignupRequest lyhSignupRequest = new LYHSignupRequest();
        lyhSignupRequest.eventId = eventId;
        lyhSignupRequest.docId = docId;
        lyhSignupRequest.head = AppNavigator.getHead(this);
        lyhSignupRequest.actionType = actionType;
        lyhSignupRequest.signupId = signupId;
        lyhSignupRequest.signupInfo = buildSignupInfo();

        // Only sign-up and update are checked; the first failing check shows a toast and returns
        // without sending anything. For example, an empty name stops the request before the mobile
        // number is looked at.
        if (actionType == ACTION_SIGN_UP || actionType == ACTION_UPDATE) {
            if (StringUtils.isEmpty(name)) {
                ToastUtils2.show(this, "姓名为空");
                return;
            }

            if (!AppNavigator.isMobileNO(mobile)) {
                ToastUtils2.show(this, "手机号不正确");
                return;
            }
            if (!StringUtils.isEmail(email)) {
                ToastUtils2.show(this, "邮箱不正确");
                return;
            }
            if (StringUtils.isEmpty(company)) {
                ToastUtils2.show(this, "单位为空");
                return;
            }
            if (StringUtils.isEmpty(title)) {
                ToastUtils2.show(this, "职称为空");
                return;
            }
        }
        // The request is logged as JSON and then posted; actionType travels inside the request.
        LogUtils.d("LYHSignupRequest", JSON.toJSONString(lyhSignupRequest));
        postSignup(lyhSignupRequest, actionType);
    }

    /**
     * Snapshots every editable field into the members and into a new LYHSignupInfo; gender comes
     * from the gender field, which the dialog and the loaders keep in step with the label.
     */
    private LYHSignupInfo buildSignupInfo() {
        Map<String, String> params = new HashMap<>();
        name = nameEdit.getText().toString();
        mobile = mobileText.getText().toString();
        email = emailEdit.getText().toString();
        company = unitEdit.getText().toString();
        title = jobEdit.getText().toString();
        extra = extraEdit.getText().toString();
        LYHSignupInfo lyhSignupInfo = new LYHSignupInfo();
        lyhSignupInfo.name = name;
        lyhSignupInfo.gender = gender;
        lyhSignupInfo.mobile = mobile;
        lyhSignupInfo.email = email;
        lyhSignupInfo.company = company;
        lyhSignupInfo.title = title;
        lyhSignupInfo.extra = extra;
        return lyhSignupInfo;
    }

    /**
     * Builds the lookup request from the ids set in loadIntentData; the post is asynchronous, so
     * the log line runs straight after it is sent, not after the reply.
     */
    private void requestSignupInfo() {
        LYHSignupInfoRequest lyhSignupInfoRequest = new LYHSignupInfoRequest();
        lyhSignupInfoRequest.eventId = eventId;
        lyhSignupInfoRequest.docId = docId;
        lyhSignupInfoRequest.signupId = signupId;
        lyhSignupInfoRequest.head = AppNavigator.getHead(this);
        fetchSignupInfo(lyhSignupInfoRequest);
        LogUtils.d("LYHSignupInfoRequest", JSON.toJSONString(lyhSignupInfoRequest));
    }

    /**
     * On errCode 0 with ack 0 and a non-null signupInfo, stores the sign-up, fills the form, and
     * reapplies the status layout. Any other outcome only dismisses the loading dialog, so the
     * fields keep the profile values loadIntentData put there.
     */
    private void fetchSignupInfo(LYHSignupInfoRequest request) {
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int errCode, String errMsg, JSONObject response) {
                if (errCode == 0) {
                    LYHSignupInfoResponse signupInfoResponse = new GsonParser<>(LYHSignupInfoResponse.class).parse(response.toString());
                    LogUtils.d("LYHSignupInfoResponse", JSON.toJSONString(signupInfoResponse));
                    if (signupInfoResponse != null && signupInfoResponse.responseStatus.ack == 0
                            && signupInfoResponse.signupInfo != null) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        signupInfo = signupInfoResponse.signupInfo;
                        fillSignupInfo();
                        // While the event is in progress, a cancelled sign-up (signStatus 2) opens
                        // the form to sign up again; any other status shows it read-only with
                        // modify and cancel. Status 0 has no branch here, so the state set in
                        // loadIntentData stays.
                        if (detailResponse.eventInfo.status == 1) { //进行中
                            bottomLayout.setVisibility(View.VISIBLE);
                            tipText.setVisibility(View.GONE);
                            if (documentUserInfo.signStatus == 2) {
                                setEditMode(false);
                            } else {
                                //在已报名的基础上可编辑内容
                                setEditMode(true);
                            }
                        } else if (detailResponse.eventInfo.status == 2) { //未开始
                            bottomLayout.setVisibility(View.GONE);
                            tipText.setVisibility(View.VISIBLE);
                            tipText.setText("报名未开始");
                            setFieldsEnabled(false);
                        } else if (detailResponse.eventInfo.status == 3) { //已结束
                            bottomLayout.setVisibility(View.GONE);
                            tipText.setVisibility(View.VISIBLE);
                            tipText.setText("报名已结束");
                            setFieldsEnabled(false);
                        }
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * A network error or a non-zero ack leaves the user on the form; when a response was parsed,
     * its server error message is shown as a toast.
     */
    private void postSignup(LYHSignupRequest request, final int actionByOpt) {

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int errCode, String errMsg, JSONObject response) {
                if (errCode == 0) {
                    LYHSignupResponse lyhSignupResponse = new GsonParser<>(LYHSignupResponse.class).parse(response.toString());
                    LogUtils.d("LYHSignupResponse", JSON.toJSONString(lyhSignupResponse));
                    // On success the result page is reopened for the same docId, and this activity
                    // finishes so Back does not return to the submitted form.
                    if (lyhSignupResponse != null && lyhSignupResponse.responseStatus.ack == 0) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Intent intent = new Intent(MeetingEditActivity.this, NewsDetailActivity.class);
                        intent.putExtra("docId", docId);
                        startActivity(intent);
                        finish();
                    } else {
                        if (lyhSignupResponse != null) {
                            Toast.makeText(getApplicationContext(), lyhSignupResponse.responseStatus.errormessage, Toast.LENGTH_SHORT).show();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Everything runs inside one try block, so an exception at any step, for example a missing
     * profile, prints the stack trace and skips the rest of the setup.
     */
    private void loadIntentData() {
        try {
            Intent intent = getIntent();
            userData = User.toUserInfo(PreferenceStore.getUserData());
            eventId = intent.getIntExtra("eventId", 0);
            docId = intent.getIntExtra("docId", 0);
            documentUserInfo = (LYHDocumentUserInfo) intent.getSerializableExtra("userInfo");
            detailResponse = (LYHGetDocumentDetailResponse) intent.getSerializableExtra("articleDetailResponse");
            // Without both extras the method returns at once, leaving signupId at 0 and the form
            // empty.
            if (documentUserInfo == null || detailResponse == null) {
                return;
            }
            signupId = documentUserInfo.signupId;
            // Profile gender 0, 1 or 2 chooses the label; other values leave the label as it was,
            // while the gender field still takes the value.
            gender = userData.basic.gender;
            if (userData.basic.gender == 1) {
                sexText.setText("男");
            } else if (userData.basic.gender == 2) {
                sexText.setText("女");
            } else if (userData.basic.gender == 0) {
                sexText.setText("未填写");
            }
            mobileText.setText(userData.basic.mobile + "");
            nameEdit.setText(userData.basic.name + "");
            // Email, unit, job and extra turn an empty profile value into an empty string before
            // it is set.
            emailEdit.setText((StringUtils.isEmpty(userData.basic.email) ? "" : userData.basic.email) + "");
            // Only the first company in the profile supplies the unit and job, and only when the
            // list is present and not empty.
            if (userData.professional != null && userData.professional.companies != null && userData.professional.companies.size() > 0) {
                unitEdit.setText((StringUtils.isEmpty(userData.professional.companies.get(0).deptName) ? "" : userData.professional.companies.get(0).deptName) + "");
                jobEdit.setText((StringUtils.isEmpty(userData.professional.companies.get(0).deptTitle) ? "" : userData.professional.companies.get(0).deptTitle) + "");
            }


            extraEdit.setText((StringUtils.isEmpty(userData.basic.introduction) ? "" : userData.basic.introduction) + "");

            // For an event in progress, an existing sign-up is fetched, and fetchSignupInfo later
            // sets the mode. For no sign-up the profile is read again, and setEditMode gets
            // !(signupId <= 0); with signupId 0 that is false, which gives form mode with submit
            // shown.
            if (detailResponse.eventInfo.status == 1) { //进行中
                bottomLayout.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.GONE);
                if (signupId > 0) {
                    requestSignupInfo();
                    if (documentUserInfo.signStatus == 2) {
                    } else if (documentUserInfo.signStatus == 0) {
                    } else {
                    }
                } else {
                    PreferenceStore.getUserData();
                    mobileText.setText(userData.basic.mobile + "");
                    nameEdit.setText(userData.basic.name + "");
                    LYHGetUserInfoResponse lyhGetUserInfoResponse = User.toUserInfo(PreferenceStore.getUserData());
                    if (lyhGetUserInfoResponse != null && lyhGetUserInfoResponse.basic != null) {
                        emailEdit.setText((StringUtils.isEmpty(lyhGetUserInfoResponse.basic.email) ? "" : lyhGetUserInfoResponse.basic.email) + "");
                        if (lyhGetUserInfoResponse.professional != null && lyhGetUserInfoResponse.professional.companies != null && lyhGetUserInfoResponse.professional.companies.size() > 0) {
                            if (!StringUtils.isEmpty(lyhGetUserInfoResponse.professional.companies.get(0).deptName)) {
                                unitEdit.setText(lyhGetUserInfoResponse.professional.companies.get(0).deptName + "");
                            }
                            if (!StringUtils.isEmpty(lyhGetUserInfoResponse.professional.companies.get(0).deptTitle)) {
                                jobEdit.setText(lyhGetUserInfoResponse.professional.companies.get(0).deptTitle + "");
                            }
                            if (!StringUtils.isEmpty(lyhGetUserInfoResponse.basic.introduction)) {
                                extraEdit.setText(lyhGetUserInfoResponse.basic.introduction + "");
                            }
                        }
                    } else {
                        emailEdit.setText("");
                        unitEdit.setText("");
                        jobEdit.setText("");
                        extraEdit.setText("");
                    }
                    setEditMode(!(signupId <= 0));
                }
            } else if (detailResponse.eventInfo.status == 2) { //未开始
                bottomLayout.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("报名未开始");
                setFieldsEnabled(false);
                if (signupId > 0) {
                    requestSignupInfo();
                    if (documentUserInfo.signStatus == 2) {
                    } else if (documentUserInfo.signStatus == 0) {
                    } else {
                    }
                } else {
                    mobileText.setText(userData.basic.mobile);
                    nameEdit.setText(userData.basic.name + "");
                    emailEdit.setText("");
                    unitEdit.setText("");
                    jobEdit.setText("");
                    extraEdit.setText("");
                    setEditMode(!(signupId <= 0));
                    setFieldsEnabled(false);
                }
            } else if (detailResponse.eventInfo.status == 3) { //已结束
                bottomLayout.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("报名已结束");
                setFieldsEnabled(false);
                if (signupId > 0) {
                    requestSignupInfo();
                    if (documentUserInfo.signStatus == 2) {
                    } else if (documentUserInfo.signStatus == 0) {
                    } else {
                    }
                } else {
                    mobileText.setText(userData.basic.mobile);
                    nameEdit.setText(userData.basic.name + "");
                    emailEdit.setText("");
                    unitEdit.setText("");
                    jobEdit.setText("");
                    extraEdit.setText("");
                    setEditMode(!(signupId <= 0));
                    setFieldsEnabled(false);
                }
            } else if (detailResponse.eventInfo.status == 0) {
                bottomLayout.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.GONE);
                setFieldsEnabled(true);
                if (signupId > 0) {
                    requestSignupInfo();
                    if (documentUserInfo.signStatus == 2) {
                    } else if (documentUserInfo.signStatus == 0) {
                    } else {
                    }
                } else {
                    mobileText.setText(userData.basic.mobile);
                    nameEdit.setText(userData.basic.name + "");
                    setEditMode(!(signupId <= 0));
                    setFieldsEnabled(false);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Replaces the profile defaults with the stored sign-up, including the mobile number.
     */
    private void fillSignupInfo() {
        mobileText.setText(signupInfo.mobile);
        nameEdit.setText(signupInfo.name);
        // Loaded data sets both the label and the gender field that buildSignupInfo sends.
        gender = signupInfo.gender;
        if (gender == 1) {
            sexText.setText("男");
        } else if (gender == 2) {
            sexText.setText("女");
        } else if (gender == 0) {
            sexText.setText("未填写");
        }
        emailEdit.setText(signupInfo.email);
        unitEdit.setText(signupInfo.company);
        jobEdit.setText(signupInfo.title);
        extraEdit.setText(signupInfo.extra);
    }


    /**
     * Umeng page tracking: the page starts on resume and ends on pause, under the same name, so
     * each visible period is counted once.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EventSignuplActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EventSignuplActivity");
    }
}
