/*
 * Shows a conference list for one channel, fetched a calendar year at a time and grouped under
 * year headers, with a sticky year header that follows the scroll position. At startup the channel
 * list and the year list are requested separately. The year response picks a starting year and
 * calls loadEvents, which fetches that whole year, merges it into the shared items list and hands
 * the list to showEvents. Scrolling to the bottom loads the entry after latestYear in the years
 * list, pulling to refresh loads the entry before earliestYear, and a channel event from EventBus
 * resets all of this and bumps requestGeneration so older responses are ignored.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.ConferenceListAdapter4;
import com.zalralio.h_doctor.adapter.MonthAdapter2;
import com.zalralio.h_doctor.bean.ConferenceTab2ClickDiseaseEvent;
import com.zalralio.h_doctor.models.LYHConferenceScreenListRequest;
import com.zalralio.h_doctor.models.LYHConferenceScreenListResponse;
import com.zalralio.h_doctor.models.LYHDocChannel;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHYearAndMonthItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.MyConferActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferenceListTab2Fragment extends BaseFragment {
    private RecyclerView resultList;
    private ConferenceListAdapter4 conferenceAdapter;
    private RecyclerView diseaseList;
    /**
     * Reset to 0 when a year request starts and incremented when a response is shown, so 0 tells
     * the scroll listener that a load is pending or nothing has been shown yet.
     */
    private int pageIndex = 0;
    /**
     * Large enough that each year is fetched whole on page 0; no later page of a year is ever
     * requested.
     */
    private int pageSize = 1000;
    /**
     * Mixed list shared with the adapter: String year headers, each followed by that year's top
     * events (isTop set to 1) and then its regular events.
     */
    private ArrayList items = new ArrayList();
    /**
     * Turns false once the last entry of years has been loaded, and only a channel change sets it
     * back to true.
     */
    private boolean hasMore = true;
    private int lastVisiblePosition;
    /**
     * Set only by the scroll-to-bottom path; it stops a second appended load and blocks
     * pull-to-refresh while it is true.
     */
    private boolean loading;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Year of the current or latest request; it stays 0 until the year list arrives, which keeps
     * pull-to-refresh disabled.
     */
    private int selectedYear;
    private List<LYHDocChannel> channels;
    private MonthAdapter2 diseaseAdapter;
    private TextView noResultTip;
    private TextView yearText;
    private View yearView;
    private int unusedInt;
    /**
     * Stays 0 until the first layout pass measures it, so the header push-up below cannot trigger
     * before then.
     */
    private int yearViewHeight;
    /**
     * Channel filter sent with each request; 0 matches the synthetic first entry added in
     * loadChannels.
     */
    private int channelId;
    /**
     * Oldest and newest years already requested into items; pull-to-refresh and scrolling step
     * outward from these two bounds.
     */
    private int earliestYear;
    private int latestYear;
    /**
     * When set, the next successful response clears items before adding to it, so the previous
     * channel's list stays visible until then.
     */
    private boolean resetList;
    private boolean scrollToTop;
    /**
     * Makes the merge prepend (pull-to-refresh) instead of append (scroll).
     */
    private boolean loadEarlier;
    private int currentYear;
    /**
     * Year list in server order; the code treats the preceding entry as earlier and the last entry
     * as the newest.
     */
    private List<LYHYearAndMonthItem> years;
    /**
     * Incremented on each channel change; every event request captures it and drops its response
     * if it no longer matches.
     */
    private int requestGeneration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conferencelist_tab2, container,
                false);
        return view;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        diseaseList = v.findViewById(R.id.rcy_disease);
        refreshLayout = v.findViewById(R.id.swipe_refresh);
        resultList = v.findViewById(R.id.rcy_result);
        noResultTip = v.findViewById(R.id.tv_noresult_tip);
        yearView = v.findViewById(R.id.view_year);
        yearText = v.findViewById(R.id.tv_year);

        // The height is only known after layout, so it is read in a posted runnable.
        yearView.post(new Runnable() {
            @Override
            public void run() {
                yearViewHeight = yearView.getHeight();
            }
        });

        v.findViewById(R.id.rl_myconfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A versionCode (the sign-in flag) of 0 means nobody is logged in.
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(getActivity(), 0, null);
                } else {
                    Intent intent = new Intent(getActivity(), MyConferActivity.class);
                    startActivity(intent);
                }

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs only when no scroll load is active and the year list has arrived; in every
                // case the spinner is dismissed below.
                if (!loading && selectedYear != 0 && years != null && years.size() > 0) {
                    for (int i = 0; i < years.size(); i++) {
                        if (years.get(i).year == earliestYear) {
                            // earliestYear is already the first entry, so only a notice that no
                            // earlier year exists is shown.
                            if (i == 0) {
                                ToastUtils2.show(getActivity(), "无更早年份的会议");
                            } else {
                                ToastUtils2.show(getActivity(), "正在加载更早年份的会议");
                                // Steps one entry back, e.g. years [2020, 2022, 2023] with
                                // earliestYear 2022 selects 2020; loadEarlier makes the response
                                // go to the top.
                                selectedYear = years.get(i - 1).year;
                                loadEarlier = true;
                                loadEvents();

                            }
                            break;
                        }
                    }
                }
                // Dismissed right away, because the load itself never stops the refresh indicator.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The two requests run independently and either may answer first.
        loadChannels();
        loadYears();

    }

    /**
     * Fetches the years for channelId and picks the starting one: the current year if listed;
     * otherwise the entry before the first year greater than it; the first entry if that entry is
     * already greater; or the last entry if none is greater. For example, years [2019, 2021, 2024]
     * in 2023 give 2021.
     */
    private void loadYears() {
        currentYear = DateUtil.getYear(new Date());
        LYHConferenceScreenListRequest lyhConferenceScreenListRequest = new LYHConferenceScreenListRequest();
        lyhConferenceScreenListRequest.head = AppNavigator.getHead();
        lyhConferenceScreenListRequest.actionType = 2;
        LYHEventFilter eventFilter = new LYHEventFilter();
        eventFilter.timeLine = 0;
        eventFilter.channelId = channelId;//频道ID，0代表全部
        lyhConferenceScreenListRequest.filter = eventFilter;

        HttpsRequestUtils.postJson(lyhConferenceScreenListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String content, JSONObject rawJsonObject) {
                // A non-zero status leaves the screen as it was.
                if (status == 0) {
                    LYHConferenceScreenListResponse lyhEventListResponse = JSON.parseObject(content, LYHConferenceScreenListResponse.class);
                    years = lyhEventListResponse.years;
                    boolean include = false;
                    if (years != null && years.size() > 0) {
                        selectedYear = years.get(0).year;
                        for (int i = 0; i < years.size(); i++) {
                            if (years.get(i).year == currentYear) {
                                selectedYear = currentYear;
                                include = true;
                                break;
                            } else if (years.get(i).year > currentYear) {
                                if (i >= 1) {
                                    selectedYear = years.get(i - 1).year;
                                } else {
                                    selectedYear = years.get(0).year;
                                }
                                include = true;
                                break;
                            }
                        }
                        if (!include) {
                            selectedYear = years.get(years.size() - 1).year;
                        }
                        // Set here because loadEvents only ever lowers earliestYear, and after a
                        // reset it is 0, so it would never rise to the starting year.
                        earliestYear = selectedYear;
                        loadEarlier = false;
                        loadEvents();
                    } else if (years != null && years.size() == 0) {
                        // Reached only for an empty list; a null list changes nothing.
                        yearView.setVisibility(View.GONE);
                        resultList.setVisibility(View.GONE);
                        noResultTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Moves selectedYear to the entry after the one equal to it, so 2021 in [2019, 2021, 2024]
     * becomes 2024. If no entry matches, index stays 0 and the first entry is chosen. The scroll
     * listener calls it only after checking that selectedYear is not the last entry.
     */
    private void advanceToNextYear() {
        int index = 0;
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).year == selectedYear) {
                index = i + 1;
                break;
            }
        }
        selectedYear = years.get(index).year;
    }

    /**
     * Acts only when loading was set, which only the scroll path does. It restores latestYear so
     * the next scroll asks for the same year again, and sets pageIndex to 1 so the scroll
     * listener's pending-load check lets that retry through.
     */
    private void releaseFailedLoad(int previousLatestYear) {
        if (loading) {
            loading = false;
            pageIndex = 1;
            latestYear = previousLatestYear;
        }
    }

    /**
     * EventBus calls this on the main thread. The event's index selects from channels, whose entry
     * 0 is the synthetic one with id 0. The method resets paging and the year range, then reloads
     * the years for the new channel.
     */
    public void onEventMainThread(ConferenceTab2ClickDiseaseEvent conferenceTab2ClickDiseaseEvent) {
        channelId = channels.get(conferenceTab2ClickDiseaseEvent.index).channelID;
        pageIndex = 0;
        hasMore = true;
        latestYear = 0;
        earliestYear = 0;
        resetList = true;
        scrollToTop = true;
        // Any event response still in flight now carries an old generation and is dropped.
        requestGeneration++;
        // Cleared here because a dropped response never reaches releaseFailedLoad.
        loading = false;
        loadYears();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//register都为注册活动，为订阅者并监听事件。
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus keeps no reference to the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests every event of selectedYear in one page and merges the result into items. The range
     * bounds are widened before the request, and previousLatestYear is kept so that a failed
     * scroll load can roll latestYear back.
     */
    private void loadEvents() {
        pageIndex = 0;
        LYHEventListRequest lyhEventListRequest = new LYHEventListRequest();
        lyhEventListRequest.head = AppNavigator.getHead();
        lyhEventListRequest.actionType = 7;
        LYHEventFilter eventFilter = new LYHEventFilter();
        eventFilter.pageIdx = pageIndex;
        eventFilter.pageSize = pageSize;
        eventFilter.timeLine = 0;
        eventFilter.channelId = channelId;
        eventFilter.year = selectedYear;
        // The span runs from January's first day to December's last, divided by 1000; schedule
        // start times come back in the same unit, since the scroll listener multiplies them by
        // 1000 to build a Date.
        eventFilter.startTime = DateUtil.getFirstDayOfMonth(selectedYear, 1) / 1000;
        eventFilter.endTime = DateUtil.getLastDayOfMonth(selectedYear, 12) / 1000;

        lyhEventListRequest.filter = eventFilter;
        final int generation = requestGeneration;
        // Captured before the bounds change below, which is the value releaseFailedLoad puts back.
        final int previousLatestYear = latestYear;
        // For example, latestYear 2021 and selectedYear 2024 make latestYear 2024, while an
        // earlier year from pull-to-refresh leaves it unchanged.
        if (selectedYear >= latestYear) {
            latestYear = selectedYear;
        }
        // A year that later returns nothing still widens the range, so the next pull or scroll
        // steps past it.
        if (selectedYear <= earliestYear) {
            earliestYear = selectedYear;
        }
        HttpsRequestUtils.postJson(lyhEventListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String content, JSONObject rawJsonObject) {
                // The user switched channels after this request was sent, so its data belongs to
                // the old channel.
                if (generation != requestGeneration) {
                    return;
                }
                if (status == 0) {
                    LYHEventListResponse lyhEventListResponse = JSON.parseObject(content, LYHEventListResponse.class);
                    // A parse failure or non-zero ack drops the response without touching
                    // resetList or items, and a scroll-started load is released for another try.
                    if (lyhEventListResponse == null || lyhEventListResponse.responseStatus.ack != 0) {
                        releaseFailedLoad(previousLatestYear);
                        return;
                    }
                    // Cleared only once a usable response exists, so a failed request keeps the
                    // old list on screen.
                    if (resetList) {
                        resetList = false;
                        items.clear();
                    }
                    List<LYHEventInfo> list = lyhEventListResponse.events;
                    // The header text changes only when the year actually returned something.
                    if ((list != null && list.size() > 0) || (lyhEventListResponse.topEvents != null && lyhEventListResponse.topEvents.size() > 0)) {
                        yearText.setText(selectedYear + "年");
                    }

                    if (list != null && list.size() > 0) {
                        if (loadEarlier) {
                            loadEarlier = false;
                            // Prepending inserts in reverse so the block still reads header, top
                            // events, events: tops [A, B] and events [C] give C…, then B, C…, then
                            // A, B, C…, then "2022", A, B, C….
                            items.addAll(0, list);
                            if (lyhEventListResponse.topEvents != null && lyhEventListResponse.topEvents.size() > 0) {
                                for (int i = lyhEventListResponse.topEvents.size() - 1; i >= 0; i--) {
                                    lyhEventListResponse.topEvents.get(i).isTop = 1;
                                    items.add(0, lyhEventListResponse.topEvents.get(i));
                                }
                            }
                            items.add(0, selectedYear + "");
                        } else {
                            // Appending builds the same header, top events, events order directly.
                            items.add(selectedYear + "");
                            if (lyhEventListResponse.topEvents != null && lyhEventListResponse.topEvents.size() > 0) {
                                for (LYHEventInfo eventInfo : lyhEventListResponse.topEvents) {
                                    eventInfo.isTop = 1;
                                    items.add(eventInfo);
                                }
                            }
                            items.addAll(list);
                        }
                    } else if (lyhEventListResponse.topEvents != null && lyhEventListResponse.topEvents.size() > 0) {
                        if (loadEarlier) {
                            loadEarlier = false;
                            for (int i = lyhEventListResponse.topEvents.size() - 1; i >= 0; i--) {
                                lyhEventListResponse.topEvents.get(i).isTop = 1;
                                items.add(0, lyhEventListResponse.topEvents.get(i));
                            }
                            items.add(0, selectedYear + "");

                        } else {
                            items.add(selectedYear + "");
                            for (LYHEventInfo eventInfo : lyhEventListResponse.topEvents) {
                                eventInfo.isTop = 1;
                                items.add(eventInfo);
                            }
                            if (list != null) {
                                items.addAll(list);
                            }
                        }
                    }

                    // The tip appears only when items is empty overall; an empty year added after
                    // earlier data takes the else branch and refreshes the adapter.
                    if (items != null && items.size() == 0) {
                        yearView.setVisibility(View.GONE);
                        resultList.setVisibility(View.GONE);
                        noResultTip.setVisibility(View.VISIBLE);
                    } else {
                        yearView.setVisibility(View.VISIBLE);
                        resultList.setVisibility(View.VISIBLE);
                        noResultTip.setVisibility(View.GONE);
                        // A non-zero pageIndex lets the scroll listener start the next later-year
                        // load.
                        pageIndex++;
                        if (hasMore) {
                            // Becomes false when the year just loaded is the last entry of years.
                            hasMore = selectedYear == years.get(years.size() - 1).year ? false : true;
                        }
                        // Cleared here only when a response is shown; failures take the
                        // releaseFailedLoad path.
                        loading = false;
                        // The response can arrive after the activity is gone, in which case the
                        // list is not rebuilt.
                        if (AppNavigator.isActivityExist(getActivity())) {
                            showEvents();
                        }
                    }
                } else {
                    // A failed request takes the same release path as a rejected response.
                    releaseFailedLoad(previousLatestYear);
                }

            }
        });
    }

    /**
     * Fetches the channel list, puts a synthetic entry with id 0 in front, and binds the list to
     * the side RecyclerView, so the indexes used in onEventMainThread address this list.
     */
    private void  loadChannels() {
        LYHConferenceScreenListRequest lyhConferenceScreenListRequest = new LYHConferenceScreenListRequest();
        lyhConferenceScreenListRequest.head = AppNavigator.getHead();
        lyhConferenceScreenListRequest.actionType = 1;
        LYHEventFilter eventFilter = new LYHEventFilter();
        eventFilter.timeLine = 0;
        lyhConferenceScreenListRequest.filter = eventFilter;

        HttpsRequestUtils.postJson(lyhConferenceScreenListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String content, JSONObject rawJsonObject) {
                if (status == 0) {
                    LYHConferenceScreenListResponse lyhEventListResponse = JSON.parseObject(content, LYHConferenceScreenListResponse.class);
                    channels = lyhEventListResponse.channels;
                    LYHDocChannel docChannel = new LYHDocChannel();
                    docChannel.channelID = 0;
                    docChannel.name = "全部";
                    // Inserted at position 0 with id 0, the value loadYears sends for all
                    // channels.
                    channels.add(0, docChannel);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    diseaseList.setLayoutManager(linearLayoutManager);
                    // The adapter needs the activity as its context, so it is built only while one
                    // is attached.
                    if (getActivity() != null) {
                        diseaseAdapter = new MonthAdapter2(getActivity(), channels);
                        diseaseList.setAdapter(diseaseAdapter);
                    }
                }
            }
        });
    }

    /**
     * The first call creates the adapter over items and installs the scroll listener. Later calls
     * only pass hasMore to the adapter and, after a channel change, return to the top.
     */
    private void showEvents() {
        if (conferenceAdapter == null) {
            KeyFragLinearManager layoutManager = new KeyFragLinearManager(getActivity());
            resultList.setLayoutManager(layoutManager);

            conferenceAdapter = new ConferenceListAdapter4(items, getActivity());
            conferenceAdapter.hasMore = hasMore;
            resultList.setAdapter(conferenceAdapter);
            resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Keep the sticky year header in sync, pushing it up as the next year's header approaches
                    try {
                        // At the very top the header sits at rest and shows the first header
                        // item's year.
                        if (layoutManager.findFirstVisibleItemPosition() == 0) {
                            yearView.setY(0);
                            if (items.get(0) instanceof String) {
                                yearText.setText(items.get(0) + "年");
                            }
                        } else if (items.get(layoutManager.findFirstVisibleItemPosition() + 1) instanceof String) {
                            // When the next item is a header, the sticky view is pushed up by the
                            // overlap: with yearViewHeight 40 and the next header's top at 25,
                            // setY(-15). Any index or schedule error here is swallowed by the
                            // surrounding catch.
                            View view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition() + 1);
                            if (view != null) {
                                if (view.getTop() <= yearViewHeight && view.getTop() > 0) {
                                    yearView.setY(-(yearViewHeight - view.getTop()));
                                } else {
                                    yearView.setY(0);
                                    if (items.get(layoutManager.findFirstVisibleItemPosition()) instanceof LYHEventInfo) {
                                        // Otherwise the shown year comes from the first visible
                                        // event's first schedule start, converted from seconds.
                                        long time = ((LYHEventInfo) items.get(layoutManager.findFirstVisibleItemPosition())).schedules.get(0).startTime;
                                        yearText.setText(DateUtil.getYear(new Date(time * 1000)) + "年");
                                    }
                                }
                            }
                        } else {
                            yearView.setY(0);
                            if (items.get(layoutManager.findFirstVisibleItemPosition()) instanceof LYHEventInfo) {
                                long time = ((LYHEventInfo) items.get(layoutManager.findFirstVisibleItemPosition())).schedules.get(0).startTime;
                                yearText.setText(DateUtil.getYear(new Date(time * 1000)) + "年");
                            } else if (items.get(layoutManager.findFirstVisibleItemPosition()) instanceof String) {
                                yearText.setText(items.get(layoutManager.findFirstVisibleItemPosition()) + "年");
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    if (!hasMore) {
                        return;
                    }

                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible position is the adapter's final item.
                    if (lastVisiblePosition + 1 == conferenceAdapter.getItemCount()) {
                        // A year request is pending or nothing has been shown yet, so no new load
                        // starts.
                        if (pageIndex == 0) {
                            return;
                        }
                        // Continues from the newest year shown, not from a year added by
                        // pull-to-refresh.
                        selectedYear = latestYear;

                        // No later year exists, so the adapter is told that the list is complete.
                        if (selectedYear == years.get(years.size() - 1).year) {
                            hasMore = false;
                            conferenceAdapter.updateList(hasMore);
                        } else {
                            // selectedYear moves on even while loading is true; the guard only
                            // prevents a second request.
                            advanceToNextYear();
                            if (!loading) {
                                loading = true;
                                loadEarlier = false;
                                loadEvents();
                            }
                        }
                    }
                }
            });

        } else {
            conferenceAdapter.updateList(hasMore);
            if (scrollToTop) {
                scrollToTop = false;
                // Posted so the scroll happens after the adapter has applied the new list.
                resultList.post(new Runnable() {
                    @Override
                    public void run() {
                        resultList.scrollToPosition(0);
                    }
                });
            }
        }
    }
}
