/*
 * Hosts a screen for picking users to invite. initView reads an optional id extra, turns it into
 * an int and adds a SpecialFragment built from that id into fragment_container. The title is set
 * in onCreate after the base class runs. The other overrides either delegate or report clicks and
 * menu items to Sensors Data.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.SpecialFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class InvitePeoplesActivity extends SimpleBaseActivity {

    /**
     * Stays 0 when the intent has no id extra or when the extra is not a decimal integer.
     */
    private int inviteId;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_invite_peoples);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        Intent intent = getIntent();

        // getStringExtra gives null if the extra was stored with another type. parseInt then
        // throws NumberFormatException, which is caught and leaves inviteId at 0.
        if(intent.hasExtra("id")) {

            String id = intent.getStringExtra("id");

            try {

                inviteId = Integer.parseInt(id);

            } catch(NumberFormatException e) {

                e.printStackTrace();
            }

        }

        SpecialFragment fragment = new SpecialFragment();
        // The fragment added is the one returned by newInstance for the id, so an id of "42" gives
        // newInstance(42). commit schedules the add rather than running it at once.
        transaction.add(R.id.fragment_container, fragment.newInstance(inviteId));
        transaction.commit();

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
        titleView.setText("选择邀请用户");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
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
