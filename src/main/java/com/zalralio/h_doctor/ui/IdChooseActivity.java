/*
 * Lets the user pick one of six roles from tappable cards and submits the choice to the server.
 * When the view is built, the card for the role already stored on the user is highlighted. Each
 * tap resets every card through setBackgroundGray, highlights the tapped card and records its
 * number in selectedRole. The Next button sends selectedRole through submitRole. After the server
 * acknowledges, roles 1, 2, 5 and 6 lead on to VerifyFirstStepActivity, while 3 and 4 only show a
 * notice that the role cannot be verified. Either event handler can close the screen.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.EventMessage;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.models.LYHChoiceRoleRequest;
import com.zalralio.h_doctor.models.LYHChoiceRoleResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

// 身份选择页面
public class IdChooseActivity extends SimpleBaseActivity {
    /**
     * Each of the six cards has a layout, a head image and a type text. All but the suffer card
     * also have a description text, and only the doctor, enterprise, suffer and others cards have
     * a check image.
     */
    private ImageView stdHeadImage;
    private RelativeLayout doctorLayout;
    private TextView doctorTypeText;
    private TextView nextButton;
    private ImageView doctorHeadImage;
    private ImageView sufferHeadImage;
    private TextView sufferTypeText;
    private ImageView sufferCheckImage;
    private ImageView othersHeadImage;
    private TextView othersTypeText;
    private TextView othersDescText;
    private ImageView othersCheckImage;
    private ImageView enterpriseHeadImage;
    private TextView enterpriseTypeText;
    private TextView enterpriseDescText;
    private ImageView enterpriseCheckImage;
    private ImageView devHeadImage;
    private TextView devTypeText;
    private TextView devDescText;
    private TextView stdTypeText;
    private TextView stdDescText;
    private TextView doctorDescText;

    private RelativeLayout stdLayout;
    private RelativeLayout devLayout;
    private RelativeLayout sufferLayout;
    private RelativeLayout othersLayout;
    private RelativeLayout enterpriseLayout;
    private ImageView doctorCheckImage;

    /**
     * Copied from the launching intent's "from" extra in onCreate; stays null when that extra is
     * absent.
     */
    private String sourceFrom;

    /**
     * Binds every card's views by id, so it must run after the layout is set in initView. Later
     * code dereferences these fields without null checks, so an id missing from the layout
     * surfaces as a NullPointerException at its first use.
     */
    private void findViews() {
        doctorLayout = (RelativeLayout) findViewById(R.id.rl_doctor);
        doctorHeadImage = (ImageView) findViewById(R.id.iv_head);
        doctorTypeText = (TextView) findViewById(R.id.tv_type_doctor);
        doctorDescText = (TextView) findViewById(R.id.tv_desc_doctor);
        doctorCheckImage = (ImageView) findViewById(R.id.iv_choose_one);

        stdLayout = (RelativeLayout) findViewById(R.id.rl_std);
        stdHeadImage = (ImageView) findViewById(R.id.iv_std);
        stdTypeText = (TextView) findViewById(R.id.tv_type_std);
        stdDescText = (TextView) findViewById(R.id.tv_desc_std);

        devLayout = (RelativeLayout) findViewById(R.id.rl_dev);
        devHeadImage = (ImageView) findViewById(R.id.iv_dev);
        devTypeText = (TextView) findViewById(R.id.tv_type_dev);
        devDescText = (TextView) findViewById(R.id.tv_desc_dev);

        enterpriseLayout = (RelativeLayout) findViewById(R.id.rl_enterprise);
        enterpriseHeadImage = (ImageView) findViewById(R.id.iv_head_two);
        enterpriseTypeText = (TextView) findViewById(R.id.tv_type_enterprise);
        enterpriseDescText = (TextView) findViewById(R.id.tv_desc_enterprise);
        enterpriseCheckImage = (ImageView) findViewById(R.id.iv_choose_two);

        sufferLayout = (RelativeLayout)findViewById(R.id.rl_suffers);
        sufferHeadImage = (ImageView) findViewById(R.id.iv_head_three);
        sufferTypeText = (TextView) findViewById(R.id.tv_type_suffer);
        sufferCheckImage = (ImageView) findViewById(R.id.iv_choose_three);

        othersLayout = (RelativeLayout)findViewById(R.id.rl_others);
        othersHeadImage = (ImageView) findViewById(R.id.iv_head_four);
        othersTypeText = (TextView) findViewById(R.id.tv_type_other);
        othersDescText = (TextView) findViewById(R.id.tv_desc_other);
        othersCheckImage = (ImageView) findViewById(R.id.iv_choose_four);

        nextButton = (TextView) findViewById(R.id.tv_save);
        nextButton.setText("下一步");

    }

    /**
     * Posts the chosen role number together with the request header. The role's follow-up runs
     * only when the callback reports code 0 and the parsed response has ack 0; a non-zero code or
     * ack ends the callback with no visible change. The response is parsed from the raw msg
     * string, not from the JSONObject argument.
     */
    private void submitRole(final int typeId) {
        final LYHChoiceRoleRequest item = new LYHChoiceRoleRequest();
        item.head = AppNavigator.getHead(this);
        item.roleType = typeId;

        HttpsRequestUtils.postJson(this, item, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject json) {
                if (code == 0) {
                    LYHChoiceRoleResponse lyhAgentRegisterResponse = JSON.parseObject(msg,
                            LYHChoiceRoleResponse.class);
                    if (0 == lyhAgentRegisterResponse.responseStatus.ack) {
                        Intent intent = null;
                        // Roles 0, 3 and 4 show a "this role does not support verification" toast,
                        // store their key and label, and return before any navigation. Roles 1, 2,
                        // 5 and 6 store theirs and break so the check below opens the verification
                        // flow. For example, typeId 5 stores key "std" with its label and then
                        // starts VerifyFirstStepActivity.
                        switch (typeId) {
                            case 0: {
                                LYHDialog.showBottomToast("该身份不支持认证");
                                SharedPreferencesUtil.setParam(IdChooseActivity.this, "null", "其他");
                                return;
                            }
                            case 1:
                            {
                                // Roles 1, 2 and 3 all pass the key "doctor", each with a
                                // different label.
                                SharedPreferencesUtil.setParam(IdChooseActivity.this, "doctor", "医务工作者");
                                break;
                            }

                            case 2: {
                                SharedPreferencesUtil.setParam(IdChooseActivity.this, "doctor", "企业人员");
                                break;
                            }
                            case 3:{
                                LYHDialog.showBottomToast("该身份不支持认证");
                                SharedPreferencesUtil.setParam(IdChooseActivity.this, "doctor", "患者及其家属");
                                return;
                            }
                            case 4: {
                                LYHDialog.showBottomToast("该身份不支持认证");
                                SharedPreferencesUtil.setParam(IdChooseActivity.this, "other", "其他");
                                return;
                            }
                            case 5: {
                                SharedPreferencesUtil.setParam(IdChooseActivity.this, "std", "在校学生");
                                break;
                            }
                            case 6: {
                                SharedPreferencesUtil.setParam(IdChooseActivity.this, "dev", "科研教育");
                                break;
                            }
                            // Any other number stores nothing and, with intent still null,
                            // navigates nowhere.
                            default:
                                break;
                        }
                        // Must list exactly the roles that break out of the switch above; a role
                        // that breaks there but is missing here stores its label and opens
                        // nothing.
                        if (typeId == 1
                                || typeId == 2 || typeId == 5 || typeId == 6) {
                            intent = new Intent(IdChooseActivity.this, VerifyFirstStepActivity.class);
                        }

                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the screen: sets the layout, binds views, and routes every card and the Next button
     * to onClick. It then preselects the stored role with the same highlight steps onClick uses.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_id_choose);

        findViews();
        doctorLayout.setOnClickListener(this);
        stdLayout.setOnClickListener(this);
        devLayout.setOnClickListener(this);
        sufferLayout.setOnClickListener(this);
        othersLayout.setOnClickListener(this);
        enterpriseLayout.setOnClickListener(this);

        nextButton.setOnClickListener(this);

        // A stored user is needed here (getUserData() is not checked for null). Values outside 1–6
        // leave every card unhighlighted and selectedRole at 0, and Next then asks the user to choose.
        int roleType = PreferenceStore.getUserData().getType();
        // Each case repeats the matching onClick branch, so colours and role numbers must be
        // changed in both places together.
        switch(roleType){
            case 1:{
                setBackgroundGray();
                doctorLayout.setBackgroundResource(R.drawable.choice_checked);
                doctorTypeText.setTextColor(Color.parseColor("#cd0070"));
                doctorDescText.setTextColor(Color.parseColor("#cd0070"));
                selectedRole = 1;
            }
            break;

            case 2:{
                setBackgroundGray();
                enterpriseTypeText.setTextColor(Color.parseColor("#cd0070"));
                enterpriseDescText.setTextColor(Color.parseColor("#cd0070"));
                enterpriseLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 2;
            }
            break;

            case 3:{
                setBackgroundGray();
                sufferTypeText.setTextColor(Color.parseColor("#cd0070"));
                sufferLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 3;
            }
            break;

            case 4:{
                setBackgroundGray();
                othersTypeText.setTextColor(Color.parseColor("#cd0070"));
                othersDescText.setTextColor(Color.parseColor("#cd0070"));
                othersLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 4;
            }
            break;

            case 5:{
                setBackgroundGray();
                stdTypeText.setTextColor(Color.parseColor("#cd0070"));
                stdDescText.setTextColor(Color.parseColor("#cd0070"));
                stdLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 5;
            }
            break;

            case 6:{
                setBackgroundGray();
                devTypeText.setTextColor(Color.parseColor("#cd0070"));
                devDescText.setTextColor(Color.parseColor("#cd0070"));
                devLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 6;
            }
            break;
        }

        switch (roleType){
            case R.id.tv_save:{
                int userType = selectedRole;
                if(userType == 0){
                    LYHDialog.showBottomToast("请选择身份");
                    return;
                }

                submitRole(userType);
            }
        }
    }

    /**
     * Current choice, where 0 means none. The cards set doctor 1, enterprise 2, suffer 3, others
     * 4, std 5 and dev 6. The initializer runs at construction, before initView may preset the
     * value.
     */
    private int selectedRole = 0;
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_others: {
                setBackgroundGray();
                othersTypeText.setTextColor(Color.parseColor("#cd0070"));
                othersDescText.setTextColor(Color.parseColor("#cd0070"));
                othersLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 4;
            }
            break;

            case R.id.rl_std: {
                setBackgroundGray();
                stdTypeText.setTextColor(Color.parseColor("#cd0070"));
                stdDescText.setTextColor(Color.parseColor("#cd0070"));
                stdLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 5;
            }
            break;

            case R.id.rl_enterprise: {
                setBackgroundGray();
                enterpriseTypeText.setTextColor(Color.parseColor("#cd0070"));
                enterpriseDescText.setTextColor(Color.parseColor("#cd0070"));
                enterpriseLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 2;
            }
            break;
            case R.id.rl_dev: {
                setBackgroundGray();
                devTypeText.setTextColor(Color.parseColor("#cd0070"));
                devDescText.setTextColor(Color.parseColor("#cd0070"));
                devLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 6;
            }
            break;

            case R.id.rl_suffers: {
                setBackgroundGray();
                sufferTypeText.setTextColor(Color.parseColor("#cd0070"));
                sufferLayout.setBackgroundResource(R.drawable.choice_checked);
                selectedRole = 3;
            }
            break;

            case R.id.rl_doctor:{
                setBackgroundGray();
                doctorLayout.setBackgroundResource(R.drawable.choice_checked);
                doctorTypeText.setTextColor(Color.parseColor("#cd0070"));
                doctorDescText.setTextColor(Color.parseColor("#cd0070"));
                selectedRole = 1;
            }

            break;

            // With no card chosen, a toast asks the user to pick a role. The early return records
            // the click first, so every path through onClick reaches trackViewOnClick exactly
            // once.
            case R.id.tv_save: {
                int userType = selectedRole;
                if(userType == 0){
                    LYHDialog.showBottomToast("请选择身份");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                submitRole(userType);
            }
            break;

        }
        // Also reached for ids that match no case above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets the title and reads nextButton after super.onCreate, so it relies on initView, the only
     * place that binds the views, having run by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("选择身份");
        Intent intent = getIntent();
        if(intent.hasExtra("from")){
            sourceFrom = intent.getStringExtra("from");
        }
        nextButton.setText("下一步");
    }

    /**
     * A VerifyEvent always closes this screen, whatever it carries.
     */
    public void onEventMainThread(VerifyEvent event) {
        finish();
    }

    /**
     * Any EventMessage closes this screen except one whose type is 2.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.type != 2) {
            finish();
        }
    }

    /**
     * Passes every key, including Back, straight to the base class.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets all six cards to the unchecked background, their type texts to #454556 and their
     * description texts to #9898a2. It is the first step of every highlight, so exactly one card
     * shows as chosen afterwards. Only five description texts are reset because the suffer card
     * has none.
     */
    public void setBackgroundGray() {
        doctorLayout.setBackgroundResource(R.drawable.choice_unchecked);
        stdLayout.setBackgroundResource(R.drawable.choice_unchecked);
        devLayout.setBackgroundResource(R.drawable.choice_unchecked);
        sufferLayout.setBackgroundResource(R.drawable.choice_unchecked);
        othersLayout.setBackgroundResource(R.drawable.choice_unchecked);
        enterpriseLayout.setBackgroundResource(R.drawable.choice_unchecked);

        devTypeText.setTextColor(Color.parseColor("#454556"));
        doctorTypeText.setTextColor(Color.parseColor("#454556"));
        enterpriseTypeText.setTextColor(Color.parseColor("#454556"));
        stdTypeText.setTextColor(Color.parseColor("#454556"));
        othersTypeText.setTextColor(Color.parseColor("#454556"));
        sufferTypeText.setTextColor(Color.parseColor("#454556"));

        devDescText.setTextColor(Color.parseColor("#9898a2"));
        doctorDescText.setTextColor(Color.parseColor("#9898a2"));
        enterpriseDescText.setTextColor(Color.parseColor("#9898a2"));
        othersDescText.setTextColor(Color.parseColor("#9898a2"));
        stdDescText.setTextColor(Color.parseColor("#9898a2"));


    }

}
