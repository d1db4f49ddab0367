/*
 * Shows one PPT channel as sliding tabs over a ViewPager: an all tab first, then one tab per group
 * the server returns for that channel. initView reads the channel name and id from the launching
 * intent. onCreate sets the header from that name, finds the tab layout and pager, and calls
 * loadTabs. Its callback fills the parallel titles and fragments lists, attaches or refreshes the
 * pager adapter, and binds the tab layout to the pager with the same titles.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.FragmentTitlePagerAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHGetPPTListRequest;
import com.zalralio.h_doctor.models.LYHGetPPTListResponse;
import com.zalralio.h_doctor.models.LYHPPTFilter;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.PPTChildCaseListsFragment;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.flyco.tablayout.OldSlidingTabLayout;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PPTCaseChildTabListActivity extends SimpleBaseActivity {

    /**
     * type (6) is sent as the request type and in the one filter, while pageSize (8) is sent only
     * in the filter.
     */
    private int type = 6;

    /**
     * Read from the channelId intent extra, or -1 when the extra is missing; it is sent in the
     * filter and passed to every tab fragment.
     */
    private int channelId;

    private int pageSize = 8;

    private String channelName;

    private OldSlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private FragmentTitlePagerAdapter pagerAdapter;

    /**
     * fragments and titles stay index-aligned: entry i of titles is the tab label for fragment i.
     */
    private List<Fragment> fragments;

    private List<String> titles;

    public PPTCaseChildTabListActivity() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    private void loadTabs() {
        List<LYHPPTFilter> filters = new ArrayList<>();
        LYHPPTFilter filter = new LYHPPTFilter();
        filter.type = type;
        filter.pageIdx = 0;
        filter.pageSize = pageSize;
        filter.channelId = channelId;
        filters.add(filter);

        LYHGetPPTListRequest request = new LYHGetPPTListRequest();
        request.head = AppNavigator.getHead();
        request.type = type;
        request.filters = filters;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int result, String response, JSONObject obj) {
                if(0 == result) {
                    LYHGetPPTListResponse resp = JSON.parseObject(response, LYHGetPPTListResponse.class);
                    if(null != resp && resp.responseStatus.ack == 0) {
                        List<LYHPPTList> groups = resp.channels;
                        //添加全部
                        titles.add("全部");
                        fragments.add(PPTChildCaseListsFragment.newInstance(channelId,"全部"));
                        for(int i = 0;i < groups.size();i++) {
                            LYHPPTList item = groups.get(i);
                            String group = item.group;
                            titles.add(group);
                            fragments.add(PPTChildCaseListsFragment.newInstance(channelId,group));
                        }
                        // The titles are copied into an array because both the pager adapter and
                        // setViewPager take them as a String array.
                        String[] titleArray = new String[titles.size()];
                        titles.toArray(titleArray);
                        if(null == pagerAdapter) {
                            pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(),titleArray,fragments);
                            viewPager.setAdapter(pagerAdapter);
                        } else {
                            pagerAdapter.notifyDataSetChanged();
                        }
                        // The tab layout is bound only after the pager has its adapter, so the
                        // tabs line up with the pages.
                        tabLayout.setViewPager(viewPager,titleArray);
                    } else if(null != resp && 1 == resp.responseStatus.ack && 12 == resp.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_casechild);
        Intent intent = getIntent();
        // onCreate's title reads channelName, so this must run before that line.
        channelName = intent.getStringExtra("channel");
        channelId = intent.getIntExtra("channelId",-1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null ) {
            savedInstanceState.remove("android:support:fragments");
        }
        actionView.setText("");
        titleView.setText(channelName);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        tabLayout = (OldSlidingTabLayout) findViewById(R.id.tl_navi);
        DisplayUtils.getScreenWidth(this);
        DisplayUtils.getScreenDensity(this);
        tabLayout.setTabWidth(-1);
        viewPager = (ViewPager) findViewById(R.id.vp_ppt_case_child);

        loadTabs();
    }
}
