/*
 * Shows a series-detail screen whose SuperRecyclerView lists items vertically under the action-bar
 * title 系列详情. initView must run before use because it sets the layout and the LinearLayoutManager.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class OpenCourseSeriesDetailActivity extends SimpleBaseActivity {
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_open_course_series_detail);
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_open_course_series_detail);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("系列详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and page start use the same name, so the analytics agent pairs each pause with
        // the preceding resume.
        MobclickAgent.onPageEnd("OpenCourseSeriesDetailActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenCourseSeriesDetailActivity");
    }
}
