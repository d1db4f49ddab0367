/*
 * Shows a list of open classes: a header made of a short document list and an event list, then
 * paged document rows. loadData zips three requests (a 5-item document list in filter group 18, a
 * 5-item event list and the first page of the main list in filter group 19) and replaces the
 * adapter's rows with the combined result. getDocumentListRequest fetches further pages of the
 * main list when scrolling reaches the end and the last response reports more documents. The
 * fields pageIdx, nextTime, orderBy and filterId shape the main-list request in both paths, and
 * the type and sort popups reset paging and call loadData again. A "liveExpanded" preference
 * switches the adapter between two row layouts, and loadStaticData supplies the channel names for
 * the type popup.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.SearchResultTypeConstant;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.IndexAdapter;
import com.zalralio.h_doctor.adapter.NewClassAdapter;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHDocumentGroup;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHFuncBlockGroup;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Activity state lives in fields shared by the network callbacks, the load-more runnable and the
 * popups; all UI changes happen on the main thread.
 */
public class OpenclassListActivityExtend extends SimpleBaseActivity {
    private LinearLayout typeLayout, hotLayout;
    private TextView typeText, sortText;
    private SuperRecyclerView articleList;
    private NewClassAdapter adapter;
    /**
     * documentResponse is the latest successful page from getDocumentListRequest; moreResponse is
     * the main-list response that the load-more runnable reads to decide whether another page
     * exists.
     */
    private LYHGetDocumentListResponse documentResponse, moreResponse;
    /**
     * The same list is handed to the adapter in initViews, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced; it mixes whole response objects (header rows)
     * with document objects.
     */
    private List dataList;
    /**
     * pageIdx is sent as sort.pageIdx and advanced only after a successful load; pageSize 25 is
     * also the threshold for asking for more; orderBy is 1 for the time sort and 2 for the
     * popularity sort; filterId 0 means no channel filter.
     */
    private int pageIdx,pageSize=25,orderBy=1, filterId;
    private RecyclerView popRecyclerView;
    private PopupWindow popupWindow;
    /**
     * channelTypes and typeNames are parallel lists filled together by loadStaticData, so a popup
     * position indexes both.
     */
    private ArrayList<LYHChannelType> channelTypes;
    private List<String> typeNames;
    /**
     * nextTime is reset to 0 by the popups and copied from the first document group's nextTime by
     * the load-more runnable.
     */
    private long nextTime,todayStart;
    /**
     * Every zipped subscription is added here and disposed in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<Disposable>();
    /**
     * Posts the delayed load-more check; its pending callbacks are removed in onDestroy.
     */
    private final Handler handler = new Handler();
    /**
     * True while a getDocumentListRequest call is in flight; it is cleared in both onError and
     * onResponse, so a failed page does not block later pages.
     */
    private boolean loadingMore;
    private List<LYHFuncBlockGroup> funcBlockGroups;
    /**
     * Selects the adapter's row layout and is stored in the preference as the strings "true" or
     * "false".
     */
    private boolean expanded;
    private ImageView imSwitch;

