/*
 * Shows conference search results in the article row layout, with a type badge fixed to "会议"
 * alongside the image, HTML title, first label and release time. Rows are reused through
 * ConferenceViewHolder. A tap opens ConferenceDetailTabActivity for the item without recording any
 * tracking item.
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

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.List;

public class SearchAllListConferenceAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> articles;

    public SearchAllListConferenceAdapter(Context c, List<LYHSearchItem> listArticle) {
        context = c;
        articles = listArticle;
    }

    @Override
    public int getCount() {
        // Counts come straight from the list passed in, which must not be null.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConferenceViewHolder holder;
        // Only new rows are inflated; unlike the article adapter, this one also looks up tv_type,
        // which must exist in item_search_alllist_article.
        if (convertView == null) {
            holder = new ConferenceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.label = (TextView) convertView.findViewById(R.id.tv_label);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ConferenceViewHolder) convertView.getTag();
        }

        final LYHSearchItem article = articles.get(position);
        // A null or empty picture URL uses the 90 by 70 resource load; otherwise the URL is loaded
        // at 45 by 35.
        if (article.pirUrl == null || article.pirUrl.length() == 0) {
            ImageUtils.loadPicRes(context, 0, 90, 70, holder.icon);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            ImageUtils.loadPicUrl(context, article.pirUrl, 45, 35, holder.icon);
        }

        // The badge text and visibility are set on every bind, so recycled rows always show it.
        holder.type.setText("会议");
        holder.type.setVisibility(View.VISIBLE);

        if (!StringUtils.isEmpty(article.title)) {
            holder.title.setText(Html.fromHtml(article.title));
        } else {
            holder.title.setText("");
        }

        // labelInfo must not be null; its first entry, when present and non-empty, becomes the
        // label, otherwise the label is cleared.
        if (article.labelInfo.size() != 0 && !StringUtils.isEmpty(article.labelInfo.get(0))) {
            holder.label.setText(Html.fromHtml(article.labelInfo.get(0)));
        } else {
            holder.label.setText("");
        }
        // The 1000L factor keeps the value long, so a releaseTime of 60 becomes 60000.
        holder.time.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent;
                intent = new Intent(context, ConferenceDetailTabActivity.class);
                // docId is put under "id" in its own type rather than converted to a String as the
                // news adapters do, so the receiving screen must read that type.
                intent.putExtra("id", article.docId);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ConferenceViewHolder {
        TextView title;
        TextView time;
        TextView label;
        TextView type;
        ImageView icon;
    }


}
