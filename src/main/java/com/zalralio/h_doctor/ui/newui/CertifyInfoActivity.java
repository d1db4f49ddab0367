/*
 * Shows the certification result screen: it sets a fixed title, inflates its layout in initView
 * and wires one confirm button that leaves for the main navigation screen. Each click and
 * options-menu handler passes the event to the base activity first and then reports it to Sensors
 * Data analytics, so tracking never changes the handling or the value returned.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class CertifyInfoActivity extends SimpleBaseActivity
{
    private Button btnConfirm;

    @Override
    public void initView()
    {
        super.initView();
        setContentView(R.layout.activity_certify_info);
        // setContentView runs first so that btn_confirm is looked up in this screen's layout.
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v)
            {
                Intent intent = new Intent(CertifyInfoActivity.this, NaviActivity.class);
                // Starts the navigation screen and finishes this one, so Back does not come back
                // to the result page. The click is still tracked after finish() because finish()
                // only schedules the close.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        titleView.setText("认证结果");
    }

    /**
     * The remaining lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
