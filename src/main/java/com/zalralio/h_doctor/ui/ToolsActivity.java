/*
 * Shows the tools menu, made of six badge-capable tiles. Each tile records an analytics event
 * through FunctionUtil.setBuriedData and then opens its tool screen. initView sets the layout and
 * wires the tiles, and the TNM and chemotherapy tiles are made visible only when the matching
 * AppConfig flag is on. onResume and onPause bracket the page for Umeng page statistics.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * **工具界面**
 *
 */
public class ToolsActivity extends SimpleBaseActivity implements View.OnClickListener {
    private BGABadgeLinearLayout chemotherapyLayout;
    private BGABadgeLinearLayout tmnLayout;
    private BGABadgeLinearLayout conferenceLayout;
    private BGABadgeLinearLayout calculatorLayout;
    private BGABadgeLinearLayout medicineLayout;
    private BGABadgeLinearLayout clinicalTrialLayout;
    /**
     * Assigned from tv_title in initViews, and given its text in onCreate.
     */
    private TextView titleText;
    private TextView actionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleText is assigned in initViews, which is reached from initView. That must run within
        // super.onCreate, or this line throws a NullPointerException.
        titleText.setText("工具");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_tools);
        initViews();

    }

    /**
     * All six tiles share the activity as their click listener, and onClick tells them apart by
     * view id.
     */
    private void initViews() {
        chemotherapyLayout = (BGABadgeLinearLayout) findViewById(R.id.ll_chemotherapy);
        tmnLayout = (BGABadgeLinearLayout) findViewById(R.id.ll_tmn);
        conferenceLayout = (BGABadgeLinearLayout) findViewById(R.id.ll_conference);
        calculatorLayout = (BGABadgeLinearLayout) findViewById(R.id.ll_calculator);
        clinicalTrialLayout = (BGABadgeLinearLayout) findViewById(R.id.ll_clinical_trial);
        medicineLayout = (BGABadgeLinearLayout) findViewById(R.id.ll_medicine);
        medicineLayout.setOnClickListener(this);
        chemotherapyLayout.setOnClickListener(this);
        tmnLayout.setOnClickListener(this);
        conferenceLayout.setOnClickListener(this);
        calculatorLayout.setOnClickListener(this);
        clinicalTrialLayout.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.tv_title);
        actionText = (TextView) findViewById(R.id.tv_action);
        // Visibility is only ever set to VISIBLE here. When a flag is off, the tile keeps whatever
        // visibility the layout gives it.
        if(AppConfig.isTNMShow){
            tmnLayout.setVisibility(View.VISIBLE);
        }
        if(AppConfig.isChemoShow){
            chemotherapyLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so Umeng can pair them into one visit.
        MobclickAgent.onPageStart("ToolsActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ToolsActivity");
    }

    @Override
    public void onClick(View v) {
        // Each case logs the same code twice, plus a Chinese label naming the tile, before
        // starting its screen. The codes are: chemotherapy 1, TNM 2, conference 3, calculator 4,
        // clinical trial 5, medicine 6. Other ids are ignored.
        switch (v.getId()) {
            case R.id.ll_chemotherapy:
                FunctionUtil.setBuriedData(this, 1, 1, "工具页面点击化疗手册", 1, "ToolsActivity");
                startActivity(new Intent(this, ChemotherapyManualActivity.class));
                break;
            case R.id.ll_tmn:
                FunctionUtil.setBuriedData(this, 1, 2, "工具页面点击TNM分期", 2, "ToolsActivity");
                startActivity(new Intent(this, TNMActivity.class));
                break;
            case R.id.ll_medicine:
                FunctionUtil.setBuriedData(this, 1, 6, "工具页面点击药品说明书", 6, "ToolsActivity");
                startActivity(new Intent(this, MedicinalInstructionActivity.class));
                break;
            case R.id.ll_calculator:
                FunctionUtil.setBuriedData(this, 1, 4, "工具页面点击体表面积计算器", 4, "ToolsActivity");
                startActivity(new Intent(this, SACalculatorActivity.class));
                break;
            case R.id.ll_clinical_trial:
                FunctionUtil.setBuriedData(this, 1, 5, "工具页面点击临床志愿者招募", 5, "ToolsActivity");
                startActivity(new Intent(this, ClinicalTrialVolunteersActivity.class));
                break;
            case R.id.ll_conference:
                FunctionUtil.setBuriedData(this, 1, 3, "工具页面点击学术会议", 3, "ToolsActivity");
                startActivity(new Intent(this, AcademicMeetingActivity.class));
                break;
            default:
                break;
        }
    }

}
