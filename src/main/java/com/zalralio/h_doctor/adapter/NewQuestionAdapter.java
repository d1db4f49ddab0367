/*
 * Adapts one mixed RecyclerView list in which LYHQaItem entries render as question rows and every
 * other entry is cast to LYHQuestionInfo and rendered as a discussion block. getItemViewType picks
 * the row type from the entry's class, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder casts the entry to suit, so the three must agree on codes 0 and 1. A
 * question-row click records a tracking item through FunctionUtil.addItem and then opens the
 * question. The discussion button instead reads the stored user's type and level to open the
 * question, show a toast or send the user to the certification hint screen.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import java.util.ArrayList;
import java.util.List;

public class NewQuestionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Raw list holding both LYHQaItem and LYHQuestionInfo entries; the caller's list reference is
     * kept as given, so the caller's changes show once it notifies the adapter.
     */
    private List items;
    private LayoutInflater inflater;

    /**
     * The inflater is made once from the given context and reused for both row layouts.
     */
    public NewQuestionAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any code other than 0 or 1, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // Passing the parent with attachToRoot false applies the item's layout params for
                // the RecyclerView without adding the view, which the RecyclerView does itself.
                View trendView = inflater.inflate(R.layout.item_question_today, parent, false);
                viewHolder = new TrendHolder(trendView);
                break;
            case 1:
                View questionsView = inflater.inflate(R.layout.item_questions, parent, false);
                viewHolder = new QuestionsHolder(questionsView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on getItemViewType: an entry that is not an LYHQaItem reaches case 0
        // and must be an LYHQuestionInfo, or the cast throws ClassCastException.
        switch (getItemViewType(position)) {
            case 0:
                ((TrendHolder) holder).bindData((LYHQuestionInfo) items.get(position));
                break;
            case 1:
                ((QuestionsHolder) holder).bindQuestion((LYHQaItem) items.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An LYHQaItem gives type 1; anything else, including any other model class, gives type 0.
        if (items.get(position) instanceof LYHQaItem) {
            return 1;
        } else {
            return 0;
        }
    }

    protected class QuestionsHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText;
        private TextView contentText;
        private TextView interestedNumText;
        private TextView answerNumText;
        private ImageView statusImage;
        private TextView recommendText;

        public QuestionsHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            interestedNumText = (TextView) itemView.findViewById(R.id.tv_interested_num);
            answerNumText = (TextView) itemView.findViewById(R.id.tv_answer_num);
            statusImage = (ImageView) itemView.findViewById(R.id.im_status);
            recommendText = (TextView) itemView.findViewById(R.id.tv_recommend);
        }

        /**
         * questionInfo, its basicInfo and readCount must be non-null since they are read directly;
         * a null answerCount shows as 0, e.g. "已有0 回答".
         */
        private void bindQuestion(final LYHQaItem qaItem) {

            answerNumText.setText("已有" + (qaItem.questionInfo.answerCount == null ? 0 : qaItem.questionInfo.answerCount.intValue()) + " 回答");
            // Appending "" turns a null title into the text "null" rather than passing null to
            // setText.
            titleText.setText(qaItem.questionInfo.basicInfo.questionTitle + "");
            interestedNumText.setText(qaItem.questionInfo.basicInfo.readCount.intValue() + " \n阅读");
            // Both branches load the same drawable, so isTop == 1 only decides whether the
            // recommend label shows; the label is set either way because holders are recycled.
            if (qaItem.questionInfo.basicInfo.isTop == 1) {
                recommendText.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(R.drawable.glide_drawable)
                        .into(statusImage);


            } else {
                recommendText.setVisibility(View.GONE);
                Glide.with(context)
                        .load(R.drawable.glide_drawable)
                        .into(statusImage);
            }
            // A new listener is attached on each bind so it captures this row's qaItem rather than
            // one from an earlier use of the recycled holder.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // A non-null detailUrl opens NewQuestionActivity, otherwise
                    // QuestionAndanswersActivity; both get the same three extras.
                    if (qaItem.questionInfo.basicInfo != null && qaItem.questionInfo.basicInfo.detailUrl != null) {
                        intent = new Intent(context, NewQuestionActivity.class);
                    } else {
                        intent = new Intent(context, QuestionAndanswersActivity.class);
                    }
                    intent.putExtra("id", qaItem.questionInfo.basicInfo.questionId + "");
                    // Repeats the null-to-zero rule of the answer label and passes the count as a
                    // string, e.g. a null answerCount gives "0".
                    intent.putExtra("count", (qaItem.questionInfo.answerCount == null ? 0 : qaItem.questionInfo.answerCount.intValue()) + "");
                    intent.putExtra("questionInfo", qaItem.questionInfo);

                    // The tracking item is added before the activity starts and carries the
                    // question id as its only parameter.
                    LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                    setBuriedItem.actionType = 3;
                    setBuriedItem.currentTime = System.currentTimeMillis();
                    setBuriedItem.targetObject = "qaList";
                    List params = new ArrayList();
                    params.add(qaItem.questionInfo.basicInfo.questionId + "");
                    setBuriedItem.params = params;
                    setBuriedItem.contentType = 1;
                    FunctionUtil.addItem(setBuriedItem);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Block for one LYHQuestionInfo showing its title and discussion count, with a discuss button
     * whose action depends on the stored user.
     */
    protected class TrendHolder extends RecyclerView.ViewHolder {
        private TextView descText;
        private TextView titleText;
        private Button discussButton;
        private TextView numText;

        public TrendHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            discussButton = (Button) itemView.findViewById(R.id.btn_discuss);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
        }

        public void bindData(final LYHQuestionInfo group) {
            titleText.setText(group.basicInfo.questionTitle);
            // answerCount must be non-null for this entry type since it is unboxed directly, e.g.
            // 12 shows "12人正在讨论".
            numText.setText(group.answerCount.intValue() + "人正在讨论");
            discussButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user record is read on every click, so a change to the stored data takes
                    // effect without rebinding.
                    LYHGetUserInfoResponse userData = MyPreference.getUserData();
                    // With no stored user, or a versionCode other than 1, the click opens the
                    // certification hint screen and records no tracking item.
                    if (AppConfig.versionCode == 1 && userData != null) {

                        //判断是否认证
                        if (userData.userType == 1 && userData.basic.level != 2) {
                            // Reached when userType is 1 and level is anything but 2, e.g. level
                            // 4; such a user comes here rather than to the under-review toast
                            // below, which only other userType values reach.
                            LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                            setBuriedItem.actionType = 3;
                            setBuriedItem.currentTime = System.currentTimeMillis();
                            setBuriedItem.targetObject = "qaBlock";
                            setBuriedItem.params = new ArrayList();
                            setBuriedItem.contentType = 5;
                            FunctionUtil.addItem(setBuriedItem);
                            Intent intent = new Intent(context, CertificationHintActivity.class);
                            context.startActivity(intent);
                        } else if (userData.userType == 1 && userData.basic.level == 2) {
                            // For userType 1 with level 2, isPatientRecord 1 wins over detailUrl;
                            // then a non-null detailUrl opens NewQuestionActivity with "url", else
                            // QuestionAndanswersActivity with "questionId".
                            Intent intent;
                            if (group.basicInfo.isPatientRecord == 1) {
                                intent = new Intent(context, CaseDetailActivity.class);
                            } else {
                                if (group.basicInfo.detailUrl != null) {
                                    intent = new Intent(context, NewQuestionActivity.class);
                                    intent.putExtra("url", group.basicInfo.detailUrl + "");
                                } else {
                                    intent = new Intent(context, QuestionAndanswersActivity.class);
                                    intent.putExtra("questionId", group.basicInfo.questionId.intValue() + "");
                                }
                            }
                            // Tracking here uses contentType 1 with the question id, against
                            // contentType 5 with no params in the certification branches.
                            LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                            setBuriedItem.actionType = 3;
                            setBuriedItem.currentTime = System.currentTimeMillis();
                            setBuriedItem.targetObject = "qaBlock";
                            setBuriedItem.contentType = 1;
                            List params = new ArrayList();
                            params.add(group.basicInfo.questionId.intValue() + "");
                            setBuriedItem.params = params;
                            FunctionUtil.addItem(setBuriedItem);

                            // Added after the branch so every one of the three activities receives
                            // "id".
                            intent.putExtra("id", group.basicInfo.questionId.intValue() + "");
                            context.startActivity(intent);

                        } else if (userData.basic.level == 2) {
                            // Only reached when userType is not 1, because the two branches above
                            // cover every level for userType 1; level 2 here shows a doctors-only
                            // toast and opens nothing.
                            ToastUtils2.show(context.getApplicationContext(), "此功能仅对医生开放");
                        } else if (userData.basic.level==4){
                            // Level 4 with a userType other than 1 shows an under-review toast.
                            ToastUtils2.show(context.getApplicationContext(), "正在审核中");
                        }else {
                            // Any remaining level with a userType other than 1 records the same
                            // tracking item as the first branch and opens the certification hint
                            // screen.
                            LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                            setBuriedItem.actionType = 3;
                            setBuriedItem.currentTime = System.currentTimeMillis();
                            setBuriedItem.targetObject = "qaBlock";
                            setBuriedItem.params = new ArrayList();
                            setBuriedItem.contentType = 5;
                            FunctionUtil.addItem(setBuriedItem);
                            Intent intent = new Intent(context, CertificationHintActivity.class);
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, CertificationHintActivity.class);
                        context.startActivity(intent);
                    }

                }
            });

        }
    }
}
