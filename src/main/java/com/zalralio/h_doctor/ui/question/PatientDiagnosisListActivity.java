/*
 * Builds a questionnaire-setup screen with a title and a save action label. It has a
 * SuperRecyclerView in a vertical LinearLayoutManager and a DoctorPaperAdapter over dataList when
 * that list exists. Click and menu events go to the base activity first and then to Sensors Data
 * tracking. The lifecycle overrides only delegate.
 */
package com.zalralio.h_doctor.ui.question;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalralio.h_doctor.adapter.DoctorPaperAdapter;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import java.util.ArrayList;

public class PatientDiagnosisListActivity extends SimpleBaseActivity {

    private SuperRecyclerView paperList;
    private DoctorPaperAdapter paperAdapter;
    /**
     * Raw list handed to the adapter. initView attaches an adapter only when this list is
     * non-null; otherwise the list view is left without one.
     */
    private ArrayList dataList;

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_patient_diagnosis_list);

        paperList = (SuperRecyclerView) findViewById(R.id.rv_papers);

        paperList.setLayoutManager(new LinearLayoutManager(this));

        if(dataList != null) {

            paperAdapter = new DoctorPaperAdapter(this, dataList);
            paperList.setAdapter(paperAdapter);

        }


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // titleView and actionView are inherited and are written only once super.onCreate has
        // returned.
        super.onCreate(savedInstanceState);
        titleView.setText("设置问卷");
        actionView.setText("保存");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base result is captured before tracking, so analytics never changes the return
        // value.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
