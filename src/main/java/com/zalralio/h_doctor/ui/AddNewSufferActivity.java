/*
 * Collects a patient name and mobile number and submits them to the server as a new-patient
 * request. Tapping save checks the phone first, then the name, and only when both pass sends the
 * request and hides the keyboard. On a successful reply the screen shows a toast, closes itself
 * and posts a list event over EventBus to any subscribers.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.models.LYHAddNewPatientRequest;
import com.zalralio.h_doctor.models.LYHAddNewPatientResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import org.json.JSONObject;

public class AddNewSufferActivity extends SimpleBaseActivity {

    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView titleView2;
    private TextView saveButton;

    /**
     * Builds the request from the current field text plus the shared request head and posts it
     * asynchronously, so the click handler must validate the fields before calling this.
     */
    public void getSearchRequest() {
        LYHAddNewPatientRequest request=new LYHAddNewPatientRequest();
        request.head= AppNavigator.getRequestHead(this);
        request.name=nameEdit.getText().toString();
        request.mobileNum=phoneEdit.getText().toString();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String responseBody, JSONObject result) {
                // A non-zero transport code or a non-zero ack falls through with no toast, and the
                // screen stays open.
                if (0 == code) {
                    LYHAddNewPatientResponse  response=JSON.parseObject(responseBody , LYHAddNewPatientResponse.class);
                    if(response.responseStatus.ack==0){
                        LYHDialog.showBottomToast("添加成功");
                        finish();
                        // The event is posted right after finish(), so subscribers still hear of
                        // the new patient while this screen closes.
                        SufferListEvent sufferListEvent=new SufferListEvent();
                        EventBus.getDefault().post(sufferListEvent);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("添加新患者");
    }

    @Override
    public void initView() {
        super.initView();
        // The layout is set here, so the findViewById lookups below depend on this order.
        setContentView(R.layout.activity_add_new_suffer);
        saveButton = (TextView) findViewById(R.id.tv_action);
        saveButton.setText("保存");
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        titleView2 = (TextView) findViewById(R.id.tv_title);
        titleView2.setText("添加新患者");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
               // With both fields invalid, only the phone message shows, because the phone is
               // checked first.
               if(!AppNavigator.isMobileNO(phoneEdit.getText().toString())){
                   LYHDialog.showBottomToast("请输入正确手机号");
                   // Every exit path records the click for analytics, whether or not validation
                   // passes.
                   SensorsDataAutoTrackHelper.trackViewOnClick(view);
                   return;
               }
                if(StringUtils.isEmpty(nameEdit.getText().toString())){
                    LYHDialog.showBottomToast("请输入姓名");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                getSearchRequest();
                AppNavigator.showOrHideKeyboard(phoneEdit, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the base behaviour.
        super.onStop();
    }
}
