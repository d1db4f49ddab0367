/*
 * Binds research-news search results into rows with an HTML title and formatted release time, and
 * on a tap records a search tracking item and opens a news screen. The adapter reuses the question
 * row layout but binds only its title and time views, recycling rows through a ResearchViewHolder
 * in the row tag. The click handler reads the current query from the hosting activity's search
 * box, so the context given to the constructor must be an Activity that contains et_search.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全语搜索页——科研新闻adapter
 */
public class SearchAllListResearchAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> articles;

    public SearchAllListResearchAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        this.articles = listArticle;
        // size is called on the list, so it must be non-null here.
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
        ResearchViewHolder holder = null;
        if (convertView == null) {
            holder = new ResearchViewHolder();
            // tv_label exists in this layout but is never bound here, so it shows whatever the
            // layout itself sets.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_qustion, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ResearchViewHolder) convertView.getTag();
        }
        final LYHSearchItem article = articles.get(position);
        // The title is cleared when empty so a recycled row does not keep the previous item's
        // title.
        if (!StringUtils.isEmpty(article.title)) {
            holder.titleView.setText(Html.fromHtml(article.title));
        } else {
            holder.titleView.setText("");
        }
        // Seconds are turned into milliseconds with long arithmetic before formatting.
        holder.timeView.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 保存埋点数据
                 */
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                // Action type 3 and target "search", with the click time in milliseconds;
                // contentType is left unset here, unlike the question adapter.
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List params = new ArrayList<String>();
                // Casting context to Activity throws ClassCastException for any other kind of
                // context; a missing search box, or null text, yields an empty parameter instead.
                EditText editText = (EditText) ((Activity) context).findViewById(R.id.et_search);
                // The single parameter is the search box's text at the moment of the tap, so it
                // records the query the user typed.
                params.add("" + (editText == null ? "" : (editText.getText() == null ? "" : ("" + editText.getText()
                        .toString()))));
                item.params = params;
                // The record is added before the intent is built, so it is stored even when the
                // item has no detail URL.
                FunctionUtil.addItem(item);
                Intent intent;
                // A non-null detailUrl opens NewsActivity with the document id and URL; a null one
                // opens NewsDetailActivity with only the id. Both ids are prefixed with "", so a
                // null id arrives as "null".
                if (article.detailUrl != null) {
                    intent = new Intent(context, NewsActivity.class);
                    intent.putExtra("docId", "" + article.docId);
                    intent.putExtra("documentDetailUrl", "" + article.detailUrl);
                } else {
                    intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("docId", "" + article.docId);
                }
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches only the two views this adapter binds.
     */
    class ResearchViewHolder {
        TextView titleView;
        TextView timeView;
    }
}
