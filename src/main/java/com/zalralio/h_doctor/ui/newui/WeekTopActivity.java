/*
 * Shows the weekly hot list in a web page provided by the swipe web base class. onCreate clears
 * loadOnCreate before calling the base class, sets the title and a share action, hides the extra
 * title and bottom views, requests the client config, and registers a goToDocument handler on the
 * web view. Sharing calls the base share step and then posts a share report. onResume and onPause
 * each record a tracking item for "hot", with action types 1 and 2, so every visible period is
 * recorded as a pair.
 */
package com.zalralio.h_doctor.ui.newui;

import android.os.Bundle;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.MainThreadEvent;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHShareRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeWebAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import java.util.ArrayList;

public class WeekTopActivity extends SwipeWebAcitivty {

    String pageUrl;


    @Override
    public void initWeb() {
        super.initWeb();
    }

    @Override
    public void hShare() {
        super.hShare();
        reportShare();
    }

    /**
     * 分享统计
     */
    private void reportShare() {
        // targetId 0 and actionType 3 are sent as fixed values, and the reply goes to
        // ShareResponseCallback.
        LYHShareRequest request = new LYHShareRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.targetId = 0;
        request.actionType = 3;
        HttpsRequestUtils.postJson(this, request, new ShareResponseCallback(this));
    }


    @Override
    public void showShare(ShareModel shareModel) {
        super.showShare(shareModel);
    }


    public void getUrl() {
        LYHRequest request = new LYHGetClientConfigRequest();
        request.head = AppNavigator.getHead(WeekTopActivity.this);
        // The config reply is handled by WeekTopConfigCallback, which holds this activity.
        HttpsRequestUtils.postJson(WeekTopActivity.this, request, new WeekTopConfigCallback(WeekTopActivity.this));
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_week_top);
        // progressBar is inherited from the base class and is filled in here after the layout is
        // set.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the view with id tv_action starts sharing; the base class gets every click first.
        if (v.getId() == R.id.tv_action) {
            hShare();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the base class sees the value while it runs its own
        // creation steps.
        loadOnCreate = false;
        super.onCreate(savedInstanceState);
        // titleView, actionView and the extra views come from the base class, so they are used
        // only after super.onCreate.
        titleView.setText("本周最热");
        actionView.setVisibility(View.VISIBLE);
        actionView.setText("分享");
        actionView.setOnClickListener(this);
        extraTitleView.setVisibility(View.GONE);
        extraBottomView.setVisibility(View.GONE);
        getUrl();
        // Web content that calls goToDocument is sent to GoToDocumentHandler.
        webView.registerHandler("goToDocument", new GoToDocumentHandler(WeekTopActivity.this));
    }

    @Override
    public void onEventMainThread(MainThreadEvent event) {
        super.onEventMainThread(event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Records the end of a visible period, action type 2, stamped with the current time.
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 2;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "hot";
        buriedItem.params = new ArrayList<>();

        AppNavigator.addItem(buriedItem);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records the start of a visible period, action type 1, to pair with the onPause record.
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 1;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "hot";
        buriedItem.params = new ArrayList<>();

        AppNavigator.addItem(buriedItem);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
