/*
 * Shows a list of open-class documents, together with a pre-live block and an events block, in a
 * SuperRecyclerView backed by the shared items list. At start, and after every type or sort
 * choice, loadDocumentsAndEvents zips three Retrofit calls and rebuilds items from them. Scrolling
 * to the end posts a delayed check that appends the next page through getDocumentListRequest, an
 * OkHttp POST. The sort and type popups change orderBy or channelId, reset pageIndex and
 * nextStartTime to 0, and start the combined load again. loadStaticData fills the channel names
 * that the type popup shows, and the grid/detail mode is stored under "liveExpanded".
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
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
import com.zalralio.h_doctor.models.LYHGetFuncBlockListRequest;
import com.zalralio.h_doctor.models.LYHGetFuncBlockListResponse;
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
 * onCreate uses imSwitch right after super.onCreate, so initView, which assigns it through
 * initViews, has to have run inside the base class by then.
 */
public class NewOpenclassActivity extends SimpleBaseActivity {


    private LinearLayout typeLayout, hotLayout;
    private ImageView imSwitch;


    private SuperRecyclerView articleList;
    private NewClassAdapter adapter;
    /**
     * Mixed rows of the list: the pre-live response object, the events response object, document
     * entries, and function block groups from getSections. This instance is passed to the
     * NewClassAdapter constructor, and every load mutates it and then notifies the adapter.
     */
    private List items;
    /**
     * Page size of the main list requests. It is also the threshold for paging: a first group
     * holding fewer than 25 documents gets no further page request.
     */
    private int pageSize = 25;
    /**
     * Zero-based index of the next main-list page, 0 by default. It is incremented after each
     * successful page, in the zip onNext or in the getDocumentListRequest response, and reset to 0
     * by both popups.
     */
    private int pageIndex;

    /**
     * Last acknowledged response of getDocumentListRequest. It is read only inside that callback.
     */
    private LYHGetDocumentListResponse latestResponse;


    private int initialPage = 1;


    private List<LYHFuncBlockGroup> blockGroups;

    /**
     * Start-of-day timestamp from FunctionUtil, computed in initView and again on each channel
     * choice.
     */
    private long todayStartTime;


    /**
     * Persisted as the strings "true" and "false" under the preference key "liveExpanded", and
     * restored in initViews.
     */
    private boolean expanded;//判断知为还是视图
    private List<String> channelNames;

    /**
     * Parallel to channelNames by index, so a popup row index picks both the displayed name and
     * its channelId.
     */
    private ArrayList<LYHChannelType> channelTypes;
    /**
     * Channel filter for the main list. 0 sends the filter group with no items at all.
     */
    private int channelId;

    /**
     * Holds the zip subscription of every loadDocumentsAndEvents call so onDestroy can dispose
     * them.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Read by the load-more check. The zip sets it to the main response, and
     * getDocumentListRequest sets it only when the first group came back with documents.
     */
    private LYHGetDocumentListResponse pagingResponse;


    private RecyclerView typeRecycler;
    /**
     * 1 for the first sort option and 2 for the second, sent as sort.orderBy.
     */
    private int orderBy = 1;
    private int loadCount;

    private PopupWindow popupWindow;
    private TextView typeText, sortText;

    private long dateTime;

