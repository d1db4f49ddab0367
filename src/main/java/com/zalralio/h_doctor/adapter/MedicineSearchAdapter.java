/*
 * Fills a ListView with medicine search results, and each row shows a title and a summary that may
 * contain HTML markup. Row views are reused through a holder stored in the view's tag. Each bind
 * attaches a click handler that opens MedicineDetailActivity for that result's docId.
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
import com.zalralio.h_doctor.ui.MedicineDetailActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class MedicineSearchAdapter extends BaseAdapter {

    private Context context;
    private List<LYHSearchItem> items;

    public MedicineSearchAdapter(Context context, List<LYHSearchItem> items) {
        this.context = context;
        this.items = items;
        // Calling items.size() here means the list passed in must not be null.
        LogUtils.d("listArticlesize", "article"+items.size()+"");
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
        // The position doubles as the id, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchItemHolder holder;
        View view;
        // A new view is inflated only when the ListView offers none to reuse. Its holder is stored
        // in the tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new SearchItemHolder();
            // Inflating with a null parent means the layout params of the XML root are not
            // applied.
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_search_alllist_medicine, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.summaryView = (TextView) view.findViewById(R.id.tv_label);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SearchItemHolder) view.getTag();
        }

        final LYHSearchItem searchItem = items.get(position);
        // Title and summary pass through Html.fromHtml, so markup renders as styled text. An empty
        // title shows blank, while an empty summary shows the placeholder "暂无摘要".
        if (!StringUtils.isEmpty(searchItem.title)) {
            holder.titleView.setText(Html.fromHtml(searchItem.title));
        } else {
            holder.titleView.setText("");
        }

        if (!StringUtils.isEmpty(searchItem.summary)) {
            holder.summaryView.setText(Html.fromHtml(searchItem.summary));
        } else {
            holder.summaryView.setText("暂无摘要");
        }
        // The listener is replaced on every bind, so a reused view opens the item now at this
        // position. docId is narrowed with intValue and passed as the "docId" extra.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(context, MedicineDetailActivity.class);
                intent.putExtra("docId", searchItem.docId.intValue());
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    class SearchItemHolder {
        TextView titleView;
        TextView summaryView;
    }
}
