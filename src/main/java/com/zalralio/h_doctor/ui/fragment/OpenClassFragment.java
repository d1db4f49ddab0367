/*
 * Shows a scrolling list of open-class documents under a header that holds a banner slider, up to
 * four category tiles and a live-preview reminder, all loaded over the network. loadOpenClassData
 * zips three requests (recommended classes for the banner, static data for the tiles and the first
 * document page), then fills the header on the main thread and replaces the list;
 * loadMoreDocuments appends later pages. Paging state is shared through pageIdx and startTime:
 * each non-empty page advances pageIdx by one and moves startTime to the server's nextTime, and
 * pull-to-refresh resets both. A separate callback-based path posts a document request, starts a
 * silent login when the server reports an expired ticket and repeats the request afterwards. Rx
 * subscriptions are kept in disposables and disposed in onDestroy.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.VideoAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHDocumentGroup;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetPrevueCountRequest;
import com.zalralio.h_doctor.models.LYHGetPrevueCountResponse;
import com.zalralio.h_doctor.models.LYHGetRecommendedOpenClassRequest;
import com.zalralio.h_doctor.models.LYHGetRecommendedOpenClassResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.LivePreviewActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CircleImageView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Implements the slider click and page-change callbacks so banner slides can open a document; the
 * View click handler and the VideoAdapter header callbacks have empty bodies.
 */
public class OpenClassFragment extends BaseFragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, VideoAdapter.HeaderClickInterface {

