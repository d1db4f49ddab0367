/*
 * Shows the signup form for one event and sends a new signup, a change or a cancellation over
 * HTTPS. initData calls loadSignupData, which reads eventId, docId, userInfo and the article
 * detail from the intent. It fills the form from the cached profile, then shows either the action
 * buttons or a tip, based on eventInfo.status. When userInfo carries a positive signupId,
 * requestSignupInfo fetches the saved signup, and its callback overwrites the form and picks the
 * buttons. The button clicks lead to submitSignup, which collects and checks the fields and then
 * calls postSignup. On success postSignup opens NewsDetailActivity for docId and closes this
 * screen.
 */
package com.zalralio.h_doctor.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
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
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.view.ConfirmDialog;
import com.zalralio.h_doctor.view.TitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 活动报名界面Activity
 *
 */
public class EventSignupActivity extends BaseAcitivty {
    //报名、修改、取消、模式
    private static final byte ACTION_SUBMIT = 1;
    /**
     * These byte codes are widened to int when stored in actionType or editMode and are sent as
     * the request's actionType: 1 submit, 2 modify, 3 cancel.
     */
    private static final byte ACTION_MODIFY = 2;
    private static final byte ACTION_CANCEL = 3;
    private Button btnModify;
    private Button btnSubmit;
    private Button btnCancel;
    /**
     * Built in initViews and dismissed on every path of both network callbacks.
     */
    private Dialog loadingDialog;
    private int eventId;
    private int actionType;
    /**
     * Copied from userInfo.signupId; a value above 0 means the user already has a signup for this
     * event, and it is sent back with every request.
     */
    private int signupId;
    private LinearLayout bottomLayout;
    private TextView tipView;
    /**
     * Server copy of the existing signup, assigned only in the postSignupInfo callback after a
     * null check; fillSignupInfo and isFormChanged dereference it.
     */
    private LYHSignupInfo signupInfo;
    //放弃报名的确认对话框
    private ConfirmDialog giveUpDialog;
    private TitleView titleView;
    private ImageView backButton;
    private RelativeLayout mobileLayout;
    private TextView mobileView;
    private RelativeLayout nameLayout;
    private EditText nameInput;
    private RelativeLayout sexLayout;
    private TextView sexView;
    private RelativeLayout emailLayout;
    private EditText emailInput;
    private RelativeLayout unitLayout;
    private EditText unitInput;
    private RelativeLayout jobLayout;
    private EditText jobInput;
    private RelativeLayout otherLayout;
    private EditText otherInput;
    /**
     * Comes from the "userInfo" intent extra and supplies signupId and signStatus; the submit
     * click reads it directly.
     */
    public LYHDocumentUserInfo userInfo;
    /**
     * Its eventInfo.status chooses the layout both at load time and again when the saved signup
     * arrives.
     */
    private LYHGetDocumentDetailResponse detailResponse;
    private int docId;
    private LYHGetUserInfoResponse userData;
    private LYHSignupResponse signupResponse;
    /**
     * Written by collectSignupInfo and read by the checks in submitSignup, so the collection step
     * must run before those checks.
     */
    private String mobile;
    private String name;
    private String email;
    private String company;
    private String title;
    private String extra;
    private String extraText;
    /**
     * Switched by the modify button between ACTION_SUBMIT and ACTION_MODIFY; the request's
     * actionType is chosen separately in the submit click.
     */
    private int editMode = ACTION_SUBMIT;
    /**
     * Position 0 is 男 and position 1 is 女; isFormChanged matches sexView's text against this array
     * to get an index.
     */
    private String[] genders = {"男", "女"};
    /**
     * Gender code used in requests: 2 男, 1 女, 0 not filled.
     */
    int gender = 0;

