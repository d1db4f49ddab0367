package com.zalralio.h_doctor.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.ToolAdapter;
import com.zalralio.h_doctor.adapter.ChannelFragmentPagerAdapter;
import com.zalralio.h_doctor.adapter.BannerPagerAdapter2;
import com.zalralio.h_doctor.bean.FindAdBuryRequest;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetAdvertiseResponse;
import com.zalralio.h_doctor.models.LYHGetDiscoveryToolsInfoRequest;
import com.zalralio.h_doctor.models.LYHGetDiscoveryToolsInfoResponse;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityRequest;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityResponse;
import com.zalralio.h_doctor.models.LYHHardware;
import com.zalralio.h_doctor.models.LYHMyMessageStatusRequest;
import com.zalralio.h_doctor.models.LYHMyMessageStatusResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.CirclePublishActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.base.BaseFragment;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.vp.RollViewpager;
import com.zalralio.h_doctor.view.vp.VpScroller;
import com.flyco.tablayout.NewSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 发现页
 */
public class FindFragment extends BaseFragment {
    private HashMap<String, String> buryParams;
    /**
     * Total milliseconds spent paused while the page is shown, despite the name. onHiddenChanged
     * subtracts it from the elapsed time.
     */
    private long visibleDuration;
    private boolean pageVisible = false;                    //页面是否显示
    private long lastPauseTime;                             //最近一次onPause时间，用于onResume累计停留时长
    public static final String TAG = "FindFragment";        //tag
    private RecyclerView toolsRecycler;                           //八大金刚recyclerView
    private List<LYHClientConfigItem> medicalTools = new ArrayList<>(); //八大金刚
    private ToolAdapter toolsAdapter;                             //toolsRecycler adapter
    private RollViewpager adver;                                  //广告vp
    private List<LYHAdvertisement> advertisements = new ArrayList<>(); //广告列表
    private List<ImageView> indicatorDots = new ArrayList<>();    //广告指示器点
    /**
     * Set before loadData runs, so whichever of onResume or onHiddenChanged comes first loads the
     * data exactly once.
     */
    private boolean dataLoaded;                             //初始化，获取数据
    private boolean skipNextResumeRefresh;
    private RelativeLayout advContainer;
    private LinearLayout indicatorContainer;
    private ArrayList<Fragment> tabFragments;
    private ChannelFragmentPagerAdapter pagerAdapter;
    private AppBarLayout appBarLayout;
    private SmartRefreshLayout refreshLayout;
    private NewSlidingTabLayout tabLayout;
    private String[] tabTitles = {"全部", "关注"};
    private LinearLayout appBarTopLayout;
    private ViewPager viewPager;
    private ImageView sendDynamicView;

    private RelativeLayout topHeadLayout;


    //viewPager内内容是否被初始化
    private boolean initialized;
    private FragmentManager childFragmentManager;

    /**
     * 下拉刷新默认事件
     *
     * @param event
     */
    private void onRefreshEvent(RefreshLayout event) {
        //发现tab列表置顶
        scrollCurrentListToTop();
        checkUpdate();
        ((NaviActivity) getActivity()).hideFindTabDot();
    }

