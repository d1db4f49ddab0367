/*
 * Sets up a titled list screen: initViews finds the back image, list and title bar, stamps
 * startTime from the current date and then calls loadData, while initListeners wires the back
 * image to this activity's onClick. List taps and clicks are reported to the analytics tracker,
 * and onResume and onPause bracket the page for page-timing statistics.
 */
package com.zalralio.h_doctor.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.TitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class MeetingActivity extends BaseAcitivty {
    private ImageView backImage;
    private TitleView titleView;
    private int offset = 0;
    /**
     * Paging state: offset starts at 0 while pageNo starts at 1, with three items per page.
     */
    private int pageSize = 3;
    private long startTime;
    private long endTime;
    private Dialog loadingDialog = null;
    private List<LYHDocumentItem> documents = new ArrayList<LYHDocumentItem>();
    private ListView listView;
    private LYHGetDocumentListResponse response;
    private int pageNo = 1;

    @Override
    public int getContentView() {

        // Set while the layout id is being supplied, so the soft keyboard pans the window instead
        // of resizing it.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return R.layout.activity_meeting;
    }

    /**
     * 完成下拉刷新
     */
    public void completePullRefresh() {

    }

    @Override
    protected void initViews() {
        backImage = (ImageView) findView(R.id.im_back);
        listView = (ListView) findViewById(R.id.listview);
        titleView = (TitleView) findViewById(R.id.title_collect);
        titleView.setTitle(getResources().getString(R.string.favorites));
        // startTime comes from turning AppNavigator's current-date string back into a long.
        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
        loadData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are only reported to the tracker; no navigation happens here.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    protected void loadData() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.im_back) {
            // The back image behaves like the system back key.
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initListeners() {
        // onClick dispatches by view id, so the activity itself is the listener.
        backImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume for analytics page timing.
        MobclickAgent.onPageEnd("MeetingActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MeetingActivity");
    }
}
