/*
 * Shows one channel's conference list in a tab, fetched in pages of pageSize items. newInstance
 * stores the channel id and tab name in the arguments, onCreate reads them back, initView binds
 * the views and initData sends the request for the current page. Each successful reply from
 * loadConferList appends to conferList, advances pageIndex, switches between the loading and empty
 * views and calls setupAdapter, which builds the adapter and a scroll listener on its first call
 * and only refreshes the adapter afterwards. Scrolling to the last item asks for the next page
 * while hasMore is true and no request is pending.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.ConferenceListAdapter2;
import com.zalralio.h_doctor.models.LYHConferFilter;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetConferListRequest;
import com.zalralio.h_doctor.models.LYHGetConferListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferListChildPerTabFragment extends LazyFragment {
    private ConferenceListAdapter2 adapter;
    private RecyclerView recyclerView;
    private int channelId;
    /**
     * Starts true and afterwards is true only when the last reply held at least pageSize items;
     * with 25, a reply of 25 allows another page and a reply of 12 ends paging.
     */
    private boolean hasMore = true;
    /**
     * The next page to ask for, raised only after a successful reply; 0 means no page has arrived
     * yet, which decides whether the list is cleared and whether a failure is shown on screen.
     */
    private       int  pageIndex  = 0;
    private       int  pageSize   = 25;
    private       int  initialPage = 1;
    private       long lastTimestamp;
    private boolean loading;

    /**
     * This same list is handed to the adapter, and replies append to it in place.
     */
    private List<LYHGetConferListResponse.ItemBean> conferList = new ArrayList<>();
    private              TextView       searchResultTip;
    private              ProgressBar    progressBar;
    private int lastVisiblePosition;
    private View loadingView;
    private List<LYHDocumentItem> documentList = new ArrayList<>();
    private String channelTabName;
    private View   emptyTipView;
    private TextView emptyText;

    private static final String CHANNEL_ID_KEY = "channelId";
    private static final String CHANNEL_TAB_NAME_KEY="channelChildTabName";

    public static ConferListChildPerTabFragment newInstance(int channelId,String channelTabName) {
        Bundle args = new Bundle();
        args.putInt(CHANNEL_ID_KEY, channelId);
        args.putString(CHANNEL_TAB_NAME_KEY,channelTabName);
        ConferListChildPerTabFragment fragment = new ConferListChildPerTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The reply clears loading first on every path, so after a failed page, scrolling can ask for
     * the same pageIndex again.
     */
    private void loadConferList(){
        LYHGetConferListRequest rep = new LYHGetConferListRequest();
        rep.head = AppNavigator.getHead(getActivity());
        rep.actionType = 5;

        LYHConferFilter filter = new LYHConferFilter();
        filter.index = pageIndex;
        filter.pageSize = pageSize;
        filter.channelId = channelId;
        rep.filter = filter;

        HttpsRequestUtils.postJson(rep, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject response2) {
                loading = false;
                if (code == 0) {
                    LYHGetConferListResponse getConferListResponse = JSON.parseObject(response, LYHGetConferListResponse.class);
                    // A null parse or a nonzero ack counts as failure; conferList and pageIndex
                    // stay unchanged.
                    if (getConferListResponse == null || getConferListResponse.responseStatus.ack != 0) {//fail
                        showFirstPageError();
                        return;
                    }
                    // On the first page the list is cleared before adding, so items from any
                    // earlier load are dropped.
                    if (pageIndex == 0) {
                        conferList.clear();
                    }
                    List<LYHGetConferListResponse.ItemBean> tmpList = getConferListResponse.vo;
                    if (tmpList != null && tmpList.size() > 0) {
                        conferList.addAll(tmpList);
                    }
                    pageIndex++;
                    // With items, only the loading view is hidden; with none, the spinner and tip
                    // text give way to the empty message.
                    if (conferList != null && conferList.size() > 0) {
                        loadingView.setVisibility(View.GONE);
                    } else {
                        searchResultTip.setText("");
                        progressBar.setVisibility(View.GONE);
                        emptyText.setText("暂无相关会议");
                        emptyTipView.setVisibility(View.VISIBLE);
                    }
                    hasMore = tmpList != null && tmpList.size() >= pageSize;
                    loading = false;
                    setupAdapter();
                } else {
                    showFirstPageError();
                }

            }
        });
    }

    private void showFirstPageError() {
        // Before the first page has come, the spinner gives way to the failure text.
        if (pageIndex == 0) {
            progressBar.setVisibility(View.GONE);
            emptyText.setText("加载失败");
            emptyTipView.setVisibility(View.VISIBLE);
        }
    }
    private void setupAdapter(){
        if (adapter == null) {
            // Without an activity no adapter is built; adapter stays null, so the next successful
            // reply tries again.
            if(getActivity()==null) return;
            final KeyFragLinearManager layoutManager=new KeyFragLinearManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ConferenceListAdapter2(conferList,getActivity());
            // The adapter receives the first reply's hasMore here; later replies pass it through
            // updateList.
            adapter.loadingMore = hasMore;

            recyclerView.setAdapter(adapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 如果没有更多数据了, 则返回
                    if (!hasMore){
                        return;
                    }
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // A page is requested only when the last visible position is the final item;
                    // for example with getItemCount 26, reaching position 25 triggers it.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if(pageIndex==0) return;
                        if(!loading) {
                            // loading is set before the request so continued scrolling does not
                            // send duplicate page requests. It is cleared when the response
                            // arrives.
                            loading = true;
                            initData();
                        }
                    }
                }
            });

        } else {
            // Later replies reuse the adapter and the one scroll listener, passing only the new
            // hasMore.
            adapter.updateList(hasMore);
        }
    }

    @Override
    public void initData() {
        loadConferList();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View v=inflater.inflate(R.layout.fragment_confertab_firstlevel, container, false);
        recyclerView=v.findViewById(R.id.rcy_ppt_casechild);
        loadingView=v.findViewById(R.id.loadingview);
        searchResultTip = v.findViewById(R.id.tv_search_result_tip);
        progressBar = v.findViewById(R.id.pb);
        emptyTipView=v.findViewById(R.id.ll_empty_tip);
        emptyText=v.findViewById(R.id.tv_empty_text);
        return v;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null){
            savedInstanceState.remove("android:support:fragments");
        }
        Bundle bundle=getArguments();
        // The fragment must be made through newInstance, since channelId and channelTabName are
        // read from getArguments without a null check.
        channelId=bundle.getInt(CHANNEL_ID_KEY);
        channelTabName=bundle.getString(CHANNEL_TAB_NAME_KEY);
    }
}
