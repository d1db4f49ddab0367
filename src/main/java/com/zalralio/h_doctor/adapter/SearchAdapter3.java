/*
 * ListView adapter that shows search results as one title per row and opens TNMDetailActivity for
 * the tapped result. getView reuses recycled rows through a SearchViewHolder stored as the view's
 * tag, so findViewById runs only when a row is first inflated.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.TNMDetailActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class SearchAdapter3 extends BaseAdapter {
    private List<LYHSearchItem> items;
    private Context context;


    public SearchAdapter3(Context context, List<LYHSearchItem> classes) {
        this.context = context;

        this.items = classes;
        // Logs the result count; size() is called at once, so the list must not be null.
        LogUtils.d("listArticlesize", "article" + items.size());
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
        // The position doubles as the row id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder searchViewHolder;
        if (convertView == null) {
            searchViewHolder = new SearchViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_search_alllist_distrub, null);
            searchViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(searchViewHolder);
        } else {
            searchViewHolder = (SearchViewHolder) convertView.getTag();
        }
        final LYHSearchItem item = items.get(position);
        // Titles are rendered as HTML. An empty title sets "" so that a recycled row does not keep
        // the previous result's title.
        if (!StringUtils.isEmpty(item.title)) {
            searchViewHolder.titleView.setText(Html.fromHtml(item.title));
        } else {
            searchViewHolder.titleView.setText("");
        }


        // A new listener is attached on every call so it always refers to the item at this
        // position. The detail screen gets the raw, unparsed title and the docId.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                Intent intent=new Intent(context,TNMDetailActivity.class);
                intent.putExtra("title",item.title);
                intent.putExtra("id",item.docId);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        return convertView;
    }
    class SearchViewHolder {
        TextView titleView;
    }

}
