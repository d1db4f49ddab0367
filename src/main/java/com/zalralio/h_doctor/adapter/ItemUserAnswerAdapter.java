/*
 * Lists question-and-answer items, each showing the question title and the first answer's content,
 * agree count, comment count and a best-answer badge. bind reads answerInfo.get(0) for most
 * fields. It also installs a click listener that reports the click, picks one of three detail
 * screens from the question's fields and passes the ids and url to it as strings. The answers list
 * is held by reference and read at bind time, so its size and contents at that moment decide what
 * is shown.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

public class ItemUserAnswerAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<LYHQaItem> answers;
    private LayoutInflater inflater;
    public ItemUserAnswerAdapter(Context context,List<LYHQaItem> answers) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.answers = answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_answer,parent,false);
        return new TrendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((TrendHolder) holder).bind(answers.get(position));

    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    protected class TrendHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView title;
        private TextView content;
        private ImageView goodIcon;
        private TextView goodCount;
        private FrameLayout goodLayout;
        private ImageView selectionIcon;
        private TextView answerCount;

        public TrendHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            goodIcon = (ImageView) itemView.findViewById(R.id.im_good);
            goodCount = (TextView) itemView.findViewById(R.id.tv_good_num);
            goodLayout = (FrameLayout) itemView.findViewById(R.id.fl_good);
            selectionIcon = (ImageView) itemView.findViewById(R.id.im_selection);
            answerCount = (TextView) itemView.findViewById(R.id.tv_answer_num);

        }

        /**
         * bind expects answerInfo to hold at least one entry with non-null upCount, commentCount
         * and answerBasicInfo, because those are read without checks; only the answer content is
         * guarded.
         */
        private void bind(final LYHQaItem item) {

            title.setText(""+item.questionInfo.basicInfo.questionTitle);
            goodCount.setText(item.answerInfo.get(0).upCount.intValue()+"赞同");
            // A missing answer body shows empty text rather than "null".
            if(item.answerInfo!=null&&item.answerInfo.get(0)!=null&&item.answerInfo.get(0).answerBasicInfo!=null&&item.answerInfo.get(0).answerBasicInfo.answerContent!=null){
                content.setText(""+item.answerInfo.get(0).answerBasicInfo.answerContent);
            }else{
                content.setText("");
            }
            answerCount.setText(item.answerInfo.get(0).commentCount.intValue()+"评论");

            // answerType 1 shows the best-answer badge. Null or any other value loads the
            // glide_drawable image, which also replaces a badge left by a reused holder.
            if(item.answerInfo.get(0).answerBasicInfo.answerType!=null&&item.answerInfo.get(0).answerBasicInfo.answerType==1) {
                Glide.with(context).load(R.drawable.ic_best_answer).into(selectionIcon);
            }else{
                Glide.with(context).load(R.drawable.glide_drawable).into(selectionIcon);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click is reported before navigation, whichever screen is chosen.
                    FunctionUtil.setBuriedData(context, 1, 1, "点击动态/问题列表进入问题详情", 3, "TrendFragment");
                    Intent intent=null;
                    // A patient record (isPatientRecord 1) opens CaseDetailActivity. Otherwise a
                    // non-empty detailUrl opens NewQuestionActivity with the whole questionInfo,
                    // and anything else opens QuestionAndanswersActivity. Every branch sets the id
                    // extra as a string.
                    if(item.questionInfo.basicInfo.isPatientRecord==1){
                        intent=new Intent(context,CaseDetailActivity.class);
                        intent.putExtra("id",""+item.questionInfo.basicInfo.questionId);
                    }else if (!StringUtils.isEmpty(item.questionInfo.basicInfo.detailUrl)) {
                        intent=new Intent(context,NewQuestionActivity.class);
                        intent.putExtra("questionInfo",item.questionInfo);
                        intent.putExtra("id", "" + item.questionInfo.basicInfo.questionId);
                    } else {
                        intent=new Intent(context,QuestionAndanswersActivity.class);
                        intent.putExtra("id", "" + item.questionInfo.basicInfo.questionId);
                    }
                    // url and count are added for all three screens. The "" prefix makes them
                    // strings, so a null inAppQaDetailUrl is sent as "null".
                    intent.putExtra("url", ""+item.inAppQaDetailUrl);
                    intent.putExtra("count",""+item.questionInfo.answerCount.intValue());
                    context.startActivity(intent);
                }
            });
        }
    }
}
