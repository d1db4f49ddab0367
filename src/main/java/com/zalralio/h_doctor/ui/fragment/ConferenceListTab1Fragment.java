/*
 * Shows a horizontal year strip, a vertical month list and a paged list of conference events for
 * the chosen year and month, loaded from the server. Once the activity exists, both pickers are
 * built with today selected and the first page is requested. Year or month taps arrive as EventBus
 * events, which reset paging to page zero and reload. Each reply is applied only if it belongs to
 * the latest request; it fills the events list and is handed to an adapter, built on first use,
 * whose scroll listener asks for the next page when the last row shows.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.ConferenceListAdapter3;
import com.zalralio.h_doctor.adapter.MonthAdapter;
import com.zalralio.h_doctor.adapter.YearAdapter2;
import com.zalralio.h_doctor.bean.ConferenceTab1ClickYearOrMonthEvent;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ConferenceListActivity;
import com.zalralio.h_doctor.ui.MyConferActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferenceListTab1Fragment extends BaseFragment {

    /**
     * 1-based month of today, set in setupMonthList; compared with selectedMonth to decide whether
     * the activity's action view is enabled.
     */
    private int currentMonth;
    private RecyclerView yearRecycler;
    private RecyclerView monthRecycler;

    private YearAdapter2 yearAdapter;
    private MonthAdapter monthAdapter;
    private RecyclerView resultRecycler;
    private ConferenceListAdapter3 eventAdapter;

    /**
     * Zero-based index of the next page to request: reset to 0 on each new selection and
     * incremented after each accepted reply, so a value of 1 means only the first page is shown.
     */
    private int pageIndex = 0;
    /**
     * A reply with fewer than this many events ends paging through hasMore.
     */
    private int pageSize = 40;
    /**
     * Passed to the event adapter when it is created; on page zero it is cleared and refilled in
     * place rather than replaced.
     */
    private List<LYHEventInfo> events = new ArrayList<>();
    private TextView noResultTip;
    private int selectedYear;//选中的年份
    private int selectedMonth;//选中的月份
    private int lastVisiblePosition;//最后一个可见项的位置
    private boolean hasMore = true;//是否还有数据未获取

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conferencelist_tab1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        yearRecycler = (RecyclerView) view.findViewById(R.id.rcy_year);
        monthRecycler = (RecyclerView) view.findViewById(R.id.rcy_month);
        resultRecycler = (RecyclerView) view.findViewById(R.id.rcy_result);
        noResultTip = (TextView) view.findViewById(R.id.tv_noresult_tip);

        view.findViewById(R.id.rl_myconfer).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When AppConfig.versionCode is 0 the tap opens login instead of MyConferActivity;
                // the click is tracked in both branches before returning.
                if(AppConfig.versionCode == 0){
                    AppNavigator.goLogin(getActivity(),0,null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                Intent intent = new Intent(getActivity(), MyConferActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both adapters are created inside these setup calls, so they must run before the selected
        // year and month are read from them.
        setupYearList();
        setupMonthList();

        selectedYear = yearAdapter.getSelectedYear();
        selectedMonth = monthAdapter.getSelectedMonth();
        loadEvents();

    }
    private boolean isLoading;
    /**
     * Incremented for each request; a callback compares it with the value captured when its
     * request was sent, so after a quick change of month only the newest reply is applied.
     */
    private int requestSeq;
    //load获取数据
    private  void loadEvents(){
        final int seq = ++requestSeq;
        LYHEventListRequest eventListRequest = new LYHEventListRequest();
        //request的公共数据
        eventListRequest.head = AppNavigator.getHead();
        //request的actionType
        eventListRequest.actionType = 7;

        LYHEventFilter lyhEventFilter = new LYHEventFilter();
        lyhEventFilter.pageIdx = pageIndex;
        lyhEventFilter.pageSize = pageSize;
        lyhEventFilter.timeLine = 0;
        lyhEventFilter.year = selectedYear;
        lyhEventFilter.month = selectedMonth;
        // Start and end of the selected month, converted by dividing the DateUtil values by 1000
        // before they go into the filter.
        lyhEventFilter.startTime = DateUtil.getFirstDayOfMonth(selectedYear,selectedMonth)/1000;//获取月初时间
        lyhEventFilter.endTime = DateUtil.getLastDayOfMonth(selectedYear,selectedMonth)/1000;//获取月末时间

        eventListRequest.filter = lyhEventFilter;

        HttpsRequestUtils.postJson(eventListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject jo) {//post回调
                // A stale reply returns here without clearing isLoading or changing the list.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                if(code == 0){
                    LYHEventListResponse response = JSON.parseObject(result,LYHEventListResponse.class);
                    if(response != null && response.responseStatus.ack == 0){
                        // Page zero replaces the list: pinned events are marked isTop = 1 and
                        // placed ahead of the regular events from the same reply.
                        if (pageIndex == 0) {
                            events.clear();
                            List<LYHEventInfo> topEvents = response.topEvents;//获得置顶项
                            if (topEvents != null && topEvents.size() > 0) {
                                for (LYHEventInfo info : topEvents) {
                                    info.isTop = 1;
                                    events.add(info);
                                }
                            }
                        }
                        List<LYHEventInfo> lstEvents = response.events;//获得所有项
                        if(lstEvents != null && lstEvents.size() > 0){
                            events.addAll(lstEvents);
                        }
                        // An empty result after page zero hides the list and shows the no-result
                        // tip.
                        if (events != null && events.size() > 0) {
                            resultRecycler.setVisibility(View.VISIBLE);
                            noResultTip.setVisibility(View.GONE);
                        } else {
                            resultRecycler.setVisibility(View.GONE);
                            noResultTip.setVisibility(View.VISIBLE);
                        }

                        // Incremented only after an accepted reply; a failed request leaves
                        // pageIndex unchanged, so the next load asks for the same page again.
                        pageIndex++;

                        // With a page size of 40, a reply holding 40 events keeps hasMore true,
                        // while 25 events or a null list set it false and stop the scroll listener
                        // from loading.
                        hasMore = lstEvents != null && !(lstEvents.size() < pageSize);
                        // isLoading is reset for every current response, including failures.
                        isLoading = false;
                        //判断页面是否还存在，存在则显示
                        if(AppNavigator.isActivityExist(getActivity())){
                            showResults();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Type 1 refreshes the year and type 2 the month from their adapters; any other type keeps
     * both, and the list is still reloaded from page zero.
     */
    public void onEventMainThread(ConferenceTab1ClickYearOrMonthEvent event) {//监听eventbus
        switch (event.type){
            case 1: selectedYear = yearAdapter.getSelectedYear();
                break;
            case 2: selectedMonth = monthAdapter.getSelectedMonth();
                break;
        }

        //选为当前年月时，按钮变灰不可点
        if (selectedYear == DateUtil.getYear(new Date()) && selectedMonth == currentMonth) {
            ((ConferenceListActivity) getActivity()).actionView.setEnabled(false);
            ((ConferenceListActivity) getActivity()).actionView.setTextColor(getResources().getColor(R.color.text_color_gray));
        } else {
            ((ConferenceListActivity) getActivity()).actionView.setEnabled(true);
            ((ConferenceListActivity) getActivity()).actionView.setTextColor(getResources().getColor(R.color.color_373747));
        }

        // Paging restarts so the reply clears the list and shows the new month's pinned events
        // first.
        pageIndex = 0;
        loadEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupYearList() {
        final List<Integer> years = new ArrayList<>();
        int currentYear = DateUtil.getYear(new Date());
        // Index i holds year 2016 + i, so for a current year Y the strip has Y - 2016 + 4 entries
        // and ends three years after Y.
        for(int year =  2016; year < currentYear+4; year++){//2016年到当前年份后三年
            years.add(year);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向
        yearRecycler.setLayoutManager(layoutManager);
        yearAdapter = new YearAdapter2(getActivity(), years);
        yearAdapter.setSelect(currentYear);
        yearRecycler.setAdapter(yearAdapter);
        // Posted so the scroll runs after the RecyclerView has been laid out.
        yearRecycler.post(new Runnable() {
            @Override
            public void run() {
                if(years.size()>1){
                    // Index currentYear - 2017 holds the year before the current one; putting it
                    // at the left edge with offset 0 leaves the current year next to it.
                    int count = currentYear-2016-1;
                    yearRecycler.scrollToPosition(count);
                    layoutManager.scrollToPositionWithOffset(count,0);
                }

            }
        });
    }

    /**
     * 生成1到12月的列表显示在页面中，并选中当前月份
     */
    private void setupMonthList() {
       // DateUtil.getMonth is shifted by one so that currentMonth matches the 1 to 12 values in
       // the month list.
       Date date=new Date();
       //当前月份
        currentMonth = DateUtil.getMonth(date)+1;
        List<Integer> months = new ArrayList<>();
        for (int i=1;i<13;i++){
            months.add(i);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        monthRecycler.setLayoutManager(layoutManager);
        //设置月份数据
        monthAdapter = new MonthAdapter(getActivity(), months);
        monthAdapter.setSelect(currentMonth);
        monthRecycler.setAdapter(monthAdapter);

    }
    private void showResults() {

        // The adapter and its scroll listener are created once, on the first accepted reply; later
        // replies take the else branch.
        if(eventAdapter==null){
            final KeyFragLinearManager layoutManager = new KeyFragLinearManager(getContext());
            resultRecycler.setLayoutManager(layoutManager);
            eventAdapter = new ConferenceListAdapter3(events, getContext());
            eventAdapter.setSelectYear(yearAdapter.getSelectedYear());
            eventAdapter.setSelectMonth(monthAdapter.getSelectedMonth());
            eventAdapter.hasMore=hasMore;
            resultRecycler.setAdapter(eventAdapter);
            resultRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!hasMore) {//如果没有更多就不加载了
                        return;
                    }
                    //当前RecyclerView显示出来的最后一个的item的position
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    //当前RecyclerView的所有子项个数
                    int itemCount = eventAdapter.getItemCount();
                    //item已经到了最后一个
                    if (lastVisiblePosition + 1 == itemCount) {
                        // A pageIndex of 0 means the first page for a new selection has not
                        // arrived yet, so scrolling must not send a second page-zero request.
                        if (pageIndex == 0) {
                            return;
                        }

                        // isLoading blocks repeated onScrolled calls from sending several
                        // next-page requests at once; it is cleared when a current reply arrives.
                        if(!isLoading){
                            isLoading = true;
                            loadEvents();
                        }
                    }
                }
            });
        }else{
            // The selected year, month and hasMore are copied into the adapter again because they
            // may have changed since it was built.
            eventAdapter.setSelectYear(yearAdapter.getSelectedYear());
            eventAdapter.setSelectMonth(monthAdapter.getSelectedMonth());
            eventAdapter.updateList(hasMore);
            //首页滑动到顶部
            if (pageIndex == 1) {
                // pageIndex is 1 only right after the first page of a new selection has loaded, so
                // the list jumps back to the top then but not while more pages are added.
                resultRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        resultRecycler.scrollToPosition(0);
                    }
                });
            }
        }
    }

    /**
     * 设置，当前年月
     */
    public void setCurrentYearMonth() {
        // Resets both pickers to today by rebuilding their adapters, which selects the current
        // year and month, then reloads from page zero.
        selectedYear = DateUtil.getYear(new Date());
        selectedMonth = currentMonth;
        setupMonthList();
        setupYearList();
        pageIndex = 0;
        loadEvents();
    }
}
