/*
 * Lists search results with an HTML-formatted title and summary, a release time and an insert
 * button. Tapping insert posts the result item on the default EventBus and closes the hosting
 * activity, so a subscriber elsewhere receives the chosen item. Tapping the row records an
 * analytics item carrying the current search text, then opens the result in NewsActivity if it has
 * a detail URL. Both handlers cast the context to Activity, so the adapter must be built with one.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchResultAdapter extends BaseAdapter {
    private List<LYHSearchItem> items;

    private Context context;

    public SearchResultAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        items = listArticle;
        LogUtils.d("listArticlesize", "article" + listArticle.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder holder;
        // The four views are looked up once per inflated row and cached in the row's tag, so
        // reused rows skip findViewById.
        if (convertView == null) {
            holder = new SearchResultViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_insert_news, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.summaryView = (TextView) convertView.findViewById(R.id.tv_summary);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.insertView = (TextView) convertView.findViewById(R.id.tv_insert);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }
        if (!StringUtils.isEmpty(items.get(position).title)) {
            holder.titleView.setText(Html.fromHtml(items.get(position).title));
        } else {
            holder.titleView.setText("");
        }

        if (!StringUtils.isEmpty(items.get(position).summary)) {
            holder.summaryView.setText(Html.fromHtml(items.get(position).summary));
        } else {
            holder.summaryView.setText("");
        }
        // releaseTime is in seconds and is scaled to milliseconds before formatting.
        holder.timeView.setText(DateUtils.getTime(items.get(position).releaseTime * 1000L, DateUtils.TIME_FORMAT));
        holder.insertView.setTextColor(Color.parseColor("#ffffff"));
        holder.insertView.setBackgroundResource(R.drawable.bg_column_subsribe_off);
        // New listeners are attached on every getView call, so each one captures the current final
        // position rather than the position the recycled row was first built for.
        holder.insertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A failing cast or post is caught and printed, so the click is still tracked
                // below.
                try {
                    // 点击插入
                    EventBus.getDefault().post(items.get(position));
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                // The record has type 3, target search and a single param: the text of the
                // et_search field in the hosting activity, or an empty string if that field or its
                // text is missing.
                buriedItem.actionType = 3;
                buriedItem.currentTime = System.currentTimeMillis();
                buriedItem.targetObject = "search";
                List<String> strings = new ArrayList<>();
                EditText viewById = (EditText) ((Activity) context).findViewById(R.id.et_search);
                String s = "" + (viewById == null ? "" : viewById.getText() == null ? "" : viewById.getText().toString());
                strings.add(s);
                buriedItem.params = strings;
                AppNavigator.addItem(buriedItem);
                // 点击进入详情
                if (items.get(position).detailUrl != null) {
                    Intent intent = new Intent(context, NewsActivity.class);
                    intent.putExtra("docId", items.get(position).docId + "");
                    intent.putExtra("type", items.get(position).resultType.intValue() + "");
                    intent.putExtra("documentDetailUrl", items.get(position).detailUrl + "");
                    context.startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    class SearchResultViewHolder {
        TextView titleView;
        TextView summaryView;
        TextView timeView;
        TextView insertView;
    }
}
