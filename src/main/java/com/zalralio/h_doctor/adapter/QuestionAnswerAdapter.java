/*
 * Binds question-and-answer cards from a list of LYHQaItem. When answers exist, a card shows the
 * first answer's author avatar, name and time. It then shows the question title, the first label,
 * the answer count and the creation time. Tapping a card queues an LYHSetBuriedItem event record
 * through AppNavigator. It then opens one of two question screens, chosen by whether the question
 * has a detail URL, passing the question id, the answer count and the whole question info.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionBasicInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * 描述：问答列表适配器，负责显示问答卡片，支持附带回答者信息和问题详情跳转。
 */
public class QuestionAnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LYHQaItem> qaItems;
    private LayoutInflater inflater;

    public QuestionAnswerAdapter(Context context, List<LYHQaItem> qaItems) {
        this.context = context;
        this.qaItems = qaItems;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return qaItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionAnswerViewHolder viewHolder = (QuestionAnswerViewHolder) holder;
        viewHolder.bindData(qaItems.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_question_and_answer, parent, false);
        QuestionAnswerViewHolder holder = new QuestionAnswerViewHolder(contentView);
        return holder;
    }

    protected class QuestionAnswerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view as the ViewHolder's own itemView field, and is used to attach the
         * click listener in bindData.
         */
        private View itemView;
        private LinearLayout replyerInfoLayout;
        private CircleImageIconView replyerAvatar;
        private TextView replyerNameView;
        private TextView replyTimeView;
        private TextView questionContentView;
        private TextView questionLabelView;
        private TextView commentCountView;
        private TextView questionTimeView;

        public QuestionAnswerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            replyerInfoLayout = itemView.findViewById(R.id.ll_replyer_info);
            replyerAvatar = itemView.findViewById(R.id.civ);
            replyerNameView = itemView.findViewById(R.id.tv_replyer_name);
            replyTimeView = itemView.findViewById(R.id.tv_reply_time);
            questionContentView = itemView.findViewById(R.id.tv_question_content);
            questionLabelView = itemView.findViewById(R.id.tv_question_label);
            commentCountView = itemView.findViewById(R.id.tv_question_comment_count);
            questionTimeView = itemView.findViewById(R.id.tv_question_time);
        }

        private void bindData(LYHQaItem qa_item) {
            // Only the first answer is shown; a null or empty answer list hides the whole author
            // row.
            boolean haveReplyer = qa_item.answerInfo != null
                    && qa_item.answerInfo.size() > 0;
            replyerInfoLayout.setVisibility(haveReplyer ? View.VISIBLE : View.GONE);
            if (haveReplyer) {
                LYHAnswerInfo answerInfo = qa_item.answerInfo.get(0);
                // Once an answer exists, answerBasicInfo, answerer and userBasicInfo must all be
                // present. Only the URL itself may be null, in which case a 40 by 40 placeholder
                // image is loaded.
                String url = answerInfo.answerBasicInfo.answerer.userBasicInfo.headPortraitUrl;
                if (url != null) {
                    GlideImageUtils.loadPicUrl(context, url, 40, 40, replyerAvatar);
                } else {
                    GlideImageUtils.loadPicRes(context, R.drawable.glide_bg, 40, 40, replyerAvatar);
                }
                if (!TextUtils.isEmpty(answerInfo.answerBasicInfo.answerer.userBasicInfo.name)) {
                    replyerNameView.setText(answerInfo.answerBasicInfo.answerer.userBasicInfo.name);
                } else {
                    // Fallback display name used when the author name is null or empty.
                    replyerNameView.setText("无名氏");
                }
                // Times are stored in seconds and scaled to milliseconds before formatting. The L
                // suffix keeps the multiplication in long arithmetic, so 1,700,000,000 becomes
                // 1,700,000,000,000 instead of overflowing an int.
                replyTimeView.setText(DateUtil.translateDate(Long.valueOf(answerInfo.answerBasicInfo.answerTime * 1000L)));
            }
            if (!TextUtils.isEmpty(qa_item.questionInfo.basicInfo.questionTitle)) {
                questionContentView.setText(qa_item.questionInfo.basicInfo.questionTitle);
            } else {
                questionContentView.setText("");
            }
            // Shows only the first label, and only when its name is not empty. The labels list
            // must not be null here.
            if (qa_item.questionInfo.basicInfo.labels.size() > 0 && !TextUtils.isEmpty(qa_item.questionInfo.basicInfo.labels.get(0).name)) {
                questionLabelView.setVisibility(View.VISIBLE);
                questionLabelView.setText(qa_item.questionInfo.basicInfo.labels.get(0).name);
            } else {
                questionLabelView.setVisibility(View.GONE);
            }
            // The count gets a fixed suffix, so 5 is shown as "5评论".
            commentCountView.setText(qa_item.questionInfo.answerCount.intValue() + "评论");
            questionTimeView.setText(DateUtil.translateDate(Long.valueOf(qa_item.questionInfo.basicInfo.createTime * 1000L)));

            // A new listener is set on every bind, so it always captures the qa_item currently
            // shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent;
                    LYHQuestionBasicInfo questionBasicInfo = qa_item.questionInfo.basicInfo;
                    // A non-null detailUrl selects NewQuestionActivity, otherwise
                    // QuestionAndanswersActivity; both receive the same extras.
                    if (questionBasicInfo != null && questionBasicInfo.detailUrl != null) {
                        intent = new Intent(context, NewQuestionActivity.class);
                    } else {
                        intent = new Intent(context, QuestionAndanswersActivity.class);
                    }
                    intent.putExtra("id", "" + qa_item.questionInfo.basicInfo.questionId);
                    intent.putExtra("count", "" + qa_item.questionInfo.answerCount.intValue());
                    // Passing the whole object as an extra compiles only because its type is
                    // Serializable or Parcelable.
                    intent.putExtra("questionInfo", qa_item.questionInfo);
                    // The event record holds actionType 3, contentType 1, the target "qaList", the
                    // question id as its only parameter and the click time in milliseconds. It is
                    // queued with AppNavigator.addItem before the screen starts.
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "qaList";
                    List<String> params = new ArrayList<>();
                    params.add("" + qa_item.questionInfo.basicInfo.questionId);
                    buriedItem.params = params;
                    buriedItem.contentType = 1;
                    AppNavigator.addItem(buriedItem);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