    /**
     * Zero-based page index sent with the next list request; reset to 0 on refresh and incremented
     * after each non-empty page.
     */
    private int pageIdx;
    /**
     * Page size sent by loadOpenClassData and loadMoreDocuments; onMoreAsked also compares the
     * last page's length with it to decide whether to ask for another page.
     */
    private int pageSize;
    /**
     * Latest list response from loadOpenClassData or loadMoreDocuments, written inside their
     * mapping functions before the switch to the main thread, and read by onMoreAsked to check
     * ack, hasMoreDoc and nextTime.
     */
    private LYHGetDocumentListResponse documentList;
    private LYHGetStaticDataResponse staticData;
    /**
     * Time value FunctionUtil derives from the current date string; used as the first-page cursor
     * after a refresh.
     */
    private long currentDayTime;
    /**
     * Time cursor sent as sort.startTime; replaced by the first group's nextTime after each loaded
     * page and in onMoreAsked.
     */
    private long startTime;
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;//指定recyclerView的展示样式
    /**
     * Raw list shared with the adapter, so clear and addAll calls here show up after
     * notifyDataSetChanged; it can hold documents and events.
     */
    private ArrayList items;
    private VideoAdapter adapter;
    private View headerView;
    /**
     * Result of the callback-based document request; it is stored and its events are logged, but
     * it is not added to items.
     */
    private LYHGetDocumentListResponse channelDocumentList;
    /**
     * Set to 3 before a silent login started by an expired ticket on the document request;
     * postSilentLogin resends that request only when it is given 3.
     */
    private int loginState = 0;
    //筛选组id 1=频道
    private int filterGroupId;
    //筛选条件id 和filterGroupId对应，如果filterGroupId=1,filterId为频道id
    private int filterId;
    private ArrayList<LYHDocumentItem> documentItems = new ArrayList<>();
    private MarqueeView previewNum;
    public int selectedIndex = 0;
    private FrameLayout livePreviewRemind;
    private LYHGetRecommendedOpenClassResponse recommendedResponse;
    private SliderLayout bannerSlider;
    private FrameLayout firstCategoryLayout;
    private CircleImageView firstCategoryImage;
    private TextView firstCategoryText;
    private FrameLayout secondCategoryLayout;
    private CircleImageView secondCategoryImage;
    private TextView secondCategoryText;
    private FrameLayout thirdCategoryLayout;
    private CircleImageView thirdCategoryImage;
    private TextView thirdCategoryText;
    private FrameLayout fourthCategoryLayout;
    private CircleImageView fourthCategoryImage;
    private TextView fourthCategoryText;
    private Dialog dialog;
    private int groupIndex = 1;
    /**
     * Each Rx subscription made here is added in onSubscribe so onDestroy can dispose it and stop
     * late results from reaching the views.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance; without them filterId stays 0, which leaves the channel
        // filter out of the list requests.
        if (getArguments() != null) {
            filterId = getArguments().getInt("filterId");
            filterGroupId = getArguments().getInt("filterGroupId");
        }
        pageIdx = 0;
        pageSize = 25;
        // The adapter is built on the same list object it displays, so later changes to items need
        // only a notifyDataSetChanged.
        items = new ArrayList();
        adapter = new VideoAdapter(items, getActivity());
        // Data loading starts here, before bindHeaderViews runs in onActivityCreated, yet its
        // result handler writes to the header views those fields hold.
        loadOpenClassData();
        // The start-of-list cursor is taken from FunctionUtil's current date string converted back
        // to a time value.
        currentDayTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        startTime = currentDayTime;
        // Separate request on the callback path with page 0, refresh 1 and preload 1; its result
        // lands in channelDocumentList.
        requestDocuments(groupIndex, filterId, FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate()), 1, pageIdx, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter already exists from onCreate, so the new view only attaches it with a
        // vertical linear layout; the header is added later.
        View view = inflater.inflate(R.layout.fragment_all_items, container, false);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_artivles);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The header is inflated without a parent and handed to the adapter only when the zipped
        // data arrives in loadOpenClassData.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.header_open_class, null);
        bindHeaderViews(headerView);
        // Pull-to-refresh waits one second, scrolls to the top, resets the cursor to page 0 at
        // currentDayTime and reruns loadOpenClassData, whose result replaces the list rather than
        // appending to it.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        layoutManager.scrollToPosition(0);
                        recyclerView.setRefreshing(false);
                        pageIdx = 0;
                        startTime = currentDayTime;
                        loadOpenClassData();
                    }
                }, 1000);


            }
        });

        // Load-more waits one second, then decides from the last stored response: it stops on a
        // missing response, a non-zero ack, no groups or hasMoreDoc 0.
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (documentList == null) {
                            recyclerView.hideMoreProgress();
                        } else if (documentList.responseStatus.ack != 0 || documentList.docGroups == null || documentList.docGroups.size() == 0 || documentList.docGroups.get(0).hasMoreDoc == 0) {
                            recyclerView.hideMoreProgress();
                        } else {
                            recyclerView.hideMoreProgress();
                            // The cursor moves to nextTime here even when the page turns out short
                            // and no request follows.
                            startTime = documentList.docGroups.get(0).nextTime;
                            // A full page means another may follow: with pageSize 25, a last page
                            // of 25 documents triggers loadMoreDocuments, while a page of 12 ends
                            // loading.
                            if (documentList.docGroups.get(0).documents.size() == pageSize) {
                                loadMoreDocuments();
                                recyclerView.hideMoreProgress();
                            } else {
                                recyclerView.hideMoreProgress();
                            }
                        }
                    }
                }, 1000);

            }
        });
        // Both scroll callbacks just forward to the base class.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // A banner set to GONE for lack of recommended data is not restarted; any visible banner,
        // including a single slide, gets startAutoCycle here.
        if (bannerSlider.getVisibility() != View.GONE) {
            bannerSlider.startAutoCycle();
        }
        // Page analytics start here and are ended in onPause, so each visible period is counted
        // once.
        MobclickAgent.onPageStart("OpenClassFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cycling is stopped on every pause and resumed by onResume.
        bannerSlider.stopAutoCycle();
        MobclickAgent.onPageEnd("OpenClassFragment");
    }

    /**
     * Stores the two filter values that onCreate reads back from the arguments.
     */
    public static OpenClassFragment newInstance(int filterId, int filterGroupId) {
        OpenClassFragment openClassFragment = new OpenClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filterId", filterId);
        bundle.putInt("filterGroupId", filterGroupId);
        openClassFragment.setArguments(bundle);
        return openClassFragment;
    }

    /**
     * Channel variant: the channel id becomes filterId and filterGroupId is fixed at 1; the
     * channel name is stored under "name", which onCreate does not read.
     */
    public static OpenClassFragment newInstance(ChannelMeaageTitle message) {
        OpenClassFragment openClassFragment = new OpenClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filterId", message.channelId);
        bundle.putInt("filterGroupId", 1);
        bundle.putString("name", message.channelName);
        openClassFragment.setArguments(bundle);
        return openClassFragment;
    }


