/*
 * Binds question and case search results to rows with an HTML title, a processed summary and a
 * release time. Tapping a row picks the detail screen from subType and detailUrl. Each row also
 * has an insert button that is hidden on every bind. Its tap posts the item on the default
 * EventBus and finishes the hosting Activity, handing the item to whichever subscriber receives
 * it. Rows are reused through a QuestionViewHolder kept in the view tag.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 搜索综合项 问答adapter
 */
public class SearchQuestionAdapter extends BaseAdapter {
    private Context context;
    private List<LYHSearchItem> items;


    public SearchQuestionAdapter(Context context, List<LYHSearchItem> listArticle) {
        this.context = context;
        this.items = listArticle;
        // size() is read for logging, so a null list fails here.
        LogUtils.d("listArticlesize", "article" + listArticle.size());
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
        // Positions serve as ids, so an id changes when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder = null;
        if (convertView == null) {
            holder = new QuestionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_question, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.summary = (TextView) convertView.findViewById(R.id.tv_summary);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.insert = (TextView) convertView.findViewById(R.id.tv_insert);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }

        // An empty title or summary is cleared so a recycled row never shows the previous item's
        // text. Titles are HTML-rendered, and summaries go through FunctionUtil.getTagContent.
        if (!StringUtils.isEmpty(items.get(position).title)) {
            holder.title.setText(Html.fromHtml(items.get(position).title));
        } else {
            holder.title.setText("");
        }
        if (!StringUtils.isEmpty(items.get(position).summary)) {
            holder.summary.setText(FunctionUtil.getTagContent(items.get(position).summary));
        } else {
            holder.summary.setText("");
        }
        // releaseTime is multiplied by 1000 before formatting, as seconds to milliseconds, so 90
        // becomes 90000.
        holder.time.setText(DateUtils.getTime(items.get(position).releaseTime * 1000L, DateUtils.DATE_FORMAT));
        // The button is hidden on every bind. Its color, background and listener are still set so
        // it is ready if it is made visible.
        holder.insert.setVisibility(View.GONE);
        holder.insert.setTextColor(Color.parseColor("#ffffff"));
        holder.insert.setBackgroundResource(R.drawable.bg_column_subsribe_off);
        holder.insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to Activity throws ClassCastException for any other Context. The catch
                // prints it, and by then the item has already been posted.
                try {
                    EventBus.getDefault().post(items.get(position));
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The listener is set on every bind so the click uses this position's data, not the
        // recycled row's earlier item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // subType 1 is a question: with a detailUrl it opens as a page by URL, otherwise
                // natively by questionId. Every other subType opens CaseDetailActivity by URL,
                // or by id when detailUrl is null.
                if (items.get(position).subType == 1) {
                    // Only null counts as missing, so an empty detailUrl still takes the URL
                    // route.
                    if (items.get(position).detailUrl != null) {
                        intent = new Intent(context, NewQuestionActivity.class);
                        intent.putExtra("url", items.get(position).detailUrl + "");
                    } else {
                        intent = new Intent(context, QuestionAndanswersActivity.class);
                        // Concatenating with an empty string passes the id to the target screen as
                        // a String.
                        intent.putExtra("questionId", items.get(position).docId + "");
                    }

                } else {
                    intent = new Intent(context, CaseDetailActivity.class);
                    if (items.get(position).detailUrl != null) {
                        intent.putExtra("url", items.get(position).detailUrl + "");
                    } else {
                        intent.putExtra("id", items.get(position).docId + "");
                    }
                }
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the child views looked up when the row was first inflated.
     */
    class QuestionViewHolder {
        TextView title;
        TextView summary;
        TextView time;
        TextView insert;
    }

}
