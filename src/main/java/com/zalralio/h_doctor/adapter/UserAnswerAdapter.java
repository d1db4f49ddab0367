/*
 * Lists a user's question-and-answer items: each row shows the question title and, from the first
 * entry of answerInfo only, the answer text, agree count, comment count and a best-answer badge.
 * Rows with no first answer get blank texts and the neutral badge image. A tap records a
 * buried-point event and opens one of three detail screens chosen from the question's fields,
 * passing the question id, the in-app detail URL and the answer count.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class UserAnswerAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHQaItem> answers;

    public UserAnswerAdapter(Context context, List<LYHQaItem> answers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.answers = answers;

    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnswerViewHolder answerHolder =(AnswerViewHolder)holder;
        answerHolder.bindItem(answers.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_answer, parent, false);
        return new AnswerViewHolder(view);
    }

    protected class AnswerViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private TextView titleText;
        private TextView contentText;
        private ImageView goodIcon;
        private TextView goodCountText;
        private FrameLayout goodLayout;
        private ImageView selectionIcon;
        private TextView answerCountText;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            goodIcon = itemView.findViewById(R.id.im_good);
            goodCountText = itemView.findViewById(R.id.tv_good_num);
            goodLayout = itemView.findViewById(R.id.fl_good);
            selectionIcon = itemView.findViewById(R.id.im_selection);
            answerCountText = itemView.findViewById(R.id.tv_answer_num);
        }


        private void bindItem(LYHQaItem item){
            // questionInfo and its basicInfo must be set, or this throws; a null title shows as
            // "null" because of the string concatenation.
            titleText.setText(""+item.questionInfo.basicInfo.questionTitle);//title

            // Only the first answer is shown, and hasAnswer guards every later get(0); e.g. a null
            // or empty answerInfo blanks the content and both counts.
            boolean hasAnswer = item.answerInfo != null && !item.answerInfo.isEmpty() && item.answerInfo.get(0) != null;
            // upCount is a boxed number unboxed with intValue, so it must be set whenever a first
            // answer exists; e.g. 12 shows as "12赞同" (12 agree).
            goodCountText.setText(hasAnswer ? item.answerInfo.get(0).upCount.intValue()+"赞同" : "");//赞同
            if (!hasAnswer || item.answerInfo.get(0).answerBasicInfo == null ||
                    item.answerInfo.get(0).answerBasicInfo.answerContent == null){
                contentText.setText("");
            }else {
                contentText.setText(""+item.answerInfo.get(0).answerBasicInfo.answerContent);
            }

            // Same pattern for comments, e.g. a commentCount of 3 shows as "3评论" (3 comments); it
            // too must be non-null when a first answer exists.
            answerCountText.setText(hasAnswer ? item.answerInfo.get(0).commentCount.intValue()+"评论" : "");//评论
            // answerType is boxed, so it is null-checked before the comparison with 1, which marks
            // the best answer.
            if (hasAnswer && item.answerInfo.get(0).answerBasicInfo != null &&
                    item.answerInfo.get(0).answerBasicInfo.answerType!=null &&  item.answerInfo.get(0).answerBasicInfo.answerType==1){
                Glide.with(context).load(R.drawable.ic_best_answer).into(selectionIcon);//最佳回答
            }else {
                // Loading a fallback image in the else branch keeps a recycled row from showing a
                // previous row's best-answer badge.
                Glide.with(context).load(R.drawable.glide_drawable).into(selectionIcon);
            }

            // Reinstalled on every bind and capturing this item, so a recycled row opens the item
            // it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    AppNavigator.setBuriedData(context, 1,1,"点击动态/问题列表进入问题详情", 3, "TrendFragment");

                    Intent newIntent = null;
                    // Case detail when isPatientRecord is 1, otherwise NewQuestionActivity when
                    // the question has a detail URL, otherwise QuestionAndanswersActivity; all
                    // three receive the question id as a string.
                    if (item.questionInfo.basicInfo.isPatientRecord == 1) {
                        Intent intent = new Intent(context, CaseDetailActivity.class);
                        newIntent = intent;
                        newIntent.putExtra("id", "" + item.questionInfo.basicInfo.questionId);
                    } else if (!StringUtils.isEmpty(item.questionInfo.basicInfo.detailUrl)) {
                        newIntent = new Intent(context, NewQuestionActivity.class);
                        // Only this screen receives the whole questionInfo object as an extra,
                        // which requires its type to be Serializable or Parcelable.
                        newIntent.putExtra("questionInfo", item.questionInfo);
                        newIntent.putExtra("id", "" + item.questionInfo.basicInfo.questionId);
                    } else {
                        newIntent = new Intent(context, QuestionAndanswersActivity.class);
                        newIntent.putExtra("id", "" + item.questionInfo.basicInfo.questionId);
                    }

                    // The URL and answer count go to whichever screen was chosen; answerCount is
                    // unboxed, so it must not be null.
                    newIntent.putExtra("url", "" + item.inAppQaDetailUrl);
                    newIntent.putExtra("count", "" + item.questionInfo.answerCount.intValue());
                    context.startActivity(newIntent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