    /**
     * Fetches recommended classes, static data and the first document page together;
     * Observable.zip emits one combined result only after all three respond, so the banner, tiles
     * and list update in one pass.
     */
    private void loadOpenClassData() {
        LYHRequestHead head = FunctionUtil.getHead();
        LYHGetRecommendedOpenClassRequest openClassRequest = new LYHGetRecommendedOpenClassRequest();
        openClassRequest.head = head;
        LogUtils.d("openClassRequest", JSON.toJSONString(openClassRequest));
        //获取教授推荐数据
        Observable<LYHGetRecommendedOpenClassResponse> openClassObservable = RetrofitClient.getApiService().getRecommendedOpenClassRequest(openClassRequest);
        //获取教授列表 banner等静态数据
        LYHGetStaticDataRequest getStaticDataRequest = new LYHGetStaticDataRequest();
        // The three requests share this one head object.
        getStaticDataRequest.head = head;
        LYHDataForItem dataForItem = new LYHDataForItem();
        // Asks for the single data set with id 1 at the app's configured version; the tiles later
        // read only the first entry of staticData.datas.
        dataForItem.dataforId = 1;
        dataForItem.version = AppConfig.version;
        List<LYHDataForItem> dataForItems = new ArrayList<>();
        dataForItems.add(dataForItem);
        getStaticDataRequest.dataforItems = dataForItems;
        LogUtils.d("staticDataRequest", JSON.toJSONString(getStaticDataRequest));

        Observable<LYHGetStaticDataResponse> staticDataResponseObservable = RetrofitClient.getApiService().getStaticDataRequest(getStaticDataRequest);
        //获取教授视频列表
        LYHGetDocumentListRequest getDocumentListRequest = new LYHGetDocumentListRequest();
        // The cursor fields go into sort, so which page comes back depends on the current pageIdx
        // and startTime.
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.startTime = startTime;
        sort.pageIdx = pageIdx;
        sort.pageSize = pageSize;
        getDocumentListRequest.sort = sort;
        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        // The channel filter is added only for a non-zero filterId, and the fixed item 8 follows
        // it, so a channel fragment sends two items in filter group 1 and a default one sends one.
        if (filterId != 0) {
            LYHFilterItem item1 = new LYHFilterItem();
            item1.filterId = filterId;
            item1.type = 1;
            items.add(item1);
        }
        LYHFilterItem item = new LYHFilterItem();
        item.filterId = 8;
        item.type = 1;
        items.add(item);
        LYHFilterGroup filter = new LYHFilterGroup();
        filter.filterGroupId = 1;
        filter.items = items;
        filters.add(filter);
        getDocumentListRequest.filters = filters;
        // A fresh head is set just for the debug log, then replaced by the head shared with the
        // other two requests.
        getDocumentListRequest.head = FunctionUtil.getHead();
        LogUtils.d("getdocumentTypeHead", JSON.toJSONString(getDocumentListRequest));
        getDocumentListRequest.head = head;
        // The three observables are combined in argument order, so the zip function receives
        // recommended, document list and static data responses in that order.
        Observable.zip(openClassObservable,
                RetrofitClient.getApiService().getDocumentListRequest(getDocumentListRequest),
                staticDataResponseObservable,
                new Function3<LYHGetRecommendedOpenClassResponse, LYHGetDocumentListResponse, LYHGetStaticDataResponse, ArrayList>() {
                    @Override
                    public ArrayList apply(LYHGetRecommendedOpenClassResponse lyhGetRecommendedOpenClassResponse, LYHGetDocumentListResponse lyhGetDocumentListResponse, LYHGetStaticDataResponse lyhGetStaticDataResponse) throws Exception {
                        documentList = lyhGetDocumentListResponse;
                        recommendedResponse = lyhGetRecommendedOpenClassResponse;
                        staticData = lyhGetStaticDataResponse;
                        List<LYHDocumentGroup> docGroups = documentList.docGroups;
                        List<LYHEventInfo> eventInfos = documentList.events;
                        ArrayList docs = new ArrayList<>();
                        //包含新闻Group
                        if (docGroups != null && docGroups.size() != 0) {
                            //操作group即可
                            if (docGroups.get(0).documents != null && docGroups.get(0).documents.size() > 0) {
                                docs.addAll(docGroups.get(0).documents);
                            }
                        }

                        // Events are checked but nothing is added, so the combined list holds only
                        // the first group's documents.
                        if (eventInfos != null && eventInfos.size() != 0) {

                        }
                        // Sorts newest first: compare returns -1 when the first item's time is
                        // larger, so release times 100, 300, 200 come out as 300, 200, 100. An
                        // event is timed by its first schedule's start time, a document by
                        // releaseTime.
                        Collections.sort(docs, new Comparator() {
                            @Override
                            public int compare(Object o, Object t1) {
                                long docReleaseTime;
                                long eventReleaseTime;
                                if (o instanceof LYHEventInfo) {
                                    eventReleaseTime = ((LYHEventInfo) o).schedules.get(0).startTime;
                                } else {
                                    eventReleaseTime = ((LYHDocumentItem) o).releaseTime;
                                }
                                if (t1 instanceof LYHEventInfo) {
                                    docReleaseTime = ((LYHEventInfo) t1).schedules.get(0).startTime;
                                } else {
                                    docReleaseTime = ((LYHDocumentItem) t1).releaseTime;
                                }

                                return eventReleaseTime > docReleaseTime ? -1 : (eventReleaseTime < docReleaseTime ? 1 : 0);
                            }

                            // Collections.sort does not call the comparator's equals, so this
                            // override has no effect on the order.
                            @Override
                            public boolean equals(Object o) {
                                return false;
                            }
                        });
                        return docs;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ArrayList arrayLists) {

                // Runs on the main thread; the banner is shown only for ack 0 with at least one
                // recommended document, and set to GONE otherwise.
                int recommendResult = recommendedResponse.responseStatus.ack;
                if (recommendResult == 0) {
                    if (recommendedResponse.docs != null && recommendedResponse.docs.documents != null && recommendedResponse.docs.documents.size() > 0) {
                        bannerSlider.setVisibility(View.VISIBLE);
                        // Old slides are removed first so a refresh does not stack duplicates.
                        bannerSlider.removeAllSliders();
                        if (recommendedResponse.docs != null && recommendedResponse.docs.documents != null && recommendedResponse.docs.documents.size() == 0) {
                            bannerSlider.setVisibility(View.GONE);
                       } else {
                            for (LYHDocumentItem item : recommendedResponse.docs.documents) {
                                TextSliderView slide1 = new TextSliderView(getActivity());
                                // An empty bannerUrl falls back to the default_error drawable so
                                // the slide still appears and stays clickable.
                                if (StringUtils.isEmpty(item.bannerUrl)) {
                                    slide1.description("")
                                            .image(R.drawable.default_error)
                                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                                            .setOnSliderClickListener(OpenClassFragment.this);
                                } else {
                                    slide1.description("")
                                            .image(item.bannerUrl)
                                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                                            .setOnSliderClickListener(OpenClassFragment.this);
                                }

                                // The bundle carries the document id and a column flag as strings
                                // for onSliderClick; isColumn is "true" when the document has no
                                // columnists, so docId 42 with an empty columnist list gives "42"
                                // and "true".
                                slide1.bundle(new Bundle());
                                slide1.getBundle()
                                        .putString("extra", "" +item.docId.intValue());
                                slide1.getBundle().putString("isColumn",""+(item.columnists==null||item.columnists.size()==0));
                                bannerSlider.addSlider(slide1);
                            }
                            bannerSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            // Several slides get a centred indicator and a 4000 ms interval; a
                            // single slide gets a transparent indicator and auto-cycling stopped
                            // so it stays in place.
                            if (recommendedResponse.docs.documents.size() > 1) {
                                bannerSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                                bannerSlider.setCustomAnimation(new DescriptionAnimation());
                                bannerSlider.setDuration(4000);
                                bannerSlider.addOnPageChangeListener(OpenClassFragment.this);
                            } else {
                                bannerSlider.getPagerIndicator().setDefaultIndicatorColor(Color.TRANSPARENT, Color.TRANSPARENT);
                                bannerSlider.setCustomAnimation(new DescriptionAnimation());
                                bannerSlider.setDuration(4000);
                                bannerSlider.stopAutoCycle();
                                bannerSlider.addOnPageChangeListener(OpenClassFragment.this);
                            }
                        }

                    } else {
                        bannerSlider.setVisibility(View.GONE);
                    }


                } else {
                    bannerSlider.setVisibility(View.GONE);
                }


                int result = staticData.responseStatus.ack;
                // Category tiles are filled only for ack 0 with static data. The header, the
                // prevue count request and the list update below run either way.
                if (result == 0 && staticData.datas != null && staticData.datas.size() > 0) {
                    // Only the first data group's items are used, capped at three tiles.
                    List<LYHStaticDataItem> datas = staticData.datas.get(0).items;
                    int size = datas.size();
                    if (size > 3) {
                        size = 3;
                    }
                    // Size 3 means the server sent three or more items, so the fourth tile becomes
                    // an All entry opening ClassAllActivity with no position; with 5 items tiles
                    // one to three show items 0 to 2, with 2 items only tiles one and two are
                    // filled.
                    if (size == 3) {
                        fourthCategoryLayout.setVisibility(View.VISIBLE);
                        fourthCategoryText.setText("全部");
                        fourthCategoryLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), ClassAllActivity.class);
                                startActivity(intent);
                            }
                        });
                    }

