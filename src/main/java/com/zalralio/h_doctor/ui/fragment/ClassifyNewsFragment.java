/*
 * Shows one news channel's paged document feed and keeps it loaded. Loading starts in initData or
 * on a refresh event: loadData posts a request for page pageIndex, onRequestResult sends the reply
 * to handleDocListResponse, which fills items and redraws through refreshList. pageIndex, hasMore
 * and items are shared by the first-page and load-more paths, with swipeType 1 meaning a fresh
 * first page and 2 meaning the next page. The fragment reports visits on resume and pause and asks
 * for a pull-down refresh when the channel's stored load time is stale.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.util.DateUtil;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.DocumentListAdapter;
import com.zalralio.h_doctor.bean.NaviPublicPullDownEvent;
import com.zalralio.h_doctor.bean.NaviPublicRefreshEvent;
import com.zalralio.h_doctor.bean.NaviUpdateNumEvent;
import com.zalralio.h_doctor.bean.RequestFailedEvent;
import com.zalralio.h_doctor.chipslayoutmanager.ListDividerDecoration;
import com.zalralio.h_doctor.tracking.content.ContentTracker;
import com.zalralio.h_doctor.models.CommonChannelDocListResponse;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetCommonChannelListRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuriedPointUtil;
import com.zalralio.h_doctor.view.ProgramCard;
import com.zalralio.h_doctor.view.ex.StatReporter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ClassifyNewsFragment extends Lazy2Fragment {

    private static final String TAG = "ClassifyNewsFragment";

    /**
     * Argument keys for the channel id and channel name; the id also forms the preference key for
     * the last load time.
     */
    private static final String KEY_CHANNEL_ID = "ARG_CHANNEL_FILTER_ID";
    private static final String KEY_CHANNEL_NAME = "ARG_CHANNEL_FILTER_NAME";



    private Context context;

    /**
     * pageIndex is the next page to request and is raised by one after each successful response;
     * pageSize is fixed at 48 in onCreate.
     */
    private int pageIndex, pageSize;
    private SuperRecyclerView recyclerView;

    private DocumentListAdapter adapter;

    private ImageView progressBar;

    /**
     * Cleared when a successful page has no documents, so later load-more calls stop; set back to
     * true by each first-page load.
     */
    private boolean hasMore = true;

    /**
     * Mixed feed rows: documents from the server plus an optional ProgramCard kept at position 0.
     * The list is handed to the adapter, and each change is followed by refreshList.
     */
    public ArrayList items = new ArrayList();

    /**
     * The id and name travel in the arguments, and every use of them checks getArguments() for
     * null first.
     */
    public static ClassifyNewsFragment newInstance(int typeId, String typeName){
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CHANNEL_ID, typeId);
        bundle.putString(KEY_CHANNEL_NAME, typeName);
        ClassifyNewsFragment fragment = new ClassifyNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Starts from the first page; swipeType 1 clears any earlier rows once the reply arrives.
        pageIndex = 0;
        loadData(1);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_key, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so refresh events arrive even while the page
        // is hidden; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        pageSize = 48;
        pageIndex = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * A refresh request reloads only the active page. An inactive but resumed page still posts
     * refreshComplete, so whatever waits on that signal is not left pending.
     */
    public void onEventMainThread(NaviPublicRefreshEvent event) {
        if (isPageActive) {
            pageIndex = 0;
            loadData(1);
        } else {
            if (isResumed()) {
                NaviUpdateNumEvent.refreshComplete();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leave record: actionType 2, with the channel id as a string. onResume sends the matching
        // actionType 1.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "channel";
        List<String> list = new ArrayList<>();

        if (getArguments() != null) list.add(getArguments().getInt(KEY_CHANNEL_ID) + "");
        item.params = list;
        AppNavigator.addItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "channel";
        List<String> list = new ArrayList<>();
        if (getArguments() != null) list.add(+getArguments().getInt(KEY_CHANNEL_ID) + "");
        item.params = list;
        AppNavigator.addItem(item);

        if (getArguments() != null) {
            // Reads the time stored by loadData; a value of 0 means this channel has never been
            // loaded, so no refresh is asked for.
            long channelRefreshTime = PreferenceStore.getLong(TAG + getArguments().getInt(KEY_CHANNEL_ID, 0));
            // ask for a pull-down refresh when the channel was last loaded more than ten minutes ago
            if (channelRefreshTime>0&&  System.currentTimeMillis() - channelRefreshTime > 600000L) {
                EventBus.getDefault().post(new NaviPublicPullDownEvent());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.rv_articles);

        // The adapter is built only once. When the view is created again, the old adapter and its
        // rows are reused, so the loading image is hidden at once.
        if (adapter == null) {
            adapter = new DocumentListAdapter(items, getContext());
            adapter.setOnItemClickListener(new DocumentListAdapter.DocumentItemClickListener() {
                @Override
                public void item(String docId) {
                    if (getArguments() != null)
                        BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_"
                                + getArguments().getString(KEY_CHANNEL_NAME, "未知") + "_" + docId);
                }


                @Override
                public void item(String docId, LYHDocumentItem documentItem, int pos) {
                    if (getArguments() == null) return;
                    ContentTracker.getInstance().trackContentClick(documentItem);
                    BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_"
                            + getArguments().getString(KEY_CHANNEL_NAME, "未知") + "_" + docId);
                }
            });
            adapter.isSetKeyFragmentAdapter(true);

            // Taps on the live or preview block only send a tracking event that includes the
            // channel name.
            adapter.setChannelLiveProgramBlockDetailClickListener(number -> onLiveBlockClick(number));

        } else {
            progressBar.setVisibility(View.GONE);
        }

        // Set up again on every view creation, because the RecyclerView is a new object each time.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        final ListDividerDecoration decoration = new ListDividerDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        Drawable mDivider = ResourceUtils.getDrawable(R.drawable.divider_f4f4f4_0_5dp);
        decoration.setDrawable(mDivider);
        recyclerView.addItemDecoration(decoration);
        //下面代码显示loading的图片， 只是请求中过度
        Glide.with(view).load(R.drawable.ic_full_loading).into(progressBar);
    }


    /**
     * 加载页面相关数据
     */
    private void loadData(final int swipeType) {
        // The channel id comes from the arguments, so without them nothing is requested.
        if (getArguments() == null) return;
        // A load-more with no further pages detaches the more listener and hides its spinner.
        // handleDocListResponse attaches it again on the next first-page load.
        if (swipeType == 2 && !hasMore) {
            recyclerView.removeMoreListener();
            recyclerView.setLoadingMore(false);
            recyclerView.getMoreProgressView().setVisibility(View.GONE);
            return;
        }

        // The request time is stored before the reply arrives, so onResume's ten-minute check
        // counts from the last attempt, successful or not.
        PreferenceStore.setLong(TAG + getArguments().getInt(KEY_CHANNEL_ID), System.currentTimeMillis());

        //请求接口
        LYHGetCommonChannelListRequest req = new LYHGetCommonChannelListRequest();
        req.head = AppNavigator.getHead(context);
        req.channelId = getArguments().getInt(KEY_CHANNEL_ID);
        // Page number and size go into the request filter. After a first-page success pageIndex is
        // 1, so the next load-more asks for page 1.
        req.filter = new LYHGetCommonChannelListRequest.Filter(pageIndex, pageSize);
        HttpsRequestUtils.postJson(null, req, (errCode, serverMsg, body) -> onRequestResult(swipeType, errCode, serverMsg, body));
    }

    /**
     * The msg argument carries the response JSON that handleDocListResponse parses.
     */
    private void onRequestResult(int swipeType, int errCode, String msg, JSONObject body){
        if (errCode == 0) {
            handleDocListResponse(msg, swipeType, false);//文章list显示
        } else if (1 == errCode) {
            // A failed first load with nothing shown puts a retry view in the list's parent, which
            // is cast to FrameLayout. A failure with rows already shown keeps them, stops the
            // swipe spinner and posts a failure event.
            if (pageIndex == 0 && items.size() == 0) {
                progressBar.setVisibility(View.GONE);
                View retryView = ActivityUtils.getTopActivity().getLayoutInflater().inflate(R.layout.base_retry, null);
                FrameLayout fl = (FrameLayout) recyclerView.getParent();
                fl.addView(retryView);
                retryView.setOnClickListener(v -> onRetryClick(retryView, v));
            } else {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                RequestFailedEvent.refreshFailed();
            }
        } else {
            RequestFailedEvent.refreshFailed();
        }
    }

    @SensorsDataInstrumented
    private void onRetryClick(View retryView, View v) {
        pageIndex = 0;
        retryView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        loadData(1);//retry 请求数据
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onLiveBlockClick(Number channelId){
        if (getArguments() == null) return;
        BuryUtils.aliBury("首页_频道_直播预告区_详情_"
                + getArguments().getString(KEY_CHANNEL_NAME, "未知"));
    }

    /**
     * The position arguments from the list are not used; every call asks loadData for the next
     * page.
     */
    private void onLoadMore(int itemsCount, int maxLastVisiblePosition, int maxPosition){
        loadData(2);
    }

    /**
     * 显示分类新闻的新闻列表
     */
    private void handleDocListResponse(String docListJson, int swipeType, boolean isShowCacheList) {
        CommonChannelDocListResponse docListResponse = JSON.parseObject(docListJson, CommonChannelDocListResponse.class);
        if (docListResponse.responseStatus.ack.intValue() == 0) {
            pageIndex++;
            // A first-page load replaces the rows and attaches the more listener again, since an
            // earlier end of paging may have removed it.
            if (swipeType == 1) {
                items.clear();
                hasMore = true;
                recyclerView.setOnMoreListener(this::onLoadMore);
            }
            if (getArguments() != null) {
                // The rank offset is the current row count, so ranks continue across pages. For
                // example, a second page appended after 48 rows starts at 48.
                items.addAll(BuriedPointUtil.setBuriedPointContentWithRank(
                        items.size(), getArguments().getString(KEY_CHANNEL_NAME, "未知"), "feed流"
                        , docListResponse.getDocuments()));
            } else {
                items.addAll(docListResponse.getDocuments());
            }
            // no documents means there are no further pages
            if (docListResponse.documents == null || docListResponse.getDocuments().isEmpty()) {
                hasMore = false;
            }
            // The refresh count is passed on only for first-page loads.
            if (docListResponse.refreshCount != null && swipeType == 1) {
                showPop(docListResponse.refreshCount.intValue());//显示刷新的数字
            }
            if (pageIndex > 0) {
                refreshList();
            }
            // Only first-page loads add the live card. The rows were just cleared, so it is the
            // only card at position 0.
            if (swipeType == 1) {
                addLiveTabs(docListResponse);
            }
        } else {
            RequestFailedEvent.refreshFailed();
        }
        recyclerView.getSwipeToRefresh().setRefreshing(false);
    }

    /**
     * Colors the text from one character before the first "·" to the end. Titles are built as time
     * + " · " + title, so for "10:00 · Talk" the dot is at 6 and coloring starts at the space at
     * 5. The string must contain "·" at index 1 or later.
     */
    private CharSequence buildColoredTitle(String str) {
        SpannableString spanString = new SpannableString(str);
        int start = str.indexOf("·");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#6F6F7A"));
        spanString.setSpan(colorSpan, start - 1, str.length(), 0);
        return spanString;
    }

    /**
     * Builds up to two tabs, a live tab with plain titles and a preview tab with time-prefixed
     * titles. It inserts one ProgramCard at the top only when at least one tab has entries.
     */
    private void addLiveTabs(CommonChannelDocListResponse docListResponse) {
        if (docListResponse.liveInfo == null) return;
        List<ProgramCard.Tab> tabs = new ArrayList<>();
        List<CharSequence> livingTitles = new ArrayList<>();
        List<CommonChannelDocListResponse.LivingBean> living = docListResponse.liveInfo.living;
        if (living != null && living.size() > 0) {
            for (CommonChannelDocListResponse.LivingBean livingBean : docListResponse.liveInfo.living) {
                livingTitles.add(livingBean.title);
            }
            tabs.add(new ProgramCard.Tab(ProgramCard.Type.LIVING, livingTitles, docListResponse.liveInfo.living));
        }

        List<CharSequence> previewTitles = new ArrayList<>();
        List<CommonChannelDocListResponse.LivingBean> notice = docListResponse.liveInfo.notice;
        if (notice != null && notice.size() > 0) {
            for (CommonChannelDocListResponse.LivingBean livingBean : docListResponse.liveInfo.notice) {
                // streamStartTime is multiplied by 1000 to turn seconds into the milliseconds
                // DateUtil expects; for example, 120 becomes 120000.
                long startTime = livingBean.streamStartTime.longValue() * 1000L;
                String timeStr = DateUtil.translateDateTypePre(startTime);
                String titleStr = timeStr + " · " + livingBean.title;
                previewTitles.add(buildColoredTitle(titleStr));
            }
            tabs.add(new ProgramCard.Tab(ProgramCard.Type.PREVIEW, previewTitles, docListResponse.liveInfo.notice));
        }

        if (livingTitles.size() > 0 || previewTitles.size() > 0) {
            if (getArguments() != null)
                BuryUtils.aliBury("首页_频道_直播预告区_Show_"
                        + getArguments().getString(KEY_CHANNEL_NAME, "未知"));
            items.add(0, new ProgramCard(tabs));
            refreshList();
        }
    }

    /**
     * Clears the adapter's column cache before notifying, shows the list in place of the loading
     * image, then signals that the refresh is complete.
     */
    private void refreshList() {
        adapter.clearColumnShowedListCache();
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        NaviUpdateNumEvent.refreshComplete();
        StatReporter.manualReportStat();
    }


    public void showPop(int num) {
        showPop(num, null);
    }

    /**
     * The number and message are posted only while the page is active, so hidden channels do not
     * show a count.
     */
    public void showPop(int num, String msg) {
        if (isPageActive) {
            NaviUpdateNumEvent event = new NaviUpdateNumEvent();
            event.num = num;
            event.msg = msg;
            EventBus.getDefault().post(event);
        }
    }
}