    /**
     * Requires initTabs to have filled tabFragments. Only pages 0 and 1 are handled.
     */
    private void scrollCurrentListToTop() {
        int currentItem = viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                FindTabCircleListTab1Fragment tab1Fragment = (FindTabCircleListTab1Fragment) tabFragments.get(0);
                tab1Fragment.setListToTop();
                break;
            case 1:
                FindTabCircleListTab2Fragment tab2Fragment = (FindTabCircleListTab2Fragment) tabFragments.get(1);
                tab2Fragment.setListToTop();
                break;
        }
    }

    /**
     * 查询未读消息数，为发现tab加红点
     */
    private void checkMessageDot() {
        if (!initialized) {
            return;
        }
        LYHMyMessageStatusRequest request = new LYHMyMessageStatusRequest();
        request.head = AppNavigator.getRequestHead(getActivity());
        // actionType 24 with clearQueryTime 0 only queries the unread count. clearMessageDot sends
        // 1 to mark the messages read.
        request.actionType = 24;
        request.clearQueryTime = 0;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject errorResponse) {
                if (statusCode == 0) {
                    LYHMyMessageStatusResponse response2 = JSON.parseObject(response, LYHMyMessageStatusResponse.class);
                    Integer messageCount = response2.messageCount;
                    if (messageCount.intValue() > 0) {
                        // Tab index 1 is the "关注" list, which carries the unread dot.
                        tabLayout.showDot(1);
                    } else {
                        //全部已读时去掉小红点
                        tabLayout.hideMsg(1);

                    }
                }
            }
        });
    }

    /**
     * 加载页面数据，只加载本页面的数据，不涉及tab page内容
     */
    private void loadData() {
        loadDiscoveryTools();
        loadAdvertisements();
        initTabs();
    }

    /**
     * tab页面曝光埋点
     */
    private void trackPageExposure() {
        BuryUtils.aliBury(AnalyticsEvents.discoverCommunityTabClick);
    }

    //检查更新
    private void checkUpdate() {
        LYHRequest request = new LYHRequest();
        request.head = AppNavigator.getHead();
        request.path = "/api/clinical/checkUpdate";
        HttpsRequestUtils.postJson(request, this::onCheckUpdateResult);
    }

    /**
     * 加载广告
     */
    private void loadAdvertisements() {
        LYHGetAdvertiseRequest request = new LYHGetAdvertiseRequest();
        request.head = AppNavigator.getHead(getActivity());

        LYHHardware hardware = new LYHHardware();
        hardware.height = ScreenUtils.getScreenHeight();
        hardware.width = ScreenUtils.getScreenWidth();

        request.actionType = 1;
        request.hardware = hardware;
        request.head = AppNavigator.getRequestHead(getActivity());

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject errorResponse) {
                if (statusCode == 0) {
                    final LYHGetAdvertiseResponse response2 = JSON.parseObject(response, LYHGetAdvertiseResponse.class);
                    // ack 0 is success. The else branch treats ack 1 with errorcode 12 as an
                    // expired session and posts SilenceLoginEvent to log in again silently.
                    if (response2 != null && response2.responseStatus.ack.intValue() == 0) {
                        List<LYHAdvertisement> advs = response2.advs;
                        if (advs != null && advs.size() > 0) {
                            advertisements.clear();
                            advertisements.addAll(response2.advs);
                            // The page count and scroller must be set before the adapter, so the
                            // first layout already uses the 3000 ms page change.
                            adver.setPageCount(advertisements.size());
                            // 设置vp切换的默认时间
                            VpScroller vpScroller = new VpScroller(getActivity());
                            vpScroller.setScrollDuration(3000);
                            vpScroller.initViewPagerScroll(adver);
                            BannerPagerAdapter2 adapter;
                            adapter = new BannerPagerAdapter2(getActivity(), advertisements);
                            adver.setAdapter(adapter);
                            // A single ad shows no dots and is never auto-scrolled (see the size
                            // check further down).
                            if (advertisements.size() == 1) {
                                // 只有一张广告时，不显示点点
                                indicatorContainer.setVisibility(View.GONE);
                            } else {
                                for (int i = 0; i < advertisements.size(); i++) {
                                    // Each dot is 5dp square, and every dot after the first has a
                                    // 5dp left gap. Three ads take 3×5 + 2×5 = 25dp.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            DisplayUtils.dip2px(FindFragment.this.getActivity(), 5),
                                            DisplayUtils.dip2px(FindFragment.this.getActivity(), 5));
                                    ImageView dot = new ImageView(FindFragment.this.getActivity());
                                    if (i == 0) {
                                        dot.setImageResource(R.drawable.adv_indicator_dot_selected_shape);
                                    } else {
                                        dot.setImageResource(R.drawable.adv_indicator_dot_unselected_shape);
                                        params.leftMargin = DisplayUtils.dip2px(FindFragment.this.getActivity(), 5);
                                    }
                                    dot.setLayoutParams(params);
                                    indicatorDots.add(dot);
                                    indicatorContainer.addView(dot);
                                }

                                adver.setRollGuidePoint(indicatorDots);
                            }

                            adver.setOnPageShow(new RollViewpager.OnPageShowListener() {
                                @Override
                                public void showPage(int index) {
                                    // Exposure is reported only while the fragment is shown, so
                                    // pages rolling behind a hidden tab are not counted.
                                    if (!pageVisible) {
                                        return;
                                    }
                                    LYHAdvertisement adv = advertisements.get(index);
                                    SAAdItem saAdItem = new SAAdItem();
                                    saAdItem.rank = index;
                                    saAdItem.adTitle = adv.pictitle;
                                    saAdItem.adLocation = "发现";
                                    saAdItem.contentId = adv.id.toString();
                                    saAdItem.adType = "banner";
                                    saAdItem.contentType = adv.picurl;
                                    saAdItem.operationPlanId = adv.operationPlanId;
                                    saAdItem.operationStrategyId = adv.operationStrategyId;
                                    SensorsTrackFacade.getInstance().trackAdShow(saAdItem);
                                }
                            });

                            adver.setOnPageClicked(new RollViewpager.OnPageClickListener() {
                                @Override
                                public void pageClicked(int index) {
                                    String actionUrl = advertisements.get(index).actionurl;
                                    //轮播统计
                                    if (advertisements != null && advertisements.size() > index && advertisements.get(index) != null) {
                                        if (advertisements.get(index).id != null) {
                                            BuryUtils.aliBury(AnalyticsEvents.bannerDiscoverClick + advertisements.get(index).id);
                                        }
                                    }
                                    if (TextUtils.isEmpty(actionUrl)) {
                                        return;
                                    }
                                    LYHAdvertisement adv = advertisements.get(index);
                                    SAAdItem saAdItem = new SAAdItem();
                                    saAdItem.rank = index;
                                    saAdItem.adTitle = adv.pictitle;
                                    saAdItem.adLocation = "发现";
                                    // adv.id must be non-null here, or toString throws.
                                    saAdItem.contentId = adv.id.toString();
                                    saAdItem.adType = "banner";
                                    saAdItem.contentType = adv.picurl;
                                    saAdItem.operationPlanId = adv.operationPlanId;
                                    saAdItem.operationStrategyId = adv.operationStrategyId;
                                    SensorsTrackFacade.getInstance().trackAdClick(saAdItem);
                                    //设置页面来源
                                    AppNavigator.setPageSourceByUrl(actionUrl, "发现", "Banner位");
                                    AppNavigator.setPageSourceByUrl(actionUrl);
                                    AppNavigator.handleUrl(actionUrl, PageSourceHelper.createPageSource("app_ad_navi_discover_banner_",
                                            adv.id), getActivity());
                                    FindAdBuryRequest request1 = new FindAdBuryRequest();
                                    request1.funname = actionUrl;
                                    request1.groupname = "发现广告";
                                    request1.uuid = AppNavigator.getMyUUID();
                                    request1.path = "/mdlog/md";
                                    HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, request1, new OnHttpResultListener() {
                                        @Override
                                        public void onResult(int statusCode, String response, JSONObject errorResponse) {

                                        }
                                    });
                                }
                            });

                            if (advertisements.size() > 1) {
                                // Auto-scroll starts 500 ms after setup and only when there are at
                                // least two ads.
                                adver.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adver.startScroll();
                                    }
                                }, 500);
                            }
                        } else {
                            // An empty or missing ad list hides the whole banner area.
                            advContainer.setVisibility(View.GONE);
                        }
                    } else {
                        // Same silent-login rule as for a successful parse with a non-zero ack.
                        if (1 == response2.responseStatus.ack.intValue()
                                && 12 == response2.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化tab fragment
     */
    private void initTabs() {
        // The order of this list must match tabTitles and the casts in scrollCurrentListToTop:
        // index 0 is the "全部" list and index 1 is the "关注" list.
        tabFragments = new ArrayList<Fragment>();
        tabFragments.add(new FindTabCircleListTab1Fragment());
        tabFragments.add(new FindTabCircleListTab2Fragment());
        // childFragmentManager is assigned at the end of onViewCreated, so this must only run
        // after the view exists. onResume and onHiddenChanged both come after it.
        pagerAdapter = new ChannelFragmentPagerAdapter(childFragmentManager, tabFragments);
        viewPager.setAdapter(pagerAdapter);
        //再connect tabLayout和viewPager
        tabLayout.setViewPager(viewPager, tabTitles);
        if (!initialized) {
            initialized = true;
        }
    }

    /**
     * 加载八宫格
     */
    private void loadDiscoveryTools() {

        LYHRequest request = new LYHGetDiscoveryToolsInfoRequest();
        request.head = AppNavigator.getHead(getActivity());

        HttpsRequestUtils.postJson(request, this::onDiscoveryToolsResult);
    }


    /**
     * 新消息已读
     */
    private void clearMessageDot() {
        if (!initialized) {
            return;
        }
        //清除引用消息为0
        LYHMyMessageStatusRequest request = new LYHMyMessageStatusRequest();
        request.head = AppNavigator.getRequestHead(getActivity());
        request.actionType = 24;
        request.clearQueryTime = 1;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject errorResponse) {
                // The dot is removed whatever status the clear request returns.
                tabLayout.hideMsg(1);
            }
        });
    }

    private void onCheckUpdateResult(int statusCode, String response, JSONObject errorResponse) {
        if (statusCode == 0) {
            LYHResponse response2 = JSON.parseObject(response, LYHResponse.class);
            if (response2.responseStatus.ack.intValue() == 0) {
                // 添加八大金刚的更新提示
                if (toolsAdapter != null) {
                    // updateTime is read from the raw JSON object passed as errorResponse. The
                    // label is only applied once the tools adapter exists.
                    toolsAdapter.setShowUpdateLabel(errorResponse.optString("updateTime"));
                }
            }
        }
    }


    private void onDiscoveryToolsResult(int statusCode, String response, JSONObject errorResponse) {
        if (statusCode == 0) {
            LYHGetDiscoveryToolsInfoResponse response2 = JSON.parseObject(response, LYHGetDiscoveryToolsInfoResponse.class);
            if (response2.responseStatus.ack.intValue() == 0) {

                if (response2.responseStatus.ack.intValue() == 0) {
                    // The grid is hidden only when both lists are null. Only medicalTools is
                    // shown; othersTools is not added.
                    if (response2.medicalTools == null && response2.othersTools == null) {
                        toolsRecycler.setVisibility(View.GONE);
                    } else {
                        medicalTools.clear();
                        if (response2.medicalTools != null) {
                            medicalTools.addAll(response2.medicalTools);
                        }

                        toolsAdapter = new ToolAdapter(getActivity(), medicalTools, 2);
                        // The tools are laid out four per row.
                        toolsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        toolsRecycler.setAdapter(toolsAdapter);
                        // Runs the update check again now that toolsAdapter exists, because a
                        // check finished before this point skipped the label.
                        checkUpdate();
                    }
                } else {
                    if (1 == response2.responseStatus.ack.intValue()
                            && 12 == response2.responseStatus.errorcode.intValue()) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        }
    }

    /**
     * 结束下拉刷新
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            // The refresh header closes after a 1000 ms delay.
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_tophead_send_dynamic) {
            // When AppConfig.versionCode is not 1 the user is sent to login, and the authority
            // check is skipped.
            if (AppConfig.versionCode != 1) {
                AppNavigator.goLogin(getActivity(), 0,
                        PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_post"));
            } else {
                LYHRequest request = new LYHGetUserAuthorityRequest();
                request.head = AppNavigator.getHead();
                HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                    @Override
                    public void onResult(int statusCode, String response, JSONObject errorResponse) {
                        if (statusCode == 0) {
                            LYHGetUserAuthorityResponse response2 = JSON.parseObject(response, LYHGetUserAuthorityResponse.class);
                            if (response2 != null) {
                                if (response2.responseStatus.ack.intValue() == 0) {
                                    // resultCode 0 opens the publisher. Codes 1, 2 and 9 show a
                                    // one-button dialog. Any other code does nothing.
                                    switch (response2.resultCode) {
                                        case 0:
                                            //可以发布动态
                                            Intent intent = new Intent(getActivity(), CirclePublishActivity.class);
                                            startActivity(intent);
                                            BuryUtils.aliBury(AnalyticsEvents.clickDiscoverPostClick);
                                            break;
                                        case 1:
                                            //不可以发布动态
                                            new AlertDialog.Builder(getActivity()).setMessage(response2.typeDesc + "暂不支持发动态").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(DialogInterface dialog, int which) {
                                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                }
                                            }).show();
                                            break;
                                        case 2:
                                            //无权限
                                            new AlertDialog.Builder(getActivity()).setMessage("您暂无发动态权限").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(DialogInterface dialog, int which) {
                                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                }
                                            }).show();
                                            break;
                                        case 9:
                                            //用户不存在
                                            new AlertDialog.Builder(getActivity()).setMessage("用户不存在").setNegativeButton("好的", new DialogInterface.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(DialogInterface dialog, int which) {
                                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                                }
                                            }).show();
                                            break;
                                    }
                                }

                            }
                        }
                    }
                });

            }
        }
        // Runs after the click is handled so the Sensors SDK records every click on this fragment,
        // including ones that only show a dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_find, null);
        return v;
    }

    /**
     * 页面显示/隐藏切换：首次显示时加载数据，隐藏时上报停留时长
     *
     * @param hidden 是否隐藏
     **/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the page is shown, the update check and the show event run, not just the first
        // time.
        if (!hidden) {
            checkUpdate();
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.discoverShow);
        }
        //第一次进入页面，初始化数据
        if (!dataLoaded && !hidden) {
            dataLoaded = true;
            loadData();
        }

        if (hidden) {
            if (pageVisible) {
                pageVisible = false;
                buryParams = new HashMap<>();
                // Usage seconds are the time since the page was shown, minus the time spent
                // paused, truncated by integer division. For example, shown at 0 ms, paused at
                // 10000, resumed at 40000 (visibleDuration 30000) and hidden at 60000 gives (60000
                // - 0 - 30000) / 1000 = 30.
                if (System.currentTimeMillis() - hiddenChangedTime > visibleDuration) {
                    buryParams.put(AnalyticsEvents.usageTimeKey, (System.currentTimeMillis() - hiddenChangedTime - visibleDuration) / 1000 + "");
                } else {
                    buryParams.put(AnalyticsEvents.usageTimeKey, "0");
                }
                // Both counters are reset so the next showing starts from zero. With lastPauseTime
                // at 0, onResume adds nothing until a new pause is recorded.
                visibleDuration = 0;
                lastPauseTime = 0;
                BuryUtils.aliBury(AnalyticsEvents.discoverUsageDuration, buryParams);
            }
        } else {
            hiddenChangedTime = System.currentTimeMillis();
            pageVisible = true;
        }

        // Runs on both hide and show. It does nothing until the tabs are initialized.
        checkMessageDot();
    }

    private long hiddenChangedTime;


    @Override
    public void onPause() {
        super.onPause();

        // A pause time is recorded only while the page is shown, so pauses while hidden never
        // count against the usage time.
        if (pageVisible) {
            lastPauseTime = System.currentTimeMillis();
        }

        // The banner stops while paused. onResume restarts it only when there are at least two
        // ads.
        adver.stopScroll();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 首次进入页面时，页面加载数据
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }

        if (pageVisible) {
            // The time between the last pause and now is counted as time away. It is subtracted
            // from the usage time when the page is hidden.
            if (lastPauseTime > 0) {
                visibleDuration += (System.currentTimeMillis() - lastPauseTime);
            }
        }

        // 恢复广告轮播
        if (!skipNextResumeRefresh) {
            if (advertisements != null && advertisements.size() > 1) {
                adver.startScroll();
            }
        }
        // The skip flag covers just one resume and is cleared on every resume.
        skipNextResumeRefresh = false;

        checkMessageDot();


        checkUpdate();
    }


    /**
     * 初始化页面控件及监听
     *
     * @param view 子view
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        topHeadLayout = view.findViewById(R.id.rl_tophead);

        refreshLayout = view.findViewById(R.id.swipe_refresh);
        sendDynamicView = view.findViewById(R.id.tv_tophead_send_dynamic);
        sendDynamicView.setOnClickListener(this);
        toolsRecycler = view.findViewById(R.id.rv_tool);
        advContainer = view.findViewById(R.id.rl_adv_container);
        indicatorContainer = view.findViewById(R.id.ll_point_container);
        adver = view.findViewById(R.id.adver_vp);


        // 调整广告宽高
        final int width;
        width = DisplayUtils.getScreenWidth(getActivity());
        // The copied params are LinearLayout params, so the banner container's parent must be a
        // LinearLayout.
        LinearLayout.LayoutParams advParams = new LinearLayout.LayoutParams(advContainer.getLayoutParams());
        advParams.width = width;
        // 长宽比520*130
        advParams.height = width / 4;

        advParams.bottomMargin = DisplayUtils.dip2px(getActivity(), 15);

        advContainer.setLayoutParams(advParams);

        appBarLayout = view.findViewById(R.id.appbar);
        //添加偏移量监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
                // When collapsed the offset is negative and the drag scrolls the bar instead.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnableRefresh(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                }
            }
        });
        appBarTopLayout = view.findViewById(R.id.ll_appbar_top);
        tabLayout = view.findViewById(R.id.slide_appbar);
        viewPager = view.findViewById(R.id.vp);
        //监听viewPager的PageSelected事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the "关注" tab marks its messages read and removes the dot.
                if (position == 1) {
                    //关注列表
                    if (initialized) {
                        clearMessageDot();
                    }
                } else if (position == 2) {
                    //头条列表
                    trackPageExposure();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        refreshLayout.setHeaderHeight(48);
        refreshLayout.setOnRefreshListener(layout -> {
            //根据tab currentItem刷新列表
            onRefreshEvent(layout);
        });
        // Needed by initTabs, which runs from loadData after this point.
        childFragmentManager = getChildFragmentManager();


    }

    public void setListToTop() {
        // The app bar's layout params must be CoordinatorLayout params for this cast to succeed.
        // Without an attached behavior the method returns before scrolling the list.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior == null) {
            return;
        }
        behavior.setTopAndBottomOffset(-behavior.getTopAndBottomOffset());
        scrollCurrentListToTop();
    }

}
