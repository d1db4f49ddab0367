/*
 * Shows a channel's recommended article feed, with pinned articles, recommended and ad slots, a
 * top ad block and a live-program card, in one pull-to-refresh list that pages on scroll. On first
 * show, initData reads the cached response, or else loadDocs fires a refresh. A refresh zips three
 * requests into one merged response, which is cached and then passed through handleListResponse,
 * addTopAdCards and addLiveProgramCards in that order, since the later two insert rows at fixed
 * positions of the shared items list. Paging requests only the list, ranks it past the rows
 * already shown, and appends it. EventBus refresh events, a ten-minute staleness check in onResume
 * and the page counter tie these together.
 */
package com.zalralio.h_doctor.ui.fragment;

import com.zalralio.h_doctor.util.DateUtil;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.DocumentListAdapter;
import com.zalralio.h_doctor.adapter.TopAdBlockAdapter;
import com.zalralio.h_doctor.bean.BloodAdvBean;
import com.zalralio.h_doctor.bean.NaviPublicPullDownEvent;
import com.zalralio.h_doctor.bean.NaviPublicRefreshEvent;
import com.zalralio.h_doctor.bean.NaviUpdateNumEvent;
import com.zalralio.h_doctor.bean.RequestFailedEvent;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.chipslayoutmanager.ListDividerDecoration;
import com.zalralio.h_doctor.chipslayoutmanager.GridSpacingItemDecoration;
import com.zalralio.h_doctor.config.ConfigJsonPaths;
import com.zalralio.h_doctor.config.EnvironmentConfig;
import com.zalralio.h_doctor.config.TrackingEvents;
import com.zalralio.h_doctor.models.CommonChannelDocListResponse;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.RecommendDocTopAdResponse;
import com.zalralio.h_doctor.models.RecommendListRequest;
import com.zalralio.h_doctor.models.RecommendTopRequest;
import com.zalralio.h_doctor.network.ApiClient;
import com.zalralio.h_doctor.tracking.content.ContentTracker;
import com.zalralio.h_doctor.tracking.page.PageTracker;
import com.zalralio.h_doctor.util.ChannelChildFragmentCache;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.BuryUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuriedPointUtil;
import com.zalralio.h_doctor.view.ProgramCard;
import com.zalralio.h_doctor.view.ex.StatReporter;
import com.zalralio.h_doctor.view.ex.StatTagHelper;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 推荐频道
 */
public class RecommendDocFragment extends Lazy2Fragment {

    /**
     * Besides logging, TAG plus the channel id forms the PreferenceStore key holding the last load
     * time, written in loadDocs and read in onResume.
     */
    private static final String TAG = RecommendDocFragment.class.getSimpleName();
    /**
     * Argument keys for the channel name and id that newInstance puts in the bundle; a missing
     * name falls back to a placeholder wherever it is read.
     */
    private static final String channelFilterNameKey = "ARG_CHANNEL_FILTER_NAME", channelFilterIdKey = "ARG_CHANNEL_FILTER_ID";

    /**
     * Header view for the top ad block, inflated once in onViewCreated, filled by addTopAdCards
     * and handed to the adapter.
     */
    private View topAdView;

    private SuperRecyclerView recyclerView;
    private ChannelChildFragmentCache cache;
    private Context context;
    private DocumentListAdapter adapter;
    /**
     * Holds documents, the ProgramCard and the TOP_AD_ITEM marker side by side; the adapter is
     * built on this same list, so every change here must be followed by refreshViews to show.
     */
    public ArrayList items = new ArrayList<>();
    private ImageView progressBar;

    /**
     * page counts successful responses and is reset to 0 before a refresh; pageSize comes from
     * EnvironmentConfig in onCreate and decides whether more pages exist.
     */
    private int page, pageSize;
    /**
     * Every request subscription lands here so onDestroy can dispose the ones still running.
     */
    private final List<Disposable> disposables = new ArrayList<>();

