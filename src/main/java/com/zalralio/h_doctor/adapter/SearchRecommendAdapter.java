/*
 * Shows suggested search words as HTML-styled text in an AdapterView. Each time a row is rendered,
 * it also sends an analytics event for that word through BuryUtils.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.util.BuryUtils;

import java.util.List;

import net.milazo.app.R;

public class SearchRecommendAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> words;

    public SearchRecommendAdapter(Context context, List<String> words) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public String getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // 判断view是否为空，
        if (view == null) {
            // A new row is inflated only when there is no recycled view to reuse.
            view = View.inflate(context, R.layout.item_search_recommendword, null);
        }

        // 查找内部的控件
        TextView textView = (TextView) view.findViewById(R.id.tv_text);

        // A null or empty word becomes an empty string before HTML parsing, so other words keep
        // their markup styling.
        textView.setText(Html.fromHtml(TextUtils.isEmpty(words.get(position)) ?"":words.get(position)));
        // The event name is the searchTipsShow prefix followed by the word with its font highlight
        // tags removed. It fires on every getView call, so scrolling a row back into view reports
        // it again.
        BuryUtils.aliBury(AnalyticsEvents.searchTipsShow+(TextUtils.isEmpty(words.get(position)) ?"":words.get(position).replace("<font color='#cd0070'>","").replace("</font>","")));
        return view;
    }


}
