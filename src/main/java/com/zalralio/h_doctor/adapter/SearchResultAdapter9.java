/*
 * Feeds search results into a ListView-style widget, building each row once and reusing it through
 * a view holder kept in the row's tag. Each row shows an icon from the result's picture URL or a
 * fallback resource, an HTML-rendered title and summary, and a subscriber-count label. Every row
 * tap shows the same short toast rather than navigating anywhere.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

import net.milazo.app.R;

public class SearchResultAdapter9 extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> items;

    /**
     * The list is kept by reference, and logging its size here means it must not be null.
     */
    public SearchResultAdapter9(Context context, List<LYHSearchItem> list) {
        this.context = context;
        this.items = list;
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
        SearchResultViewHolder holder;
        // Child views are looked up only when a row is freshly inflated; recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new SearchResultViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_expert, null);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.labelText = (TextView) convertView.findViewById(R.id.tv_label);
            holder.summaryText = (TextView) convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }
        final LYHSearchItem item = items.get(position);

        //头像加载
        String pirUrl = item.pirUrl;
        // A non-null, non-empty URL is loaded at 45 by 45; otherwise resource id 0 is loaded at 90
        // by 90, and only the first branch sets the icon visible.
        if (pirUrl != null && pirUrl.length() != 0) {
            holder.iconImage.setVisibility(View.VISIBLE);
            GlideImageUtils.loadPicUrl(context, item.pirUrl, 45, 45, holder.iconImage);

        } else {
            GlideImageUtils.loadPicRes(context, 0, 90, 90, holder.iconImage);

        }
        //标题,摘要
        if (!StringUtils.isEmpty(item.title)) {
            holder.titleText.setText(Html.fromHtml(item.title));
        } else {
            holder.titleText.setText("");
        }
        if (!StringUtils.isEmpty(item.summary)) {
            holder.summaryText.setText(Html.fromHtml(item.summary));
        } else {
            holder.summaryText.setText("");
        }
        // The count is concatenated directly in front of the subscriber suffix, so a count of 12
        // reads as 12 followed by that label.
        holder.labelText.setText(item.answerCount + "人订阅");


        // The same toast is shown for every row, whatever item it holds.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "功能暂未开放", Toast.LENGTH_SHORT).show();


            }
        });

        return convertView;
    }

    class SearchResultViewHolder {
        TextView  labelText;
        TextView titleText;
        ImageView iconImage;
        TextView summaryText;

    }

}
