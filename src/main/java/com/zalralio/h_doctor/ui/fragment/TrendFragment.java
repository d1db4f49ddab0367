/*
 * Shows a paged feed that mixes answered Q&A items and questions for one channel at a time. The
 * feed is fetched from the server and each page is sorted by pin state and date. A channel can be
 * picked from a spinner or a popup chip grid, and both read the same parallel lists, channels and
 * channelNames. The channel list starts with a built-in entry, and the rest is appended after a
 * static-data request. Every path that loads data ends in getTrends: first creation, a channel
 * pick, pull-to-refresh and load-more. A generation counter makes sure only the newest fresh load,
 * or pages that follow it, can change the shown list.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.GridIndexAdapter;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.adapter.TrendAdapter;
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
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class TrendFragment extends BaseFragment implements  View.OnClickListener, GridIndexAdapter.onGridItemClickLister {
    private int startPage = 1;


    public int filterType = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the last accepted list response. The load-more handler reads its item count to decide
     * whether another page exists.
     */
    private LYHGetQaListResponse qaListResponse;

    /**
     * pageIndex is the next page to request. It is reset to 0 before each fresh load and moves
     * forward only when the server acknowledges a page.
     */
    private int pageSize, pageIndex;
    /**
     * The shown list holds both LYHQaItem and LYHQuestionInfo objects. It is the list handed to
     * TrendAdapter, so it is cleared and appended in place and never replaced.
     */
    private ArrayList trendItems;
     /**
      * channels and channelNames are filled in the same order, so a spinner position or grid index
      * picks the matching channel.
      */
     private ArrayList<LYHChannelType> channels;
    private LYHGetDocumentListResponse documentListResponse;
    private LYHGetStaticDataResponse staticDataResponse;
    private ItemIndexAdapter channelIndexAdapter;
    private AppCompatSpinner channelSpinner;
    private int selectedChannelId;
    private TrendAdapter trendAdapter;
    private SuperRecyclerView articleList;
    private TextView typeTextView;
    private ImageView typeImageView;
    private long lastRefreshDate;
    /**
     * Counts fresh loads. Each request keeps the value it saw, and its response is dropped if a
     * newer fresh load started in the meantime.
     */
    private int requestGeneration;

    public TrendFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageIndex = 0;
        // A page asks for 25 entries. A response with fewer items ends the load-more chain.
        pageSize = 25;
        lastRefreshDate =FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        trendItems = new ArrayList();
        // Starts the first load, for channel 0, before any view exists.
        getTrends(0,true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_trend, container, false);
        articleList = (SuperRecyclerView) v.findViewById(R.id.rv_artivles);
        layoutManager = new LinearLayoutManager(getActivity());
        articleList.setLayoutManager(layoutManager);
        articleList.hideMoreProgress();
        trendAdapter = new TrendAdapter(getActivity(), trendItems);
        articleList.setAdapter(trendAdapter);

        typeTextView = (TextView) v.findViewById(R.id.tv_type);
        typeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        typeImageView = (ImageView) v.findViewById(R.id.im_type);
        channelSpinner = (AppCompatSpinner) v.findViewById(R.id.sp_open_course);
        ArrayList ChannelTypes = new ArrayList<LYHChannelType>();
        // The built-in first entry has id 0, which getTrends treats as having no channel filter.
        LYHChannelType allItem = new LYHChannelType();
        allItem.channelId = 0;
        allItem.channelName = "全部";
        allItem.order = 100;
       channelNames = new ArrayList<String>();
        channels = new ArrayList<LYHChannelType>();
        channels.add(allItem);

        if (ChannelTypes != null && ChannelTypes.size() > 0) {
            channels.addAll(ChannelTypes);
        }
        for (int i = 0; i < channels.size(); i++) {
            channelNames.add(channels.get(i).channelName);
        }
        channelIndexAdapter = new ItemIndexAdapter(channelNames, getContext());
        // Fetches the server channels when nothing beyond the built-in entry is present.
        // loadChannels appends them to both lists when it answers.
        if (channels.size() == 1) {
            loadChannels();
        }
        channelSpinner.setAdapter(channelIndexAdapter);
        channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes channels directly, which relies on the two lists being
                // parallel. The spinner also reports its first selection, and that sends a fresh
                // load for channel 0 which makes the request from onCreate stale.
                typeTextView.setText(channels.get(position).channelName);
                // A new channel restarts paging from page 0. Passing true also takes a new
                // generation and replaces the list.
                pageIndex = 0;
                selectedChannelId = channels.get(position).channelId;
                getTrends(selectedChannelId,true);
                FunctionUtil.setBuriedData(getActivity(),1,1,
                        "动态点击筛选",1,"TrendFragment");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return  v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        articleList.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // After a one-second delay the list scrolls to the top, paging restarts, the swipe
                // indicator stops, and a fresh load runs for the current channel.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        layoutManager.scrollToPosition(0);
                        lastRefreshDate = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                        pageIndex = 0;
                        articleList.setRefreshing(false);
                        getTrends(selectedChannelId,true);
                        FunctionUtil.setBuriedData(getActivity(),1,1,
                                "动态下拉刷新",2,"TrendFragment");
                    }

                }, 1000);

            }
        });
        articleList.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        articleList.hideProgress();
                        articleList.hideMoreProgress();
                        // Only a full last page suggests more data. With pageSize 25, a response
                        // of 25 items asks for the next page, while one of 12 stops here. Only
                        // items are counted, not questions.
                        if (qaListResponse!= null && qaListResponse.items != null && qaListResponse.items.size() >= pageSize) {
                            // Passing false keeps the current generation, so a fresh load started
                            // before this page arrives discards it.
                            getTrends(selectedChannelId,false);
                            FunctionUtil.setBuriedData(getActivity(),1,1,
                                    "动态讨论上拉加载",4,"TrendFragment");
                        }
                    }

                }, 1000);

            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page time covers only the time the
        // screen is in the foreground.
        MobclickAgent.onPageStart("TrendFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TrendFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a filter popup that is still open so its window does not outlive the fragment.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Requests page pageIndex for channel topicWord, where 0 means all channels. It merges the
     * returned answered items and questions into one list sorted by pin state and date. When init
     * is true the load is fresh: it takes a new generation and replaces the shown list. When false
     * it appends a page under the current generation.
     */
    public void getTrends(final int topicWord, final boolean init){
        if (init) {
            // Only fresh loads bump the counter, so load-more requests stay valid until the next
            // fresh load.
            requestGeneration++;
        }
        final int generation = requestGeneration;

        LYHGetQaListRequest getQaListRequest = new LYHGetQaListRequest();

        getQaListRequest.head = FunctionUtil.getRequestHead(getActivity());
        LYHQaFilterGroup qaFilterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> filterItemList = new ArrayList<LYHQaFilterItem>();
        qaFilterGroup.filterGroupId = 1;// 过滤组的id
        LYHQaFilterItem qaFilterItem = new LYHQaFilterItem();
        qaFilterItem.filterId = topicWord;
        // Channel 0 sends an empty filter group, so the server is not asked to filter by channel.
        if (topicWord!=0) {
            filterItemList.add(qaFilterItem);
        }

        qaFilterGroup.items = filterItemList;
        getQaListRequest.qaFilterGroup = qaFilterGroup;

        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        getQaListRequest.filter = filter;

        String url = AppConfig.requestUrl + getQaListRequest.path;
        LogUtils.d("getTrendsRequest111", JSON.toJSONString(getQaListRequest));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(url)
                .content(JSON.toJSONString(getQaListRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("getTrends", "出错了");
                        articleList.hideMoreProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Drops a stale page. For example, a request tagged with generation 3
                            // is ignored once a channel pick has moved the counter to 4.
                            if (generation != requestGeneration) {
                                return;
                            }
                            qaListResponse = JSON.parseObject(response, LYHGetQaListResponse.class);
                            articleList.hideMoreProgress();
                            LogUtils.d("getTrends", response);
                            if (qaListResponse.responseStatus.ack == 0) {
                                // pageIndex moves on only for acknowledged pages, so the next
                                // load-more asks for the page after this one.
                                pageIndex++;
                                List<LYHQaItem> proAndCons = qaListResponse.items;
                                List<LYHQuestionInfo> questions = qaListResponse.questions;
                                List<Object> trendLists = new ArrayList<>();
                                if (qaListResponse != null && proAndCons != null && proAndCons.size() > 0) {
                                    trendLists.addAll(proAndCons);
                                }
                                if (questions != null && questions.size() != 0) {
                                    trendLists.addAll(questions);
                                }

                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                try {
                                    // For each entry, the sort key comes from the first answer's
                                    // time and pin flag if it is an LYHQaItem. Any other entry is
                                    // cast to LYHQuestionInfo and uses its creation time and pin
                                    // flag. An item with no answers throws here, and the catch
                                    // below absorbs it.
                                    Collections.sort(trendLists, new Comparator<Object>() {
                                        public int compare(Object arg0, Object arg1) {
                                            long date0;
                                            long date1;
                                            if (arg0 instanceof LYHQaItem) {
                                                date0 = ((LYHQaItem) arg0).answerInfo.get(0).answerBasicInfo.answerTime;
                                            } else {
                                                date0 = ((LYHQuestionInfo) arg0).basicInfo.createTime;
                                            }

                                            if (arg1 instanceof LYHQaItem) {
                                                date1 = ((LYHQaItem) arg1).answerInfo.get(0).answerBasicInfo.answerTime;
                                            } else {
                                                date1 = ((LYHQuestionInfo) arg1).basicInfo.createTime;
                                            }

                                            int top0;
                                            int top1;

                                            if (arg0 instanceof LYHQaItem) {
                                                top0 = ((LYHQaItem) arg0).answerInfo.get(0).answerBasicInfo.isTop;
                                            } else {
                                                top0 = ((LYHQuestionInfo) arg0).basicInfo.isTop;
                                            }

                                            if (arg1 instanceof LYHQaItem) {
                                                top1 = ((LYHQaItem) arg1).answerInfo.get(0).answerBasicInfo.isTop;
                                            } else {
                                                top1 = ((LYHQuestionInfo) arg1).basicInfo.isTop;
                                            }

                                            // A pin on an entry 30 days old or more is cleared for
                                            // that side before the two are compared.
                                            if ((System.currentTimeMillis() / 1000 - date0) / (60 * 60 * 24) >= 30) {
                                                top0 = 0;
                                            }
                                            if ((System.currentTimeMillis() / 1000 - date1) / (60 * 60 * 24) >= 30) {
                                                top1 = 0;
                                            }

                                            int result = 1;

                                            LogUtils.d("compare", "1");
                                            // Timestamps are compared in seconds. Example: an item
                                            // created 8 days ago gives 691200 / 86400 = 8, under
                                            // 30, so the pin flags count; at 30 days or more only
                                            // the date decides, newest first. An item aged 30 days
                                            // or more counts as unpinned.
                                            if ((System.currentTimeMillis() / 1000 - date0) / (60 * 60 * 24) < 30) {
                                                LogUtils.d("compare", "3");
                                                // A pinned arg0 goes before an unpinned arg1, and
                                                // two pinned items go newest first. Equal dates
                                                // return 0.
                                                if (top0 == 1) {
                                                    if (top1 == 0) {
                                                        result = -1;
                                                    } else if (top1 == 1) {
                                                        if (date0 > date1) {
                                                            result = -1;
                                                        } else if (date0 < date1) {
                                                            result = 1;
                                                        } else {
                                                            result = 0;
                                                        }
                                                    } else {
                                                        // A pin value on arg1 other than 0 or 1 still puts a
                                                        // pinned arg0 first.
                                                        result = -1;
                                                    }

                                                } else {
                                                    // When arg0 is unpinned, a pinned arg1 goes first;
                                                    // otherwise the newer entry goes first. Example:
                                                    // arg0 unpinned at time 100 and arg1 pinned at time
                                                    // 50 give 0 < 1, so the result is 1 and arg1 comes
                                                    // before arg0.
                                                    if (top0 < top1) {
                                                        result = 1;

                                                    } else {
                                                        if (date0 > date1) {
                                                            result = -1;

                                                        } else if (date0 < date1) {
                                                            result = 1;
                                                        } else {
                                                            result = 0;
                                                        }

                                                    }

                                                }
                                            }else {
                                                // arg0 is 30 days old or more here, so only the
                                                // dates decide, newest first, whatever arg1's pin
                                                // is.
                                                LogUtils.d("compare", "2");
                                                if (date0 > date1) {
                                                    result = -1;

                                                } else if (date0 < date1) {
                                                    result = 1;

                                                } else {

                                                    result = 0;
                                                }

                                            }


                                            return result;


                                        }

                                        @Override
                                        public boolean equals(Object object) {
                                            return false;
                                        }
                                    });
                                } catch (Exception e) {
                                    // If the sort throws, the entries are still shown in whatever
                                    // order the sort left them.
                                    e.printStackTrace();

                                }


                                // A fresh load replaces the list and a load-more appends to it.
                                // Each page is therefore sorted only within itself, and pinned
                                // entries never move ahead of earlier pages.
                                if (init) {
                                    trendItems.clear();
                                }
                                trendItems.addAll(trendLists);

                                // The adapter reads the same trendItems list, so one notify call
                                // shows the cleared or extended list.
                                articleList.getAdapter().notifyDataSetChanged();

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

    }
    private PopupWindow filterPopup;
    private RecyclerView typesRecyclerView;
    ArrayList channelNames;


    /**
     * Requests static data entry 13 for the current app version. Every item of every returned
     * group becomes a channel, with vint as its id, vstr as its name, and its index within its
     * group as order. A non-zero response code or ack leaves both lists unchanged.
     */
    private void loadChannels() {
        final LYHDataForItem dataForItem = new LYHDataForItem();
        dataForItem.dataforId = 13;
        dataForItem.version = AppConfig.version;

        List<LYHDataForItem> dataForItems = new ArrayList<LYHDataForItem>();
        dataForItems.add(dataForItem);

        LYHGetStaticDataRequest getItemRequest = new LYHGetStaticDataRequest();
        getItemRequest.head = FunctionUtil.getHead(getContext());
        getItemRequest.dataforItems = dataForItems;
        LogUtils.d("getAllChannel", JSON.toJSONString(getItemRequest));
        HttpsRequestUtils.postJson(getContext(), getItemRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int responseCode, String response, JSONObject obj) {
                if (responseCode == 0) {
                    staticDataResponse = JSON.parseObject(response, LYHGetStaticDataResponse.class);
                    if (staticDataResponse != null && staticDataResponse.responseStatus.ack == 0) {
                        List<LYHStaticData> staticDatas = staticDataResponse.datas;
                        ArrayList channels1 = new ArrayList<LYHChannelType>();
                        for (LYHStaticData data : staticDatas) {

                            for (int i = 0; i < data.items.size(); i++) {
                                LYHChannelType channelType = new LYHChannelType();
                                channelType.channelId = data.items.get(i).vint;
                                channelType.channelName = data.items.get(i).vstr;

                                channelType.order = i;
                                channels1.add(channelType);

                            }
                        }
                        // Both lists gain the same channels in the same order, after the built-in
                        // entry, which keeps spinner and grid indexes lined up with channels.
                        channels.addAll(channels1);

                        for (int i = 0; i < channels1.size(); i++) {
                            channelNames .add(((LYHChannelType) channels1.get(i)).channelName);
                        }

                        // Only the spinner adapter is notified. The grid in showPop is built from
                        // channelNames each time it opens.
                        channelIndexAdapter.notifyDataSetChanged();
                    }
                }
            }
        });


    }

    /**
     * Builds a new popup on every call. It holds a chip layout of channel names whose taps come
     * back through onGridItemClick, and it is shown across the full width, 100 dp down from the
     * top.
     */
    public  void showPop(){
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_grid, null);
        typesRecyclerView= (RecyclerView) view.findViewById(R.id.rv_types);
       final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4 );
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(8)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                       return Gravity.CENTER_HORIZONTAL | Gravity.CENTER;

                    }
                })
                .build();

        // The spacing between chips is given in dp and converted to pixels for the screen density.
        typesRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6),DisplayUtils.dpToPx(15) ));
         typesRecyclerView.setLayoutManager(chipsLayoutManager);
        GridIndexAdapter gridIndexAdapter = new GridIndexAdapter(getContext().getApplicationContext(), channelNames);
        typesRecyclerView.setAdapter(gridIndexAdapter);
        gridIndexAdapter.setListner(this);
        filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        // A background together with outside touch lets a tap outside the popup close it.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filterPopup.showAtLocation(getActivity().<View>findViewById(R.id.tv_type),
                Gravity.TOP, 0, DisplayUtils.dpToPx(100));

    }
    @Override
    public void onGridItemClick(int index) {
        // Does the same steps as a spinner pick, with index going into the parallel channels list,
        // and then closes the popup. The spinner's own selection stays as it was.
        typeTextView.setText(channels.get(index).channelName);
        pageIndex = 0;
        selectedChannelId = channels.get(index).channelId;
        getTrends(selectedChannelId,true);
        FunctionUtil.setBuriedData(getActivity(),1,1,
                "动态点击筛选",1,"TrendFragment");
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }
}
