/*
 * Shows one channel's page: a horizontal strip of group tabs over a ViewPager of case-list pages.
 * newInstance stores the channel id and name as arguments, and onCreate reads them back. When
 * initData runs, it requests type-6 data for that channel and builds a fixed all-groups page plus
 * one PPTChildCaseListsFragment per returned group. The tab strip is shown only when there is more
 * than one page. A page-change listener then scrolls the strip and highlights the selected tab. A
 * PPTInnerTabJumpBean delivered through EventBus selects a page directly.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.PptSecondLevelTabAdapter;
import com.zalralio.h_doctor.adapter.FragmentTitlePagerAdapter;
import com.zalralio.h_doctor.bean.PPTInnerTabJumpBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHGetPPTListRequest;
import com.zalralio.h_doctor.models.LYHGetPPTListResponse;
import com.zalralio.h_doctor.models.LYHPPTFilter;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class PPTTab1PerTabListLeftFragment extends LazyFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_CHANNEL_TAB_NAME = "channelChildTabName";

    private int channelId;
    private String channelTabName;
    private View loadingView;
    private PptSecondLevelTabAdapter tabAdapter;
    private RecyclerView tabRecycler;
    private ViewPager viewPager;
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * The previously selected page, compared with the new one in onPageSelected to tell forward
     * moves from backward ones. It starts at 0.
     */
    private int lastPosition;
    /**
     * Used both as the request type and as the filter type.
     */
    private int type = 6;
    /**
     * Parallel to titles: the same index picks a pager page and a tab in PptSecondLevelTabAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public static PPTTab1PerTabListLeftFragment newInstance(int channelId, String channelTabName) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CHANNEL_ID, channelId);
        bundle.putString(KEY_CHANNEL_TAB_NAME, channelTabName);
        PPTTab1PerTabListLeftFragment fragment = new PPTTab1PerTabListLeftFragment();
        // Values placed in the arguments bundle are restored by the framework when the fragment is
        // recreated, unlike constructor fields.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_ppttab1_pertablefted, container, false);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onViewCreated, so an event can arrive before viewPager
        // exists; onEventMainThread checks for that.
        EventBus.getDefault().register(this);
        // Drop saved child fragments so the tabs are rebuilt from fresh data
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        Bundle bundle = getArguments();
        // Assumes the fragment was built through newInstance, since the arguments bundle is read
        // without a null check.
        channelId = bundle.getInt(KEY_CHANNEL_ID);
        channelTabName = bundle.getString(KEY_CHANNEL_TAB_NAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loadingview);
        tabRecycler = view.findViewById(R.id.rcy_tab);
        // These views are used later by the initData callback, so initData's reply must arrive
        // after onViewCreated.
        viewPager = view.findViewById(R.id.vp);
    }

    @Override
    public void initData() {
        List<LYHPPTFilter> filters = new ArrayList<>();
        LYHPPTFilter pptFilter = new LYHPPTFilter();
        pptFilter.type = type;
        pptFilter.pageIdx = 0;
        pptFilter.pageSize = 1;
        // Limits the reply to this page's channel; only one item of page 0 is asked for, because
        // the groups list is what matters here.
        pptFilter.channelId = channelId;
        filters.add(pptFilter);

        LYHGetPPTListRequest getPPTListRequest = new LYHGetPPTListRequest();
        getPPTListRequest.head = AppNavigator.getHead();
        getPPTListRequest.type = type;
        getPPTListRequest.filters = filters;

        HttpsRequestUtils.postJson(getPPTListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String content, JSONObject json) {
                if (status == 0) {
                    LYHGetPPTListResponse optResponse = JSON.parseObject(content, LYHGetPPTListResponse.class);
                    if (optResponse != null) {
                        if (optResponse.responseStatus.ack == 0) {
                            List<LYHPPTList> channels = optResponse.channels;

                            // Index 0 is the fixed all-groups page, so response group i becomes
                            // tab i + 1. Each page is built with the channel id and its group
                            // name, or the fixed title for the first page.
                            titles.add("全部");
                            fragments.add(PPTChildCaseListsFragment.newInstance(channelId, "全部"));
                            // The null check sits in the loop condition, so a missing channels
                            // list yields only the fixed first page.
                            for (int i = 0;channels != null && i < channels.size();i++) {
                                titles.add(channels.get(i).group);
                                fragments.add(PPTChildCaseListsFragment.newInstance(channelId, channels.get(i).group));
                            }

                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            // With only the fixed page there is nothing to switch to, so the strip
                            // is hidden and tabAdapter stays unset. The listener below is added
                            // only when there is more than one title, so it never touches a null
                            // tabAdapter.
                            if (titles.size() <= 1) {
                                tabRecycler.setVisibility(View.GONE);
                            } else {
                                // The same layout manager is captured by the page listener, so the
                                // visible-item queries there read the manager attached to
                                // tabRecycler.
                                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                tabRecycler.setLayoutManager(layoutManager);
                                tabAdapter = new PptSecondLevelTabAdapter(getActivity(), titles);
                                tabRecycler.setAdapter(tabAdapter);
                            }
                            loadingView.setVisibility(View.GONE);

                            String[] titleArray = new String[titles.size()];
                            titles.toArray(titleArray);
                            if (pagerAdapter == null) {
                                pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), titleArray, fragments);
                                viewPager.setAdapter(pagerAdapter);
                                if (titles.size() > 1) {
                                    // Keep the selected tab visible in the horizontal tab strip
                                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            // Forward move whose tab is at or past the last
                                            // visible one: that tab is pinned to the strip's left
                                            // edge. For example, with tabs 0 to 3 visible and
                                            // lastPosition 2, selecting 3 gives 3 + 1 > 3, so tab
                                            // 3 is scrolled to offset 0. Selecting 2 from 1 gives
                                            // 3 > 3, which is false, so nothing scrolls.
                                            if (position >= 0 && position > lastPosition && position + 1 > layoutManager.findLastVisibleItemPosition()) {
                                                tabRecycler.scrollToPosition(position);
                                                layoutManager.scrollToPositionWithOffset(position, 0);
                                            } else if (position >= 0 && position <= lastPosition) {
                                                if (position <= 4) {
                                                    tabRecycler.scrollToPosition(0);
                                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                                } else {
                                                    tabRecycler.scrollToPosition(position);
                                                    layoutManager.scrollToPositionWithOffset(position, 0);
                                                }
                                            }
                                            // Updated before the highlight so the next selection
                                            // compares against this page.
                                            lastPosition = position;
                                            tabAdapter.selectIndex(position);
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }
                                    });
                                }
                            } else {
                                pagerAdapter.notifyDataSetChanged();
                            }

                        } else if (optResponse.responseStatus.ack == 1 && optResponse.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    /**
     * Jumps the pager to event.index with no smooth scroll. The null check covers events delivered
     * between registration in onCreate and view lookup in onViewCreated.
     */
    public void onEventMainThread(PPTInnerTabJumpBean event) {
        if (viewPager != null) {
            viewPager.setCurrentItem(event.index, false);
        }
    }
}
