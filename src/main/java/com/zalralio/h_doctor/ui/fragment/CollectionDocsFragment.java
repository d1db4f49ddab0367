/*
 * Shows the user's saved articles as a paged list in a SuperRecyclerView, loading pages from the
 * document-list service with filter group 3. onCreate sends the first request, onCreateView binds
 * the documents list to the adapter, and onActivityCreated sets up pull-to-refresh and load-more.
 * Every load goes through loadDocuments and then fetchDocuments. Pages are addressed by startTime
 * plus pageIndex, and each successful reply advances pageIndex and is kept in docListResponse so
 * the next load-more can decide what to ask for. A server error code 12 starts a silent login, and
 * a successful login reloads the first page.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.DocumentListAdapter;
import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户自己收藏的文章列表的Fragment
 */
@Deprecated
public class CollectionDocsFragment extends BaseFragment {
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private DocumentListAdapter adapter;
    /**
     * Passed to silentLogin as its type. fetchDocuments sets it to 3 on error code 12, and only
     * type 3 makes a successful silent login reload the list.
     */
    private int authState = 0;
    /**
     * Last successful document-list reply. Load-more reads its first group's hasMoreDoc, count and
     * nextTime to choose the next request.
     */
    private LYHGetDocumentListResponse docListResponse;
    private LYHGetUserConfigResponse userConfigResponse;
    private List<LYHChannelType> channels;
    private List<LYHColumnistItem> columnists;
    //文章列表
    private ArrayList<LYHDocumentItem> documents = new ArrayList<>();

    private int groupId = 1;
    /**
     * Start of the current time window, sent as sort.startTime. It is set to the current date's
     * timestamp on create and refresh, and to the server's nextTime once a window's pages run out.
     */
    private long startTime;
    /**
     * Next page to request within the window. It is reset to 0 whenever startTime changes and
     * raised by one per successful reply.
     */
    private int pageIndex;
    private int retryCount;
    public int totalCount = 0;
    private int pendingRequests;

    private Dialog loadingDialog;

