/*
 * Shows the newbie task list and the free-book reward, titled "新手任务". initView binds a
 * RecyclerView to a QuestAdapter that shares the taskItems list, then fires two independent
 * requests. The status reply fills in the book text for new users. The task reply appends the
 * tasks, refreshes the adapter and puts the finish button into one of three states: already
 * claimed, incomplete, or claimable. fromRegister, set in onCreate from the "from" extra, decides
 * whether back and home open NaviActivity in a new task or just finish. An IntegrationEvent
 * switches the button to the claimed state.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.QuestAdapter;
import com.zalralio.h_doctor.bean.IntegrationEvent;
import com.zalralio.h_doctor.models.LYHGetNewbieListRequest;
import com.zalralio.h_doctor.models.LYHGetNewbieListResponse;
import com.zalralio.h_doctor.models.LYHGetNewbieStatusRequest;
import com.zalralio.h_doctor.models.LYHGetNewbieStatusResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

import org.json.JSONObject;

public class NewUserTaskActivity extends SimpleBaseActivity{
    private TextView bookNameView;
    private TextView finishButton;

    private RecyclerView taskList;
    private QuestAdapter taskAdapter;
    /**
     * A raw list held by reference by both this class and taskAdapter. loadTasks only appends to
     * it, never clears it, so a second call would duplicate the rows.
     */
    private ArrayList taskItems;
    /**
     * 1 when the screen was opened with from=register; otherwise it stays at the default 0.
     */
    int fromRegister;

    /**
     * Sets the book text only when errorCode is 0, ack is 0 and isNewbie is 1. In every other case
     * bookNameView keeps its layout text.
     */
    private void loadNewbieStatus() {
        LYHRequest request = new LYHGetNewbieStatusRequest();
        request.head = AppNavigator.getHead(this);

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String s, JSONObject jsonResult) {
                if (errorCode == 0) {
                    LYHGetNewbieStatusResponse res = JSON.parseObject(s, LYHGetNewbieStatusResponse.class);

                    if (res.responseStatus.ack == 0) {
                        if (res.isNewbie == 1) {
                            bookNameView.setText("新用户注册后30天内完成认证，即可免费获赠《" + res.bookname + "》一本");
                        }
                    }

                }
            }
        });


    }

    private void loadTasks() {

        LYHRequest request = new LYHGetNewbieListRequest();
        request.head = AppNavigator.getHead(this);


        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String s, JSONObject jsonResult) {

                if (errorCode == 0) {
                    // Parses jsonResult.toString() rather than the raw string s used by
                    // loadNewbieStatus.
                    LYHGetNewbieListResponse response = JSON.parseObject(jsonResult.toString(), LYHGetNewbieListResponse.class);

                    if (response != null && response.responseStatus.ack == 0) {

                        LogUtils.d("getTasks", JSON.toJSONString(response));


                        if (response.items != null) {
                            taskItems.addAll(response.items);
                        }

                        // Needed because rows were added to the shared list directly; without it
                        // the adapter would not show them.
                        taskAdapter.notifyDataSetChanged();

                        // Used as a flag: it starts at 1 and drops to 0 if any item's completion
                        // is not 1. Example: completions [1,1,0] give 0, while [1,1] give 1. A
                        // null or empty items list leaves it at 1, so the button becomes
                        // claimable.
                        int completeCount = 1;
                        if (response.items != null) {
                            for (int i = 0; i < response.items.size(); i++) {
                                if (response.items.get(i).completion != 1) {
                                    //任务没做完
                                    completeCount = 0;
                                }
                            }
                        }
                        // A claimed book takes precedence over task completion, so this state
                        // shows even when completeCount is 0.
                        if (response.bookapplied == 1) {
                            //已领取图书
                            finishButton.setText("您已领取图书");
                            finishButton.setBackgroundResource(R.drawable.bg_column_subsribe_on);
                            finishButton.setTextColor(Color.GRAY);
                        }
                        else {
                            //没领取图书
                            if (completeCount == 0) {
                                // Incomplete tasks: the button is grayed out and this branch
                                // attaches no click listener.
                                finishButton.setText("完成领取图书");
                                finishButton.setBackgroundResource(R.drawable.bg_column_subsribe_on);
                                finishButton.setTextColor(Color.GRAY);
                            } else {
                                // All tasks done and the book not yet claimed: white text on the
                                // "off" background, and a tap opens GetTaskBookActivity.
                                finishButton.setText("完成领取图书");
                                finishButton.setBackgroundResource(R.drawable.bg_column_subsribe_off);
                                finishButton.setTextColor(Color.WHITE);
                                finishButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        Intent i = new Intent(NewUserTaskActivity.this, GetTaskBookActivity.class);
                                        startActivity(i);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                        }

                    }

                }

            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_new_user_task);

        // Created before the adapter so that the adapter and loadTasks share the same instance.
        taskItems = new ArrayList();

        taskList = (RecyclerView) findViewById(R.id.rv_task);
        finishButton = (TextView) findViewById(R.id.tv_finish);
        bookNameView = (TextView) findViewById(R.id.tv_bookname);

        LinearLayoutManager layout = new LinearLayoutManager(this);

        taskList.setLayoutManager(layout);
        taskAdapter = new QuestAdapter(this, taskItems);


        taskList.setAdapter(taskAdapter);

        // The two requests run independently, and their callbacks touch different views, so the
        // order of their replies does not matter.
        loadNewbieStatus();

        loadTasks();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first on both paths. After a registration flow, NaviActivity is
        // then started with FLAG_ACTIVITY_NEW_TASK; otherwise finish() is called.
        super.onBackPressed();
        if (fromRegister == 1) {
            Intent intent = new Intent(NewUserTaskActivity.this, NaviActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else {
            finish();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("新手任务");
        // hasExtra is checked before equals. Any value other than "register" leaves fromRegister
        // at 0.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("register")) {
            fromRegister = 1;


        }
    }


    /**
     * Puts the button into the same claimed look used for bookapplied == 1, and removes the
     * listener so the claim screen can no longer be opened from it.
     */
    public void onEventMainThread(IntegrationEvent event) {
        finishButton.setText("您已领取图书");
        finishButton.setBackgroundResource(R.drawable.bg_column_subsribe_on);
        finishButton.setTextColor(Color.GRAY);
        finishButton.setOnClickListener(null);


    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home mirrors the back logic but skips super, and returns true to consume the event.
        // Tracking is recorded on both return paths.
        if (item.getItemId() == android.R.id.home) {
            if (fromRegister == 1) {
                Intent intent = new Intent(NewUserTaskActivity.this, NaviActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        boolean ret = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return ret;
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
