/*
 * Shows expert search results as rows with a square icon, an HTML title and summary, and a
 * subscriber count from answerCount. Rows are recycled through ExpertViewHolder and rebound in
 * full on each getView call. Tapping a row only shows a short toast and opens no screen.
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

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

public class SearchAllListExpertAdapter extends BaseAdapter {

    private Context context;

    private List<LYHSearchItem> articles;


    public SearchAllListExpertAdapter(Context c, List<LYHSearchItem> listArticle) {
        context = c;
        articles = listArticle;
        // The size log makes a null list fail at construction.
        LogUtils.d("listArticlesize", "article" + listArticle.size());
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
        ExpertViewHolder holder;
        // New rows are inflated from item_search_alllist_expert and their views cached; recycled
        // rows bring the holder back through the tag.
        if (convertView == null) {
            holder = new ExpertViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_expert, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.label = (TextView) convertView.findViewById(R.id.tv_label);
            holder.summary = (TextView) convertView.findViewById(R.id.tv_summary);
            convertView.setTag(holder);
        } else {
            holder = (ExpertViewHolder) convertView.getTag();
        }

        final LYHSearchItem article = articles.get(position);
        // Sizes here are square: 90 by 90 for the resource fallback when the URL is null or empty,
        // and 45 by 45 for a real URL.
        if (article.pirUrl == null || article.pirUrl.length() == 0) {
            ImageUtils.loadPicRes(context, 0, 90, 90, holder.icon);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            ImageUtils.loadPicUrl(context, article.pirUrl, 45, 45, holder.icon);
        }

        if (!StringUtils.isEmpty(article.title)) {
            holder.title.setText(Html.fromHtml(article.title));
        } else {
            holder.title.setText("");
        }

        // The summary is cleared when empty so a recycled row shows no stale text.
        if (!StringUtils.isEmpty(article.summary)) {
            holder.summary.setText(Html.fromHtml(article.summary));
        } else {
            holder.summary.setText("");
        }
        // answerCount gets a subscriber suffix, so 30 shows as "30人订阅".
        holder.label.setText(article.answerCount + "人订阅");

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toast says the feature is not yet available; no tracking or navigation
                // happens.
                Toast.makeText(context, "功能暂未开放", Toast.LENGTH_SHORT).show();
            }
        });
        return convertView;
    }

    /**
     * Caches the four row views so rebinding skips view lookups.
     */
    class ExpertViewHolder {
        TextView title;
        TextView summary;
        TextView label;
        ImageView icon;
    }


}
