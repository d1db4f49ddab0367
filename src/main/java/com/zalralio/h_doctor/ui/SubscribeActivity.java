/*
 * Shows a two-page swipeable screen whose pages are an AllColumnsFragment and an
 * AllSubjectsFragment, with an OldSlidingTabLayout kept in step with the ViewPagerFixed. initView
 * builds the pager and tabs and wires three listeners: one page listener mirrors swipes onto the
 * tab strip, a second logs every page change, and the tab listener logs the tap and moves the
 * pager. onCreate reads the launching intent's "type" extra to decide whether an action button
 * leading to NaviActivity is shown. onDestroy broadcasts the "app.milazo.net.update" action.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.zalralio.h_doctor.adapter.ChannelFragmentPagerAdapter;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.AllColumnsFragment;
import com.zalralio.h_doctor.ui.fragment.AllSubjectsFragment;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.ViewPagerFixed;
import com.flyco.tablayout.OldSlidingTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import java.util.ArrayList;

public class SubscribeActivity extends SimpleBaseActivity {
  private ViewPagerFixed viewPager;
  private FragmentManager fragmentManager;
  /**
   * Titles pair with pages by index, so index 0 labels the first fragment added in initView and
   * index 1 the second.
   */
  private String tabTitles[] = new String[]{"专栏", "专题"};
  private OldSlidingTabLayout tabLayout;
  ArrayList<Fragment> fragments;
  private ChannelFragmentPagerAdapter pagerAdapter;
  private ImageView imageView;

  @Override
  public void initView() {
    super.initView();
    setContentView(R.layout.activity_subscribe);
    fragmentManager = getSupportFragmentManager();
    viewPager = (ViewPagerFixed) findViewById(R.id.vp_container);
    // tabLayout is still unassigned when this listener is registered, so the listener relies on
    // tabLayout having been set by the time any page is selected.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Moves the tab indicator to the page the user swiped to.
        tabLayout.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    tabLayout= (OldSlidingTabLayout)findViewById(R.id.tl_subscribe);
    // The order of this list fixes the page positions: 0 is the columns page and 1 the subjects
    // page, the same positions that onTabSelect switches on.
    fragments = new ArrayList<>();
    AllColumnsFragment columnsFragment = new AllColumnsFragment();
    fragments.add(columnsFragment);
    AllSubjectsFragment subjectsFragment = new AllSubjectsFragment();
    fragments.add(subjectsFragment);
    pagerAdapter = new ChannelFragmentPagerAdapter(
        fragmentManager, fragments);
    viewPager.setAdapter(pagerAdapter);
    // Called after setAdapter so the two titles attach to a pager that already holds its two
    // pages.
    tabLayout.setViewPager(viewPager, tabTitles);
    tabLayout.setUnderlineColor(Color.parseColor("#cd0070"));

    // This second listener also runs when onTabSelect moves the pager to a different page, so
    // changing tabs by tapping records both the tap event and this slide event.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        AppNavigator.setBuriedData(getApplicationContext(), 1, 1, "订阅页面滑动",
            2, "SubscribeActivity");
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Only positions 0 and 1 exist with two titles; the two cases differ only in the event
        // label and its number (3 or 4), and anything else is ignored.
        switch (position){
          case 0:
            AppNavigator.setBuriedData(getApplicationContext(), 1, 1, "点击订阅页面疾病",
                3, "SubscribeActivity");
            viewPager.setCurrentItem(position);
            break;
          case 1:
            AppNavigator.setBuriedData(getApplicationContext(), 1, 1, "点击订阅页面专栏",
                4, "SubscribeActivity");
            viewPager.setCurrentItem(position);
            break;
          default:
              break;
        }
      }

      @Override
      public void onTabReselect(int position) {

      }
    });  // end click tab change
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    // The base click handling runs first, then the click is reported to Sensors Data.
    super.onClick(view);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    titleView.setText("");
    Intent intent = getIntent();
    // A missing extra defaults to 0, which hides the action button; only a type of exactly 1 shows
    // it.
    int type = intent.getIntExtra("type", 0);
    if (1 == type){
      actionView.setVisibility(View.VISIBLE);
      actionView.setText("开始使用");
      // Starts NaviActivity without finishing this screen, so it stays on the back stack.
      actionView.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
          //跳转到主页
          Intent intent1 = new Intent(SubscribeActivity.this,
              NaviActivity.class);
          startActivity(intent1);
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
    }else{
      actionView.setVisibility(View.GONE);
    }
  }

  @Override
  @SensorsDataInstrumented
  public boolean onOptionsItemSelected(MenuItem item) {
    // The tracking call does not change the result; whatever the base class returns is passed
    // back.
    boolean handled = super.onOptionsItemSelected(item);
    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
    return handled;
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    //更新订阅操作数据
    sendBroadcast(new Intent("app.milazo.net.update"));
  }

  @Override
  public void onResume() {
    super.onResume();
  }

}
