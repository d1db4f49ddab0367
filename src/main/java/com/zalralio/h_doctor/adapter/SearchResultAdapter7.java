/*
 * Lists search results, each row showing an HTML title, a processed summary and a formatted
 * release time. Tapping a row opens a question or case detail screen chosen by subType and by
 * whether the item has a detailUrl. Each row also wires a hidden insert button that would post the
 * item on the EventBus and close the hosting Activity.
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

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

public class SearchResultAdapter7 extends BaseAdapter {
    private List<LYHSearchItem> items;
    private Context context;

    public SearchResultAdapter7(Context context, List<LYHSearchItem> array) {
        this.context = context;
        this.items = array;
        // items is used straight away, so the list passed in must not be null.
        LogUtils.d("listArticlesize", "article" + items.size());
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

    class SearchViewHolder {
        TextView titleText;
        TextView summaryText;
        TextView timeText;
        TextView insertButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchViewHolder holder;
        if (convertView == null) {
            holder = new SearchViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_question, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.summaryText = (TextView) convertView.findViewById(R.id.tv_summary);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.insertButton = (TextView) convertView.findViewById(R.id.tv_insert);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }
        if (!StringUtils.isEmpty(items.get(position).title)) {
            // The title goes through Html.fromHtml, so markup in the title is rendered instead of
            // shown as text.
            holder.titleText.setText(Html.fromHtml(items.get(position).title));
        } else {
            holder.titleText.setText("");
        }
        if (!StringUtils.isEmpty(items.get(position).summary)) {
            // The summary is shown in the form produced by AppNavigator.getTagContent, not as raw
            // text.
            holder.summaryText.setText(AppNavigator.getTagContent(items.get(position).summary));
        } else {
            holder.summaryText.setText("");
        }
        // releaseTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic
        // before formatting.
        holder.timeText.setText(DateUtils.getTime(items.get(position).releaseTime * 1000L, DateUtils.timeFormat));
        // The button is hidden on every bind, yet it is still styled and given a handler below.
        holder.insertButton.setVisibility(View.GONE);
        holder.insertButton.setTextColor(Color.parseColor("#ffffff"));
        holder.insertButton.setBackgroundResource(R.drawable.bg_column_subsribe_off);
        holder.insertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                try {
                    // The item is posted before the cast to Activity, so if the cast fails the
                    // event has already gone out and the catch only prints the stack trace.
                    EventBus.getDefault().post(items.get(position));
                    ((Activity) context).finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent;
                // subType 1 is a question: a detail URL opens NewQuestionActivity, otherwise
                // QuestionAndanswersActivity gets the id. Any other subType opens the case screen
                // with the detailUrl, or with the id when there is no detailUrl.
                if (items.get(position).subType == 1) {
                    // 问题详情
                    if (items.get(position).detailUrl != null) {
                        intent = new Intent(context, NewQuestionActivity.class);
                        intent.putExtra("url", "" + items.get(position).detailUrl);
                    } else {
                        intent = new Intent(context, QuestionAndanswersActivity.class);
                        // IDs are passed as String extras built from docId.intValue(), so docId
                        // must be non-null whenever detailUrl is null.
                        intent.putExtra("questionId", "" + items.get(position).docId.intValue());
                    }
                } else {
                    // 病例详情
                    intent = new Intent(context, CaseDetailActivity.class);
                    if (items.get(position).detailUrl != null) {
                        intent.putExtra("url", "" + items.get(position).detailUrl);
                    } else {
                        // Here too the id is sent as a String, under the key "id" instead of
                        // "questionId".
                        intent.putExtra("id", "" + items.get(position).docId.intValue());
                    }
                }
                // Starts the screen from the adapter's context and then records the click for
                // analytics.
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }
}
