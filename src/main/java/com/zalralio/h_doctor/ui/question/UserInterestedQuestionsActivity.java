/*
 * Sets up a screen with the same layout and list id as the doctor questions screen, giving
 * rv_questions a vertical LinearLayoutManager. Click and menu events go to the base activity and
 * then to Sensors Data. The lifecycle overrides only delegate.
 */
package com.zalralio.h_doctor.ui.question;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class UserInterestedQuestionsActivity extends SimpleBaseActivity {

    private SuperRecyclerView questionList;
    private LinearLayoutManager layoutManager;

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_doctor_questions);

        // The cast expects rv_questions to be a SuperRecyclerView; any other view type throws
        // ClassCastException.
        questionList = (SuperRecyclerView) findViewById(R.id.rv_questions);

        layoutManager = new LinearLayoutManager(this);
        questionList.setLayoutManager(layoutManager);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base result is kept before tracking, so analytics never alters what is returned.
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

}