    /**
     * 初始化布局文件
     *
     * @return 布局资源id
     */
    @Override
    public int getContentView() {
        // ADJUST_PAN pans the window so the focused input stays above the soft keyboard, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_event_signup;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // The null check tries creation once more; if both attempts return null, every later
        // dismiss is skipped by its own null check.
        loadingDialog = Util.createLoadingDialog(this);
        if (loadingDialog == null) {
            loadingDialog = Util.createLoadingDialog(this);
        }
        backButton = findView(R.id.im_back);
        mobileLayout = findView(R.id.rl_mobile);
        mobileView = findView(R.id.rl_mobile_val);
        nameLayout = findView(R.id.rl_name);
        nameInput = findView(R.id.rl_name_val);
        sexLayout = findView(R.id.rl_sex);
        sexView = findView(R.id.rl_sex_val);
        emailLayout = findView(R.id.rl_email);
        emailInput = findView(R.id.rl_email_val);
        unitLayout = findView(R.id.rl_unit);
        unitInput = findView(R.id.rl_unit_val);
        jobLayout = findView(R.id.rl_job);
        jobInput = findView(R.id.rl_job_val);
        otherLayout = findView(R.id.rl_other);
        otherInput = findView(R.id.rl_other_val);
        btnModify = findView(R.id.article_event_btn_modify);
        btnSubmit = findView(R.id.article_event_btn_submit);
        btnCancel = findView(R.id.article_event_btn_cancel);
        // These two use findViewById with an explicit cast, while the rest use the base class's
        // findView.
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        tipView = (TextView) findViewById(R.id.tv_tip);
    }

