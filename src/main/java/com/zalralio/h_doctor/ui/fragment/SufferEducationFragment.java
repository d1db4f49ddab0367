/*
 * Lists patient-education documents page by page, 30 at a time, from a document-list request for
 * filter group 7, under a header with an entry for creating an article. getDocumentListRequest
 * either replaces the shared documents list (mode 1, used by pull-to-refresh and events) or
 * appends to it (mode 2, used by onCreate and load-more). Each successful response that has doc
 * groups advances pageIndex, and load-more runs only while the last response filled a whole page.
 * An EventBus event either empties the list or reloads it from page 0; the fragment registers in
 * onViewCreated and unregisters in onDestroy. The create actions open the editor when
 * AppConfig.versionCode is 1 and the login screen otherwise.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.SufferEducationArticlesAdapter;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.ui.EditSickEducationActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 患者教育文章
 */
public class SufferEducationFragment extends BaseFragment implements View.OnClickListener {
    private SufferEducationArticlesAdapter articlesAdapter;
    private FloatingActionButton fab;
    private RelativeLayout suffererArticlesLayout, libraryArticlesLayout;
    private View headerView;
    private SuperRecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    /**
     * Next page to request; set to 0 before replace-mode loads and incremented after each
     * successful response that has at least one doc group.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Last parsed response; load-more reads the size of its first doc group and does nothing while
     * this is still null before the first reply.
     */
    private LYHGetDocumentListResponse documentListResponse;

    /**
     * Created in onCreate rather than onCreateView, so the loaded documents survive when the view
     * is rebuilt.
     */
    public ArrayList<LYHDocumentItem> documents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        documents = new ArrayList<>();
        pageIndex = 0;
        pageSize = 30;
        // Requests the first page in append mode before any view exists; the header and loading
        // state are applied when the response arrives.
        getDocumentListRequest(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The page index goes back to 0 when the view is created with an empty documents list; the
        // documents list is kept.
        if (documents.isEmpty()) pageIndex = 0;
        return inflater.inflate(R.layout.fragment_suffer_education, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run more than once for one fragment instance while the registration
        // lasts until onDestroy, and greenrobot EventBus throws if the same subscriber registers
        // twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_artivles);

        // Inflated here but handed to the adapter only after a successful response.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.header_suffer_education,
                null);
        initHeaderViews(headerView);
        articlesAdapter = new SufferEducationArticlesAdapter(documents, getActivity());

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(articlesAdapter);

        if (AppConfig.versionCode == 1) {
        }

        fab = (FloatingActionButton) view.findViewById(R.id.fab_create);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // versionCode 1 opens the editor with action 2, and any other value sends the user
                // to the login screen instead.
                if (AppConfig.versionCode != 1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), EditSickEducationActivity.class);
                    intent.putExtra("action", 2);
                    startActivity(intent);

