/*
 * Shows one patient's details. initView reads the patient passed under "sufferInfo", keeps its id
 * and posts a JSON request for the full record. The callback stores the reply; when its ack is 0
 * it also fills the labels through showPatientInfo and posts the basic info on EventBus. The
 * modify button hands the last stored reply to the edit screen. A SufferInfoEvent re-runs the same
 * request with the saved id, so the page refreshes after edits. The intent extras "type",
 * "isOthers" and "sufferInfo" decide what is shown and whether anything is loaded.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SufferInfoEvent;
import com.zalralio.h_doctor.models.LYHGetPatientInfoRequest;
import com.zalralio.h_doctor.models.LYHGetPatientInfoResponse;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 患者信息详情界面
 * 
 */
public class PatientInfoDetailActivity extends SimpleBaseActivity implements View.OnClickListener {
    /**
     * Patient object passed in by the caller; only its patientId is read, to fetch the full record
     * from the server.
     */
    private LYHPatientBasicInfo basicInfo;  //显示的患者基本信息
    /**
     * Saved here so that onEventMainThread can reload the same patient later.
     */
    private int patientId;  //展示的患者的id
    private Intent intent;
    /**
     * Latest parsed reply, set on every HTTP response even when ack is nonzero; it is what the
     * modify button forwards, and it stays null until the first reply arrives.
     */
    private LYHGetPatientInfoResponse patientInfoResponse;

    private TextView nameText;  //显示的姓名
    private TextView genderText;  //显示的性别
    private TextView ageText;  //显示的年龄
    private TextView diseaseText;  //显示的病种
    private LinearLayout contactInfoLayout;  //显示的更多内容
    private TextView birthdayText;  //显示的出生日期
    private ImageView foldIcon;  //折叠内容
    private TextView hospitalNumText;  //显示的住院号
    private TextView addressText;  //显示的地址
    private TextView mobileText;  //显示的手机号
    private TextView friendNameText;  //显示的联系人姓名
    private TextView friendPhoneText;  //显示的联系人手机号
    private TextView relationText;  //显示的关系
    private TextView friendAddressText;  //显示的地址
    private TextView remarkText;  //显示的备注
    private Button modifyButton;  //修改信息的按钮
    private TextView titleText;  //标题
    private TextView actionText;  //功能
    private FrameLayout editInfoLayout;  //编辑信息的布局

