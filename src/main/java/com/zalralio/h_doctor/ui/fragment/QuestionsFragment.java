/*
 * Shows a paged list of questions fetched from the server, with a channel filter popup and a sort
 * popup above the list. getTrends posts a list request built from the shared pageIndex, pageSize,
 * order and channelId fields. Its callback advances pageIndex and either replaces or extends the
 * questions list that the adapter displays. Pull-to-refresh, EventBus events, sort picks and
 * channel picks all reset pageIndex to 0 and call getTrends with action 0, while the load-more
 * listener calls it with action 1 only after a full page. loadChannels appends server channels to
 * channelTypes and channelNames, which must stay index-aligned because a popup position read from
 * one is looked up in the other.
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
import com.zalralio.h_doctor.adapter.NewQuestionAdapter;
import com.zalralio.h_doctor.bean.QuestionsFragmentEvent;
import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.SpacingItemDecoration;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHDataForItem;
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
 * Serves as the click listener for the channel popup grid; a position it receives indexes both
 * channelNames and channelTypes.
 */
public class QuestionsFragment extends BaseFragment implements View.OnClickListener, GridIndexAdapter.onGridItemClickLister {

    private SuperRecyclerView questionList;
    private NewQuestionAdapter questionAdapter;
    /**
     * Holds the most recently parsed list response, whatever its ack value.
     */
    private LYHGetQaListResponse qaResponse;
    private LinearLayoutManager layoutManager;
    /**
     * Subscriptions collected here are disposed in onDestroy, which cancels a delayed mask launch
     * that has not yet fired.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Raw list of channel display names, kept in the same order as channelTypes and shared by
     * reference with itemIndexAdapter and the channel popup adapter.
     */
    ArrayList channelNames;
    private TextView typeText;
    private FrameLayout typeOrderLayout;
    private ImageView typeArrowIcon;
    public int selectedPosition = 0;
    private TextView typeLabel;
    private FrameLayout knowledgeHeader;
    private TextView headerTitle;
    private PopupWindow popupWindow;
    private RecyclerView popupRecycler;
    private ItemIndexAdapter itemIndexAdapter;
    private FrameLayout timeOrderLayout;
    private TextView timeOrderText;
    private ImageView timeOrderIcon;
    private ImageView typeIcon;
    private SuperRecyclerView articleRecycler;
    private ArrayList<LYHChannelType> channelTypes;

    /**
     * Zero-based page to request next; callers reset it to 0 before a fresh load, and only a
     * successful response increments it.
     */
    private int pageIndex;

    /**
     * Set to 25 in onCreate; also used by load-more, where a page of exactly this size means more
     * may follow.
     */
    private int pageSize;
    /**
     * Last response whose ack was 0; load-more decides whether to continue from it, not from
     * qaResponse.
     */
    private LYHGetQaListResponse lastResponse;
    /**
     * Sent as request.order; onCreate starts it at 40 and the sort picker replaces it with the
     * picked position, 0 or 1.
     */
    private int order;
    /**
     * Backing list shared with NewQuestionAdapter; it can hold a saved LYHQuestionInfo at the head
     * followed by LYHQaItem entries.
     */
    private ArrayList questions;
    /**
     * Current channel filter; 0 makes getTrends send no filter item.
     */
    private int channelId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageIndex = 0;
        pageSize = 25;
        channelId = 0;
        order=40;
        questions = new ArrayList<>();
        // Registration lets onEventMainThread receive QuestionsFragmentEvent and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Initial refresh with no channel filter, sent before the view is inflated.
        getTrends(0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_question, container, false);

        knowledgeHeader = (FrameLayout) inflate.findViewById(R.id.fl_knowledge_header);
        typeOrderLayout = (FrameLayout) inflate.findViewById(R.id.fl_type_order);
        typeText = (TextView) inflate.findViewById(R.id.tv_type);
        typeArrowIcon = (ImageView) inflate.findViewById(R.id.im_type);

        timeOrderLayout = (FrameLayout) inflate.findViewById(R.id.fl_time_order);
        timeOrderText = (TextView) inflate.findViewById(R.id.tv_time_order);
        timeOrderIcon = (ImageView) inflate.findViewById(R.id.im_time_order);
        articleRecycler = (SuperRecyclerView) inflate.findViewById(R.id.rv_artivles);

