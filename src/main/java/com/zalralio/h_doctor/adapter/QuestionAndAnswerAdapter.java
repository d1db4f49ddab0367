/*
 * Drives a RecyclerView of question-and-answer entries held in the caller's list of LYHQaItem.
 * onCreateViewHolder inflates item_question_and_answer for each QuestionsHolder, and
 * onBindViewHolder looks up the item by position and calls bind. bind shows the first answer's
 * author block only when answers exist, fills in the question title, first label, comment count
 * and creation time, and sets a click listener. A click records a tracking item through
 * FunctionUtil.addItem and then opens NewQuestionActivity or QuestionAndanswersActivity, chosen by
 * whether the question has a detail URL.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.TimeUtil;
import com.zalralio.h_doctor.view.CircleImageIconView;

import java.util.ArrayList;
import java.util.List;

public class QuestionAndAnswerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LYHQaItem> items;
    private LayoutInflater inflater;

    public QuestionAndAnswerAdapter(Context context, List<LYHQaItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_question_and_answer, parent, false);
        viewHolder = new QuestionsHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionsHolder viewHolder = (QuestionsHolder) holder;
        // The position comes from RecyclerView and stays below getItemCount, which reads this same
        // list.
        LYHQaItem qaItem = items.get(position);
        viewHolder.bind(qaItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    protected class QuestionsHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private LinearLayout replyerInfo;
        private CircleImageIconView avatar;
        private TextView replyerName;
        private TextView replyTime;

        private TextView questionContent;
        private TextView questionLabel;
        private TextView commentCount;
        private TextView questionTime;

        public QuestionsHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.replyerInfo = (LinearLayout) itemView.findViewById(R.id.ll_replyer_info);
            this.avatar = (CircleImageIconView) itemView.findViewById(R.id.civ);
            this.replyerName = (TextView) itemView.findViewById(R.id.tv_replyer_name);
            this.replyTime = (TextView) itemView.findViewById(R.id.tv_reply_time);
            this.questionContent = (TextView) itemView.findViewById(R.id.tv_question_content);
            this.questionLabel = (TextView) itemView.findViewById(R.id.tv_question_label);
            this.commentCount = (TextView) itemView.findViewById(R.id.tv_question_comment_count);
            this.questionTime = (TextView) itemView.findViewById(R.id.tv_question_time);
        }

        private void bind(final LYHQaItem qaItem) {
            // A null or empty answer list counts as no answer, and only in the other case is
            // reading element 0 below safe.
            boolean hasAnswer = qaItem.answerInfo != null && qaItem.answerInfo.size() > 0;

            // Visibility is reset on every bind so that a recycled holder that showed an answer
            // hides that block for a question without one.
            replyerInfo.setVisibility(hasAnswer ? View.VISIBLE : View.GONE);
            if (hasAnswer) {
                LYHAnswerInfo answerInfo = qaItem.answerInfo.get(0);
                // Every link in this chain must be non-null; only the final URL is checked.
                String autorUrl = answerInfo.answerBasicInfo.answerer.userBasicInfo.headPortraitUrl;
                // With no URL a bundled drawable is loaded instead, so a recycled avatar never
                // keeps a previous user's picture. Both branches load at 40dp square with a
                // cross-fade and centre crop.
                if (autorUrl != null) {
                    Glide.with(context).load(autorUrl).override(DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(40))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .centerCrop()
                            .into(avatar);
                } else {
                    Glide.with(context).load(R.drawable.glide_bg).override(DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(40))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .centerCrop()
                            .into(avatar);
                }
                // A null or empty name falls back to a fixed placeholder string.
                if (!TextUtils.isEmpty(answerInfo.answerBasicInfo.answerer.userBasicInfo.name)) {
                    replyerName.setText(answerInfo.answerBasicInfo.answerer.userBasicInfo.name);
                } else {
                    replyerName.setText("无名氏");
                }
                // The stored time is multiplied by 1000, so it is treated as seconds and handed on
                // as milliseconds; 1500 becomes 1500000.
                replyTime.setText(TimeUtil.translateDate(new Long(answerInfo.answerBasicInfo.answerTime*1000L)));
            }

            //问题内容
            if (!TextUtils.isEmpty(qaItem.questionInfo.basicInfo.questionTitle)) {
                // The empty text is set explicitly rather than skipped so that a recycled view
                // drops the previous question's title.
                questionContent.setText(qaItem.questionInfo.basicInfo.questionTitle);
            } else {
                questionContent.setText("");
            }
            // Only the first label is shown. The labels list must be non-null, and a blank first
            // name hides the label just as an empty list does.
            if (qaItem.questionInfo.basicInfo.labels.size() > 0) {
                if (!TextUtils.isEmpty(qaItem.questionInfo.basicInfo.labels.get(0).name)) {
                    questionLabel.setVisibility(View.VISIBLE);
                    questionLabel.setText(qaItem.questionInfo.basicInfo.labels.get(0).name);
                } else {
                    questionLabel.setVisibility(View.GONE);
                }
            } else {
                questionLabel.setVisibility(View.GONE);
            }

            //评论数量
            commentCount.setText(qaItem.questionInfo.answerCount.intValue()+"评论");
            //问题创建时间
            questionTime.setText(TimeUtil.translateDate(new Long(qaItem.questionInfo.basicInfo.createTime*1000L)));

            // The listener is replaced on every bind, and the final qaItem captured here makes a
            // click act on the item bound most recently.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // A non-null detailUrl selects NewQuestionActivity; otherwise
                    // QuestionAndanswersActivity opens. Both receive the same three extras.
                    if (qaItem.questionInfo.basicInfo != null && qaItem.questionInfo.basicInfo.detailUrl != null) {
                        intent = new Intent(context, NewQuestionActivity.class);
                    } else {
                        intent = new Intent(context, QuestionAndanswersActivity.class);
                    }
                    // id and count go in as strings built by concatenation, so a questionId of 42
                    // arrives as "42" and must be parsed back by the receiver.
                    intent.putExtra("id", qaItem.questionInfo.basicInfo.questionId + "");
                    intent.putExtra("count", qaItem.questionInfo.answerCount.intValue() + "");
                    intent.putExtra("questionInfo", qaItem.questionInfo);
                    //统一埋点
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                    // The tracking record carries action type 3, content type 1, target "qaList",
                    // the question id as its only param and the current wall-clock time in
                    // milliseconds. It is queued before the activity starts.
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "qaList";
                    List<String> params = new ArrayList<>();
                    params.add(qaItem.questionInfo.basicInfo.questionId+"");
                    buriedItem.params = params;
                    buriedItem.contentType = 1;
                    FunctionUtil.addItem(buriedItem);

                    context.startActivity(intent);
                }
            });

        }
    }
}
