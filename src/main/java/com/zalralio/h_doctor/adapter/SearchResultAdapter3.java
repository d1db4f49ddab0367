/*
 * Lists article search results, each row showing an image, a title, the first label and the
 * release time. Tapping a row opens the article's detail URL in PPTSynopsisActivity. Rows are
 * recycled through an ArticleViewHolder stored in the view's tag, so every field is rewritten on
 * each bind. A tap also logs the search click through AppNavigator.burySearch when the result has
 * a docId.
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
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class SearchResultAdapter3 extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> items;

    public SearchResultAdapter3(Context mContext, List<LYHSearchItem> items) {
        context = mContext;
        // Held by reference; the caller updates this list and then refreshes the adapter.
        this.items = items;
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
        // Child views are looked up once per inflated row and cached in the tag, so recycled rows
        // skip findViewById.
        ArticleViewHolder holder = null;
        if (convertView == null) {
            holder = new ArticleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_label);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }

        LYHSearchItem info = items.get(position);
        // A null or empty pirUrl loads resource 0 at 90 by 70. Otherwise the URL is loaded at 45
        // by 35 and the icon is made visible.
        if (info.pirUrl == null || info.pirUrl.length() == 0) {
            GlideImageUtils.loadPicRes(context, 0, 90, 70, holder.iconView);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            GlideImageUtils.loadPicUrl(context, info.pirUrl, 45, 35, holder.iconView);
        }
        if (!StringUtils.isEmpty(info.title)) {
            // The title is parsed as HTML so any markup renders as styled text; an empty or null
            // title clears text left over from a recycled row.
            holder.titleView.setText(Html.fromHtml(info.title));
        } else {
            holder.titleView.setText("");
        }
        // Only the first label is shown; an empty list or an empty first entry blanks the label.
        if (info.labelInfo.size() == 0 || StringUtils.isEmpty(info.labelInfo.get(0))) {
            holder.labelView.setText("");
        } else {
            holder.labelView.setText(Html.fromHtml(info.labelInfo.get(0)));
        }
        // The 1000L factor makes the multiplication run in long arithmetic before
        // DateUtil.translateDate formats the value.
        holder.timeView.setText(DateUtil.translateDate(info.releaseTime * 1000L));
        // The listener is replaced on each bind and captures this row's item, so a recycled view
        // always opens the result it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PPTSynopsisActivity.class);
                intent.putExtra("loadUrl", info.detailUrl);
                context.startActivity(intent);

                // The search click is recorded with type 1 only when docId is present; the detail
                // page opens either way.
                if (info.docId != null) {
                    AppNavigator.burySearch(context, 1, info.docId.intValue());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    class ArticleViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView labelView;
        TextView timeView;
    }

}
