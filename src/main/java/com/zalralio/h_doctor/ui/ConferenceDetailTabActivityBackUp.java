/*
 * Builds a page of up to two web tabs for one meeting, each a ConferenceDetailTabFragment given a
 * type and a URL. onCreate takes a URL from the intent; without one, getUrl fetches a base URL
 * from the client config and appends the event id. Both routes end in resolveTabUrls, which may
 * ask the server whether the meeting has details and cut the page to a single tab before setupTabs
 * builds the fragments and pager. The selected page's fragment gets commentEnabled set, and the
 * share button and public setters reach into the fragments once they exist.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.adapter.FragmentTitlePagerAdapter;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetEventInfoRequest;
import com.zalralio.h_doctor.models.LYHGetEventInfoResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.ConferenceDetailTabFragment;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.NoScrollViewPager;
import com.flyco.tablayout.OldSlidingTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferenceDetailTabActivityBackUp extends SimpleBaseActivity {

    private OldSlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private int tabIndex;
    private String conferenceDetailUrl;
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Two titles by default, replaced by a single title when the event has no details; setupTabs
     * makes one fragment per entry.
     */
    private String[] tabTitles={"会议","详情"};
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index 0 feeds the first tab and index 1 the second; the unused one is set to "".
     */
    private String[] tabUrls=new String[2];
    public NumberProgressBar progressBar;
    private boolean isFirstLoad=true;
    private String cachedUrl,cachedTitle;
    private String eventId;
    private void resolveTabUrls() {
        // Runs only when the first tab URL contains "conference". The text after "conference/",
        // up to any '/', '?' or '#', must be an integer, so "…/conference/123" gives eventId 123.
        // Anything else skips the event lookup and sets up the tabs directly.
        if(tabUrls[0].contains("conference")) {
            String split = "conference/";
            String[] parts =tabUrls[0].split(split);
            String result =parts.length>1?parts[1].split("[/?#]")[0]:"";
            int parsedId;
            try {
                parsedId=Integer.parseInt(result);
            } catch (NumberFormatException e) {
                setupTabs();
                return;
            }
            // With a parsed id, tabs are built only from the event-info callback and only when its
            // state and ack are both 0; any other answer leaves the page with no tabs.
            LYHGetEventInfoRequest lyhGetEventInfoRequest = new LYHGetEventInfoRequest();
            lyhGetEventInfoRequest.head=AppNavigator.getHead(this);
            lyhGetEventInfoRequest.eventId=parsedId;
            HttpsRequestUtils.postJson(lyhGetEventInfoRequest, new OnHttpResultListener() {
                @Override
                public void onResult(int state, String response, JSONObject errorJson) {
                    if (state == 0) {
                        LYHGetEventInfoResponse lyhGetEventInfoResponse = JSON.parseObject(response, LYHGetEventInfoResponse.class);
                        if (lyhGetEventInfoResponse.responseStatus.ack == 0) {
                            // 判断详情是否存在 没有则删除
                            if(lyhGetEventInfoResponse.event.detailDocUrl.contains("MeetingDetailEmpty"))
                            {
                                tabTitles=new String[]{"会议详情"};
                                setupTabs();
                            } else {
                                setupTabs();
                            }
                        }
                    }
                }
            });

        } else
            setupTabs();
    }
    private void setupTabs() {
        // Fragment type is 1 for the title "会议" and 2 for any other title, so the single-title
        // case yields one type-2 fragment showing tabUrls[0]. Fragments are appended, not cleared.
        for(int i=0;i<tabTitles.length;i++) {
            fragments.add(ConferenceDetailTabFragment.newInstance(TextUtils.equals(tabTitles[i],"会议")?1:2,tabUrls[i]));
        }
        // The adapter is created on the first call; later calls only notify it.
        if(pagerAdapter==null) {
            pagerAdapter=new FragmentTitlePagerAdapter(getSupportFragmentManager(),tabTitles,fragments);
            viewPager.setAdapter(pagerAdapter);
        }  else {
            pagerAdapter.notifyDataSetChanged();
        }
        tabLayout.setViewPager(viewPager,tabTitles);
        // tabIndex is 1 or 2 here, so tabIndex-1 is page 0 or 1. That page is shown and its
        // fragment gets commentEnabled.
        tabLayout.setCurrentTab(tabIndex-1);
        ((ConferenceDetailTabFragment)fragments.get(tabIndex-1)).commentEnabled=true;
        // Keeps commentEnabled true on just the selected one of the two fragments as pages change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                if(position==0) {
                    ((ConferenceDetailTabFragment)fragments.get(0)).commentEnabled=true;
                    ((ConferenceDetailTabFragment)fragments.get(1)).commentEnabled=false;
                }
                else {
                    ((ConferenceDetailTabFragment)fragments.get(0)).commentEnabled=false;
                    ((ConferenceDetailTabFragment)fragments.get(1)).commentEnabled=true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_head_slidetab);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 0 when absent. The no-URL path below forces it to 1, and the URL path
        // does so for any value other than 2.
        tabIndex=intent.getIntExtra("tabIndex",0);
        conferenceDetailUrl=intent.getStringExtra("conferenceDetailurl");
        eventId=intent.getStringExtra("id");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        if(shareView!=null) {
            shareView.setText("分享");
        }
        progressBar=findViewById(R.id.progressbar);
        tabLayout=findViewById(R.id.tl_navi);
        viewPager=findViewById(R.id.vp_column_tab_list);
        viewPager.setNoScroll(true);
        // Without a URL, the first tab is used and its URL comes from getUrl. With one, tabIndex 2
        // puts the URL on the second tab and leaves the first empty, so resolveTabUrls skips the
        // event lookup.
        if(TextUtils.isEmpty(conferenceDetailUrl)) {
            tabIndex=1;
            getUrl();
        } else {
            if(tabIndex!=2) {
                tabIndex=1;
                tabUrls[0]=conferenceDetailUrl;
                tabUrls[1]="";
            } else {
                tabUrls[0]="";
                tabUrls[1]=conferenceDetailUrl;
            }
            resolveTabUrls();
        }


    }
    /**
     * Posts a client-config request and takes the first item of type 51, whose vstr plus eventId
     * becomes the first tab's URL. If vstr ends in "conference/" and eventId is "123",
     * resolveTabUrls then parses 123. With no such item, a non-zero state or a non-zero ack, no
     * tabs are built.
     */
    public void getUrl() {
        LYHRequest lyhRequest = new LYHGetClientConfigRequest();
        lyhRequest.head=AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(lyhRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int state, String response, JSONObject errorJson) {
                if (state == 0) {
                    LYHGetClientConfigResponse lyhGetClientConfigResponse = JSON.parseObject(response, LYHGetClientConfigResponse.class);
                    if (lyhGetClientConfigResponse.responseStatus.ack == 0 && lyhGetClientConfigResponse.items.size() > 0) {
                        for(LYHClientConfigItem item : lyhGetClientConfigResponse.items) {
                            // 会议详情
                            if(item.type==51) {
                                String meetingDetailUrl=item.vstr+eventId;
                                tabUrls[0]=meetingDetailUrl;
                                tabUrls[1]="";
                                resolveTabUrls();
                                break;
                            }
                        }
                    }
                }
            }
        });
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Share is handled only once tabs exist. A loaded first fragment gets the share whatever
        // page is showing; otherwise the current page's fragment does.
        if(v.getId()==R.id.tv_whole_share && !fragments.isEmpty()) {
            if(((ConferenceDetailTabFragment)fragments.get(0)).loaded) {
                ((ConferenceDetailTabFragment)fragments.get(0)).popShare();
            } else {
                int currentItem = viewPager.getCurrentItem();
                ((ConferenceDetailTabFragment)fragments.get(currentItem)).popShare();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Forwards to the first fragment's updateUrl; before tabs are built the call does nothing.
     */
    public void setTab1Url(String url) {
        if(fragments.size()>0) {
            ((ConferenceDetailTabFragment)fragments.get(0)).updateUrl(url);
        }
    }
    /**
     * Same for the second fragment, which exists only in the two-tab layout.
     */
    public void setTab2Url(String url) {
        if(fragments.size()>1) {
            ((ConferenceDetailTabFragment)fragments.get(1)).updateUrl(url);
        }
    }
    /**
     * Uses the same 1-based numbering as tabIndex: 1 selects page 0, 2 selects page 1, and any
     * other value does nothing.
     */
    public void scrollToDestTab(int tabIndex) {
        if(tabIndex==1)
            tabLayout.setCurrentTab(0);
        else if(tabIndex==2) {
            tabLayout.setCurrentTab(1);
        }
    }
}
