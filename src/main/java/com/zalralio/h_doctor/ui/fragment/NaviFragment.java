/*
 * Drives the home screen: a row of channel tabs backed by ViewPager2, a rotating hot-search
 * marquee, a sign-in entry and a floating music bar tied to MusicService. Channel data comes from
 * the "channel" entry of NaviFragmentCache, or from the getUserChannel request when that entry is
 * empty, and goes into setChannels, which refills ChannelPagerAdapter2. Edits from the label
 * dialog then update the pager and the cached JSON, and they also post to the server when
 * AppConfig.versionCode is 1. EventBus events either rebuild the pager at once through
 * reloadChannels or set the static pendingRefresh flag for the next onResume. The show, hide,
 * pause and resume callbacks together measure how long the screen stays visible.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.ChannelPagerAdapter2;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.FindAdBuryRequest;
import com.zalralio.h_doctor.bean.MusicPlayStartEvent;
import com.zalralio.h_doctor.bean.MusicPlayStopedEvent;
import com.zalralio.h_doctor.bean.MusicStopedEvent;
import com.zalralio.h_doctor.bean.OrderBean;
import com.zalralio.h_doctor.bean.RefreshUserChannel;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.constant.PreferenceKeys;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.source.PageSource;
import com.zalralio.h_doctor.models.LYHGetSearchTermHot2Request;
import com.zalralio.h_doctor.models.LYHGetSearchTermHot2Response;
import com.zalralio.h_doctor.models.LYHHandleUserChannelRequest;
import com.zalralio.h_doctor.models.LYHHotSearchTerm;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSortUserChannelRequest;
import com.zalralio.h_doctor.models.UserChannelResponse;
import com.zalralio.h_doctor.models.UserLearnChannelResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.service.MusicService;
import com.zalralio.h_doctor.ui.MyTaskActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.RadioPlayerActivity;
import com.zalralio.h_doctor.ui.home.channel.recommend.RecommendDocFragment;
import com.zalralio.h_doctor.ui.home.subscribe.SubscribeFragment;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.NaviFragmentCache;
import com.zalralio.h_doctor.view.MediumTextView;
import com.zalralio.h_doctor.view.MyTabLayoutMediator;
import com.zalralio.h_doctor.view.NaviHotSearchMF;
import com.zalralio.h_doctor.view.extension.ViewExtKt;
import com.zalralio.h_doctor.view.guide.GuideBuilder;
import com.zalralio.h_doctor.view.guide.GuideClickComponent2;
import com.zalralio.h_doctor.view.guide.GuideView;
import com.zalralio.h_doctor.view.guide.HighlightComponent;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.talriren.labelselection.Label;
import com.talriren.labelselection.LabelSelectionBottomDialog;
import com.talriren.labelselection.OnEditFinishListener;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.disposables.Disposable;
import io.sentry.Sentry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeFactory;
import net.milazo.android.ui.widget.textview.marqueen.MarqueeView;
import net.milazo.app.R;

import org.json.JSONObject;

public class NaviFragment extends BaseFragment implements View.OnClickListener, OnEditFinishListener {
    public static final String TAG = "NaviFragment";
    /**
     * Static, so every instance shares it. It is set when a BaseItemBean arrives while another
     * activity is on top, and it is cleared and acted on by the next onResume.
     */
    private static boolean pendingRefresh = false;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ChannelPagerAdapter2 pagerAdapter;
    private NaviFragmentCache channelCache;
    /**
     * True from onCreate until the first non-empty setChannels call. That first call forces tab 1
     * and asks the host activity for permissions, which happens only once per fragment instance.
     */
    private boolean firstLoad;
    private TextView searchText;
    private View signAnchorView;
    private MarqueeView marqueeView;
    private final List<Disposable> disposables = new ArrayList<>();
    /**
     * Re-entry guard for the music close button, so a second tap during the close sequence is
     * ignored.
     */
    private boolean closingMusic;
    private final String emptyText = "";
    // 默认tab为 推荐
    private int currentTabPosition = 1;
    /**
     * Set each time the fragment becomes shown. Together with pausedDuration it gives the visible
     * time reported when the fragment is hidden.
     */
    private long visibleStartTime;
    private HashMap<String, String> trackParams;
    /**
     * True only between onHiddenChanged(false) and onHiddenChanged(true). It is passed to
     * RecommendDocFragment.startPlay and decides whether pauses are counted.
     */
    private boolean visible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoad = true;
        // Each instance has its own cache object. The "channel" key holds the full getUserChannel
        // response as a JSON string, and every channel method below reads and rewrites it.
        channelCache = new NaviFragmentCache();
        // Sticky registration also delivers the last sticky event of each subscribed type
        // immediately, so handlers can run before onCreateView has built the views; the music
        // handlers null-check for that reason.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_navi, container, false);

        // 编辑快捷添加频道打开弹框
        ImageView editChannelImage = view.findViewById(R.id.iv_edit_channel);
        // Debouncing drops taps that follow quickly after the first one, so the channel dialog is
        // not opened twice.
        ClickUtils.applySingleDebouncing(editChannelImage, v -> onEditChannelClick(v));

        // 点击搜索
        searchText = (TextView) view.findViewById(R.id.tv_search);
        searchText.setOnClickListener(v -> onSearchClick(v));

        // 滚动热词
        marqueeView = view.findViewById(R.id.marqueeView);

        // 签到
        signAnchorView = view.findViewById(R.id.view_sign_anchor);
        View signInView = view.findViewById(R.id.view_task);
        signInView.setOnClickListener(this);

        ViewExtKt.loadImage(((ImageView) signInView), R.mipmap.ic_task_center_gif);

        // 音乐播放
        initMusicPlayer(view);

        // 频道
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.vp);

        ViewExtKt.reduceDragSensitivity(viewPager);
        // The adapter must exist before loadChannels, because setChannels writes straight into
        // pagerAdapter and would fail on null.
        setupViewPager();
        loadChannels();

        // 主线程空闲时再加载热词
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            Looper.myQueue().addIdleHandler(() -> {
                loadHotSearchTerms();
                // Returning false removes the handler after its first run, so the terms load once
                // per view creation, not on every idle period.
                return false;
            });
        }
        return view;
    }

    /**
     * Fetches the hot search terms and shows up to six of them in the marquee. On an empty list or
     * a failed request it falls back to the static search text.
     */
    private void loadHotSearchTerms() {
        LYHGetSearchTermHot2Request request = new LYHGetSearchTermHot2Request();
        request.head = AppNavigator.getHead(getActivity());
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String err, JSONObject json) {
                if (code == 0) {
                    // When code is 0, the second callback argument carries the response body, so
                    // it is parsed as JSON despite its name.
                    LYHGetSearchTermHot2Response hotResponse = JSON.parseObject(err, LYHGetSearchTermHot2Response.class);
                    if (hotResponse != null && hotResponse.responseStatus.ack == 0) {
                        List<LYHHotSearchTerm> hotSearchTerms = hotResponse.items;
                        List<String> termLists = new ArrayList<>();
                        if (hotSearchTerms != null && hotSearchTerms.size() > 0) {
                            // Stops after adding index 5. A list of ten terms therefore yields
                            // terms 0 to 5, six items in all.
                            for (int dx = 0; dx < hotSearchTerms.size(); dx++) {
                                termLists.add(hotSearchTerms.get(dx).term + "");
                                if (dx == 5) {
                                    break;
                                }
                            }

                            // A new factory is built for each successful response. The click
                            // listener is attached before setData so that every created item view
                            // can report clicks.
                            MarqueeFactory<TextView, String> markueeFactory = new NaviHotSearchMF(getContext());
                            marqueeView.setMarqueeFactory(markueeFactory);

                            markueeFactory.setOnItemClickListener(this::onHotSearchItemClick);
                            markueeFactory.setData(termLists);
                            // Flipping only makes sense with at least two terms, so a single term
                            // stays fixed in place.
                            if (termLists.size() > 1) {
                                marqueeView.startFlipping();
                            } else {
                                marqueeView.stopFlipping();
                            }

                        } else {
                            marqueeView.setVisibility(View.GONE);
                            searchText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Only ack 1 together with errorcode 12 posts SilenceLoginEvent for
                        // another subscriber. Any other failure leaves the views unchanged.
                        if (hotResponse != null && 1 == hotResponse.responseStatus.ack && 12 == hotResponse.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                } else {
                    marqueeView.setVisibility(View.GONE);
                    searchText.setVisibility(View.VISIBLE);
                }
            }

            // Opens the search page with the tapped term as the "tag" extra and the same
            // destination-page extra as onSearchClick. Items with empty data do nothing.
            private void onHotSearchItemClick(View view, MarqueeFactory.ItemHolder<String> item) {
                if (!TextUtils.isEmpty(item.getData())) {
                    String tag = item.getData().replace("", "");
                    Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
                    intent.putExtra("tag", tag);
                    intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY,
                            PageSourceHelper2.getDestPage(120601));
                    startActivity(intent);
                    BuryUtils.aliBuryWithPlan(AnalyticsEvents.searchHomeEntryClick);
                }

            }
        });
    }

    /**
     * The reply goes to onUserChannelResult, which is the only place that both fills the cache and
     * rebuilds the tabs from the network.
     */
    private void requestUserChannels() {
        LYHRequest request = new LYHRequest();
        request.head = AppNavigator.getRequestHead(getActivity());
        request.path = "/api/channel/getUserChannel";
        HttpsRequestUtils.postJson(request, (code, err, j) -> {
            onUserChannelResult(code, err, j);
        });
    }

    /**
     * The dialog is built only from cached data. If no getUserChannel response has been cached
     * yet, a Sentry message is sent and no dialog opens.
     */
    private void showCachedChannelDialog() {
        String jsonData = channelCache.getData("channel");
        if (!TextUtils.isEmpty(jsonData)) {
            UserChannelResponse userChannelResponse = JSON.parseObject(jsonData, UserChannelResponse.class);
            showChannelSelectDialog(userChannelResponse);
        } else {
            Sentry.captureMessage("NaviFragment:点击更多获取本地缓存频道数据失败");
        }
    }

    /**
     * A non-empty cache skips the network entirely. The server is asked only when the cache is
     * empty, for example on first use or after reloadChannels clears it.
     */
    private void loadChannels() {
        String jsonData = channelCache.getData("channel");
        if (TextUtils.isEmpty(jsonData)) {
            requestUserChannels();
        } else {
            UserChannelResponse userChannelResponse = JSON.parseObject(jsonData, UserChannelResponse.class);
            setChannels(userChannelResponse.userChannels);
        }
    }

    /**
     * Source-only annotation that limits postChannelAction's action argument to these two codes,
     * which are sent unchanged as request.action.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HandUserChannel {
        int REMOVE = 0;
        int ADD = 1;
    }

    /**
     * Fire-and-forget. The result goes to onHandleChannelResult, which changes neither the pager
     * nor the cache, so local state is already updated by the caller.
     */
    private void postChannelAction(@HandUserChannel int action, int channelId) {
        LYHHandleUserChannelRequest request = new LYHHandleUserChannelRequest();
        request.head = AppNavigator.getRequestHead(getActivity());
        request.path = "/api/channel/handleUserChannel";
        request.action = action;
        request.channelId = channelId;

        HttpsRequestUtils.postJson(request, (code, err, j) -> {
            onHandleChannelResult(request, code, err, j);
        });
    }

    /**
     * Each call installs a fresh adapter, dropping every existing channel fragment; reloadChannels
     * depends on this to start empty. The offscreen limit of 1 is raised by setChannels to the
     * channel count.
     */
    private void setupViewPager() {
        pagerAdapter = new ChannelPagerAdapter2(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        new MyTabLayoutMediator(tabLayout, viewPager, true, false,
                (tab, position) -> bindTabTitle(tab, position)).attach();
    }

    /**
     * The raw body is cached only when ack is 0, then the tabs are rebuilt. Any failure keeps the
     * current tabs and the old cache contents.
     */
    private void onUserChannelResult(int code, String errmsg, JSONObject j) {
        if (code == 0) {
            UserChannelResponse userChannelResponse = JSON.parseObject(errmsg, UserChannelResponse.class);
            if (userChannelResponse != null && userChannelResponse.responseStatus.ack == 0) {
                channelCache.saveData(errmsg, "channel");
                setChannels(userChannelResponse.userChannels);
                return;
            }
        }
    }

    /**
     * Returns in every branch without touching the pager, the selection or the cache.
     */
    private void onHandleChannelResult(LYHHandleUserChannelRequest request, int code, String errmsg, JSONObject j) {
        if (code == 0) {
            LYHResponse response = JSON.parseObject(errmsg, LYHResponse.class);
            if (response != null && response.responseStatus.ack == 0) {
                return;
            }
            if (response != null) {
                String errormessage = response.responseStatus.errormessage;
            }
            return;
        }
        new StringBuilder().append(request.path).append(errmsg);
    }

    /**
     * Sets the title on the tab and, if the tab uses a custom MediumTextView, on that view as
     * well, because the custom view is what gets displayed.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
        if (tab.getCustomView() != null) {
            MediumTextView tabCustomTextView = (MediumTextView) tab.getCustomView();
            if (tabCustomTextView != null) {
                tabCustomTextView.setText(pagerAdapter.getPageTitle(position));
            }
        }
    }

    @Deprecated
    public void setListToTop() {
    }

    @SensorsDataInstrumented
    private void onEditChannelClick(View v) {
        showCachedChannelDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Splits the user's channels by category. Category 0 goes into labels, which is passed as the
     * third argument, and every other category goes into labels_keshi, passed first. For example,
     * channels A (category 0) and B (category 1) give labels=[A] and labels_keshi=[B]. The disease
     * and other channel lists become their own label lists, and the selected tab index lets the
     * dialog mark the current channel.
     */
    private void showChannelSelectDialog(UserChannelResponse userChannelResponse) {
        ArrayList<Label> labels = new ArrayList<>();
        ArrayList<Label> labels_keshi = new ArrayList<>();
        for (UserLearnChannelResponse.UserChannelVosItem item : userChannelResponse.getUserChannels()) {
            if (item.getCategory() == 0) {
                labels.add(new Label(item.getChannelId(), item.name, item.getCategory(), item.getUserChannelId(), item.getType()));
            } else {
                labels_keshi.add(new Label(item.getChannelId(), item.name, item.getCategory(), item.getUserChannelId(), item.getType()));
            }
        }

        ArrayList<Label> labels_bingzhong = new ArrayList<>();
        for (UserLearnChannelResponse.UserChannelVosItem item : userChannelResponse.getDiseaseChannels()) {
            labels_bingzhong.add(new Label(item.getChannelId(), item.name, item.getCategory(), item.getUserChannelId(), item.getType()));
        }

        ArrayList<Label> labels_else = new ArrayList<>();
        for (UserLearnChannelResponse.UserChannelVosItem item : userChannelResponse.getOtherChannels()) {
            labels_else.add(new Label(item.getChannelId(), item.name, item.getCategory(), item.getUserChannelId(), item.getType()));
        }

        LabelSelectionBottomDialog.show(labels_keshi, labels_bingzhong, labels, labels_else, tabLayout.getSelectedTabPosition(), getChildFragmentManager());
    }

    /**
     * Selecting a tab records its index and sends a click event. Reselecting sends the event again
     * but leaves the index unchanged. setChannels adds this listener and onDestroyView removes it.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @SensorsDataInstrumented
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            currentTabPosition = tab.getPosition();
            buryTabClick(tab.getPosition());
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            buryTabClick(tab.getPosition());
        }

        private void buryTabClick(int position) {
            if (pagerAdapter != null) {
                // The event name ends with the tab title, so a tab titled X produces
                // "首页_频道_TAB_Click_X". No event is sent before the adapter exists.
                BuryUtils.aliBuryWithPlan("首页_频道_TAB_Click_" + pagerAdapter.getPageTitle(position));
            }
        }
    };

    private static void onAdBuryResult(int code, String errmsg, JSONObject j) {

    }

    /**
     * The argument is a logical target, not an index. The loop finds where a SubscribeFragment or
     * RecommendDocFragment currently sits, so the jump still works after reordering. For example,
     * with fragments [Recommend, Subscribe, X], jumpDestTab(0) selects index 1. Values outside 0
     * and 1, or an empty list, do nothing.
     */
    public void jumpDestTab(int position) {
        List<Fragment> fragments;
        if (pagerAdapter == null) {
            fragments = new ArrayList<>();
        } else {
            fragments = pagerAdapter.getFragmentList();
        }

        if (fragments == null || fragments.isEmpty() || position < 0 || position >= 2) {
            return;
        }
        //0我的关注，1推荐
        for (int i = 0; i < fragments.size(); i++) {
            if (position == 0 && fragments.get(i) instanceof SubscribeFragment) {
                selectTab(i);
                return;
            } else if (position == 1 && fragments.get(i) instanceof RecommendDocFragment) {
                selectTab(i);
                return;
            }
        }
    }

    /**
     * Opens search without a preset term, logs the entry click, and posts a log request to the
     * /mdlog/md path on the AppConfig.videoDir base URL. Its result goes to onAdBuryResult.
     */
    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
        intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(120601));
        startActivity(intent);
        BuryUtils.aliBuryWithPlan(AnalyticsEvents.searchHomeEntryClick);
        FindAdBuryRequest request = new FindAdBuryRequest();
        request.funname = "HomepageToSearch";
        request.groupname = "首页点击搜索";
        request.uuid = AppNavigator.getMyUUID();
        request.path = "/mdlog/md";
        HttpsRequestUtils.postJsonWithBaseUrl(AppConfig.videoDir, request, (code, errmsg, j) -> {
            onAdBuryResult(code, errmsg, j);
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The adapter moves the fragment first, then the selection follows. If the current tab was at
     * from, it moves to to; if it was at to, it moves to from. For example, with the current tab
     * at 2, moveItem(2, 4) selects 4, and with the current tab at 4 the same call selects 2.
     */
    @Override
    public void moveItem(int from, int to) {
        pagerAdapter.moveFragment2(from, to).notifyDataSetChanged();
        if (currentTabPosition == from) {
            currentTabPosition = to;
        } else if (currentTabPosition == to) {
            currentTabPosition = from;
        }
        selectTab(currentTabPosition);
    }

    /**
     * setCurrentItem without smooth scroll jumps straight to the page. getTabAt returns null for
     * an index outside the tab count, so the null check skips selection in that case. When the tab
     * changes, its select call also runs onTabSelected.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position, false);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onEditClick() {
        BuryUtils.aliBuryWithPlan("首页_频道页_编辑_Click");
    }

    @Override
    public void onCompleteClick() {
        BuryUtils.aliBuryWithPlan("首页_频道页_完成_Click");
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Only the "SORT" action is handled. The cached userChannels list is rebuilt in dialog order:
     * tab_all first, then tab_keshi, each label matched by channelId. For example, tab_all=[A] and
     * tab_keshi=[C,B] store [A,C,B]. Labels with no cached match are skipped, and cached channels
     * in neither list drop out. The pager itself is not reordered here, since moveItem already
     * does that.
     */
    @Override
    public void onEditFinish(final ArrayList<Label> tab_keshi, final ArrayList<Label> tab_bingzhong,
                             final ArrayList<Label> tab_all, String action) {
        if ("SORT".equals(action)) {
            if (AppConfig.versionCode == 1) {
                List<LYHSortUserChannelRequest.UserChannel> userChannels = new ArrayList<>();
                for (int i = 0; i < tab_keshi.size(); i++) {
                    LYHSortUserChannelRequest.UserChannel userChannel = new LYHSortUserChannelRequest.UserChannel();
                    // Server indexes start at 1, so the first label in tab_keshi is sent as
                    // channelIdx 1.
                    userChannel.channelIdx = i + 1;
                    userChannel.userChannelId = tab_keshi.get(i).getUserChannelId();
                    userChannels.add(userChannel);
                }
                sortUserChannels(userChannels);
            }

            // Without cached data the local order is not saved. The next loadChannels then fetches
            // from the server.
            String jsonData = channelCache.getData("channel");
            if (!TextUtils.isEmpty(jsonData)) {
                UserChannelResponse userChannelResponse = JSON.parseObject(jsonData, UserChannelResponse.class);
                List<UserLearnChannelResponse.UserChannelVosItem> userChannels = new ArrayList<>();
                for (Label label : tab_all) {
                    for (UserLearnChannelResponse.UserChannelVosItem item : userChannelResponse.getUserChannels()) {
                        if (item.getChannelId() == label.getId()) {
                            userChannels.add(item);
                        }
                    }
                }

                for (Label label : tab_keshi) {
                    for (UserLearnChannelResponse.UserChannelVosItem item : userChannelResponse.getUserChannels()) {
                        if (item.getChannelId() == label.getId()) {
                            userChannels.add(item);
                        }
                    }
                }

                userChannelResponse.userChannels = userChannels;
                channelCache.saveData(JSON.toJSONString(userChannelResponse), "channel");
            }
        }
    }

    /**
     * Copies each UserChannel into the SortChannel shape the request expects, keeping the same
     * index and id, then posts it. The reply goes to onSortChannelResult.
     */
    private void sortUserChannels(List<LYHSortUserChannelRequest.UserChannel> userChannels) {
        List<LYHSortUserChannelRequest.SortChannel> sortChannels = new ArrayList<>();
        for (LYHSortUserChannelRequest.UserChannel userChannel : userChannels) {
            LYHSortUserChannelRequest.SortChannel sortChannel = new LYHSortUserChannelRequest.SortChannel();
            sortChannel.channelIdx = userChannel.channelIdx;
            sortChannel.userChannelId = userChannel.userChannelId;
            sortChannels.add(sortChannel);
        }

        LYHSortUserChannelRequest request = new LYHSortUserChannelRequest();
        request.head = AppNavigator.getRequestHead(getActivity());
        request.path = "/api/channel/sortUserChannel";
        request.sortUserChannelVos = sortChannels;

        HttpsRequestUtils.postJson(request, (code, err, j) -> {
            onSortChannelResult(request, code, err, j);
        });
    }

    /**
     * Like onHandleChannelResult, every branch returns without changing local state.
     */
    private void onSortChannelResult(LYHSortUserChannelRequest request, int code, String errmsg, JSONObject j) {
        if (code == 0) {
            LYHResponse response = JSON.parseObject(errmsg, LYHResponse.class);
            if (response != null && response.responseStatus.ack == 0) {
                return;
            }
            if (response != null) {
                String errormessage = response.responseStatus.errormessage;
            }
            return;
        }
        new StringBuilder().append(request.path).append(errmsg);
    }

    /**
     * Jumps to the tapped channel and closes the dialog. currentTabPosition is updated through the
     * tab listener.
     */
    @Override
    public void onClickItem(int position) {
        selectTab(position);
        LabelSelectionBottomDialog.hidden(getChildFragmentManager());
    }

    /**
     * The rotation animator repeats forever, so it has to be cancelled here. The service is
     * unbound only if a bind was made and the activity still exists, and unregistering balances
     * the registerSticky call in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }

        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        if (serviceBound && getActivity() != null) {
            getActivity().unbindService(musicConnection);
            serviceBound = false;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * When AppConfig.versionCode is 1, the removal is posted to the server. Locally the channel is
     * dropped from the cached userChannels and put at the front of the disease list (category 1)
     * or the other list (category 2). A category 0 channel leaves the cache entirely. The pager is
     * changed only when cached data exists.
     */
    @Override
    public void onRemoveItem(Label label) {
        if (AppConfig.versionCode == 1) {
            postChannelAction(HandUserChannel.REMOVE, label.getId());
        }

        String jsonData = channelCache.getData("channel");
        if (!TextUtils.isEmpty(jsonData)) {
            UserChannelResponse userChannelResponse = JSON.parseObject(jsonData, UserChannelResponse.class);
            List<UserLearnChannelResponse.UserChannelVosItem> userChannels = new ArrayList<>();
            for (UserLearnChannelResponse.UserChannelVosItem item : userChannelResponse.getUserChannels()) {
                if (item.getChannelId() != label.getId()) {
                    userChannels.add(item);
                } else {
                    if (label.getCategory() == 1) {
                        userChannelResponse.getDiseaseChannels().add(0, item);
                    } else if (label.getCategory() == 2) {
                        userChannelResponse.getOtherChannels().add(0, item);
                    }
                }
            }
            userChannelResponse.userChannels = userChannels;

            // The selection is corrected before the fragment is removed. With 5 tabs and the
            // current tab at 4, removing 4 selects 3. With the current tab at 3, removing 1 first
            // selects 2, which is where that page ends up once tab 1 is gone.
            int index = pagerAdapter.getIndexById(label.getId());
            if (currentTabPosition == index) {
                if (index >= pagerAdapter.getItemCount() - 1) {
                    selectTab(index - 1);
                }
            } else if (currentTabPosition > index) {
                selectTab(currentTabPosition - 1);
            }
            pagerAdapter.removeFragment(index).notifyItemRemoved(index);
            // Keeping the offscreen limit equal to the tab count keeps every channel page created.
            viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
            channelCache.saveData(JSON.toJSONString(userChannelResponse), "channel");
        }
    }

    /**
     * The new channel's fragment is appended as the last page and selected. The change is posted
     * to the server when AppConfig.versionCode is 1. In the cache, the channel is taken out of the
     * disease or other list by channelId and appended to userChannels. Unlike removal, the pager
     * changes even when the cache is empty.
     */
    @Override
    public void onAddItem(Label label) {
        BuryUtils.aliBury("首页_频道_编辑频道_添加_" + label.getName());
        UserLearnChannelResponse.UserChannelVosItem userChannelVosItem = new UserLearnChannelResponse.UserChannelVosItem();
        userChannelVosItem.channelId = label.getId();
        userChannelVosItem.category = label.getCategory();
        userChannelVosItem.name = label.getName();
        userChannelVosItem.userChannelId = label.getUserChannelId();
        userChannelVosItem.type = label.getType();
        pagerAdapter.addFragment(pagerAdapter.generateFragment(userChannelVosItem), userChannelVosItem.name, userChannelVosItem.channelId).notifyItemInserted(pagerAdapter.getItemCount() - 1);
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // For example, 4 tabs before the add give a count of 5, so the new tab is index 4.
        currentTabPosition = pagerAdapter.getItemCount() - 1;
        selectTab(currentTabPosition);

        if (AppConfig.versionCode == 1) {
            postChannelAction(HandUserChannel.ADD, label.getId());
        }
        String jsonData = channelCache.getData("channel");
        if (!TextUtils.isEmpty(jsonData)) {
            UserChannelResponse userChannelResponse = JSON.parseObject(jsonData, UserChannelResponse.class);

            if (userChannelVosItem.getCategory() == 1) {
                Iterator<UserLearnChannelResponse.UserChannelVosItem> iterator = userChannelResponse.getDiseaseChannels().iterator();
                while (iterator.hasNext()) {
                    UserLearnChannelResponse.UserChannelVosItem item = iterator.next();
                    if (item.getChannelId() == userChannelVosItem.getChannelId()) {
                        iterator.remove();
                    }
                }
            } else if (userChannelVosItem.getCategory() == 2) {
                Iterator<UserLearnChannelResponse.UserChannelVosItem> iterator = userChannelResponse.getOtherChannels().iterator();
                while (iterator.hasNext()) {
                    UserLearnChannelResponse.UserChannelVosItem item = iterator.next();
                    if (item.getChannelId() == userChannelVosItem.getChannelId()) {
                        iterator.remove();
                    }
                }
            }
            userChannelResponse.getUserChannels().add(userChannelVosItem);
            channelCache.saveData(JSON.toJSONString(userChannelResponse), "channel");
        }
    }

    /**
     * A null or empty list returns early, so the existing tabs stay in place. Otherwise the
     * adapter is cleared and one fragment is built per channel in list order.
     */
    private void setChannels(List<UserLearnChannelResponse.UserChannelVosItem> channels) {
        if (channels == null || channels.size() == 0) {
            return;
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        pagerAdapter.clear();
        for (int i = 0; i < channels.size(); i++) {
            UserLearnChannelResponse.UserChannelVosItem userChannel = channels.get(i);
            pagerAdapter.addFragment(pagerAdapter.generateFragment(userChannel), userChannel.name, userChannel.channelId);
        }

        viewPager.setOffscreenPageLimit(channels.size());
        // The first load always opens index 1, the tab the field comment marks as the default.
        // Later rebuilds return to the last recorded position.
        selectTab(firstLoad ? 1 : currentTabPosition);

        pagerAdapter.notifyDataSetChanged();
        if (firstLoad) {
            firstLoad = false;
            requestPermissionIfNeeded();
        }
    }

    /**
     * Only a NaviActivity host is asked. Any other host, or a detached fragment, skips the
     * request.
     */
    private void requestPermissionIfNeeded() {
        Activity activity = getActivity();
        if (activity instanceof NaviActivity) {
            ((NaviActivity) activity).requestPermission();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setChannels adds the listener again once a new view has loaded channels.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Only the task view is handled here. When AppConfig.versionCode is 1, it records page
     * sources, logs the click and opens MyTaskActivity; otherwise it starts login with a bundle
     * tagged "app_navi_home_sign". The Sensors click is recorded either way.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_task) {
            if (AppConfig.versionCode == 1) {
                PageSource.getInstance().setPageSource("SignIn", "首页");
                PageSource.getInstance().setPageViewSource("PageViewMyTask", "首页", "快捷签到");
                SensorsTrackFacade.getInstance().trackHomeIconClick("签到", null);
                BuryUtils.aliBury(AnalyticsEvents.clickHomeTask);
                Intent intent = new Intent(getActivity(), MyTaskActivity.class);
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
            } else {
                AppNavigator.goLogin(getActivity(), 0, PageSourceHelper.createRegisterLoginBundle("app_navi_home_sign"));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private TextView musicPlayTip;
    private MusicService musicService;
    /**
     * Set to true by the MusicPlayStartEvent handler when bindService is called. The close button,
     * onAppExit and onDestroy each set it back to false after unbinding.
     */
    private boolean serviceBound;
    private RelativeLayout musicPlayLayout;
    private ObjectAnimator rotateAnimator;

    /**
     * The music bar becomes visible only once the service connects. The close button and
     * MusicPlayStopedEvent hide it again.
     */
    private final ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            musicService = ((MusicService.LocalBinder) binder).getService();
            musicPlayLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Wires the floating music bar: a tap opens RadioPlayerActivity, the close button stops the
     * service, and an icon spins the whole time.
     */
    private void initMusicPlayer(View view) {
        musicPlayLayout = view.findViewById(R.id.rl_music_play);
        musicPlayLayout.setOnClickListener(v -> onMusicPlayClick(v));

        ImageView ivMusicPlayRotate = view.findViewById(R.id.iv_music_play_rotate);
        // The animator field outlives the view, so a recreated view would otherwise leave the
        // previous infinite animator running.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // One full 0 to 360 degree turn every 3000 ms with linear timing and infinite repeat, so
        // the icon spins at a steady speed.
        rotateAnimator = ObjectAnimator.ofFloat(ivMusicPlayRotate, View.ROTATION, 0F,
                360.0F);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(3000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();

        musicPlayTip = view.findViewById(R.id.tv_head_play_tip);
        // close btn
        view.findViewById(R.id.iv_close_musicplay).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // 防止连击
                if (closingMusic) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                closingMusic = true;

                // The bar is hidden before the service calls, so it disappears even if they throw.
                // Exceptions are caught so that the stop event below is still posted and the guard
                // is reset.
                musicPlayLayout.setVisibility(View.GONE);
                try {
                    if (musicService != null) {
                        musicService.destroySelf();
                        musicService = null;
                        if (AppNavigator.isActivityExist(getActivity())) {
                            if (serviceBound) {
                                getActivity().unbindService(musicConnection);
                                serviceBound = false;
                            }
                        }
                    }
                } catch (Exception throwable) {
                    throwable.toString();
                }
                // Posted even when no service was connected, so other subscribers can clear their
                // own music state.
                EventBus.getDefault().post(new MusicStopedEvent());
                closingMusic = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SensorsDataInstrumented
    private void onMusicPlayClick(View v) {
        startActivity(new Intent(getActivity(), RadioPlayerActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Acts only if the activity still exists and the application's showSplash flag is true. It
     * unbinds first and then tells the service to destroy itself.
     */
    public void onAppExit() {
        if (!AppNavigator.isActivityExist(getActivity())) {
            return;
        }
        if (!((HDoctorApplication) getActivity().getApplicationContext()).showSplash) {
            return;
        }
        try {

            if (AppNavigator.isActivityExist(getActivity()) && serviceBound) {
                getActivity().unbindService(musicConnection);
                serviceBound = false;
            }
            if (musicService != null) {
                musicService.destroySelf();
                musicService = null;
            }
        } catch (Exception throwable) {
            throwable.toString();
        }
    }

    /**
     * The null check covers events delivered before onCreateView, which sticky registration in
     * onCreate makes possible.
     */
    public void onEventMainThread(MusicPlayStopedEvent event) {
        if (musicPlayLayout != null) {
            musicPlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "正在播放 " followed by the event content, then binds with BIND_AUTO_CREATE. The bar
     * itself appears only in onServiceConnected.
     */
    public void onEventMainThread(MusicPlayStartEvent event) {
        if (musicPlayLayout != null) {
            String text = event.content;
            musicPlayTip.setText("正在播放 " + text);
            if (AppNavigator.isActivityExist(getActivity())) {
                getActivity().bindService(
                        new Intent(getActivity(), MusicService.class), musicConnection, Context.BIND_AUTO_CREATE
                );
                serviceBound = true;
            }
        }
    }

    /**
     * Kept so the click component can dismiss the guide. It is reset to null in onDismiss.
     */
    private GuideView signInGuide = null;

    /**
     * Overlays a highlight on the sign-in anchor at alpha 150. Outside touches and auto-dismiss
     * are off, so only the click component closes it. On dismiss, state 1 is stored under
     * NAVI_GUIDE_TIP_STATE_KEY and the first RecommendDocFragment child is asked to show its own
     * tip, which chains the two guides.
     */
    public void showSignInGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(signAnchorView)
                .setAlpha(150)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setExitAnimationId(android.R.anim.fade_out)

                .setOutsideTouchable(false)
                .setAutoDismiss(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.VisibilityListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                PreferenceStore.setSInt(PreferenceKeys.NAVI_GUIDE_TIP_STATE_KEY, 1);
                signInGuide = null;
                try {
                    List<Fragment> fragments = getChildFragmentManager().getFragments();//获取该Fragment下的所有子Fragment
                    if (fragments == null || fragments.size() <= 0) {
                        return;
                    }
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof RecommendDocFragment) {
                            ((RecommendDocFragment) fragment).showNewFuncTip();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        HighlightComponent highlightComponent = new HighlightComponent();
        GuideClickComponent2 clickComponent = new GuideClickComponent2();
        clickComponent.setOnClickListener(new GuideClickComponent2.ClickListener() {
            @Override
            public void onclick() {
                if (signInGuide != null) {
                    signInGuide.dismiss();
                }
            }
        });
        builder.addComponent(clickComponent);
        builder.addComponent(highlightComponent);
        signInGuide = builder.createGuide();
        signInGuide.setShouldCheckLocInWindow(true);
        signInGuide.show(getActivity());
    }

    /**
     * On show, it logs the home event, restarts the marquee, records the start time and tells the
     * recommend page to play. On hide, it stops the marquee and, only if the fragment was visible,
     * pauses playback and reports whole seconds of visible time minus paused time. For example,
     * shown at 0 ms, paused for 10000 ms and hidden at 70000 ms gives (70000 − 0 − 10000) / 1000 =
     * 60. A difference that is not larger than the paused time reports 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            BuryUtils.aliBuryWithPlan(AnalyticsEvents.homeShow, BuryUtils.getUserIdMap());
        }
        if (hidden) {
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }

            if (visible) {
                visible = false;
                startRecommendPlay();
                trackParams = new HashMap<>();
                if (System.currentTimeMillis() - visibleStartTime > pausedDuration) {
                    trackParams.put(AnalyticsEvents.usageTimeKey, ((System.currentTimeMillis() - visibleStartTime - pausedDuration) / 1000) + "");
                } else {
                    trackParams.put(AnalyticsEvents.usageTimeKey, 0 + "");
                }
                // The pause counters are reset so the next visible period starts from zero.
                pausedDuration = 0;
                pauseStartTime = 0;
                BuryUtils.aliBuryWithPlan(AnalyticsEvents.homeUsageDuration, trackParams);
            }
        } else {

            if (marqueeView != null) {
                marqueeView.startFlipping();
            }
            visibleStartTime = System.currentTimeMillis();
            visible = true;
            startRecommendPlay();
        }

        // When key-fragment tracking is enabled, the global showing flag mirrors this fragment's
        // visibility, with matching enter and exit calls.
        if (AppConstants.keyFragTrackEnabled) {
            if (hidden) {
                AppConstants.keyFragListShowing = false;
                BuryUtils.keyFragListOut();
            } else {
                AppConstants.keyFragListShowing = true;
                BuryUtils.keyFragListEnter();
            }
        }
    }

    private long pauseStartTime;
    /**
     * Sum of the onPause-to-onResume gaps while visible. onHiddenChanged subtracts it from the
     * visible time and then clears it.
     */
    private long pausedDuration;

    @Override
    public void onResume() {
        super.onResume();
        // pauseStartTime is 0 until the first pause of a visible period, so a resume with no
        // recorded pause adds nothing.
        if (visible && pauseStartTime > 0) {
            pausedDuration += (System.currentTimeMillis() - pauseStartTime);
        }
        MobclickAgent.onPageStart("NaviFragment");
        // A refresh deferred by the BaseItemBean handler runs here, once, and the shared flag is
        // cleared first.
        if (pendingRefresh) {
            pendingRefresh = false;
            reloadChannels();
        }
    }

    /**
     * Passes the current visibility to the first RecommendDocFragment among the child fragments,
     * which starts or stops its playback. Errors are printed and otherwise ignored.
     */
    private void startRecommendPlay() {
        try {
            List<Fragment> fragments = getChildFragmentManager().getFragments();//获取该Fragment下的所有子Fragment
            for (Fragment fragment : fragments) {
                if (fragment instanceof RecommendDocFragment) {
                    ((RecommendDocFragment) fragment).startPlay(visible);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause time is recorded only while visible, matching the check in onResume.
        if (visible) {
            pauseStartTime = System.currentTimeMillis();
        }
        MobclickAgent.onPageEnd("NaviFragment");
    }

    public void onEventMainThread(RefreshUserChannel refreshUserChannel) {
        reloadChannels();
    }

    public void onEventMainThread(OrderBean orderBean) {
        reloadChannels();
    }

    /**
     * Rebuilds at once if NaviActivity is on top. Otherwise it only sets the static flag, so the
     * next onResume of any instance does the reload.
     */
    public void onEventMainThread(BaseItemBean bean) {
        if (ActivityUtils.getTopActivity() instanceof NaviActivity) {
            reloadChannels();
        } else {
            pendingRefresh = true;
        }
    }

    /**
     * Clearing the cache makes requestUserChannels fetch and save fresh data, and setupViewPager
     * leaves an empty adapter until that reply arrives. Index 0 and 1 are kept as they are;
     * anything larger returns to 1.
     */
    private void reloadChannels() {
        channelCache.clearAll();
        setupViewPager();
        requestUserChannels();
        if (currentTabPosition > 1) {
            currentTabPosition = 1;//刷新导航栏页面时，显示推荐tab页面
            selectTab(currentTabPosition);
        }
    }

}
