/*
 * Builds a home feed screen: a header with an ad banner carousel and a horizontal shortcut strip,
 * then a pull-to-refresh list whose items mix documents, events, recommended documents, ads,
 * function block groups and an inserted panel. A refresh first renders the cached document list
 * and block groups, then posts the document request. On success, parseDocumentList stores the
 * response and calls getSections, which fetches block groups; bindDocuments then rebuilds
 * feedItems and addBlockGroups inserts the groups. A next page is bound and appended straight
 * away. feedItems is the list instance the adapter reads, so every change must be followed by
 * refreshArticleList or another notify call; documentListResponse, pageIdx and loading are shared
 * across these callbacks. A hidden BridgeWebView, EventBus handlers and several fire-and-forget
 * requests (tools, hot search, columnists, banner reporting) complete the screen.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.util.BuryUtils;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.DocTypeProvider;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.BannerAdapter;
import com.zalralio.h_doctor.adapter.BloodAdvBlockAdapter;
import com.zalralio.h_doctor.adapter.ColumnistAdapter;
import com.zalralio.h_doctor.adapter.DiscoveryToolAdapter;
import com.zalralio.h_doctor.adapter.DocumentListAdapter;
import com.zalralio.h_doctor.adapter.HotSearchAdapter;
import com.zalralio.h_doctor.adapter.KeyFragTopAdapter;
import com.zalralio.h_doctor.api.ApiServiceProvider;
import com.zalralio.h_doctor.bean.AckBean;
import com.zalralio.h_doctor.bean.BloodAdvBean;
import com.zalralio.h_doctor.bean.BloodAdvBlock;
import com.zalralio.h_doctor.bean.CustomDiabetesActivityResponse;
import com.zalralio.h_doctor.bean.CustomJsonApiBean;
import com.zalralio.h_doctor.bean.DocRecommendItemBean;
import com.zalralio.h_doctor.bean.KeyFragTopRcyItemData;
import com.zalralio.h_doctor.constants.AppFlags;
import com.zalralio.h_doctor.constants.BuryKeys;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDocumentGroup;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHFuncBlockGroup;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistResponse;
import com.zalralio.h_doctor.models.LYHGetDiscoveryToolsInfoRequest;
import com.zalralio.h_doctor.models.LYHGetDiscoveryToolsInfoResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetFuncBlockListRequest;
import com.zalralio.h_doctor.models.LYHGetFuncBlockListResponse;
import com.zalralio.h_doctor.models.LYHGetRecommendDocListResponse;
import com.zalralio.h_doctor.models.LYHGetRecommendDocListWithESRequest;
import com.zalralio.h_doctor.models.LYHGetSearchTermHot2Request;
import com.zalralio.h_doctor.models.LYHGetSearchTermHot2Response;
import com.zalralio.h_doctor.models.LYHGetStartupAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetStartupAdvertiseResponse;
import com.zalralio.h_doctor.models.LYHHardware;
import com.zalralio.h_doctor.models.LYHHotSearchTerm;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.UploadBmsDataRequest;
import com.zalralio.h_doctor.net.BdError;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.net.MyResponseListener;
import com.zalralio.h_doctor.ui.BaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ImageLoaderUtils;
import com.zalralio.h_doctor.util.KeyFragmentCache;
import com.zalralio.h_doctor.util.PreferenceUtils;
import com.zalralio.h_doctor.util.SmoothScrollLinearManager;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.HorizontalRcyView;
import com.zalralio.h_doctor.view.HorizontalScrollAnim;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.zalralio.h_doctor.view.WrapHeightGridView;
import com.zalralio.h_doctor.view.vp.BannerPageTransformer;
import com.zalralio.h_doctor.view.vp.RollViewpager;
import com.zalralio.h_doctor.view.vp.VpScroller;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import de.greenrobot.event.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fields are filled in lifecycle order: onCreate sets the cache and the lists, onCreateView binds
 * the list, header and insert views, and onViewCreated starts loading and creates the WebView.
 */
public class KeyFragment extends BaseFragment {
    SuperRecyclerView articleList; // 文章数据
    /**
     * Raw list of mixed item types (LYHDocumentItem, LYHEventInfo, LYHFuncBlockGroup, recommended
     * and ad documents, a blood-ad marker); it is the same instance passed to articleAdapter, so
     * it is mutated in place and never replaced.
     */
    public ArrayList feedItems; // feed流 item
    DocumentListAdapter articleAdapter; //文章列表Adapt
    ColumnistAdapter columnAdapter; //专栏Adapt
    /**
     * Increased by one on each parse whose ack is 0 and set back to 0 after the cached list is
     * shown; bindDocuments redraws the list itself only when it is above 1, and getSections sends
     * it as the block page index.
     */
    int pageIdx; // 分页页码
    private int pageSize; // 每页显示文章数量
    /**
     * Set when a refresh starts showing cached data and blocks that cache step until a request
     * succeeds.
     */
    private boolean loading;
    /**
     * Last response whose ack was 0, cached or live; bindDocuments, insertRecommendDocs and the
     * load-more listener read its first doc group.
     */
    LYHGetDocumentListResponse documentListResponse;
    TextView updateNumText; // 更新数量文本

    private View headerView; // 列表头部元素视图
    private FrameLayout webContainer;
    public BridgeWebView webView;
    /**
     * Default banner size, 80% by 40% of the screen width; refreshBannerPager restores it whenever
     * more than one ad is shown.
     */
    private LinearLayout.LayoutParams bannerLayoutParams;
    /**
     * Makes loadStartupAds read the cached banner ads only on its first call for this fragment
     * instance.
     */
    private boolean startupAdLoaded;
    RollViewpager bannerPager;
    List<LYHAdvertisement> bannerAds = new ArrayList<>();

    private BannerAdapter bannerAdapter;
    private View toolInsertView;

    View toolsView; // 发现工具
    RecyclerView toolRecycler; //工具View
    DiscoveryToolAdapter toolAdapter;
    private TextView findMoreText; // 查看更多
    /**
     * Spacing used by addBlockGroups: each block group follows eight feed items.
     */
    private int insertInterval = 8;

    View hotSearchView;
    WrapHeightGridView hotSearchGrid;
    List<LYHHotSearchTerm> hotSearchTerms;
    HotSearchAdapter hotSearchAdapter;
    private TextView hotSearchMoreText;

    View interestColumnView;
    RecyclerView columnsRecycler;
    private TextView interestColumnMoreText;

    List<Disposable> disposables = new ArrayList<>(); // 在onDestroy中释放的订阅
    ProgressBar progressBar; // 加载中视图
    KeyFragmentCache fragmentCache;

    View bloodAdView; // 血压血糖广告视图
    /**
     * Counts calls of setupToolInsertView; together with randomOffset it picks which panel is
     * shown.
     */
    private int toolsCycleCount = 0; // 工具插入次数
    /**
     * Random value from 0 to 9, fixed per fragment instance, so different instances can start with
     * different panels.
     */
    private int randomOffset = (int) (Math.random() * 10);

    /**
     * Block groups from the latest function block response, kept after addBlockGroups has inserted
     * them into feedItems.
     */
    List<LYHFuncBlockGroup> blockGroups;