    /**
     * Created with the activity on the main thread, so posted runnables run there. onDestroy
     * clears it.
     */
    private final Handler handler = new Handler();
    /**
     * True from the moment a page request is built until its OkHttp callback runs, so the
     * load-more check cannot send a second request for the same page.
     */
    private boolean loadingMore;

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
                Intent intent = new Intent(NewOpenclassActivity.this, NewsSearchActivity.class);
                intent.putExtra(SearchResultTypeConstant.destPageList, SearchResultTypeConstant.getDestPage(2));
                NewOpenclassActivity.this.startActivity(intent);
            }
        });
        // Flips the mode, swaps the icon and tells the adapter. The rows are then copied out,
        // cleared with a notify, and restored with a second notify, so every row is bound again
        // under the new mode. Any exception is printed and swallowed.
        imSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (expanded) {
                        expanded = false;
                        LogUtils.d("isExpanded", expanded + "");
                        imSwitch.setImageResource(R.drawable.ic_class_detail);
                        adapter.setExpanded(expanded);
                        ArrayList temps = new ArrayList<>();
                        temps.addAll(items);
                        items.clear();
                        adapter.notifyDataSetChanged();
                        items.addAll(temps);
                        adapter.notifyDataSetChanged();
                        // initViews reads this string back to restore the mode on the next launch.
                        MyPreference.setString("liveExpanded", "false");
                    } else {
                        expanded = true;
                        LogUtils.d("isExpanded", expanded + "");
                        imSwitch.setImageResource(R.drawable.ic_class_item);
                        adapter.setExpanded(expanded);
                        ArrayList temps = new ArrayList<>();
                        temps.addAll(items);
                        items.clear();
                        adapter.notifyDataSetChanged();
                        items.addAll(temps);
                        adapter.notifyDataSetChanged();
                        MyPreference.setString("liveExpanded", "true");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initViews() {
        imSwitch = (ImageView) findViewById(R.id.im_switch);
        typeLayout = (LinearLayout) findViewById(R.id.ll_type);
        hotLayout = (LinearLayout) findViewById(R.id.ll_hot);
        articleList = (SuperRecyclerView) findViewById(R.id.rv_articles);
        // Tints the pull-to-refresh spinner.
        articleList.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#44434a"));
        sortText = (TextView) findViewById(R.id.tv_sort);
        typeText = (TextView) findViewById(R.id.tv_type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        articleList.setLayoutManager(layoutManager);
        // The cast holds because initView assigns items an ArrayList before it calls initViews.
        adapter = new NewClassAdapter((ArrayList) items, this);
        articleList.setAdapter(adapter);
        // Only the exact strings "false" and "true" restore a mode. Any other value, including
        // nothing stored, leaves expanded false and the adapter at its own default. items is still
        // empty here, so the clear and re-add change no rows.
        if ("false".equals(MyPreference.getString("liveExpanded"))) {
            expanded = false;
            imSwitch.setImageResource(R.drawable.ic_class_detail);
            adapter.setExpanded(expanded);
            ArrayList temps = new ArrayList<>();
            temps.addAll(items);
            items.clear();
            adapter.notifyDataSetChanged();
            items.addAll(temps);
            adapter.notifyDataSetChanged();
        } else if ("true".equals(MyPreference.getString("liveExpanded"))) {
            expanded = true;
            imSwitch.setImageResource(R.drawable.ic_class_item);
            adapter.setExpanded(expanded);
            ArrayList temps = new ArrayList<>();
            temps.addAll(items);
            items.clear();
            adapter.notifyDataSetChanged();
            items.addAll(temps);
            adapter.notifyDataSetChanged();
        }
        // Kept hidden until the first combined load ends, or getSections succeeds.
        articleList.setVisibility(View.GONE);
        articleList.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Waits 1000 ms before deciding. onDestroy removes the pending runnable.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pagingResponse == null) {
                            articleList.hideMoreProgress();
                        } else {
                            // Only the first document group is consulted. No group, or
                            // hasMoreDoc == 0, ends paging.
                            if (pagingResponse.docGroups == null || pagingResponse.docGroups.isEmpty()
                                    || pagingResponse.docGroups.get(0).hasMoreDoc == 0) {
                                articleList.hideMoreProgress();
                            } else {
                                articleList.hideMoreProgress();
                                nextStartTime = pagingResponse.docGroups.get(0).nextTime;
                                // Requests another page only if none is in flight and the last
                                // first group was full. For example, 25 documents fetch page
                                // pageIndex, while 24 stop paging. swipe 2 appends instead of
                                // clearing, and startTime is sent as 0.
                                if (!loadingMore && pagingResponse.docGroups.get(0).documents.size() >= pageSize) {
                                    getDocumentListRequest(channelId, 2, 0);
                                    articleList.hideMoreProgress();
                                } else {
                                    articleList.hideMoreProgress();
                                }
                            }


                        }

                    }
                }, 1000);
            }
        });

        /**
         * 排序
         */

        hotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPop();
            }
        });
        /**
         * 类型
         */

        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        // The layout has to be set before initViews looks up its views, and items has to exist
        // before the adapter is built from it.
        setContentView(R.layout.activity_new_openclass);
        items = new ArrayList();
        initViews();
        channelNames = new ArrayList<>();
        channelTypes = new ArrayList<>();
        loadCount = 1;
        // Runs while nextStartTime is still 0, so the first main request is sent with startTime 0.
        // The value assigned below is not part of that request.
        loadDocumentsAndEvents();

        // Fills channelTypes and channelNames asynchronously. A type popup opened before the reply
        // arrives shows no rows.
        loadStaticData();
        todayStartTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        nextStartTime = todayStartTime;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriptions collected in loadDocumentsAndEvents, the OkHttp requests and the delayed
        // paging check are cancelled here. The HttpsRequestUtils callback is not tracked.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * Fetches one page of the main list with the current pageIndex, pageSize and orderBy. filterId
     * 0 sends an empty filter item list, and swipe 1 clears items before appending, while any
     * other value only appends. If responseStatus.ack is not 0, or the call errors, only
     * loadingMore is reset.
     */
    public void getDocumentListRequest(int filterId, int swipe, long startTime) {
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        pageIndex = pageIndex;
        // Cleared in both onError and onResponse, so any finished call allows the next load-more
        // check to request again.
        loadingMore = true;
        LYHSortRequestInfo lyhSortRequestInfo = new LYHSortRequestInfo();
        lyhSortRequestInfo.startTime = startTime;
        lyhSortRequestInfo.pageIdx = pageIndex;
        lyhSortRequestInfo.pageSize = pageSize;
        lyhSortRequestInfo.orderBy = orderBy;
        request.sort = lyhSortRequestInfo;
        List<LYHFilterGroup> filterGroup = new ArrayList<>();
        List<LYHFilterItem> filterItems = new ArrayList<>();
        if (filterId != 0) {
            LYHFilterItem filterItem = new LYHFilterItem();
            filterItem.filterId = filterId;
            filterItem.type = 1;
            filterItems.add(filterItem);
        }
        LYHFilterGroup group = new LYHFilterGroup();
        // The group is always sent, so with filterId 0 the request carries group 19 with an empty
        // item list.
        group.filterGroupId = 19;
        group.items = filterItems;
        filterGroup.add(group);
        request.filters = filterGroup;
        request.head = FunctionUtil.getHead(this);
        JSON.toJSONString(request);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path).tag(this)
                .content(JSON.toJSONString(request)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingMore = false;
            }

            @Override
            public void onResponse(String response, int id) {
                loadingMore = false;
                LYHGetDocumentListResponse entity = JSON.parseObject(response, LYHGetDocumentListResponse.class);
                if (entity.responseStatus.ack == 0) {
                    latestResponse = entity;
                    // Advances to the following page. After the initial zip pageIndex is 1, so the
                    // first load-more sends pageIdx 1 and the next sends 2.
                    pageIndex++;
                    int docSize = (entity.docGroups != null && entity.docGroups.size() > 0 && entity.docGroups.get(0).documents != null)
                            ? entity.docGroups.get(0).documents.size() : 0;
                    // Stops any pull-to-refresh spinner once a page has arrived.
                    articleList.getSwipeToRefresh().setRefreshing(false);
                    if (swipe == 1) {
                        items.clear();
                    }
                    adapter.notifyDataSetChanged();
                    List<LYHDocumentGroup> myItems = latestResponse.docGroups;
                    if (myItems != null && myItems.size() != 0 && myItems.get(0).documents != null && myItems.get(0).documents.size() > 0) {
                        // Only the first group's documents are appended. pagingResponse moves
                        // forward only together with new documents, so an empty page leaves the
                        // previous response in place for the next load-more check.
                        items.addAll(myItems.get(0).documents);
                        pagingResponse = entity;
                    }
                    adapter.notifyDataSetChanged();
                    if (docSize == pageSize) {
                        articleList.getSwipeToRefresh().setRefreshing(false);
                    } else {
                        articleList.getSwipeToRefresh().setRefreshing(false);
                    }

                }
            }
        });

    }

    /**
     * Requests up to 5 function blocks for the current pageIndex and, on ack 0, shows the list and
     * inserts block groups at the front. A type 1 group goes to index 0 and a type 3 group to
     * index 1. When items is empty, add(1, …) throws, and the catch skips that group. A later type
     * 1 group lands in front of an earlier one.
     */
    public void getSections() {
        LYHGetFuncBlockListRequest request = new LYHGetFuncBlockListRequest();
        LYHSortRequestInfo lyhSortRequestInfo = new LYHSortRequestInfo();
        lyhSortRequestInfo.startTime = 0;
        lyhSortRequestInfo.pageIdx = pageIndex;
        lyhSortRequestInfo.pageSize = 5;
        request.sort = lyhSortRequestInfo;
        request.head = FunctionUtil.getHead(this);
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path).tag(this)
                .content(JSON.toJSONString(request)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LYHGetFuncBlockListResponse entity = JSON.parseObject(response, LYHGetFuncBlockListResponse.class);
                if (entity.responseStatus.ack == 0) {
                    articleList.setVisibility(View.VISIBLE);
                    blockGroups = entity.blockGroups;
                    for (int i = 0; i < blockGroups.size(); i++) {
                        try {
                            if (blockGroups.get(i).type == 1) {
                                items.add(0, blockGroups.get(i));
                            }
                            if (blockGroups.get(i).type == 3) {
                                items.add(1, blockGroups.get(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Start-time cursor for the main list request. Both popups reset it to 0, and the load-more
     * check copies the first group's nextTime into it.
     */
    private long nextStartTime;

    /**
     * Sends three requests and waits for all of them with zip: pre-live documents, events, and the
     * first page of the main list. If any one fails, onError shows the list and a failure toast,
     * and the rows stay as they were.
     */
    private void loadDocumentsAndEvents() {
        // One head object serves both document requests. The events request builds its own head
        // with getRequestHead.
        LYHRequestHead requestHead = FunctionUtil.getHead();
        LYHGetDocumentListRequest preLive = new LYHGetDocumentListRequest();
        LYHSortRequestInfo lyhSortRequestInfo = new LYHSortRequestInfo();
        lyhSortRequestInfo.startTime = 0;
        lyhSortRequestInfo.pageIdx = 0;
        lyhSortRequestInfo.pageSize = 5;
        preLive.sort = lyhSortRequestInfo;
        List<LYHFilterGroup> filterGroup = new ArrayList<>();
        List<LYHFilterItem> filterItems = new ArrayList<>();
        LYHFilterItem filterItem = new LYHFilterItem();
        filterItem.filterId = 8;
        filterItem.type = null;
        filterItems.add(filterItem);
        LYHFilterGroup group = new LYHFilterGroup();
        group.filterGroupId = 18;
        group.items = filterItems;
        filterGroup.add(group);
        preLive.filters = filterGroup;
        preLive.head = FunctionUtil.getHead(this);
        // This assignment replaces the head set on the line above, so preLive is sent with
        // requestHead.
        preLive.head = requestHead;
        adapter.setPreLive(preLive);
        Observable documentListRequest = RetrofitClient.getApiService().getDocumentListRequest(preLive);


        LYHEventListRequest lyhEventListRequest = new LYHEventListRequest();
        lyhEventListRequest.head = FunctionUtil.getRequestHead(this);
        LYHEventFilter lyhEventFilter = new LYHEventFilter();
        lyhEventFilter.pageIdx = 0;
        lyhEventFilter.pageSize = 5;
        lyhEventListRequest.actionType = 5;
        lyhEventListRequest.filter = lyhEventFilter;
        adapter.setEventRequest(lyhEventListRequest);
        Observable events = RetrofitClient.getApiService().getSubjects(lyhEventListRequest);

        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        // Built from the fields nextStartTime, pageIndex and orderBy, which is why the popups
        // reset them before they call this method.
        sort.startTime = nextStartTime;
        sort.pageIdx = pageIndex;
        sort.pageSize = pageSize;
        sort.orderBy = orderBy;
        request.sort = sort;
        List<LYHFilterGroup> filterGro = new ArrayList<>();
        List<LYHFilterItem> filterIte = new ArrayList<>();
        Log.v("ajiofjaojfaoifjafo", "filterId:" + channelId);
        // Same rule as getDocumentListRequest: channel 0 adds no filter item, but group 19 is
        // still sent.
        if (channelId != 0) {
            LYHFilterItem item = new LYHFilterItem();
            item.filterId = channelId;
            item.type = 1;
            filterIte.add(item);
        }
        LYHFilterGroup gro = new LYHFilterGroup();
        gro.filterGroupId = 19;
        gro.items = filterIte;
        filterGro.add(gro);
        request.filters = filterGro;
        JSON.toJSONString(request);
        request.head = requestHead;
        Observable document = RetrofitClient.getApiService().getDocumentListRequest(request);
        // zip waits for one emission from each source. Each source is moved to the main thread, so
        // apply runs there and can mutate items and pagingResponse without racing the adapter. The
        // arguments arrive as pre-live response, main response and events response, in the order
        // of the sources.
        Observable<ArrayList> zip = Observable.zip(documentListRequest.observeOn(AndroidSchedulers.mainThread()), document.observeOn(AndroidSchedulers.mainThread()), events.observeOn(AndroidSchedulers.mainThread()), new Function3<LYHGetDocumentListResponse, LYHGetDocumentListResponse, LYHEventListResponse, ArrayList>() {

            @Override

            public ArrayList apply(LYHGetDocumentListResponse lyhGetDocumentListResponse, LYHGetDocumentListResponse lyhGetDocumentListResponse2, LYHEventListResponse lyhGetStaticDataResponse) {
                // Set even when the main response has no groups. The load-more check then finds no
                // docGroups and stops paging.
                pagingResponse = lyhGetDocumentListResponse2;
                ArrayList<Object> list = new ArrayList<>();
                list.add(lyhGetDocumentListResponse);
                list.add(lyhGetStaticDataResponse);
                // A main response without groups adds nothing here.
                if (lyhGetDocumentListResponse2.docGroups != null && lyhGetDocumentListResponse2.docGroups.size() > 0) {
                    list.add(lyhGetDocumentListResponse2.docGroups.get(0).documents);
                }
                // Rows are rebuilt from scratch: the pre-live response becomes one row if its
                // first group has documents, the events response becomes one row if it has events,
                // and then the main documents follow. For example, 3 pre-live documents, no events
                // and 25 main documents give 1 + 25 = 26 rows.
                if (items != null) {
                    items.clear();
                }
                if (lyhGetDocumentListResponse.docGroups != null && lyhGetDocumentListResponse.docGroups.get(0) != null
                        && lyhGetDocumentListResponse.docGroups.get(0).documents != null
                        && lyhGetDocumentListResponse.docGroups.get(0).documents.size() > 0) {
                    items.add(lyhGetDocumentListResponse);
                }

                if (lyhGetStaticDataResponse != null) {
                    if (lyhGetStaticDataResponse.events != null && lyhGetStaticDataResponse.events.size() > 0) {
                        items.add(lyhGetStaticDataResponse);
                    }
                }

                if (lyhGetDocumentListResponse2.docGroups != null && lyhGetDocumentListResponse2.docGroups.size() > 0 && lyhGetDocumentListResponse2.docGroups.get(0) != null
                        && lyhGetDocumentListResponse2.docGroups.get(0).documents != null
                        && lyhGetDocumentListResponse2.docGroups.get(0).documents.size() > 0)
                    items.addAll(lyhGetDocumentListResponse2.docGroups.get(0).documents);
                // onNext ignores the contents of this list. The rows have already been placed in
                // items.
                return list;
            }
        });
        // subscribeOn starts the network calls on the io scheduler, and the observer runs on the
        // main thread.
        zip.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        articleList.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        // Moves the cursor past the page just shown, so the first load-more asks
                        // for page 1.
                        pageIndex++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        articleList.setVisibility(View.VISIBLE);
                        Toast.makeText(NewOpenclassActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a fresh list popup under the type bar on every tap. Choosing a row sets the type
     * label and channelId, resets paging to page 0 with start time 0, reruns the combined load,
     * and dismisses the popup.
     */
    public void showPop() {
        final View popView = getLayoutInflater().inflate(R.layout.pop_grid, null);
        typeRecycler = (RecyclerView) popView.findViewById(R.id.rv_types);
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        final IndexAdapter adapter = new IndexAdapter(this, channelNames);
        typeRecycler.setAdapter(adapter);
        adapter.setListner(new IndexAdapter.onGridItemClickLister() {
            @Override
            public void onGridItemClick(int index) {
                String channelName = channelNames.get(index);
                typeText.setText(channelName);
                // Relies on channelTypes and channelNames having matching indexes, which
                // loadStaticData keeps by appending both in the same order.
                channelId = channelTypes.get(index).channelId;
                todayStartTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                pageIndex = 0;
                nextStartTime = 0;
                if (index == 0) {
                    loadDocumentsAndEvents();
                } else {
                    loadDocumentsAndEvents();
                }

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });


        // Outside-touchable, focusable and a background drawable together let a tap outside the
        // popup dismiss it.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(findViewById(R.id.ll_type));
    }

    /**
     * Shows the two sort options at a fixed offset of 115 dp from the top, anchored to the sort
     * bar. Index 0 sets orderBy 1 and index 1 sets orderBy 2, then paging resets and the combined
     * load runs again.
     */
    public void showSortPop() {
        final View popView = getLayoutInflater().inflate(R.layout.pop_grid, null);
        typeRecycler = (RecyclerView) popView.findViewById(R.id.rv_types);
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));

        final ArrayList<String> sortNames = new ArrayList<>();
        sortNames.add("时间排序");
        sortNames.add("热度排序");
        final IndexAdapter adapter = new IndexAdapter(this, sortNames);
        typeRecycler.setAdapter(adapter);
        adapter.setListner(new IndexAdapter.onGridItemClickLister() {
            @Override
            public void onGridItemClick(int index) {
                sortText.setText(sortNames.get(index));
                pageIndex = 0;
                nextStartTime = 0;
                if (index == 0) {
                    orderBy = 1;
                } else if (index == 1) {
                    orderBy = 2;
                }
                // Runs for either option, and the existing channelId stays in the request.
                loadDocumentsAndEvents();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(this.<View>findViewById(R.id.ll_hot), Gravity.TOP, 0, DisplayUtils.dpToPx(115));
    }

    /**
     * Requests static data entry 1 for the app's version and turns every item of every returned
     * entry into a channel type, with vint as its id and vstr as its name. order is the index
     * within its own entry, so two entries of 3 and 2 items give orders 0, 1, 2, 0, 1. Results are
     * appended, so calling this again would add duplicates.
     */
    private void loadStaticData() {
        List<LYHDataForItem> dataForItems = new ArrayList<>();
        LYHDataForItem data = new LYHDataForItem();
        data.dataforId = 1;
        data.version = AppConfig.version;
        dataForItems.add(data);
        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = FunctionUtil.getHead(this);
        request.dataforItems = dataForItems;
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int ack, String rspJson, JSONObject json) {
                if (ack == 0) {
                    LYHGetStaticDataResponse response = JSON.parseObject(rspJson, LYHGetStaticDataResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // The local items and channelTypes hide the fields of the same names. The
                        // field list is reached through NewOpenclassActivity.this.
                        List<LYHStaticData> items = response.datas;
                        ArrayList<LYHChannelType> channelTypes = new ArrayList<>();

                        for (LYHStaticData data : items) {
                            for (int i = 0; i < data.items.size(); i++) {
                                LYHChannelType type = new LYHChannelType();
                                type.channelId = data.items.get(i).vint;
                                type.channelName = data.items.get(i).vstr;
                                type.order = i;
                                channelTypes.add(type);
                            }
                        }
                        // Names are appended in the same order as the types, which keeps the popup
                        // indexes aligned with channelTypes.
                        NewOpenclassActivity.this.channelTypes.addAll(channelTypes);
                        for (int j = 0; j < channelTypes.size(); j++) {
                            channelNames.add(channelTypes.get(j).channelName);
                        }
                    }
                }
            }
        });
    }

}
