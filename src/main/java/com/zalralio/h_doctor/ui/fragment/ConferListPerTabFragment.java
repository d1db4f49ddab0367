/*
 * Shows one top-level conference tab as either a paged conference list or, for channel 250, a
 * strip of second-level tabs over a pager of child fragments. initData calls loadConferList, which
 * builds a list request from the tab name and channel id and posts it; each successful page is
 * appended to conferItems, moves pageIndex forward, and is handed to refreshConferList. That
 * method builds the RecyclerView adapter on first use, and its scroll listener calls initData
 * again for the next page. In the channel-250 branch, loadChannelTabs fetches the sub-channels and
 * setupTabPager keeps the tab strip and the ViewPager in step.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.FragmentTitlePagerAdapter;
import com.zalralio.h_doctor.adapter.SecondLevelTabAdapter;
import com.zalralio.h_doctor.adapter.ConferenceListAdapter2;
import com.zalralio.h_doctor.models.LYHConferChannelBean;
import com.zalralio.h_doctor.models.LYHConferFilter;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetConferListRequest;
import com.zalralio.h_doctor.models.LYHGetConferListResponse;
import com.zalralio.h_doctor.models.LYHGetConferSurgeryRequest;
import com.zalralio.h_doctor.models.LYHGetConferSurgeryResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferListPerTabFragment extends LazyFragment {
    private RecyclerView tabRecyclerView;
    private ViewPager contentViewPager;
    private View emptyTipView;
    private ConferenceListAdapter2 conferAdapter;
    private long lastRefreshTime;
    /**
     * Stays true until a page comes back with fewer than pageSize items; the scroll listener
     * returns at once when it is false.
     */
    private boolean hasMore = true;
    private RecyclerView conferRecyclerView;
    /**
     * pageIndex is the zero-based page to request next, so 0 also means no page has arrived yet;
     * pageSize is both the requested size and the threshold for hasMore.
     */
    private int pageIndex, pageSize = 25, pageNumber = 1;
    private TextView emptyText;
    private View loadingView;
    private boolean loadingMore;
    private int lastVisiblePosition;
    /**
     * Accumulates every page received; it is cleared only when page 0 is received, so later pages
     * are appended.
     */
    private List<LYHGetConferListResponse.ItemBean> conferItems = new ArrayList<>();
    private List<LYHDocumentItem> documentItems = new ArrayList<>();
    private int channelId;
    private String channelTabName;
    /**
     * childFragments and tabTitles are filled together in loadChannelTabs, so index i of each
     * belongs to the same sub-channel and matches pager page i.
     */
    private List<Fragment> childFragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private SecondLevelTabAdapter tabAdapter;
    private LinearLayoutManager tabLayoutManager;
    /**
     * Last page selected in the ViewPager, compared with the new position to tell forward from
     * backward moves.
     */
    private int lastPagerPosition;
    private TextView searchResultTip;
    private ProgressBar progressBar;
    private LinearLayout childContainerView;
    private static final String ARG_CHANNEL_ID = "channelId";
    private static final String ARG_TAB_NAME = "channelChildTabName";
    private FragmentTitlePagerAdapter pagerAdapter;


    /**
     * Picks the request type from the tab, or switches to the sub-tab layout, then posts one page
     * request; the list is shown and the sub-tab container hidden first so the channel-250 branch
     * must reverse both.
     */
    private void loadConferList() {
        conferRecyclerView.setVisibility(View.VISIBLE);
        childContainerView.setVisibility(View.GONE);
        LYHGetConferListRequest requestNew = null;
        // Tab name "推荐" sends actionType 0, "国际" sends 3, and any other tab except channel 250
        // sends 2; the name checks run before the channel id check.
        if (TextUtils.equals(channelTabName, "推荐")) {
            requestNew = new LYHGetConferListRequest();
            requestNew.head = AppNavigator.getHead(getActivity());
            requestNew.actionType = 0;
        } else if (TextUtils.equals(channelTabName, "国际")) {
            requestNew = new LYHGetConferListRequest();
            requestNew.head = AppNavigator.getHead(getActivity());
            requestNew.actionType = 3;
        } else if (channelId == 250) {
            loadingView.setVisibility(View.GONE);
            childContainerView.setVisibility(View.VISIBLE);
            conferRecyclerView.setVisibility(View.GONE);
            loadChannelTabs();
            return;
        } else {
            requestNew = new LYHGetConferListRequest();
            requestNew.head = AppNavigator.getHead(getActivity());
            requestNew.actionType = 2;
        }
        // The filter carries the paging position and the channel id for every list request.
        LYHConferFilter conferFilter = new LYHConferFilter();
        conferFilter.index = pageIndex;
        conferFilter.pageSize = pageSize;
        conferFilter.channelId = channelId;
        requestNew.filter = conferFilter;

        HttpsRequestUtils.postJson(requestNew, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String returnMsg, JSONObject rawObject) {
                // On a non-zero status or ack, pageIndex does not move; loadingMore is cleared
                // below so scrolling can ask for the page again.
                if (status == 0) {
                    LYHGetConferListResponse conf = JSON.parseObject(returnMsg, LYHGetConferListResponse.class);
                    if (conf != null && conf.responseStatus.ack == 0) {
                        // A page-0 result replaces whatever was shown, which keeps a reload from
                        // duplicating items.
                        if (pageIndex == 0) {
                            conferItems.clear();
                        }
                        List<LYHGetConferListResponse.ItemBean> vo = conf.vo;
                        if (vo != null && vo.size() > 0) {
                            conferItems.addAll(vo);
                        }
                        // Advances even when vo is null or empty, so the next scroll asks for the
                        // following page.
                        pageIndex = pageIndex + 1;

                        if (conferItems != null && conferItems.size() > 0) {
                            loadingView.setVisibility(View.GONE);
                        } else {
                            searchResultTip.setText("");
                            progressBar.setVisibility(View.GONE);
                            emptyText.setText("暂无相关会议");
                            emptyTipView.setVisibility(View.VISIBLE);
                        }
                        // With pageSize 25, a 25-item page keeps hasMore true, while a 10-item or
                        // empty page sets it false and stops further scroll loads.
                        hasMore = vo != null && vo.size() >= pageSize;
                        // Cleared here after a successful page, and below after a failed one.
                        // This re-enables the scroll trigger.
                        loadingMore = false;
                        refreshConferList();
                        return;
                    }
                }
                loadingMore = false;
                // A failure shows the error text only for the first page; a failed later page just
                // leaves the list as it is.
                if (pageIndex == 0) {
                    progressBar.setVisibility(View.GONE);
                    emptyText.setText("加载失败");
                    emptyTipView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the sub-channel tabs once the channel list arrives; nothing is shown if the status or
     * ack is non-zero.
     */
    private void loadChannelTabs() {
        HttpsRequestUtils.postJson(new LYHGetConferSurgeryRequest(), new OnHttpResultListener() {
            @Override
            public void onResult(int status, String returnMsg, JSONObject rawObject) {
                if (status == 0) {
                    LYHGetConferSurgeryResponse conf = JSON.parseObject(returnMsg, LYHGetConferSurgeryResponse.class);
                    if (conf != null && conf.responseStatus.ack == 0) {
                        List<LYHConferChannelBean> vo = conf.vo;
                        // An entry named "全部" with id 0 is put at index 0, and becomes the only
                        // tab when the response list is null or empty.
                        LYHConferChannelBean other = new LYHConferChannelBean();
                        other.id = 0;
                        other.name = "全部";
                        if (vo!=null&&vo.size()>0){
                            vo.add(0,other);
                        }else {
                            vo = new ArrayList<>();
                            vo.add(other);
                        }
                        // Each sub-channel gets its title and a child list fragment built from its
                        // id and name, in response order.
                        for (LYHConferChannelBean bean : vo) {
                            tabTitles.add(bean.name);
                            Fragment fragment = ConferListChildPerTabFragment.newInstance(bean.id, bean.name);
                            childFragments.add(fragment);
                        }
                        tabLayoutManager =new LinearLayoutManager(getActivity());
                        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        tabRecyclerView.setLayoutManager(tabLayoutManager);
                        tabAdapter = new SecondLevelTabAdapter(getActivity(),tabTitles);
                        tabRecyclerView.setAdapter(tabAdapter);
                        // Tapping a tab jumps the pager straight to the same index without the
                        // page animation.
                        tabAdapter.setOnItemClickListener(new SecondLevelTabAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (contentViewPager != null) {
                                    contentViewPager.setCurrentItem(position, false);
                                }
                            }
                        });
                        setupTabPager();
                    }
                }
            }
        });
    }

    /**
     * Creates the adapter and scroll listener on the first call only; later calls just tell the
     * existing adapter whether more pages remain.
     */
    private void refreshConferList() {
        if (conferAdapter == null) {
            // Returns without building anything if the fragment is detached, so the adapter is
            // retried on the next result.
            if (getActivity() == null) {
                return;
            }
            KeyFragLinearManager layoutManager = new KeyFragLinearManager(getActivity());
            conferRecyclerView.setLayoutManager(layoutManager);
            conferAdapter = new ConferenceListAdapter2(conferItems, getActivity());
            // The adapter's loadingMore flag is set from hasMore here and through updateList
            // later.
            conferAdapter.loadingMore = hasMore;
            conferRecyclerView.setAdapter(conferAdapter);
            conferRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!hasMore){
                        return;
                    }
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Fires only when the last adapter item is visible, i.e. the user has reached
                    // the bottom.
                    if (lastVisiblePosition + 1 == conferAdapter.getItemCount()) {
            /*设置正在加载更多*/
                        if (pageIndex == 0) {
                            return;
                        }
                        //判断是否正在加载，防止快速滑动到底部引起方法多次调用
                        if (!loadingMore) {

                            loadingMore = true;
                            initData();
                        }
                    }
                }
            });
        } else {
            // Passes the new hasMore to the existing adapter, whose contents come from
            // conferItems.
            conferAdapter.updateList(hasMore);
        }
    }

    /**
     * Hands the titles and child fragments to the pager adapter, creating it on the first call and
     * refreshing it after.
     */
    private void setupTabPager() {
        String[] array=new String[tabTitles.size()];
        tabTitles.toArray(array);
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), array, childFragments);
            contentViewPager.setAdapter(pagerAdapter);
            // A single tab needs no strip syncing, so the page listener is added only for two or
            // more tabs.
            if (tabTitles.size() > 1) {
                contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Moving forward past the strip's visible end pins the new tab to the left
                        // edge: from page 2 to page 6 with tab 5 last visible, 7 > 5, so tab 6
                        // scrolls to offset 0.
                        if (position >= 0 && position > lastPagerPosition && (position + 1) > tabLayoutManager.findLastVisibleItemPosition()) {
                            tabRecyclerView.scrollToPosition(position);
                            tabLayoutManager.scrollToPositionWithOffset(position,0);
                        } else if (position >= 0 && position <= lastPagerPosition) {
                            // Moving back to any of the first five tabs resets the strip to its
                            // start; from page 8 back to 3 it scrolls to 0, while back to 7 it
                            // pins tab 7 left.
                            if (position<=4){
                                tabRecyclerView.scrollToPosition(0);
                                tabLayoutManager.scrollToPositionWithOffset(0,0);
                            }else {
                                tabRecyclerView.scrollToPosition(position);
                                tabLayoutManager.scrollToPositionWithOffset(position,0);
                            }

                        }
                        // Stored before the next selection so direction can be judged, and the tab
                        // adapter then highlights the matching tab.
                        lastPagerPosition = position;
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
    }


    /**
     * Only binds views; no data is loaded here.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_confertab_firstlevel, container, false);
        conferRecyclerView = root.findViewById(R.id.rcy_ppt_casechild);
        loadingView = root.findViewById(R.id.loadingview);
        searchResultTip = root.findViewById(R.id.tv_search_result_tip);
        progressBar = root.findViewById(R.id.pb);
        emptyTipView = root.findViewById(R.id.ll_empty_tip);
        emptyText = root.findViewById(R.id.tv_empty_text);
        childContainerView = root.findViewById(R.id.ll_withchild_frag);
        tabRecyclerView = root.findViewById(R.id.rcy_tab);
        contentViewPager = (ViewPager) root.findViewById(R.id.vp);
        return root;
    }

    /**
     * Reads the channel id and tab name that newInstance stored; arguments must be set before the
     * fragment is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        Bundle args = getArguments();
        channelId = args.getInt(ARG_CHANNEL_ID);
        channelTabName = args.getString(ARG_TAB_NAME);
    }

    /**
     * Entry point for the first load and for each scroll-triggered page.
     */
    @Override
    public void initData() {
        loadConferList();
    }

    /**
     * The only shown way to supply the arguments that onCreate reads.
     */
    public static ConferListPerTabFragment newInstance(int channelId, String childTabName) {
        Bundle args = new Bundle();
        args.putInt(ARG_CHANNEL_ID, channelId);
        args.putString(ARG_TAB_NAME, childTabName);
        ConferListPerTabFragment fragment = new ConferListPerTabFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
