/*
 * Binds question-and-answer search results into rows with an HTML title, an answer-count line and
 * a formatted release time. Rows are recycled through a QuestionViewHolder stored as the row tag.
 * A tap records a tracking item through FunctionUtil.addItem and then opens one of two question
 * screens, chosen by whether the item has a detail URL, passing the question id and answer count
 * as string extras.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全语搜索页——问答adapter
 */
public class SearchAllListQustionAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> articles;

    public SearchAllListQustionAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        this.articles = listArticle;
        // size is read here, so a null list fails at construction rather than at first layout.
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
        QuestionViewHolder holder = null;
        if (convertView == null) {
            holder = new QuestionViewHolder();
            // Inflated once per fresh row; recycled rows reuse the holder from their tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_alllist_qustion, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_label);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }
        final LYHSearchItem article = articles.get(position);
        if (!StringUtils.isEmpty(article.title)) {
            holder.titleView.setText(Html.fromHtml(article.title));
        } else {
            holder.titleView.setText("");
        }
        // answerCount is concatenated directly into the label, so a count of 3 reads "已有3人回答".
        holder.labelView.setText("已有" + article.answerCount + "人回答");
        // Release time is scaled by 1000 in long arithmetic to milliseconds before formatting.
        holder.timeView.setText(TimeUtil.translateDate(Long.valueOf(article.releaseTime * 1000L)));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Only a null detailUrl selects QuestionAndanswersActivity; an empty but non-null
                // URL still opens NewQuestionActivity, unlike the emptiness check in the
                // open-class adapter.
                if (article.detailUrl != null) {
                    intent = new Intent(context, NewQuestionActivity.class);
                } else {
                    intent = new Intent(context, QuestionAndanswersActivity.class);
                }
                intent.putExtra("id", "" + article.docId);
                // count is the int value of answerCount rendered as text, e.g. "3".
                intent.putExtra("count", "" + article.answerCount.intValue());
                // The tracking item records action type 3 on target "qaList" with content type 1,
                // the click time in milliseconds and a single parameter, the document id as text.
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "qaList";
                List params = new ArrayList<String>();
                params.add("" + article.docId);
                item.params = params;
                item.contentType = 1;
                // The record is added before startActivity, so it is in place before the new
                // screen starts.
                FunctionUtil.addItem(item);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the title, answer-count and time views for recycled rows.
     */
    class QuestionViewHolder {
        TextView titleView;
        TextView labelView;
        TextView timeView;
    }
}
