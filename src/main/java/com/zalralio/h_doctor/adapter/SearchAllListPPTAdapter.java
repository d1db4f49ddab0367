/*
 * Binds PPT search results into the shared article row layout with thumbnail, HTML title, first
 * label and formatted release time, and opens PPTSynopsisActivity with the item's detail URL when
 * a row is tapped. Rows are recycled through a PPTViewHolder kept as the row tag. The constructor
 * keeps the caller's list by reference, so that list drives every count and every bind.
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
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.List;

/**
 * 全语搜索页——PPT adapter
 */
public class SearchAllListPPTAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> articles;

    public SearchAllListPPTAdapter(Context context, List<LYHSearchItem> listArticle) {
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
        PPTViewHolder holder = null;
        if (convertView == null) {
            holder = new PPTViewHolder();
            // The layout also has a type view, but this adapter never looks it up, so that view
            // keeps whatever the layout itself defines.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_article, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_label);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (PPTViewHolder) convertView.getTag();
        }
        final LYHSearchItem article = articles.get(position);
        // With no URL a resource load sized 90x70 is used; with a URL the picture loads at 45x35
        // and the icon is made visible.
        if (article.pirUrl == null || article.pirUrl.length() == 0) {
            ImageUtils.loadPicRes(context, 0, 90, 70, holder.iconView);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            ImageUtils.loadPicUrl(context, article.pirUrl, 45, 35, holder.iconView);
        }
        if (!StringUtils.isEmpty(article.title)) {
            holder.titleView.setText(Html.fromHtml(article.title));
        } else {
            holder.titleView.setText("");
        }
        // Only the first labelInfo entry is shown; labelInfo itself must be non-null because size
        // is called on it, and an empty list or blank entry clears the label.
        if (article.labelInfo.size() != 0 && !StringUtils.isEmpty(article.labelInfo.get(0))) {
            holder.labelView.setText(Html.fromHtml(article.labelInfo.get(0)));
        } else {
            holder.labelView.setText("");
        }
        // releaseTime is multiplied by 1000 in long arithmetic and handed to
        // TimeUtil.translateDate as milliseconds.
        holder.timeView.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PPTSynopsisActivity.class);
                // detailUrl is passed as is, without the "" prefix used elsewhere, so a null URL
                // reaches the synopsis screen as null rather than as the text "null".
                intent.putExtra("loadUrl", article.detailUrl);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the four views this adapter binds; the layout's type view is deliberately absent.
     */
    class PPTViewHolder {
        TextView titleView;
        TextView labelView;
        ImageView iconView;
        TextView timeView;
    }
}
