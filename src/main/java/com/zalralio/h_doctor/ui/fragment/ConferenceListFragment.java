/*
 * Shows a paged list of conference events under an optional banner, with channel, time and area
 * filters that each open a popup under a shared filter bar. initData loads the banner and the
 * first page together. Later pages and every filter change go through loadEvents, which rebuilds
 * its request from the filter fields. The three popups share one PopupWindow field and a
 * popupState marker; AreaPopCallback and TimePopCallback build two of them. Their listeners write
 * the filter fields back here, then call loadEvents with pageIndex 0. A sequence number drops
 * answers to superseded list requests.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.zalralio.h_doctor.adapter.ChannelFilterAdapter;
import com.zalralio.h_doctor.adapter.ConferenceListRcyAdapter;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHConferenceScreenListRequest;
import com.zalralio.h_doctor.models.LYHConferenceScreenListResponse;
import com.zalralio.h_doctor.models.LYHDocChannel;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHGetAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetAdvertiseResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferenceListFragment extends LazyFragment implements BaseSliderView.OnSliderClickListener, View.OnClickListener {

    //医学分类id
    private int channelId;
    //所属省份id
    int provinceId;
    //所属城市id
    int cityId;
    //0国内，1国际，0为默认
    int isOversea;
    //日历年份id
    int year;
    //对应年份的日历月份val
    int month;
    //0代表“全部”，其余为列表中的位置
    int yearIndex;
    /**
     * Row in the month column of the time popup: 0 is the "all" month, and other values index the
     * chosen year's months list after its prepended 0.
     */
    int monthIndex;
    /**
     * Row in the channel popup: 0 is "all", otherwise one more than the channel's index in the
     * server list.
     */
    private int channelIndex;
    /**
     * provinceIndex and cityIndex are rows in the area popup's two columns, with row 0 meaning
     * "all" in each.
     */
    int provinceIndex;
    int cityIndex;


    /**
     * Set in initData and used to size every filter popup.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Bottom of the filter bar in window coordinates, recomputed each time a popup is built.
     */
    int popupY;
    //弹窗下方留白的高度，单位dp
    int popupMarginDp = 80;
    /**
     * The filter bar: popups are placed under it and delayed close tasks are posted on it.
     */
    View anchorView;
    /**
     * One window shared by all three filters; each of the three dismiss listeners sets it back to
     * null.
     */
    PopupWindow popupWindow;
    /**
     * Banner entries gathered in initData; its size also marks where the events begin in the
     * combined result.
     */
    private List<LYHAdvertisement> advertisements = new ArrayList<>();
    private TextView tumorOrderText;
    TextView timeOrderText;
    TextView siteOrderText;
    private LinearLayout tumorLayout;
    private LinearLayout timeLayout;
    private LinearLayout siteLayout;
    /**
     * Sent as the actionType of every event list request.
     */
    private int eventActionType = 7;
    //当前显示的筛选弹窗：1分类，2时间，3地点，-1无
    int popupState;
    public String tag;
    private static String TYPE_KEY = "type";
    private int argType;
    private RecyclerView listRecycler;
    private SliderLayout bannerSlider;
    private RecyclerView eventRecycler;
    private LinearLayoutManager layoutManager;
    private View loadingView;
    /**
     * Page length; a page shorter than this means there are no more pages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Stops the scroll listener from asking for the next page twice. It is set while a list
     * request is in flight and cleared when the latest one answers.
     */
    private boolean loading;
    /**
     * Raised by each loadEvents call. An answer is used only if the number it captured still
     * matches, so only the latest request takes effect.
     */
    private int listRequestSeq;
    /**
     * Gates the scroll listener's next-page request and is passed to the adapter.
     */
    private boolean hasMore = true;
    private int lastVisiblePos;
    private ConferenceListRcyAdapter eventAdapter;
    /**
     * Zero-based page to request; each filter change resets it to 0 so the list is replaced.
     */
    int pageIndex = 0;
    /**
     * Backing list for the event adapter; loadEvents clears it for page 0 and appends later pages.
     */
    private List<LYHEventInfo> events = new ArrayList<>();

    /**
     * Sent as the timeLine of every request; onCreate replaces this default with the type
     * argument.
     */
    private int timeLine = 1;


    /**
     * The type goes into the arguments bundle, which the platform keeps across re-creation;
     * onCreate reads it back.
     */
    public static ConferenceListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY,type);
        ConferenceListFragment fragment = new ConferenceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
        argType = getArguments().getInt(TYPE_KEY);
        timeLine = argType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes any open filter popup along with the fragment.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * 刷新会议列表。
     */
    public void onEventMainThread(BaseItemBean event) {
        // Any BaseItemBean event reloads the list from the first page with the current filters.
        pageIndex = 0;
        loadEvents();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_conference, container, false);
        bannerSlider = contentView.findViewById(R.id.slider);

        tumorLayout = contentView.findViewById(R.id.ll_tumor_conference);
        tumorLayout.setOnClickListener(this);
        timeLayout = contentView.findViewById(R.id.ll_time_conference);
        timeLayout.setOnClickListener(this);
        siteLayout = contentView.findViewById(R.id.ll_site_conference);
        siteLayout.setOnClickListener(this);
        tumorOrderText = contentView.findViewById(R.id.tv_tumor_order);
        timeOrderText = contentView.findViewById(R.id.tv_time_order);
        siteOrderText = contentView.findViewById(R.id.tv_site_order);

        anchorView = contentView.findViewById(R.id.ll_allorder_conference);
        eventRecycler = contentView.findViewById(R.id.rcy_conference);
        loadingView = contentView.findViewById(R.id.loadingview);
        return contentView;
    }

    @Override
    public void initData() {
        // Read once here; each popup's sizing reuses these values.
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        screenHeight = DisplayUtils.getScreenHeight(getActivity());
        LYHGetAdvertiseRequest request = new LYHGetAdvertiseRequest();
        request.head = AppNavigator.getHead();
        request.actionType = 14;
        // Banner request, combined with the first list page below.
        Observable<LYHGetAdvertiseResponse> zipadv = RetrofitClient.getApiService().getBanner(request);

        LYHEventListRequest listRequest = new LYHEventListRequest();
        listRequest.head = AppNavigator.getHead();
        listRequest.actionType = eventActionType;
        LYHEventFilter f = new LYHEventFilter();
        // pageIndex is normally 0 at this point, so this asks for the first page under the current
        // filters.
        f.pageIdx = pageIndex;
        f.pageSize = PAGE_SIZE;
        f.timeLine = timeLine;
        f.year = year;
        f.month = month;
        f.channelId = channelId;
        f.isOversea = isOversea;
        f.provinceId = provinceId;
        f.cityId = cityId;
        listRequest.filter = f;

        Observable<LYHEventListResponse> ziplist = RetrofitClient.getApiService().getConferenceRcyList(listRequest);

        //合并这两个请求，然后返回。
        Observable.zip(zipadv, ziplist, new BiFunction<LYHGetAdvertiseResponse, LYHEventListResponse, ArrayList>() {
            @Override
            public ArrayList apply(LYHGetAdvertiseResponse advResponse, LYHEventListResponse listResponse) throws Exception {
                // Holds the banner entries first, then the events; onNext splits it at
                // advertisements.size(). Example: 2 ads and 20 events give 22 items, with the ads
                // at 0–1 and the events at 2–21.
                ArrayList result = new ArrayList();
                if (advResponse.advs.size() > 0) {
                    // Also kept in the advertisements field, which onNext and onResume read.
                    advertisements.addAll(advResponse.advs);
                    result.addAll(advertisements);
                }
                result.addAll(listResponse.events);
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList arrayList) {
                        // Skips all view work once the activity is gone.
                        if (!AppNavigator.isActivityExist(getActivity())) {
                            return;
                        }
                        //解析 banner.
                        bannerSlider.getPagerIndicator().setVisibility(View.GONE);
                        if (advertisements.size() == 0) {
                            bannerSlider.setVisibility(View.GONE);
                        } else {
                            // The first advertisements.size() items are the ads.
                            List<LYHAdvertisement> viewHolders = arrayList.subList(0, advertisements.size());
                            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) bannerSlider.getLayoutParams();
                            // Lets the banner scroll away with the app bar and snap.
                            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP|AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL );
                            for (int i = 0; i < viewHolders.size(); i++) {
                                LYHAdvertisement adv = viewHolders.get(i);
                                BaseSliderView sliderView = new TextSliderView(getActivity());
                                // Without a picture URL, the slide shows local placeholder
                                // drawables.
                                if (StringUtils.isEmpty(adv.picurl)) {
                                    sliderView.description("")
                                            .empty(R.drawable.glide_bg)
                                            .image(R.drawable.default_error)
                                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                                            .setOnSliderClickListener(ConferenceListFragment.this);
                                } else {
                                    sliderView.description("")
                                            .image(adv.picurl)
                                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                                            .setOnSliderClickListener(ConferenceListFragment.this);
                                }

                                // Each slide carries its target URL under "extra" and its position
                                // under "slide_pos"; onSliderClick reads "extra".
                                sliderView.bundle(new Bundle());
                                sliderView.getBundle().putString("extra", adv.actionurl);
                                sliderView.getBundle().putInt("slide_pos", i);
                                bannerSlider.addSlider(sliderView);
                            }
                            bannerSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                            // Only several ads get the centered indicator; a single ad gets
                            // transparent dots and no auto cycling.
                            if (viewHolders.size() > 1) {
                                bannerSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                                bannerSlider.setCustomAnimation(new DescriptionAnimation());
                                bannerSlider.setDuration(4000);

                            } else {
                                bannerSlider.getPagerIndicator().setDefaultIndicatorColor(Color.TRANSPARENT, Color.TRANSPARENT);
                                bannerSlider.setCustomAnimation(new DescriptionAnimation());
                                bannerSlider.setDuration(4000);
                                bannerSlider.stopAutoCycle();
                            }

                        }
                        bannerSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        //解析 list。
                        List<LYHEventInfo> eventsData = arrayList.subList(advertisements.size(), arrayList.size());
                        if (eventsData.size() > 0) {
                            events.addAll(eventsData);
                        }
                        // Example: 20 events fill a page, so another page may exist; 13 mean the
                        // end of the list.
                        hasMore = eventsData.size() >= PAGE_SIZE;
                        // Clears loading so the scroll listener may ask for the next page.
                        loading = false;
                        doSetRcyList();
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!AppNavigator.isActivityExist(getActivity())) {
                            return;
                        }
                        // Even on failure an adapter is set up over whatever events holds, so
                        // scrolling and later reloads still have a list.
                        doSetRcyList();
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each filter tab opens its own popup; the matching show method returns early if that
        // popup is already open.
        switch (v.getId()) {
            case R.id.ll_tumor_conference:
                showTumorPop();
                break;
            case R.id.ll_time_conference:
                showTimePop();
                break;
            case R.id.ll_site_conference:
                showAreaPop();
                break;
        }
        // Reports the click to the analytics SDK after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A single ad must not rotate, several ads resume rotating, and with no ads nothing
        // changes.
        if (advertisements.size() == 1) {
            bannerSlider.stopAutoCycle();
        } else if (advertisements.size() > 1) {
            bannerSlider.startAutoCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation stops while the fragment is paused.
        bannerSlider.stopAutoCycle();
    }

    public void doSetRcyList() {
        // The first call builds the adapter, divider and scroll listener; later calls only pass
        // the new hasMore to the existing adapter.
        if (eventAdapter == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            DividerItemDecoration idivider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            eventRecycler.addItemDecoration(idivider);
            eventRecycler.setLayoutManager(layoutManager);
            eventAdapter = new ConferenceListRcyAdapter(events);
            eventAdapter.setFootHint(hasMore);
            eventRecycler.setAdapter(eventAdapter);
            eventRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // RecyclerView also calls this with dy 0 after a layout; such calls are not
                    // scrolls and load nothing.
                    if (dy == 0) {
                        return;
                    }
                    if (!hasMore) {
                        return;
                    }
                    lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                    // Example: with an item count of 21 and the last visible position at 20, 21 >=
                    // 21 starts a load. The loading flag blocks a second request while the first
                    // runs.
                    if (lastVisiblePos + 1 >= eventAdapter.getItemCount() && !loading) {
                        loading = true;
                        // Raised before the request; onPageFailed lowers it again if the request
                        // fails.
                        pageIndex += 1;
                        loadEvents();
                    }
                }
            });
        } else {
            eventAdapter.updateList(hasMore);
        }
    }

    final void loadEvents() {
        // Captured per call; the callback compares it with the field to tell whether a newer call
        // has started since.
        final int requestSeq = ++listRequestSeq;
        // Set here as well, so a filter reload also holds off the scroll listener until its answer
        // arrives.
        loading = true;
        //获取 拉取列表信息
        LYHEventListRequest listRequest = new LYHEventListRequest();
        listRequest.head = AppNavigator.getHead();
        listRequest.actionType = eventActionType;
        LYHEventFilter f = new LYHEventFilter();
        // Every filter field is read at call time, so callers set them before calling.
        f.pageIdx = pageIndex;
        f.pageSize = PAGE_SIZE;
        f.timeLine = timeLine;
        f.year = year;
        f.month = month;
        f.channelId = channelId;
        f.isOversea = isOversea;
        f.provinceId = provinceId;
        f.cityId = cityId;
        listRequest.filter = f;
        HttpsRequestUtils.postJson(listRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject rawResp) {
                // A superseded answer is dropped without touching loading, which the newer request
                // owns. Example: a filter change during a page 3 load raises the number from 4 to
                // 5, so the page 3 answer, tagged 4, is ignored.
                if (requestSeq != listRequestSeq) {
                    return;
                }
                if (code == 0) {
                    final LYHEventListResponse response = JSON.parseObject(msg, LYHEventListResponse.class);
                    // A null body or a nonzero ack drops the response. The list and hasMore
                    // stay as they were.
                    if (response==null||response.responseStatus.ack.intValue() != 0) {
                        onPageFailed();
                        return;
                    }
                    // Page 0 replaces the list; later pages append to it.
                    if (pageIndex == 0) {
                        events.clear();
                    }
                    if(response.events.size()>0){
                        events.addAll(response.events);
                    }

                    // Same end-of-list rule as in initData: a short page ends paging.
                    hasMore = response.events.size() >= PAGE_SIZE;
                    loading = false;
                    doSetRcyList();
                } else {
                    onPageFailed();
                }
            }
        });
    }

    /**
     * Rolls pageIndex back so the next scroll asks for the same page again. Example: page 2 fails,
     * pageIndex returns to 1, and the next scroll raises it to 2 again; page 0 stays at 0.
     */
    private void onPageFailed() {
        if (pageIndex > 0) {
            pageIndex -= 1;
        }
        loading = false;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Bundle bundle = slider.getBundle();
        // The URL stored under "extra" when the slide was built; an empty one makes the tap do
        // nothing.
        String url = (String) bundle.get("extra");
        if (StringUtils.isEmpty(url)) {
            return;
        }
        AppNavigator.handleUrl(url, slider.getContext(), "banner");
    }

    public void showAreaPop() {
        // Ignored while the area popup is already open.
        if (popupState == 3) {
            return;
        }
        LYHConferenceScreenListRequest request = new LYHConferenceScreenListRequest();
        request.head = AppNavigator.getHead();
        // Sends the time and channel filters but not the area fields; each filter request leaves
        // out its own filter.
        request.actionType = 3;
        LYHEventFilter filter = new LYHEventFilter();
        filter.timeLine = timeLine;
        filter.year = year;
        filter.month = month;
        filter.channelId = channelId;

        request.filter = filter;
        // AreaPopCallback builds and shows the popup from the answer.
        HttpsRequestUtils.postJson(request, new AreaPopCallback(this));
    }

    public void showTimePop() {
        // Ignored while the time popup is already open.
        if (popupState == 2) {
            return;
        }
        LYHConferenceScreenListRequest request = new LYHConferenceScreenListRequest();
        request.head = AppNavigator.getHead();
        // Sends the area and channel filters but not year and month.
        request.actionType = 2;
        LYHEventFilter filter = new LYHEventFilter();
        filter.timeLine = timeLine;
        filter.provinceId = provinceId;
        filter.cityId = cityId;
        filter.isOversea = isOversea;
        filter.channelId = channelId;

        request.filter = filter;
        HttpsRequestUtils.postJson(request, new TimePopCallback(this));
    }


    public void showTumorPop() {
        // Ignored while the channel popup is already open.
        if (popupState == 1) {
            return;
        }
        LYHConferenceScreenListRequest request = new LYHConferenceScreenListRequest();
        request.head = AppNavigator.getHead();
        // Sends the time and area filters but not channelId.
        request.actionType = 1;
        LYHEventFilter filter = new LYHEventFilter();
        filter.timeLine = timeLine;
        filter.year = year;
        filter.month = month;
        filter.provinceId = provinceId;
        filter.cityId = cityId;
        filter.isOversea = isOversea;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, final JSONObject rawResp) {
                if (code == 0) {
                    final LYHConferenceScreenListResponse response = JSON.parseObject(msg, LYHConferenceScreenListResponse.class);
                    // Also stops once the activity is gone, since it supplies the inflater.
                    if (response == null || response.channels == null || !AppNavigator.isActivityExist(getActivity())) {
                        return;
                    }
                    final List<LYHDocChannel> list = response.channels;
                    View view = getActivity().getLayoutInflater().inflate(R.layout.pop_conference_list_tumor, null);
                    RecyclerView rcy = view.findViewById(R.id.rcy_pop_tumor);
                    View viewSpace = view.findViewById(R.id.view_left_space);
                    int[] location = new int[2];
                    anchorView.getLocationInWindow(location);
                    // Same height rule as the other popups; this single list spans the full screen
                    // width.
                    popupY = location[1] + anchorView.getHeight();
                    int popupHeight = screenHeight - popupY - DisplayUtils.dpToPx(popupMarginDp);
                    int width = screenWidth;
                    int height1 = popupHeight;
                    int height2 = popupHeight;

                    LinearLayout.LayoutParams rcyParams = new LinearLayout.LayoutParams(width, height1);
                    rcy.setLayoutParams(rcyParams);

                    height2 = DisplayUtils.dpToPx(popupMarginDp);
                    LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(width, height2);
                    viewSpace.setLayoutParams(rightParams);
                    //初始化筛选popupwindow

                    if(channelId != 0){
                        // Adapter row 0 is "all", so a channel at list index i sits at row i + 1.
                        // Example: a match at index 2 gives channelIndex 3. If nothing matches,
                        // the earlier channelIndex stays.
                        for (int i=0;i<list.size();i++) {
                            if (list.get(i).channelID.intValue()==channelId) {
                                channelIndex = i+1;
                                break;
                            }
                        }
                    }else {
                        channelIndex = 0;
                    }
                    rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ChannelFilterAdapter adapter = new ChannelFilterAdapter(list);
                    adapter.setInitSelectItem(channelIndex);
                    rcy.setAdapter(adapter);
                    adapter.setOnItemClickListener(new ChannelFilterAdapter.OnChannelSelectListener() {
                        @Override
                        public void onClick(int position) {
                            // Row 0 clears the channel filter; row p maps back to list index p −
                            // 1.
                            if (position == 0) {
                                channelId = 0;
                                tumorOrderText.setText("分类");
                            } else {
                                channelId = list.get(position-1).channelID.intValue();
                                tumorOrderText.setText(list.get(position-1).name);
                            }
                            // Page 0 makes loadEvents replace the list with the first page for the
                            // new channel.
                            pageIndex = 0;
                            loadEvents();
                            // The popup closes 200 ms later, once the new highlight has drawn; the
                            // null check covers a popup that has already closed.
                            anchorView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                }
                            }, 200);
                        }
                    });
                    viewSpace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    // If another filter's popup is open, it is closed, given the new content and
                    // shown again.
                    if (popupWindow != null) {
                        // The old dismiss listener is detached first; otherwise this dismiss would
                        // set popupWindow to null and the next call would fail.
                        popupWindow.setOnDismissListener(null);
                        popupWindow.dismiss();
                        popupWindow.setContentView(view);
                    } else {
                        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setFocusable(false);
                        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    // Below API 24 the popup drops down from the anchor; from API 24 on it is
                    // placed at popupY.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        popupWindow.showAsDropDown(anchorView);
                    } else {
                        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, popupY);
                    }
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Clears the shared window so the next popup creates a fresh one, and
                            // lets any filter open again.
                            popupWindow = null;
                            popupState = -1;
                        }
                    });


                    // showTumorPop ignores taps while this value stands.
                    popupState = 1;


                }
            }
        });
    }

}
