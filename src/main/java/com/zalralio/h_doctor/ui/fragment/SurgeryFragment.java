/*
 * Shows the surgery channel's document feed as a paged list, with a header of shortcut links and a
 * filter button. Loading runs in a fixed order: the filter channels are fetched first, the header
 * is set up from them, and that setup triggers the first document page. Later pages come from the
 * list's load-more callback. The active filter id, the chosen dialog position and the channel
 * title are kept in the fragment arguments, which the requests and the analytics read back.
 * EventBus events and a stored per-filter request time tie the feed to the app's shared pull-down
 * refresh.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.DocumentListAdapter;
import com.zalralio.h_doctor.analytics.tracking.ContentTracker;
import com.zalralio.h_doctor.bean.NaviPublicPullDownEvent;
import com.zalralio.h_doctor.bean.NaviPublicRefreshEvent;
import com.zalralio.h_doctor.bean.NaviUpdateNumEvent;
import com.zalralio.h_doctor.bean.RequestFailedEvent;
import com.zalralio.h_doctor.chipslayoutmanager.ListDividerDecoration;
import com.zalralio.h_doctor.models.ChannelSurgeryChannelDocListResponse;
import com.zalralio.h_doctor.models.ChannelSurgeryChannelListRequest;
import com.zalralio.h_doctor.models.ChannelSurgeryChannelListResponse;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuriedPointUtil;
import com.zalralio.h_doctor.util.BuryUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.ex.StatReporter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talriren.flowtag.TagSelectListener;
import com.talriren.flowtag.Tag;
import com.talriren.flowtag.TagSelectionBottomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 外科首页 */
public class SurgeryFragment extends Lazy2Fragment implements TagSelectListener {
    /**
     * The adapter is built on this same list instance, so clearing it or adding to it, followed by
     * notifyDataSetChanged, is what updates the screen.
     */
    public ArrayList<LYHDocumentItem> documents = new ArrayList<>();
    /**
     * Set in onAttach and used for request headers, theme colours and starting activities, so
     * requests must not be made before the fragment is attached.
     */
    private Context context;

    private DocumentListAdapter adapter;
    private SuperRecyclerView recyclerView;
    private ImageView progressBar;
    private TextView updateNumText;
    private List<ChannelSurgeryChannelListResponse.Vo> filterChannels;
    /**
     * Cleared when a page comes back shorter than pageSize and set again on every refresh. While
     * false, a load-more request detaches the more listener instead of fetching.
     */
    private boolean hasMore = true;
    /**
     * Zero-based page number sent with each document request. It is incremented after every page
     * the server accepts, so it always names the next page to fetch.
     */
    private int pageIndex;
    private int pageSize;

    private static final String argChannelIdKey = "ARG_CHANNEL_ID";
    private static final String argFilterIdKey = "ARG_CHANNEL_FILTER_ID";
    private static final String argCurrentPositionKey = "ARG_CHANNEL_CURRENT_POSITION";

    private static final String argFilterNameKey = "ARG_CHANNEL_FILTER_NAME";
    private static final String logTag = "SurgeryFragment";

    private final static int pageSizeDefault = 48;
    private final static int swipeRefresh = 1;
    private final static int swipeLoadMore = 2;
    private final static int defaultPosition = 0;
    private final static int swipeRefreshFlag = 1;
    private final static int noFilterId = 0;

    private final static int resultOk = 0;
    private final static int unsetValue = 0;

