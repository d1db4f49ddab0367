/*
 * Shows conference listings as a swipeable row of tabs, one list fragment per channel, under a
 * title bar whose buttons open a calendar list, a search page and a share sheet. onCreate reads an
 * optional channel id from the intent, wires the buttons and then calls loadChannels. loadChannels
 * fetches the channel list, puts two fixed id-0 tabs in front, builds the fragments and pager
 * adapter, and jumps to the requested tab when its id matches. The loaded channels list is shared
 * with the all-tabs dialog, and a tab-jump event later moves the pager and closes that dialog.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.FragmentTitlePagerAdapter;
import com.zalralio.h_doctor.bean.ConferJumpTabEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.models.LYHConferChannelBean;
import com.zalralio.h_doctor.models.LYHConferChannelRequest;
import com.zalralio.h_doctor.models.LYHConferChannelResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.ConferListPerTabFragment;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.ConferChannelDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import app.util.DisplayUtils;
import com.flyco.tablayout.NewSlidingTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferActivity extends SimpleBaseActivity {

    private ViewPager viewPager;
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Null until the first successful channel response. Afterwards it holds the server channels
     * with the two fixed tabs at its head, in the same order as the fragments and tab titles.
     */
    private List<LYHConferChannelBean> channels;
    /**
     * Same list object that is handed to the pager adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private View loadingView;
    private FragmentManager fragmentManager;
    private ConferChannelDialog channelDialog;
    private View myConferView;
    /**
     * Channel to preselect once tabs are built; 0 means the first tab stays selected.
     */
    private int channelId;
    private NewSlidingTabLayout tabLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        Intent intent=getIntent();
        // The id may arrive as a string or as an int. A numeric string such as "12" gives 12 and a
        // non-numeric one such as "abc" gives 0. When the string form is empty the int extra is
        // read instead, defaulting to 0.
        if(intent.hasExtra("id")) {
            if(!StringUtils.isEmpty(intent.getStringExtra("id"))) {
                try {
                    channelId = Integer.parseInt(intent.getStringExtra("id"));
                }catch (Exception e) {
                    channelId=0;
                }
            } else {
                channelId=intent.getIntExtra("id",0);
            }
        }
        titleView.setText("大会追击");
        titleView.setTextColor(getResources().getColor(R.color.color_373747));
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        // Each of the title-bar views may be null, so only those present are turned into a 20 dp
        // icon with their text cleared.
        if(topButtonView!=null) {
            topButtonView.setText("");
            topButtonView.setWidth(DisplayUtils.dpToPx(20));
            topButtonView.setHeight(DisplayUtils.dpToPx(20));
            topButtonView.setBackgroundResource(R.drawable.iv_calender_square_black);
            topButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(ConferActivity.this, ConferenceListActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if(actionView!=null){
            actionView.setText("");
            actionView.setWidth(DisplayUtils.dpToPx(20));
            actionView.setHeight(DisplayUtils.dpToPx(20));
            actionView.setBackgroundResource(R.drawable.ic_new_class_search);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent =new Intent(ConferActivity.this, NewsSearchActivity.class);
                    intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY,PageSourceHelper2.getDestPage(65536));
                    startActivity(intent);
                    BuryUtils.aliBury(AnalyticsEvents.searchHomeMeetingClick);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if(shareView!=null) {
            shareView.setText("");
            shareView.setWidth(DisplayUtils.dpToPx(20));
            shareView.setHeight(DisplayUtils.dpToPx(20));
            shareView.setBackgroundResource(R.drawable.iv_share_square_black);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The share link is delivered through the callback of
                    // AppNavigator.jumpWebDestPage for code 90, so the share is built and started
                    // only once that URL arrives.
                    AppNavigator.jumpWebDestPage(ConferActivity.this, 90, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String haiUrl) {
                            ShareModel shareModel= new ShareModel();
                            shareModel.setTitle("【杏林通】海量肿瘤学术会议在线追击");
                            shareModel.setUrl(haiUrl);
                            shareModel.setImageUrl("http://static.example/Icon-40@3x.png");
                            shareModel.setText("与全世界的肿瘤医生一起学习、工作、交流。");
                            doShare(shareModel);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        fragmentManager=getSupportFragmentManager();
        loadingView=findViewById(R.id.loadingview);
        myConferView=findViewById(R.id.rl_myconfer);
        tabLayout= findViewById(R.id.slide_all);
        tabLayout.setSnapOnTabClick(true);
        viewPager=findViewById(R.id.vp_container);
        // Opens the channel picker only after channels have loaded; before that, or with an empty
        // list, the click is only tracked. A new dialog is built on every click and marked with
        // the pager's current page.
        findViewById(R.id.iv_alltab).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(channels==null||channels.size()==0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                channelDialog=new ConferChannelDialog(ConferActivity.this);
                channelDialog.setChannels(channels,viewPager.getCurrentItem());
                channelDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        myConferView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With AppConfig.versionCode at 0 the login screen opens instead of the user's own
                // conference list.
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(ConferActivity.this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent=new Intent(ConferActivity.this,MyConferActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        loadChannels();
    }
    /**
     * Fetches the channel list and builds the tabs. A non-zero state, a null parsed response, a
     * non-zero ack or a null vo all leave the loading view shown and nothing built. A response
     * arriving after the activity is gone is dropped.
     */
    private void loadChannels() {
        LYHRequest ysRequest = new LYHConferChannelRequest();
        ysRequest.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(ysRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int state, String response, JSONObject errorJson) {
                if (state == 0) {
                    LYHConferChannelResponse lyhConferChannelResponse = JSON.parseObject(response, LYHConferChannelResponse.class);
                    if (lyhConferChannelResponse != null && lyhConferChannelResponse.responseStatus.ack == 0 && lyhConferChannelResponse.vo != null) {
                        if(!AppNavigator.isActivityExist(ConferActivity.this))
                            return;
                        channels= lyhConferChannelResponse.vo;
                        // Both fixed tabs are inserted at index 0, so the later one ends up first:
                        // server channels [A, B] become ["推荐", "国际", A, B], both fixed tabs with
                        // id 0.
                        LYHConferChannelBean worldConfer = new LYHConferChannelBean();
                        worldConfer.id = 0;
                        worldConfer.name = "国际";
                        channels.add(0,worldConfer);
                        LYHConferChannelBean byyContent = new LYHConferChannelBean();
                        byyContent.id = 0;
                        byyContent.name = "推荐";
                        channels.add(0,byyContent);
                        // Rebuilt from scratch on each successful load so fragments, titles and
                        // channels stay index-aligned; each fragment receives its channel's id and
                        // name.
                        fragments.clear();
                        List<String> tabTitles=new ArrayList<>();
                        for(int i=0;i<channels.size();i++) {
                            tabTitles.add(channels.get(i).name);
                            fragments.add(ConferListPerTabFragment.newInstance(channels.get(i).id,channels.get(i).name));
                        }
                        String[] tabTitleArray = new String[tabTitles.size()];
                        tabTitles.toArray(tabTitleArray);
                        // The adapter is created once; a repeat load only notifies the existing
                        // one that the refilled list changed.
                        if(pagerAdapter==null) {
                            pagerAdapter=new FragmentTitlePagerAdapter(fragmentManager,tabTitleArray,fragments);
                            viewPager.setAdapter(pagerAdapter);
                        } else {
                            pagerAdapter.notifyDataSetChanged();
                        }
                        tabLayout.setViewPager(viewPager,tabTitleArray);
                        loadingView.setVisibility(View.GONE);
                        // Because both fixed tabs have id 0, only a positive id can match, and
                        // then only a server channel. With ["推荐", "国际", A(id 7)] and channelId 7,
                        // page 2 is selected without animation; an id with no match leaves page 0.
                        if(channelId>0) {
                            for(int i=0;i<channels.size();i++) {
                                if(channels.get(i).id==channelId) {
                                    viewPager.setCurrentItem(i,false);
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_confer);
    }

    /**
     * Moves the pager without animation to the event's desIndex and closes the dialog last opened
     * from the all-tabs button.
     */
    public void onEventMainThread(ConferJumpTabEvent conferJumpTabEvent) {
        viewPager.setCurrentItem(conferJumpTabEvent.desIndex,false);
        channelDialog.dismiss();
    }
}
