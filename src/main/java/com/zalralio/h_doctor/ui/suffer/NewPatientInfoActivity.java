/*
 * Shows one patient's record, fetched by the id passed in the launching intent, and lets the user
 * switch between a read-only view and an edit mode that posts changes back. initView binds the
 * views and calls getPatientInfoRequest; its callback stores the four info objects and calls
 * initData, which fills the views, locks them and then loads the label catalogue into labelList.
 * The title action button switches modes by its own label text, and saveEditedInfo validates the
 * form, writes it into the stored basicInfo and contactInfo, and sends them. Gender and relation
 * are picked in bottom sheets, and the tag is picked in another activity whose result arrives
 * through onEventMainThread. The shared relation field keeps the relation sheet's radio buttons in
 * step with the chosen text.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.models.LYHEditPatientCaseRequest;
import com.zalralio.h_doctor.models.LYHGetPatientInfoRequest;
import com.zalralio.h_doctor.models.LYHGetPatientInfoResponse;
import com.zalralio.h_doctor.models.LYHGetPatientLabelsRequest;
import com.zalralio.h_doctor.models.LYHGetPatientLabelsResponse;
import com.zalralio.h_doctor.models.LYHPatientAccountInfo;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.models.LYHPatientContactInfo;
import com.zalralio.h_doctor.models.LYHPatientLabelItem;
import com.zalralio.h_doctor.models.LYHPatientRemarkInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * @Description 患者信息
 */

public class NewPatientInfoActivity extends SimpleBaseActivity {

    /**
     * Unlike the annotated fields below, these views are found by hand in bindViews, so bindViews
     * must run before setEditable, initData or any dialog method touches them.
     */
    private EditText nameEdit; // 姓名
    private TextView genderText;// 性别
    private FrameLayout genderLayout;// 性别布局点击事件
    private EditText ageEdit;// 年龄
    private TextView ageTipText;
    private TextView phoneText;// 手机号
    private EditText identifyNumEdit;// 身份证号码
    private TextView diseaseText;// 疾病
    private TextView tagText;// 标签
    /**
     * Each successful patient fetch replaces these four objects. saveEditedInfo edits basicInfo
     * and contactInfo in place and sends them back, so any field the form does not cover keeps its
     * fetched value.
     */
    public LYHPatientBasicInfo basicInfo;// 基本资料
    public LYHPatientContactInfo contactInfo;
    public LYHPatientAccountInfo accountInfo;
    public LYHPatientRemarkInfo remarkInfo;// 标签


    private ImageView portraitImage;// 头像
    private TextView wechatNameText;// 微信昵称
    private EditText contactNameEdit;// 联系人姓名
    private TextView relationText;// 联系人关系
    private EditText contactPhoneEdit;// 联系人手机号
    private TextView followupText;// 随访小记

    /**
     * setEditable shows these arrow icons only in edit mode, so they mark which rows can be
     * changed.
     */
    private ImageView rightArrowName;// 姓名后面的箭头
    private ImageView rightArrowGender;
    private ImageView rightArrowAge;
    private ImageView rightArrowIdentifyNum;
    private ImageView rightArrowTag;
    private ImageView rightArrowContactName;
    private ImageView rightArrowRelation;
    private ImageView rightArrowContactPhone;
    /**
     * Parsed from the string intent extra "patientId" in initView.
     */
    private int patientId;
    /**
     * These rows and radio buttons belong to the relation dialog's layout, not the activity's.
     * They stay null until ButterKnife.bind runs in showRelationDialog, and each new dialog
     * rebinds them to its own views.
     */
    @BindView(R.id.rl_married)
    RelativeLayout rlMarried;
    @BindView(R.id.rl_dady_child)
    RelativeLayout rlDadyChild;
    @BindView(R.id.rl_mother_child)
    RelativeLayout rlMotherChild;
    @BindView(R.id.rl_grand_child)
    RelativeLayout rlGrandChild;
    @BindView(R.id.rl_brothers_sisters)
    RelativeLayout rlBrothersSisters;
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;
    @BindView(R.id.rb_married)
    RadioButton rbMarried;
    @BindView(R.id.rb_dady_child)
    RadioButton rbDadyChild;
    @BindView(R.id.rb_mother_child)
    RadioButton rbMotherChild;
    @BindView(R.id.rb_grand_child)
    RadioButton rbGrandChild;
    @BindView(R.id.rb_brothers_sisters)
    RadioButton rbBrothersSisters;
    @BindView(R.id.rb_rl_other)
    RadioButton rbRlOther;
    private FrameLayout relationLayout;
    /**
     * Stored in a field so that the delayed dismiss in onViewClicked reaches the dialog opened
     * last.
     */
    private Dialog relationDialog;
    /**
     * bindViews fills this with the same six relation labels that clearRelationChecks,
     * checkRelationRadio and onViewClicked compare by exact text.
     */
    private List<String> relationOptions = new ArrayList<>();
    /**
     * Holds the current relation label. The empty starting value matches no case in the switches,
     * so in that case no radio is checked or cleared.
     */
    private String relation = "";
    /**
     * Holds the label catalogue from requestPatientLabels. saveEditedInfo looks up the tag text
     * here, so while the list is empty labelInfo is sent as null.
     */
    private List<LYHPatientLabelItem> labelList = new ArrayList<>();
    private FrameLayout tagLayout;
    /**
     * Holds the last non-empty list received by onEventMainThread.
     */
    ArrayList<LYHPatientLabelItem> labelItems;

