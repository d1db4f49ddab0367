/*
 * Shows a paged list of question cases with a channel filter and a sort choice, refreshed by
 * pull-down, by paging up, by popup picks and by EventBus events. Every reload goes through
 * getTrends, which posts a list request built from the shared pageIdx, pageSize, order and channel
 * filter, then either replaces or appends to the list the adapter displays. Successful responses
 * advance pageIdx and are kept in lastResponse, which decides whether paging continues. Channel
 * names come from one built-in entry plus channels fetched by loadChannels, kept index-aligned
 * with channelTypes so popup positions map to channel ids.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.GridIndexAdapter;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.adapter.ItemQuestionCaseAdapter;
import com.zalralio.h_doctor.bean.QuestionsFragmentEvent;
import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.SpacingItemDecoration;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetQaListRequest;
import com.zalralio.h_doctor.models.LYHGetQaListResponse;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHQaFilterGroup;
import com.zalralio.h_doctor.models.LYHQaFilterItem;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHStaticData;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.mask.CreateQuestionMaskActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Fragment that also serves as the click listener for the channel popup grid, so channel picks
 * arrive in onGridItemClick.
 */
public class QuestionCaseFragment extends BaseFragment implements View.OnClickListener,GridIndexAdapter.onGridItemClickLister {
    private LinearLayoutManager layoutManager;
    private SuperRecyclerView recyclerView;
    private LYHGetQaListResponse response;
    /**
     * Raw list shared by reference with questionAdapter; getTrends clears or extends this same
     * instance, so it must never be reassigned after the adapter is built.
     */
    private ArrayList items;
    /**
     * Page length sent with each request, also the threshold for paging: a response holding
     * exactly this many items means another page may exist.
     */
    private int pageSize;
    /**
     * Zero-based page sent in the next request; reset to 0 before each full reload and incremented
     * only after a successful response.
     */
    private int pageIdx;
    /**
     * Most recent successful list response; load-more reads its item count to decide whether to
     * fetch again.
     */
    private LYHGetQaListResponse lastResponse;
    private LYHGetDocumentListResponse documentListResponse;
    private ItemQuestionCaseAdapter questionAdapter;
    private long refreshDate;
    private TextView typeText;
    private ImageView typeIcon;
    private FrameLayout typeLayout;
    private FrameLayout timeOrderLayout;
    private TextView timeOrderText;
    private ImageView timeOrderIcon;
    /**
     * Sent as request.order; starts at 40 and becomes the index of the picked sort option.
     */
    private int order;
    private int startPage = 1;
    public int selectedIndex = 0;
    /**
     * Parallel to channelNames: entry i here is the channel whose name is shown at position i in
     * the popup grid.
     */
    private ArrayList<LYHChannelType> channelTypes;
    /**
     * Holds only the most recently opened popup, which is the one dismissed on selection and in
     * onDestroy.
     */
    private PopupWindow popupWindow;
    private ItemIndexAdapter indexAdapter;
    private RecyclerView typesRecyclerView;