        // Uses the same view id as articleRecycler, so both fields refer to one list view.
        questionList = (SuperRecyclerView) inflate.findViewById(R.id.rv_artivles);
        layoutManager = new LinearLayoutManager(getActivity());
        questionList.setLayoutManager(layoutManager);
        questionList.hideMoreProgress();
        // The adapter gets the questions list itself, so getTrends changes rows by mutating that
        // list and calling notifyDataSetChanged.
        questionAdapter = new NewQuestionAdapter(getActivity(), questions);
        questionList.setAdapter(questionAdapter);


        timeOrderText = (TextView) inflate.findViewById(R.id.tv_time_order);
        timeOrderIcon = (ImageView) inflate.findViewById(R.id.im_time_order);
        timeOrderLayout = (FrameLayout) inflate.findViewById(R.id.fl_time_order);
        timeOrderLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                showPickerPop();
            }
        });
        typeLabel = (TextView) inflate.findViewById(R.id.tv_type);
        typeOrderLayout = (FrameLayout) inflate.findViewById(R.id.fl_type_order);
        // The layout and the label both open the channel popup.
        typeOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
        typeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();

            }
        });
        typeIcon = (ImageView) inflate.findViewById(R.id.im_type);

        // Created empty, so the check below adds nothing and channelTypes holds only the fixed
        // entry.
        ArrayList<LYHChannelType> queryItems = new ArrayList<>();
        // Fixed entry with channelId 0; picking it clears the filter, because getTrends omits the
        // filter item for id 0.
        LYHChannelType all = new LYHChannelType();
        all.channelId = 0;
        all.channelName = "全部";
        all.order = 100;
        channelNames = new ArrayList();
        channelTypes = new ArrayList<>();

        channelTypes.add(all);
        if (queryItems != null && queryItems.size() > 0) {
            channelTypes.addAll(queryItems);
        }
        for (int i = 0; i < channelTypes.size(); i++) {
            channelNames.add(channelTypes.get(i).channelName);
        }

        // Shares channelNames with the adapter, so names appended later by loadChannels show after
        // its notifyDataSetChanged.
        itemIndexAdapter = new ItemIndexAdapter(channelNames, getContext());

        // With only the fixed entry present, server channels are fetched and appended after it, so
        // index 0 stays the unfiltered choice.
        if (channelTypes.size() == 1) {
            loadChannels();
        }

        return inflate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A popup that is still showing is dismissed so it is not left attached to the activity
        // window after the fragment is destroyed.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    /**
     * Any action other than 2 reloads the first page for the current channel; events with action 2
     * leave the list unchanged.
     */
    public void onEventMainThread(QuestionsFragmentEvent event) {
        if (event.action != 2) {
            pageIndex = 0;
            getTrends(0, channelId);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        questionList.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay the list scrolls to the top, pageIndex resets and a
                // refresh is sent; the spinner stops right away instead of waiting for the
                // response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutManager.scrollToPosition(0);
                        pageIndex = 0;
                        getTrends(0, channelId);
                        questionList.setRefreshing(false);
                        FunctionUtil.setBuriedData(QuestionsFragment.this.getActivity(), 1, 1, "问题讨论下拉刷新", 2, "QuestionsFragment");

                    }
                }, 1000);
            }
        });

        questionList.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The progress views are hidden first, so the spinner goes away even when no
                // further page is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionList.hideProgress();
                        questionList.hideMoreProgress();
                        // More pages are requested only if the last successful response had items
                        // and that page was full. For example, with pageSize 25, a page
                        // of 25 asks for the next one, and a page of 24 ends paging.
                        if (lastResponse != null && lastResponse.items != null && lastResponse.items.size() >= 1) {
                            if (lastResponse.items.size() == pageSize) {
                                // pageIndex was already advanced by the previous success, so after
                                // a first page it is 1 and this asks for page 1 and appends it.
                                getTrends(1, channelId);
                                FunctionUtil.setBuriedData(QuestionsFragment.this.getActivity(), 1, 1, "问题讨论上拉加载", 4, "QuestionsFragment");
                            } else {
                                //数据加载完毕
                                questionList.hideMoreProgress();
                            }
                        }
                    }
                }, 1000);
            }
        });

        // Shows the create-question mask once for this version; the preference value written in
        // onNext stops later creations from showing it again.
        if (AppConfig.version == 2.03) {
            if (!"2.03".equals(MyPreference.getString("CreateQuestionMask"))) {
                // Emits once after 1600 ms and delivers on the main thread; onSubscribe stores the
                // Disposable so onDestroy can cancel it.
                Observable.just(0).delay(1600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The key is written before the activity starts, so the mask is marked as
                        // shown even if the launch is interrupted.
                        MyPreference.setString("CreateQuestionMask", "2.03");
                        Intent intent = new Intent(QuestionsFragment.this.getActivity(), CreateQuestionMaskActivity.class);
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

        MyPreference.getQuestion();
    }

    /**
     * Analytics page start here pairs with the page end in onPause under the same page name.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("QuestionsFragment");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("QuestionsFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    /**
     * 获取问题列表
     *
     * @param action    0 刷新，1 加载更多
     * @param filterId  筛选条件
     */
    public void getTrends(final int action, int filterId) {
        // The request head comes from FunctionUtil.getRequestHead, while loadChannels uses
        // FunctionUtil.getHead.
        LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = FunctionUtil.getRequestHead(getActivity());

        LYHQaFilterGroup filterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> itemList = new ArrayList<LYHQaFilterItem>();
        filterGroup.filterGroupId = 2;
        LYHQaFilterItem mLYHQaFilterItem = new LYHQaFilterItem();
        mLYHQaFilterItem.filterId = filterId;
        // For filterId 0 the group-2 list stays empty, so no channel filter is sent; channelId 5
        // would send one item with filterId 5.
        if (filterId != 0) {
            itemList.add(mLYHQaFilterItem);
        }
        filterGroup.items = itemList;
        request.qaFilterGroup = filterGroup;

        LYHCommonFilter commonFilter = new LYHCommonFilter();
        // The page comes from the shared field, not from action, so callers must reset pageIndex
        // to 0 before a refresh.
        commonFilter.pageIdx = pageIndex;
        commonFilter.pageSize = pageSize;
        request.order = order;
        request.filter = commonFilter;

        LogUtils.d("getQuestions", JSON.toJSONString(request));


        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("getQuestionsResponse", "出错了");
                        // On failure pageIndex, lastResponse and the list stay unchanged, so the
                        // next attempt asks for the same page.
                        questionList.hideMoreProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        qaResponse = JSON.parseObject(response, LYHGetQaListResponse.class);
                        questionList.hideMoreProgress();
                        LogUtils.d("getTrends", response);
                        // Only ack 0 updates state; any other ack leaves the list, pageIndex and
                        // lastResponse as they were.
                        if (qaResponse.responseStatus.ack == 0) {
                            lastResponse = qaResponse;
                            // A refresh from page 0 leaves pageIndex at 1, so the next load-more
                            // requests page 1.
                            pageIndex = pageIndex + 1;
                            List<LYHQaItem> items = qaResponse.items;
                            List<LYHQuestionInfo> questions1 = qaResponse.questions;

                            // Temporary list of the page's items; it stays empty when items is
                            // null or empty, so the add below then adds nothing.
                            ArrayList comparator = new ArrayList();
                            if (qaResponse != null && items != null && items.size() > 0) {
                                comparator.addAll(items);
                            }
                            // Action 0 replaces the list and puts the question saved in
                            // MyPreference first if it has a title; action 1 appends to existing
                            // rows.
                            if (action == 0) {
                                questions.clear();
                                LYHQuestionInfo question = MyPreference.getQuestion();
                                if (question != null && question.basicInfo != null && question.basicInfo.questionTitle != null) {
                                    questions.add(question);
                                }
                            }

                            questions.addAll(comparator);
                            questionList.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Requests static data for the current app version; each entry of every returned data list
     * becomes a channel whose id is vint, name is vstr and order is its index within that data
     * list.
     */
    private void loadChannels() {
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 13;
        item.version = AppConfig.version;
        List dataforItems = new ArrayList();
        dataforItems.add(item);

        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = FunctionUtil.getHead(getContext());
        request.dataforItems = dataforItems;


        LogUtils.d("getAllChannel", JSON.toJSONString(request));

        HttpsRequestUtils.postJson(getContext(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject rootJson) {
                // The transport code and the response ack must both be 0; otherwise the channel
                // lists keep only what they already hold.
                if (code == 0) {
                    LYHGetStaticDataResponse response = JSON.parseObject(result, LYHGetStaticDataResponse.class);

                    if (response != null && response.responseStatus.ack == 0) {
                        List<LYHStaticData> datas = response.datas;

                        ArrayList<LYHChannelType> queryItems = new ArrayList<>();
                        for (LYHStaticData data : datas) {

                            for (int i = 0; i < data.items.size(); i++) {
                                LYHChannelType channel = new LYHChannelType();
                                channel.channelId = data.items.get(i).vint;
                                channel.channelName = data.items.get(i).vstr;
                                channel.order = i;
                                queryItems.add(channel);
                            }
                        }
                        // Channels and names are appended in the same order, so both lists stay
                        // aligned: the fixed entry at 0, the first server channel at 1, and so on.
                        channelTypes.addAll(queryItems);
                        for (int i = 0; i < queryItems.size(); i++) {
                            channelNames.add(queryItems.get(i).channelName);
                        }
                        // Only itemIndexAdapter is notified; the popup adapter made in showPop
                        // reads channelNames when it is created.
                        itemIndexAdapter.notifyDataSetChanged();
                    }
                }

            }

        });
    }

    /**
     * Builds a new popup on each call and overwrites popupWindow, laying the channel names out as
     * centered chips with up to 8 per row.
     */
    public void showPop() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_grid, null);
        popupRecycler = (RecyclerView) view.findViewById(R.id.rv_types);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                /**设置每一行child的最大数量*/
                .setMaxViewsInRow(8)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .build();
        // Spacing of 6 dp and 15 dp is converted to pixels before it is passed to the decoration.
        popupRecycler.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(15)));
        popupRecycler.setLayoutManager(chipsLayoutManager);
        final GridIndexAdapter gridIndexAdapter = new GridIndexAdapter(getContext(), channelNames);
        popupRecycler.setAdapter(gridIndexAdapter);
        // The fragment itself handles clicks, so a picked chip goes to onGridItemClick with its
        // position in channelNames.
        gridIndexAdapter.setListner(this);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The background drawable, together with outside-touchable and focusable, lets a tap
        // outside or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown full width, 115 dp below the top of the activity's coordinate_layout view.
        popupWindow.showAtLocation(getActivity().<View>findViewById(R.id.coordinate_layout),
                Gravity.TOP, 0, DisplayUtils.dpToPx(115));

    }

    /**
     * Builds the sort popup from the same layout as showPop but with two fixed entries and 8 dp
     * spacing; it also replaces the popupWindow reference.
     */
    public void showPickerPop() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.pop_grid, null);
        popupRecycler = (RecyclerView) view.findViewById(R.id.rv_types);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                /**设置每一行child的最大数量*/
                .setMaxViewsInRow(8)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .build();
        popupRecycler.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(8)));
        popupRecycler.setLayoutManager(chipsLayoutManager);
        // The position of each label becomes the order value sent to the server.
        final ArrayList orderNames = new ArrayList();
        orderNames.add("时间排序");
        orderNames.add("热度排序");
        final GridIndexAdapter gridIndexAdapter = new GridIndexAdapter(getContext(), orderNames);
        popupRecycler.setAdapter(gridIndexAdapter);
        gridIndexAdapter.setListner(new GridIndexAdapter.onGridItemClickLister() {
            @Override
            public void onGridItemClick(int Position) {

                timeOrderText.setText((CharSequence) orderNames.get(Position));
                pageIndex = 0;
                // The first label sets order 0 and the second sets 1; channelId is kept, so the
                // new sort applies within the current channel.
                order=Position;
                getTrends(0, channelId);
                FunctionUtil.setBuriedData(QuestionsFragment.this.getActivity(), 1, 1, "问题点击排序",2, "QuestionsFragment");

                // Dismisses the popup held in the field, which is this one unless another popup
                // was opened after it.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            }
        });
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(getActivity().<View>findViewById(R.id.coordinate_layout),
                Gravity.TOP, 0, DisplayUtils.dpToPx(115));

    }


    /**
     * The position came from channelNames and is read from channelTypes, so the lists must stay
     * aligned; the stored channelId keeps the filter for later refreshes and load-more requests.
     */
    @Override
    public void onGridItemClick(int Position) {
        typeLabel.setText(channelTypes.get(Position).channelName);
        pageIndex = 0;
        channelId = channelTypes.get(Position).channelId;
        getTrends(0, channelId);
        FunctionUtil.setBuriedData(QuestionsFragment.this.getActivity(), 1, 1, "问题点击筛选",1, "QuestionsFragment");
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }
}
