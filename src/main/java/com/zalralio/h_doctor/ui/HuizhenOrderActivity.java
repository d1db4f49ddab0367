/*
 * Shows a consultation-order screen with three rows: received, requested and awaiting approval.
 * After `initView` binds the views, `requestMessageStatus` fetches message statuses. It keeps one
 * item per row by `messageType`, and `refreshStatusViews` switches each row between a "has
 * message" layout (description, count, time) and a "no message" layout. Tapping a row opens
 * `NoBottomBarWebActivity` with a row-specific code string and hides that row's count 400 ms
 * later. The close icon finishes the activity.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHMessageStatusItem;
import com.zalralio.h_doctor.models.LYHMyMessageStatusAfter47Request;
import com.zalralio.h_doctor.models.LYHMyMessageStatusAfter47Response;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class HuizhenOrderActivity extends SimpleBaseActivity {

    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvIdentity;

    private View viewReceiveConsult;
    private View viewRequestConsult;
    private View dividerFirstGap;
    private View dividerSecondGap;
    private View dividerSmallLine;
    private View dividerLongLine;

    private TextView tvRequestTime;        //发起请求时间
    private TextView tvReceiveTime;          //接收请求时间
    private TextView tvRequestState;       //发起请求状态
    private TextView tvReceiveState;         //接收请求状态
    private TextView tvRequestCount;
    private TextView tvReceiveCount;

    private LinearLayout receiveHasMsgLayout;
    private LinearLayout receiveNoMsgLayout;
    private LinearLayout requestHasMsgLayout;
    private LinearLayout requestNoMsgLayout;

    private int receiveState;  //1无 2有
    private int requestState;

    /**
     * Compared with each item's `messageType` in `requestMessageStatus`; items of any other type
     * are ignored.
     */
    private int MSG_TYPE_RECEIVE = 5;
    private int MSG_TYPE_REQUEST = 6;
    private int MSG_TYPE_WAIT = 7;

    /*待批准 - 会诊*/
    private View viewWaitApprove;
    private LinearLayout waitNoMsgLayout;
    private LinearLayout waitHasMsgLayout;

    private TextView tvWaitTime;        //待批准时间
    private TextView tvWaitState;       //待批准状态
    private TextView tvWaitCount;
    private int waitState;  //1无 2有

    /**
     * Latest status item for each row. Each stays null until a response contains its type, and a
     * later item of the same type in one response overwrites an earlier one.
     */
    private LYHMessageStatusItem receiveStatus;
    private LYHMessageStatusItem requestStatus;
    private LYHMessageStatusItem waitStatus;


    /**
     * Looks up every view and registers this activity as the click listener for the close icon and
     * the three rows, all dispatched in `onClick`. The title is fixed and the identity text
     * cleared.
     */
    private void bindViews() {

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title_middle);
        tvTitle.setText("会诊订单");

        tvIdentity = findViewById(R.id.tv_idendity);
        tvIdentity.setText("");


        viewReceiveConsult = findViewById(R.id.view_receive_consult);
        viewReceiveConsult.setOnClickListener(this);

        viewRequestConsult = findViewById(R.id.view_request_consult);
        viewRequestConsult.setOnClickListener(this);

        viewWaitApprove = findViewById(R.id.view_waitapprove_consult);
        viewWaitApprove.setOnClickListener(this);

        receiveNoMsgLayout = findViewById(R.id.ll_receive_has_nomsg);
        receiveHasMsgLayout = findViewById(R.id.ll_receive_has_msg);

        requestNoMsgLayout = findViewById(R.id.ll_request_has_nomsg);
        requestHasMsgLayout = findViewById(R.id.ll_request_has_msg);

        waitNoMsgLayout = findViewById(R.id.ll_waitapprove_has_nomsg);
        waitHasMsgLayout = findViewById(R.id.ll_waitapprove_has_msg);

        dividerFirstGap = findViewById(R.id.view_divide_gap_first);
        dividerSecondGap = findViewById(R.id.view_divide_gap_second);
        dividerSmallLine = findViewById(R.id.view_divide_small_line);
        dividerLongLine = findViewById(R.id.view_divide_long_line);

        tvReceiveTime = findViewById(R.id.tv_receiveconsult_time);
        tvReceiveState = findViewById(R.id.tv_receiveconsult_state);
        tvReceiveCount = findViewById(R.id.tv_receiveconsult_count);

        tvRequestTime = findViewById(R.id.tv_requstconsult_time);
        tvRequestState = findViewById(R.id.tv_requestconsult_state);
        tvRequestCount = findViewById(R.id.tv_requestconsult_count);

        tvWaitTime = findViewById(R.id.tv_waitconsult_time);
        tvWaitState = findViewById(R.id.tv_waitconsult_state);
        tvWaitCount = findViewById(R.id.tv_waitconsult_count);
    }

    /*动态控制布局*/
    private void refreshStatusViews() {
        /*接收会诊*/
        if (receiveStatus == null) {
            receiveState = 1;
            receiveHasMsgLayout.setVisibility(View.GONE);
            receiveNoMsgLayout.setVisibility(View.VISIBLE);
        } else {
            // A row shows its "no message" layout when the item is null, its count is negative or
            // zero, or its `latestTime` is 0. Only a positive count with a non-zero time shows the
            // details.
            if (receiveStatus.count < 0 || receiveStatus.latestTime == 0) {
                receiveState = 1;
                receiveHasMsgLayout.setVisibility(View.GONE);
                receiveNoMsgLayout.setVisibility(View.VISIBLE);
            } else {
                if (receiveStatus.count == 0) {
                    receiveState = 1;
                    receiveHasMsgLayout.setVisibility(View.GONE);
                    receiveNoMsgLayout.setVisibility(View.VISIBLE);
                } else {
                    receiveState = 2;
                    receiveHasMsgLayout.setVisibility(View.VISIBLE);
                    receiveNoMsgLayout.setVisibility(View.GONE);
                    tvReceiveState.setText(receiveStatus.latestDesc);
                    tvReceiveCount.setText(receiveStatus.count + "");
                    // `latestTime` is multiplied by 1000 before formatting, e.g. 86400 becomes
                    // 86400000.
                    tvReceiveTime.setText(DateUtil.getMMddata(receiveStatus.latestTime * 1000));
                }
            }
        }

        /*发起会诊*/
        if (requestStatus == null) {
            requestState = 1;
            requestHasMsgLayout.setVisibility(View.GONE);
            requestNoMsgLayout.setVisibility(View.VISIBLE);
        } else {
            // Same rule as the received row, applied to the requested row.
            if (requestStatus.count < 0 || requestStatus.latestTime == 0) {
                requestState = 1;
                requestHasMsgLayout.setVisibility(View.GONE);
                requestNoMsgLayout.setVisibility(View.VISIBLE);
            } else {
                if (requestStatus.count == 0) {
                    requestState = 1;
                    requestHasMsgLayout.setVisibility(View.GONE);
                    requestNoMsgLayout.setVisibility(View.VISIBLE);
                } else {
                    requestState = 2;
                    requestHasMsgLayout.setVisibility(View.VISIBLE);
                    requestNoMsgLayout.setVisibility(View.GONE);
                    tvRequestState.setText(requestStatus.latestDesc);
                    tvRequestCount.setText(requestStatus.count + "");
                    tvRequestTime.setText(DateUtil.getMMddata(requestStatus.latestTime * 1000));
                }
            }
        }

        /*待批准会诊*/
        if (waitStatus == null) {
            waitState = 1;
            waitHasMsgLayout.setVisibility(View.GONE);
            waitNoMsgLayout.setVisibility(View.VISIBLE);
        } else {
            // Same rule again, for the awaiting-approval row.
            if (waitStatus.count < 0 || waitStatus.latestTime == 0) {
                waitState = 1;
                waitHasMsgLayout.setVisibility(View.GONE);
                waitNoMsgLayout.setVisibility(View.VISIBLE);
            } else {
                if (waitStatus.count == 0) {
                    waitState = 1;
                    waitHasMsgLayout.setVisibility(View.GONE);
                    waitNoMsgLayout.setVisibility(View.VISIBLE);
                } else {
                    waitState = 2;
                    waitHasMsgLayout.setVisibility(View.VISIBLE);
                    waitNoMsgLayout.setVisibility(View.GONE);
                    tvWaitState.setText(waitStatus.latestDesc);
                    tvWaitCount.setText(waitStatus.count + "");
                    tvWaitTime.setText(DateUtil.getMMddata(waitStatus.latestTime * 1000));
                }
            }
        }
    }

    /*请求会诊各个状态*/
    private void requestMessageStatus() {
        // Posts the status request with the header from `AppNavigator.getRequestHead`. Views are
        // refreshed only when the list is non-empty. A failed status, a non-zero ack or an empty
        // list leaves the layouts as inflated. The status fields are not reset before assignment.
        LYHRequest requset = new LYHMyMessageStatusAfter47Request();
        requset.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(requset, new OnHttpResultListener() {
            @Override
            public void onResult(int responseStatus, String responseString, JSONObject responseRaw) {
                if (responseStatus == 0) {
                    LYHMyMessageStatusAfter47Response response = JSON.parseObject(responseString, LYHMyMessageStatusAfter47Response.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        List<LYHMessageStatusItem> items = response.items;
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                LYHMessageStatusItem item = items.get(i);
                                if (item.messageType == MSG_TYPE_RECEIVE) {
                                    receiveStatus = item;
                                }
                                if (item.messageType == MSG_TYPE_REQUEST) {
                                    requestStatus = item;
                                }
                                if (item.messageType == MSG_TYPE_WAIT) {
                                    waitStatus = item;
                                }
                            }
                            // Runs once after all items are sorted into their fields, so each row
                            // is drawn from its final item.
                            refreshStatusViews();
                        }
                    }
                }
            }
        });
    }

    /**
     * The content view and `bindViews` must come before the request, because the response
     * callback's `refreshStatusViews` writes to the bound views.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_huizhen_order);


        bindViews();

        requestMessageStatus();


    }

    /**
     * The close icon finishes the activity. Each row starts `NoBottomBarWebActivity` with its own
     * code string in the `noBottomBarLoadOwnUrl` extra, then hides its count 400 ms later through
     * `tvTitle`. Every click, including unmatched ones, is reported to analytics at the end.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.view_receive_consult:
                Intent intentReceive = new Intent(this, NoBottomBarWebActivity.class);
                // Passed unchanged as the extra; the other rows use the same pattern with their
                // own strings.
                String linkstr = "48,1";
                intentReceive.putExtra("noBottomBarLoadOwnUrl", linkstr);
                startActivity(intentReceive);
                tvTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the count is hidden; the rest of the row stays. Nothing in this
                        // class makes the count visible again, so it stays hidden for the life of
                        // this activity.
                        tvReceiveCount.setVisibility(View.GONE);
                    }
                }, 400);
                break;
            case R.id.view_request_consult:
                Intent intentRequest = new Intent(this, NoBottomBarWebActivity.class);
                String linkStrRequest = "48,2";
                intentRequest.putExtra("noBottomBarLoadOwnUrl", linkStrRequest);
                startActivity(intentRequest);
                tvTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same delayed hide, for the requested row's count.
                        tvRequestCount.setVisibility(View.GONE);
                    }
                }, 400);
                break;
            case R.id.view_waitapprove_consult:
                Intent intentWait = new Intent(this, NoBottomBarWebActivity.class);
                String linkStrWait = "48,4";
                intentWait.putExtra("noBottomBarLoadOwnUrl", linkStrWait);
                startActivity(intentWait);
                tvTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same delayed hide, for the awaiting-approval row's count.
                        tvWaitCount.setVisibility(View.GONE);
                    }
                }, 400);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
