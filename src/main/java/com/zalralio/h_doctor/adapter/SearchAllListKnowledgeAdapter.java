/*
 * Binds knowledge search results into list rows with an icon and an HTML-rendered title, and opens
 * KnowledgeDetailActivity when a row is tapped. The constructor keeps the caller's list by
 * reference, so getCount, getItem and getView all read whatever it holds at call time. getView
 * reuses recycled rows through a KnowledgeViewHolder stored as the row's tag, then rebinds the
 * icon and title so nothing carries over from a previous position. The click handler strips the
 * search-highlight font tag from the title before passing it on.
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
import com.zalralio.h_doctor.ui.newui.KnowledgeDetailActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

/**
 * 全语搜索页——知识adapter
 */
public class SearchAllListKnowledgeAdapter extends BaseAdapter {
    /**
     * Backing list shared with the caller; positions index straight into it.
     */
    private List<LYHSearchItem> articles;
    private Context context;

    public SearchAllListKnowledgeAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        this.articles = listArticle;
        // size is called here, so the list must be non-null when the adapter is built.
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
        // The row id is just the position, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KnowledgeViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once and cached in the holder via setTag; recycled rows fetch that
        // holder back with getTag.
        if (convertView == null) {
            holder = new KnowledgeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_knowledge, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (KnowledgeViewHolder) convertView.getTag();
        }
        final LYHSearchItem article = articles.get(position);
        // With no picture URL a resource load sized 60x60 is used; otherwise the URL is loaded at
        // 45x35 and the icon is forced visible.
        if(article.pirUrl==null||article.pirUrl.length()==0){
            ImageUtils.loadPicRes(context, 0, 60, 60, holder.iconView);
        }else{
            holder.iconView.setVisibility(View.VISIBLE);
            ImageUtils.loadPicUrl(context, article.pirUrl, 45, 35, holder.iconView);
        }
        // The title is cleared when empty rather than left alone, because a recycled row would
        // otherwise keep the previous item's title.
        if(!StringUtils.isEmpty(article.title)){
            holder.titleView.setText(Html.fromHtml(article.title));
        }else{
            holder.titleView.setText("");
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, KnowledgeDetailActivity.class);
                // docId is sent as text under filterId; concatenating with "" turns a null docId
                // into the text "null".
                intent.putExtra("filterId", "" + article.docId);
                String title = article.title == null ? "" : article.title;
                // endIndex is the first '>' anywhere in the title and lastIndex the first closing
                // tag, so only the first highlighted span is unwrapped. Example: "ab<font
                // c>x</font>y" gives startIndex 2, endIndex 9, lastIndex 11, and the pieces "ab" +
                // "x" + "y" yield "abxy"; the 7 skipped after lastIndex is the length of
                // "</font>".
                int startIndex = title.indexOf("<font");
                int endIndex = title.indexOf(">");
                int lastIndex = title.indexOf("</font>");
                // 去掉搜索高亮的 font 标签，无标签时直接传原标题
                if (startIndex >= 0 && endIndex >= 0 && lastIndex > endIndex) {
                    intent.putExtra("title", title.substring(0, startIndex)
                            + title.substring(endIndex+1, lastIndex) + title.substring(lastIndex+7, title.length()));
                } else {
                    intent.putExtra("title", title);
                }
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's title and icon views found at inflation so rebinding skips findViewById.
     */
    class KnowledgeViewHolder {
        TextView titleView;
        ImageView iconView;
    }
}
