/*
 * Sets up a profile-style screen with a collapsing app bar, tabs and a list, and looks its views
 * up into fields. It reports page start and page end to an analytics agent as the activity resumes
 * and pauses.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

public class TestActivity extends AppCompatActivity {

  private CoordinatorLayout coordinatorLayout;
  private LinearLayout profileRootLayout;
  private RecyclerView profileRecyclerView;
  private AppBarLayout appBarLayout;
  private CollapsingToolbarLayout collapsingToolbar;
  private LinearLayout detailsLayout;
  private ImageView profilePhotoView;
  private Button followButton;
  private LinearLayout statsLayout;
  private Toolbar toolbar;
  private ImageView logoView;
  private TabLayout tabLayout;

  /**
   * Must run after setContentView, because findViewById searches the inflated content. An id
   * absent from activity_test leaves its field null, and a view of another type makes the cast
   * throw.
   */
  private void initViews() {
    coordinatorLayout = (CoordinatorLayout) findViewById(R.id.content);
    profileRecyclerView = (RecyclerView) findViewById(R.id.rvUserProfile);
    appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
    collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
    profileRootLayout = (LinearLayout) findViewById(R.id.vUserProfileRoot);
    profilePhotoView = (ImageView) findViewById(R.id.ivUserProfilePhoto);
    detailsLayout = (LinearLayout) findViewById(R.id.vUserDetails);
    followButton = (Button) findViewById(R.id.btnFollow);
    statsLayout = (LinearLayout) findViewById(R.id.vUserStats);
    toolbar = (Toolbar) findViewById(R.id.toolbar);

    logoView = (ImageView) findViewById(R.id.ivLogo);

    tabLayout = (TabLayout) findViewById(R.id.tlUserProfileTabs);
  }

  /**
   * Inflates the layout before initViews so the lookups have views to find.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test);
    initViews();

  }

  /**
   * Ends the page started in onResume. Both calls use the same page name so the agent can pair
   * them.
   */
  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("TestActivity");
  }

  /**
   * Starts the page each time the activity comes to the foreground, so each visit is reported
   * separately.
   */
  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("TestActivity");
  }

}
