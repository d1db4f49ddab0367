/*
 * Fills a ListView with search hits shown as articles: an icon, a fixed type label, an
 * HTML-formatted title and first label, a paid marker and a formatted release time. Rows are
 * reused through a holder stored as the view tag. Each bind sets a fresh click listener that opens
 * LiveDetailActivity with the item's details and then calls AppNavigator.burySearch for items that
 * carry a docId.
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
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

import net.milazo.app.R;

public class SearchArticleAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> items;

    public SearchArticleAdapter(Context context, List<LYHSearchItem> items) {
        this.context = context;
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
        SearchArticleHolder holder;
        View view;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout_* attributes are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
            holder = new SearchArticleHolder();
            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.type = (TextView) view.findViewById(R.id.tv_type);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.label = (TextView) view.findViewById(R.id.tv_label);
            holder.time = (TextView) view.findViewById(R.id.tv_time);
            holder.priceLabel = (TextView) view.findViewById(R.id.tv_label_price);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SearchArticleHolder) view.getTag();
        }
        LYHSearchItem item = items.get(position);
        // A null or empty pirUrl falls back to resource id 0 at 90x70. Otherwise the URL is loaded
        // at 45x35 and the icon is made visible again.
        if (item.pirUrl == null || item.pirUrl.length() == 0) {
            GlideImageUtils.loadPicRes(context, 0, 90, 70, holder.icon);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            GlideImageUtils.loadPicUrl(context, item.pirUrl, 45, 35, holder.icon);
        }
        holder.type.setText("公开课");
        holder.type.setVisibility(View.VISIBLE);
        // Html.fromHtml renders markup in the title as styled text. An empty title clears any text
        // left by a recycled row.
        if (!StringUtils.isEmpty(item.title)) {
            holder.title.setText(Html.fromHtml(item.title));
        } else {
            holder.title.setText("");
        }
        // Only the first label is shown. An empty list or an empty first label clears the field.
        if (item.labelInfo.size() != 0 && !StringUtils.isEmpty(item.labelInfo.get(0))) {
            holder.label.setText(Html.fromHtml(item.labelInfo.get(0)));
        } else {
            holder.label.setText("");
        }
        // The row is marked paid when either the price or the score is non-zero; e.g. price 0 and
        // score 10 still shows the label.
        if (item.purchasePrice == 0 && item.purchaseScore == 0) {
            holder.priceLabel.setText("");
        } else {
            holder.priceLabel.setText("付费");
        }
        // releaseTime in seconds is scaled to milliseconds for DateUtil.translateDate.
        holder.time.setText(DateUtil.translateDate(item.releaseTime * 1000l));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Both branches open the same screen. Only a non-empty detailUrl adds the URL and
                // title extras.
                if (StringUtils.isEmpty(item.detailUrl)) {
                    intent = new Intent(context, LiveDetailActivity.class);
                } else {
                    intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("documentDetailUrl", "" + item.detailUrl);
                    intent.putExtra("title", "" + item.title);
                }
                if (item.docId != null)
                    intent.putExtra("docId", "" + item.docId.intValue());
                // Extras are passed as strings, and readCount is answerCount plus one, e.g. 4
                // becomes "5".
                intent.putExtra("readCount", "" + (item.answerCount+1));
                intent.putExtra("status", "0");
                context.startActivity(intent);
                if (item.docId!=null)
                    AppNavigator.burySearch(context, 1, item.docId);
            }
        });
        return view;
    }

    class SearchArticleHolder {
        ImageView icon;
        TextView type;
        TextView title;
        TextView label;
        TextView time;
        TextView priceLabel;
    }
}