    /**
     * 加载报名页面数据
     *
     */
    private void loadSignupData() {
        // Any exception in the prefill, such as a null userData or a null Integer field, is only
        // printed; the rest of the method is skipped and the form keeps whatever was set before
        // the throw.
        try {
            Intent intent = getIntent();
            userData = MyPreference.getUserData();
            eventId = intent.getIntExtra("eventId", 0);
            docId = intent.getIntExtra("docId", 0);
            userInfo = (LYHDocumentUserInfo) intent.getSerializableExtra("userInfo");
            detailResponse = (LYHGetDocumentDetailResponse) intent.getSerializableExtra("articleDetailResponse");
            // Both extras are needed; without either one nothing is prefilled and setActionButtons
            // is never called, so the buttons keep their layout visibility.
            if (userInfo != null && detailResponse != null) {
                signupId = userInfo.signupId.intValue();
                gender = userData.basic.gender.intValue();
                // Codes map 2→男, 1→女, 0→未填写; any other value leaves the layout's default text.
                if (gender == 2) {
                    sexView.setText("男");
                } else if (gender == 1) {
                    sexView.setText("女");
                } else if (gender == 0) {
                    sexView.setText("未填写");
                }
                // Concatenating with "" turns the value into a String, and a null becomes the text
                // "null"; the email, unit, job and other fields use isEmpty checks to show ""
                // instead.
                mobileView.setText("" + userData.basic.mobile);
                nameInput.setText("" + userData.basic.name);
                emailInput.setText("" + (StringUtils.isEmpty(userData.basic.email) ? "" : userData.basic.email));
                // Only the first company supplies unit and title, and the null and size checks
                // keep an empty list from throwing.
                if (userData.professional != null && userData.professional.companies != null && userData.professional.companies.size() > 0) {
                    unitInput.setText("" + (StringUtils.isEmpty(userData.professional.companies.get(0).deptName) ? "" : userData.professional.companies.get(0).deptName));
                    jobInput.setText("" + (StringUtils.isEmpty(userData.professional.companies.get(0).deptTitle) ? "" : userData.professional.companies.get(0).deptTitle));
                }
                otherInput.setText("" + (StringUtils.isEmpty(userData.basic.introduction) ? "" : userData.basic.introduction));
                // Statuses 1 and 0 show the bottom buttons, while 2 (not started) and 3 (ended)
                // hide them and show a tip instead.
                if (detailResponse.eventInfo.status.intValue() == 1) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.GONE);
                    // With an existing signup, the buttons and the final field values come from
                    // the postSignupInfo callback, not from this method.
                    if (signupId > 0) {
                        requestSignupInfo();
                        if (userInfo.signStatus.intValue() == 0) {

                        } else if (userInfo.signStatus.intValue() == 2) {

                        }
                    } else {
                        // New signup: the profile is read again from preferences, and this copy is
                        // null-checked before its email, company and introduction are used.
                        MyPreference.getUserData();
                        mobileView.setText("" + userData.basic.mobile);
                        nameInput.setText("" + userData.basic.name);
                        LYHGetUserInfoResponse data = MyPreference.getUserData();
                        if (data != null && data.basic != null) {
                            emailInput.setText("" + (StringUtils.isEmpty(data.basic.email) ? "" : data.basic.email));
                            if (data.professional != null && data.professional.companies != null && data.professional.companies.size() > 0) {
                                if (!StringUtils.isEmpty(data.professional.companies.get(0).deptName))
                                    unitInput.setText("" + data.professional.companies.get(0).deptName);
                                if (!StringUtils.isEmpty(data.professional.companies.get(0).deptTitle))
                                    jobInput.setText("" + data.professional.companies.get(0).deptTitle);
                                // The introduction is rewritten only when at least one company
                                // exists; otherwise the value set earlier in this method stays.
                                if (!StringUtils.isEmpty(data.basic.introduction))
                                    otherInput.setText("" + data.basic.introduction);
                            }
                        } else {
                            emailInput.setText("");
                            unitInput.setText("");
                            jobInput.setText("");
                            otherInput.setText("");
                        }
                        // signupId is 0 or less here, so this passes false: submit is shown,
                        // modify and cancel are hidden, and the fields become editable.
                        setActionButtons(signupId > 0);
                    }

                } else if (detailResponse.eventInfo.status.intValue() == 2) {
                    //未开始
                    bottomLayout.setVisibility(View.GONE);
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText("报名未开始");
                    // Fields are locked because signup cannot happen in this state; the form only
                    // displays data.
                    setFieldsEnabled(false);
                    if (signupId > 0) {
                        requestSignupInfo();
                        if (userInfo.signStatus.intValue() == 0) {

                        } else if (userInfo.signStatus.intValue() == 2) {

                        }
                    } else {

                        mobileView.setText(userData.basic.mobile);
                        nameInput.setText("" + userData.basic.name);
                        emailInput.setText("");
                        unitInput.setText("");
                        jobInput.setText("");
                        otherInput.setText("");
                        // setActionButtons(false) enables the fields, so setFieldsEnabled(false)
                        // must come after it to lock them again.
                        setActionButtons(signupId > 0);
                        setFieldsEnabled(false);
                    }
                } else if (detailResponse.eventInfo.status.intValue() == 3) {
                    //已结束
                    bottomLayout.setVisibility(View.GONE);
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText("报名已结束");
                    setFieldsEnabled(false);
                    if (signupId > 0) {
                        requestSignupInfo();
                        if (userInfo.signStatus.intValue() == 0) {

                        } else if (userInfo.signStatus.intValue() == 2) {

                        }
                    } else {

                        mobileView.setText(userData.basic.mobile);
                        nameInput.setText("" + userData.basic.name);
                        emailInput.setText("");
                        unitInput.setText("");
                        jobInput.setText("");
                        otherInput.setText("");
                        setActionButtons(signupId > 0);
                        // The same order applies here: the enable done by setActionButtons is
                        // undone by the call that follows it.
                        setFieldsEnabled(false);
                    }
                } else if (detailResponse.eventInfo.status.intValue() == 0) {
                    // In this branch, a new signup gets only its mobile and name reset; email,
                    // unit, job and other keep the profile values set at the top of the method.
                    bottomLayout.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.GONE);
                    setFieldsEnabled(true);
                    if (signupId > 0) {
                        requestSignupInfo();
                        if (userInfo.signStatus.intValue() == 0) {

                        } else if (userInfo.signStatus.intValue() == 2) {

                        }
                    } else {
                        mobileView.setText(userData.basic.mobile);
                        nameInput.setText("" + userData.basic.name);
                        setActionButtons(signupId > 0);
                        setFieldsEnabled(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overwrites the profile prefill with the saved signup; it is called only after signupInfo has
     * been assigned and checked for null.
     */
    private void fillSignupInfo() {
        mobileView.setText(signupInfo.mobile);
        nameInput.setText(signupInfo.name);
        gender = signupInfo.gender.intValue();
        // Same 2/1/0 mapping as in loadSignupData; the loaded code also becomes the gender sent on
        // the next submit.
        if (gender == 2) {
            sexView.setText("男");
        } else if (gender == 1) {
            sexView.setText("女");
        } else if (gender == 0) {
            sexView.setText("未填写");
        }
        emailInput.setText(signupInfo.email);
        unitInput.setText(signupInfo.company);
        jobInput.setText(signupInfo.title);
        otherInput.setText(signupInfo.extra);
    }

    /**
     * Reads the current text of each field into the shared String fields and returns a new
     * LYHSignupInfo built from them plus the gender code.
     */
    private LYHSignupInfo collectSignupInfo() {
        new HashMap<>();
        name = nameInput.getText().toString();
        mobile = mobileView.getText().toString();
        email = emailInput.getText().toString();
        company = unitInput.getText().toString();
        title = jobInput.getText().toString();
        extraText = otherInput.getText().toString();
        LYHSignupInfo signupInfo = new LYHSignupInfo();
        signupInfo.name = name;
        // Gender comes from the gender field (2 for 男, 1 for 女), not from the text in sexView.
        // It is set when the profile or an earlier signup is loaded, and by the sex dialog.
        signupInfo.gender = gender;
        signupInfo.mobile = mobile;
        signupInfo.email = email;
        signupInfo.company = company;
        signupInfo.title = title;
        signupInfo.extra = extraText;
        return signupInfo;
    }

    /**
     * true (a signup exists) shows modify and cancel, hides submit and locks the fields; false
     * does the reverse. INVISIBLE keeps each button's space, so the bar layout does not shift.
     */
    private void setActionButtons(boolean signupEnable) {
        btnModify.setVisibility(signupEnable ? View.VISIBLE : View.INVISIBLE);
        btnCancel.setVisibility(signupEnable ? View.VISIBLE : View.INVISIBLE);
        btnSubmit.setVisibility(!signupEnable ? View.VISIBLE : View.INVISIBLE);
        setFieldsEnabled(!signupEnable);
    }

    /**
     * The text colour is dark grey in both states, so locked fields stay readable; mobileView is
     * never toggled, so the phone number is never editable.
     */
    private void setFieldsEnabled(boolean enabled) {
        nameInput.setEnabled(enabled);
        nameInput.setTextColor(Color.DKGRAY);
        sexView.setEnabled(enabled);
        sexView.setTextColor(Color.DKGRAY);
        emailInput.setEnabled(enabled);
        emailInput.setTextColor(Color.DKGRAY);
        unitInput.setEnabled(enabled);
        unitInput.setTextColor(Color.DKGRAY);
        jobInput.setEnabled(enabled);
        jobInput.setTextColor(Color.DKGRAY);
        otherInput.setEnabled(enabled);
        otherInput.setTextColor(Color.DKGRAY);
        sexLayout.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // One handler serves all six views registered in initListeners.
        switch (v.getId()) {
            case R.id.im_back:
                this.finish();
                break;
            case R.id.rl_sex:
            case R.id.rl_sex_val:
                // Each choice sets both the visible text and the gender code, so what is shown and
                // what is sent stay in step.
                new AlertDialog.Builder(this).setTitle("选择您的性别")
                        .setPositiveButton("男", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                sexView.setText("男");
                                gender = 2;
                            }
                        })
                        .setNegativeButton("女", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                sexView.setText("女");
                                gender = 1;
                            }
                        })
                        .show();
                break;
            // Modify only unlocks the form: setActionButtons(false) shows submit and hides modify
            // and cancel; nothing is sent until submit is pressed.
            case R.id.article_event_btn_modify:
                if (editMode == ACTION_CANCEL) {
                    editMode = ACTION_SUBMIT;
                } else {
                    editMode = ACTION_MODIFY;
                }
                setFieldsEnabled(true);
                setActionButtons(false);
                break;
            case R.id.article_event_btn_submit:
                // Example: signupId 7 with signStatus 0 gives ACTION_MODIFY; signupId 7 with
                // signStatus 2, or signupId 0, gives ACTION_SUBMIT.
                if (userInfo.signupId.intValue() > 0) {
                    if (userInfo.signStatus.intValue() == 2) {
                        actionType = ACTION_SUBMIT;
                    } else {
                        actionType = ACTION_MODIFY;
                    }
                } else {
                    actionType = ACTION_SUBMIT;
                }
                submitSignup(actionType, signupId);
                break;
            case R.id.article_event_btn_cancel:
                // A cancellation is sent only after the user confirms in the dialog.
                showCancelDialog();
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Both the sex row and its value text open the gender dialog.
        sexLayout.setOnClickListener(this);
        sexView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        btnModify.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // loadSignupData writes to the views, so they must already have been found by initViews
        // when this runs.
        loadSignupData();
    }