    List<LYHColumnistItem> columnists = new ArrayList<>();
    List<LYHClientConfigItem> clientConfigItems = new ArrayList<>();

    /**
     * The cache and list are created here, before onCreateView, because loadStartupAds and
     * getDocumentListRequest read them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentCache = new KeyFragmentCache(getActivity());
        feedItems = new ArrayList<>();

        // Each document request asks for 48 items; paging is by start time, not by page index.
        pageSize = 48;
        pageIdx = 0;
        bannerAds = new ArrayList<>();
        // Registration routes EventBus events to the onEventMainThread methods on the main thread;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_key, container,
                false);
        progressBar = view.findViewById(R.id.progress_bar);



        articleList = view.findViewById(R.id.rv_articles);
        // Tints the pull-to-refresh spinner of the SuperRecyclerView.
        articleList.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#44434a"));
        KeyFragLinearManager layoutManager = new KeyFragLinearManager(getContext());
        articleList.setLayoutManager(layoutManager);
        // The adapter keeps feedItems itself, so later clear/add calls on that list change what it
        // shows after a notify.
        articleAdapter = new DocumentListAdapter(feedItems, getContext());
        articleAdapter.isSetKeyFragmentAdapter(true);
        articleList.setAdapter(articleAdapter);

        updateNumText = (TextView) view.findViewById(R.id.tv_update_num);

        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        //轮播view
        headerView = getActivity().getLayoutInflater().inflate(R.layout.key_header, articleList, false);
        // The header is inflated with articleList as parent only for layout params; the adapter
        // then shows it as the first row.
        articleAdapter.setHeaderView(headerView);
        bannerPager = (RollViewpager) headerView.findViewById(R.id.banner_vp);
        // Copies the XML params and resizes the banner from the screen width, e.g. 1080 px wide
        // gives 864 by 432 px, centred.
        bannerLayoutParams = new LinearLayout.LayoutParams(bannerPager
                .getLayoutParams());
        bannerLayoutParams.width = (int) (screenWidth * 0.8);
        bannerLayoutParams.height = (int) (screenWidth * 0.4);
        bannerLayoutParams.gravity = Gravity.CENTER;
        bannerPager.setLayoutParams(bannerLayoutParams);
        // The banner pager is added as a lifecycle observer so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(bannerPager);
        // Must come after bannerPager and bannerLayoutParams are set, since a cached ad triggers
        // refreshBannerPager, which uses both and scrolls articleList.
        loadStartupAds();

        //重点推荐
        initHeader(headerView);


        // 插入view //
        toolInsertView = getActivity().getLayoutInflater().inflate(R.layout.item_tool_insert_view, articleList, false);
        // Inflated but not attached; bindBloodAd fills it later when a blood ad config arrives.
        bloodAdView = getActivity().getLayoutInflater().inflate(R.layout.item_keynormal_list_adv_blood, articleList, false);
        // Needs articleAdapter already created, because it registers toolInsertView with it.
        setupToolInsertView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on webContainer and webView having been set in onViewCreated; the WebView is
        // detached from its container before being destroyed.
        webContainer.removeAllViews();
        webView.destroy();
        EventBus.getDefault().unregister(this);
        // Disposes each getSections subscription still active so its callbacks do not touch views
        // after destroy.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * 将收到的文档记录保存到数据库
     */
    public void onEventMainThread(Doc docs) {
        // Writes the received Doc into the user database in one transaction, replacing any row
        // with the same key.
        HDoctorApplication.getUserDaoSession(getContext().getApplicationContext()).getDocsDao().insertOrReplaceInTx(docs);
    }


