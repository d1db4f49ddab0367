/*
 * Shows a message-notification screen with three fixed sections for message types 5, 6 and 7,
 * above a list of all other message types. loadMessageStatus posts one status request. On a
 * successful reply it stores the three section items, calls refreshStatusViews to pick each
 * section's empty or filled layout, and rebuilds messageItems for the list adapter. initView runs
 * bindViews before the first load because the load callback writes to the views bindViews looks
 * up. A single-thread scheduler repeats the load every 60 seconds until onDestroy shuts it down.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.MsgLowerSectionRcyAdapter;
import com.zalralio.h_doctor.models.LYHMessageStatusItem;
import com.zalralio.h_doctor.models.LYHMyMessageStatusAfter47Request;
import com.zalralio.h_doctor.models.LYHMyMessageStatusAfter47Response;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.view.CustomScrollView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.milazo.app.R;

import org.json.JSONObject;

public class MsgNotifyActivity extends SimpleBaseActivity {

    private ImageView closeIcon;
    private TextView titleText;
    private TextView identityText;
    private View loadingView;

    /**
     * Set to 1 when the section shows its empty layout and 2 when it shows a count; requestStatus
     * and waitApproveStatus follow the same rule in refreshStatusViews.
     */
    private int receiveStatus;//messagetype=5 待问诊
    private int requestStatus;//messagetype=6需要问诊
    private int waitApproveStatus;//messagetype=7待审批

    private CustomScrollView scrollView;
    private RecyclerView msgRecyclerView;
    private MsgLowerSectionRcyAdapter msgAdapter;
    private LinearLayoutManager msgLayoutManager;
    private ScheduledExecutorService refreshScheduler;//定时刷新

    /*待问诊*/
    private View receiveConsultView;
    private View requestConsultView;
    private View waitApproveConsultView;//待审批
    private LinearLayout receiveHasMsgLayout;//先显示有没有消息的布局再显示下面的消息选项
    private LinearLayout receiveNoMsgLayout;
    private TextView receiveConsultState;
    private TextView receiveConsultCount;
    private TextView receiveConsultTime;

    /*需要问诊*/
    private LinearLayout requestHasMsgLayout;//先显示有没有消息的布局再显示下面的消息选项
    private LinearLayout requestNoMsgLayout;
    private TextView requestConsultState;
    private TextView requestConsultCount;
    private TextView requestConsultTime;

    /*分隔线*/
    private View divideGapFirst;
    private View divideGapSecond;
    private View divideSmallLine;
    private View divideLongLine;

    /*待审批消息*/
    private LinearLayout waitApproveHasMsgLayout;//先显示有没有消息的布局再显示下面的消息选项
    private LinearLayout waitApproveNoMsgLayout;
    private TextView waitConsultState;
    private TextView waitConsultCount;
    private TextView waitConsultTime;

    /**
     * The item with messageType 5 from the latest reply, or null when that reply had none, which
     * refreshStatusViews shows as the empty layout.
     */
    private LYHMessageStatusItem receiveStatusItem;//待问诊
    private LYHMessageStatusItem requestStatusItem;//需要问诊
    private LYHMessageStatusItem waitApproveStatusItem;//待批准

    /**
     * Holds the list rows in display order and is the list handed to the adapter, so
     * loadMessageStatus clears and refills this same object instead of assigning a new one.
     */
    private List<LYHMessageStatusItem> messageItems = new ArrayList<>();

    private long lastRefreshTime;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_msg_notify);
        bindViews();
        // Runs after bindViews so that the reply callback finds every view, and msgRecyclerView,
        // already looked up.
        loadMessageStatus();
    }

    private void bindViews() {
        closeIcon = findViewById(R.id.iv_close);
        // The close icon and the three section views all send their clicks to onClick below.
        closeIcon.setOnClickListener(this);
        titleText = findViewById(R.id.tv_title_middle);
        titleText.setText("消息通知");
        identityText = findViewById(R.id.tv_idendity);
        identityText.setText("");

        loadingView = findViewById(R.id.loadingview);

        /*待问诊*/
        receiveConsultView = findViewById(R.id.view_receive_consult);
        receiveConsultView.setOnClickListener(this);

        /*需要问诊*/
        requestConsultView = findViewById(R.id.view_request_consult);
        requestConsultView.setOnClickListener(this);

        /*待审批*/
        waitApproveConsultView = findViewById(R.id.view_waitapprove_consult);
        waitApproveConsultView.setOnClickListener(this);


        receiveNoMsgLayout = findViewById(R.id.ll_receive_has_nomsg);
        receiveHasMsgLayout = findViewById(R.id.ll_receive_has_msg);

        requestNoMsgLayout = findViewById(R.id.ll_request_has_nomsg);
        requestHasMsgLayout = findViewById(R.id.ll_request_has_msg);

        waitApproveNoMsgLayout = findViewById(R.id.ll_waitapprove_has_nomsg);
        waitApproveHasMsgLayout = findViewById(R.id.ll_waitapprove_has_msg);

        divideGapFirst = findViewById(R.id.view_divide_gap_first);
        divideGapSecond = findViewById(R.id.view_divide_gap_second);
        divideSmallLine = findViewById(R.id.view_divide_small_line);
        divideLongLine = findViewById(R.id.view_divide_long_line);


        receiveConsultTime = findViewById(R.id.tv_receiveconsult_time);
        receiveConsultState = findViewById(R.id.tv_receiveconsult_state);
        receiveConsultCount = findViewById(R.id.tv_receiveconsult_count);


        requestConsultTime = findViewById(R.id.tv_requstconsult_time);
        requestConsultState = findViewById(R.id.tv_requestconsult_state);
        requestConsultCount = findViewById(R.id.tv_requestconsult_count);


        waitConsultTime = findViewById(R.id.tv_waitconsult_time);
        waitConsultState = findViewById(R.id.tv_waitconsult_state);
        waitConsultCount = findViewById(R.id.tv_waitconsult_count);


        msgRecyclerView = findViewById(R.id.rcy_msg);

        //定时刷新消息数据
        refreshScheduler = Executors.newScheduledThreadPool(1);
        // The first run comes 60 seconds after binding, since initView already makes the first
        // load; runs then repeat every 60 seconds until onDestroy calls shutdown.
        Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                // Each run sends a new status request, and its callback replaces the section items
                // and list contents just as the first load does.
                loadMessageStatus();
            }
        };
        //60秒刷新一次
        refreshScheduler.scheduleAtFixedRate(refreshTask, 60, 60, TimeUnit.SECONDS);
    }

    /**
     * Copies the list into an array of the same length in index order, so sort can swap entries in
     * place without touching waitOtherItems.
     */
    private LYHMessageStatusItem[] toArray(List<LYHMessageStatusItem> items) {
        LYHMessageStatusItem[] resultItems = new LYHMessageStatusItem[items.size()];
        for (int i = 0; i < items.size(); i++) {
            resultItems[i] = items.get(i);
        }
        return resultItems;
    }

    /**
     * Applies one rule to each section. A missing item, a negative count, a latestTime of 0 or a
     * count of 0 shows the empty layout and sets status 1. Only a positive count with a nonzero
     * latestTime shows the message layout with latestDesc, the count and the date, and sets status
     * 2.
     */
    private void refreshStatusViews() {
        if (receiveStatusItem == null) {
            receiveStatus = 1;
            receiveHasMsgLayout.setVisibility(View.GONE);
            receiveNoMsgLayout.setVisibility(View.VISIBLE);
        } else if (receiveStatusItem.count < 0 || receiveStatusItem.latestTime == 0) {
            receiveStatus = 1;
            receiveHasMsgLayout.setVisibility(View.GONE);
            receiveNoMsgLayout.setVisibility(View.VISIBLE);
        } else {
            if (receiveStatusItem.count == 0) {//count=0全变成默认view
                receiveStatus = 1;
                receiveHasMsgLayout.setVisibility(View.GONE);
                receiveNoMsgLayout.setVisibility(View.VISIBLE);
            } else {
                receiveStatus = 2;
                receiveHasMsgLayout.setVisibility(View.VISIBLE);
                receiveNoMsgLayout.setVisibility(View.GONE);
                receiveConsultState.setText(receiveStatusItem.latestDesc);
                receiveConsultCount.setText(receiveStatusItem.count + "");
                // Made visible again here because onClick hides the count a moment after the
                // section is tapped.
                receiveConsultCount.setVisibility(View.VISIBLE);
                // latestTime is in seconds and becomes milliseconds for DateUtil.getMMddata, e.g.
                // 1600000000 becomes 1600000000000; the 1000L makes the product a long.
                receiveConsultTime.setText(DateUtil.getMMddata(receiveStatusItem.latestTime * 1000L));
            }
        }


        // Same rule as the section above, for the item with messageType 6.
        if (requestStatusItem == null) {
            requestStatus = 1;
            requestHasMsgLayout.setVisibility(View.GONE);
            requestNoMsgLayout.setVisibility(View.VISIBLE);
        } else if (requestStatusItem.count < 0 || requestStatusItem.latestTime == 0) {
            requestStatus = 1;
            requestHasMsgLayout.setVisibility(View.GONE);
            requestNoMsgLayout.setVisibility(View.VISIBLE);
        } else {
            if (requestStatusItem.count == 0) {
                requestStatus = 1;
                requestHasMsgLayout.setVisibility(View.GONE);
                requestNoMsgLayout.setVisibility(View.VISIBLE);
            } else {
                requestStatus = 2;
                requestHasMsgLayout.setVisibility(View.VISIBLE);
                requestNoMsgLayout.setVisibility(View.GONE);
                requestConsultState.setText(requestStatusItem.latestDesc);
                requestConsultCount.setText(requestStatusItem.count + "");
                requestConsultCount.setVisibility(View.VISIBLE);
                requestConsultTime.setText(DateUtil.getMMddata(requestStatusItem.latestTime * 1000L));
            }
        }


        // Same rule again, for the item with messageType 7.
        if (waitApproveStatusItem == null) {
            waitApproveStatus = 1;
            waitApproveHasMsgLayout.setVisibility(View.GONE);
            waitApproveNoMsgLayout.setVisibility(View.VISIBLE);
        } else if (waitApproveStatusItem.count < 0 || waitApproveStatusItem.latestTime == 0) {
            waitApproveStatus = 1;
            waitApproveHasMsgLayout.setVisibility(View.GONE);
            waitApproveNoMsgLayout.setVisibility(View.VISIBLE);
        } else {
            if (waitApproveStatusItem.count == 0) {
                waitApproveStatus = 1;
                waitApproveHasMsgLayout.setVisibility(View.GONE);
                waitApproveNoMsgLayout.setVisibility(View.VISIBLE);
            } else {
                waitApproveStatus = 2;
                waitApproveHasMsgLayout.setVisibility(View.VISIBLE);
                waitApproveNoMsgLayout.setVisibility(View.GONE);
                waitConsultState.setText(waitApproveStatusItem.latestDesc);
                waitConsultCount.setText(waitApproveStatusItem.count + "");
                waitConsultCount.setVisibility(View.VISIBLE);
                waitConsultTime.setText(DateUtil.getMMddata(waitApproveStatusItem.latestTime * 1000L));
            }
        }
    }

    /**
     * Types that get a fixed section; an item of any other type goes into the list below the
     * sections.
     */
    private int receiveMessageType = 5;
    private int requestMessageType = 6;
    private int waitApproveMessageType = 7;

    /**
     * A nonzero errCode, a null reply or a nonzero ack changes nothing, so the loading view stays
     * up if the first request fails.
     */
    private void loadMessageStatus() {
        LYHRequest request = new LYHMyMessageStatusAfter47Request();
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errCode, String resultJson, JSONObject jsonObject) {
                if (errCode == 0) {
                    LYHMyMessageStatusAfter47Response response = JSON.parseObject(resultJson, LYHMyMessageStatusAfter47Response.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // A null or empty items list leaves the section items, their views and
                        // messageItems as the previous reply set them, though the adapter step
                        // below still runs.
                        if (response.items != null && response.items.size() > 0) {
                            //将count不为0的放到数组的开始，否则在后面
                            List<LYHMessageStatusItem> waitOtherItems = new ArrayList<>();
                            int zeroCount = 0;
                            // Cleared first so that a type missing from this reply shows as empty;
                            // if a type appears more than once, its last occurrence wins.
                            receiveStatusItem = requestStatusItem = waitApproveStatusItem = null;
                            for (int index = 0; index < response.items.size(); index++) {
                                LYHMessageStatusItem item4push = response.items.get(index);
                                int itemCount = item4push.count;
                                // Other types with count 0 are appended in arrival order and
                                // counted in zeroCount, while the rest, negative counts included,
                                // go to the front. For example A(count 3, time 100), B(0, 50),
                                // C(2, 200), D(0, 80) give [C, A, B, D] with zeroCount 2.
                                if (item4push.messageType != receiveMessageType && item4push.messageType != requestMessageType && item4push.messageType != waitApproveMessageType) {
                                    if (itemCount == 0) {
                                        waitOtherItems.add(waitOtherItems.size(), item4push);
                                        zeroCount = zeroCount + 1;
                                    } else {
                                        waitOtherItems.add(0, item4push);
                                    }
                                }

                                if (item4push.messageType == receiveMessageType) {
                                    receiveStatusItem = item4push;
                                }

                                if (item4push.messageType == requestMessageType) {
                                    requestStatusItem = item4push;
                                }

                                if (item4push.messageType == waitApproveMessageType) {
                                    waitApproveStatusItem = item4push;
                                }
                            }

                            // Called once the loop is done, so all three fields already hold this
                            // reply's items.
                            refreshStatusViews();

                            LYHMessageStatusItem[] resultItems = toArray(waitOtherItems);
                            // Only the leading nonzero-count entries are sorted, newest first, and
                            // the zero-count entries stay at the end in arrival order. Both
                            // branches pass size minus zeroCount, since zeroCount is 0 in the
                            // second. In the example, sort covers C(200) and A(100), which are
                            // already in order.
                            if (zeroCount > 0) {
                                sort(resultItems, waitOtherItems.size() - zeroCount);
                            } else {
                                sort(resultItems, waitOtherItems.size());
                            }

                            // Refilled in place so an existing adapter sees the new rows when
                            // updateList is called.
                            messageItems.clear();
                            for (int index = 0; index < resultItems.length; index++) {
                                messageItems.add(resultItems[index]);
                            }
                        }

                        // The first successful reply creates the adapter over messageItems with a
                        // vertical LinearLayoutManager, and later replies only call updateList
                        // after the list was refilled.
                        if (msgAdapter == null) {
                            msgAdapter = new MsgLowerSectionRcyAdapter(MsgNotifyActivity.this, messageItems);
                            msgLayoutManager = new LinearLayoutManager(MsgNotifyActivity.this);
                            msgRecyclerView.setLayoutManager(msgLayoutManager);
                            msgRecyclerView.setAdapter(msgAdapter);
                        } else {
                            msgAdapter.updateList();
                        }
                        // Hidden after any successful reply, even one whose items list was empty.
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Base handling runs first, and the analytics tracking after the switch runs for every
        // clicked view, including ids with no case.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.view_receive_consult:
                Intent intent = new Intent(MsgNotifyActivity.this, NoBottomBarWebActivity.class);
                // Sends the string "48,1" to the web screen; the other two sections send "48,2"
                // and "48,4".
                intent.putExtra("noBottomBarLoadOwnUrl", 48 + "," + 1);
                startActivity(intent);
                // The count is hidden 400 ms later on the UI thread, after the web screen has been
                // started. refreshStatusViews makes the count visible again when it shows a count.
                titleText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        receiveConsultCount.setVisibility(View.GONE);
                    }
                }, 400);
                break;
            case R.id.view_request_consult:
                Intent intent2 = new Intent(MsgNotifyActivity.this, NoBottomBarWebActivity.class);
                intent2.putExtra("noBottomBarLoadOwnUrl", 48 + "," + 2);
                startActivity(intent2);
                // Hides this section's count after 400 ms, the same way as for the section above.
                titleText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestConsultCount.setVisibility(View.GONE);
                    }
                }, 400);
                break;
            case R.id.view_waitapprove_consult:
                Intent intent3 = new Intent(MsgNotifyActivity.this, NoBottomBarWebActivity.class);
                intent3.putExtra("noBottomBarLoadOwnUrl", 48 + "," + 4);
                startActivity(intent3);
                // Same delayed hiding for the messageType 7 section's count.
                titleText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waitConsultCount.setVisibility(View.GONE);
                    }
                }, 400);
                break;
            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any further scheduled refreshes; shutdown does not interrupt a run that is already
        // in progress.
        refreshScheduler.shutdown();
    }

    /**
     * 按latestTime从大到小排列前count项
     *
     * @param a     待排序的数组
     * @param count 参与排序的项数
     */
    public void sort(LYHMessageStatusItem[] a, int count) {
        LYHMessageStatusItem temp;
        // This is a bubble sort over indices 0 to count-1, and each outer pass moves the oldest
        // remaining item to position i. Only a strictly newer time swaps, so equal times keep
        // their order. A count of 0 or 1 leaves the array as it is, and count must not exceed
        // a.length. Example: times [100, 300, 200] with count 3 become [300, 200, 100].
        for (int i = count - 1; i > 0; --i) {
            for (int j = 0; j < i; j++) {
                if (a[j + 1].latestTime > a[j].latestTime) {//此处是由大到小，把符号换掉，就成了由小到大
                    temp = a[j + 1];
                    a[j + 1] = a[j];
                    a[j] = temp;
                }
            }
        }
    }
}