    /**
     * Needs setContentView to have run and dataList to exist, because the adapter is built from
     * dataList; initView keeps that order.
     */
    private void initViews() {
        imSwitch = (ImageView) findViewById(R.id.im_switch);
        typeLayout = (LinearLayout) findViewById(R.id.ll_type);
        hotLayout = (LinearLayout) findViewById(R.id.ll_hot);
        articleList = (SuperRecyclerView) findViewById(R.id.rv_articles);
        articleList.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#44434a"));
        sortText = (TextView) findViewById(R.id.tv_sort);
        typeText = (TextView) findViewById(R.id.tv_type);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        articleList.setLayoutManager(manager);
        adapter = new NewClassAdapter((ArrayList<Object>) dataList,this);
        articleList.setAdapter(adapter);
        // Restores the saved row layout; when the preference is neither "false" nor "true",
        // expanded keeps its default false and the icon is left as it is.
        if ("false".equals(MyPreference.getString("liveExpanded"))) {
            expanded=false;
            imSwitch.setImageResource(R.drawable.ic_class_detail);
            adapter.setExpanded(expanded);
            // Copying, clearing, notifying, re-adding and notifying again makes the adapter drop
            // and rebind every row under the new mode; here dataList was just created by initView.
            ArrayList<Object> objects = new ArrayList<>();
            objects.addAll(dataList);
            dataList.clear();
            adapter.notifyDataSetChanged();
            dataList.addAll(objects);
            adapter.notifyDataSetChanged();
        } else if ("true".equals(MyPreference.getString("liveExpanded"))) {
            expanded=true;
            imSwitch.setImageResource(R.drawable.ic_class_item);
            adapter.setExpanded(expanded);
            ArrayList<Object> objects = new ArrayList<>();
            objects.addAll(dataList);
            dataList.clear();
            adapter.notifyDataSetChanged();
            dataList.addAll(objects);
            adapter.notifyDataSetChanged();
        }
        // Stays hidden until the first zipped load reaches onNext or onError.
        articleList.setVisibility(View.GONE);
        // When scrolling reaches the end, the check runs 1000 ms later on the main thread; every
        // branch hides the load-more progress.
        articleList.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // moreResponse is null until a load has returned, and no group or
                        // hasMoreDoc 0 means the server has no further page. Either way, no
                        // request is sent.
                        if (moreResponse == null) {
                            articleList.hideMoreProgress();
                        } else if (moreResponse.docGroups == null || moreResponse.docGroups.isEmpty()
                                || moreResponse.docGroups.get(0).hasMoreDoc == 0) {
                            articleList.hideMoreProgress();
                        } else {
                            articleList.hideMoreProgress();
                            // Records the next start time reported by the first group before
                            // deciding whether to ask for a page.
                            nextTime = moreResponse.docGroups.get(0).nextTime;
                            // Asks only when no request is in flight and the last page was full:
                            // 25 documents with pageSize 25 asks for the next page with swipe 2
                            // (append) and start time 0, while 12 documents asks nothing.
                            if (!loadingMore && moreResponse.docGroups.get(0).documents.size() >= pageSize) {
                                getDocumentListRequest(filterId, 2, 0);
                                articleList.hideMoreProgress();
                            } else {
                                articleList.hideMoreProgress();
                            }
                        }
                    }
                }, 1000);
            }
        });
        hotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortPop();
            }
        });
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
    }

    /**
     * imSwitch is dereferenced below, so it must already be bound when super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionView.setText("");
        titleView.setText("公开课");
        actionView.setWidth(DisplayUtils.dpToPx(20));
        actionView.setHeight(DisplayUtils.dpToPx(20));
        actionView.setBackgroundResource(R.drawable.ic_new_class_search);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OpenclassListActivityExtend.this, NewsSearchActivity.class);
                // Opens search with the destination page list that getDestPage(2) returns.
                intent.putExtra(SearchResultTypeConstant.destPageList, SearchResultTypeConstant.getDestPage(2));
                startActivity(intent);
            }
        });
        imSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips expanded, swaps the icon, rebinds all rows under the new mode and
                // saves the choice under the key that initViews reads on the next start.
                try {
                    if (expanded) {
                        expanded=false;
                        LogUtils.d("isExpanded",""+expanded);
                        imSwitch.setImageResource(R.drawable.ic_class_detail);
                        adapter.setExpanded(expanded);
                        ArrayList<Object> objects = new ArrayList<>();
                        objects.addAll(dataList);
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        dataList.addAll(objects);
                        adapter.notifyDataSetChanged();
                        MyPreference.setString("liveExpanded", "false");
                    } else {
                        expanded=true;
                        LogUtils.d("isExpanded",""+expanded);
                        imSwitch.setImageResource(R.drawable.ic_class_item);
                        adapter.setExpanded(expanded);
                        ArrayList<Object> objects = new ArrayList<>();
                        objects.addAll(dataList);
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        dataList.addAll(objects);
                        adapter.notifyDataSetChanged();
                        MyPreference.setString("liveExpanded", "true");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The layout is set first so initViews can find its views; typeNames and channelTypes are
        // created before loadStaticData fills them.
        super.initView();
        setContentView(R.layout.activity_new_openclass);
        dataList = new ArrayList<>();
        initViews();
        typeNames=new ArrayList<>();
        channelTypes=new ArrayList<>();
        // loadData runs before nextTime is set below, so the first zipped request uses nextTime at
        // its default of 0.
        loadData();
        loadStaticData();
        todayStart = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        nextTime = todayStart;
    }

    @Override
    protected void onDestroy() {
        // Ends zipped loads, removes a pending load-more check and cancels OkHttp requests tagged
        // with this activity, so no callback touches views after destroy.
        super.onDestroy();
        //解除订阅
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 请求列表接口
     */
    public void getDocumentListRequest(final int id, final int swipe, long time) {
        LYHGetDocumentListRequest getDocumentListRequest = new LYHGetDocumentListRequest();
        // The page index is read now but advanced only on an ack of 0, so after a failure the same
        // page is asked for again.
        int pageIndex = pageIdx;
        loadingMore = true;
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.startTime = time;
        sort.pageIdx = pageIndex;
        sort.pageSize = pageSize;
        sort.orderBy = orderBy;
        getDocumentListRequest.sort = sort;
        List<LYHFilterItem> itemList = new ArrayList<>();
        List<LYHFilterGroup> groups = new ArrayList<>();
        // With id 0 the group is still sent, with an empty items list.
        if (id != 0) {
            LYHFilterItem item = new LYHFilterItem();
            item.filterId = id;
            item.type = 1;
            itemList.add(item);
        }
        LYHFilterGroup group = new LYHFilterGroup();
        group.filterGroupId = 19;
        group.items = itemList;
        groups.add(group);
        getDocumentListRequest.filters = groups;
        getDocumentListRequest.head = FunctionUtil.getHead(this);
        // Tagged with this activity so that onDestroy can cancel it.
        OkHttpUtils.postString().
                mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + getDocumentListRequest.path)
                .tag(this)
                .content(JSON.toJSONString(getDocumentListRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingMore = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingMore = false;
                        LYHGetDocumentListResponse listResponse = JSON.parseObject(response, LYHGetDocumentListResponse.class);
                        // Only an ack of 0 changes the list, page index and refresh state; any
                        // other ack leaves them unchanged.
                        if (listResponse.responseStatus.ack == 0) {
                            documentResponse = listResponse;
                            pageIdx++;
                            // Number of documents in the first group, or 0 when there are no
                            // groups or no documents.
                            int size = listResponse.docGroups != null && listResponse.docGroups.size() > 0 && listResponse.docGroups.get(0).documents != null ? listResponse.docGroups.get(0).documents.size() : 0;
                            articleList.getSwipeToRefresh().setRefreshing(false);
                            if (swipe == 1) {
                                dataList.clear();
                            }
                            adapter.notifyDataSetChanged();
                            List<LYHDocumentGroup> listResponse1 = documentResponse.docGroups;
                            if (listResponse1 != null && listResponse1.size() != 0) {
                                if (listResponse1.get(0).documents != null && listResponse1.get(0).documents.size() > 0) {
                                    dataList.addAll(listResponse1.get(0).documents);
                                    // moreResponse is replaced only when this page had documents,
                                    // so a page without documents leaves the earlier response for
                                    // the next load-more check.
                                    moreResponse = listResponse;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (size == pageSize) {
                                articleList.getSwipeToRefresh().setRefreshing(false);
                            } else {
                                articleList.getSwipeToRefresh().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Reloads the whole screen: builds three requests, runs them on the io scheduler and, when all
     * three succeed, replaces the rows on the main thread.
     */
    private void loadData() {
        LYHRequestHead request = FunctionUtil.getHead();
        LYHGetDocumentListRequest getDocumentListRequest = new LYHGetDocumentListRequest();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.startTime = 0;
        sort.pageIdx = 0;
        // The header list asks page 0 with 5 items in filter group 18, filter item 8, with a null
        // type.
        sort.pageSize = 5;
        getDocumentListRequest.sort = sort;
        List<LYHFilterItem> itemList = new ArrayList<>();
        List<LYHFilterGroup> groups = new ArrayList<>();
        LYHFilterItem item = new LYHFilterItem();
        item.filterId = 8;
        item.type = null;
        itemList.add(item);
        LYHFilterGroup group = new LYHFilterGroup();
        group.filterGroupId = 18;
        group.items = itemList;
        groups.add(group);
        getDocumentListRequest.filters = groups;
        getDocumentListRequest.head = FunctionUtil.getHead(this);
        // This second assignment wins, so the header request carries the head from
        // FunctionUtil.getHead(), the same head used for the main-list request.
        getDocumentListRequest.head = request;
        // The header and event requests are also passed to the adapter.
        adapter.setPreLive(getDocumentListRequest);
        final Observable<LYHGetDocumentListResponse> obser1 = RetrofitClient
                .getApiService()
                .getDocumentListRequest(getDocumentListRequest);
        LYHEventListRequest eventListRequest = new LYHEventListRequest();
        eventListRequest.head = FunctionUtil.getRequestHead(this);
        LYHEventFilter eventFilter = new LYHEventFilter();
        eventFilter.pageIdx = 0;
        eventFilter.pageSize = 5;
        // The event list asks page 0 with 5 items and action type 5.
        eventListRequest.actionType = 5;
        eventListRequest.filter = eventFilter;
        adapter.setEventRequest(eventListRequest);
        Observable<LYHEventListResponse> obser2 = RetrofitClient
                .getApiService()
                .getSubjects(eventListRequest);
        LYHGetDocumentListRequest getDocumentListRequest2 = new LYHGetDocumentListRequest();
        LYHSortRequestInfo sortRequestInfo = new LYHSortRequestInfo();
        // The main list uses the current paging, sort and channel fields, in the same shape as
        // getDocumentListRequest; after a popup reset that is page 0 with start time 0.
        sortRequestInfo.startTime = nextTime;
        sortRequestInfo.pageIdx = pageIdx;
        sortRequestInfo.pageSize = pageSize;
        sortRequestInfo.orderBy = orderBy;
        getDocumentListRequest2.sort = sortRequestInfo;
        List<LYHFilterItem> itemList2 = new ArrayList<>();
        List<LYHFilterGroup> groups2 = new ArrayList<>();
        if (filterId != 0) {
            LYHFilterItem item2 = new LYHFilterItem();
            item2.filterId = filterId;
            item2.type = 1;
            itemList2.add(item2);
        }
        LYHFilterGroup group2 = new LYHFilterGroup();
        group2.filterGroupId = 19;
        group2.items = itemList2;
        groups2.add(group2);
        getDocumentListRequest2.filters = groups2;
        getDocumentListRequest2.head = request;
        Observable<LYHGetDocumentListResponse> observable = RetrofitClient
                .getApiService()
                .getDocumentListRequest(getDocumentListRequest2);
        // zip waits for all three responses and emits one combined row list; if any request fails,
        // onError shows the load-failed toast instead.
        Observable.zip(obser1, observable, obser2, new Function3<LYHGetDocumentListResponse, LYHGetDocumentListResponse, LYHEventListResponse, ArrayList>() {
            @Override
            public ArrayList apply(LYHGetDocumentListResponse getDocumentListResponse, LYHGetDocumentListResponse getDocumentListResponse2, LYHEventListResponse eventListResponse) {
                ArrayList<Object> arrayList = new ArrayList<Object>();
                ArrayList<Object> dataList = new ArrayList<Object>();
                // Set on the io thread and read later by the load-more runnable on the main
                // thread.
                moreResponse = getDocumentListResponse2;
                arrayList.add(getDocumentListResponse);
                arrayList.add(eventListResponse);
                // A response without groups adds nothing here.
                if (getDocumentListResponse2.docGroups != null && getDocumentListResponse2.docGroups.size() > 0) {
                    arrayList.add(getDocumentListResponse2.docGroups.get(0).documents);
                }
                // This runs upstream of observeOn, so rows are collected in a local list that
                // onNext puts into the adapter's list.
                if (dataList != null) {
                    dataList.clear();
                }
                // Rows are ordered as the header response (one row, only if its first group has
                // documents), then the event response (one row, only if it has events), then each
                // main-list document. For example, 5 header documents, 3 events and 25 documents
                // give 27 rows.
                if (getDocumentListResponse.docGroups != null) {
                    // A non-null but empty docGroups makes get(0) throw, and zip reports that
                    // through onError as a failed load.
                    if (getDocumentListResponse.docGroups.get(0) != null) {
                        if (getDocumentListResponse.docGroups.get(0).documents != null && getDocumentListResponse.docGroups.get(0).documents.size() > 0) {
                            dataList.add(getDocumentListResponse);
                        }
                    }
                }
                if (eventListResponse != null) {
                    if (eventListResponse.events != null && eventListResponse.events.size() > 0) {
                        dataList.add(eventListResponse);
                    }
                }
                if (getDocumentListResponse2.docGroups != null && getDocumentListResponse2.docGroups.size() > 0) {
                    if (getDocumentListResponse2.docGroups.get(0) != null) {
                        if (getDocumentListResponse2.docGroups.get(0).documents != null && getDocumentListResponse2.docGroups.get(0).documents.size() > 0) {
                            dataList.addAll(getDocumentListResponse2.docGroups.get(0).documents);
                        }
                    }
                }
                return dataList;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each loadData call adds another disposable, and onDestroy disposes them
                        // all.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        // The list becomes visible on the first result, whether it succeeds or
                        // fails.
                        articleList.setVisibility(View.VISIBLE);
                        dataList.clear();
                        dataList.addAll(arrayList);
                        adapter.notifyDataSetChanged();
                        // Advances paging past the first page. For example, after a reset the
                        // zipped load asks page 0, this sets pageIdx to 1, and the next load-more
                        // asks page 1.
                        pageIdx++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The old rows stay and only a toast reports the failure.
                        articleList.setVisibility(View.VISIBLE);
                        Toast.makeText(OpenclassListActivityExtend.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds a new popup of channel names on each call and keeps only the latest one in
     * popupWindow; until loadStaticData has returned, typeNames is empty and the popup has no
     * rows.
     */
    public void showPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_grid, null);
        popRecyclerView = (RecyclerView) view.findViewById(R.id.rv_types);
        popRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        IndexAdapter adapter = new IndexAdapter(this, typeNames);
        popRecyclerView.setAdapter(adapter);
        adapter.setListner(new IndexAdapter.onGridItemClickLister() {
            @Override
            public void onGridItemClick(int position) {
                String s = typeNames.get(position);
                typeText.setText(s);
                // The tapped position indexes channelTypes in step with typeNames, and its channel
                // id becomes the filter for later main-list requests.
                filterId = channelTypes.get(position).channelId;
                todayStart = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                // Paging restarts from page 0 with start time 0 before the whole screen is
                // reloaded.
                pageIdx = 0;
                nextTime = 0;
                if (position == 0) {
                    loadData();
                } else  {
                    loadData();
                }
                // The popup is dismissed after the reload has been started.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // A focusable, outside-touchable popup with a background drawable is dismissed by a touch
        // outside it; this one drops down below the type bar.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(findViewById(R.id.ll_type));
    }

    /**
     * Sort popup with two fixed entries: position 0 (time sort) sets orderBy 1 and position 1
     * (popularity sort) sets orderBy 2.
     */
    public void showSortPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_grid, null);
        popRecyclerView = (RecyclerView) view.findViewById(R.id.rv_types);
        popRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ArrayList<String> sortNames = new ArrayList<>();
        sortNames.add("时间排序");
        sortNames.add("热度排序");
        IndexAdapter adapter = new IndexAdapter(this, sortNames);
        popRecyclerView.setAdapter(adapter);
        adapter.setListner(new IndexAdapter.onGridItemClickLister() {
            @Override
            public void onGridItemClick(int position) {
                sortText.setText(sortNames.get(position));
                // Paging is reset so the reload starts from the first page under the new order.
                pageIdx = 0;
                nextTime = 0;
                if (position == 0) {
                    orderBy = 1;
                } else if (position == 1) {
                    orderBy = 2;
                }
                loadData();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Unlike the type popup, this one is placed at the top of the window and pushed down by
        // 115 dp rather than anchored below its bar.
        popupWindow.showAtLocation(this.<View>findViewById(R.id.ll_hot), Gravity.TOP,0, DisplayUtils.dpToPx(115));
    }

    /**
     * 分科分类
     */
    private void loadStaticData() {
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 1;
        item.version = AppConfig.version;
        List<LYHDataForItem> dataforItems = new ArrayList<>();
        dataforItems.add(item);
        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = FunctionUtil.getHead(this);
        request.dataforItems = dataforItems;
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject ext) {
                // A non-zero result code, a null parse or a non-zero ack leaves both lists
                // unchanged, so the type popup stays empty.
                if (code == 0) {
                    LYHGetStaticDataResponse staticDataResponse = JSON.parseObject(msg, LYHGetStaticDataResponse.class);
                    if (staticDataResponse != null && staticDataResponse.responseStatus.ack == 0) {
                        List<LYHStaticData> datas = staticDataResponse.datas;
                        ArrayList<LYHChannelType> list = new ArrayList<>();
                        for (LYHStaticData data : datas) {
                            for (int i = 0; i < data.items.size(); i++) {
                                LYHChannelType type = new LYHChannelType();
                                type.channelId = data.items.get(i).vint;
                                type.channelName = data.items.get(i).vstr;
                                type.order = i;
                                list.add(type);
                            }
                        }
                        // Channels and names are appended in the same order, which keeps a popup
                        // position valid for both lists; calling this again would append a second
                        // copy.
                        channelTypes.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            typeNames.add(list.get(i).channelName);
                        }
                    }
                }
            }
        });
    }


}
