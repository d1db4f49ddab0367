/*
 * Start screen that records a startup-ad view (actionType 5, contentType 4, "adStartPage") and
 * then either shows the stored startup ad or goes straight to NaviActivity. If PreferenceStore has
 * an ad with a non-empty picurl, SplashView is shown with the value 3 and a listener. A click
 * records actionType 3 and opens NaviActivity with the ad's jumpUrl as the "intro" extra.
 * Dismissal opens NaviActivity plainly, unless a click already did.
 */
package com.zalralio.h_doctor.ui.newui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.SplashView;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SampleActivity extends AppCompatActivity {

    /**
     * Set on the click path and checked on dismissal, so NaviActivity is not started twice.
     */
    boolean adClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_sample);
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 5;
        item.currentTime = System.currentTimeMillis();
        item.contentType = 4;

        item.targetObject = "adStartPage";
        List<String> items = new ArrayList<>();
        // With no stored ad, params is sent as an empty list.
        LYHAdvertisement startUp = PreferenceStore.getStartUp();
        if (startUp != null) {
            items.add("" + startUp.id);
        }
        item.params = items;
        AppNavigator.addItem(item);

        // Read again; the splash appears only when the ad exists and its picurl is non-empty.
        LYHAdvertisement ad = PreferenceStore.getStartUp();

        if (ad != null && !StringUtils.isEmpty(ad.picurl)) {
            SplashView.showSplashView(SampleActivity.this, 3, R.drawable.glide_drawable, new SplashView.SplashListener() {
                @Override
                public void onSplashImageClick(String jumpUrl) {
                    LYHSetBuriedItem item = new LYHSetBuriedItem();
                    item.actionType = 3;
                    item.currentTime = System.currentTimeMillis();
                    item.contentType = 4;
                    item.targetObject = "adStartPage";
                    List<String> items = new ArrayList<>();
                    // The ad is fetched again at click time, and this relies on it still being
                    // stored.
                    items.add("" + PreferenceStore.getStartUp().id);
                    item.params = items;
                    AppNavigator.addItem(item);
                    Intent i = new Intent(SampleActivity.this, NaviActivity.class);
                    i.putExtra("intro", jumpUrl);
                    startActivity(i);
                    finish();
                    // Set before the click callback returns, so a later dismissal callback returns
                    // early instead of launching NaviActivity again.
                    adClicked = true;
                }

                @Override
                public void onSplashViewDismiss(boolean initiativeClose) {
                    if (adClicked) {
                        return;
                    }
                    Intent i = new Intent(SampleActivity.this, NaviActivity.class);
                    startActivity(i);
                    finish();
                }
            });
        } else {
            startActivity(new Intent(SampleActivity.this, NaviActivity.class));
            finish();
        }

    }
}
