/*
 * Lets a user pick one of six identity roles on a screen they cannot back out of, then either
 * submits that role to the server or opens verification. Tapping a row calls setBackgroundGray to
 * reset every row, highlights the tapped one and stores its code in selectedRole, which the save
 * button later reads. At startup requestSaveKeyInfo fetches the needFillUserInfo flag; the submit
 * callback reads it to choose between the info-filling screens and IntroSubscribeActivity. The
 * "from" extra, kept current by onCreate and onNewIntent, decides whether save submits the role or
 * opens VerifyFirstStepActivity. After a successful submit, the chosen screen starts with
 * forwarded login extras and a DoctorInfoRefreshEvent is posted on EventBus.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.bean.CustomJsonApiBean;
import com.zalralio.h_doctor.bean.DoctorInfoRefreshEvent;
import com.zalralio.h_doctor.bean.EventMessage;
import com.zalralio.h_doctor.bean.VerifyReloadOrFinishEvent;
import com.zalralio.h_doctor.constant.TrackingEvents;
import com.zalralio.h_doctor.models.LYHChoiceRoleRequest;
import com.zalralio.h_doctor.models.LYHChoiceRoleResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.newui.IntroSubscribeActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.LYHDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseIdentityActivity extends SimpleBaseActivity {

    // 身份标识 0 初始状态 1医务工作者 2企业人士 3患者及其家属 4其他 5在校学生 6科研教育
    private int selectedRole = 0;

    /**
     * Each role has a row container, an icon, a title and usually a description; the row's click
     * switches selection. The patient group has no description view, so selecting it recolors only
     * its title.
     */
    private RelativeLayout doctorRow;
    private ImageView doctorHead;
    private TextView doctorTitle;
    private TextView doctorDesc;
    private ImageView doctorCheck;

    private RelativeLayout studentRow;
    private ImageView studentHead;
    private TextView studentTitle;
    private TextView studentDesc;

    private RelativeLayout scienceRow;
    private ImageView scienceHead;
    private TextView scienceTitle;
    private TextView scienceDesc;

    private RelativeLayout enterpriseRow;
    private ImageView enterpriseHead;
    private TextView enterpriseTitle;
    private TextView enterpriseDesc;
    private ImageView enterpriseCheck;

    private RelativeLayout patientRow;
    private ImageView patientHead;
    private TextView patientTitle;
    private ImageView patientCheck;

    private RelativeLayout othersRow;
    private ImageView othersHead;
    private TextView othersTitle;
    private TextView othersDesc;
    private ImageView othersCheck;

    private TextView saveButton;

    /**
     * Holds the "from" extra. The value "user" turns save into a jump to verification instead of a
     * role submit, and submitRole forwards it to the doctor screens.
     */
    private String fromSource;// 来源页面标识

    @Override
    public void initView() {
        super.initView();
        // Every findViewById below depends on this layout already being set, so the lookups must
        // stay after setContentView.
        setContentView(R.layout.activity_choose_identity);
        // Enter event for the analytics; onDestroy sends the matching exit event.
        BuryUtils.aliBury(TrackingEvents.CHOOSE_IDENTITY_ENTER);
        doctorRow = (RelativeLayout) findViewById(R.id.rl_doctor);
        doctorHead = (ImageView) findViewById(R.id.iv_head);
        doctorTitle = (TextView) findViewById(R.id.tv_type_doctor);
        doctorDesc = (TextView) findViewById(R.id.tv_desc_doctor);
        doctorCheck = (ImageView) findViewById(R.id.iv_choose_one);

        studentRow = (RelativeLayout) findViewById(R.id.rl_std);
        studentHead = (ImageView) findViewById(R.id.iv_std);
        studentTitle = (TextView) findViewById(R.id.tv_type_std);
        studentDesc = (TextView) findViewById(R.id.tv_desc_std);

        scienceRow = (RelativeLayout) findViewById(R.id.rl_dev);
        scienceHead = (ImageView) findViewById(R.id.iv_dev);
        scienceTitle = (TextView) findViewById(R.id.tv_type_dev);
        scienceDesc = (TextView) findViewById(R.id.tv_desc_dev);

        enterpriseRow = (RelativeLayout) findViewById(R.id.rl_enterprise);
        enterpriseHead = (ImageView) findViewById(R.id.iv_head_two);
        enterpriseTitle = (TextView) findViewById(R.id.tv_type_enterprise);
        enterpriseDesc = (TextView) findViewById(R.id.tv_desc_enterprise);
        enterpriseCheck = (ImageView) findViewById(R.id.iv_choose_two);

        patientRow = (RelativeLayout) findViewById(R.id.rl_suffers);
        patientHead = (ImageView) findViewById(R.id.iv_head_three);
        patientTitle = (TextView) findViewById(R.id.tv_type_suffer);
        patientCheck = (ImageView) findViewById(R.id.iv_choose_three);

        othersRow = (RelativeLayout) findViewById(R.id.rl_others);
        othersHead = (ImageView) findViewById(R.id.iv_head_four);
        othersTitle = (TextView) findViewById(R.id.tv_type_other);
        othersDesc = (TextView) findViewById(R.id.tv_desc_other);
        othersCheck = (ImageView) findViewById(R.id.iv_choose_four);
        saveButton = (TextView) findViewById(R.id.tv_save);

        // The activity itself is the click listener for all six rows and the save button, so
        // onClick must dispatch by view id.
        doctorRow.setOnClickListener(this);
        studentRow.setOnClickListener(this);
        scienceRow.setOnClickListener(this);
        patientRow.setOnClickListener(this);
        othersRow.setOnClickListener(this);
        enterpriseRow.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each row case follows the same order: report the choice, clear all highlights, then
        // highlight this row and set selectedRole. Clearing must come first, or the previously
        // chosen row would stay highlighted. Example: tapping the enterprise row after the doctor
        // row turns the doctor row grey and leaves selectedRole at 2.
        switch (v.getId()) {
            case R.id.rl_doctor:
                SensorsTrackFacade.getInstance().doPageOperate(2, null, getString(R.string.identity_medical_worker));
                setBackgroundGray();
                doctorRow.setBackgroundResource(R.drawable.choice_checked);
                doctorTitle.setTextColor(Color.parseColor("#cd0070"));
                doctorDesc.setTextColor(Color.parseColor("#cd0070"));
                selectedRole = 1;
                break;
            case R.id.rl_std:
                SensorsTrackFacade.getInstance().doPageOperate(2, null, getString(R.string.identity_medical_student));
                setBackgroundGray();
                studentTitle.setTextColor(Color.parseColor("#cd0070"));
                studentDesc.setTextColor(Color.parseColor("#cd0070"));
                studentRow.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 5;
                break;
            case R.id.rl_dev:
                SensorsTrackFacade.getInstance().doPageOperate(2, null, getString(R.string.identity_science_edu_worker));
                setBackgroundGray();
                scienceTitle.setTextColor(Color.parseColor("#cd0070"));
                scienceDesc.setTextColor(Color.parseColor("#cd0070"));
                scienceRow.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 6;
                break;
            case R.id.rl_enterprise:
                SensorsTrackFacade.getInstance().doPageOperate(2, null, getString(R.string.identity_enterprise_worker));
                setBackgroundGray();
                enterpriseTitle.setTextColor(Color.parseColor("#cd0070"));
                enterpriseDesc.setTextColor(Color.parseColor("#cd0070"));
                enterpriseRow.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 2;
                break;
            case R.id.rl_others:
                SensorsTrackFacade.getInstance().doPageOperate(2, null, getString(R.string.identity_others));
                setBackgroundGray();
                othersTitle.setTextColor(Color.parseColor("#cd0070"));
                othersDesc.setTextColor(Color.parseColor("#cd0070"));
                othersRow.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 4;
                break;
            case R.id.rl_suffers:
                SensorsTrackFacade.getInstance().doPageOperate(2, null, getString(R.string.identity_patient_family));
                setBackgroundGray();
                patientTitle.setTextColor(Color.parseColor("#cd0070"));
                patientRow.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 3;
                break;
            case R.id.tv_save:
                // Zero means nothing was chosen yet, so save only shows a prompt. The click is
                // still reported before returning, because the early return skips the tracking
                // call at the end of the method.
                if (selectedRole == 0) {
                    LYHDialog.showBottomToast("请选择身份");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Coming from the user side, only roles 1, 2, 5 and 6 can go on to verification,
                // and in this branch the role is not sent to the server. Roles 3 and 4 get a toast
                // and return early, again reporting the click first.
                if ("user".equals(fromSource)) {
                    if (selectedRole == 1 || selectedRole == 2 || selectedRole == 5 || selectedRole == 6) {
                        Intent showIdentity = new Intent(this, VerifyFirstStepActivity.class);
                        startActivity(showIdentity);
                    } else {
                        LYHDialog.showBottomToast("该身份不支持认证");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                } else {
                    // Any other source, including no "from" extra, submits the role; submitRole
                    // then picks the next screen once the server answers.
                    submitRole(selectedRole);
                }
                break;
        }
        // Every path through onClick reports the click exactly once: here, or just before one of
        // the early returns above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // titleView is provided by the base activity; the screen title is set only after
        // super.onCreate.
        titleView.setText("选择身份");
        // With the up button hidden and the back key blocked in onKeyDown, the user can only leave
        // this screen by choosing a role or by an event that finishes it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false); // 禁止左上角返回按钮
        Intent intent = getIntent();
        // fromSource stays null when the extra is absent. The "user" check and the isEmpty checks
        // in submitRole both handle null.
        if (intent.hasExtra("from")) {
            fromSource = intent.getStringExtra("from");
        }

        // Starts the flag fetch as soon as the screen is created so the answer can arrive before
        // the user taps save. Nothing waits for it; a save before the reply uses the default of
        // true.
        requestSaveKeyInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BuryUtils.aliBury(TrackingEvents.CHOOSE_IDENTITY_EXIT);
    }


    /**
     * Delivered through EventBus on the main thread; any VerifyReloadOrFinishEvent closes this
     * screen.
     */
    public void onEventMainThread(VerifyReloadOrFinishEvent event) {
        finish();
    }

    public void onEventMainThread(EventMessage event) {
        // Every EventMessage except type 2 closes the screen; type 2 leaves it open.
        if (event.type != 2) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键,提示用户选择身份
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // Only the first back press is consumed and answered with a toast. Repeat events from
            // a held key fall through to the default handling below.
            ToastUtils2.show(getApplicationContext(), "请选择身份");
            return true;// 终止事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because submitRole reads loginin_pagetype and
        // isFrom35Under35 through getIntent(). Without it, the extras of the first launch would be
        // forwarded.
        setIntent(intent);
        // If the new intent has no "from" extra, the earlier fromSource is kept rather than
        // cleared.
        if (getIntent().hasExtra("from")) {
            fromSource = getIntent().getStringExtra("from");
        }
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Keeps the base class's handling result and only adds menu-click tracking before
        // returning it.
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    /**
     * The lifecycle overrides below only delegate to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Posts the chosen role with the common request head. On success it stores a role label
     * through SharedPreferencesUtil and opens the next screen for that role. The needFillUserInfo flag chooses
     * between the info-filling screens and IntroSubscribeActivity.
     */
    private void submitRole(final int roleType) {
        // The request carries the shared head from AppNavigator plus the role code, and is
        // serialized by fastjson to a JSON body posted to the request's own path.
        LYHChoiceRoleRequest request = new LYHChoiceRoleRequest();
        request.head = AppNavigator.getHead(this);
        request.roleType = roleType;
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path) // 设置请求的api路径
                .content(JSON.toJSONString(request)) // 添加请求的内容
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a retry toast. Nothing else changes, so the
                        // user can tap save again with the same selection.
                        LYHDialog.showBottomToast("保存失败,请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only ack 0 acts. Any other ack falls through silently, with no toast, no
                        // navigation and no refresh event.
                        LYHChoiceRoleResponse mResponse = JSON.parseObject(response, LYHChoiceRoleResponse.class);
                        if (mResponse.responseStatus.ack == 0) {
                            Intent intent = null;
                            // The flag is read when the response arrives, not when save was
                            // tapped, so a late flag reply can still change the route. Each case
                            // stores a key/label pair through SharedPreferencesUtil and builds the
                            // next screen's intent.
                            if (needFillUserInfo) {
                                switch (roleType) {
                                    case 0:
                                        intent = new Intent(ChooseIdentityActivity.this, IntroSubscribeActivity.class);
                                        intent.putExtra("type", 1);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "null", "其他");
                                        break;
                                    // Only the doctor role forwards fromSource to the next screen,
                                    // and only when it is non-empty.
                                    case 1:
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "doctor", "医务工作者");
                                        intent = new Intent(ChooseIdentityActivity.this, RegGetUserInfoActivity.class);
                                        if (!StringUtils.isEmpty(fromSource)) {
                                            intent.putExtra("from", fromSource);
                                        }
                                        intent.putExtra("UserType", 1);
                                        break;
                                    case 2:
                                        // Example: role 2 with the flag true opens
                                        // RegGetUserInfoActivity with UserType 2 and stores the
                                        // "企业人士" label under "doctor"; with the flag false, the
                                        // same role opens IntroSubscribeActivity with type 2
                                        // instead.
                                        intent = new Intent(ChooseIdentityActivity.this, RegGetUserInfoActivity.class);
                                        intent.putExtra("UserType", 2);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "doctor", "企业人士");
                                        break;
                                    case 3:
                                        // Patients go to RegGuidePatientActivity in both branches,
                                        // with no extras beyond those added after the switch.
                                        intent = new Intent(ChooseIdentityActivity.this, RegGuidePatientActivity.class);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "patient", "患者及其家属");
                                        break;
                                    case 4:
                                        intent = new Intent(ChooseIdentityActivity.this, RegGetUserInfoActivity.class);
                                        intent.putExtra("UserType", 4);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "other", "其他");
                                        break;
                                    case 5:
                                        intent = new Intent(ChooseIdentityActivity.this, RegGetUserInfoActivity.class);
                                        intent.putExtra("UserType", 5);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "std", "在校学生");
                                        break;
                                    case 6:
                                        intent = new Intent(ChooseIdentityActivity.this, RegGetUserInfoActivity.class);
                                        intent.putExtra("UserType", 6);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "dev", "科研教育");
                                        //跳转到完善用户信息
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // Without info filling, every role except patient goes to
                                // IntroSubscribeActivity. The type extra is 2 for enterprise and 1
                                // otherwise; the doctor role also adds "user"="doc".
                                switch (roleType) {
                                    case 0:
                                        intent = new Intent(ChooseIdentityActivity.this, IntroSubscribeActivity.class);
                                        intent.putExtra("type", 1);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "null", "其他");
                                        break;
                                    case 1:
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "doctor", "医务工作者");
                                        intent = new Intent(ChooseIdentityActivity.this, IntroSubscribeActivity.class);
                                        if (!StringUtils.isEmpty(fromSource)) {
                                            intent.putExtra("from", fromSource);
                                        }
                                        intent.putExtra("user", "doc");
                                        intent.putExtra("type", 1);
                                        break;
                                    case 2:
                                        intent = new Intent(ChooseIdentityActivity.this, IntroSubscribeActivity.class);
                                        intent.putExtra("type", 2);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "doctor", "企业人士");
                                        break;
                                    case 3:
                                        intent = new Intent(ChooseIdentityActivity.this, RegGuidePatientActivity.class);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "doctor", "患者及其家属");
                                        break;
                                    case 4:
                                        intent = new Intent(ChooseIdentityActivity.this, IntroSubscribeActivity.class);
                                        intent.putExtra("type", 1);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "other", "其他");
                                        break;
                                    case 5:
                                        intent = new Intent(ChooseIdentityActivity.this, IntroSubscribeActivity.class);
                                        intent.putExtra("type", 1);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "std", "在校学生");
                                        break;
                                    case 6:
                                        intent = new Intent(ChooseIdentityActivity.this, IntroSubscribeActivity.class);
                                        intent.putExtra("type", 1);
                                        SharedPreferencesUtil.setParam(ChooseIdentityActivity.this, "dev", "科研教育");
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // The intent stays null only for a role code outside 0 to 6. In that
                            // case nothing starts, but the refresh event below is still posted.
                            if (null != intent) {
                                // Login context extras are copied only if present.
                                // loginin_pagetype falls back to 0 and isFrom35Under35 to false,
                                // although hasExtra already guards both reads.
                                if (getIntent().hasExtra("loginin_pagetype")) {
                                    intent.putExtra("loginin_pagetype", getIntent().getIntExtra("loginin_pagetype", 0));
                                }
                                if (getIntent().hasExtra("isFrom35Under35")) {
                                    intent.putExtra("isFrom35Under35", getIntent().getBooleanExtra("isFrom35Under35", false));
                                }
                                startActivity(intent);
                            }
                            // Posted after every successful submit, whether or not a screen was
                            // started, so listeners can reload the user's info.
                            EventBus.getDefault().post(new DoctorInfoRefreshEvent());
                        }
                    }
                });
    }

    /**
     * Resets all six rows to the unchecked background with grey titles and descriptions. Only five
     * description views are reset because the patient row has none; a new row that gets a
     * description must also be added here, or its highlight would stick.
     */
    public void setBackgroundGray() {
        doctorRow.setBackgroundResource(R.drawable.choice_unchecked);
        studentRow.setBackgroundResource(R.drawable.choice_unchecked);
        scienceRow.setBackgroundResource(R.drawable.choice_unchecked);
        patientRow.setBackgroundResource(R.drawable.choice_unchecked);
        othersRow.setBackgroundResource(R.drawable.choice_unchecked);
        enterpriseRow.setBackgroundResource(R.drawable.choice_unchecked);

        scienceTitle.setTextColor(Color.parseColor("#454556"));
        doctorTitle.setTextColor(Color.parseColor("#454556"));
        enterpriseTitle.setTextColor(Color.parseColor("#454556"));
        studentTitle.setTextColor(Color.parseColor("#454556"));
        othersTitle.setTextColor(Color.parseColor("#454556"));
        patientTitle.setTextColor(Color.parseColor("#454556"));

        scienceDesc.setTextColor(Color.parseColor("#9898a2"));
        doctorDesc.setTextColor(Color.parseColor("#9898a2"));
        enterpriseDesc.setTextColor(Color.parseColor("#9898a2"));
        othersDesc.setTextColor(Color.parseColor("#9898a2"));
        studentDesc.setTextColor(Color.parseColor("#9898a2"));
    }

    /**
     * Defaults to true, so the info-filling screens are used unless the server explicitly answers
     * false.
     */
    private boolean needFillUserInfo = true;//是否需要填写用户信息

    private void requestSaveKeyInfo() {
        CustomJsonApiBean bean = new CustomJsonApiBean();
        // Asks the custom API for the stored JSON value under this key; only its
        // "needfilluserinfo" boolean is used.
        bean.savekey = "register_complete_info";
        bean.type = "json";
        bean.path = "/tools/getsavekey";
        HttpsRequestUtils.postJsonWithBaseUrl(this, AppConfig.customApiBaseUrl, bean, new OnHttpResultListener() {
            @Override
            public void onResult(int ack, String msg, JSONObject data) {
                // The flag is updated only on ack 0 with a non-null body. A missing or non-boolean
                // field throws JSONException, which is logged, leaving the previous value in
                // place.
                if (ack == 0 && data != null) {
                    try {
                        needFillUserInfo = data.getBoolean("needfilluserinfo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
