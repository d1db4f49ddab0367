/*
 * Builds the top-level tab strip and pager of PPT channels from one server request. After the view
 * is created, loadTabs posts a request and, on a successful reply, refills the shared titles and
 * fragments lists: a fixed recommendation page first, then one channel page per returned channel.
 * It then binds the pager and the sliding tab layout to those lists. A button opens a channel
 * dialog seeded with the titles and current page. A PPTJumpTabEvent received through EventBus
 * (registered from onCreate to onDestroy) switches the page and dismisses that dialog.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.FragmentTitlePagerAdapter;
import com.zalralio.h_doctor.bean.PPTJumpTabEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHGetPPTListRequest;
import com.zalralio.h_doctor.models.LYHGetPPTListResponse;
import com.zalralio.h_doctor.models.LYHPPTFilter;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.PPTChannelDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.flyco.tablayout.NewSlidingTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class PPTTab1Fragment extends BaseFragment {
    private PPTChannelDialog channelDialog;
    /**
     * Sent both as the request type and as the type of the first filter.
     */
    private int type = 5;
    private View loadingView;
    private NewSlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Parallel to titles: titles index i labels the page at fragments index i. Both lists are
     * cleared and refilled in place on each successful load, and this same list object is what the
     * pager adapter is built with.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentManager childFragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_openclass_tab1, container, false);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onEventMainThread receive PPTJumpTabEvent; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Drop saved child fragments so the tabs are rebuilt from fresh data
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Channel pages are nested inside this fragment, so the pager adapter must use the child
        // manager, not the activity's.
        childFragmentManager = getChildFragmentManager();
        loadingView = view.findViewById(R.id.loadingview);
        tabLayout = view.findViewById(R.id.slide_all);
        tabLayout.setSnapOnTabClick(true);
        viewPager = view.findViewById(R.id.vp_container);
        view.findViewById(R.id.iv_alltab).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A new dialog is built on every click, and the field keeps the latest one so
                // onEventMainThread can dismiss it.
                channelDialog = new PPTChannelDialog(getActivity());
                // The dialog gets the live titles list and the current page index, so it reflects
                // the most recent load.
                channelDialog.setChannels(titles, viewPager.getCurrentItem());
                channelDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadTabs();
    }

    /**
     * Sends two filters: one with this fragment's type and no paging set, and one of type 6
     * limited to page 0 with a single item. The reply's channels list drives the tabs.
     */
    private void loadTabs() {
        List<LYHPPTFilter> filters = new ArrayList<>();
        LYHPPTFilter pptFilter = new LYHPPTFilter();
        pptFilter.type = type;
        filters.add(pptFilter);

        LYHPPTFilter pptFilter1 = new LYHPPTFilter();
        pptFilter1.type = 6;
        pptFilter1.pageIdx = 0;
        pptFilter1.pageSize = 1;
        filters.add(pptFilter1);

        LYHGetPPTListRequest getPPTListRequest = new LYHGetPPTListRequest();
        getPPTListRequest.head = AppNavigator.getHead(getActivity());
        getPPTListRequest.type = type;
        getPPTListRequest.filters = filters;

        HttpsRequestUtils.postJson(getPPTListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String content, JSONObject json) {
                // Only a zero transport status with ack 0 rebuilds the tabs. Ack 1 with error code
                // 12 posts a SilenceLoginEvent, and every other outcome leaves the loading view
                // showing.
                if (status == 0) {
                    LYHGetPPTListResponse optResponse = JSON.parseObject(content, LYHGetPPTListResponse.class);
                    if (optResponse != null) {
                        if (optResponse.responseStatus.ack == 0) {
                            fragments.clear();
                            List<LYHPPTList> channels = optResponse.channels;
                            titles.clear();
                            // Index 0 is always the fixed recommendation page, so channel i lands
                            // at tab i + 1; for example, three channels give four tabs.
                            titles.add("推荐");
                            fragments.add(PPTTab1PerTabList1Fragment.newInstance());
                            if (channels != null && channels.size() > 0) {
                                for (int i = 0;i < channels.size();i++) {
                                    titles.add(channels.get(i).channel);
                                    fragments.add(PPTTab1PerTabListLeftFragment.newInstance(channels.get(i).channelId, channels.get(i).channel));
                                }
                            }
                            String[] titleArray = new String[titles.size()];
                            titles.toArray(titleArray);
                            // The adapter is created on the first successful load for each view;
                            // later loads only notify it.
                            if (pagerAdapter == null || viewPager.getAdapter() == null) {
                                pagerAdapter = new FragmentTitlePagerAdapter(childFragmentManager, titleArray, fragments);
                                viewPager.setAdapter(pagerAdapter);
                            } else {
                                pagerAdapter.notifyDataSetChanged();
                            }
                            // Rebound on every load so the strip's labels match the newly built
                            // title array.
                            tabLayout.setViewPager(viewPager, titleArray);
                            loadingView.setVisibility(View.GONE);
                        } else if (optResponse.responseStatus.ack == 1 && optResponse.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    /**
     * EventBus calls this method by name on the main thread. desIndex is a page index in the
     * titles list, and false jumps there without a smooth scroll.
     */
    public void onEventMainThread(PPTJumpTabEvent event) {
        viewPager.setCurrentItem(event.desIndex, false);
        channelDialog.dismiss();
    }
}