                    FunctionUtil.setBuriedData(getActivity(), 1, 15,
                            "点击添加患教文章", 2, "SuffererManageFragment");
                }

            }
        });

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so that replace mode fetches page 0.
                pageIndex = 0;
                getDocumentListRequest(1);
                // Stops the spinner after 500 ms whatever the request's outcome, which also covers
                // responses that return early without stopping it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.getSwipeToRefresh().setRefreshing(false);
                        FunctionUtil.setBuriedData(getActivity(), 1, 2,
                                "患者管理下拉刷新", 2, "SuffererManageFragment");
                    }
                }, 500);
            }
        }); // 刷新
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                if (documentListResponse != null) {
                    // With pageSize 30, a first doc group of exactly 30 documents asks for the
                    // next page; 29 or fewer, or no doc groups at all, turns load-more off.
                    if (documentListResponse.docGroups != null && !documentListResponse.docGroups.isEmpty()
                            && documentListResponse.docGroups.get(0).documents.size() == pageSize) {
                        recyclerView.setLoadingMore(true);
                        getDocumentListRequest(2);
                        FunctionUtil.setBuriedData(getActivity(), 1, 2,
                                "患者管理上拉加载", 2, "SuffererManageFragment");
                    } else {
                        recyclerView.setLoadingMore(false);
                    }
                }
            }
        }); // 加载更多


    }

    private void initHeaderViews(View headerView) {
        suffererArticlesLayout = (RelativeLayout)
                headerView.findViewById(R.id.fl_create_suffer_article);
        libraryArticlesLayout = (RelativeLayout)
                headerView.findViewById(R.id.fl_library_suffer_articles);

        // Both layouts route to onClick, which acts only on the create layout; a click on the
        // library layout reaches the default branch.
        libraryArticlesLayout.setOnClickListener(this);
        suffererArticlesLayout.setOnClickListener(this);
    }

    /**
     * EventBus calls this on the main thread for each posted SufferEducationEvent. Action 2
     * empties the list without a request and leaves pageIndex as it is, while any other action
     * reloads page 0 in replace mode.
     */
    public void onEventMainThread(SufferEducationEvent event) {
        if (event.action == 2) {
            documents.clear();
            articlesAdapter.clear();
            articlesAdapter.notifyDataSetChanged();
        } else {
            pageIndex = 0;
            getDocumentListRequest(1);
        }


    }

    /**
     * swipe 1 replaces the list with the returned page, and any other value appends the page to
     * it.
     */
    public void getDocumentListRequest(final int swipe) {
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();

        LYHFilterGroup group = new LYHFilterGroup();
        // The response handler reads only the first doc group, so the request names this single
        // group.
        group.filterGroupId = 7;
        group.name = "患教列表";

        List<LYHFilterGroup> list = new ArrayList<>();
        list.add(group);
        request.filters = list;

        LYHSortRequestInfo info = new LYHSortRequestInfo();
        info.pageIdx = pageIndex;
        info.pageSize = pageSize;
        request.sort = info;
        request.head = FunctionUtil.getRequestHead(getActivity());

        LogUtils.d("getDocumentListRequest", JSON.toJSONString(request));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("getDocumentListRequest", String.valueOf(e));
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                recyclerView.hideMoreProgress();
                recyclerView.setLoadingMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                documentListResponse = JSON.parseObject(response, LYHGetDocumentListResponse.class);
                // A non-zero ack is ignored entirely, and the indicators are not stopped here.
                if (documentListResponse.responseStatus.ack == 0) {
                    articlesAdapter.setHeaderView(headerView);
                    // With no doc groups the method returns early, so pageIndex does not move and
                    // the list is unchanged.
                    if (documentListResponse.docGroups == null || documentListResponse.docGroups
                            .size() == 0)
                        return;

                    int itemSize = documentListResponse.docGroups.get(0).documents.size();
                    pageIndex++;
                    recyclerView.getSwipeToRefresh().setRefreshing(false);
                    if (swipe == 1) {
                        documents.clear();
                        documents.addAll(documentListResponse.docGroups.get(0).documents);
                        articlesAdapter.notifyDataSetChanged();
                        // A full page (30 of 30) keeps load-more on, while a shorter page such as
                        // 12 means the end has been reached.
                        if (itemSize == pageSize) {
                            recyclerView.setLoadingMore(true);
                            recyclerView.getSwipeToRefresh().setRefreshing(false);
                        } else {
                            recyclerView.getSwipeToRefresh().setRefreshing(false);
                            recyclerView.setLoadingMore(false);
                        }
                    } else {
                        documents.addAll(documentListResponse.docGroups.get(0).documents);
                        articlesAdapter.notifyDataSetChanged();
                        if (itemSize == pageSize) {
                            recyclerView.setLoadingMore(true);
                        } else {
                            recyclerView.setLoadingMore(false);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so events stop arriving once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_create_suffer_article:
                // Uses the same versionCode gate as the floating button, but opens the editor
                // without an action extra.
                if (AppConfig.versionCode == 1) {
                    startActivity(new Intent(getActivity(), EditSickEducationActivity.class));
                    FunctionUtil.setBuriedData(getActivity(), 1, 15,
                            "点击添加患教文章", 2, "SuffererManageFragment");
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    FunctionUtil.setBuriedData(getActivity(), 1, 15,
                            "点击添加患教文章", 2, "SuffererManageFragment");
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page tracking under the same name that onPause closes.
        MobclickAgent.onPageStart("SufferEducationFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SufferEducationFragment");
    }
}
