/*
 * Shows the points-mall web page. onCreate sets the title and hands the title view to the web
 * client, then asks AppNavigator for the page URL and loads it into the inherited webView.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * 积分商城
 */
public class CreditMallActivity extends SwipeWeb2Activity
{

    /**
     * Asks AppNavigator for the URL of page 68 and loads it into webView when the callback returns
     * it.
     */
    private void getUrl(){
        AppNavigator.jumpWebDestPage(this, 68, new AppNavigator.UrlCallback()
        {
            @Override
            public void getUrl(String url)
            {
                AppNavigator.doWebLoadUrl(webView,url);
            }
        });

    }

    @Override
    public void initView()
    {
        super.initView();
        setContentView(R.layout.activity_mytask);
        // Binds the inherited progressBar from this layout.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // Base-class click handling runs first, and this page adds only click tracking.
        super.onClick(view);
        view.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        titleView.setText("积分商城");
        // The web client receives the same title view, after its text is set.
        webViewClient.titleView = titleView;
        // The page loads only once the URL callback fires.
        getUrl();
    }


}
