/*
 * Shows guide search results as title-and-time rows in the question layout. getView recycles rows
 * through GuideViewHolder. A tap first stores a tracking item holding the current search text,
 * then opens NewsActivity when the item has a detail URL, or NewsDetailActivity otherwise. The
 * context must be an Activity for that tap to work.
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

public class SearchAllListGuideAdapter extends BaseAdapter {

    private Context context;

    private List<LYHSearchItem> articles;


    public SearchAllListGuideAdapter(Context c, List<LYHSearchItem> listArticle) {
        context = c;
        articles = listArticle;
        // Logging the size dereferences the list, so a null list fails at construction.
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
        GuideViewHolder holder;
        // Only new rows are inflated, and only title and time are looked up; recycled rows reuse
        // the tagged holder.
        if (convertView == null) {
            holder = new GuideViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_qustion, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (GuideViewHolder) convertView.getTag();
        }

        final LYHSearchItem article = articles.get(position);

        // Both branches set text, so reused rows never keep an old title.
        if (!StringUtils.isEmpty(article.title)) {
            holder.title.setText(Html.fromHtml(article.title));
        } else {
            holder.title.setText("");
        }
        // releaseTime is scaled by 1000L in long arithmetic, so 5 becomes 5000 before formatting.
        holder.time.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Action type 3 targeting "search" with the current time; the record is handed to
                // FunctionUtil.addItem before the new screen starts.
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "search";
                List<String> params = new ArrayList<>();
                EditText editText = ((EditText) ((Activity) context).findViewById(R.id.et_search));
                // A missing et_search view or null text is recorded as an empty string rather than
                // failing.
                params.add("" + (editText == null ? "" : editText.getText() == null ? "" : "" + editText.getText().toString()));
                item.params = params;
                FunctionUtil.addItem(item);

                Intent intent;
                // A non-null detailUrl sends both the String id and the URL to NewsActivity;
                // otherwise NewsDetailActivity receives only the id.
                if (article.detailUrl != null) {
                    intent = new Intent(context, NewsActivity.class);
                    intent.putExtra("docId", "" + article.docId);
                    intent.putExtra("documentDetailUrl", article.detailUrl + "");
                } else {
                    intent = new Intent(context,
                            NewsDetailActivity.class);
                    intent.putExtra("docId", "" + article.docId);
                }
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the two row views found at inflation.
     */
    class GuideViewHolder {
        TextView title;
        TextView time;
    }


}