    public CollectionDocsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores filterId and filterGroupId in the fragment's arguments. The request built in
     * loadDocuments uses its own fixed filter instead.
     */
    public static CollectionDocsFragment newInstance(int filterId, int filterGroupId) {
        CollectionDocsFragment fragment = new CollectionDocsFragment();
        Bundle args = new Bundle();
        args.putInt("filterId", filterId);
        args.putInt("filterGroupId", filterGroupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts the request and, on success, either replaces the documents list (type 1) or appends to
     * it (type 2). A failure leaves the list as it was: ack != 0 with error code 12 starts a
     * silent login, other errors show the server message, and a non-zero transport code is
     * ignored.
     */
    private void fetchDocuments(final LYHGetDocumentListRequest r, final int type, final int sign) {
        JSON.toJSONString(r);
        HttpsRequestUtils.postJson(getActivity(), r, new OnHttpResultListener() {

            @Override
            public void onResult(int code, String message, JSONObject jsonObject) {
                if (code == 0) {
                    boolean isContains = true;
                    LYHGetDocumentListResponse d = JSON.parseObject(message, LYHGetDocumentListResponse.class);
                    if (d == null || d.responseStatus.ack != 0) {
                        if (d != null && 12 == d.responseStatus.errorcode) {
                            authState = 3;
                            requestSilentLogin();
                        } else if (d != null) {
                            ToastUtils2.show(getContext(), d.responseStatus.errormessage);
                        }
                    } else {
                        // Type 1 comes from a refresh or reload, so the page that follows replaces
                        // the whole list and a failed refresh keeps the old rows on screen.
                        if (type == 1) {
                            // The list is cleared only once the response reports success.
                            documents.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Raised even when the page turns out to be empty or a duplicate, so the
                        // next load-more asks for the following page.
                        pageIndex++;
                        docListResponse = d;
                        if (docListResponse != null && docListResponse.docGroups != null && docListResponse.docGroups.size() > 0) {
                            // The load-more spinner is hidden only on this path, when the reply
                            // carries at least one group.
                            recyclerView.hideMoreProgress();

                            if (docListResponse.docGroups == null
                                    || docListResponse.docGroups.size() == 0) {
                                return;
                            }

                            if (docListResponse.docGroups.size() > 0) {

                                //判断是否有重复加载相同的文章
                                if (docListResponse.docGroups.get(0).documents.size() > 0) {
                                    // Only the first item of the new page is checked, and if its
                                    // docId matches any loaded document the whole page is dropped.
                                    // For example, with loaded ids 5, 6 and 7, a page starting at
                                    // id 7 adds nothing, while a page starting at 8 is appended in
                                    // full even if it also holds 6.
                                    LYHDocumentItem documentItem = docListResponse.docGroups.get(0).documents.get(0);
                                    for (int i = 0; i < documents.size(); i++) {
                                        if (documents.get(i).docId.intValue() == documentItem.docId.intValue()) {
                                            isContains = false;
                                        }
                                    }
                                }
                                if (isContains) {

                                    // Only the first group's documents are shown, and any further
                                    // groups in the reply are ignored.
                                    documents.addAll(docListResponse.docGroups.get(0).documents);

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Sends the silent-login request. On success it stores the new auth values and any returned
     * name, then reloads page 0 of the current date when type is 3. A transport failure or a
     * non-zero ack opens the login screen instead.
     */
    private void silentLogin(final int type, LYHSilenceLoginRequest r) {
        HttpsRequestUtils.postJson(getActivity(), r, new OnHttpResultListener() {

            @Override
            public void onResult(int code, String message, JSONObject jsonObject) {
                if (code == 0) {

                    GsonParser<LYHSilenceLoginResponse> parser = new GsonParser<>(LYHSilenceLoginResponse.class);
                    LYHSilenceLoginResponse resp = parser.parse(jsonObject.toString());

                    if (code != 0 || resp.responseStatus.ack != 0) {

                        AppNavigator.goLogin(getActivity(), 0, null);
                    } else {
                        AppNavigator.setAuth(getActivity(), resp.auth, resp.auth2);

                        if (!TextUtils.isEmpty(resp.name)) {
                            SharedPreferencesUtil.setParam(getActivity(), "name", resp.name);
                        }

                        if (3 == type) {
                            // 重新加载文章列表
                            pageIndex = 0;
                            // A fresh window from the current date, loaded as type 1 so the reply
                            // replaces the list.
                            startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
                            loadDocuments(startTime, 1, pageIndex, 1);
                        }
                    }
                } else {
                    AppNavigator.goLogin(getActivity(), 0, null);
                    return;
                }
            }
        });

    }

    /**
     * Builds a login request that carries only the common head, and passes authState as the type
     * that decides whether the list is reloaded.
     */
    private void requestSilentLogin() {
        LYHSilenceLoginRequest request = new LYHSilenceLoginRequest();
        request.head = AppNavigator.getHead(getActivity());
        silentLogin(authState, request);
    }

    //订阅界面接口
    private void fetchUserConfig() {
        // Asks for the user's channel configuration with actionType 1. Only a success ack with a
        // non-empty channel list reaches the loop below.
        LYHGetUserConfigRequest r = new LYHGetUserConfigRequest();
        r.actionType = 1;
        r.head = AppNavigator.getHead(getActivity());
        // 请求用户的渠道配置
        HttpsRequestUtils.postJson(getActivity(), r, new OnHttpResultListener() {

            @Override
            public void onResult(int code, String message, JSONObject jsonObject) {
                if (code == 0) {
                    LYHGetUserConfigResponse d = JSON.parseObject(message, LYHGetUserConfigResponse.class);
                    if (d != null && d.responseStatus.ack == 0) {
                        userConfigResponse = d;
                        if (userConfigResponse != null && userConfigResponse.channels != null && userConfigResponse.channels.size() != 0 ||
                                userConfigResponse.channels != null && userConfigResponse.channels.size() != 0) {
                            channels = userConfigResponse.channels;
                            ArrayList<LYHChannelType> titles = new ArrayList<>();
                            // for  循环更改一下变量
                            for (int i = 0; i < channels.size(); i++) {
                                LYHChannelType title = channels.get(i);
                                // Channels with isSignUp 1 are stored with isSignUp 0, and the
                                // rest keep their value.
                                if (channels.get(i).isSignUp == 1) {

                                    if (1 == title.isSignUp) {
                                        title.isSignUp = 0;
                                    } else {
                                        title.isSignUp = 1;
                                    }

                                }

                                titles.add(title);
                                // Saves the titles collected so far on each pass, so the last call
                                // holds every channel.
                                PreferenceStore.storeTitles(titles);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a request for one page at pageIndex within the window starting at startTime, filtered
     * by a single item with filterId 0 in filter group 3, then passes it to fetchDocuments with
     * the given type.
     */
    private void loadDocuments(long startTime, int type, int pageIndex, int sign) {
        //排序请求信息对象
        LYHSortRequestInfo requestInfo = new LYHSortRequestInfo();
        // This page size has to match the 25 in the load-more check, which compares pageIndex * 25
        // with the group's count.
        requestInfo.pageSize = 25;
        requestInfo.pageIdx = pageIndex;
        requestInfo.startTime = startTime;
        List<LYHFilterGroup> fs = new ArrayList<>();
        List<LYHFilterItem> filterItems = new ArrayList<>();
        LYHFilterItem fi = new LYHFilterItem();
        fi.filterId = 0;
        fi.type = null;
        filterItems.add(fi);
        LYHFilterGroup fg = new LYHFilterGroup();
        fg.items = filterItems;
        fg.filterGroupId = 3;
        fs.add(fg);
        LYHGetDocumentListRequest r = new LYHGetDocumentListRequest();
        r.head = AppNavigator.getHead(getActivity());
        r.filters = fs;
        r.sort = requestInfo;
        fetchDocuments(r, type, sign);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.hideMoreProgress();
        //下拉刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Waits 1 second and then reloads from page 0. The refresh spinner is cleared as
                // soon as the request is sent, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新页面(清空)
                        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
                        pageIndex = 0;
                        loadDocuments(startTime, 1, pageIndex, 0);
                        recyclerView.getSwipeToRefresh().setRefreshing(false);
                        // Records the pull-to-refresh as an analytics event.
                        AppNavigator.setBuriedData(getActivity(), 1, 1, "我的订阅下拉刷新", 1, "SubscribeFragment");
                    }
                }, 1000);
            }
        });
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                // After a 1 second delay it decides from the last reply. Nothing happens without a
                // reply or groups, hasMoreDoc 0 ends paging, and otherwise the next page or the
                // next time window is requested as type 2 (append).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (docListResponse == null) {
                            return;
                        }
                        if (docListResponse.docGroups == null || docListResponse.docGroups.isEmpty()) {
                            return;
                        }
                        if (docListResponse.docGroups.get(0).hasMoreDoc == 0) {
                            recyclerView.hideMoreProgress();
                            return;
                        }
                        long time = docListResponse.docGroups.get(0).nextTime;
                        int count = docListResponse.docGroups.get(0).count;
                        // Pages stay in this window while pageIndex * 25 < count. With count 60,
                        // pageIndex 2 asks for items 50 to 59, and once pageIndex is 3, 75 >= 60,
                        // so the window moves to nextTime and restarts at page 0.
                        if (pageIndex * 25 < count) {
                            loadDocuments(startTime, 2, pageIndex, 1);
                        } else {
                            pageIndex = 0;
                            startTime = time;
                            loadDocuments(time, 2, pageIndex, 1);
                        }

                        AppNavigator.setBuriedData(getActivity(), 1, 1, "订阅上拉加载", 2, "SubscribeFragment");

                    }
                }, 1000);

            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts at page 0 of the current date's window and requests it as type 1 before
        // onCreateView runs.
        pageIndex = 0;
        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());//当前日期的时间戳
        loadDocuments(AppNavigator.getStringToDate(AppNavigator.getCurrentDate()), 1, pageIndex, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_collected_subjects, container, false);
        recyclerView = (SuperRecyclerView) v.findViewById(R.id.rv_articles);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the documents list that fetchDocuments fills, and every change made
        // there is followed by notifyDataSetChanged.
        adapter = new DocumentListAdapter(documents, getContext());
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ends the analytics page view that onResume opens under the name SubscribeFragment.
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("SubscribeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("SubscribeFragment");
    }

    /**
     * Takes the filter id and name from the channel model and fixes filterGroupId at 1.
     */
    public static CollectionDocsFragment newInstance(ChannelMeaageTitle model) {
        CollectionDocsFragment fragment = new CollectionDocsFragment();
        Bundle args = new Bundle();
        args.putInt("filterId", model.channelId);
        args.putInt("filterGroupId", 1);
        args.putString("name", model.channelName);
        fragment.setArguments(args);
        return fragment;
    }
}
