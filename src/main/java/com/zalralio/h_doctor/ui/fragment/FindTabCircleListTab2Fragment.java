/*
 * Shows a paged feed of posts fetched with isFollow set on the request, plus a publish button and
 * a cover view shown when the feed is empty. loadData sets up the list on its first call and then
 * requests the page at pageIndex. The callback appends the results, advances pageIndex, updates
 * hasMore and toggles the cover, and the scroll listener calls loadData again at the end of the
 * list. Events from elsewhere in the app update single rows in socialList or reload from page 0.
 * There is no cached first page here, and refreshPage empties the list at once.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.FindTabCircleListAdapter;
import com.zalralio.h_doctor.bean.CircleItemDeleteBean;
import com.zalralio.h_doctor.bean.CircleItemFocusBean;
import com.zalralio.h_doctor.bean.CircleItemSupportBean;
import com.zalralio.h_doctor.bean.OrderBean;
import com.zalralio.h_doctor.bean.ScheduleBean;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHGetSocialextListRequest;
import com.zalralio.h_doctor.models.LYHGetSocialextListResponse;
import com.zalralio.h_doctor.models.LYHSocialextInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.CirclePublishActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class FindTabCircleListTab2Fragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FindTabCircleListAdapter adapter;
    private boolean hasMore = true;
    private boolean isLoading;
    private int lastVisiblePosition;
    private int pageIndex = 0;//起始页
    private int pageSize = 20;//每页大小
    private View headerView;
    /**
     * Made visible when socialList is empty after a non-stale reply is handled, hidden otherwise.
     */
    private View coverView;
    private TextView publishButton;

    private List<LYHSocialextInfo> socialList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the first tab, which also supplies view_cover and tv_publish.
        final View view = inflater.inflate(R.layout.fragment_findtab_circle_tab1, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rcy);
        coverView = view.findViewById(R.id.view_cover);
        publishButton = view.findViewById(R.id.tv_publish);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When AppConfig.versionCode is not 1, the button opens login with a source bundle
                // instead of the publish screen.
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(getActivity(), 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_subscribe_tab_post"));
                    return;
                }
                Intent intent = new Intent(getActivity(), CirclePublishActivity.class);
                startActivity(intent);
            }
        });
        loadData();
    }


    private void loadData() {
        if (adapter == null) {
            final KeyFragLinearManager layoutManager = new KeyFragLinearManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);
            // The 2 matches the tabIndex accepted by the event handlers below.
            adapter = new FindTabCircleListAdapter(socialList, getActivity(), 2);
            adapter.isLoading = hasMore;
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy == 0) return;//静止
                    if (!hasMore) return;//已完全加载完成
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Triggers the next page when the last adapter position is on screen, e.g.
                    // position 19 of 20; isLoading blocks repeats until a reply comes.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (!isLoading) {
                            isLoading = true;
                            loadData();
                        }
                    }
                }
            });
        }
        LYHGetSocialextListRequest request = new LYHGetSocialextListRequest();
        request.head = AppNavigator.getHead(getActivity());
        // The only field that differs from the first tab's request.
        request.isFollow = true;
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;
        // Lets the callback ignore a reply for a page that a refresh has since reset, e.g. page 2
        // arriving after pageIndex went back to 0.
        final int requestPage = pageIndex;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int requestCode, String result, JSONObject jsonObject) {
                if (getParentFragment() instanceof FindFragment) {
                    FindFragment parent = (FindFragment) getParentFragment();
                    parent.finishRefresh();
                }
                // finishRefresh above still runs for ignored replies; isLoading and the cover are
                // left unchanged in that case.
                if (requestPage != pageIndex) return;
                if (requestCode == 0) {
                    LYHGetSocialextListResponse response = JSON.parseObject(result, LYHGetSocialextListResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        if (pageIndex == 0) {
                            socialList.clear();
                        }
                        if (response.socialexts != null && response.socialexts.size() > 0) {
                            socialList.addAll(response.socialexts);
                            if (adapter != null) {
                                adapter.upDateListItemExpandState(response.socialexts, pageIndex == 0);
                            }
                            // With pageSize 20, a reply of 20 posts keeps paging on and 7 posts
                            // ends it.
                            hasMore = response.socialexts.size() >= pageSize;
                        } else {
                            hasMore = false;
                        }
                        pageIndex++;
                        isLoading = false;
                        adapter.updateList(hasMore);
                    }
                }
                // Also reached when the request failed or ack was not 0, so the next scroll can
                // retry the same page.
                isLoading = false;
                // Checked after every non-stale reply, so a failed first page also shows the
                // cover.
                if (socialList.size() == 0) {
                    coverView.setVisibility(View.VISIBLE);
                } else {
                    coverView.setVisibility(View.GONE);
                }
            }
        });

    }

    public void refreshPage() {
        pageIndex = 0;
        // Clears the list and notifies the adapter at once, so the old posts disappear before page
        // 0 arrives.
        socialList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hasMore = true;
        isLoading = false;
        loadData();
    }

    public void setListToTop() {
        // recyclerView stays null until onViewCreated, hence the check.
        if (!isAdded()) return;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshPage();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so row events can arrive while there is no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CircleItemFocusBean bean) {
        if (bean.tabIndex == 2) {
            // bean.index is a position in socialList and must be in range; events for other tabs
            // are ignored by the check above.
            LYHSocialextInfo info = socialList.get(bean.index);
            info.userInfo.isFollow = bean.focusState;
            adapter.notifyItemChanged(bean.index);
        }
    }

    public void onEventMainThread(CircleItemSupportBean bean) {
        if (bean.tabIndex == 2) {
            LYHSocialextInfo info = socialList.get(bean.index);
            info.statisticItem.isPraise = bean.isSupport;
            if (bean.isSupport) {
                // Adjusts the local count to match the new praise state instead of reloading.
                info.statisticItem.praiseAmount++;
            } else {
                info.statisticItem.praiseAmount--;
            }
            adapter.notifyItemChanged(bean.index);
        }

    }

    public void onEventMainThread(CircleItemDeleteBean bean) {
        if (bean.tabIndex == 2) {
            // Called before removal so the adapter and the list still agree on what this index
            // points to.
            adapter.updateExpandStateList(bean.index,true);
            socialList.remove(bean.index);
            adapter.notifyItemRemoved(bean.index);
        }
    }

    public void onEventMainThread(ScheduleBean bean) {
        // Schedule and order events both reload the feed from page 0.
        refreshPage();
    }

    public void onEventMainThread(OrderBean bean) {
        refreshPage();
    }
}
