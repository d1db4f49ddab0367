/*
 * Lets a user pick interest diseases after registration and save them. Each resume requests the
 * disease list and shows it as chips in a RecyclerView using ChipsLayoutManager. Saving posts the
 * adapter's list as diseaseIds and, on success, routes onward according to the extras read in
 * onCreate. The save button stays disabled while its request is pending and is re-enabled on any
 * failure.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.adapter.InterestDiseaseAdapter;
import com.zalralio.h_doctor.bean.RefreshUserChannel;
import com.zalralio.h_doctor.bean.RegisterVerifySucEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.models.LYHGetInterestDiseasesRequest;
import com.zalralio.h_doctor.models.LYHGetInterestDiseasesResponse;
import com.zalralio.h_doctor.models.LYHGetStartupAdvertiseResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSetInterestDiseasesRequest;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.RegisterActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.splash.IntroActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 注册后兴趣爱好页面
 */

public class IntroSubscribeActivity extends SimpleBaseActivity  {
    private RecyclerView diseaseRecycler;
    private LYHGetInterestDiseasesResponse interestResponse;
    private TextView saveButton;
    InterestDiseaseAdapter diseaseAdapter;
    public static final String TAG = "IntroSubscribeActivity";
    private String fromPage;
    private String userInfo;
    private int loginPageType;
    public static List<Integer> interestIds = new ArrayList<>();
    public static List<Integer> savedIds = new ArrayList<>();
    public static List<Integer> pendingIds = new ArrayList<>();

    /**
     * Every row is left-aligned whatever its index.
     */
    private static int resolveGravity(int rowNum) {
        return Gravity.LEFT;
    }

    /**
     * Each extra is read only when present, so the fields keep null or 0 otherwise; loginPageType
     * 0 leads to the event-posting branch in navigateAfterSave.
     */
    @Override
        public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        BuryUtils.aliBury(AnalyticsEvents.registerFinishSetFocusShow);
            if(getIntent().hasExtra("from")){
                fromPage = getIntent().getStringExtra("from");
            }

