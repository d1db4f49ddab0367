/*
 * Hosts a QuestionAndAnswerFragment for a filter group and filter id taken from the launching
 * intent. initView reads both extras and adds the fragment to the frame container. onCreate
 * chooses the action-bar title from the same two fields, using one set of titles when filterId is
 * non-zero and another when it is 0.
 */
package com.zalralio.h_doctor.ui.question;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.QuestionAndAnswerFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class UserQuestionsActivity extends SimpleBaseActivity {


    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Fragment fragment;

    private FrameLayout frameContainer;
    /**
     * Taken from the "filterGroupId" extra, which may be sent as an int or as a numeric String.
     */
    private int filterGroupId;
    /**
     * A non-zero value selects the first set of titles in onCreate; 0 selects the second set.
     */
    private int filterId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both fields are assigned only in initView and hold 0 until then, in which case no case
        // matches and the title is unchanged. Groups 3 and 4 have a title in both branches, and
        // group 5 has one only when filterId is 0.
        if (filterId != 0) {
            switch (filterGroupId) {
                case 3:
                    getSupportActionBar().setTitle("他的问题");
                    break;
                case 4:
                    getSupportActionBar().setTitle("他的回答");
                    break;

            }


        } else {
            switch (filterGroupId) {
                case 3:
                    getSupportActionBar().setTitle("我的问题");
                    break;
                case 4:
                    getSupportActionBar().setTitle("我的回答");
                    break;
                case 5:
                    getSupportActionBar().setTitle("我关注的问题");
                    break;

            }

        }

    }

    @Override
    public void initView() {
        super.initView();


        setContentView(R.layout.activity_doctor_questions);

        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        Intent intent = getIntent();
        if (intent.hasExtra("filterGroupId")) {
            filterGroupId = intent.getIntExtra("filterGroupId", 0);
            // getIntExtra returns the default 0 when the extra was stored as a String, so the
            // value is then parsed from its String form; a non-numeric String throws
            // NumberFormatException.
            if (filterGroupId == 0) {
                filterGroupId = Integer.parseInt(intent.getStringExtra("filterGroupId"));
            }
        }
        if (intent.hasExtra("filterId")) {
            filterId = intent.getIntExtra("filterId", 0);
            if (filterId == 0) {


            }
        }


        fragment = QuestionAndAnswerFragment.newInstance(filterGroupId, filterId);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved; the cost is that the transaction can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commitAllowingStateLoss();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


}
