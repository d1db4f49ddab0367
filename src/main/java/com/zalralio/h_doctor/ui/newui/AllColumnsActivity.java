/*
 * Shows the column list in a web view whose address comes from the client config item of type 61,
 * rewritten by HandleUrl.refactorUrl with the launching intent. onCreate starts this lookup once
 * the superclass has set up the view. onDestroy posts an UpdataSubscribeEvent on the event bus
 * after the superclass teardown. The other overrides only delegate; onClick also reports the click
 * to the analytics helper.
 */
package com.zalralio.h_doctor.ui.newui;

import android.os.Bundle;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.HandleUrl;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

/**
 * 专栏列表
 */
public class AllColumnsActivity extends SwipeWeb2Activity {

    /**
     * Loads only the first cached type-61 item, rewritten by HandleUrl.refactorUrl with this
     * intent. If the cache has no type-61 item, the URL is looked up through jumpWebDestPage and
     * loaded in the callback.
     */
    private void loadColumnUrl(){
        List<LYHClientConfigItem> items = PreferenceStore.getUrl();
        if (items != null && items.size() > 0) {
            for (LYHClientConfigItem item : items) {
                if (item.type == 61) {
                    AppNavigator.doWebLoadUrl(webView, HandleUrl.refactorUrl(item.vstr,getIntent()));
                    // Returning here keeps the remote lookup below from running once a stored
                    // match is loaded.
                    return;
                }
            }
        }
        // Also reached when the stored list is null or empty.
        AppNavigator.jumpWebDestPage(this, 61, new AppNavigator.UrlCallback() {
            @Override
            public void getUrl(String url) {
                // The looked-up address gets the same intent-based rewrite as a stored one.
                AppNavigator.doWebLoadUrl(webView, HandleUrl.refactorUrl(url,getIntent()));
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_columnslist);
        // progressBar is a superclass field. It can be found only after setContentView has
        // inflated this layout.
        progressBar        = (NumberProgressBar) findViewById(R.id.progressbar);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        titleView.setText("专栏");

        loadColumnUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after the superclass teardown on every destroy, whether or not the page finished
        // loading.
        EventBus.getDefault().post(new UpdataSubscribeEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
