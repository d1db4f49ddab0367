/*
 * Feeds search results (LYHSearchItem) to a list through a BaseAdapter, reusing recycled rows
 * through a ViewHolder kept in each row's tag. Each row shows the HTML-rendered title and the
 * answer count. A tap opens one of three activities, chosen by subType and detailUrl, and always
 * passes docId as questionId.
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
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;

import java.util.List;

public class ItemRelativeAnswerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<LYHSearchItem> items;
    private Context context;

    /**
     * The raw List is stored as List<LYHSearchItem>, so getItem and getView require every element
     * to be an LYHSearchItem.
     */
    public ItemRelativeAnswerAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LYHSearchItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means there is no row to recycle, so a new row is inflated and its holder
        // stored in the tag. Otherwise the tagged holder is reused, and findViewById runs once per
        // row view.
        if (view == null) {
            view = inflater.inflate(R.layout.item_relative_answer, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bindData(items.get(position));
        return view;
    }

    protected class ViewHolder {
        private View root;
        private TextView title;
        private TextView answerNum;

        public ViewHolder(View view) {
            this.root = view;
            title = (TextView) view.findViewById(R.id.tv_title);
            answerNum = (TextView) view.findViewById(R.id.tv_answer_num);
        }

        public void bindData(final LYHSearchItem bean) {
            // Html.fromHtml turns markup inside the title into styled text instead of showing the
            // tags literally.
            title.setText(Html.fromHtml(bean.title));
            answerNum.setText(bean.answerCount.intValue() + "个回答");
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // subType 1 opens NewQuestionActivity with the url when detailUrl exists,
                    // otherwise QuestionAndanswersActivity without one. Other subTypes open
                    // CaseDetailActivity, by id when detailUrl is null.
                    if (bean.subType.intValue() == 1) {
                        if (bean.detailUrl != null) {
                            intent = new Intent(context, NewQuestionActivity.class);
                            intent.putExtra("url", "" + bean.detailUrl);
                        } else {
                            intent = new Intent(context, QuestionAndanswersActivity.class);
                        }

                    } else {
                        intent = new Intent(context, CaseDetailActivity.class);
                        if (bean.detailUrl != null) {
                            intent.putExtra("url", "" + bean.detailUrl);
                        } else {
                            intent.putExtra("id", "" + bean.docId.intValue());
                        }
                    }
                    // Example: subType 2, docId 57 and a null detailUrl give CaseDetailActivity
                    // with id "57" and questionId "57".
                    intent.putExtra("questionId", "" + bean.docId.intValue());
                    context.startActivity(intent);
                }
            });
        }
    }
}