    /**
     * Looks up the views and registers this activity as the click listener for the gender, tag and
     * relation rows, which onClick then routes by id. It also appends the relation labels, so it
     * is meant to run once, from initView.
     */
    private void bindViews() {
        nameEdit = findViewById(R.id.et_name);
        genderText = findViewById(R.id.tv_gender);
        genderLayout = findViewById(R.id.fl_gender);
        genderLayout.setOnClickListener(this);
        ageEdit = findViewById(R.id.et_age);
        ageTipText = findViewById(R.id.tv_age_tip);
        phoneText = findViewById(R.id.tv_phone);
        identifyNumEdit = findViewById(R.id.et_identify_num);
        diseaseText = findViewById(R.id.tv_disease);
        tagLayout = findViewById(R.id.fl_tag);
        tagLayout.setOnClickListener(this);
        tagText = findViewById(R.id.tv_tag);


        portraitImage = findViewById(R.id.im_portrait);
        wechatNameText = findViewById(R.id.tv_wechat_name);
        contactNameEdit = findViewById(R.id.et_contact_name);
        relationText = findViewById(R.id.tv_relation_withsuffer);
        relationLayout = findViewById(R.id.fl_relation_withsuffer);
        relationLayout.setOnClickListener(this);
        contactPhoneEdit = findViewById(R.id.et_contactman_phone);
        followupText = findViewById(R.id.tv_msgs);

        rightArrowName = findViewById(R.id.iv_rightarr_name);
        rightArrowGender = findViewById(R.id.iv_rightarr_gender);
        rightArrowAge = findViewById(R.id.iv_rightarr_age);
        rightArrowIdentifyNum = findViewById(R.id.iv_rightarr_identify_num);
        rightArrowTag = findViewById(R.id.iv_rightarr_tag);
        rightArrowContactName = findViewById(R.id.iv_rightarr_contact_name);
        rightArrowRelation = findViewById(R.id.iv_rightarr_relation_withsuffer);
        rightArrowContactPhone = findViewById(R.id.iv_rightarr_contactman_phone);

        relationOptions.add("夫妻");
        relationOptions.add("父子(女)");
        relationOptions.add("母子(女)");
        relationOptions.add("祖孙");
        relationOptions.add("兄弟(妹)/姐弟(妹)");
        relationOptions.add("其他");
    }

    /**
     * Switches the form between modes. Read-only mode disables the inputs and the clickable rows,
     * so no dialog can open, hides every arrow and greys the age tip. phoneText is disabled too,
     * but it has no arrow and saveEditedInfo never reads it.
     */
    private void setEditable(boolean editability) {
        nameEdit.setEnabled(editability);
        rightArrowName.setVisibility(editability ? View.VISIBLE : View.GONE);
        genderLayout.setEnabled(editability);
        genderText.setEnabled(editability);
        rightArrowGender.setVisibility(editability ? View.VISIBLE : View.GONE);
        ageEdit.setEnabled(editability);
        rightArrowAge.setVisibility(editability ? View.VISIBLE : View.GONE);
        ageTipText.setTextColor(getResources().getColor(editability ? R.color.text_color_normal : R.color.text_color_gray));
        phoneText.setEnabled(editability);
        identifyNumEdit.setEnabled(editability);
        rightArrowIdentifyNum.setVisibility(editability ? View.VISIBLE : View.GONE);
        diseaseText.setEnabled(editability);
        tagLayout.setEnabled(editability);
        tagText.setEnabled(editability);
        rightArrowTag.setVisibility(editability ? View.VISIBLE : View.GONE);

        contactNameEdit.setEnabled(editability);
        rightArrowContactName.setVisibility(editability ? View.VISIBLE : View.GONE);
        relationLayout.setEnabled(editability);
        relationText.setEnabled(editability);
        rightArrowRelation.setVisibility(editability ? View.VISIBLE : View.GONE);
        contactPhoneEdit.setEnabled(editability);
        rightArrowContactPhone.setVisibility(editability ? View.VISIBLE : View.GONE);
    }

