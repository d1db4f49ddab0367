/*
 * Shows a server-side list of messages of one message type, either as one handled list or as a
 * pending list fetched in pages of PAGE_SIZE. initView reads a boolean intent extra, and
 * loadMessages picks one of the two loaders. Both loaders append to the shared messageItems list,
 * which the adapter holds, and build the adapter on the first successful response. In pending mode
 * a scroll listener asks for the next page when the last row becomes visible, and isLoading guards
 * it. In handled mode the adapter's load-more click drops the handled items and the adapter, then
 * switches to paged pending loading.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.MsgItemDetailRcyAdapter;
import com.zalralio.h_doctor.constant.IntentExtraKeys;
import com.zalralio.h_doctor.models.LYHMessageItem;
import com.zalralio.h_doctor.models.LYHMessageListAfter47Request;
import com.zalralio.h_doctor.models.LYHMessageListAfter47Response;
import com.zalralio.h_doctor.models.LYHMyMessageFilter;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MsgItemServicerActivity extends SimpleBaseActivity {
    private static final int PAGE_SIZE = 10;
    private ImageView closeButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private View loadingView;
    private LinearLayout emptyView;
    private TextView submitAdviceView;
    /**
     * Set once in initView from the intent extra. It is false when the extra is absent, which
     * selects the paged pending list.
     */
    private boolean showHandled;
    /**
     * Sent unchanged in every request and passed to each adapter built here.
     */
    private int messageType = 8;
    /**
     * Page number sent in the pending-list filter. It starts at 0 and only grows, by one per
     * scroll-triggered load.
     */
    private int pageIndex;
    private LinearLayoutManager layoutManager;
    private int lastVisiblePosition;
    /**
     * Handed to the adapter by reference, so items appended here appear after notifyDataSetChanged
     * or updateList without rebuilding the adapter.
     */
    private List<LYHMessageItem> messageItems = new ArrayList<>();
    private MsgItemDetailRcyAdapter adapter;
    /**
     * Set before a scroll-triggered request and cleared when its response succeeds, so scrolling
     * while a page is in flight sends no duplicate request.
     */
    private boolean isLoading;
    /**
     * Records whether the last page came back full. It reaches the adapter as hasMoreFlag or
     * through updateList.
     */
    private boolean hasMore = true;
    private boolean needsReload;

    /**
     * Requests one page, described by pageIndex and PAGE_SIZE. On success it appends that page's
     * items and redraws through refreshMessageViews.
     */
    private void loadPendingMessages() {
        LYHMessageListAfter47Request request = new LYHMessageListAfter47Request();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 0;
        request.messageType = messageType;
        LYHMyMessageFilter filter = new LYHMyMessageFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = PAGE_SIZE;
        request.filter = filter;

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String jsonStr, JSONObject json) {
                // Hidden first, so the loading indicator goes away on every outcome, including
                // network errors and rejected responses.
                loadingView.setVisibility(View.GONE);
                if (errorCode != 0) {
                    return;
                }
                LYHMessageListAfter47Response response = JSON.parseObject(jsonStr, LYHMessageListAfter47Response.class);
                // A null parse or a nonzero ack leaves the list and the views as they were.
                if (response == null || response.responseStatus.ack != 0) {
                    return;
                }
                if (response.items.size() > 0) {
                    messageItems.addAll(response.items);
                }
                // A full page means another may exist: 10 items gives true, 7 gives false.
                hasMore = response.items.size() >= PAGE_SIZE;
                isLoading = false;
                refreshMessageViews();
            }
        });
    }

    /**
     * Fetches the handled list in one request with actionType 1 and no page filter. It shows the
     * list directly rather than through refreshMessageViews, so no scroll listener is attached and
     * the empty view is not toggled here.
     */
    private void loadHandledMessages() {
        LYHMessageListAfter47Request request = new LYHMessageListAfter47Request();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 1;
        request.messageType = messageType;

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String jsonStr, JSONObject json) {
                loadingView.setVisibility(View.GONE);
                if (errorCode != 0) {
                    return;
                }
                LYHMessageListAfter47Response response = JSON.parseObject(jsonStr, LYHMessageListAfter47Response.class);
                if (response == null || response.responseStatus.ack != 0) {
                    return;
                }
                if (response.items.size() > 0) {
                    messageItems.addAll(response.items);
                }
                // The handled list is never paged, so the adapter is told there is nothing more.
                hasMore = false;
                if (adapter == null) {
                    layoutManager = new LinearLayoutManager(MsgItemServicerActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    // Built with true here, while refreshMessageViews passes false for the pending
                    // list.
                    adapter = new MsgItemDetailRcyAdapter(MsgItemServicerActivity.this, messageType, true, messageItems);
                    adapter.hasMoreFlag = hasMore;
                    recyclerView.setAdapter(adapter);
                    // Switches to pending mode. Nulling adapter makes refreshMessageViews build a
                    // new one with the scroll listener, and clearing messageItems keeps handled
                    // rows out of the pending list. pageIndex has not been advanced in this mode,
                    // so page 0 is fetched.
                    adapter.setClickListener(new MsgItemDetailRcyAdapter.LoadMoreListener() {
                        @Override
                        public void onClick() {
                            adapter = null;
                            needsReload = true;
                            messageItems.clear();
                            loadPendingMessages();
                        }
                    });
                } else {
                    // Later handled responses reuse the adapter, because the new items are already
                    // in the shared list.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the empty view when nothing has loaded. Otherwise it builds the pending adapter on
     * first use, or tells the existing adapter whether more pages remain.
     */
    private void refreshMessageViews() {
        if (messageItems.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MsgItemDetailRcyAdapter(MsgItemServicerActivity.this, messageType, false, messageItems);
            adapter.hasMoreFlag = hasMore;
            recyclerView.setAdapter(adapter);
            // Added only when the adapter is created, so one listener serves every later page.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Goes on only once the final adapter position is on screen and no request is
                    // pending. For example, with an item count of 11, it goes on when the last
                    // visible position is 10.
                    if (lastVisiblePosition + 1 != adapter.getItemCount() || isLoading) {
                        return;
                    }
                    isLoading = true;
                    // Advanced before the request so that loadPendingMessages sends the next page
                    // number.
                    pageIndex++;
                    loadPendingMessages();
                }
            });
            return;
        }

        // The new items are already in messageItems, so only the more-pages flag is passed.
        adapter.updateList(hasMore);
    }

    /**
     * Chooses the loader from showHandled and is called once, from initView.
     */
    private void loadMessages() {
        if (showHandled) {
            loadHandledMessages();
        } else {
            loadPendingMessages();
        }
    }

    /**
     * Sets the layout and binds the views before loadMessages, because the response callbacks use
     * loadingView, recyclerView and emptyView.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_msg_serviceitem_detail);
        showHandled = getIntent().getBooleanExtra(IntentExtraKeys.hasNoReadMsgKey, false);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title_middle);
        titleView.setText("肿瘤医生客服");
        recyclerView = (RecyclerView) findViewById(R.id.rcy_msg_detail);
        loadingView =  findViewById(R.id.loadingview);
        emptyView = (LinearLayout) findViewById(R.id.ll_holder);
        submitAdviceView = (TextView) findViewById(R.id.tv_submit_advice);
        submitAdviceView.setOnClickListener(this);

        loadMessages();
    }

    /**
     * Handles clicks from the close button and the advice link, both registered in initView. Every
     * click is reported to the tracking helper after it is handled.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.iv_close) {
            finish();
        } else if (viewId == R.id.tv_submit_advice) {
            Intent intent = new Intent(MsgItemServicerActivity.this, FeedbackActivity.class);
            intent.putExtra("position", 1);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
