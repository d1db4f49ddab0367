/*
 * Shows the user's conferences as a paged list grouped by year. loadConferList requests page
 * pageIndex of up to 25 items and appends them to conferList, adding a year value before the first
 * item of each new year. refreshList then creates the adapter once or tells it to update. A scroll
 * listener asks for the next page when the last row is visible, with isLoading keeping one request
 * in flight and hasMore stopping after a short page.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.ConferenceListAdapter;
import com.zalralio.h_doctor.models.LYHConferFilter;
import com.zalralio.h_doctor.models.LYHGetConferListRequest;
import com.zalralio.h_doctor.models.LYHGetConferListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class MyConferActivity extends SimpleBaseActivity {

    private RecyclerView conferRecyclerView;
    private ConferenceListAdapter conferAdapter;
    private int lastVisiblePosition;
    private View loadingView;

    /**
     * Year of the last item added; an item with a different year gets a header first. The value
     * carries across pages, so a page that continues the same year adds no header.
     */
    private int currentYear;
    /**
     * Zero-based page to request next, raised by one after each successful reply and left as is
     * after a failure.
     */
    private int pageIndex;
    private int pageSize = 25;
    private boolean isLoading;
    private boolean hasMore = true;

    private TextView emptyTipText;
    private View progressBar;

    private List<LYHGetConferListResponse.YearItemCount> yearCounts;
    /**
     * Raw list mixing Integer year headers and ItemBean entries in display order, handed to the
     * adapter as this same object.
     */
    private ArrayList conferList = new ArrayList();

    private void loadConferList() {
        LYHGetConferListRequest request = new LYHGetConferListRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = 1;
        LYHConferFilter filter = new LYHConferFilter();
        // The page is picked by pageIndex and pageSize, and each request asks for actionType 1 and
        // channelId 0.
        filter.index = pageIndex;
        filter.pageSize = pageSize;
        filter.channelId = 0;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errCode, String resultJson, JSONObject jsonObject) {
                if (errCode == 0) {
                    LYHGetConferListResponse response = JSON.parseObject(resultJson, LYHGetConferListResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // A reply to page 0 starts the list afresh.
                        if (pageIndex == 0) {
                            conferList.clear();
                        }
                        List<LYHGetConferListResponse.ItemBean> items = response.vo;
                        // Year counts come from the first reply that carries them and are kept
                        // from then on.
                        if (yearCounts == null) {
                            yearCounts = response.countVo;
                        }
                        if (items != null && items.size() > 0) {
                            for (int index = 0; index < items.size(); index++) {
                                LYHGetConferListResponse.ItemBean itemBean = items.get(index);
                                // startTime is in seconds, hence the 1000L. For example, two items
                                // in one year followed by one from the year before add header,
                                // item, item, header, item.
                                if (DateUtil.getYear(new Date(itemBean.startTime * 1000L)) != currentYear) {
                                    currentYear = DateUtil.getYear(new Date(itemBean.startTime * 1000L));
                                    conferList.add(currentYear);
                                }
                                conferList.add(items.get(index));
                            }
                        }
                        pageIndex = pageIndex + 1;

                        // When there are no rows at all the loading view stays visible, and only
                        // its tip text and the progress bar change.
                        if (conferList != null && conferList.size() > 0) {
                            loadingView.setVisibility(View.GONE);
                        } else {//没有数据的时候需要此判断
                            emptyTipText.setText("暂无数据");
                            progressBar.setVisibility(View.GONE);
                        }
                        // A full page means more may exist: 25 items sets hasMore, while 10 items
                        // or none clears it and ends scroll loading.
                        hasMore = items != null && items.size() >= pageSize;
                        // Cleared here on success; a failed request clears it below so that
                        // scrolling can request the page again.
                        isLoading = false;
                        refreshList();
                        return;
                    }
                }
                isLoading = false;
                // On failure only the first page hides the progress bar, and a later failed page
                // is tried again at the next scroll to the end.
                if (pageIndex == 0) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void refreshList() {
        // The adapter and scroll listener are set up once, after the first successful page.
        if (conferAdapter == null) {
            KeyFragLinearManager layoutManager = new KeyFragLinearManager(this);
            conferRecyclerView.setLayoutManager(layoutManager);
            conferAdapter = new ConferenceListAdapter(conferList, yearCounts, this);
            // The adapter starts from the current hasMore; later pages pass the new value through
            // updateList.
            conferAdapter.showLoading = hasMore;
            conferRecyclerView.setAdapter(conferAdapter);

            conferRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!hasMore) {
                        return;
                    }
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // The last adapter position is visible, which means the user has reached the
                    // end of the list.
                    if (lastVisiblePosition + 1 == conferAdapter.getItemCount()) {
                        // Skips while no page has been loaded yet.
                        if (pageIndex == 0) {
                            return;
                        }
                        if (!isLoading) {
                            isLoading = true;
                            loadConferList();
                        }
                    }
                }
            });
        } else {
            // Later pages pass the new hasMore so the adapter shows the rows appended to
            // conferList.
            conferAdapter.updateList(hasMore);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_myconfer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("我的会议");
        titleView.setTextColor(this.getResources().getColor(R.color.color_373747));
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        conferRecyclerView = findViewById(R.id.rcy_list);
        loadingView = findViewById(R.id.loadingview);
        emptyTipText = findViewById(R.id.tv_search_result_tip);
        progressBar = findViewById(R.id.pb);
        // Requests the first page; every later page comes from the scroll listener.
        loadConferList();
    }

}
