/*
 * Shows a paged list of question items fetched by JSON POST, with a popup grid for filtering by
 * channel. onCreate registers for EventBus events and requests the first page, and onCreateView
 * binds the adapter to the shared questionItems list and starts loading the channel list.
 * Pull-to-refresh, load-more, incoming events and channel picks all go through getTrends. A
 * request built with action 0 replaces the list and any other action appends to it. The pageIndex
 * and selectedChannelId fields carry the paging and filter state between these calls, and
 * onDestroy undoes the EventBus registration and the Rx subscriptions.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.GridIndexAdapter;
import com.zalralio.h_doctor.adapter.ItemCollectionAdapter;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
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

public class CollectionsFragment extends BaseFragment implements View.OnClickListener, GridIndexAdapter.onGridItemClickLister {
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ItemCollectionAdapter collectionAdapter;
    /**
     * pageIndex is the zero-based page sent with each request and goes up by one after every
     * successful response. pageSize is both the requested page length and the full-page test that
     * load-more uses.
     */
    private int pageIndex, pageSize;
    private long todayMillis;
    private int startPage = 1;
    /**
     * Holds the last parsed response even when its ack is non-zero. Load-more reads its item
     * count.
     */
    private LYHGetQaListResponse latestResponse;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place with clear
     * and addAll and never reassigned.
     */
    private ArrayList questionItems;
    private PopupWindow filterPopup;
    /**
     * Runs parallel to channelNames: the grid shows channelNames, and the position it reports
     * indexes this list.
     */
    private ArrayList<LYHChannelType> channelTypes;
    private RecyclerView popupRecyclerView;
    private TextView channelText;
    private ImageView arrowImage;
    public int selectedIndex = 0;
    private ItemIndexAdapter channelIndexAdapter;
    ArrayList channelNames;
    /**
     * A value of 0 means no channel filter, because getTrends sends no filter item for id 0.
     */
    private int selectedChannelId;
    /**
     * Set only when ack is 0. Load-more stays inert until at least one successful response with
     * items has arrived.
     */
    private LYHGetQaListResponse lastSuccessResponse;
    /**
     * Filled from onSubscribe so that onDestroy can cancel pending delayed work.
     */
    private List<Disposable> disposables=new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = 0;
        pageSize = 25;
        selectedChannelId = 0;
        todayMillis = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        questionItems = new ArrayList();
        // Registered here and unregistered in onDestroy, so events only arrive while the fragment
        // exists.
        EventBus.getDefault().register(this);
        // Loads page 0 with no channel filter. Action 0 clears any existing items first.
        getTrends(0,0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collections, container, false);
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.rv_artivles);
        channelText = (TextView) rootView.findViewById(R.id.tv_type);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hideMoreProgress();
        // The adapter wraps questionItems itself, so later clear/addAll calls followed by
        // notifyDataSetChanged are what update the screen.
        collectionAdapter = new ItemCollectionAdapter(getActivity(), questionItems);
        recyclerView.setAdapter(collectionAdapter);
        ArrayList<LYHChannelType> myChannels = new ArrayList<>();

        // This entry stays at index 0 of both channel lists, so picking the first grid cell resets
        // the filter to id 0.
        LYHChannelType allChannel = new LYHChannelType();
        allChannel.channelId = 0;
        allChannel.channelName = "全部";
        allChannel.order = 100;

        channelNames = new ArrayList();
        channelTypes = new ArrayList<>();
        channelTypes.add(allChannel);

        if (myChannels != null && myChannels.size() > 0) {
            channelTypes.addAll(myChannels);
        }

        // Names are added in the same order as channelTypes so that the two lists keep matching
        // indices.
        for (int i = 0; i < channelTypes.size(); i++) {
            channelNames.add(channelTypes.get(i).channelName);
        }
        channelIndexAdapter = new ItemIndexAdapter(channelNames, getContext());

        // With only the all-channels entry present, the server's channel list is fetched and
        // appended after it.
        if (channelTypes.size()==1){
            loadChannels();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing here keeps the popup window from outliving the fragment.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        //RxJava 取消订阅
        for (Disposable disp : disposables) {
            disp.dispose();
        }
    }

    /**
     * EventBus calls this on the main thread for each posted QuestionsFragmentEvent. Any action
     * other than 2 reloads page 0 for the current channel.
     */
    public void onEventMainThread(QuestionsFragmentEvent event) {
        if (event.action != 2) {
            pageIndex = 0;
            getTrends(0,selectedChannelId);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        //下拉刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay, scrolls to the top, resets pageIndex to 0 and reloads
                // with action 0, so the first page replaces the list. The spinner is turned off
                // here right after the request is sent, and the request callbacks also turn it
                // off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutManager.scrollToPosition(0);
                        todayMillis = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                        pageIndex = 0;
                        getTrends(0,selectedChannelId);
                        recyclerView.setRefreshing(false);
                        FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题讨论下拉刷新", 2, "QuestionsFragment");
                    }
                }, 1000);
            }
        });

        //上拉加载更多
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        // Asks for the next page only if some earlier request succeeded with items
                        // and the latest response returned exactly pageSize items. For example, 25
                        // items mean there may be more, while 24 mean the list has ended.
                        if (null != lastSuccessResponse && null != lastSuccessResponse.items && lastSuccessResponse.items.size() >= 1) {
                            if (null != latestResponse.items && latestResponse.items.size() == pageSize) {
                                // Action 1 appends, and the request uses pageIndex as already
                                // advanced by the previous success.
                                getTrends(1,selectedChannelId);
                                FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题讨论上拉加载", 4, "QuestionsFragment");
                            } else {
                                recyclerView.hideMoreProgress();
                            }
                        }
                    }
                }, 1000);
            }
        });

        // The mask screen is considered only when the configured version equals 2.03 and the
        // preference does not already hold "2.03".
        if (AppConfig.version == 2.03) {
            if (!"2.03".equals(MyPreference.getString("CreateQuestionMask"))) {
                // The delay is 1600 milliseconds, which is 1.6 s.
                Observable.just(0).delay(1600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Object o) {
                                // The preference is written before the activity starts, so the
                                // mask appears once for this version.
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
    }

    /**
     * 事件统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking opened here is closed in onPause under the same page name.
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
     * 获取问题一览
     */
    public void getTrends(final int action, int filterId) {
        // The request carries one filter group whose item list holds at most one entry. The page
        // index comes from the pageIndex field rather than from a parameter, so callers reset it
        // to 0 before an action-0 reload.
        LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = FunctionUtil.getRequestHead(getActivity());
        LYHQaFilterGroup qaFilterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> qaFilterItems = new ArrayList<>();
        qaFilterGroup.filterGroupId = 8;
        LYHQaFilterItem qaFilterItem = new LYHQaFilterItem();
        qaFilterItem.filterId = filterId;
        // With filterId 0 the item list stays empty and the server receives no channel
        // restriction.
        if (filterId != 0) {
            qaFilterItems.add(qaFilterItem);
        }
        qaFilterGroup.items = qaFilterItems;
        request.qaFilterGroup = qaFilterGroup; //问题查询的过滤条件
        LYHCommonFilter commonFilter = new LYHCommonFilter();
        commonFilter.pageIdx = pageIndex;
        commonFilter.pageSize = pageSize;
        request.filter = commonFilter;
        LogUtils.d("getQuestionCases", JSON.toJSONString(request));
        // The JSON body is posted to AppConfig.requestUrl joined with the request's path.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("getQuestionsResponse", "出错了");
                recyclerView.hideMoreProgress();
                recyclerView.getSwipeToRefresh().setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                // Parsed before the ack is checked, so latestResponse may hold a failed response.
                latestResponse = JSON.parseObject(response, LYHGetQaListResponse.class);
                recyclerView.hideMoreProgress();
                recyclerView.hideProgress();
                LogUtils.d("getTrends", response);
                recyclerView.getSwipeToRefresh().setRefreshing(false);
                // On ack 0, pageIndex advances by one. For example, the first load moves it from 0
                // to 1, and the next load-more requests page 1 and moves it to 2.
                if (latestResponse.responseStatus.ack == 0) {
                    lastSuccessResponse = latestResponse;
                    pageIndex += 1;
                    List<LYHQaItem> questionCases = latestResponse.items;
                    List<LYHQuestionInfo> questionInfos = latestResponse.questions;
                    ArrayList<LYHQaItem> items = new ArrayList<>();
                    // A null or empty items list contributes nothing. With action 0 the list still
                    // clears, which leaves it empty.
                    if (null != latestResponse && null != questionCases && questionCases.size() > 0) {
                        items.addAll(questionCases);
                    }
                    // Action 0 replaces the current items, and any other action appends to them.
                    if (action == 0) {
                        questionItems.clear();
                    }
                    questionItems.addAll(items);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }


    //获取频道列表
    private void loadChannels() {
        // Requests static data for dataforId 13 tagged with the current app version, using the
        // head from FunctionUtil.getHead.
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 13;
        item.version = AppConfig.version;
        List<LYHDataForItem> items = new ArrayList<>();
        items.add(item);
        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = FunctionUtil.getHead(getContext());
        request.dataforItems = items;
        LogUtils.d("getAllChannel", JSON.toJSONString(request));
        HttpsRequestUtils.postJson(getContext(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int state, String response, JSONObject object) {
                // A non-zero state does nothing, and the channel lists keep only the all-channels
                // entry.
                if (state == 0) {
                    LYHGetStaticDataResponse response1 = JSON.parseObject(response, LYHGetStaticDataResponse.class);
                    if (null != response1 && response1.responseStatus.ack == 0) {
                        List<LYHStaticData> allData = response1.datas;
                        ArrayList newsTemplates = new ArrayList<>();
                        // Each item of every returned data entry becomes a channel, with vint as
                        // its id and vstr as its name. order is the index within its own entry, so
                        // it restarts at 0 for each entry.
                        for (LYHStaticData staticData : allData) {
                            for (int i = 0; i < staticData.items.size(); i++) {
                                LYHChannelType newsTemplate = new LYHChannelType();
                                newsTemplate.channelId = staticData.items.get(i).vint;
                                newsTemplate.channelName = staticData.items.get(i).vstr;
                                newsTemplate.order = i;
                                newsTemplates.add(newsTemplate);
                            }
                        }
                        // Appended after the all-channels entry in the same order as the names
                        // below, which keeps the grid positions matching channelTypes.
                        channelTypes.addAll(newsTemplates);
                        for (int i = 0; i < newsTemplates.size(); i++) {
                            channelNames.add(((LYHChannelType) newsTemplates.get(i)).channelName);
                        }

                        channelIndexAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Inflates a new layout and builds a new popup and grid adapter on each call, so the grid
     * always reflects the current channelNames.
     */
    public void showPop() {
        //加载布局
        LayoutInflater inflater = getActivity().getLayoutInflater();
        //加载弹出层的布局
        final View loadMoreView = inflater.inflate(R.layout.pop_grid, null);
        popupRecyclerView = (RecyclerView) loadMoreView.findViewById(R.id.rv_types);

        // Chips flow into rows of at most 8 views, and each child is centered within its row.
        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(getActivity())
                .setChildGravity(Gravity.TOP)

                .setScrollingEnabled(true)
                .setMaxViewsInRow(8)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .build();

        popupRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(15)));

        popupRecyclerView.setLayoutManager(manager);

        GridIndexAdapter indexAdapter = new GridIndexAdapter(getContext(), channelNames);
        popupRecyclerView.setAdapter(indexAdapter);
        // Registering this fragment routes grid taps to onGridItemClick.
        indexAdapter.setListner(this);

        // The popup spans the full width and wraps its content height.
        filterPopup = new PopupWindow(loadMoreView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow属性
        //传入true，点击View组件(Touchable)以外的地方时，PopWindow会消失。
        // 而传入false则点击外部消失不了，只有返回键才作用.false不影响表格后出现的View组件的点击功能，但按返回键后PopWindow消失了。
        filterPopup.setOutsideTouchable(true);
        //点击空白位置 和 返回键 都能起到关闭的功能  false：点击外部不能关闭
        filterPopup.setFocusable(true);

        //设置PopupWindow的背景
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出PopupWindow的功能  使得弹出输入法时，可以自适应
        filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示PopupWindow   tv_type这是当前界面的布局
        filterPopup.showAtLocation(getActivity().<View>findViewById(R.id.tv_type), Gravity.TOP, 0, DisplayUtils.dpToPx(100));
    }


    @Override
    public void onGridItemClick(int pos) {
        // pos indexes channelTypes directly, which relies on the grid being built from
        // channelNames in the same order.
        channelText.setText(channelTypes.get(pos).channelName);
        // pageIndex is reset before the request, so the new channel starts from page 0 and
        // replaces the list.
        pageIndex = 0;
        selectedChannelId=channelTypes.get(pos).channelId;
        getTrends(0,selectedChannelId);
        FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题点击筛选", 1, "QuestionsFragment");
        if (null != filterPopup && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

}
