/*
 * Shows a paged feed of social posts in a vertical list and keeps it in step with events from
 * elsewhere in the app. Each loadData call sets up the list on first use and shows the cached
 * first page once. It then posts a request for the page at pageIndex. The callback appends the
 * results, advances pageIndex and works out hasMore, and a scroll listener calls loadData again
 * when the last row comes into view. socialList is shared with the adapter, so changes to it are
 * followed by an adapter notify or update.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.FindTabCircleListAdapter;
import com.zalralio.h_doctor.bean.CircleItemDeleteBean;
import com.zalralio.h_doctor.bean.CircleItemFocusBean;
import com.zalralio.h_doctor.bean.CircleItemSupportBean;
import com.zalralio.h_doctor.bean.CoinBean;
import com.zalralio.h_doctor.bean.OrderBean;
import com.zalralio.h_doctor.bean.ScheduleBean;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHGetSocialextListRequest;
import com.zalralio.h_doctor.models.LYHGetSocialextListResponse;
import com.zalralio.h_doctor.models.LYHSocialextInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.FindTabFragmentCache;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class FindTabCircleListTab1Fragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FindTabCircleListAdapter adapter;
    /**
     * Starts true so the first scroll can trigger a load; set false once a page returns fewer than
     * pageSize posts or none.
     */
    private boolean hasMore = true;
    /**
     * Set before a scroll-triggered load and cleared when a non-stale reply arrives, so one scroll
     * burst does not request the same page twice.
     */
    private boolean isLoading;
    private int lastVisiblePosition;
    /**
     * Zero-based index of the next page to request; only a successful response with ack 0
     * increments it.
     */
    private int pageIndex = 0;//起始页
    private int pageSize = 20;//每页大小
    private View headerView;
    private List<LYHSocialextInfo> socialList = new ArrayList<>();
    private FindTabFragmentCache cache;
    /**
     * Ensures the stored first page is read only on the first loadData call, not on refreshes or
     * later pages.
     */
    private boolean cacheLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_findtab_circle_tab1, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rcy);
        loadData();
    }


    private void loadData() {
        // The list setup runs only on the first call; later calls from scrolling or refreshPage
        // only fetch data.
        if (adapter == null) {
            final KeyFragLinearManager layoutManager = new KeyFragLinearManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);
            // The adapter holds this same socialList, so the fragment mutates the list and then
            // tells the adapter what changed. The 1 matches the tabIndex accepted by the event
            // handlers below.
            adapter = new FindTabCircleListAdapter(socialList, getActivity(), 1);
            adapter.isLoading = hasMore;
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy == 0) return;//静止
                    if (!hasMore) return;//已完全加载完成
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Loads the next page once the last adapter position is visible, e.g. position
                    // 19 when the adapter reports 20 items.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (!isLoading) {
                            isLoading = true;
                            loadData();
                        }
                    }
                }
            });
        }

        if (!cacheLoaded) {
            cacheLoaded = true;
            String cacheFromSP = cache.getData(1);
            if (!StringUtils.isEmpty(cacheFromSP)) {
                try {
                    LYHGetSocialextListResponse response = JSON.parseObject(cacheFromSP, LYHGetSocialextListResponse.class);
                    // Cached data is shown only when its stored status ack is 0, the same rule as
                    // for live replies; a parse error is caught, so a bad cache entry does not
                    // stop the network request below.
                    if (response != null && response.responseStatus.ack == 0) {
                        socialList.clear();
                        if (response.socialexts != null && response.socialexts.size() > 0) {
                            socialList.addAll(response.socialexts);
                            if (adapter != null) {
                                adapter.upDateListItemExpandState(response.socialexts, pageIndex == 0);
                                adapter.updateList(false);
                            }
                        }
                    }
                } catch (Exception ex) {
                    new StringBuilder().append("发现tab,动态列表缓存异常:").append(ex.toString());
                }
            }

        }
        // Runs on every call, including the first, so posts shown from the cache are replaced when
        // page 0 comes back.
        LYHGetSocialextListRequest request = new LYHGetSocialextListRequest();
        request.head = AppNavigator.getHead(getActivity());
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;
        // Captures the page this request is for, so the callback can drop replies made stale by a
        // refresh, e.g. a page 3 reply arriving after refreshPage reset pageIndex to 0.
        final int requestPage = pageIndex;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int requestCode, String result, JSONObject jsonObject) {
                // The parent's refresh indicator is stopped before the stale check, so it also
                // stops when the reply itself is ignored.
                if (getParentFragment() instanceof FindFragment) {
                    FindFragment parent = (FindFragment) getParentFragment();
                    parent.finishRefresh();
                }
                if (requestPage != pageIndex) return;
                // Cleared on every non-stale reply, including failed ones, so a later scroll can
                // retry the same page.
                isLoading = false;
                if (requestCode == 0) {
                    LYHGetSocialextListResponse response = JSON.parseObject(result, LYHGetSocialextListResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // Page 0 replaces the list, including any cached posts; later pages
                        // append.
                        if (pageIndex == 0) {
                            socialList.clear();
                        }
                        if (response.socialexts != null && response.socialexts.size() > 0) {
                            socialList.addAll(response.socialexts);
                            if (adapter != null) {
                                adapter.upDateListItemExpandState(response.socialexts, pageIndex == 0);
                            }
                            // A full page means more may follow: with pageSize 20, a reply of 20
                            // posts gives hasMore true and 13 gives false.
                            hasMore = response.socialexts.size() >= pageSize;
                        } else {
                            hasMore = false;
                        }
                        pageIndex++;
                        isLoading = false;
                        adapter.updateList(hasMore);
                    }
                    // After page 0 was applied successfully, this stores the first
                    // page's raw JSON for the next launch.
                    if (requestPage == 0 && response != null && response.responseStatus.ack == 0) {
                        //缓存第一页数据
                        cache.saveData(result, 1);
                    }
                }
            }
        });

    }

    /**
     * Resets paging and requests page 0; the old posts stay on screen until that reply clears
     * them.
     */
    public void refreshPage() {
        pageIndex = 0;
        hasMore = true;
        isLoading = false;
        loadData();
    }

    public void setListToTop() {
        // Skips work when the fragment is not attached; recyclerView is null until onViewCreated
        // has run.
        if (!isAdded()) return;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshPage();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so events can arrive while the view is gone.
        EventBus.getDefault().register(this);
        // Created here because loadData, first called from onViewCreated, reads it.
        cache = new FindTabFragmentCache(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CircleItemFocusBean bean) {
        // Only events tagged with this tab's index apply; bean.index is used directly as a
        // position in socialList and must be in range.
        if (bean.tabIndex == 1) {
            LYHSocialextInfo info = socialList.get(bean.index);
            info.userInfo.isFollow = bean.focusState;
            adapter.notifyItemChanged(bean.index);
        }
    }

    public void onEventMainThread(CircleItemSupportBean bean) {
        if (bean.tabIndex == 1) {
            LYHSocialextInfo info = socialList.get(bean.index);
            info.statisticItem.isPraise = bean.isSupport;
            if (bean.isSupport) {
                // The praise count is adjusted locally to match the new state instead of being
                // fetched again.
                info.statisticItem.praiseAmount++;
            } else {
                info.statisticItem.praiseAmount--;
            }
            adapter.notifyItemChanged(bean.index);
        }

    }

    public void onEventMainThread(CircleItemDeleteBean bean) {
        if (bean.tabIndex == 1) {
            // The adapter is updated at this index before the post is removed, so both still refer
            // to the same item.
            adapter.updateExpandStateList(bean.index,true);
            socialList.remove(bean.index);
            adapter.notifyItemRemoved(bean.index);
        }
    }

    public void onEventMainThread(ScheduleBean bean) {
        refreshPage();
    }

    public void onEventMainThread(OrderBean bean) {
        refreshPage();
    }


    public void onEventMainThread(CoinBean bean) {
        refreshPage();
        // The scroll is posted to run after the current message, since refreshPage itself does not
        // scroll.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }
}