    /**
     * Subscriptions from onActivityCreated, disposed in onDestroy so a pending delayed emission
     * cannot start an activity after teardown.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Channel id passed to every reload; 0 means no channel filter item is sent.
     */
    private int channelFilterId;
    /**
     * Display names for the channel popup, appended in the same order as channelTypes.
     */
    ArrayList channelNames;
    /**
     * Sets paging and sort defaults and starts the first page load before any view exists, so data
     * can be requested as early as possible.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First request asks for page 0 with 25 items and no channel filter.
        pageIdx = 0;
        pageSize = 25;
        channelFilterId = 0;
        order = 40;
        refreshDate = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        items = new ArrayList();
        // Registration is matched by the unregister in onDestroy; without it onEventMainThread
        // would never be called.
        EventBus.getDefault().register(this);
        // Action 0 means replace the list, and filter 0 means all channels.
        getTrends(0, 0);
    }

    /**
     * Builds the list and the two filter headers, seeds the channel list with the built-in entry,
     * and fetches server channels when only that entry exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_case, container, false);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_artivles);

        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hideMoreProgress();
        // The adapter receives the same items list that getTrends fills, so notifyDataSetChanged
        // is enough to show new data.
        questionAdapter = new ItemQuestionCaseAdapter(getActivity(), items);
        recyclerView.setAdapter(questionAdapter);
        timeOrderText = (TextView) view.findViewById(R.id.tv_time_order);
        timeOrderIcon = (ImageView) view.findViewById(R.id.im_time_order);
        timeOrderLayout = (FrameLayout) view.findViewById(R.id.fl_time_order);
        timeOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPickerPop();
            }
        });


        typeText = (TextView) view.findViewById(R.id.tv_type);
        typeLayout = (FrameLayout) view.findViewById(R.id.fl_type_order);
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });

        typeIcon = (ImageView) view.findViewById(R.id.im_type);


        // Starts empty, so the block below adds nothing and channelTypes begins with only the
        // built-in entry.
        ArrayList<LYHChannelType> constantTypes = new ArrayList<>();

        // Built-in first channel with id 0, so picking it clears the channel filter in getTrends.
        LYHChannelType channelType = new LYHChannelType();
        channelType.channelId = 0;
        channelType.channelName = "全部";
        channelType.order = 100;

        channelNames = new ArrayList();
        channelTypes = new ArrayList<>();
        channelTypes.add(channelType);
        if (constantTypes != null && constantTypes.size() > 0) {
            channelTypes.addAll(constantTypes);
        }
        // Copies names in channelTypes order so position i in the grid resolves to
        // channelTypes.get(i).
        for (int i = 0; i < channelTypes.size(); i++) {
            channelNames.add(channelTypes.get(i).channelName);
        }
        indexAdapter = new ItemIndexAdapter(channelNames, getContext());
        // A size of 1 means only the built-in entry is present, so the server channels still need
        // loading.
        if (channelTypes.size() == 1) {
            loadChannels();
        }
        return view;
    }

    /**
     * Releases what onCreate and onActivityCreated acquired: the EventBus registration, any open
     * popup and the delayed subscriptions.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(QuestionCaseFragment.this);
        // Dismissing the open popup keeps its window from outliving the fragment.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    /**
     * 刷新问题讨论数据
     */
    public void onEventMainThread(QuestionsFragmentEvent event) {
        // Any event whose action is not 2 reloads from page 0 with the current channel filter,
        // replacing the list.
        if (event.action != 2) {
            pageIdx = 0;
            getTrends(0, channelFilterId);
        }
    }

