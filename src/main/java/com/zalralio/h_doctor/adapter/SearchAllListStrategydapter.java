/*
 * Binds search results for the strategy list into rows showing an HTML title, an HTML summary and
 * a formatted release time, then handles taps by logging a search tracking item and opening a news
 * screen. Rows are recycled through a StrategyViewHolder kept in the row tag, and all three fields
 * are rewritten on each bind. The click path reads the hosting activity's et_search box, so the
 * adapter needs an Activity context that holds that view.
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
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全语搜索页——医策adapter
 */
public class SearchAllListStrategydapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; unlike most sibling adapters, the constructor never touches it, so a null
     * list only fails on the first getCount.
     */
    private List<LYHSearchItem> articles;

    public SearchAllListStrategydapter(Context context, List<LYHSearchItem> listArticle) {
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
        StrategyViewHolder holder = null;
        if (convertView == null) {
            holder = new StrategyViewHolder();
            // This adapter has its own strategy layout, with a summary view where the question
            // layout has a label.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_strategy, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.summaryView = (TextView) convertView.findViewById(R.id.tv_summary);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (StrategyViewHolder) convertView.getTag();
        }
        final LYHSearchItem article = articles.get(position);
        if (!StringUtils.isEmpty(article.title)) {
            holder.titleView.setText(Html.fromHtml(article.title));
        } else {
            holder.titleView.setText("");
        }
        // The summary is cleared when empty so recycled rows do not show the previous item's
        // summary.
        if (!StringUtils.isEmpty(article.summary)) {
            holder.summaryView.setText(Html.fromHtml(article.summary));
        } else {
            holder.summaryView.setText("");
        }
        // releaseTime times 1000L gives milliseconds for TimeUtil.translateDate without int
        // overflow.
        holder.timeView.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 保存埋点数据
                 */
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                // Same record shape as the research adapter: action type 3, target "search", the
                // click time, and the search query as sole parameter; no contentType is set.
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List params = new ArrayList<String>();
                // Context must be an Activity or the cast throws; a missing search view or null
                // text adds an empty string as the parameter.
                EditText editText = (EditText) ((Activity) context).findViewById(R.id.et_search);
                params.add("" + (editText == null ? "" : (editText.getText() == null ? "" : ("" + editText.getText().toString()))));
                item.params = params;
                // The record is added before the intent is built and started.
                FunctionUtil.addItem(item);
                Intent intent;
                // A non-null detailUrl goes to NewsActivity with docId and documentDetailUrl; a
                // null one goes to NewsDetailActivity with docId only, and the "" prefixes turn
                // null values into "null".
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
     * Caches the title, summary and time views found when the row is first inflated.
     */
    class StrategyViewHolder {
        TextView titleView;
        TextView summaryView;
        TextView timeView;
    }
}
