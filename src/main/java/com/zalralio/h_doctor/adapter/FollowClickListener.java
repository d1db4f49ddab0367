/*
 * Handles a tap on a search result's follow button. It builds a columnist request with one entry
 * that asks for the opposite of the item's current followed state, posts it, and passes the reply
 * to ColumnFollowCallback. That callback reads owner and searchItem back from this listener to
 * update the button and the item.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

class FollowClickListener implements View.OnClickListener {

    final SearchResultNormalRcyAdapter.ColumnViewHolder owner;
    final LYHSearchItem searchItem;

    FollowClickListener(SearchResultNormalRcyAdapter.ColumnViewHolder owner, LYHSearchItem searchItem) {
        this.owner = owner;
        this.searchItem = searchItem;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // When AppConfig.versionCode is anything but 1, the user is sent to login and no request
        // is posted.
        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(owner.getAdapterContext(), 0, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        LYHColumnistItem item = new LYHColumnistItem();
        item.ID = searchItem.docId;
        // followed is non-null here because ColumnViewHolder.bindData attaches this listener only
        // in that case. followed 1 asks for 0, and any other value asks for 1.
        item.isSubscribe = searchItem.followed != 1 ? 1 : 0;

        ArrayList<LYHColumnistItem> columnistList = new ArrayList<>();
        columnistList.add(item);

        LYHSetUserColumnistRequest request = new LYHSetUserColumnistRequest();
        request.head = AppNavigator.getHead();
        request.Columnists = columnistList;

        HttpsRequestUtils.postJson(request, new ColumnFollowCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