    /**
     * 查找控件
     */
    private void bindViews(){
        //显示的姓名
        nameText = (TextView)findViewById(R.id.tv_name);
        //显示的性别
        genderText = (TextView)findViewById(R.id.tv_gendar);
        //显示的年龄
        ageText = (TextView)findViewById(R.id.tv_age);
        //显示的病种
        diseaseText = (TextView)findViewById(R.id.tv_disease_type);
        //显示的更多内容
        contactInfoLayout = (LinearLayout)findViewById(R.id.ll_contact_info);
        //显示的出生年月
        birthdayText = (TextView)findViewById(R.id.tv_birthday);
        //折叠内容
        foldIcon = (ImageView)findViewById(R.id.im_fold);
        //显示的住院号
        hospitalNumText = (TextView)findViewById(R.id.tv_hosipital_num);
        //显示的地址
        addressText = (TextView)findViewById(R.id.tv_address);
        //显示的手机号
        mobileText = (TextView)findViewById(R.id.tv_mobile);
        //显示的部分联系人姓名
        friendNameText = (TextView)findViewById(R.id.tv_friend_name);
        //显示的部分联系人手机号
        friendPhoneText = (TextView)findViewById(R.id.tv_friend_phone);
        //显示的部分与患者的关系
        relationText = (TextView)findViewById(R.id.tv_relation_type);
        //显示的部分联系人地址
        friendAddressText = (TextView)findViewById(R.id.tv_friend_address);
        //显示的备注
        remarkText = (TextView)findViewById(R.id.tv_note);
        //修改信息的按钮
        modifyButton = (Button)findViewById(R.id.btn_modify);
        //添加点击事件监听
        modifyButton.setOnClickListener(this);

        //title
        editInfoLayout = (FrameLayout)findViewById(R.id.fl_edit_info);
        titleText = (TextView)findViewById(R.id.tv_title);  //标题
        actionText = (TextView)findViewById(R.id.tv_action);  //右侧功能
        actionText.setOnClickListener(this);
        // A "type" extra of 1 hides the edit area; a missing extra or any other value keeps it
        // visible.
        int type = getIntent().getIntExtra("type",0);
        if(type == 1){
            editInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重新设置标题
        getSupportActionBar().setTitle("患者信息");
        // titleText is only assigned in bindViews, which runs from initView, so this line needs
        // initView to have run inside super.onCreate.
        titleText.setText("患者信息");
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before bindViews, because its findViewById calls look up views in
        // this layout.
        setContentView(R.layout.activity_suffer_info);
        bindViews();

        intent = getIntent();
        // Without a "sufferInfo" extra no request is sent, and every label keeps its layout text.
        if(intent.hasExtra("sufferInfo")){
            // Only the presence of "isOthers" matters, not its value; when present it hides the
            // modify button.
            if(intent.hasExtra("isOthers")){
                modifyButton.setVisibility(View.GONE);
            }
            basicInfo = (LYHPatientBasicInfo)intent.getSerializableExtra("sufferInfo");
            patientId = basicInfo.patientId;
            getPatientInfoRequest(patientId);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing starts here and ends in onPause under the same name, so each visible
        // span is counted once.
        MobclickAgent.onPageStart("PatientInfoDetailActivity");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PatientInfoDetailActivity");
    }

    /**
     * 显示患者的信息
     * @param patientInfoResponse
     */
    private void showPatientInfo(LYHGetPatientInfoResponse patientInfoResponse){
        //患者姓名
        nameText.setText("姓名:     " + patientInfoResponse.basicInfo.name);
        //患者地址
        addressText.setText(StringUtils.isEmpty(patientInfoResponse.basicInfo.address) ? "" : patientInfoResponse.basicInfo.address);
        // Gender codes: 2 shows male, 1 shows female, and any other value, including 0, shows not
        // filled in.
        if(patientInfoResponse.basicInfo.gender == 2){
            genderText.setText("性别:    男");
        }else if(patientInfoResponse.basicInfo.gender == 1){
            genderText.setText("性别:    女");
        }else{
            genderText.setText("性别:    未填写");
        }

        //出生日期
        birthdayText.setText(DateUtils.getTime(patientInfoResponse.basicInfo.birthday * 1000, DateUtils.DATE_FORMAT));
        //年龄
        ageText.setText("年龄:    " + (patientInfoResponse.basicInfo.age == 0 ? "" :patientInfoResponse.basicInfo.age));


        // A value that StringUtils.isEmpty reports as empty is shown as blank text instead of the
        // raw value.
        mobileText.setText(StringUtils.isEmpty(patientInfoResponse.basicInfo.tel) ? "" : patientInfoResponse.basicInfo.tel);
        hospitalNumText.setText(StringUtils.isEmpty(patientInfoResponse.basicInfo.admissionNumber) ? "" : patientInfoResponse.basicInfo.admissionNumber);
        diseaseText.setText("病种:    " + (StringUtils.isEmpty(patientInfoResponse.basicInfo.disease) ? "" : patientInfoResponse.basicInfo.disease));
        // Contact fields come from contactInfo, not basicInfo; each keeps its label and leaves the
        // value blank when it is empty.
        friendNameText.setText("联系人姓名: " + (StringUtils.isEmpty(patientInfoResponse.contactInfo.contactName) ? "" : patientInfoResponse.contactInfo.contactName));
        friendPhoneText.setText("联系人手机: " + (StringUtils.isEmpty(patientInfoResponse.contactInfo.contactTel)? "" : patientInfoResponse.contactInfo.contactTel));
        relationText.setText("与患者关系: " + (StringUtils.isEmpty(patientInfoResponse.contactInfo.relationName)? "" : patientInfoResponse.contactInfo.relationName));
        friendAddressText.setText("联系人地址: " + (StringUtils.isEmpty(patientInfoResponse.contactInfo.contactAddress)? "" : patientInfoResponse.contactInfo.contactAddress));
        remarkText.setText("备注: " + (StringUtils.isEmpty(patientInfoResponse.basicInfo.remark)? "" : patientInfoResponse.basicInfo.remark));
    }

    @Override
    public void onClick(View v) {
        // Only the modify button has a case; actionText is also wired to this listener but matches
        // no case, so its clicks do nothing here.
        switch(v.getId()){
            case R.id.btn_modify:  //修改信息的按钮
                //传递显示的数据
                Intent toModify = new Intent(this, ModifySufferDetailsActivity.class);
                // Forwards the last stored reply, so the edit screen starts from whatever the most
                // recent request returned.
                toModify.putExtra("patientInfoResponse", patientInfoResponse);
                startActivity(toModify);
                //点击修改信息埋点
                FunctionUtil.setBuriedData(this,1, 5, "患者详情信息页点击编辑患者信息", 4, "PatientInfoDetailActivity");
                break;
        }
    }
    /*患者基本信息修改后更新数据*/
    public void onEventMainThread(SufferInfoEvent event){
        // Reloads with the id saved at start-up, so after an edit the labels are refreshed from
        // the server rather than from the event's contents.
        getPatientInfoRequest(patientId);
    }

    /**
     * 获取患者个人信息请求
     * @param patientID
     */
    public void getPatientInfoRequest(int patientID){
        // The request body is the patient id plus the header from FunctionUtil.getRequestHead,
        // serialized with fastjson and posted as JSON to AppConfig.requestUrl joined with the
        // request's own path.
        LYHGetPatientInfoRequest patientInfoRequest = new LYHGetPatientInfoRequest();
        patientInfoRequest.patientID = patientID;
        patientInfoRequest.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("getPatientInfoRequest", JSON.toJSONString(patientInfoRequest));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + patientInfoRequest.path)
                .content(JSON.toJSONString(patientInfoRequest))
                .build()
                .execute(new StringCallback() {
                    // A failed request does nothing, so the screen and the stored reply keep their
                    // previous state.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetPatientInfoResponse patientInfoResponse;
                        patientInfoResponse = JSON.parseObject(response, LYHGetPatientInfoResponse.class);
                        LogUtils.d("patientInfoResponse", JSON.toJSONString(patientInfoResponse));
                        // The local variable shadows the field, so the field is set through the
                        // outer-class reference; this happens before the ack check.
                        PatientInfoDetailActivity.this.patientInfoResponse = patientInfoResponse;
                        // An ack of 0 means success; only then are the labels filled and basicInfo
                        // posted on the default EventBus for other subscribers.
                        if(patientInfoResponse.responseStatus.ack == 0){
                            showPatientInfo(patientInfoResponse);
                            EventBus.getDefault().post(patientInfoResponse.basicInfo);
                        }
                    }
                });
    }

}