    /**
     * The filter id starts at noFilterId, meaning no filter. The channel id is used only for the
     * onResume/onPause analytics items, and pageTitle labels the documents for buried-point
     * ranking.
     */
    public static SurgeryFragment newInstance(int key, String pageTitle) {
        Bundle args = new Bundle();
        args.putInt(argFilterIdKey, noFilterId);
        args.putInt(argChannelIdKey, key);
        args.putString(argFilterNameKey, pageTitle);
        SurgeryFragment fragment = new SurgeryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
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
    public void initData() {
        requestFilterChannels();
    }

    private void requestFilterChannels() {
        LYHRequest request = new LYHRequest();
        request.head = AppNavigator.getHead(context);
        request.path = "/api/integrate/getSurgeryDocChooseChannels";
        HttpsRequestUtils.postJson(null, request, this::onFilterChannelsResult);
    }

    /**
     * A what of 0 means the request succeeded and 1 means it failed; any other value is ignored
     * here.
     */
    private void onFilterChannelsResult(int what, String dataString, JSONObject jsonObject) {
        if (what == resultOk) {
            ChannelSurgeryChannelListResponse responses =
                    JSON.parseObject(dataString, ChannelSurgeryChannelListResponse.class);
            filterChannels = responses.vo;
            ChannelSurgeryChannelListResponse.Vo defaultFilterVo = new ChannelSurgeryChannelListResponse.Vo();
            defaultFilterVo.id = noFilterId;
            defaultFilterVo.name = "全部";
            // Inserted at index 0 so that dialog position 0 always means no filter, and onClick
            // relies on this.
            filterChannels.add(0, defaultFilterVo);
            setupFilterHeader();
        } else if (what == 1) {
            // If nothing has loaded yet, a retry view is added over the list inside the
            // RecyclerView's FrameLayout parent, and tapping it fetches the channels again.
            // Otherwise the existing list stays and only a banner is shown.
            if (pageIndex == 0 && documents.size() == 0) {
                progressBar.setVisibility(View.GONE);
                LayoutInflater layoutInflater = ActivityUtils.getTopActivity().getLayoutInflater();
                View retry = layoutInflater.inflate(R.layout.base_retry, null);
                FrameLayout parent = (FrameLayout) recyclerView.getParent();
                parent.addView(retry);
                retry.setOnClickListener(view -> onRetryClick(retry, view));
            } else {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                showPop(0, "网络错误,请检查网络");
            }
        }
    }

    /**
     * Reads the header from the adapter, so setupListViews must already have run in onViewCreated
     * before the channel response arrives.
     */
    private void setupFilterHeader() {
        View headerView = adapter.getHeaderView();
        RadioGroup rgFilter = headerView.findViewById(R.id.group);
        RadioButton rBtnFilter = headerView.findViewById(R.id.rb_filter);
        if (filterChannels != null && filterChannels.size() > 0) {
            rgFilter.setVisibility(View.VISIBLE);
            rBtnFilter.setOnClickListener(this::onFilterClick);
            setFilterLabel(rBtnFilter, R.color.text_color_normal, "筛选");
            setFilterIcon(rBtnFilter, R.drawable.ic_channel_surgery_filter_normal);
            // Resets the filter to none and starts a refreshing document load. This is the only
            // place that starts the first page after the channels load.
            applyFilterId(noFilterId);
        } else {
            rgFilter.setVisibility(View.GONE);
        }
    }

    /**
     * The bounds are set to a 14dp square because setCompoundDrawables draws a drawable only by
     * its own bounds. If the resource is missing, null is returned and the button shows no icon.
     */
    private Drawable buildIconDrawable(@DrawableRes int drawableId){
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        int size = SizeUtils.dp2px(14);
        if (drawable != null){
            drawable.setBounds(0,0, size, size);
        }
        return drawable;
    }

    private void setFilterIcon(RadioButton rBtnFilterIcon, @DrawableRes int drawable){
        rBtnFilterIcon.setCompoundDrawables(buildIconDrawable(drawable), null, null, null);
    }

    /**
     * The id is written into the arguments because requestDocuments reads the filter from there.
     * With no arguments the write is skipped, and requestDocuments then returns without loading.
     */
    private void applyFilterId(int filterId){
        if (getArguments() != null){
            getArguments().putInt(argFilterIdKey, filterId);
        }
        requestDocuments(swipeRefresh);
    }

    private void setFilterLabel(RadioButton rBtnFilter, int colorId, String filterLabel){
        rBtnFilter.setText(filterLabel);
        rBtnFilter.setTextColor(ResourcesCompat.getColor(getResources(), colorId, context.getTheme()));
    }

    @SensorsDataInstrumented
    private void onRetryClick(View retry, View view) {
        // Restarts the whole chain from the channel request, because this retry view appears only
        // when the channel list failed to load.
        pageIndex = defaultPosition;
        retry.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        requestFilterChannels();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryListClick(View retry, View view) {
        // Retries only the document list, because the channels loaded and the failure was on the
        // first document page.
        pageIndex = defaultPosition;
        retry.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        requestDocuments(swipeRefresh);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestDocuments(int swipeType) {
        if (getArguments() == null) return;
        // When paging is finished, the more listener and the footer spinner are removed so the
        // list stops asking for more. handleDocListResponse installs the listener again on the
        // next refresh.
        if (swipeType == swipeLoadMore && !hasMore) {
            recyclerView.removeMoreListener();
            recyclerView.setLoadingMore(false);
            recyclerView.getMoreProgressView().setVisibility(View.GONE);
            return;
        }

        if (swipeType == swipeRefresh) {
            pageIndex = defaultPosition;
            hasMore = true;
        }
        // Stores the request time under the tag plus the filter id, for example "SurgeryFragment0"
        // for no filter. onResume compares against it to decide whether the feed is stale.
        PreferenceStore.setLong(logTag + getArguments().getInt(argFilterIdKey), System.currentTimeMillis());
        ChannelSurgeryChannelListRequest request = new ChannelSurgeryChannelListRequest();
        request.head = AppNavigator.getHead(context);
        // The server's channelId field carries the selected filter id, not the channel id passed
        // to newInstance.
        request.channelId = getArguments().getInt(argFilterIdKey);
        // Asks for page pageIndex of pageSize items, for example page 2 of 48 on the third load
        // after a refresh.
        request.sort = new ChannelSurgeryChannelListRequest.Filter(pageIndex, pageSize);
        // swipeType is captured by the callback so the response knows whether to replace or
        // append.
        HttpsRequestUtils.postJson(null, request, (what, dataString, jsonObject) -> {
            onDocumentsResult(swipeType, what, dataString, jsonObject);
        });
    }

    private void onDocumentsResult(int swipeType, int what, String dataString, JSONObject jsonObject) {
        if (what == 0) {
            // 收起
            NaviUpdateNumEvent.refreshComplete();
            handleDocListResponse(dataString, swipeType, false);
        } else if (what == 1) {
            // If the very first page fails, a retry view is added over the list. A failure after
            // content exists keeps that content, stops the spinner and posts a refresh-failed
            // event.
            if (pageIndex == 0 && documents.size() == 0) {
                // 收起
                NaviUpdateNumEvent.refreshComplete();

                progressBar.setVisibility(View.GONE);
                LayoutInflater layoutInflater = ActivityUtils.getTopActivity().getLayoutInflater();
                View retry = layoutInflater.inflate(R.layout.base_retry, null);
                FrameLayout parent = (FrameLayout) recyclerView.getParent();
                parent.addView(retry);
                retry.setOnClickListener(view -> onRetryListClick(retry, view));
            } else {
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                RequestFailedEvent.refreshFailed();
            }
        } else {
            RequestFailedEvent.refreshFailed();
        }
    }

    private void handleDocListResponse(String dataString, int swipeType, boolean fromCache) {
        ChannelSurgeryChannelDocListResponse response = JSON.parseObject(dataString,
                ChannelSurgeryChannelDocListResponse.class);
        // An ack of 0 is success. Any other ack leaves the list untouched and posts a
        // refresh-failed event.
        if (response.responseStatus.ack.intValue() == resultOk) {
            // Advanced before the new items are added, so the next request asks for the following
            // page.
            pageIndex++;
            // A short page ends paging: with a pageSize of 48, a page of 30 sets hasMore to false.
            if(response.docGroup.getDocuments().size() < pageSize) hasMore = false;

            // A refresh replaces the list and installs the load-more listener again, because
            // requestDocuments may have removed it when paging ended. Each load-more is posted one
            // second after the callback fires.
            if (swipeType == swipeRefresh) {
                documents.clear();
                recyclerView.setOnMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition)->{
                    recyclerView.postDelayed(()->loadNextPage(),(Long)1000L);
                });
            }

            if (getArguments() != null) {
                // Ranks start at the current list size, so they continue across pages: after a
                // refresh the first page is ranked from 0 and the second from 48. The channel
                // title is used as the label, with a fallback when it is missing.
                documents.addAll(BuriedPointUtil.setBuriedPointContentWithRank(documents.size(), getArguments().
                        getString(argFilterNameKey, "未知"), "feed流",response.docGroup.getDocuments()));
            } else {
                documents.addAll(response.docGroup.getDocuments());
            }
            if (pageIndex > 0) refreshDocumentViews();
        } else {
            // 刷新失败
            RequestFailedEvent.refreshFailed();
        }
        // Runs on both the success and the error path, so the pull-to-refresh spinner always stops
        // once a response is parsed.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
    }

    private void loadNextPage(){
        requestDocuments(swipeLoadMore);
    }

    private void refreshDocumentViews() {
        // Clearing the exposure cache lets the newly bound items be reported as shown again.
        adapter.clearColumnShowedListCache(); //清空页面曝光历史
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        StatReporter.manualReportStat();
    }

    /**
     * jumpWebDestPage resolves a base URL and passes it to the callback, which opens the column
     * page.
     */
    private void jumpColumnPage(String column) {
        AppNavigator.jumpWebDestPage(context, 102,
                url -> openColumnWeb(column, url));
    }

    /**
     * baseUrl must contain '#'. With none, lastIndexOf returns -1 and substring throws. Everything
     * from the last '#' onward is replaced, so "A#B" with "column/1051" becomes "A#/column/1051".
     */
    private void openColumnWeb(String columnName, String baseUrl) {
        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
        int paraStart = baseUrl.lastIndexOf("#");
        String columnUrl = baseUrl.substring(0, paraStart) +
                "#/" +
                columnName;
        intent.putExtra("url", columnUrl);
        context.startActivity(intent);
    }

    private void setupListViews() {
        // The adapter shares the documents list. recyclerView must already be found, because the
        // header is inflated against it for layout parameters without being attached.
        adapter = new DocumentListAdapter(documents, getContext());
        adapter.setOnItemClickListener(new DocumentListAdapter.DocumentItemClickListener() {
            @Override
            public void item(String s) {
                // Click analytics are sent only when the fragment has arguments. The second item
                // overload also records the content click before the buried event.
                if (getArguments() != null){
                    BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_外科_" + s);
                }
            }
            @Override
            public void item(String docId, LYHDocumentItem documentItem, int position) {
                if (getArguments() != null) {
                    ContentTracker.getInstance().trackContentClick(documentItem);
                    BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_外科_" + docId);
                }
            }
        });
        adapter.isSetKeyFragmentAdapter(false);
        // Header View
        View header = getLayoutInflater().inflate(R.layout.layout_surgery_header, recyclerView, false);
        bindHeaderClicks(header);
        adapter.setHeaderView(header);
    }

    /**
     * Each title view calls performClick on its icon, so the icon and its title share one handler
     * and one navigation.
     */
    private void bindHeaderClicks(View container) { // 热门资讯
        View hotNews = container.findViewById(R.id.iv_hot_news);
        hotNews.setOnClickListener(this::onHotNewsClick);
        View hotNewsTitle = container.findViewById(R.id.tv_hot_news);
        hotNewsTitle.setOnClickListener(view -> {
            hotNews.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        View meetingTracking = container.findViewById(R.id.iv_meeting_tracking);
        meetingTracking.setOnClickListener(this::onMeetingClick);
        View meetingTrackTitle = container.findViewById(R.id.tv_meeting_tracking);
        meetingTrackTitle.setOnClickListener(view -> {
            meetingTracking.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        View learn = container.findViewById(R.id.iv_learning);
        learn.setOnClickListener(this::onLearningClick);
        View learnTitle = container.findViewById(R.id.tv_learning);
        learnTitle.setOnClickListener(view -> {
            learn.performClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive across view recreation
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
        pageSize = pageSizeDefault;
        pageIndex = defaultPosition;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_bar);
        updateNumText = view.findViewById(R.id.tv_update_num);
        recyclerView = view.findViewById(R.id.rv_articles);
        // The adapter outlives the view. When the view is recreated, the existing adapter and data
        // are reused and the loader is hidden instead of rebuilding.
        if (adapter == null) {
            setupListViews();
        } else {
            progressBar.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        ListDividerDecoration decoration = new ListDividerDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        decoration.setDrawable(ResourceUtils.getDrawable(R.drawable.divider_f4f4f4_0_5dp));
        recyclerView.addItemDecoration(decoration);
        Glide.with(view).load(Integer.valueOf(R.drawable.ic_full_loading)).into(progressBar);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread because of its method name. An active page resets the
     * dialog position and reloads from the channel list, which also resets the filter to none. A
     * page that is resumed but not active only signals completion so the shared pull-down
     * indicator closes.
     */
    public void onEventMainThread(NaviPublicRefreshEvent event) {
        if (isPageActive) {
            saveCurrentPosition(defaultPosition);
            requestFilterChannels();
        } else if (isResumed()) {
            NaviUpdateNumEvent.refreshComplete();
        }
    }

    /**
     * Stores the dialog position that getCurrentPosition reads back when the filter dialog is next
     * shown.
     */
    private void saveCurrentPosition(int type) {
        if (getArguments() != null) {
            getArguments().putInt(argCurrentPositionKey, type);
        }
    }

    /**
     * Records an analytics item with actionType 2 and the channel id. onResume records the
     * matching item with actionType 1.
     */
    @Override
    public void onPause() {
        super.onPause();
        //埋点上报
        LYHSetBuriedItem item1 = new LYHSetBuriedItem();
        item1.actionType = 2;
        item1.currentTime = System.currentTimeMillis();
        item1.targetObject = "channel";
        List<String> param1 = new ArrayList<>();
        if (getArguments() != null){
            param1.add(getArguments().getInt(argChannelIdKey) + "");
        }
        item1.params = param1;
        AppNavigator.addItem(item1);
    }

    @Override
    public void onResume() {
        super.onResume();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "channel";
        List<String> param = new ArrayList<>();
        if (getArguments() != null){
            param.add(getArguments().getInt(argChannelIdKey) + "");
        }
        item.params = param;
        AppNavigator.addItem(item);

        if (getArguments() != null) {
            long last = PreferenceStore.getLong(logTag + getArguments()
                    .getInt(argFilterIdKey, noFilterId));
            long current = System.currentTimeMillis();
            // Posts a pull-down event when more than 10 minutes (600000 ms) have passed since the
            // last request for the current filter; for example, 11 minutes is 660000 ms. A stored
            // value of 0, where no request was ever made, never triggers it.
            if (last > 0 && (current - last) > 10 * 60 * 1000) {
                EventBus.getDefault().post(new NaviPublicPullDownEvent());
            }
        }
    }

    @Override
    public void onClick(Tag output, int position) {
        saveCurrentPosition(position);
        if (getArguments() == null || getArguments().getInt(argFilterIdKey) != output.getId()) {
            RadioButton rBtnFilter = adapter.getHeaderView().findViewById(R.id.rb_filter);
            // Position 0 is the inserted no-filter entry, so it restores the neutral label and
            // icon. Any other choice shows its name in red with the checked icon.
            if (position == 0){
                setFilterLabel(rBtnFilter, R.color.text_color_normal, "筛选");
                setFilterIcon(rBtnFilter, R.drawable.ic_channel_surgery_filter_normal);
            }else {
                setFilterLabel(rBtnFilter, R.color.text_color_red, output.getName());
                setFilterIcon(rBtnFilter, R.drawable.ic_channel_surgery_filter_checked);
            }
            pageIndex = defaultPosition;
            applyFilterId(output.getId());
        }
    }

    @SensorsDataInstrumented
    private void onFilterClick(View view) {
        showFilterDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 热门资讯
    @SensorsDataInstrumented
    private void onHotNewsClick(View v) {
        jumpColumnPage("column/1051");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 会议追踪
    @SensorsDataInstrumented
    private void onMeetingClick(View v) {
        AppNavigator.handleUrl("app://native.medapp.example/NewMeetingList?id=250", getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 爱学习
    @SensorsDataInstrumented
    private void onLearningClick(View v) {
        jumpColumnPage("BloodColumn/1052");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showFilterDialog() {
        ArrayList<Tag> filters = new ArrayList<>();
        for (ChannelSurgeryChannelListResponse.Vo filter : this.filterChannels) {
            filters.add(new Tag(filter.id.intValue(), filter.name));
        }

        TagSelectionBottomDialog dialog;
        // The tag lookup stops a second dialog from stacking on a quick double tap. The dialog
        // preselects the last saved position.
        if (this.getChildFragmentManager().findFragmentByTag("TagSelectionBottomDialog") == null) {
            dialog = TagSelectionBottomDialog.newInstance(filters, this.getCurrentPosition());
            dialog.show(this.getChildFragmentManager(), "TagSelectionBottomDialog");
        }

    }

    /**
     * Falls back to 0, the no-filter entry, when no position has been saved.
     */
    private int getCurrentPosition() {
        return this.getArguments() != null ? this.getArguments()
                .getInt("ARG_CHANNEL_CURRENT_POSITION",
                        0) : 0;
    }

    public void showPop(int num) {
        this.showPop(num, (String) null);
    }

    /**
     * A null text chooses a message from num: an update count when num is positive, and a
     * no-new-content message otherwise. A non-null text is shown as given.
     */
    public void showPop(int num, String text) {
        if (text == null) {
            if (num > 0) {
                this.updateNumText.setText("已更新" + num + "篇文章");
            } else {
                this.updateNumText.setText("还没有新内容，小编正在努力");
            }
        } else {
            this.updateNumText.setText("" + text);
        }

        // Hidden before starting and made visible by the listener's onAnimationStart, so the
        // banner appears only for the length of the animation.
        this.updateNumText.setVisibility(View.GONE);
        ObjectAnimator ani1 = ObjectAnimator.ofFloat(this.updateNumText,
                "translationY"
                , new float[]{(float) (-DisplayUtils.dpToPx(30)), (float) DisplayUtils.dpToPx(20)});
        ani1.setDuration(300L);
        ObjectAnimator ani2 = ObjectAnimator.ofFloat(this.updateNumText,
                "translationY"
                , new float[]{(float) DisplayUtils.dpToPx(20), (float) (-DisplayUtils.dpToPx(30))});
        ani2.setDuration(300L);
        ObjectAnimator ani3 = ObjectAnimator.ofFloat(this.updateNumText,
                "translationY"
                , new float[]{(float) DisplayUtils.dpToPx(20), (float) DisplayUtils.dpToPx(20)});
        ani3.setDuration(1000L);
        AnimatorSet set = new AnimatorSet();
        // Slides in from -30dp to 20dp over 300ms, holds at 20dp for 1000ms, then slides back out
        // over 300ms, for 1600ms in all before it is hidden again.
        set.playSequentially(new Animator[]{ani1, ani3, ani2});
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                updateNumText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateNumText.setVisibility(View.GONE);
            }
        });
        set.start();
    }
}