                    for (int i = 0; i < size; i++) {
                        // Each tile sends its item's vint as the position extra; it is copied into
                        // a final local so the click listener can capture it.
                        final int categoryPosition = datas.get(i).vint;
                        switch (i) {
                            case 0:
                                firstCategoryText.setText(datas.get(i).vstr + "");
                                Glide.with(getActivity()).load(datas.get(i).picurl).into(firstCategoryImage);
                                firstCategoryLayout.setVisibility(View.VISIBLE);
                                firstCategoryLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), ClassAllActivity.class);
                                        intent.putExtra("position", categoryPosition);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            case 1:
                                secondCategoryText.setText(datas.get(i).vstr + "");
                                Glide.with(getActivity()).load(datas.get(i).picurl).into(secondCategoryImage);
                                secondCategoryLayout.setVisibility(View.VISIBLE);
                                secondCategoryLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), ClassAllActivity.class);
                                        intent.putExtra("position", categoryPosition);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            case 2:
                                thirdCategoryText.setText(datas.get(i).vstr + "");
                                Glide.with(getActivity()).load(datas.get(i).picurl).into(thirdCategoryImage);
                                thirdCategoryLayout.setVisibility(View.VISIBLE);
                                thirdCategoryLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), ClassAllActivity.class);
                                        intent.putExtra("position", categoryPosition);
                                        startActivity(intent);
                                    }
                                });
                                break;
                        }
                    }
                }
                // The header is attached on each zipped result, even when banner and tiles were
                // hidden, and the preview count is fetched afresh.
                adapter.setHeaderView(headerView);
                getPrevueCountRequest();
                // A non-empty list implies docGroups.get(0) exists, since the list came from it.
                // The list is replaced, not appended, and the cursor advances, so after the first
                // page pageIdx is 1 and startTime is that group's nextTime; an empty result leaves
                // the old list and cursor as they were.
                if (arrayLists.size() > 0) {
                    pageIdx++;
                    OpenClassFragment.this.startTime = documentList.docGroups.get(0).nextTime;
                    OpenClassFragment.this.items.clear();
                    OpenClassFragment.this.items.addAll(arrayLists);
                    adapter.notifyDataSetChanged();
                }
            }

            // Any failing call ends the zip here, and nothing in the header or list is changed.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches the next page with the same filters as loadOpenClassData and appends it; onMoreAsked
     * calls it after moving startTime to nextTime.
     */
    private void loadMoreDocuments() {
        LYHRequestHead head = FunctionUtil.getHead();
        LYHGetDocumentListRequest getDocumentListRequest = new LYHGetDocumentListRequest();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.startTime = startTime;
        sort.pageIdx = pageIdx;
        sort.pageSize = pageSize;
        getDocumentListRequest.sort = sort;
        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        if (filterId != 0) {
            LYHFilterItem item1 = new LYHFilterItem();
            item1.filterId = filterId;
            item1.type = 1;
            items.add(item1);
        }
        LYHFilterItem item = new LYHFilterItem();
        item.filterId = 8;
        item.type = 1;
        items.add(item);
        LYHFilterGroup filter = new LYHFilterGroup();
        filter.filterGroupId = 1;
        filter.items = items;
        filters.add(filter);
        getDocumentListRequest.filters = filters;
        getDocumentListRequest.head = FunctionUtil.getHead();
        LogUtils.d("getdocumentTypeHead", JSON.toJSONString(getDocumentListRequest));
        getDocumentListRequest.head = head;
        Observable<LYHGetDocumentListResponse> documentListResponseObservable = RetrofitClient.getApiService().getDocumentListRequest(getDocumentListRequest);
        documentListResponseObservable.map(new Function<LYHGetDocumentListResponse, ArrayList>() {
            @Override
            public ArrayList apply(LYHGetDocumentListResponse lyhGetDocumentListResponse) throws Exception {
                // documentList is replaced before the ack check, so a failed response is what
                // onMoreAsked sees next and paging stops.
                documentList = lyhGetDocumentListResponse;
                ArrayList docs = new ArrayList<>();
                // A non-zero ack yields an empty list, which leaves items and the cursor unchanged
                // in onNext.
                if (documentList.responseStatus.ack != 0) {
                    return docs;
                }
                List<LYHDocumentGroup> docGroups = documentList.docGroups;
                List<LYHEventInfo> eventInfos = documentList.events;
                docs = new ArrayList<>();
                //包含新闻Group
                if (docGroups != null && docGroups.size() != 0) {
                    //操作group即可
                    if (docGroups.get(0).documents != null && docGroups.get(0).documents.size() > 0) {
                        docs.addAll(docGroups.get(0).documents);
                    }
                }

                if (eventInfos != null && eventInfos.size() != 0) {

                }
                // Same newest-first order as the first page, applied within this page only;
                // appended pages are not re-sorted against earlier ones.
                Collections.sort(docs, new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        long docReleaseTime;
                        long eventReleaseTime;
                        if (o instanceof LYHEventInfo) {
                            eventReleaseTime = ((LYHEventInfo) o).schedules.get(0).startTime;
                        } else {
                            eventReleaseTime = ((LYHDocumentItem) o).releaseTime;
                        }
                        if (t1 instanceof LYHEventInfo) {
                            docReleaseTime = ((LYHEventInfo) t1).schedules.get(0).startTime;
                        } else {
                            docReleaseTime = ((LYHDocumentItem) t1).releaseTime;
                        }

                        return eventReleaseTime > docReleaseTime ? -1 : (eventReleaseTime < docReleaseTime ? 1 : 0);
                    }

                    @Override
                    public boolean equals(Object o) {
                        return false;
                    }
                });
                return docs;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ArrayList arrayList) {
                // Appends instead of replacing: a second page of 25 after a first page of 25
                // leaves 50 items and pageIdx 2.
                if (arrayList.size() > 0) {
                    pageIdx++;
                    OpenClassFragment.this.startTime = documentList.docGroups.get(0).nextTime;
                    OpenClassFragment.this.items.addAll(arrayList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up the header views into fields; these must be bound before the zipped result or the
     * preview-count response writes to them.
     */
    private void bindHeaderViews(View headerView) {
        bannerSlider = (SliderLayout) headerView.findViewById(R.id.slider);
        firstCategoryLayout = (FrameLayout) headerView.findViewById(R.id.fl_one);
        firstCategoryImage = (CircleImageView) headerView.findViewById(R.id.im_one);
        firstCategoryText = (TextView) headerView.findViewById(R.id.tv_one);
        secondCategoryLayout = (FrameLayout) headerView.findViewById(R.id.fl_two);
        secondCategoryImage = (CircleImageView) headerView.findViewById(R.id.im_two);
        secondCategoryText = (TextView) headerView.findViewById(R.id.tv_two);
        thirdCategoryLayout = (FrameLayout) headerView.findViewById(R.id.fl_three);
        thirdCategoryImage = (CircleImageView) headerView.findViewById(R.id.im_three);
        thirdCategoryText = (TextView) headerView.findViewById(R.id.tv_three);
        fourthCategoryLayout = (FrameLayout) headerView.findViewById(R.id.fl_four);
        fourthCategoryImage = (CircleImageView) headerView.findViewById(R.id.im_four);
        fourthCategoryText = (TextView) headerView.findViewById(R.id.tv_four);
        livePreviewRemind = (FrameLayout) headerView.findViewById(R.id.fl_live_preview_remind);
        previewNum = (MarqueeView) headerView.findViewById(R.id.tv_preview_num);
        // The reminder bar and each marquee line both open LivePreviewActivity.
        livePreviewRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LivePreviewActivity.class);
                startActivity(intent);
            }
        });
        previewNum.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(getActivity(), LivePreviewActivity.class);
                startActivity(intent);
            }
        });
        // Default handler for the fourth tile; the zipped result sets an equivalent one when three
        // tiles are shown.
        fourthCategoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ClassAllActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Posts through HttpsRequestUtils and reacts to the server status: an expired ticket (ack 1,
     * errorcode 12) starts a silent login, and a success hides the progress and keeps the response
     * in channelDocumentList.
     */
    private void postDocumentRequest(LYHGetDocumentListRequest request, final int refresh, final int preload) {
        JSON.toJSONString(request);

        HttpsRequestUtils.
                postJson(getActivity(), request, new OnHttpResultListener() {
                    @Override
                    public void onResult(int code, String msg, JSONObject response) {
                        if (code == 0) {

                            // The body is parsed from the msg string with fastjson, not from the
                            // JSONObject argument.
                            LYHGetDocumentListResponse result = JSON.parseObject(msg, LYHGetDocumentListResponse.class);
                            //非过期票据 到此结果才会赋值
                            if (result == null || result.responseStatus.ack != 0) {
                                //票据过期
                                if (result != null && 12 == result.responseStatus.errorcode && result.responseStatus.ack == 1) {

                                    // loginState 3 tells postSilentLogin to resend the document
                                    // request once the new auth is saved.
                                    loginState = 3;
                                    silentLogin();
                                }

                            } else {
                                recyclerView.hideProgress();
                                channelDocumentList = result;
                                String jsonString = JSON.toJSONString(channelDocumentList.events);
                                LogUtils.d("channelArticleResponse", jsonString);
                                if (channelDocumentList != null && channelDocumentList.docGroups != null && channelDocumentList.docGroups.size() > 0) {


                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取文章列表
     */
    private void requestDocuments(int groupId, int filterId, long startTime, int refresh, int tabPosition, int preload) {
        // Builds a request with page size 25 and tabPosition as the page index; the filter group
        // holds just the fixed item 8.
        LYHGetDocumentListRequest getDocumentListRequest = new LYHGetDocumentListRequest();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.startTime = startTime;
        sort.pageIdx = tabPosition;
        sort.pageSize = 25;
        getDocumentListRequest.sort = sort;
        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        LYHFilterItem item = new LYHFilterItem();
        item.filterId = 8;
        item.type = 1;
        items.add(item);
        LYHFilterGroup filter = new LYHFilterGroup();
        filter.filterGroupId = 1;
        filter.items = items;
        filters.add(filter);
        getDocumentListRequest.filters = filters;
        LogUtils.d("openClass", JSON.toJSONString(getDocumentListRequest));

        // The head here is built from the activity context, as in silent login, unlike the
        // no-argument head used by the Rx requests.
        getDocumentListRequest.head = FunctionUtil.getHead(getActivity());
        postDocumentRequest(getDocumentListRequest, refresh, preload);


    }


    private void silentLogin() {

        // Sends a login request carrying just the head, passing loginState along so the callback
        // knows whether to retry.
        LYHSilenceLoginRequest getSilenceLoginRequest = new LYHSilenceLoginRequest();
        getSilenceLoginRequest.head = FunctionUtil.getHead(getActivity());
        postSilentLogin(loginState, getSilenceLoginRequest);
    }

    private void postSilentLogin(final int state, LYHSilenceLoginRequest request) {
        HttpsRequestUtils.
                postJson(getActivity(), request, new OnHttpResultListener() {
                    @Override
                    public void onResult(int code, String msg, JSONObject response) {
                        if (code == 0) {
                            // Parsed with Gson from the JSONObject, unlike the fastjson parsing in
                            // the other callbacks.
                            GsonParser<LYHSilenceLoginResponse> parser = new GsonParser<>(LYHSilenceLoginResponse.class);
                            LYHSilenceLoginResponse result = parser.parse(response.toString());
                            // A non-zero ack sends the user to LoginActivity instead of retrying.
                            if (code != 0 || result.responseStatus.ack != 0) {
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                // New auth values are stored first, then the name when it is
                                // non-empty.
                                FunctionUtil.setAuth(getActivity(), result.auth, result.auth2);
                                if (!TextUtils.isEmpty(result.name)) {
                                    SharedPreferencesUtil.setParam(getActivity(), "name", result.name);
                                }

                                if (3 == state) {
                                    // State 3 resends the document request from page 0 with
                                    // today's cursor and preload 0.
                                    requestDocuments(groupIndex, OpenClassFragment.this.filterId, FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate()), 1, 0, 0);
                                }
                            }
                        } else {
                            // A non-zero transport code also goes to LoginActivity.
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }
    public void getRecommendedOpenClassRequest(final int refresh) {
        // Loads recommended classes straight into the list through OkHttpUtils; on ack 0, refresh
        // 0 clears items first, and documents then events are appended after whatever remains.
        final LYHGetRecommendedOpenClassRequest getRecommendedOpenClassRequest = new LYHGetRecommendedOpenClassRequest();
        getRecommendedOpenClassRequest.head = FunctionUtil.getHead(getActivity());
        LogUtils.d("getRecommendedOpenClass", JSON.toJSONString(getRecommendedOpenClassRequest));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + getRecommendedOpenClassRequest.path).content(JSON.toJSONString(getRecommendedOpenClassRequest)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LYHGetRecommendedOpenClassResponse result = JSON.parseObject(response, LYHGetRecommendedOpenClassResponse.class);
                if (result.responseStatus.ack == 0) {
                    if (refresh == 0) {
                        items.clear();
                    }
                    if (result.docs != null && result.docs.documents != null) {

                        items.addAll(result.docs.documents);
                    }
                    if (result.events != null) {
                        items.addAll(result.events);

                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });

    }
    /**
     * Header callbacks from VideoAdapter have empty bodies; header clicks are wired directly in
     * bindHeaderViews.
     */
    @Override
    public void initHeaderData() {
    }

    @Override
    public void OnHeaderClick() {
    }

    @Override
    public void onClick(View view) {
        // The switch has no cases, so clicks routed here do nothing.
        int viewId = view.getId();
        switch (viewId) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing each stored subscription stops the zipped and load-more results from reaching
        // views after destruction.
        Iterator<Disposable> disposableIterator = disposables.iterator();
        while (disposableIterator.hasNext()){
            Disposable disposable = disposableIterator.next();
            disposable.dispose();
        }


    }

    public void getPrevueCountRequest() {
        // Fetches how many live sessions are upcoming and drives the reminder bar; the head comes
        // from the application context.
        final LYHGetPrevueCountRequest getPrevueCountRequest = new LYHGetPrevueCountRequest();
        getPrevueCountRequest.head = FunctionUtil.getRequestHead(getActivity().getApplicationContext());
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + getPrevueCountRequest.path).content(JSON.toJSONString(getPrevueCountRequest)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast is shown only while the fragment is still attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // This call is not on the Rx path, so onDestroy does not cancel it.
                LYHGetPrevueCountResponse result = JSON.parseObject(response, LYHGetPrevueCountResponse.class);
                if (result.responseStatus.ack == 0) {
                    int num = result.count;
                    // A positive count shows the bar with the same notice added twice and flipped
                    // every 4000 ms, so a count of 3 gives two identical lines with 3 in them; 0
                    // hides the bar.
                    if (num > 0) {
                        livePreviewRemind.setVisibility(View.VISIBLE);


                        List<String> notices = new ArrayList<>();
                        notices.add("还有" + num + "场直播即将开始!");
                        notices.add("还有" + num + "场直播即将开始!");
                        previewNum.setNotices(notices);
                        previewNum.setFlipInterval(4000);
                        previewNum.start();
                    } else {
                        livePreviewRemind.setVisibility(View.GONE);
                    }
                } else {
                    //票据过期
                    if (result.responseStatus.ack == 1 && result.responseStatus.errorcode == 12) {
                        // An expired ticket is not handled here; a SilenceLoginEvent is posted on
                        // the default EventBus instead.
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads back the two strings stored in the slide bundle and passes them unchanged to
        // NewsDetailActivity.
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        intent.putExtra("docId", (String) slider.getBundle().get("extra"));
        intent.putExtra("isColumn", (String) slider.getBundle().get("isColumn"));
        startActivity(intent);
    }

    /**
     * Registered as the slider's page-change listener; the three callbacks have empty bodies.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