    /**
     * Posts the label request with the request head. Only transport result 0 together with ack 0
     * replaces labelList's contents; any other outcome keeps the previous list.
     */
    private void requestPatientLabels() {
        final LYHGetPatientLabelsRequest request = new LYHGetPatientLabelsRequest();
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int result, String json, JSONObject jsonObject) {
                if (result == 0) {
                    LYHGetPatientLabelsResponse response = JSON.parseObject(json, LYHGetPatientLabelsResponse.class);
                    if (response.responseStatus.ack == 0) {
                        // Clearing and refilling the existing list, rather than assigning a new
                        // one, keeps the same instance that saveEditedInfo searches.
                        labelList.clear();
                        labelList.addAll(response.items);
                    }
                }
            }
        });
    }

    /**
     * 检查输入的电话号码格式是否正确
     *
     * @return 1:输入字符合法;2:输入字符不为11位数;3:输入字符不为手机号码
     */
    private int checkPhoneNumber(String phoneNumber) {
        // The length check runs first, so the pattern only ever sees 11-character input. For
        // example, a 10-digit string returns 2 without any pattern match.
        if (phoneNumber.length() != 11) {
            return 2;
        } else {
            // Each alternative is a three-digit prefix followed by eight more digits, 11 in total.
            // For example, "13812345678" matches "138" through 13[0-9] and then eight digits, so
            // it returns 1, while "12012345678" matches no prefix and returns 3.
            Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])" +
                    "|(18[0-9])|(19[8|9]))\\d{8}$");
            Matcher m = p.matcher(phoneNumber);
            if (!m.matches()) {
                return 3;
            }
        }

        return 1;
    }

    /**
     * 性别dialog
     */
    private void showGenderDialog() {
        // Builds a new full-width, full-height bottom sheet on every call, with the decor padding
        // removed so the content reaches the edges.
        final Dialog dialog = new BottomSheetDialog(this);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //去掉外部背景边框
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_suffer_gender);
        dialog.show();

        // Preselects a radio from the current gender text. Empty or any other text leaves both
        // radios unchecked.
        String gender = genderText.getText().toString();
        final RadioButton maleRadio = dialog.findViewById(R.id.rb_male);
        final RadioButton femaleRadio = dialog.findViewById(R.id.rb_female);
        RelativeLayout maleLayout = dialog.findViewById(R.id.rl_male);
        RelativeLayout femaleLayout = dialog.findViewById(R.id.rl_female);

        if (TextUtils.equals(gender, "男")) {
            maleRadio.setChecked(true);
        } else if (TextUtils.equals(gender, "女")) {
            femaleRadio.setChecked(true);
        }

        maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Sets both radios explicitly so the one not chosen is cleared. The text changes
                // at once, and the sheet closes 500 ms later. The value reaches the server only
                // when saveEditedInfo reads genderText.
                maleRadio.setChecked(true);
                femaleRadio.setChecked(false);
                genderText.setText("男");
                genderText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Mirrors the male handler with the roles swapped.
                maleRadio.setChecked(false);
                femaleRadio.setChecked(true);
                genderText.setText("女");
                genderText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 弹出联系人关系选择框
     */
    private void showRelationDialog() {
        // Unlike the gender sheet, this dialog is kept in relationDialog, and its radio views are
        // reached through the ButterKnife fields rather than local lookups.
        relationDialog = new BottomSheetDialog(this);
        Window window = relationDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //去掉外部背景边框
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        relationDialog.setContentView(R.layout.dialog_suffer_relation);
        relationDialog.show();
        // The bind must come after setContentView. Before it, the radio fields are null or still
        // point at the previous dialog's views, and the @OnClick handler onViewClicked is attached
        // here as well.
        ButterKnife.bind(this, relationDialog);

        // Opens the sheet with the radio for the current relation already checked. For example,
        // "祖孙" loaded by initData checks rbGrandChild.
        checkRelationRadio();
    }

    /**
     * 清空状态
     */
    private void clearRelationChecks() {
        // Unchecks only the radio for the relation that was chosen before, so it has to run while
        // relation still holds the old value. An empty or unknown value unchecks nothing.
        switch (relation) {
            case "夫妻":
                rbMarried.setChecked(false);
                break;
            case "父子(女)":
                rbDadyChild.setChecked(false);
                break;
            case "母子(女)":
                rbMotherChild.setChecked(false);
                break;
            case "祖孙":
                rbGrandChild.setChecked(false);
                break;
            case "兄弟(妹)/姐弟(妹)":
                rbBrothersSisters.setChecked(false);
                break;
            case "其他":
                rbRlOther.setChecked(false);
                break;
        }
    }

    /**
     * 选中状态
     */
    private void checkRelationRadio() {
        switch (relation) {
            case "夫妻":
                rbMarried.setChecked(true);
                break;
            case "父子(女)":
                rbDadyChild.setChecked(true);
                break;
            case "母子(女)":
                rbMotherChild.setChecked(true);
                break;
            case "祖孙":
                rbGrandChild.setChecked(true);
                break;
            case "兄弟(妹)/姐弟(妹)":
                rbBrothersSisters.setChecked(true);
                break;
            case "其他":
                rbRlOther.setChecked(true);
                break;
        }
    }

    /**
     * Does nothing until a fetch has filled basicInfo. Fields are copied into basicInfo and
     * contactInfo in order, and the first invalid ID card or contact phone stops the save with a
     * toast. Changes copied before that point stay in memory, and the button still reads the save
     * label, so the user can correct the field and press it again.
     */
    private void saveEditedInfo() {
        if (basicInfo == null) {
            return;
        }
        LYHEditPatientCaseRequest request = new LYHEditPatientCaseRequest();
        request.actionType = 3;

        basicInfo.name = nameEdit.getText().toString();
        // "男" is saved as 1 and "女" as 2. Any other text, including empty, keeps the previous gender.
        String genderValue = genderText.getText().toString();
        if (TextUtils.equals(genderValue, "男")) {
            basicInfo.gender = 1;
        } else if (TextUtils.equals(genderValue, "女")) {
            basicInfo.gender = 2;
        }
        // An empty age box keeps the previously loaded age.
        if (!StringUtils.isEmpty(ageEdit.getText().toString())) {
            basicInfo.age = Integer.parseInt(ageEdit.getText().toString());
        }

        // The ID card is optional: an empty box keeps the previous value, and a value checkIdCard
        // rejects stops the whole save.
        if (!StringUtils.isEmpty(identifyNumEdit.getText().toString())) {
            if (checkIdCard(identifyNumEdit.getText().toString()) != 0) {
                ToastUtils2.show(this, "身份证号码填写有误!");
                return;
            } else {
                basicInfo.IDCard = identifyNumEdit.getText().toString();
            }
        }

        request.patientInfo = basicInfo;
        // Picks the first catalogue entry whose label equals the tag text exactly. If there is no
        // match, for example an empty tag or a catalogue not yet loaded, labelInfo is null.
        LYHPatientLabelItem labelItem = null;
        for (int i = 0; i < labelList.size(); i++) {
            if (TextUtils.equals(labelList.get(i).label, tagText.getText().toString())) {
                labelItem = labelList.get(i);
                break;
            }
        }
        request.labelInfo = labelItem;
        // The contact name is overwritten even when the box is empty, unlike age, ID card and
        // phone, which keep their old values when empty.
        contactInfo.contactName = contactNameEdit.getText().toString();
        // An empty phone box keeps the previous contactTel. Otherwise code 2 shows the length
        // message and code 3 the format message, both stopping the save, and only code 1 stores
        // the number.
        if (!TextUtils.isEmpty(contactPhoneEdit.getText().toString())) {
            if (checkPhoneNumber(contactPhoneEdit.getText().toString()) == 2) {
                ToastUtils2.show(this, "患者联系人的手机号不为11位数!");
                return;
            } else if (checkPhoneNumber(contactPhoneEdit.getText().toString()) == 3) {
                ToastUtils2.show(this, "患者联系人的手机号不正确!");
                return;
            } else
                contactInfo.contactTel = contactPhoneEdit.getText().toString();
        }
        // The relation text is copied only when non-empty, so a contact without a relation keeps
        // whatever relationName was loaded.
        if (!StringUtils.isEmpty(relationText.getText().toString())) {
            contactInfo.relationName = relationText.getText().toString();
        }
        request.contactInfo = contactInfo;

        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int result, String json, JSONObject jsonObject) {
                // Only the transport result is checked here; the response body is not parsed. On
                // success the screen returns to read-only mode. On any other result it stays in
                // edit mode with no message.
                if (result == 0) {
                    actionView.setText("编辑");
                    titleView.setText("详细资料");
                    setEditable(false);
                    ToastUtils2.show(NewPatientInfoActivity.this, "保存成功!");
                }
            }
        });
    }

    /**
     * 验证身份证
     *
     * @return 0:合法;1:不合法
     */
    private int checkIdCard(String IDNum) {
        // Accepts two layouts. The 18-character one is a six-digit area code starting 1-9, a year
        // of 18xx, 19xx, 2xxx or 3xxx, month 01-12, a day, three digits and a final digit or X.
        // The 15-character one is six digits, a two-digit year, month, day, two digits and a final
        // character. Because matches() tests the whole input, the second alternative needs no
        // anchors.
        int result = 0;
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx])" +
                "|([1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx])";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(IDNum);
        if (!matcher.matches()) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * 获取该患者信息
     * request
     */
    public void getPatientInfoRequest(int patientId) {
        // On transport result 0 and ack 0, posts basicInfo to the default EventBus, stores the
        // four objects and fills the views through initData. On any other outcome basicInfo stays
        // null, so saveEditedInfo has nothing to send.
        LYHGetPatientInfoRequest request = new LYHGetPatientInfoRequest();
        request.patientID = patientId;
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int result, String json, JSONObject jsonObject) {
                if (result == 0) {
                    LYHGetPatientInfoResponse response = JSON.parseObject(json, LYHGetPatientInfoResponse.class);
                    if (response.responseStatus.ack == 0) {
                        EventBus.getDefault().post(response.basicInfo);
                        basicInfo = response.basicInfo;
                        contactInfo = response.contactInfo;
                        accountInfo = response.accountInfo;
                        remarkInfo = response.remarkInfo;
                        initData(response);
                    }
                }
            }
        });
    }


    /**
     * Assigns the four objects again so it also works when called with a response directly. It
     * locks the form first and then fills it. Gender 2 shows "女", 1 shows "男", and any other value
     * shows blank.
     */
    public void initData(LYHGetPatientInfoResponse response) {
        basicInfo = response.basicInfo;
        contactInfo = response.contactInfo;
        accountInfo = response.accountInfo;
        remarkInfo = response.remarkInfo;
        setEditable(false);

        nameEdit.setText(StringUtils.isEmpty(response.basicInfo.name) ? "" : response.basicInfo.name);
        if (basicInfo.gender == 2) {
            genderText.setText("女");
        } else {
            if (response.basicInfo.gender == 1) {
                genderText.setText("男");
            } else {
                genderText.setText("");
            }
        }
        // Age 0 displays as blank, and 45 displays as "45". Because an empty box later keeps the
        // stored age, saving without typing an age sends 0 back unchanged.
        ageEdit.setText(response.basicInfo.age == 0 ? "" : response.basicInfo.age + "");
        phoneText.setText(StringUtils.isEmpty(basicInfo.tel) ? "" : basicInfo.tel);
        identifyNumEdit.setText(StringUtils.isEmpty(basicInfo.IDCard) ? "" : basicInfo.IDCard);
        diseaseText.setText(StringUtils.isEmpty(response.basicInfo.disease) ? "" : response.basicInfo.disease);

        // Shows only the first label. A null or empty list leaves tagText untouched.
        if (remarkInfo.lables != null && remarkInfo.lables.size() > 0) {
            tagText.setText(StringUtils.isEmpty(remarkInfo.lables.get(0)) ? "" : remarkInfo.lables.get(0));
        }

        GlideImageUtils.loadRoundPicWithErrRes(this, basicInfo.headPortraitUrl, portraitImage, R.drawable.suffericon_placeholder);

        wechatNameText.setText("" + (response.accountInfo.nickname == null ? "" : accountInfo.nickname));
        // Contact name, relation and phone are read from contactInfo here, where saveEditedInfo
        // writes them.
        contactNameEdit.setText(StringUtils.isEmpty(contactInfo.contactName) ? "" : contactInfo.contactName);
        // The loaded relation also goes into the relation field, so the relation sheet opens with
        // its radio checked. An empty relationName keeps whatever relation already held.
        if (!StringUtils.isEmpty(contactInfo.relationName))
        {
            relation = contactInfo.relationName;
            relationText.setText(relation);
        }

        contactPhoneEdit.setText(StringUtils.isEmpty(contactInfo.contactTel) ? "" : contactInfo.contactTel);
        followupText.setText(StringUtils.isEmpty(basicInfo.followupRemark) ? "" : basicInfo.followupRemark);
        // Refreshes the label catalogue after every fill, so saveEditedInfo can map the shown tag
        // text to a catalogue item.
        requestPatientLabels();
    }

    /**
     * Sets the layout and binds the views before any fetch can start, because the fetch callbacks
     * write into those views. Without a "patientId" extra nothing is fetched, and the form keeps
     * its layout state, since setEditable is not called.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_new_patient_info);
        bindViews();

        Intent intent = getIntent();
        if (intent.hasExtra("patientId")) {
            patientId = Integer.parseInt(intent.getStringExtra("patientId"));
            getPatientInfoRequest(patientId);
        }
    }

    /**
     * Routes the three rows registered in bindViews. setEditable disables them outside edit mode.
     * The tag row opens SufferChooseTagsActivity, passing the current tag text only when it is
     * non-empty, and the chosen labels come back through onEventMainThread.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_gender:
                showGenderDialog();
                break;
            case R.id.fl_relation_withsuffer:
                showRelationDialog();
                break;
            case R.id.fl_tag:
                Intent intent = new Intent(this, SufferChooseTagsActivity.class);
                if (!StringUtils.isEmpty(tagText.getText().toString()))
                    intent.putExtra(AppConstants.SUFFER_SELECT_TAG, "" + tagText.getText().toString());
                startActivity(intent);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("详细资料");
        actionView.setText("编辑");
        // Switches mode by the button's own text. "编辑" enters edit mode and relabels the button
        // "保存". Any other text calls saveEditedInfo, whose callback changes the label back only on
        // success.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (TextUtils.equals("编辑", actionView.getText().toString())) {
                    actionView.setText("保存");
                    titleView.setText("编辑资料");
                    setEditable(true);
                } else {
                    saveEditedInfo();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Follows EventBus's onEventMainThread naming, so a posted ArrayList of label items is handled
     * on the main thread. A null or empty list clears the tag and shows the hint. Otherwise the
     * first item's label is shown, and saveEditedInfo later matches that text against labelList.
     */
    public void onEventMainThread(ArrayList<LYHPatientLabelItem> items) {
        if (items == null || items.size() <= 0) {
            tagText.setText("");// 标签
            tagText.setHint("请选择");
        } else {
            labelItems = items;
            tagText.setText(items.get(0).label);// 标签
        }
    }

    /**
     * Bound by ButterKnife to the rows of the relation sheet. clearRelationChecks has to run
     * before relation is reassigned, because it uses the old value to find which radio to uncheck.
     * Each case then sets the text, the radio and relation together.
     */
    @OnClick({R.id.rl_married, R.id.rl_brothers_sisters, R.id.rl_dady_child, R.id.rl_grand_child, R.id.rl_other, R.id.rl_mother_child,})
    public void onViewClicked(View view) {
        clearRelationChecks();
        switch (view.getId()) {
            case R.id.rl_married:
                relationText.setText("夫妻");
                rbMarried.setChecked(true);
                relation = "夫妻";
                break;
            case R.id.rl_dady_child:
                relationText.setText("父子(女)");
                rbDadyChild.setChecked(true);
                relation = "父子(女)";
                break;
            case R.id.rl_mother_child:
                relationText.setText("母子(女)");
                rbMotherChild.setChecked(true);
                relation = "母子(女)";
                break;
            case R.id.rl_grand_child:
                relationText.setText("祖孙");
                rbGrandChild.setChecked(true);
                relation = "祖孙";
                break;
            case R.id.rl_brothers_sisters:
                relationText.setText("兄弟(妹)/姐弟(妹)");
                rbBrothersSisters.setChecked(true);
                relation = "兄弟(妹)/姐弟(妹)";
                break;
            case R.id.rl_other:
                relationText.setText("其他");
                rbRlOther.setChecked(true);
                relation = "其他";
                break;
        }
        // Closes the dialog stored in relationDialog 500 ms after the choice, leaving the new
        // check on screen until then.
        relationText.postDelayed(new Runnable() {
            @Override
            public void run() {
                relationDialog.dismiss();
            }
        }, 500);
    }
}
