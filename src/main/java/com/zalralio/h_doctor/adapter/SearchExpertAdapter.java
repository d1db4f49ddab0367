/*
 * Fills a ListView with expert search results, one row per item showing an icon, an HTML-formatted
 * title and summary, and a subscriber count. getView reuses rows through a holder stored in the
 * view tag and binds the item at that position. It then sets a click listener that opens a web
 * page built from a navigator-supplied base URL plus the document ID. Other items open the column
 * detail page with a search analytics record instead. Item IDs are the row positions.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class SearchExpertAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> items;
    public SearchExpertAdapter(Context context, List<LYHSearchItem> list) {
        this.context = context;
        items = list;
        // Logs the list size, so the list must be non-null.
        LogUtils.d("listArticlesize", "article" + list.size());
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpertViewHolder holder = null;
        // New rows look up their child views once and cache them in the tag; recycled rows take
        // them back from the tag.
        if (convertView == null) {
            holder = new ExpertViewHolder();
            // Inflated without a parent, so the ListView applies its own layout parameters to the
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_expert, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_label);
            holder.summaryView = (TextView) convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);
        } else {
            holder = (ExpertViewHolder) convertView.getTag();
        }
        final LYHSearchItem item = items.get(position);
        GlideImageUtils.loadPicUrlCenterCrop(context, item.pirUrl, holder.iconView);
        // Title and summary are parsed as HTML markup; empty values clear the text so a recycled
        // row does not keep the previous item's text.
        if (!StringUtils.isEmpty(item.title)) {
            holder.titleView.setText(Html.fromHtml(item.title));
        } else {
            holder.titleView.setText("");
        }
        if (!StringUtils.isEmpty(item.summary)) {
            holder.summaryView.setText(Html.fromHtml(item.summary));
        } else {
            holder.summaryView.setText("");
        }
        // The count is followed by "人订阅" (people subscribed).
        holder.labelView.setText(item.answerCount + "人订阅");
        // A new listener is set on every bind so it captures the current item, not the one the
        // recycled row showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Type 238 goes to a web page: the navigator passes a base URL and the document ID
                // is appended, so base "B" with ID 7 gives "B7".
                if (item.columnistType != null && item.columnistType.intValue() == 238) {
                    AppNavigator.jumpWebDestPage(context, 88, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String str) {
                            Intent intent2 = new Intent(context, NoBottomBarWebActivity.class);
                            intent2.putExtra("url", str + item.docId);
                            context.startActivity(intent2);
                        }
                    });
                } else {
                    // Other items open the column page; the search record is sent only when docId
                    // is non-null.
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    intent.putExtra("columnId", "" + item.docId);
                    context.startActivity(intent);
                    if (item.docId != null) AppNavigator.burySearch(context, 3, item.docId.intValue());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so getView does not repeat findViewById on recycled rows.
     */
    class ExpertViewHolder {
        TextView labelView;
        TextView summaryView;
        TextView titleView;
        ImageView iconView;
    }
}