            if(getIntent().hasExtra("user")){
                userInfo = getIntent().getStringExtra("user");
            }
            if(getIntent().hasExtra("loginin_pagetype")){
                loginPageType = getIntent().getIntExtra("loginin_pagetype",0);
            }
    }

        @Override
    public void initView() {

        super.initView();
        setContentView(R.layout.activity_intro_subscribe);
        findViewById(R.id.im_back).setOnClickListener(view -> onBackClick2(view));
        diseaseRecycler = findViewById(R.id.rv_types);
        saveButton=findViewById(R.id.tv_save);
        saveButton.setOnClickListener(view -> onSaveClick(view));
        // Chips flow horizontally with at most five per row, rows fill the available space, and
        // each row gets the gravity from resolveGravity.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(5)
                .setGravityResolver(index -> resolveGravity(index))
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
                .withLastRow(true)
                .build();
        diseaseRecycler.setLayoutManager(chipsLayoutManager);

    }
        /**
         * On status 0 it parses requestJson, not the failureMsg string, with GsonParser. An
         * adapter is made only for a non-empty list, so an empty or failed load leaves
         * diseaseAdapter null and saving then shows the prompt. A non-zero status shows a toast; a
         * non-zero ack changes nothing.
         */
        private void handleInterestDiseases(int statusCode, String failureMsg, JSONObject requestJson) {
            if (statusCode == 0) {
                GsonParser<LYHGetInterestDiseasesResponse> parser = new GsonParser<>(LYHGetInterestDiseasesResponse.class);
                LYHGetInterestDiseasesResponse res = parser.parse(requestJson.toString());
                if (res != null) {
                    if (res.responseStatus.ack.intValue() == 0) {
                        interestResponse = res;
                        if (interestResponse.interestDiseases!=null&&interestResponse.interestDiseases.size()!=0){
                            // Each resume that loads a non-empty list installs a fresh adapter
                            // built from that list.
                            diseaseAdapter=new InterestDiseaseAdapter(interestResponse.interestDiseases);
                            diseaseRecycler.setAdapter(diseaseAdapter);
                        }
                    }
                }
            }else {
                ToastUtils.showShort("网络错误");
            }
        }

        private void onBackClick2(View view) {
            finish();
        }
        private void onSaveClick(View view) {
            saveInterestDiseases();
        }

        private void loadInterestDiseases(){
            requestInterestDiseases();
        }
        private void requestInterestDiseases() {
            LYHRequest request = new LYHGetInterestDiseasesRequest();
            request.head = AppNavigator.getHead();
            HttpsRequestUtils.postJson(request, (statusCode, failureMsg, requestJson) -> handleInterestDiseases(statusCode, failureMsg, requestJson));
        }

        /**
         * On status 0 the body is parsed from the failureMsg string, and only the common
         * responseStatus.ack is read. Each level is null-checked, so a missing field counts as a
         * failure. Every failure re-enables the save button so the user can retry.
         */
        private void handleSaveResponse(int statusCode, String failureMsg, JSONObject requestJson) {
            LYHResponse response;
            if (statusCode == 0) {
                response= JSON.parseObject(failureMsg,LYHGetStartupAdvertiseResponse.class);
                if (response != null && response.responseStatus != null && response.responseStatus.ack != null && response.responseStatus.ack.intValue() == 0) {
                    navigateAfterSave();
                } else {
                    saveButton.setEnabled(true);
                    ToastUtils.showShort("保存失败，请稍后再试");
                }
            }else {
                saveButton.setEnabled(true);
                ToastUtils.showShort("网络错误");
            }
        }

        /**
         * Both guards show the same prompt: no adapter at all (the list never loaded or was empty)
         * and an adapter whose list is null or empty.
         */
        private void saveInterestDiseases() {
            if(diseaseAdapter==null){
                ToastUtils.showShort("请至少选择一个感兴趣的瘤种");
                return;
            }
            if(diseaseAdapter.getList()!=null&&diseaseAdapter.getList().size()>0){
                // Disabled before posting so a second tap cannot send a duplicate request; it is
                // re-enabled only on failure.
                saveButton.setEnabled(false);
                LYHSetInterestDiseasesRequest request = new LYHSetInterestDiseasesRequest();
                request.head = AppNavigator.getHead();
                // Whatever the adapter's getList returns is sent as the disease ids.
                request.diseaseIds = diseaseAdapter.getList();
                HttpsRequestUtils.postJson(request, (statusCode, failureMsg, requestJson) -> handleSaveResponse(statusCode, failureMsg, requestJson));

            }else {
                ToastUtils.showShort("请至少选择一个感兴趣的瘤种");
            }


        }

        /**
         * There are three routes. "guide" opens NewUserTaskActivity and leaves this screen open.
         * loginPageType 1 opens NaviActivity with forwarded flags. Any other value posts three
         * EventBus events and may open web page 114. The last two routes then close IntroActivity,
         * RegisterActivity and this activity.
         */
        private void navigateAfterSave(){
            if(!StringUtils.isEmpty(fromPage) && "guide".equals(fromPage)){
                startActivity(new Intent(this, NewUserTaskActivity.class).putExtra("from","register"));
            }else{
                if(loginPageType==1) {
                    Intent intent = new Intent(this, NaviActivity.class);
                    // A non-empty user extra marks the launch with from=normalDoc.
                    if(!StringUtils.isEmpty(userInfo)){
                        intent.putExtra("from","normalDoc");
                    }

                    // The flag is forwarded only when the launching intent carried it.
                    if(getIntent().hasExtra("isFrom35Under35")) {
                        intent.putExtra("isFrom35Under35", getIntent().getBooleanExtra("isFrom35Under35",false));
                    }
                    // 是否从 IntroSubscribeActivity 跳转过来
                    intent.putExtra("IntroSubscribeActivity",true);
                    startActivity(intent);
                    BuryUtils.aliBury(AnalyticsEvents.registerFinishSetFocusFinish);
                }else {
                    EventBus.getDefault().post(new RefreshUserChannel());
                    EventBus.getDefault().post(new RegisterVerifySucEvent());
                    EventBus.getDefault().post(new SilenceLoginEvent());
                    // The web page opens only when the extra is present and true.
                    if(getIntent().hasExtra("isFrom35Under35")) {
                        if(getIntent().getBooleanExtra("isFrom35Under35",false)) {
                            AppNavigator.jumpWebDestPage(this, 114, null);
                        }
                    }
                }
                ActivityUtils.finishActivity(IntroActivity.class);
                ActivityUtils.finishActivity(RegisterActivity.class);
                finish();
            }

        }

        /**
         * The update broadcast goes out every time this screen is destroyed, whether or not saving
         * succeeded.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            sendBroadcast(new Intent("app.milazo.net.update"));
        }

        /**
         * Loading in onResume refetches the list on every return to the screen, not just on first
         * display.
         */
        @Override
        public void onResume() {
            super.onResume();
            loadInterestDiseases();
        }
}