    @Override
    public void onPause() {
        super.onPause();
        // List enter and leave tracking is sent only when the global flag is on.
        if (AppFlags.listTrackingEnabled) {
            BuryUtils.keyFragListOut();
        }
        // Zoom controls are turned off while paused and back on in onResume.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.onPause();
        // pauseTimers is process-wide in WebView, so it stops JavaScript timers of every WebView
        // until resumeTimers runs in onResume.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Global flag telling other code this screen has been shown.
        AppFlags.keyFragmentShown = true;
        if (AppFlags.listTrackingEnabled) {
            BuryUtils.keyFragListEnter();
        }
        webView.getSettings().setBuiltInZoomControls(true);
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First load uses refreshType 1, so cached documents appear before the network result.
        getDocumentListRequest(1, 1); //获取首页动态（分页加载：先展示缓存）

        // A pull-to-refresh reloads the first page the same way as the initial load.
        articleList.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDocumentListRequest(1, 1);
            }
        });

        // 加载数据
        articleList.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int i1, int i2) {
                // pageIdx stays 0: the next page starts at the last page's nextTime; before any
                // page, at the newest.
                getDocumentListRequest(1, 2, documentListResponse == null || documentListResponse.docGroups == null
                        || documentListResponse.docGroups.isEmpty() ? 0 : documentListResponse.docGroups.get(0).nextTime);
            }
        });

        // 底部导航栏隐藏监听
        articleList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling up shows the bottom navigation only once the list is back at offset 0;
                // any downward scroll hides it.
                if (dy < 0) {
                    if (recyclerView.computeVerticalScrollOffset() == 0) {
                        //RecyclerView顶部
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).showBottomNav(true);
                        }
                    }
                }
                if (dy > 0) {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).showBottomNav(false);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        // The WebView is rebuilt whenever the view is created again; an older instance is
        // destroyed first.
        webContainer = view.findViewById(R.id.web_container);
        if (webView != null) {
            webView.destroy();
        }
        // Created with the application context rather than the activity, and added to the
        // container from the layout.
        webView = new BridgeWebView(getActivity().getApplicationContext());
        webContainer.addView(webView);
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //支持缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        //其他细节操作
        webSettings.setUserAgentString(webSettings.getUserAgentString()+"; LYHAPP /");

        // SINGLE_COLUMN layout reflows page content to the view width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局

        //是否允许访问文件
        webSettings.setAllowFileAccess( true );
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        // DefaultHandler answers JavaScript bridge messages that have no named handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, final boolean isDialog, boolean isUserGesture, final Message resultMsg) {

                return true;
            }
        });
        // The page starts loading even though the view is hidden just below.
        webView.loadUrl("https://doctor.example/#/columnList");

        // Kept GONE; nothing in this class makes it visible.
        webView.setVisibility(View.GONE);



    }

    /**
     * Jumps to the top, shows the refresh spinner, then reloads the first page after a 100 ms
     * delay posted on the list.
     */
    public void setListToTop() {
        articleList.getRecyclerView().scrollToPosition(0);
        articleList.getSwipeToRefresh().setRefreshing(true);

        articleList.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDocumentListRequest(1, 1);
            }
        }, 100);
    }

    /**
     * 头部点击布局的入口
     *
     * @param view
     */
    public void initHeader(View view) {

        // Fixed shortcut entries, each an icon resource and a label, shown in order in the
        // horizontal strip.
        final ArrayList<KeyFragTopRcyItemData> recommendDatas = new ArrayList<>();
        recommendDatas.add(new KeyFragTopRcyItemData(R.drawable.iv_keyfragtop_openclass, "公开课"));
        recommendDatas.add(new KeyFragTopRcyItemData(R.drawable.iv_keyfragtop_conference, "会议"));
        recommendDatas.add(new KeyFragTopRcyItemData(R.drawable.iv_keyfragtop_hospital, "医院"));
        recommendDatas.add(new KeyFragTopRcyItemData(R.drawable.iv_keyfragtop_surgen, "外科"));
        recommendDatas.add(new KeyFragTopRcyItemData(R.drawable.iv_keyfragtop_social, "社区"));
        recommendDatas.add(new KeyFragTopRcyItemData(R.drawable.iv_keyfragtop_column, "专栏"));
        recommendDatas.add(new KeyFragTopRcyItemData(R.drawable.iv_keyfragtop_subject, "专题"));
        recommendDatas.add(new KeyFragTopRcyItemData(R.drawable.iv_keyfragtop_case, "病例"));
        HorizontalRcyView keyFragmentTop = view.findViewById(R.id.rcy_top_recommend);
        // A horizontal SmoothScrollLinearManager lets the hint animation scroll the strip.
        LinearLayoutManager manager = new SmoothScrollLinearManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        keyFragmentTop.setLayoutManager(manager);
        KeyFragTopAdapter keyFragmentTopAdapter = new KeyFragTopAdapter(getActivity(), recommendDatas);
        keyFragmentTop.setAdapter(keyFragmentTopAdapter);

        //用户发现后不再展示动画
        final boolean hasShowKeyFragModuleAnim = PreferenceUtils.getBoolean("hasShowKeyFragModuleAnim");
        // The preference is set to true before the animation runs, so the hint is scheduled only
        // once per stored preferences, even if the view goes away before the delay ends.
        if (!hasShowKeyFragModuleAnim) {
            PreferenceUtils.putBoolean("hasShowKeyFragModuleAnim", true);
            // The hint waits 3 s and then runs the HorizontalScrollAnim for 800 ms.
            keyFragmentTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HorizontalScrollAnim moudleScrollAnim = new HorizontalScrollAnim(keyFragmentTop, recommendDatas);
                    moudleScrollAnim.setDuration(800);
                    moudleScrollAnim.start();
                }
            }, 3 * 1000);
        }
    }

    /**
     * 触发更新数文本动画，显示可用更新文档数
     *
     * @param num 可用更新文档数
     */
    public void showPop(final int num) {
        showPop(num, null);
    }

    /**
     * 触发更新数文本动画，显示可用更新文档数
     *
     * @param num  可用更新文档数
     * @param desc 展示的默认文案信息(优先级比num高）
     */
    public void showPop(final int num, String desc) {
        // desc takes priority over num; with desc null, num 5 gives "已更新5篇文章" and num 0 gives the
        // "no new content" text.
        if (desc == null) {
            if (num > 0) {
                updateNumText.setText("已更新" + num + "篇文章");
            } else {
                updateNumText.setText("还没有新内容，小编正在努力");
            }
        } else {
            updateNumText.setText("" + desc);
        }

        // Hidden until the animator starts; the listener below shows it at start and hides it at
        // end.
        updateNumText.setVisibility(View.GONE);

        // Slides in from 30 dp above to 20 dp below in 300 ms, holds at 20 dp for 1000 ms, then
        // slides back out in 300 ms: 1.6 s in all.
        final ObjectAnimator animIN = ObjectAnimator.ofFloat(updateNumText, "translationY", -DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(20));
        animIN.setDuration(300);
        final ObjectAnimator animOUT = ObjectAnimator.ofFloat(updateNumText, "translationY", DisplayUtils.dpToPx(20), -DisplayUtils.dpToPx(30));
        animOUT.setDuration(300);
        ObjectAnimator animSHOW = ObjectAnimator.ofFloat(updateNumText, "translationY", DisplayUtils.dpToPx(20), DisplayUtils.dpToPx(20));
        animSHOW.setDuration(1000);
        // playSequentially runs in, hold, then out in that order.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animIN, animSHOW, animOUT);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                updateNumText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateNumText.setVisibility(View.GONE);
            }
        });
        set.start();
    }


    /**
     * 请求文档列表
     *
     * @param actionType  列表类型
     * @param refreshType 请求来源，1 刷新
     */
    public void getDocumentListRequest(final int actionType, int refreshType) {

        // Start time 0 asks for the newest documents.
        getDocumentListRequest(actionType, refreshType, 0);
    }

    /**
     * 请求文档列表，首次请求时先展示缓存数据
     *
     * @param actionType  列表类型
     * @param refreshType 请求来源，1 刷新
     * @param startTime   起始时间
     */
    public void getDocumentListRequest(final int actionType, int refreshType, long startTime) {
        // loading is cleared only in onSuccess. Cached data is therefore shown once, until a
        // request succeeds; after a failure or error, later calls skip the cache step. A next page
        // (refreshType 2) never shows it, as it would append the cached newest page again. The
        // network request below is sent on every call regardless.
        if (!loading && refreshType == 1) {
            // Shows the spinner before the cached data is drawn, so the user sees a refresh is in
            // progress.
            articleList.getSwipeToRefresh().setRefreshing(true);
            loading = true;

            //获取缓存文章数据
            String cachedDocumentData = fragmentCache.getData(2);
            // Cached data is parsed with cacheData true, so parseDocumentList binds it at once
            // instead of calling getSections.
            if (!TextUtils.isEmpty(cachedDocumentData)) {
                // This parse raises pageIdx; the reset just below puts it back to 0 so the network
                // result counts as the first page again.
                parseDocumentList(cachedDocumentData, refreshType, true);
                //在加载网络缓存之前初始索引
                pageIdx = 0;
            }

            // Cached block groups are added only over a non-empty feed, the same condition
            // addBlockGroups checks.
            if (feedItems != null && feedItems.size() != 0) {
                //获取缓存重点推荐数据
                String cachedKeyRecommendData = fragmentCache.getData(4);
                if (!TextUtils.isEmpty(cachedKeyRecommendData)) {
                    LYHGetFuncBlockListResponse funResponse = JSON.parseObject(cachedKeyRecommendData, LYHGetFuncBlockListResponse.class);
                    addBlockGroups(funResponse);
                }
            }

            // Draws the cached feed and hides the progress bar while the network request is
            // running.
            refreshArticleList();

        }

        // Built and sent on every call, whatever the cache step did.
        LYHGetDocumentListRequest documentRequest = new LYHGetDocumentListRequest();
        LYHSortRequestInfo requestInfo = new LYHSortRequestInfo();
        // Paging is done by time: 0 for the newest page, or the previous page's nextTime from the
        // load-more listener.
        requestInfo.startTime = startTime;
        requestInfo.pageIdx = 0;//pageIndex 固定为0，由max时间控制
        requestInfo.pageSize = pageSize;
        documentRequest.sort = requestInfo;

        List<LYHFilterGroup> filterGroups = new ArrayList<>();
        List<LYHFilterItem> filterItems = new ArrayList<>();

        // One filter group with id 1 holds a single item whose filterId is the caller's
        // actionType.
        LYHFilterItem actionItem = new LYHFilterItem();
        actionItem.filterId = actionType;
        actionItem.type = null;
        filterItems.add(actionItem);
        LYHFilterGroup filterGroup = new LYHFilterGroup();
        filterGroup.filterGroupId = 1;
        filterGroup.items = filterItems;
        filterGroups.add(filterGroup);
        documentRequest.filters = filterGroups;
        documentRequest.head = AppNavigator.getHead(getActivity());

        HttpsRequestUtils.postJson(getActivity(), documentRequest, new MyResponseListener() {
            @Override
            protected void onError(AckBean ackBean) {
                // On error or failure the spinners stop and the feed keeps whatever is already
                // shown, cached or not.
                progressBar.setVisibility(View.GONE);
                articleList.getSwipeToRefresh().setRefreshing(false);
            }

            @Override
            protected void onSuccess(String responseInfo) {
                loading = false;
                // Only refresh results are cached, so the cache always holds a first page that the
                // next refresh can show.
                if (refreshType == 1) {
                    fragmentCache.save(responseInfo, 2);
                }
                // A live refresh goes on to getSections; a next page is appended by bindDocuments.
                parseDocumentList(responseInfo, refreshType, false);


            }

            @Override
            protected void onFailure(BdError bdError) {
                progressBar.setVisibility(View.GONE);
                articleList.getSwipeToRefresh().setRefreshing(false);
            }
        });
    }

    /**
     * 请求重点推荐功能模块列表
     */
    public void getSections(final int sectionType) {
        // Fetches up to five function block groups, then rebuilds the feed from
        // documentListResponse.
        LYHGetFuncBlockListRequest request = new LYHGetFuncBlockListRequest();
        LYHSortRequestInfo requestInfo = new LYHSortRequestInfo();

        request.sort = requestInfo;
        requestInfo.startTime = 0;
        // Sends the current pageIdx, which the preceding parse has already raised.
        requestInfo.pageIdx = pageIdx;
        requestInfo.pageSize = 5;
        request.head = AppNavigator.getHead(getActivity());


        // Runs on the io scheduler, delivers on the main thread, and keeps the subscription for
        // disposal in onDestroy.
        disposables.add(ApiServiceProvider.getApiService(getActivity()).getDocumentListLiveSectionRequest(request).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LYHGetFuncBlockListResponse>() {
            @Override
            public void accept(LYHGetFuncBlockListResponse funResponse) throws Exception {
                // Documents are bound first so that addBlockGroups inserts into the rebuilt feed;
                // with sectionType 1 the feed is cleared and refilled.
                bindDocuments(sectionType, false);
                // Serialised back to JSON so it can be stored with the same cache format the
                // refresh path parses.
                String responseInfo = JSON.toJSONString(funResponse);
                //解析数据放入缓存
                if (sectionType == 1 && feedItems.size() != 0) {
                    // Cached only for a refresh with a non-empty feed, matching the condition
                    // under which the cache step reads it back.
                    fragmentCache.save(responseInfo, 4);
                }
                // Block groups are inserted before the single notify in refreshArticleList.
                addBlockGroups(funResponse);
                refreshArticleList();

            }


        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On any error the documents are still bound and drawn, just without block groups.
                bindDocuments(sectionType, false);
                refreshArticleList();
            }
        }));
    }

    /**
     * 请求发现工具
     */
    private void requestDiscoveryTools() {
        LYHRequest discoveryToolsInfoRequest = new LYHGetDiscoveryToolsInfoRequest();
        discoveryToolsInfoRequest.head = AppNavigator.getHead(getActivity());
        // The tools list is requested again on every display; a success replaces the adapter, a
        // failure changes nothing.
        HttpsRequestUtils.postJson(getActivity(), discoveryToolsInfoRequest, new MyResponseListener() {
            @Override
            protected void onSuccess(String s) {
                LYHGetDiscoveryToolsInfoResponse toolsInfoResponse = JSON.parseObject(s, LYHGetDiscoveryToolsInfoResponse.class);
                // Stores the tools list globally before building the adapter.
                DocTypeProvider.storeTools(toolsInfoResponse.discoveryTools);
                toolAdapter = new DiscoveryToolAdapter(getActivity(), toolsInfoResponse.discoveryTools);
                toolRecycler.setAdapter(toolAdapter);
            }

            @Override
            protected void onFailure(BdError bdError) {
            }

            @Override
            protected void onError(AckBean ackBean) {
                // An error response clears the stored tools.
                DocTypeProvider.storeTools(null);
            }
        });
    }

    /**
     * 请求关注栏目
     */
    private void requestColumnists() {
        LYHGetColumnistRequest columnistRequest = new LYHGetColumnistRequest();
        columnistRequest.head = AppNavigator.getRequestHead(getContext());
        // Asks for the first five columnists with actionType 5.
        columnistRequest.actionType = 5;
        LYHColumnistFilter filter = new LYHColumnistFilter();
        filter.pageIdx = 0;
        filter.pageSize = 5;
        columnistRequest.filter = filter;
        HttpsRequestUtils.postJson(getActivity(), columnistRequest, new MyResponseListener() {
            @Override
            protected void onSuccess(String s) {
                LYHGetColumnistResponse columnistResponse = JSON.parseObject(s, LYHGetColumnistResponse.class);
                // Both lists are replaced by the response and a new adapter is set each time.
                columnists = columnistResponse.columnists;
                clientConfigItems = columnistResponse.clientConfigItems;
                columnAdapter = new ColumnistAdapter(getActivity(), columnists, clientConfigItems);
                columnsRecycler.setAdapter(columnAdapter);
            }

            @Override
            protected void onFailure(BdError bdError) {

            }

            @Override
            protected void onError(AckBean ackBean) {

            }
        });
    }

    final void setupToolInsertView() {
        // The insert view is registered with the adapter on every call, before the panel is
        // chosen.
        articleAdapter.setToolInsertView(toolInsertView);

        // Picks one of three panels, e.g. randomOffset 7 on the first call gives (7 + 0) % 3 = 1,
        // the hot search panel; each later call moves to the next panel.
        int index = (randomOffset + toolsCycleCount) % 3;
        toolsCycleCount++;
        // Views and click handlers are looked up only on the first call; later calls reuse the
        // same fields.
        if (toolsCycleCount == 1) {
            // 发现工具
            toolsView = toolInsertView.findViewById(R.id.view_tools);
            toolRecycler = (RecyclerView) toolInsertView.findViewById(R.id.rv_tool); //工具View
            findMoreText = toolInsertView.findViewById(R.id.tv_find_more);
            findMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DocTypeProvider.doToolGroompath(getActivity());
                }
            });
            // 热门搜索
            hotSearchView = toolInsertView.findViewById(R.id.view_hotsearch);
            hotSearchGrid = (WrapHeightGridView) toolInsertView.findViewById(R.id.grid_search_hot);
            hotSearchMoreText = toolInsertView.findViewById(R.id.tv_hotsearch_more);
            hotSearchMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.homeOpenSearch(getActivity(), "", 1);
                }
            });

            //关注栏目
            interestColumnView = toolInsertView.findViewById(R.id.view_interest_column);
            columnsRecycler = (RecyclerView) toolInsertView.findViewById(R.id.rv_columns);
            interestColumnMoreText = toolInsertView.findViewById(R.id.tv_interestcolumn_more);
            interestColumnMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.homeOpenLike(getActivity(), "", 1,"tab");
                }
            });


        }
        // 隐藏所有
        toolsView.setVisibility(View.GONE);
        // All three panels are hidden first so exactly one is visible after the index check.
        hotSearchView.setVisibility(View.GONE);
        interestColumnView.setVisibility(View.GONE);

        // Show one of them
        if (index == 0) {
            // The shown panel loads its data on demand and sends one bury event for the display.
            toolsView.setVisibility(View.VISIBLE);
            requestDiscoveryTools();

            BuryUtils.aliBury(BuryKeys.toolsShow);
        }
        if (index == 1) {
            hotSearchView.setVisibility(View.VISIBLE);
            requestHotSearchTerms();
            BuryUtils.aliBury(BuryKeys.hotSearchShow);
        }
        if (index == 2) {
            interestColumnView.setVisibility(View.VISIBLE);
            requestColumnists();
            BuryUtils.aliBury(BuryKeys.interestColumnShow);
        }
    }

    private void requestHotSearchTerms() {
        LYHRequest request = new LYHGetSearchTermHot2Request();
        request.head = AppNavigator.getHead(getActivity());
        HttpsRequestUtils.postJson(getActivity(), request, new MyResponseListener() {
            @Override
            protected void onSuccess(String s) {
                LYHGetSearchTermHot2Response response = JSON.parseObject(s, LYHGetSearchTermHot2Response.class);
                // The field is replaced on success; the item click listener reads it at click
                // time, so position indexes the latest list.
                hotSearchTerms = response.hotSearchTerms;
                DocTypeProvider.storeHotSearchTerms(hotSearchTerms);
                hotSearchAdapter = new HotSearchAdapter(getActivity(), hotSearchTerms);
                hotSearchGrid.setAdapter(hotSearchAdapter);
                // Tapping a term only records it in the search history.
                hotSearchGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        saveSearchHistory(hotSearchTerms.get(position).term);
                    }
                });
            }

            @Override
            protected void onError(AckBean ackBean) {

            }

            @Override
            protected void onFailure(BdError bdError) {

            }
        });
    }

    final void refreshArticleList() {
        // Redraws every row, then swaps the loading indicator for the list.
        articleAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        articleList.setVisibility(View.VISIBLE);
    }

    // 原生卡片事件（每张卡片的 docId ）
    public void onEventMainThread(DocRecommendItemBean docRecommendItemBean) {
        // A native card event asks for one recommended document for that card's docId.
        requestRecommendDoc(docRecommendItemBean);

    }

    private void requestRecommendDoc(final DocRecommendItemBean docRecommendItemBean) {
        // The request carries the single clicked docId and asks for one document.
        List<Number> docIdArray = new ArrayList<>();
        docIdArray.add(docRecommendItemBean.docId);

        LYHGetRecommendDocListWithESRequest recommendListRequest = new LYHGetRecommendDocListWithESRequest();
        recommendListRequest.head = AppNavigator.getRequestHead(getContext());
        recommendListRequest.docIds = docIdArray;
        recommendListRequest.pageSize = 1;

        HttpsRequestUtils.postJson(getActivity(), recommendListRequest,new MyResponseListener() {
            @Override
            protected void onSuccess(String s) {
                LYHGetRecommendDocListResponse listResponse = JSON.parseObject(s,LYHGetRecommendDocListResponse.class );
                // Only an ack of 0 inserts anything; other acks and error responses are ignored.
                if (listResponse != null && listResponse.responseStatus.ack == 0) {

                    // Adapter bounds are reset to -1 before the feed changes.
                    setAdapterBounds(-1, -1);
                    //数据插入到被点击的项下面
                    int index = feedItems.indexOf(docRecommendItemBean);
                    // indexOf uses equals; if the card is no longer in the feed, for example after
                    // a refresh rebuilt it, nothing is inserted.
                    if (index < 0) {
                        return;
                    }
                    // Recommended documents go right below the card, e.g. a card at 5 puts them at
                    // 6 onwards.
                    feedItems.addAll(index + 1, listResponse.documents);
                    articleAdapter.notifyDataSetChanged();

                    // Scrolls down by 138 dp (46 dp times 3) so the inserted content comes into
                    // view.
                    articleList.getRecyclerView().smoothScrollBy(0, DisplayUtils.dpToPx(46 * 3));

                }
            }

            @Override
            protected void onFailure(BdError bdError) {
                // A network failure is passed to the shared error handler with its code and
                // message.
                AppNavigator.onHttpResponseError(bdError.getErrorCode(), bdError.getErrorMessage());
            }

            @Override
            protected void onError(AckBean ackBean) {

            }

        });
    }

    /**
     * Writes both bounds straight into the adapter's public fields.
     */
    private void setAdapterBounds(int start, int end) {
        articleAdapter.boundStart = start;
        articleAdapter.boundEnd = end;
    }

    /**
     * 解析-文档列表
     *
     * @param responseInfo 响应信息
     * @param refreshType  请求来源，分页刷新？
     * @param cacheData    是否为缓存数据
     */

    private void parseDocumentList(String responseInfo, int refreshType, boolean cacheData) {
        // The JSON is parsed into LYHGetDocumentListResponse before the ack check.
        LYHGetDocumentListResponse listResponse = JSON.parseObject(responseInfo, LYHGetDocumentListResponse.class);
        // Responses with an ack other than 0 leave documentListResponse, pageIdx and the feed
        // unchanged.
        if (listResponse.responseStatus.ack == 0) {

            // Stored before binding because bindDocuments and insertRecommendDocs read it from the
            // field.
            documentListResponse = listResponse;

            pageIdx++;

            //获取重点推荐数据
            if (!cacheData && refreshType == 1) {
                // A live refresh defers binding to getSections, so the feed is rebuilt once block
                // groups arrive or fail; cached data and next pages bind right away.
                getSections(refreshType);
                return;
            }
            bindDocuments(refreshType, cacheData);
        }
    }

    /**
     * 整理首页文档列表数据，构造成一条数据流 feeditem
     *
     * @param requestType
     */
    private void bindDocuments(int requestType, boolean cacheData) {
        // Only the first doc group is used; its documents come first in items, then all events.
        final List<LYHDocumentGroup> docGroups = documentListResponse.docGroups;
        final List<LYHEventInfo> events = documentListResponse.events;
        // Raw list because documents and events share it until the sort orders them.
        final ArrayList items = new ArrayList();
        if (docGroups != null && docGroups.size() != 0) {
            if (docGroups.get(0).documents != null && docGroups.get(0).documents.size() > 0) {
                items.addAll(docGroups.get(0).documents);
            }
        }
        if (events != null && events.size() != 0) {
            items.addAll(events);
        }

        //获取广告文章列表
        List<String> adDocIdList = new ArrayList<>();
        // Reads the first group's documents when docGroups is non-empty and its first group has a
        // document list. Ids of docType 16 are
        // reported in one buried item, and only when at least one is found.
        if (docGroups != null && docGroups.size() != 0 && docGroups.get(0).documents != null) {
            for (LYHDocumentItem doc : docGroups.get(0).documents) {
                if (doc.docType == 16)
                    adDocIdList.add(doc.docId + "");
            }
        }

        // The buried item is built every time but queued only when the list holds at least one
        // matching id.
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 4;
        buriedItem.contentType = 4;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "adDocList";
        if (adDocIdList.size() > 0) {
            buriedItem.params = adDocIdList;
            AppNavigator.addItem(buriedItem);
        }

        //置顶插入
        if (requestType == 1) {
            // Only for a refresh; a next page keeps server order. Collections.sort is stable, so
            // equal items keep their relative order.
            Collections.sort(items, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    // Two pinned items sort by integratedScore ascending; otherwise the one with
                    // isTop 1 comes first.
                    if (o1 instanceof LYHEventInfo && o2 instanceof LYHEventInfo) {
                        if (((LYHEventInfo) o1).isTop.intValue() == 1 && ((LYHEventInfo) o2).isTop.intValue() == 1) {
                            return ((LYHEventInfo) o1).integratedScore.intValue() - ((LYHEventInfo) o2).integratedScore.intValue();
                        } else {
                            return ((LYHEventInfo) o2).isTop.intValue() - ((LYHEventInfo) o1).isTop.intValue();
                        }

                    } else if (o1 instanceof LYHEventInfo) {
                        // An event against a document: a pinned event goes first, an unpinned
                        // event goes after the document.
                        if (((LYHEventInfo) o1).isTop.intValue() == 1)
                            return -1;
                        else
                            return 1;
                    } else if (o2 instanceof LYHEventInfo) {
                        if (((LYHEventInfo) o2).isTop.intValue() == 1)
                            return 1;
                        else
                            return -1;

                    } else if (o1 instanceof LYHDocumentItem && o2 instanceof LYHDocumentItem) {
                        // Two documents follow the same rule as two events.
                        if (((LYHDocumentItem) o1).isTop.intValue() == 1 && ((LYHDocumentItem) o2).isTop.intValue() == 1) {
                            return ((LYHDocumentItem) o1).integratedScore.intValue() - ((LYHDocumentItem) o2).integratedScore.intValue();
                        } else {
                            return ((LYHDocumentItem) o2).isTop.intValue() - ((LYHDocumentItem) o1).isTop.intValue();
                        }
                    } else {
                        // Any other pair compares equal and stays in place.
                        return 0;
                    }
                }
            });


            // Counts pinned items; insertRecommendDocs uses the count to put recommendations after
            // them.
            int docIsTopNum = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof LYHEventInfo) {
                    if (((LYHEventInfo) items.get(i)).isTop.intValue() == 1)
                        docIsTopNum++;
                } else if (items.get(i) instanceof LYHDocumentItem) {
                    if (((LYHDocumentItem) items.get(i)).isTop.intValue() == 1)
                        docIsTopNum++;
                }

            }


            //根据主动更新数插入推荐文章并显示更新气泡
            List<LYHDocumentItem> recommendDocList = null;
            // Recommendations, the update popup and ads all need a first doc group.
            if (docGroups != null && docGroups.size() != 0) {

            // refreshCount 0: recommendations are inserted and the popup says how many were
            // recommended, or that nothing is new.
            if (documentListResponse.docGroups.get(0).refreshCount != null && documentListResponse.docGroups.get(0).refreshCount == 0) {
                recommendDocList = documentListResponse.docGroups.get(0).recommendDocuments;

                insertRecommendDocs(items, docIsTopNum, recommendDocList);

                // Cached data never shows the popup, so it appears only for live results.
                if (!cacheData) {

                    if (recommendDocList != null && recommendDocList.size() > 0) {
                        showPop(recommendDocList.size(), "向您推荐" + recommendDocList.size() + "篇文章");
                    } else {
                        showPop(0, "还没有新内容，小编正在努力");
                    }
                }
            } else if (documentListResponse.docGroups.get(0).refreshCount != null && documentListResponse.docGroups.get(0).refreshCount < 12) {
                // refreshCount 1 to 11: recommendations are inserted and the popup shows their
                // sum, e.g. 5 updates and 3 recommended gives 8.
                recommendDocList = documentListResponse.docGroups.get(0).recommendDocuments;
                insertRecommendDocs(items, docIsTopNum, recommendDocList);

                if (!cacheData) {
                    if (recommendDocList != null)
                        showPop(documentListResponse.docGroups.get(0).refreshCount + recommendDocList.size());
                    else
                        showPop(documentListResponse.docGroups.get(0).refreshCount);
                }
            } else if (documentListResponse.docGroups.get(0).refreshCount != null && documentListResponse.docGroups.get(0).refreshCount > 40) {
                // refreshCount above 40 is shown as 40 and no recommendations are inserted, e.g.
                // 50 shows 40.
                if (!cacheData) {
                    showPop(40);
                }
            } else if (documentListResponse.docGroups.get(0).refreshCount != null) {
                // refreshCount 12 to 40 shows the count as is; a null count shows no popup and
                // inserts nothing.
                if (!cacheData) {
                    showPop(documentListResponse.docGroups.get(0).refreshCount);
                }
            }

            if (documentListResponse.docGroups.get(0) != null) {

                //插入广告
                if (documentListResponse.docGroups.get(0).advertismentDocs != null && items.size() > 2) {
                    // Ads are inserted from index 3, after the third item, and only when items
                    // holds more than two entries.
                    items.addAll(3, documentListResponse.docGroups.get(0).advertismentDocs);
                }

            }
            }
        }

        if (requestType == 1) {
            // A refresh replaces the whole feed; a next page is appended to it.
            this.feedItems.clear();
        }
        this.feedItems.addAll(items);
        // A next page (pageIdx above 1) redraws here; the first page is drawn by
        // refreshArticleList in getSections or in the cache step.
        if (pageIdx > 1) {
            refreshArticleList();
        }
        // The pull-to-refresh spinner stops once items are bound.
        articleList.getSwipeToRefresh().setRefreshing(false);
    }

    /**
     * 推荐插入
     *
     * @param items
     * @param docIsTopNum
     * @param recommendDocList
     */
    private void insertRecommendDocs(ArrayList items, int docIsTopNum, List recommendDocList) {
        // Does nothing for a null or empty list; otherwise reads the ratio and count from the
        // first doc group.
        if (recommendDocList != null && recommendDocList.size() > 0) {

            if (documentListResponse.docGroups.get(0).recommendRatio == 0) {
                // Ratio 0 inserts the whole block after the pinned items and the refreshed ones,
                // e.g. 2 pinned and refreshCount 5 gives index 7; that index must not exceed
                // items.size().
                items.addAll(docIsTopNum + documentListResponse.docGroups.get(0).refreshCount, recommendDocList);
            } else {
                for (int i = 0; i < recommendDocList.size(); i++) {
                    // Each earlier insertion shifts later items by one, so the i-th goes to
                    // ratio*(i+1)+i; with ratio 3 the positions are 3, 7, 11, and any position
                    // past the end appends instead.
                    if ((documentListResponse.docGroups.get(0).recommendRatio * (i + 1) + i) <= items.size()) {
                        items.add(documentListResponse.docGroups.get(0).recommendRatio * (i + 1) + i, recommendDocList.get(i));
                    } else {
                        items.add(recommendDocList.get(i));
                    }

                }
            }


        }
    }


    /**
     * 请求血糖活动广告配置
     */
    final void requestBloodAdConfig() {
        // A savekey request posted to the custom API base URL rather than the main one.
        CustomJsonApiBean apiBean = new CustomJsonApiBean();
        apiBean.savekey = "blood_activity_config";
        apiBean.type = "json";
        apiBean.path = "/tools/getsavekey";

        HttpsRequestUtils.postJsonWithBaseUrl(getActivity(), AppConfig.customApiBaseUrl, apiBean,new MyResponseListener() {
            @Override
            protected void onSuccess(String responseInfo) {

                CustomDiabetesActivityResponse response = JSON.parseObject(responseInfo, CustomDiabetesActivityResponse.class);

                // Needs code 1 and data; only the first tab of the first column config is shown.
                if (response.code == 1 && response.data != null) {
                    if (response.data.mColumnconfig.size() > 0) {
                        bindBloodAd(response.data.mColumnconfig.get(0).tabs.get(0));
                    }
                }

            }

            @Override
            protected void onFailure(BdError bdError) {
            }

        });
    }

    private void bindBloodAd(final BloodAdvBean bean) {
        // Nothing is shown or inserted when the block list is null or empty.
        final List blocks = bean.getBlockConfig().getBlocks();
        if (blocks != null && blocks.size() > 0) {
            View wholeView = bloodAdView.findViewById(R.id.ll_whole);
            TextView titleView = (TextView) bloodAdView.findViewById(R.id.tv_title);
            TextView moreView = (TextView) bloodAdView.findViewById(R.id.tv_more_tip);
            RecyclerView rcyView = (RecyclerView) bloodAdView.findViewById(R.id.rcy);
            ImageView iconView = (ImageView) bloodAdView.findViewById(R.id.iv_tip);


            if (bean.getTitle() != null && !StringUtils.isEmpty(bean.getTitle().getText())) {
                titleView.setText(bean.getTitle().getText());
            }

            if (bean.getMore() != null && !StringUtils.isEmpty(bean.getMore().getText())) {
                moreView.setText(bean.getMore().getText());
            }

            // The icon is shown only when it has a URL; otherwise its view is hidden.
            if (bean.getIcon() != null && !StringUtils.isEmpty(bean.getIcon().getIconurl())) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadPicUrlCenterCrop(getContext(), bean.getIcon().getIconurl(), iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }

            // Tapping the ad opens the "more" action URL only when one is set.
            wholeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getMore() != null && !StringUtils.isEmpty(bean.getMore().getActionurl())) {
                        AppNavigator.handleUrl(bean.getMore().getActionurl(), getActivity(), "");
                    }
                }
            });

            int lineWidth = 1; // 默認一個位置

            // The grid column count comes from the config when positive; otherwise it stays at 1.
            if (bean.getBlockConfig() != null && bean.getBlockConfig().getColCount() > 0) {
                lineWidth = bean.getBlockConfig().getColCount();
            }
            final int finalLineWidth = lineWidth;
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), lineWidth);

            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    BloodAdvBlock block = (BloodAdvBlock) blocks.get(position);
                    // A block whose colsize is above 100 takes the whole row, e.g. with 3 columns
                    // it spans 3; every other block takes one column.
                    if (block.getColsize() != null && block.getColsize() >100) { // 單獨
                        return finalLineWidth;
                    } else {
                        return 1;
                    }
                }
            });

            rcyView.setLayoutManager(layoutManager);
            final BloodAdvBlockAdapter rcyAdapter = new BloodAdvBlockAdapter(getActivity(), blocks);
            rcyView.setAdapter(rcyAdapter);

            //第二条插入
            feedItems.add(1, AppFlags.bloodAdvItem);
            // The marker item was placed at position 1 of feedItems, so the feed must already hold
            // at least one item.
            refreshArticleList();
        }
    }


    private void addBlockGroups(LYHGetFuncBlockListResponse response) {
        // Block groups are never added to an empty feed.
        if (feedItems != null && feedItems.size() == 0) return;

        // Only an ack of 0 replaces blockGroups and inserts anything.
        if (response.responseStatus.ack == 0) {
            blockGroups = response.blockGroups;
            //插入规则
            for (int i = 0; i < blockGroups.size(); i++) {

                // Each group goes after eight more feed items, with +i for earlier insertions:
                // positions 8, 17, 26; e.g. a 20-item feed gets groups at 8 and 17, and a third is
                // appended.
                if ((insertInterval * (i + 1) + i) <= feedItems.size()) {
                    feedItems.add(insertInterval * (i + 1) + i, blockGroups.get(i));
                } else {
                    feedItems.add(blockGroups.get(i));
                }
                //缓存随手拍病例
                if (blockGroups.get(i).type == 5) {
                    // Groups of type 5 also store their todaysDiscuss content.
                    DocTypeProvider.storeQuestion(blockGroups.get(i).todaysDiscuss);
                }
            }
        }
    }


    final void loadStartupAds() {
        //先找下缓存
        if (!startupAdLoaded && fragmentCache != null) {
            // The flag is set before the read, so the cache is read once even if it is empty.
            startupAdLoaded = true;
            String cachedAd = fragmentCache.getData(1);
            if (!TextUtils.isEmpty(cachedAd)) {
                LYHGetStartupAdvertiseResponse response = JSON.parseObject(cachedAd, LYHGetStartupAdvertiseResponse.class);
                // Cached ads are added to the list without clearing it first.
                if (response.mainpage.size() > 0) {
                    bannerAds.addAll(response.mainpage);
                    refreshBannerPager();
                }
            }
        }

        HDoctorApplication.getScreenSize(getActivity());
        final LYHGetStartupAdvertiseRequest request = new LYHGetStartupAdvertiseRequest();
        request.head = AppNavigator.getHead(getActivity());
        LYHHardware hardware = new LYHHardware();
        hardware.height = DisplayUtils.getScreenHeight(getActivity());
        hardware.width = DisplayUtils.getScreenWidth(getActivity());
        request.hardware = hardware;
        request.head = AppNavigator.getRequestHead(getActivity());

        // The network request runs on every call, whether or not the cache produced ads.
        HttpsRequestUtils.postJson(getActivity(), request, new MyResponseListener() {
            @Override
            protected void onSuccess(String responseInfo) {
                // The raw response is cached before parsing, ready for the next cached read.
                fragmentCache.save(responseInfo, 1);

                LYHGetStartupAdvertiseResponse response = JSON.parseObject(responseInfo,
                        LYHGetStartupAdvertiseResponse.class);
                // An empty ad list keeps the banners already shown; a non-empty one replaces them.
                if (response.mainpage.size() > 0) {
                    bannerAds.clear();
                    bannerAds.addAll(response.mainpage);
                    refreshBannerPager();
                }
            }
        });
    }


    /**
     * 刷新banner数据
     */
    final void refreshBannerPager() {
        // With no ads the banner is hidden but the list still scrolls to the top.
        if (bannerAds == null || bannerAds.size() == 0) {
            bannerPager.setVisibility(View.GONE);
        } else {
            bannerPager.setVisibility(View.VISIBLE);
            if (bannerAds.size() == 1) {
                // One ad uses the screen width less 15 dp per side, at half that height, e.g. 1080
                // px at density 3 gives 990 by 495 px.
                int width = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dpToPx(15) * 2;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerPager
                        .getLayoutParams());
                params.width = width;
                params.height = (int) (width * 0.5);
                params.gravity = Gravity.CENTER;
                bannerPager.setLayoutParams(params);
            } else {
                bannerPager.setLayoutParams(bannerLayoutParams);
            }
            bannerPager.setPageCount(bannerAds.size());
            // The adapter and pager setup happen once; later calls only notify the existing
            // adapter, which holds the same bannerAds list.
            if (bannerAdapter == null) {
                bannerAdapter = new BannerAdapter(getActivity(), bannerAds);
                bannerPager.setAdapter(bannerAdapter);

                bannerPager.setPageMargin((int) (40));
                bannerPager.setOffscreenPageLimit(3);
                bannerPager.setPageTransformer(false, new BannerPageTransformer());
                // VpScroller sets the page change scroll duration to 3000 ms.
                VpScroller scroller = new VpScroller(getActivity());
                scroller.setScrollDuration(3000);
                scroller.initViewPagerScroll(bannerPager);

                bannerPager.setOnPageClicked(new RollViewpager.OnPageClickListener() {
                    @Override
                    public void onPageClicked(int position) {
                        onBannerClick(position);
                    }
                });
                // Each shown page is reported for display counting.
                bannerPager.setOnPageShow(new RollViewpager.OnPageShow() {
                    @Override
                    public void onShow(int position) {
                        // 記錄展示
                        reportBannerBms(position);
                    }
                });
                if (bannerAds.size() > 1) {
                    //设置轮播
                    if (bannerAds.size() <= 4) {
                        // With more than one ad the pager starts far from 0 at a multiple of the
                        // count: 3 ads start at 15000, 6 ads at 12000.
                        bannerPager.setCurrentItem(bannerAds.size() * 5000, false);
                    } else {
                        bannerPager.setCurrentItem(bannerAds.size() * 2000, false);
                    }
                }
            } else {
                bannerAdapter.getItemPosition(null);
                bannerAdapter.notifyDataSetChanged();
            }
            if (bannerAds.size() > 1) {
                // With several ads the drawable state is refreshed 100 ms after the update.
                bannerPager.postDelayed(new Runnable() {
                    public void run() {
                        bannerPager.refreshDrawableState();
                    }
                }, 100);
            }
        }

        // Returns the article list to the top after every banner update.
        articleList.getRecyclerView().smoothScrollToPosition(0);
    }

    /**
     * 点击轮播图处理点击事件
     *
     * @param position
     */
    private void onBannerClick(int position) {
        // The position indexes bannerAds directly, and the click is buried with the ad id before
        // any URL check.
        LYHAdvertisement lyhAdvertisement = bannerAds.get(position);
        BuryUtils.aliBury(BuryKeys.bannerClickPrefix + lyhAdvertisement.id);

        String emptyAction = lyhAdvertisement.actionurl;
        // Ads without an action URL are only buried, not opened or uploaded.
        if (TextUtils.isEmpty(emptyAction)) {
            return;
        }
        String from = "banner";
        AppNavigator.handleUrl(lyhAdvertisement.actionurl, getActivity(), from);
        // 记录广告的点击情况
        String actionUrl = lyhAdvertisement.actionurl;
        // Only URLs containing one of the two host markers are uploaded, with the in-app web
        // prefix removed so the inner link is sent.
        if (actionUrl.contains("partner.example") || actionUrl.contains("force.com")) {
            actionUrl = actionUrl.replace("app://native.medapp.example/web?url=", "");
            UploadBmsDataRequest uploadBmsDataRequest = new UploadBmsDataRequest();
            uploadBmsDataRequest.head = AppNavigator.getHead(getActivity());
            // The click record uses category 1 and data type 2; reportBannerBms sends the same
            // with data type 1.
            uploadBmsDataRequest.setCategory(1);
            uploadBmsDataRequest.setDataType(2);
            uploadBmsDataRequest.setLink(actionUrl);
            uploadBmsDataRequest.setReferenceId(lyhAdvertisement.id);
            HttpsRequestUtils.postJsonWithBaseUrl(getActivity(), AppConfig.adDataBaseUrl,
                    uploadBmsDataRequest,new MyResponseListener() {
                        @Override
                        protected void onSuccess(String responseInfo) {
                        }
                    });
        }
    }

    final void reportBannerBms(int position) {
        // The position indexes bannerAds directly, as in onBannerClick.
        LYHAdvertisement lyhAdvertisement = bannerAds.get(position);
        // 记录广告的展示情况
        String actionUrl = lyhAdvertisement.actionurl;
        // Ads without an action URL are not reported.
        if (TextUtils.isEmpty(actionUrl))
            return;

        if (actionUrl.contains("partner.example") || actionUrl.contains("force.com")) {
            actionUrl = actionUrl.replace("app://native.medapp.example/web?url=", "");
            UploadBmsDataRequest uploadBmsDataRequest = new UploadBmsDataRequest();
            uploadBmsDataRequest.head = AppNavigator.getHead(getActivity());
            uploadBmsDataRequest.setCategory(1);
            // Same upload as a click, but data type 1 marks a display; the response is ignored.
            uploadBmsDataRequest.setDataType(1);
            uploadBmsDataRequest.setLink(actionUrl);
            uploadBmsDataRequest.setReferenceId(lyhAdvertisement.id);
            HttpsRequestUtils.postJsonWithBaseUrl(getActivity(), AppConfig.adDataBaseUrl,
                    uploadBmsDataRequest, new MyResponseListener() {
                        @Override
                        protected void onSuccess(String responseInfo) {
                        }
                    });
        }
    }

    /**
     * 保存搜索历史，已有的相同记录移到最前
     *
     * @param etStr
     */
    private void saveSearchHistory(String etStr) {
        ArrayList<String> histories = DocTypeProvider.getSearchHistory();
        boolean hasSame = false;
        int sameIndex = 0;
        // The loop runs through the whole list, so the last equal entry is the one found.
        for (int i = 0; i < histories.size(); i++) {
            if (histories.get(i).equals(etStr)) {
                hasSame = true;
                sameIndex = i;
            }
        }
        // Removes one matching entry, so the term is not listed twice.
        if (histories.size() > 0 && hasSame) {
            histories.remove(sameIndex);
        }
        // add
        int addIndex = 0;
        // Both branches put the term first, e.g. ["a","b","c"] with "b" becomes ["b","a","c"], and
        // an empty history becomes ["b"].
        if (histories.size() > 0) {
            histories.add(addIndex, etStr);
        } else {
            histories.add(etStr);
        }
        // The reordered list is stored back in one call.
        DocTypeProvider.storeSearchHistory(histories);
    }
}