    /**
     * Wires pull-to-refresh and load-more on the list, and schedules a one-time mask activity for
     * a particular app version.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs one second later on the main thread; the refresh spinner is stopped right
                // after the request is sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolling to the top and resetting pageIdx to 0 before getTrends(0, ...)
                        // makes the reply replace the list from its first page.
                        layoutManager.scrollToPosition(0);
                        refreshDate = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                        pageIdx = 0;
                        getTrends(0, channelFilterId);
                        recyclerView.setRefreshing(false);
                        FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题讨论下拉刷新", 2, "QuestionsFragment");
                    }
                }, 1000);
            }
        });

        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, final int itemsBeforeMore, final int maxLastVisiblePosition) {
                // Waits one second, then decides from lastResponse whether another page should be
                // requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        // With no successful response yet, or an empty last page, paging stops and
                        // no request is made.
                        if (lastResponse == null || lastResponse.items == null || lastResponse.items.size() < 1) {
                            return;
                        } else {
                            // A full page means more may follow: with pageSize 25, a last page of
                            // 25 items requests the next page, while 10 items ends paging.
                            if (lastResponse.items.size() == pageSize) {
                                // Action 1 appends, and pageIdx already points past the last
                                // loaded page because getTrends incremented it on success.
                                getTrends(1, channelFilterId);
                                FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题讨论上拉加载", 4, "QuestionsFragment");
                            } else {
                                recyclerView.hideMoreProgress();
                            }
                        }
                    }
                }, 1000);
            }
        });

        // Runs only when the app version is 2.03 and the stored flag has not yet been set to 2.03,
        // so the mask appears at most once per install of that version.
        if (AppConfig.version == 2.03 && !"2.03".equals(MyPreference.getString("CreateQuestionMask"))) {
            // Emits one value after 1600 ms, observed on the main thread so the activity can be
            // started from onNext.
            Observable.just(new Object()).delay(1600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeping the Disposable lets onDestroy cancel the delay if the
                            // fragment is destroyed first.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Object o) {
                            // The flag is written before the activity starts, so a later
                            // onActivityCreated finds it and skips the mask.
                            MyPreference.setString("CreateQuestionMask", "2.03");
                            Intent intent = new Intent(getActivity(), CreateQuestionMaskActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking start and end are paired in onResume and onPause under the same page name.
        MobclickAgent.onPageStart("QuestionsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("QuestionsFragment");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
    /**
     * Posts a list request for page pageIdx of size pageSize in the current order, restricted to
     * filterId when it is non-zero; action 0 replaces the displayed list and any other value
     * appends to it.
     */
    public void getTrends(final int action, int filterId) {
        LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = FunctionUtil.getRequestHead(getActivity());
        LYHQaFilterGroup group = new LYHQaFilterGroup();
        List<LYHQaFilterItem> list = new ArrayList<>();
        // The channel filter travels as group 6 in the request; the group is always sent, even
        // when it holds no items.
        group.filterGroupId = 6;

        LYHQaFilterItem item = new LYHQaFilterItem();
        item.filterId = filterId;
        // A filterId of 0 leaves the group's item list empty, so no channel restriction is
        // applied.
        if (filterId != 0) {
            list.add(item);

        }
        group.items = list;
        request.qaFilterGroup = group;


        LYHCommonFilter filter = new LYHCommonFilter();
        // The current pageIdx is sent unchanged; it only advances after a successful reply.
        filter.pageIdx = pageIdx;
        filter.pageSize = pageSize;
        request.order = order;
        request.filter = filter;
        LogUtils.d("getQuestionCases", JSON.toJSONString(request));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.d("getQuestionsResponse", "出错了");
                        // On a network error the list is left as it was and pageIdx is not
                        // advanced, so the next attempt asks for the same page.
                        recyclerView.hideMoreProgress();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        response = JSON.parseObject(s, LYHGetQaListResponse.class);
                        recyclerView.hideMoreProgress();
                        LogUtils.d("getTrends", s);
                        // Only an ack of 0 counts as success; any other ack leaves items,
                        // lastResponse and pageIdx unchanged.
                        if (response.responseStatus.ack.intValue() == 0) {
                            lastResponse = response;
                            // Advances to the next page: a first load sends page 0 and leaves
                            // pageIdx at 1, so the next load-more sends page 1.
                            pageIdx++;

                            List<LYHQaItem> items = response.items;
                            List<LYHQuestionInfo> questions = response.questions;
                            // Gathers the returned items, staying empty when the response has
                            // none, so an empty page still clears the list on a replace.
                            ArrayList articles1 = new ArrayList();
                            if ((response != null) && items != null && items.size() > 0) {
                                articles1.addAll(items);

                            }

                            // A replace (action 0) clears the shared list before appending, so a
                            // reload shows only the new page.
                            if (action == 0) {
                                QuestionCaseFragment.this.items.clear();
                            }

                            QuestionCaseFragment.this.items.addAll(articles1);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    //获取问题频道
    private void loadChannels() {
        // Requests static data item 13 for the current app version and turns every returned entry
        // into a channel appended after the existing ones.
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 13;
        item.version = AppConfig.version;

        List<LYHDataForItem> list = new ArrayList<>();
        list.add(item);
        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = FunctionUtil.getHead(getContext());
        request.dataforItems = list;
        LogUtils.d("getAllChannel", JSON.toJSONString(request));
        HttpsRequestUtils.postJson(getContext(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String response, JSONObject responseJson) {
                if (status == 0) {
                    LYHGetStaticDataResponse response1 = JSON.parseObject(response, LYHGetStaticDataResponse.class);
                    // Both the transport status and the response ack must be 0; otherwise the
                    // channel list stays as it was.
                    if ((response1 != null) && response1.responseStatus.ack.intValue() == 0) {
                        List<LYHStaticData> datas = response1.datas;
                        ArrayList<LYHChannelType> typeArrayList = new ArrayList<>();
                        // Flattens every data group; within each group vint becomes the channel
                        // id, vstr the name, and the index in the group the order.
                        for (LYHStaticData data : datas) {
                            for (int i = 0; i < data.items.size(); i++) {
                                LYHChannelType lyhChannelType = new LYHChannelType();
                                lyhChannelType.channelId = data.items.get(i).vint;
                                lyhChannelType.channelName = data.items.get(i).vstr;
                                lyhChannelType.order = i;
                                typeArrayList.add(lyhChannelType);
                            }
                        }
                        // Both lists are extended by the same entries in the same order, keeping
                        // popup positions aligned with channel ids.
                        channelTypes.addAll(typeArrayList);
                        for (int i = 0; i < typeArrayList.size(); i++) {
                            channelNames.add(typeArrayList.get(i).channelName);
                        }
                        indexAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Builds a new channel popup on each call, listing channelNames as centered chips with at most
     * 8 per row, and reports picks to this fragment through onGridItemClick.
     */
    public void showPop() {
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.pop_grid, null);
        typesRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_types);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                //设置竖直方向Gravity
                .setChildGravity(Gravity.TOP)
                // 设置是否可以滚动
                .setScrollingEnabled(true)
                //设置每行最多数量
                .setMaxViewsInRow(8)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })

                .build();
        // Adds 6 dp and 15 dp of spacing between chips.
        typesRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(15)));
        typesRecyclerView.setLayoutManager(chipsLayoutManager);
        // Reads channelNames directly, so channels loaded by loadChannels appear once the popup is
        // opened after that load.
        GridIndexAdapter adapter = new GridIndexAdapter(getContext(), channelNames);
        typesRecyclerView.setAdapter(adapter);
        adapter.setListner(QuestionCaseFragment.this);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable together with a background drawable let a touch outside
        // the popup or the back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the type label's window at the top with a 115 dp vertical offset.
        popupWindow.showAtLocation(getActivity().<View>findViewById(R.id.tv_type), Gravity.TOP, 0, DisplayUtils.dpToPx(115));

    }

    /**
     * Builds a new sort popup with two options; a pick updates the label, stores the option index
     * as the order and reloads from page 0.
     */
    public void showPickerPop() {
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.pop_grid, null);
        typesRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_types);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                //设置竖直方向Gravity
                .setChildGravity(Gravity.TOP)
                // 设置是否可以滚动
                .setScrollingEnabled(true)
                //设置每行最多数量
                .setMaxViewsInRow(8)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })

                .build();
        // Same chip layout as the channel popup, with 6 dp and 8 dp of spacing.
        typesRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(8)));
        typesRecyclerView.setLayoutManager(chipsLayoutManager);
        final ArrayList sortNames = new ArrayList();
        sortNames.add("时间排序");
        sortNames.add("热度排序");
        GridIndexAdapter adapter = new GridIndexAdapter(getContext(), sortNames);
        typesRecyclerView.setAdapter(adapter);
        adapter.setListner(new GridIndexAdapter.onGridItemClickLister() {
            @Override
            public void onGridItemClick(int position) {
                timeOrderText.setText((CharSequence) sortNames.get(position));
                pageIdx = 0;
                // The order becomes the option index: 0 for the first option, 1 for the second.
                order = position ;
                // Keeps the current channel filter so only the order changes.
                getTrends(0, channelFilterId);
                FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题点击排序", 2, "QuestionsFragment");
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(getActivity().<View>findViewById(R.id.tv_type), Gravity.TOP, 0, DisplayUtils.dpToPx(115));

    }

    /**
     * Maps the picked grid position to channelTypes, stores its id as the active filter and
     * reloads from page 0.
     */
    @Override
    public void onGridItemClick(int position) {
        typeText.setText(channelTypes.get(position).channelName);
        pageIdx = 0;
        // The same position indexes channelTypes because channelNames was built in the same order;
        // picking position 0 sets the filter to 0, which removes the channel restriction.
        channelFilterId = channelTypes.get(position).channelId.intValue();
        getTrends(0, channelFilterId);
        FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题点击筛选", 1, "QuestionsFragment");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