    /**
     * A cached feed is shown as type 3, so items is not cleared and no network request is made;
     * only an empty cache triggers a type 1 load.
     */
    private void loadInitialData() {
        String cacheString = cache.getData("recommend");
        if (!TextUtils.isEmpty(cacheString)) {
            CommonChannelDocListResponse cacheResponse = JSON.parseObject(cacheString, CommonChannelDocListResponse.class);
            // The list must be handled first, because addTopAdCards returns early while items is
            // empty.
            handleListResponse(3, cacheResponse);
            addTopAdCards(cacheResponse);
            addLiveProgramCards(cacheResponse);
        } else {
            loadDocs(1);
        }
    }

    // requestType: 1 首次加载或刷新，2 加载更多，3 读取缓存
    private void loadDocs(final int requestType) {

        // Without arguments there is no channel id, so nothing is requested and the load time is
        // not stamped.
        if (getArguments() == null) {
            return;
        }
        //记录本次加载时间
        PreferenceStore.setLong(TAG + getArguments().getInt(channelFilterIdKey), System.currentTimeMillis());

        RecommendTopRequest topdocrequest = new RecommendTopRequest();
        topdocrequest.head = AppNavigator.getHead(context);
        topdocrequest.channelId = getArguments().getInt(channelFilterIdKey);

        RecommendListRequest listrequest = new RecommendListRequest();
        listrequest.head = AppNavigator.getHead(context);
        // Only a first load or refresh asks the server for recommended documents; paging sends 0.
        listrequest.loadRecommendDoc = requestType == 1 ? 1 : 0;
        RecommendListRequest.Filter filter = new RecommendListRequest.Filter(page, pageSize);
        listrequest.filter = filter;

        LYHRequest requesttopad = new LYHRequest();
        requesttopad.head = AppNavigator.getHead(context);

        Observable<CommonChannelDocListResponse> listObservable = ApiClient.getApiService(getActivity()).getRecommendDocList(listrequest);

        // A refresh needs pinned docs, the feed and the top ad together; the top ad request is
        // sent the list request object.
        if (requestType == 1) {
            Observable<CommonChannelDocListResponse> topDocObservable = ApiClient.getApiService(getActivity()).getRecTopDocument(topdocrequest);
            Observable<RecommendDocTopAdResponse> topAdObservabler = ApiClient.getApiService(getActivity()).getRecommendPageAd(listrequest);
            // zip emits once, after all three requests have emitted, and mergeDocs combines them
            // off the main thread; if any request fails the whole refresh goes to onError.
            Observable.zip(topDocObservable, listObservable, topAdObservabler, (topDocResponse, listResponse, topAdResponse) -> mergeDocs(topDocResponse, listResponse, topAdResponse))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonChannelDocListResponse>() {

                        @Override
                        public void onSubscribe(@NotNull Disposable d) {
                            disposables.add(d);
                        }

                        // The merged response is cached before rendering, so the next initData can
                        // show it without a request.
                        @Override
                        public void onNext(@NotNull CommonChannelDocListResponse response) {
                            cache.saveData(JSON.toJSONString(response), "recommend");

                            // Order matters: the list rows go in first, then the ad marker at
                            // index 1, then the program card at index 0, which shifts the marker
                            // to index 2.
                            handleListResponse(requestType, response);
                            addTopAdCards(response);
                            addLiveProgramCards(response);
                        }

                        // Any failure of the zipped chain only posts the refresh-failed event;
                        // items keep what they had.
                        @Override
                        public void onError(@NotNull Throwable e) {
                            String erroMsg = ""+e.getMessage();
                            RequestFailedEvent.refreshFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Paging fetches only the list; addRankedDocs numbers the new documents on the io
            // thread before they reach the main thread.
            listObservable
                    .map(listResponse -> addRankedDocs(listResponse))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CommonChannelDocListResponse>() {

                        @Override
                        public void onSubscribe(@NotNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@NotNull CommonChannelDocListResponse listResponse) {
                            // Type 2 appends, because handleListResponse clears items only for
                            // type 1.
                            handleListResponse(requestType, listResponse);
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            String erroMsg = ""+e.getMessage();
                            RequestFailedEvent.refreshFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * ack 0 is treated as success; any other value posts refreshFailed and leaves items and page
     * unchanged.
     */
    private void handleListResponse(int requestType, CommonChannelDocListResponse data) {
        if (data.responseStatus.ack == 0) {
            // The counter advances before the next request, so the following loadDocs asks for the
            // next page.
            page++;
            if (requestType == 1) {
                items.clear();
            }

            // A short page ends paging: with pageSize 20, a reply of 12 documents removes the more
            // listener, while 20 keeps it.
            if (data.getDocuments().size() < pageSize) {
                disableLoadMore();
            } else {
                enableLoadMore();
            }

            items.addAll(data.getDocuments());
            // The new-count tip is only shown on a type 1 load, not for cached or paged data.
            if (data.refreshCount != null) {
                if (requestType == 1)
                    showPop(data.refreshCount.intValue());
            }

            if (page > 0) {
                refreshViews();
            }

        } else {
            RequestFailedEvent.refreshFailed();
        }
        // Runs on both the success and the non-zero ack path, so the pull spinner stops either
        // way.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
    }

    /**
     * 合并置顶文章、文章流、推荐位、广告位与顶部广告
     *
     * @param response       置顶文章
     * @param docListResp    文章流，含推荐位与广告位
     * @param topAdDocuments 顶部广告
     */
    private CommonChannelDocListResponse mergeDocs(CommonChannelDocListResponse response, CommonChannelDocListResponse docListResp,
                                                   RecommendDocTopAdResponse topAdDocuments) throws Exception {
        // Guarantees a list to insert into, since every later step adds into documents.
        if (docListResp.documents == null) {
            docListResp.documents = new ArrayList<>();
        }

        // 文章流添加埋点标示
        docListResp.documents = BuriedPointUtil.setBuriedPointContent(getArguments().getString(channelFilterNameKey, "未知"), "feed流", docListResp.documents);

        // 推荐位
        if (docListResp.recommendDocuments != null) {
            // Recommended documents go in front of the feed, before the ad and pinned documents
            // are placed.
            docListResp.documents.addAll(0, BuriedPointUtil.setBuriedPointContent(getArguments().getString(channelFilterNameKey, "未知"), "feed流", docListResp.recommendDocuments));
        }

        // 广告位
        if (docListResp.advertismentDocuments != null && docListResp.advertismentDocuments.size() > 0 && docListResp.documents.size() >= 4) {
            // Only the first ad is used, and only when at least four documents exist; its release
            // time is zeroed before it is inserted at index 3.
            LYHDocumentItem advertismentDocument = docListResp.advertismentDocuments.get(0);
            advertismentDocument.releaseTime = 0L;
            List<LYHDocumentItem> addItemDocument = new ArrayList<>();
            addItemDocument.add(advertismentDocument);
            // Worked order: feed D1..D5 with recommended R1,R2 gives R1,R2,D1..D5; the ad at index
            // 3 gives R1,R2,D1,A,D2..D5; a pinned T1 added next gives T1,R1,R2,D1,A,...
            docListResp.documents.addAll(3, BuriedPointUtil.setBuriedPointContent(getArguments().getString(channelFilterNameKey, "未知"), "广告位", addItemDocument));
        }
        // 置顶位
        if (response.documents != null && response.documents.size() > 0) {
            // Pinned docs are kept separately in topDocs and also prepended to the list, so they
            // come before recommended ones.
            docListResp.topDocs = response.documents;
            docListResp.documents.addAll(0, BuriedPointUtil.setBuriedPointContent(getArguments().getString(channelFilterNameKey, "未知"), "置顶位", response.documents));
        }
        // 顶部广告
        if (topAdDocuments.ads != null && topAdDocuments.ads.size() > 0) {
            // Only a non-empty ad list is copied onto the merged response, which addTopAdCards
            // later reads.
            docListResp.ads = topAdDocuments.ads;
        }

        //拼接名次
        docListResp.documents = BuriedPointUtil.setBuriedPointContentRank(topAdDocuments.ads != null && topAdDocuments.ads.size() > 0, docListResp.documents);
        // The rank pass above is told whether top ads exist; the returned object is the feed
        // response, with the pinned and ad data folded into it.
        return docListResp;
    }

    /**
     * 拼接文章流排名
     */
    private CommonChannelDocListResponse addRankedDocs(CommonChannelDocListResponse docListResp)
            throws Exception {
        // items.size() at request time is passed as the rank offset, so a page reaching 30 shown
        // rows continues numbering from 30.
        if (getArguments() != null) {
            docListResp.documents = BuriedPointUtil.setBuriedPointContentWithRank(
                    items.size(), getArguments().getString(channelFilterNameKey, "未知"),
                    "feed流", docListResp.documents);
        }
        return docListResp;
    }


    /**
     * The card has a living tab and a preview tab, each added only when its list is non-empty, so
     * it may hold one or both tabs.
     */
    private void addLiveProgramCards(CommonChannelDocListResponse data) {
        if (data.liveInfo != null) {
            List<ProgramCard.Tab> tabs = new ArrayList<>();
            //正在直播
            List<CharSequence> livingText = new ArrayList<>();
            if (data.liveInfo.living != null && data.liveInfo.living.size() > 0) {
                for (CommonChannelDocListResponse.LivingBean livingBean : data.liveInfo.living) {
                    livingText.add(livingBean.title);
                }
                tabs.add(new ProgramCard.Tab(ProgramCard.Type.LIVING, livingText, data.liveInfo.living));
            }
            //直播预告
            List<CharSequence> previewText = new ArrayList<>();
            if (data.liveInfo.notice != null && data.liveInfo.notice.size() > 0) {
                for (CommonChannelDocListResponse.LivingBean noticeBean : data.liveInfo.notice) {
                    // streamStartTime is in seconds and is multiplied by 1000 into milliseconds
                    // before formatting; the result is joined to the title with " · ".
                    CharSequence span = buildTitleSpan(DateUtil.translateDateTypePre(noticeBean.streamStartTime.longValue() * 1000L) + " · " + noticeBean.title);
                    previewText.add(span);
                }
                tabs.add(new ProgramCard.Tab(ProgramCard.Type.PREVIEW, previewText, data.liveInfo.notice));
            }
            //只有直播和预告tab都没有内容的时候才不显示模块
            if (livingText.size() > 0 || previewText.size() > 0) {
                // The show event is logged only when arguments exist, but the card is inserted
                // regardless.
                if (getArguments() != null) {
                    BuryUtils.aliBury(SHOUYE_PINDAO_CHANNEL_SHOW_ + getArguments().getString(channelFilterNameKey, "未知"));
                }
                // Inserted at index 0, so it sits above everything added before it, including the
                // top ad marker.
                items.add(0, new ProgramCard(tabs));
                refreshViews();
            }
        }
    }


    /**
     * Colours from one character before the first "·" to the end; for "10:00 · Title" the "·" is
     * at 6, so the span starts at the space at 5.
     */
    private CharSequence buildTitleSpan(String title) {
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#6F6F7A")), title.indexOf("·") - 1, title.length(), 0);
        return s;
    }

    //直播预告区详情点击埋点
    private void onPreviewBlockDetailClick(Number type) {

        // The preview type passed in is not used; only the channel name goes into the click event.
        if (getArguments() == null) {
            return;
        }
        BuryUtils.aliBury(SHOUYE_PINDAO_CHANNEL_ZHIBO_YUGAO_CLICK + getArguments().getString(channelFilterNameKey, "未知"));
    }

    /**
     * Needs ads on the response and at least one row in items, because the marker is inserted at
     * index 1.
     */
    private void addTopAdCards(CommonChannelDocListResponse response) {
        if (response.ads == null || response.ads.size() == 0) return;
        if (items.size() == 0) return;
        List<RecommendDocTopAdResponse.Ad> ads = response.ads;
        RecommendDocTopAdResponse.Ad top = ads.get(0);
        if (top != null && top.advertisementLines != null && top.advertisementLines.size() != 0) {

            final List<BloodAdvBean.BlockConfigBean.BlocksBean> blocks = new ArrayList<>();

            adapter.setAdvBloodView(topAdView);
            // These setters set the tracking fields on the ad; each block below gets the same set,
            // keyed by its own title and adId.
            top.setBelongPage("首页");
            top.setChannelName(getArguments() == null ? "" : getArguments().getString(channelFilterNameKey, ""));
            top.setDataType("广告");
            top.setContentName(top.pictitle);
            top.setContentTime(null);
            top.setPositionType("广告位");
            top.setContentLabel(top.tip);
            top.setContentId("" + top.id);
            top.setRank(2);

            String picUrl = top.picUrl;// 更多链接
            String pictitle = top.pictitle;//标题
            String tip = top.tip;//提示文字

            // Each ad line becomes one block; every block copies top.isBigW, so they are either
            // all one column wide or all full width.
            for (RecommendDocTopAdResponse.AdItem bean : top.advertisementLines) {
                BloodAdvBean.BlockConfigBean.BlocksBean blocksBean = new BloodAdvBean.BlockConfigBean.BlocksBean();
                blocksBean.setIconUrl(bean.picUrl);
                blocksBean.setAction(bean.hyLink);
                blocksBean.setTitle(bean.title);
                blocksBean.setDesc(bean.description);
                blocksBean.setIsBigW(top.isBigW);
                blocksBean.setBelongPage("首页");
                blocksBean.setChannelName(getArguments() == null ? "" : getArguments().getString(channelFilterNameKey, ""));
                blocksBean.setDataType("广告");
                blocksBean.setContentName(bean.title);
                blocksBean.setContentTime(null);
                blocksBean.setPositionType("广告位");
                blocksBean.setContentId("" + bean.adId);
                blocksBean.setRank(2);
                blocks.add(blocksBean);
            }
            if (blocks.size() > 0) {
                //给RecommendDocTopAdResponse.Ad统一设置曝光埋点
                StatTagHelper.setStatTag(topAdView, top);

                View llWhole = topAdView.findViewById(R.id.ll_whole);
                TextView tvTitle = topAdView.findViewById(R.id.tv_title);
                TextView tvMoreTip = topAdView.findViewById(R.id.tv_more_tip);
                RecyclerView rcy = topAdView.findViewById(R.id.rcy);
                rcy.setNestedScrollingEnabled(false);

                TextView tvTips = topAdView.findViewById(R.id.tv_tip);

                // The title's width is what is left after the tip, the more icon and 40dp of
                // padding. At density 3 with a 1080px screen, tip "AD" (34dp=102px) and a link
                // (204px) leave 1080-102-204-120=654px; a 6-character title needs 96dp=288px,
                // which fits, so it wraps its content.
                int tipWidth = TextUtils.isEmpty(tip) ? 0 : SizeUtils.dp2px(tip.length() * 12f + 10f);
                int picWidth = TextUtils.isEmpty(picUrl) ? 0 : SizeUtils.dp2px(68f);
                int titleWidth = TextUtils.isEmpty(pictitle) ? 0 : SizeUtils.dp2px(pictitle.length() * 16f);

                int width = com.blankj.utilcode.util.DisplayUtils.getScreenWidth() - tipWidth - picWidth - SizeUtils.dp2px(40f);
                ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
                // When the estimated title is wider than the space left, the view is pinned to
                // that space instead of wrapping.
                layoutParams.width = width > titleWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
                tvTitle.setLayoutParams(layoutParams);

                tvTitle.setText(pictitle);
                // The more tip is shown only when the ad has a more link.
                if (!TextUtils.isEmpty(picUrl)) {
                    tvMoreTip.setVisibility(View.VISIBLE);
                } else {
                    tvMoreTip.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(tip)) {
                    tvTips.setVisibility(View.GONE);
                    tvTips.setText(null);
                } else {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(tip);
                }
                // The whole header is clickable; onTopAdClick decides whether the more link is
                // followed.
                llWhole.setOnClickListener(v -> onTopAdClick(picUrl, top, tvMoreTip, v));

                // One column per block, so three normal blocks share one row; a big block takes
                // all columns and fills its own row.
                final int columnCount = blocks.size();
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        BloodAdvBean.BlockConfigBean.BlocksBean blocksBean = blocks.get(position);
                        return blocksBean.isIsBigW() ? columnCount : 1;
                    }
                });
                rcy.setLayoutManager(layoutManager);
                // Existing spacing decorations are removed first so a repeated fill does not stack
                // spacing; an index error is only reported to Sentry.
                for (int i = 0; i < rcy.getItemDecorationCount(); i++) {
                    try {
                        rcy.removeItemDecorationAt(i);
                    } catch (IndexOutOfBoundsException e) {
                        Sentry.captureMessage("推荐频道:removeItemDecorationAt:" + e.getMessage());
                    }
                }
                rcy.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dpToPx(12), columnCount));
                TopAdBlockAdapter bloodAdapter = new TopAdBlockAdapter(getActivity(), blocks);
                rcy.setAdapter(bloodAdapter);
                // The marker row at index 1 is where the adapter shows the header view given to it
                // earlier.
                items.add(1, ConfigJsonPaths.TOP_AD_ITEM);
                refreshViews();
            }
        }
    }


    /**
     * 点击顶部广告
     */
    @SensorsDataInstrumented
    private void onTopAdClick(String url, RecommendDocTopAdResponse.Ad top, TextView tvMoreTip, View v) {
        // Navigation and content and click events need a non-empty link; the auto-track call below
        // runs on every click.
        if (!StringUtils.isEmpty(url)) {
            AppNavigator.handleUrl(url, getActivity());
            ContentTracker.getInstance().trackContentClick(top);
            BuryUtils.aliBury(TrackingEvents.TOP_AD_CLICK + tvMoreTip.getText());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void refreshViews() {
        // The adapter's shown-column cache is dropped before a full rebind, since rows may have
        // moved.
        adapter.clearColumnShowedListCache();
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        //通知刷新完成
        NaviUpdateNumEvent.refreshComplete();
        //上报用户进入当前页面
        PageTracker.getInstance().showPageFinish(RecommendDocFragment.this.getClass().getSimpleName());
        StatReporter.manualReportStat();
    }


    /**
     * Channel id and name travel in the arguments bundle, which every later read depends on.
     */
    public static RecommendDocFragment newInstance(int channelFilterId, String channelFilterName) {
        Bundle bundle = new Bundle();
        bundle.putInt(RecommendDocFragment.channelFilterIdKey, channelFilterId);
        bundle.putString(RecommendDocFragment.channelFilterNameKey, channelFilterName);
        RecommendDocFragment fragment = new RecommendDocFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadNextPage() {
        loadDocs(2);
    }

    private void onLoadMore(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The next page is requested one second after the list asks for more.
        recyclerView.postDelayed(this::loadNextPage, 1000);
    }


    /**
     * Removing the listener stops further load-more callbacks until enableLoadMore runs after a
     * full page.
     */
    private void disableLoadMore() {
        recyclerView.removeMoreListener();
        recyclerView.hideMoreProgress();
    }

    private void enableLoadMore() {
        recyclerView.setOnMoreListener(this::onLoadMore);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_key, container, false);
    }


    /**
     * The adapter is created only once; when the view is rebuilt it is reused over the kept items,
     * so the loading image is hidden at once.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (adapter == null) {
            adapter = new DocumentListAdapter(items, getContext());
            adapter.setOnItemClickListener(new DocumentListAdapter.DocumentItemClickListener() {

                @Override
                public void item(String item) {
                    if (getArguments() != null) {
                        // Click events name the channel and the clicked item; without arguments
                        // nothing is logged.
                        BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_" + getArguments().getString(channelFilterNameKey, "未知") + "_" + item);//频道内容点击
                    }
                }

                @Override
                public void item(String itemId, LYHDocumentItem documentItem, int position) {
                    if (getArguments() != null) {
                        ContentTracker.getInstance().trackContentClick(documentItem);
                        BuryUtils.aliBuryWithPlan("首页_频道_TAB_CONTAINER_Click_" + getArguments().getString(channelFilterNameKey, "未知") + "_" + itemId);//频道内容点击
                    }
                }
            });
            adapter.setIsRecommendChannel(true);
            adapter.isSetKeyFragmentAdapter(true);

            adapter.setChannelLiveProgramBlockDetailClickListener(type -> onPreviewBlockDetailClick(type));
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // The recycler view is new each time the view is created, so the layout manager, adapter
        // and divider are attached again here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        //drawable分割线
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        listDividerDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.divider_f4f4f4_0_5dp));
        recyclerView.addItemDecoration(listDividerDecoration);


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for request heads and the layout manager, which run after attach.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice if onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cache = new ChannelChildFragmentCache();
        // Paging state is set here, before any load can read page or pageSize.
        pageSize = EnvironmentConfig.mockPageSize();
        page = 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters and disposes open requests, so no callback touches views after destroy.
        EventBus.getDefault().unregister(this);
        for (Disposable disposable : disposables)
            if (!disposable.isDisposed()) disposable.dispose();
    }


    /**
     * onEventMainThread is EventBus's main-thread delivery. A visible fragment restarts from page
     * 0; one that is resumed but hidden only reports completion so the refresh state is not left
     * pending.
     */
    public void onEventMainThread(NaviPublicRefreshEvent event) {
        if (isVisibleToUser) {
            page = 0;
            loadDocs(1);
        } else if (isResumed()) {
            NaviUpdateNumEvent.refreshComplete();
        }
    }

    @Override
    public void initData() {
        // Reset so a cached or fresh first load starts paging from the start.
        page = 0;
        loadInitialData();
    }


    @Override
    public void onPause() {
        super.onPause();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        // actionType 2 here and 1 in onResume bracket the time spent on this channel, with the
        // channel id as the only parameter.
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "channel";
        List<String> params = new ArrayList<>();
        if (getArguments() != null) {
            params.add("" + getArguments().getInt(channelFilterIdKey));
        }
        item.params = params;
        AppNavigator.addItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "channel";
        List<String> params = new ArrayList<>();
        if (getArguments() != null) {
            params.add("" + getArguments().getInt(channelFilterIdKey));
        }
        item.params = params;
        AppNavigator.addItem(item);

        if (getArguments() != null) {
            // 0 means no load has been stamped for this channel yet, so no refresh is forced.
            long lastRefreshAt = PreferenceStore.getLong(TAG + getArguments().getInt(channelFilterIdKey, 0));
            if (lastRefreshAt > 0) {
                // Ten minutes is 600000 ms; a load stamped 11 minutes ago makes the pull-down
                // event fire.
                if (System.currentTimeMillis() - lastRefreshAt > 10 * 60 * 1000) {
                    EventBus.getDefault().post(new NaviPublicPullDownEvent());
                }
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // topAdView uses the list as parent only for layout params and is not attached; the
        // adapter places it at the marker row.
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.rv_articles);
        topAdView = getLayoutInflater().inflate(R.layout.item_recommend_doc_top_ad, recyclerView, false);
        Glide.with(view).load(R.drawable.ic_full_loading).into(progressBar);
    }

    /**
     * 下拉刷新或者刷新数据的提示
     *
     * @param num 条数
     */
    public void showPop(int num) {
        showPop(num, null);
    }

    /**
     * 下拉刷新或者刷新数据的提示
     *
     * @param num 条数
     * @param msg 提示信息 可为null
     */
    public void showPop(int num, String msg) {
        // The prompt is dropped while the fragment is hidden; otherwise the count and message go
        // out as a NaviUpdateNumEvent.
        if (!isVisibleToUser) {
            return;
        }
        NaviUpdateNumEvent mNaviUpdateNumEvent = new NaviUpdateNumEvent();
        mNaviUpdateNumEvent.num = num;
        mNaviUpdateNumEvent.msg = msg;
        EventBus.getDefault().post(mNaviUpdateNumEvent);
    }

    /**
     * Prefixes for live-preview event names; the channel name is appended to each at the point of
     * use.
     */
    private static final String SHOUYE_PINDAO_CHANNEL_ZHIBO_YUGAO_CLICK = "首页_频道_直播预告区_详情_";
    private static final String SHOUYE_PINDAO_CHANNEL_SHOW_ = "首页_频道_直播预告区_Show_";
}
