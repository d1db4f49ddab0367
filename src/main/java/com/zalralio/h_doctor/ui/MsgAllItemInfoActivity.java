/*
 * Lists the user's messages of one type in a RecyclerView, fetched from the server page by page.
 * initView reads the message type and an unread-only flag from the intent, titles the page, and
 * starts loading unless the type stayed unknown. In unread mode one unpaged request with action
 * type 1 fetches unread items and shows them with a load-more callback that switches to the paged
 * list; otherwise, or when no unread items come back, loadMessages posts paged requests with
 * action type 0. The fields pageIdx, messages, hasMore, loading and adapter are shared by the
 * response handlers, the scroll listener and doRefreshList.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.MsgItemDetailRcyAdapter;
import com.zalralio.h_doctor.constant.IntentExtraKeys;
import com.zalralio.h_doctor.models.LYHMessageItem;
import com.zalralio.h_doctor.models.LYHMessageListAfter47Request;
import com.zalralio.h_doctor.models.LYHMessageListAfter47Response;
import com.zalralio.h_doctor.models.LYHMyMessageFilter;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class MsgAllItemInfoActivity extends SimpleBaseActivity {
    private ImageView closeImage;
    private TextView titleView7;

    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    /**
     * -1 means no type was supplied; initView then shows the unknown-page title and requests
     * nothing.
     */
    private int messageType = -1;
    private List<LYHMessageItem> messages = new ArrayList<LYHMessageItem>();
    /**
     * Becomes false once a page returns fewer than PAGE_SIZE items; handed to the adapter as its
     * loading flag.
     */
    private boolean hasMore = true;
    private int pageIdx;
    private static final int PAGE_SIZE = 10;
    private boolean unreadOnly;
    private LinearLayoutManager layoutManager;
    private int lastVisiblePos;
    /**
     * Keeps the scroll listener to one next-page request at a time: set before the request,
     * cleared when a successful page arrives.
     */
    private boolean loading; //当前加载状态中
    private boolean refreshing; //加载中

    /**
     * Requests page pageIdx of PAGE_SIZE items; callers set pageIdx first, 0 for a refresh or
     * incremented by the scroll listener.
     */
    private void loadMessages() {
        LYHMessageListAfter47Request request = new LYHMessageListAfter47Request();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 0;
        request.messageType = messageType;
        LYHMyMessageFilter filter = new LYHMyMessageFilter();
        filter.pageIdx = pageIdx;
        filter.pageSize = PAGE_SIZE;
        request.filter = filter;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int ruleType, String ruleResult, JSONObject jsonObject) {
                // Only ruleType 0 with ack 0 changes state; any other outcome leaves the list as
                // it is.
                if (ruleType == 0) {
                    LYHMessageListAfter47Response response = JSON.parseObject(ruleResult, LYHMessageListAfter47Response.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // Page 0 replaces the list, so a refresh or the switch out of unread mode
                        // drops earlier items; later pages append.
                        if (pageIdx == 0)
                            messages.clear();
                        if (response.items.size() > 0) messages.addAll(response.items);

                        // A full page means more may follow: 10 items gives hasMore true, 7 gives
                        // false.
                        hasMore = response.items.size() >= PAGE_SIZE;
                        loading = false;
                        refreshListView();
                    }
                }
            }
        });
    }

    /**
     * Carries no filter, so it is unpaged and hasMore is forced false for its result.
     */
    private void loadUnreadMessages() {
        LYHMessageListAfter47Request request = new LYHMessageListAfter47Request();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 1;
        request.messageType = messageType;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int ruleType, String ruleResult, JSONObject jsonObject) {
                if (ruleType == 0) {
                    LYHMessageListAfter47Response response = JSON.parseObject(ruleResult, LYHMessageListAfter47Response.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        List<LYHMessageItem> items = response.items;
                        // No unread items falls back to the normal paged list at the current
                        // pageIdx.
                        if (items == null || items.size() == 0) {
                            loadMessages();
                        } else {
                            if (response.items.size() > 0) messages.addAll(response.items);

                            hasMore = false;
                            // The first unread result builds the adapter in its unread mode; later
                            // results only notify it.
                            if (adapter == null) {
                                layoutManager = new LinearLayoutManager(MsgAllItemInfoActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                adapter = new MsgItemDetailRcyAdapter(
                                        MsgAllItemInfoActivity.this, messageType, true, messages);
                                adapter.loading = hasMore;
                                recyclerView.setAdapter(adapter);
                                // Load more drops the unread adapter so refreshListView builds a
                                // paged one; with pageIdx at 0 the paged response replaces the
                                // unread items.
                                adapter.setClickListener(new MsgItemDetailRcyAdapter.LoadMoreListener() {
                                    @Override
                                    public void onClick() {
                                        adapter = null;
                                        refreshing = true;
                                        loadMessages();
                                    }
                                });
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }


    private MsgItemDetailRcyAdapter adapter;

    /**
     * Toggles between the empty placeholder and the list; with no messages it returns before any
     * adapter exists.
     */
    private void refreshListView() {
        if (messages.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter is handed the messages list that the response handlers fill before each
            // refresh.
            adapter = new MsgItemDetailRcyAdapter(this, messageType, false, messages);
            adapter.loading = hasMore;
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // When the last visible position is the adapter's final item, e.g. position 9
                    // of 10, and no load is pending, the next page is requested.
                    lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                    // 判断滑动到底部
                    if ((adapter != null) && (lastVisiblePos + 1 == adapter.getItemCount()) && !loading) {
                        loading = true;
                        pageIdx += 1;
                        loadMessages();
                    }
                }
            });
        } else {
            // An existing adapter only learns whether more pages remain.
            adapter.updateList(hasMore);
        }
    }

    /**
     * Unread mode tries the unread request first; loadUnreadMessages falls back to paging on its
     * own.
     */
    private void loadData() {
        if (unreadOnly) {
            loadUnreadMessages();
        } else {
            loadMessages();
        }
    }

    /**
     * Restarts at page 0 and drops the adapter so the next response rebuilds it in paged mode,
     * even if unread items were showing.
     */
    public void doRefreshList() {
        pageIdx = 0;
        if (unreadOnly)
            adapter = null;
        adapter = null;
        loadMessages();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_msg_allitem_detail);
        Intent intent = getIntent();
        messageType = intent.getIntExtra(IntentExtraKeys.itemDetailTypeKey, -1);
        unreadOnly = intent.getBooleanExtra(IntentExtraKeys.hasNoReadMsgKey, false);
        // Typed extras are read first; only when the type is still -1 are the string extras
        // parsed, and a parse failure keeps the values read so far.
        if (messageType == -1) {
            try {
                if (intent.hasExtra("messageType"))
                    messageType = Integer.parseInt(intent.getStringExtra("messageType"));
                if (intent.hasExtra("notReadCount"))
                    unreadOnly = Integer.parseInt(intent.getStringExtra("notReadCount")) > 0;
            } catch (Exception ex) {
            }
        }

        closeImage = findViewById(R.id.iv_close);
        closeImage.setOnClickListener(this);
        titleView7 = findViewById(R.id.tv_title_middle);
        recyclerView = findViewById(R.id.rcy_msg_detail);
        emptyView = findViewById(R.id.ll_holder);
        // Titles follow the numeric message type; any unlisted value, including -1, gets the
        // unknown-page title.
        switch (messageType) {
            case 0:
                titleView7.setText("系统消息");
                break;
            case 1:
                titleView7.setText("赞我的");
                break;
            case 2:
                titleView7.setText("评论我的");
                break;
            case 3:
                titleView7.setText("回答我的");
                break;
            case 4:
                titleView7.setText("关注我的");
                break;
            case 9:
                titleView7.setText("@我的");
                break;
            case 10:
                titleView7.setText("学术大使");
                break;
            default:
                titleView7.setText("未知页面");
                break;
        }
        // The title is set even for an unknown type, but no request is made.
        if (messageType == -1) return;
        loadData();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_close) {
            // The close icon ends the screen.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
