/*
 * Binds open-class search results into the shared article row layout: thumbnail, a fixed type tag,
 * HTML title, first label and formatted release time. Rows are recycled through an
 * OpenClassViewHolder kept as the row tag, and every field is rebound for each position. A tap
 * chooses between two live screens depending on whether the item carries a detail URL, and both
 * receive the document id, a read count and a status as string extras.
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
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.List;

/**
 * 全语搜索页——公开课adapter
 */
public class SearchAllListOpenClassAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> articles;

    public SearchAllListOpenClassAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        this.articles = listArticle;
    }

    @Override
    public int getCount() {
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
        OpenClassViewHolder holder = null;
        if (convertView == null) {
            holder = new OpenClassViewHolder();
            // This layout is shared with the PPT adapter; only this adapter fills tv_type, so it
            // sets both its text and its visibility on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_label);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (OpenClassViewHolder) convertView.getTag();
        }
        final LYHSearchItem article = articles.get(position);
        // An empty URL falls back to a resource load sized 90x70; a URL is loaded at 45x35 with
        // the icon made visible.
        if (article.pirUrl == null || article.pirUrl.length() == 0) {
            ImageUtils.loadPicRes(context, 0, 90, 70, holder.iconView);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            ImageUtils.loadPicUrl(context, article.pirUrl, 45, 35, holder.iconView);
        }
        holder.typeView.setText("公开课");
        holder.typeView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(article.title)) {
            holder.titleView.setText(Html.fromHtml(article.title));
        } else {
            holder.titleView.setText("");
        }
        // labelInfo must be a non-null list; only its first entry is shown, and an empty list or
        // blank first entry clears the label so a recycled row's label does not linger.
        if (article.labelInfo.size() != 0 && !StringUtils.isEmpty(article.labelInfo.get(0))) {
            holder.labelView.setText(Html.fromHtml(article.labelInfo.get(0)));
        } else {
            holder.labelView.setText("");
        }
        // releaseTime is treated as seconds and multiplied by 1000 into milliseconds; the long
        // literal keeps the product in long range even if releaseTime is an int, e.g.
        // 1,500,000,000 times 1000 is far past the int maximum.
        holder.timeView.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // An empty detail URL opens LiveActivity with no URL or title; otherwise
                // LiveDetailActivity gets the URL and title, each concatenated with "" so a null
                // becomes the text "null".
                if (StringUtils.isEmpty(article.detailUrl)) {
                    intent = new Intent(context, LiveActivity.class);
                } else {
                    intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("documentDetailUrl", "" + article.detailUrl);
                    intent.putExtra("title", "" + article.title);
                }
                intent.putExtra("docId", "" + article.docId.intValue());
                // readCount is one more than answerCount, so an answerCount of 4 is sent as "5".
                intent.putExtra("readCount", "" + (article.answerCount+1));
                // status is always the string "0" for rows opened from this list.
                intent.putExtra("status", "0");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches all five row views, including the type view only this adapter fills.
     */
    class OpenClassViewHolder {
        TextView titleView;
        TextView labelView;
        ImageView iconView;
        TextView timeView;
        TextView typeView;
    }
}
