/*
 * Shows a feed of followed content: a paged article list topped by a horizontal strip of followed
 * columnists and events. A full load starts two independent requests. The follow-list response
 * refills columnistList and shows or removes the strip header. The doc-list response appends pages
 * to documentItems, the list that articleAdapter displays, and advances pageIndex. It also
 * attaches or detaches the load-more listener depending on whether a full page came back. An
 * ack-1, errorcode-12 reply leads to a silent login: either a SilenceLoginEvent is posted or
 * startSilentLogin runs, and a successful login re-requests the first page. EventBus handlers,
 * registered from onCreate to onDestroy, trigger reloads and use views bound in onViewCreated.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.FollowColumnAdapter;
import com.zalralio.h_doctor.adapter.DocumentListAdapter;
import com.zalralio.h_doctor.bean.NaviPublicRefreshEvent;
import com.zalralio.h_doctor.bean.NaviUpdateNumEvent;
import com.zalralio.h_doctor.bean.RequestFailedEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.chipslayoutmanager.ListDividerDecoration;
import com.zalralio.h_doctor.models.GetFollowDocListRequest;
import com.zalralio.h_doctor.models.GetFollowDocListResponse;
import com.zalralio.h_doctor.models.GetFollowRequest;
import com.zalralio.h_doctor.models.GetFollowResponse;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistResponse;
import com.zalralio.h_doctor.models.LYHGetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.tracking.content.ContentTracker;
import com.zalralio.h_doctor.ui.OrderChannelActivity;
import com.zalralio.h_doctor.ui.SubscribeActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.BuriedPointUtil;
import com.zalralio.h_doctor.view.HorizontalRcyView;
import com.zalralio.h_doctor.view.SlidingTabLayout;
import com.zalralio.h_doctor.view.ex.StatReporter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class SubscribeFragment extends Lazy2Fragment {
    private SuperRecyclerView recyclerView;
    private FrameLayout subscribeLayout;
    private Button subscribeButton;
    private ImageView picImage;
    private TextView tvHint;
    private LinearLayout loginLayout;
    private Button loginButton;
    private SlidingTabLayout tabLayout;
    private FrameLayout settingLayout;
    private ImageView placeholderImage;

    /**
     * Created on the first successful follow response and bound to columnistList by reference, so
     * later responses only need notifyDataSetChanged.
     */
    private FollowColumnAdapter columnAdapter;

    /**
     * Holds the last user-config response whose ack was 0.
     */
    private LYHGetUserConfigResponse userConfig;
    private View loadingView;
    View rootView;
    private View emptyView;
    /**
     * Inflated once in onViewCreated and set as articleAdapter's header only while columnistList
     * has entries.
     */
    private View columnHeaderView;

    /**
     * Wraps documentItems directly, so the list changes by mutating documentItems and then
     * notifying this adapter.
     */
    private DocumentListAdapter articleAdapter;
    /**
     * Page to request next. It is reset to 0 on full loads and incremented after every ack-0
     * doc-list response, so it reads 1 once the first page has arrived. getAllColumns also sends
     * it as its page index.
     */
    private int pageIndex;
    private int sortMode = 1;
    private int displayMode = 0;
    private int tabIndex = 0;
    private boolean flag;

    private List<LYHChannelType> channels;
    private List<LYHColumnistItem> columnists;
    /**
     * Last ack-0 doc-list response; loadMore does nothing while this is null, that is, until a
     * first page has succeeded.
     */
    private GetFollowDocListResponse followDocResponse;
    /**
     * Timestamp derived from the current date string, taken at creation and again at every full
     * load.
     */
    private long startTime;
    private boolean isFirstLoad = true;
    /**
     * Final because articleAdapter keeps this same instance; it is cleared and refilled, never
     * replaced.
     */
    private final ArrayList<LYHDocumentItem> documentItems = new ArrayList<LYHDocumentItem>();
    private HorizontalRcyView horizontalRecyclerView;

    /**
     * Passed to silentLogin as its refreshAction; the value 3 makes a successful login re-request
     * the first page.
     */
    private int loginStatus = 0;

    private ChannelMeaageTitle channelTitle;

    /**
     * Columnists followed by event items, shown in the horizontal strip; the same instance is
     * handed to FollowColumnAdapter.
     */
    private List<LYHColumnistItem> columnistList = new ArrayList<>();
    private List<LYHAdvertisement> advertisements;
    public int extraIndex = 0;
    private int extraInt;
    private int extraCounter;

    /**
     * Rebuilds the strip only when errId is 0 and ack is 0. Columnists come first, then each event
     * is wrapped as an item with itemType "subject". For example, 2 columnists and 1 event give 3
     * items and the header is attached. An ack of 1 with errorcode 12 posts SilenceLoginEvent. Any
     * other failure leaves the strip unchanged.
     */
    private void handleFollowResponse(int errId, String msg, JSONObject response) {
        if (errId == 0) {
            GetFollowResponse followResponse = JSON.parseObject(msg, GetFollowResponse.class);
            if (followResponse != null) {
                if (followResponse.responseStatus.ack == 0) {
                    List<LYHColumnistItem> columnistItems = followResponse.columnistInfos;
                    // Cleared and refilled in place because the adapter holds this list instance.
                    columnistList.clear();
                    if (columnistItems != null && columnistItems.size() > 0) {
                        columnistList.addAll(columnistItems);
                    }
                    List<GetFollowResponse.EventInfo> eventInfos = followResponse.eventInfos;
                    if (eventInfos != null && eventInfos.size() > 0) {
                        for (GetFollowResponse.EventInfo info : followResponse.eventInfos) {
                            LYHColumnistItem item = new LYHColumnistItem();
                            item.itemType = "subject";
                            item.ID = info.eventId;
                            item.name = info.name;
                            item.url = info.picUrl;
                            columnistList.add(item);
                        }
                    }
                    // On the first response this sets up the horizontal layout manager and
                    // adapter; later responses only refresh them.
                    if (columnAdapter == null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        horizontalRecyclerView.setLayoutManager(linearLayoutManager);
                        columnAdapter = new FollowColumnAdapter(getActivity(), columnistList);
                        horizontalRecyclerView.setAdapter(columnAdapter);
                    } else {
                        columnAdapter.notifyDataSetChanged();
                    }
                    // An empty strip removes the header. A non-empty one sets it only when none is
                    // present, so an existing header is not set twice.
                    if (columnistList == null || columnistList.size() == 0) {
                        articleAdapter.setHeaderView(null);
                    } else if (articleAdapter.getHeaderView() == null) {
                        articleAdapter.setHeaderView(columnHeaderView);
                    }
                } else if (1 == followResponse.responseStatus.ack && 12 == followResponse.responseStatus.errorcode) {
                    EventBus.getDefault().post(new SilenceLoginEvent());
                }
            }
        }
    }

    /**
     * Documents per page. A page with fewer items than this is treated as the last one and
     * load-more is detached.
     */
    private int pageSize = 48;

    /**
     * Full refresh: the loading view shows until the first feed response arrives. The login prompt
     * or subscribe button is chosen by AppConfig.b, then both lists are fetched from page 0.
     */
    private void reloadData() {
        // handleDocListResponse hides this loading view again on any result, whether success or
        // failure.
        loadingView.setVisibility(View.VISIBLE);
        //拉取新的数据, 设置请求的时间
        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
        pageIndex = 0;
        // The same prompt selection appears in initData and in the UserInfoEvent handler; change
        // all three together.
        if (AppConfig.b != 1) {
            loginLayout.setVisibility(View.VISIBLE);
            tvHint.setText("您还没有登录");
            subscribeButton.setVisibility(View.GONE);
        } else {
            loginLayout.setVisibility(View.GONE);
            tvHint.setText("您还没有关注过内容");
            subscribeButton.setVisibility(View.VISIBLE);
        }
        // Both requests run independently, so their responses can arrive in either order.
        requestFollowList();
        requestDocList(startTime, 1, pageIndex, 0);
    }

    /**
     * Detaching the listener stops paging when the user scrolls to the end; setLoadMoreListener
     * attaches it again.
     */
    private void resetLoadMore() {
        recyclerView.removeMoreListener();
        recyclerView.hideMoreProgress();
    }

    /**
     * Routes load-more callbacks to onLoadMore, which adds a delay before requesting.
     */
    private void setLoadMoreListener() {
        recyclerView.setOnMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> onLoadMore(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition));
    }

    /**
     * The reply is handled by handleFollowResponse, which replaces the strip contents.
     */
    private void requestFollowList() {
        GetFollowRequest getFollowRequest = new GetFollowRequest();
        getFollowRequest.head = AppNavigator.getHead();
        getFollowRequest.type = 3;
        HttpsRequestUtils.postJson(getActivity(), getFollowRequest, (errId, msg, response) -> handleFollowResponse(errId, msg, response));
    }

    /**
     * Binds fl_setting and makes the given header view open OrderChannelActivity on click. Each
     * click also records a buried-data event and reports the click to the Sensors SDK.
     */
    private void initSettingView(View rootView) {
        settingLayout = rootView.findViewById(R.id.fl_setting);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderChannelActivity.class);
                startActivity(intent);
                AppNavigator.setBuriedData(getActivity(), 1, 1, "点击订阅感兴趣的内容", 1, "News");
              //添加神策的监听
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Requests the user config with actionType 1. On ack 0 it keeps the response and stores only
     * the channels whose isSignUp is 1. For example, flags 1, 0, 1 store two channels. A transport
     * error only hides the loading view, and a non-zero ack changes nothing.
     */
    private void requestUserConfig() {
        LYHGetUserConfigRequest getUserConfigRequest = new LYHGetUserConfigRequest();
        getUserConfigRequest.actionType = 1;
        getUserConfigRequest.head = AppNavigator.getHead(getActivity());
        HttpsRequestUtils.postJson(getActivity(), getUserConfigRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int errId, String msg, JSONObject response) {
                if (errId == 0) {
                    LYHGetUserConfigResponse getUserConfigResponse = JSON.parseObject(msg, LYHGetUserConfigResponse.class);
                    if (getUserConfigResponse != null) {
                        if (getUserConfigResponse.responseStatus.ack == 0) {
                            userConfig = getUserConfigResponse;
                            if (userConfig != null && userConfig.channels != null && userConfig.channels.size() != 0) {
                                if (userConfig.channels != null || userConfig.channels.size() != 0) {
                                    channels = userConfig.channels;
                                    List<LYHChannelType> signedUpChannels = new ArrayList<>();
                                    for (int i = 0; i < channels.size(); i++) {
                                        LYHChannelType item = channels.get(i);
                                        if (channels.get(i).isSignUp == 1) {
                                            signedUpChannels.add(item);
                                        }
                                    }
                                    PreferenceStore.storeTitles(signedUpChannels);
                                }
                            }
                        }
                    }
                } else {
                    loadingView.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Carries refreshAction through to handleDocListResponse, where 1 clears the list and 2
     * appends to it.
     */
    private void postDocListRequest(final GetFollowDocListRequest requestData, int refreshAction, int flag) {
        HttpsRequestUtils.postJson(getActivity(), requestData, (errId, msg, response) -> handleDocListResponse(refreshAction, errId, msg, response));
    }

    /**
     * The reply is parsed from the JSONObject with GsonParser, not from msg. On ack 0 the auth
     * pair is saved, and a non-empty name is saved too. When refreshAction is 3, page 0 is
     * requested with refreshAction 1 so the list is replaced. Every failure path opens the login
     * screen.
     */
    private void silentLogin(final int refreshAction, LYHSilenceLoginRequest silentLoginRequest) {
        HttpsRequestUtils.postJson(getActivity(), silentLoginRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int errId, String msg, JSONObject response) {
                if (errId == 0) {
                    GsonParser<LYHSilenceLoginResponse> parser = new GsonParser<>(LYHSilenceLoginResponse.class);
                    LYHSilenceLoginResponse silentLoginResponse = parser.parse(response.toString());
                    if (errId == 0) {
                        if (silentLoginResponse.responseStatus.ack == 0) {
                            String auth = silentLoginResponse.auth;
                            String auth2 = silentLoginResponse.auth2;
                            AppNavigator.setAuth(getActivity(), auth, auth2);
                            if (!TextUtils.isEmpty(silentLoginResponse.name)) {
                                SharedPreferencesUtil.setParam(getActivity(), "name", silentLoginResponse.name);
                            }
                            if (3 == refreshAction) {
                                //静默登录后的刷新
                                requestDocList(SystemClock.currentThreadTimeMillis(), 1, 0, 1);
                            }
                        } else {
                            AppNavigator.goLogin(getActivity(), 0, null);
                        }
                    } else {
                        AppNavigator.goLogin(getActivity(), 0, null);
                    }
                } else {
                    AppNavigator.goLogin(getActivity(), 0, null);
                }
            }
        });
    }

    /**
     * Uses loginStatus as the refresh action; handleDocListResponse sets it to 3 just before
     * calling here.
     */
    private void startSilentLogin() {
        LYHSilenceLoginRequest silenceLoginRequest = new LYHSilenceLoginRequest();
        silenceLoginRequest.head = AppNavigator.getHead(getActivity());
        this.silentLogin(loginStatus, silenceLoginRequest);
    }

    /**
     * No "name" argument is set here, so click tracking in this fragment falls back to "关注".
     */
    public static SubscribeFragment newInstance(int index, int displayMode) {
        SubscribeFragment fragment = new SubscribeFragment();
        Bundle args = new Bundle();
        args.putInt("filterId", index);
        args.putInt("filterGroupId", displayMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the page index and pageSize go into the request filter; flag and refreshAction are
     * passed on unchanged.
     */
    private void requestDocList(long requestTime, int refreshAction, int pageIndex, int flag) {
        GetFollowDocListRequest getFollowDocListRequest = new GetFollowDocListRequest();
        getFollowDocListRequest.head = AppNavigator.getRequestHead(getActivity());
        LYHSortRequestInfo filterInfo = new LYHSortRequestInfo();
        filterInfo.pageSize = pageSize;
        filterInfo.pageIdx = pageIndex;
        getFollowDocListRequest.filter = filterInfo;
        postDocListRequest(getFollowDocListRequest, refreshAction, flag);
    }

    /**
     * These views live inside the recycler's empty view, so the login prompt is visible only while
     * the list is empty.
     */
    private void initLoginView(View rootView) {
        picImage = rootView.findViewById(R.id.im_pic);
        tvHint = rootView.findViewById(R.id.tv_hint);
        loginLayout = rootView.findViewById(R.id.ll_login);
        loginButton = rootView.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(v -> onLoginClick(v));
    }

    /**
     * Hides loading first, then acts on the result. With refreshAction 1 it clears the list. On
     * ack 0 it advances pageIndex and appends the documents. A full page of 48 keeps load-more
     * attached, while a page of, say, 30 detaches it. An empty first page clears the list, and an
     * empty later page changes nothing. Errorcode 12 with a non-zero ack triggers a silent login.
     * Any other ack clears the list and the header, and a transport error reports refreshFailed.
     * The more-progress indicator is hidden at the end of every path.
     */
    private void handleDocListResponse(int refreshAction, int errId, String msg, JSONObject response) {
        loadingView.setVisibility(View.GONE);
        if (errId == 0) {
            // The list is cleared before parsing, so a full refresh empties it even when the body
            // does not parse.
            if (refreshAction == 1) documentItems.clear();
            if (refreshAction == 1) {
                articleAdapter.notifyDataSetChanged();
            }

            GetFollowDocListResponse documentResponse = JSON.parseObject(msg, GetFollowDocListResponse.class);
            if (documentResponse != null) {
                if (documentResponse.responseStatus.ack == 0) {
                    // Incremented before the documents are checked, so an empty page still moves
                    // pageIndex forward.
                    pageIndex += 1;
                    followDocResponse = documentResponse;
                    List<LYHDocumentItem> documentItems = followDocResponse.documents;
                    if (documentItems != null && documentItems.size() > 0) {
                        if (followDocResponse.documents.size() < pageSize) {
                            resetLoadMore();
                        }
                        for (int i = 0; i < followDocResponse.documents.size(); i++) {
                            // Columnist data is stripped from each document before it is added to
                            // the list.
                            followDocResponse.documents.get(i).columnists = null;
                        }
                        // Ranks start at the current list size. With 48 items already shown, the
                        // second page is ranked from 48 onward.
                        documentItems = BuriedPointUtil.setBuriedPointContentWithRank(this.documentItems.size(), "关注", "feed流", followDocResponse.documents);
                        this.documentItems.addAll(documentItems);
                        // Cached column-display state is dropped because the item positions it
                        // tracked may have changed.
                        articleAdapter.clearColumnShowedListCache();
                        articleAdapter.notifyDataSetChanged();
                        StatReporter.manualReportStat();
                        //下拉刷新之后，recyclerview scroll到第一条
                        if (pageIndex == 1) {
                            recyclerView.getRecyclerView().smoothScrollToPosition(0);
                        }
                        // A full page means more may exist, so the listener is attached again;
                        // resetLoadMore may already have removed it.
                        if (followDocResponse.documents.size() >= pageSize) {
                            setLoadMoreListener();
                        }
                    } else {
                        // 第一页为空时停止加载更多并清空列表
                        if (pageIndex == 1) {
                            resetLoadMore();
                            this.documentItems.clear();
                            articleAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Sets loginStatus to 3 so that a successful silent login reloads the first
                    // page.
                    if (12 == documentResponse.responseStatus.errorcode && documentResponse.responseStatus.ack != 0) {
                        loginStatus = 3;
                        startSilentLogin();
                    } else {
                        resetLoadMore();
                        documentItems.clear();
                        articleAdapter.setHeaderView(null);
                        articleAdapter.notifyDataSetChanged();

                    }
                }
            }
        } else {
            RequestFailedEvent.refreshFailed();
        }
        recyclerView.hideMoreProgress();
    }

    @SensorsDataInstrumented
    private void onLoginClick (View v) {
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 3;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "RSS";
        buriedItem.params = new ArrayList<>();
        buriedItem.contentType = 5;
        AppNavigator.addItem(buriedItem);
        AppNavigator.goLogin(getActivity(), 0, null);
        //添加神策监听
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSubscribeClick(View v) {
        Intent intent = new Intent(getActivity(), SubscribeActivity.class);
        startActivity(intent);
        AppNavigator.setBuriedData(getActivity(), 1, 1, "点击订阅感兴趣的内容", 1, "News");
        //添加神策的监听
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requests the current pageIndex with refreshAction 2, so the results are appended rather than
     * replacing the list.
     */
    private void loadMore() {
        if (followDocResponse == null) {
            return;
        }
        requestDocList(System.currentTimeMillis(), 2, pageIndex, 1);
        AppNavigator.setBuriedData(getActivity(), 1, 1, "订阅上拉加载", 2, "SubscribeFragment");
    }

    /**
     * Waits 1000 ms on the recycler's message queue before loading; the callback's count arguments
     * are not passed on.
     */
    private void onLoadMore(int count, int def, int maxLastVisiblePosition) {
        recyclerView.postDelayed(() -> loadMore(), 1000);
    }

    /**
     * Requests columnists with the current pageIndex and a page size of 40. It posts JSON straight
     * through OkHttpUtils to AppConfig.requestUrl plus the request path. On ack 0 it stores the
     * items through PreferenceStore and then calls requestUserConfig. An ack of 1 with errorcode
     * 12 posts SilenceLoginEvent, and a network error shows a toast.
     */
    public void getAllColumns() {
        LYHGetColumnistRequest getColumnistRequest = new LYHGetColumnistRequest();
        getColumnistRequest.head = AppNavigator.getRequestHead(getContext());
        LYHColumnistFilter filter = new LYHColumnistFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = 40;
        getColumnistRequest.filter = filter;
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + getColumnistRequest.path)
                .content(JSON.toJSONString(getColumnistRequest))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Toast.makeText(getContext().getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetColumnistResponse indexResponse = JSON.parseObject(response, LYHGetColumnistResponse.class);
                        if (indexResponse.responseStatus.ack == 0) {
                            columnists = indexResponse.items;
                            List<LYHColumnistItem> columns = new ArrayList<>();
                            for (int i = 0; i < columnists.size(); i++) {
                                LYHColumnistItem item = columnists.get(i);
                                if (columnists.get(i).isSubscribe == 1) {
                                    if (1 == item.isSubscribe) {
                                        item.isSubscribe = 0;
                                    } else {
                                        item.isSubscribe = 1;
                                    }
                                }
                                columns.add(item);
                                PreferenceStore.storeColumns(columns);
                            }
                            // The config request is chained after the columns are stored, so
                            // channel titles refresh after columns.
                            requestUserConfig();
                        } else {
                            if (indexResponse.responseStatus.ack == 1 && indexResponse.responseStatus.errorcode == 12) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                });
    }

    /**
     * First load: the same requests as reloadData without showing the loading view. The load-more
     * listener is attached only when AppConfig.b is 1.
     */
    @Override
    public void initData() {
        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
        pageIndex = 0;
        requestFollowList();
        requestDocList(startTime, 1, pageIndex, 0);
        // Clears any leftover progress indicator before the first response arrives.
        recyclerView.hideMoreProgress();
        // reloadData never attaches the listener itself; after the first load, paging depends on
        // handleDocListResponse re-attaching it.
        if (AppConfig.b == 1) {
            setLoadMoreListener();
        }

        if (AppConfig.b != 1) {
            loginLayout.setVisibility(View.VISIBLE);
            tvHint.setText("您还没有登录");
            subscribeButton.setVisibility(View.GONE);
        } else {
            loginLayout.setVisibility(View.GONE);
            tvHint.setText("您还没有关注过内容");
            subscribeButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, because the fragment framework adds the view to its
        // container.
        return inflater.inflate(R.layout.fragment_subsribe, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is paired with the unregister in onDestroy; handlers touch views that
        // exist only after onViewCreated.
        EventBus.getDefault().register(this);
        pageIndex = 0;
        // Gives startTime a value before the first load.
        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(UpdataSubscribeEvent event) {
        // Waits 500 ms, posted through loadingView, before running a full reload.
        loadingView.postDelayed(() -> reloadData(), 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must be paired with onPageStart under the same page name in onResume.
        MobclickAgent.onPageEnd("SubscribeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SubscribeFragment");
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View rootView, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.rv_artivles);
        subscribeLayout = rootView.findViewById(R.id.fl_subscribe);
        subscribeButton = rootView.findViewById(R.id.btn_subscribe);
        subscribeButton.setOnClickListener(v -> onSubscribeClick(v));
        // The adapter is given documentItems itself, so every later mutation of that list is what
        // gets displayed.
        articleAdapter = new DocumentListAdapter(documentItems, getContext());
        articleAdapter.setOnItemClickListener(new DocumentListAdapter.DocumentItemClickListener() {
            @Override
            public void item(String id) {
                // The tracking key joins the "name" argument, or "关注" when it is absent, with the
                // clicked id.
                if (getArguments() != null) {
                    String title = getArguments().getString("name", "关注");
                    BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_" + title + "_" + id);
                }

            }

            @Override
            public void item(String id, LYHDocumentItem item, int position) {
                if (getArguments() != null) {
                    // The three-argument overload additionally reports the clicked item to
                    // ContentTracker.
                    ContentTracker.getInstance().trackContentClick(item);
                    String title = getArguments().getString("name", "关注");
                    BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_" + title + "_" + id);
                }
            }
        });
        articleAdapter.isSetKeyFragmentAdapter(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(articleAdapter);
        // The divider uses the layout manager's orientation, which is vertical by default.
        ListDividerDecoration divider = new ListDividerDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        divider.setDrawable(ResourceUtils.getDrawable(R.drawable.divider_f4f4f4_0_5dp));
        recyclerView.addItemDecoration(divider);
        // Inflated against the recycler but not attached, so its layout params resolve; it becomes
        // the header only through handleFollowResponse.
        columnHeaderView = getLayoutInflater().inflate(R.layout.subscribefrag_column_concerned, recyclerView, false);
        horizontalRecyclerView = columnHeaderView.findViewById(R.id.horizon_rcy_head);
        // Inflated without a parent, so its layout params are set explicitly to match the parent's
        // width and wrap its content height.
        View view = getLayoutInflater().inflate(R.layout.header_subscribe, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initSettingView(view);
        loadingView = rootView.findViewById(R.id.loadingview);
        // The login prompt views are looked up inside SuperRecyclerView's empty view.
        emptyView = recyclerView.getEmptyView();
        initLoginView(emptyView);
    }

    public void onEventMainThread(BaseItemBean event) {
        // Reloads immediately, without the delay used for UpdataSubscribeEvent.
        reloadData();
    }

    public void onEventMainThread(UserInfoEvent event) {
        // Only action 2 re-selects the prompt, using the same rule as reloadData; other actions do
        // nothing.
        switch (event.action) {
            case 2:
                if (AppConfig.b != 1) {
                    loginLayout.setVisibility(View.VISIBLE);
                    tvHint.setText("您还没有登录");
                    subscribeButton.setVisibility(View.GONE);
                } else {
                    loginLayout.setVisibility(View.GONE);
                    tvHint.setText("您还没有关注过内容");
                    subscribeButton.setVisibility(View.VISIBLE);
                }
            default:
                break;
        }
    }

    /**
     * The channel name stored as "name" becomes part of the click-tracking key, and filterGroupId
     * is fixed at 1.
     */
    public static SubscribeFragment newInstance(ChannelMeaageTitle channelTitle) {
        SubscribeFragment fragment = new SubscribeFragment();
        Bundle args = new Bundle();
        args.putInt("filterId", channelTitle.channelId);
        args.putInt("filterGroupId", 1);
        args.putString("name", channelTitle.channelName);
        fragment.setArguments(args);
        return fragment;
    }

    public void onEventMainThread(NaviPublicRefreshEvent event) {
        // Reloads only when the inherited isVisibleToUser flag is set.
        if (isVisibleToUser) {
            reloadData();
        }
        // refreshComplete is posted whenever the fragment is resumed, even if no reload ran, and
        // without waiting for any response.
        if (isResumed()) {
            NaviUpdateNumEvent.refreshComplete();
        }
    }
}