    /**
     * The request is built first because collectSignupInfo sets the fields that the checks below
     * read.
     */
    private void submitSignup(int actionType, int signupId) {
        LYHSignupRequest lyhSignupRequest = new LYHSignupRequest();
        lyhSignupRequest.eventId = eventId;
        lyhSignupRequest.docId = docId;
        lyhSignupRequest.head = FunctionUtil.getHead(this);
        lyhSignupRequest.actionType = actionType;
        lyhSignupRequest.signupId = signupId;
        lyhSignupRequest.signupInfo = collectSignupInfo();
        // Submit and modify are checked in order (name, mobile, email, unit, title); the first
        // failure shows a toast and nothing is sent. A cancel skips every check, and the "other"
        // field is never required.
        if (actionType == ACTION_SUBMIT || actionType == ACTION_MODIFY) {
            if (StringUtils.isEmpty(name)) {
                ToastUtils2.show(this, "姓名为空");
                return;
            }

            if (!FunctionUtil.isMobileNO(mobile)) {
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
        // Logs the request as JSON before it is sent.
        LogUtils.d("LYHSignupRequest", JSON.toJSONString(lyhSignupRequest));
        postSignup(lyhSignupRequest, actionType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause must pass the same page name to onPageEnd so that analytics can pair the start
        // with the end.
        MobclickAgent.onPageStart("EventSignuplActivity"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EventSignuplActivity");
    }

    private void postSignup(final LYHSignupRequest lyhSignupRequest, final int actionType) {
        // status 0 means the HTTP call succeeded; the server accepted the signup only if
        // responseStatus.ack is also 0.
        HttpsRequestUtils.postJson(this, lyhSignupRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String response, JSONObject obj) {
                if (status == 0) {
                    GsonParser<LYHSignupResponse> parser = new GsonParser<LYHSignupResponse>(LYHSignupResponse.class);
                    LYHSignupResponse signupResponse = parser.parse(obj.toString());
                    LogUtils.d("LYHSignupResponse", JSON.toJSONString(signupResponse));
                    if (signupResponse != null && signupResponse.responseStatus.ack.intValue() == 0) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        // On success this screen opens the article for docId and finishes, so Back
                        // does not return to the submitted form.
                        Intent intent = new Intent(EventSignupActivity.this, NewsDetailActivity.class);
                        intent.putExtra("docId", docId);
                        startActivity(intent);
                        finish();
                    } else {
                        // When the server rejects the signup, its errormessage is shown and the
                        // form stays open for another try.
                        if (signupResponse != null)
                            Toast.makeText(getApplicationContext(), signupResponse.responseStatus.errormessage, Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }
                } else {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 判断编辑是否修改了
     *
     * @return boolean
     */
    private boolean isFormChanged() {
        // Only an existing signup can differ from its saved copy; it needs signupInfo to have been
        // loaded, because signupInfo is dereferenced here.
        if (signupId > 0) {
            int genderIndex = 0;
            for (int i = 0, len = genders.length; i < len; i++) {
                // The matched position (0 for 男, 1 for 女, or 0 when nothing matches) is what gets
                // compared with signupInfo.gender.
                if (genders[i].equals(sexView.getText())) {
                    genderIndex = i;
                    break;
                }
            }

            return !(nameInput.getText().toString().equals(signupInfo.name)
                    && genderIndex == signupInfo.gender.intValue()
                    && emailInput.getText().toString().equals(signupInfo.email)
                    && unitInput.getText().toString().equals(signupInfo.company)
                    && jobInput.getText().toString().equals(signupInfo.title)
                    && otherInput.getText().toString().equals(signupInfo.extra));
        }
        return false;
    }

    private void showGiveUpDialog() {
        // A new dialog is built only when none is showing, so repeated triggers do not stack
        // dialogs.
        if (giveUpDialog == null || !giveUpDialog.isShowing()) {
            giveUpDialog = new ConfirmDialog(this, "确定要放弃退出吗？", "放弃报名", "放弃", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onclick(int resID) {
                    switch (resID) {
                        // The left button (R.id.leftTV) leaves through onBackPressed; any other
                        // button does nothing.
                        case R.id.leftTV:
                            onBackPressed();
                            break;
                    }
                }
            });
            giveUpDialog.show();
        }
    }

    private void showCancelDialog() {
        // The confirm button sends ACTION_CANCEL with the current signupId, which skips field
        // validation in submitSignup.
        new AlertDialog.Builder(this).setTitle("确定要取消吗？")
                .setPositiveButton("取消报名", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submitSignup(ACTION_CANCEL, signupId);
                    }
                })
                .setNegativeButton("不取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private void requestSignupInfo() {
        // Identifies the saved signup by event, document and signupId; the result is handled in
        // postSignupInfo.
        LYHSignupInfoRequest signupInfoRequest = new LYHSignupInfoRequest();
        signupInfoRequest.eventId = eventId;
        signupInfoRequest.docId = docId;
        signupInfoRequest.signupId = signupId;
        signupInfoRequest.head = FunctionUtil.getHead(this);
        postSignupInfo(signupInfoRequest);
        LogUtils.d("LYHSignupInfoRequest", JSON.toJSONString(signupInfoRequest));
    }

    private void postSignupInfo(final LYHSignupInfoRequest signupInfoRequest) {
        HttpsRequestUtils.postJson(this, signupInfoRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String response, JSONObject obj) {
                if (status == 0) {
                    GsonParser<LYHSignupInfoResponse> parser = new GsonParser<LYHSignupInfoResponse>(LYHSignupInfoResponse.class);
                    LYHSignupInfoResponse signupInfoResponse = parser.parse(obj.toString());
                    LogUtils.d("LYHSignupInfoResponse", JSON.toJSONString(signupInfoResponse));
                    // The form is refilled only if the server acked with 0 and returned a
                    // signupInfo; otherwise it keeps the profile prefill.
                    if (signupInfoResponse != null && signupInfoResponse.responseStatus.ack.intValue() == 0 && signupInfoResponse.signupInfo != null) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        signupInfo = signupInfoResponse.signupInfo;
                        fillSignupInfo();
                        // The status layout is applied again here, because this response arrives
                        // after loadSignupData has already handled the existing-signup case.
                        if (detailResponse.eventInfo.status.intValue() == 1) {
                            bottomLayout.setVisibility(View.VISIBLE);
                            tipView.setVisibility(View.GONE);
                            // A signStatus of 2 is treated like having no signup: submit is shown
                            // and the fields are editable; any other signStatus shows modify and
                            // cancel with the fields locked.
                            if (userInfo.signStatus.intValue() == 2) {
                                setActionButtons(false);
                            } else {
                                setActionButtons(true);
                            }
                        } else if (detailResponse.eventInfo.status.intValue() == 2) {
                            //未开始
                            bottomLayout.setVisibility(View.GONE);
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText("报名未开始");
                            // Not started: the saved signup is shown read-only. For status 0 no
                            // branch runs here, so the buttons keep their current visibility.
                            setFieldsEnabled(false);
                        } else if (detailResponse.eventInfo.status.intValue() == 3) {
                            //已结束
                            bottomLayout.setVisibility(View.GONE);
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText("报名已结束");
                            setFieldsEnabled(false);
                        }
                    } else {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }
                } else {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }
            }
        });
    }
}
