/*
 * Shows search results in a ListView, each row with an HTML-formatted title and summary and a
 * release time. Rows follow the view-holder pattern: a new row stores its SearchViewHolder as the
 * view tag, and recycled rows read it back. Tapping a row queues a "search" click record whose one
 * parameter is the current text of the hosting activity's et_search field. It then opens
 * NewsActivity when the result has a detail url, and reports the docId through
 * AppNavigator.burySearch when one is present.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> items;

    public SearchAdapter(Context context, List<LYHSearchItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must be non-null. An empty list simply shows no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        final View view;
        // A holder is created and tagged only for new rows. A recycled convertView must carry the
        // SearchViewHolder tag set here.
        if (convertView == null) {
            holder = new SearchViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_strategy, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.summaryView = (TextView) view.findViewById(R.id.tv_summary);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
            view = convertView;
        }
        final LYHSearchItem searchItem = items.get(position);
        if (!StringUtils.isEmpty(searchItem.title)) {
            // Html.fromHtml renders markup in the title as styled text. Empty titles are cleared
            // so recycled rows don't keep old text.
            holder.titleView.setText(Html.fromHtml(searchItem.title));
        } else {
            holder.titleView.setText("");
        }
        if (!StringUtils.isEmpty(searchItem.summary)) {
            holder.summaryView.setText(Html.fromHtml(searchItem.summary));
        } else {
            holder.summaryView.setText("");
        }
        // releaseTime is treated as seconds and scaled to milliseconds. The 1000L literal forces
        // long arithmetic, so a value such as 2,000,000 becomes 2,000,000,000 without int
        // overflow.
        holder.timeView.setText(DateUtil.translateDate(searchItem.releaseTime * 1000L));
        // The listener is replaced on every bind so it closes over this position's searchItem.
        view.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
               LYHSetBuriedItem bury = new LYHSetBuriedItem();
                bury.actionType = 3;
                bury.currentTime = System.currentTimeMillis();
                bury.targetObject = "search";
                List<String> params = new ArrayList<>();
                // Requires the adapter's context to be an Activity. A missing field or null text
                // records an empty string as the parameter.
                EditText etSearch = (EditText) ((Activity) context).findViewById(R.id.et_search);
                params.add("" +( etSearch == null || etSearch.getText() == null ? "" : "" + etSearch.getText().toString()));
                bury.params = params;
                AppNavigator.addItem(bury);


                // Only results with a detailUrl open a page. docId is passed as text, so a null
                // docId arrives as "null".
                if (searchItem.detailUrl != null) {
                        Intent intent = new Intent(context, NewsActivity.class);
                        intent.putExtra("docId", "" + searchItem.docId);
                        intent.putExtra("documentDetailUrl", "" + searchItem.detailUrl);
                        context.startActivity(intent);
                }
                // Reporting is independent of navigation: a result with a docId but no detailUrl
                // is still reported.
                if (searchItem.docId != null) {
                    AppNavigator.burySearch(context, 1, searchItem.docId.intValue());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    class SearchViewHolder {
        TextView titleView;
        TextView summaryView;
        TextView timeView;
    }
}
