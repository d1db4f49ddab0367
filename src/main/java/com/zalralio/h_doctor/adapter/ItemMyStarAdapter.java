/*
 * Shows a list of question items as rows with a title, first label, follow count and answer count,
 * and opens a detail screen when a row is tapped. onCreateViewHolder inflates each row into a
 * Holder, and onBindViewHolder casts it back and calls bindItem, which fills the text views and
 * attaches a click listener for that item. The click chooses among three screens: case detail when
 * isPatientRecord is 1, the new question screen when a detail URL exists, and the
 * question-and-answers screen otherwise. Every screen receives the question id and the answer
 * count as string extras.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

public class ItemMyStarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LYHQaItem> items;

    public ItemMyStarAdapter(Context context, List<LYHQaItem> items) {
        this.context = context;
        this.items=items;
    }

    /**
     * Every row uses the same layout whatever the viewType. The return type is narrowed to Holder,
     * which the framework accepts as an override.
     */
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context).inflate(R.layout.item_my_attend,parent,false);
        return  new Holder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but Holder instances.
        Holder holder= (Holder) viewHolder;
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so the count follows whatever the caller's list holds at
        // the moment of the call.
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleText,tagText,goodNumText,answerNumText;

        public Holder(View rootView) {
            super(rootView);
            this.rootView=rootView;
            titleText = (TextView) rootView.findViewById(R.id.tv_title);
            tagText = (TextView) rootView.findViewById(R.id.tag);
            goodNumText = (TextView) rootView.findViewById(R.id.tv_good_num);
            answerNumText = (TextView) rootView.findViewById(R.id.answer_num);
            LogUtils.d("tvAnswerNum1",""+answerNumText);

        }

        private void bindItem(final LYHQaItem item){
            titleText.setText(""+item.questionInfo.basicInfo.questionTitle);
            // followCount must be non-null, since this line is outside the try block below and an
            // unboxing failure here is not caught.
            goodNumText.setText(item.questionInfo.followCount.intValue()+" 关注");
            // A null answerCount is shown as 0. Any exception here is printed and the tag keeps
            // whatever the recycled row showed before.
            try {
                answerNumText.setText((item.questionInfo.answerCount==null?0:item.questionInfo.answerCount.intValue())+" 回答");

                if (item.questionInfo.basicInfo.labels!=null && item.questionInfo.basicInfo.labels.size()>0){
                    tagText.setText(""+item.questionInfo.basicInfo.labels.get(0).name);
                }else {
                    tagText.setText("");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tracking event is recorded before the target screen is chosen, so it is
                    // logged for every tap.
                    FunctionUtil.setBuriedData(context,1,1,"点击进入问答详情", 3,"QuestionsFragment");
                    Intent intent;
                    // Patient records open the case screen with the item's in-app detail URL, not
                    // the question's own detailUrl.
                    if (item.questionInfo.basicInfo.isPatientRecord ==1){
                        intent=new Intent(context, CaseDetailActivity.class);
                        intent.putExtra("url",""+item.inAppQaDetailUrl);
                        intent.putExtra("id",""+item.questionInfo.basicInfo.questionId);
                    }else {
                        if (!StringUtils.isEmpty(item.questionInfo.basicInfo.detailUrl)) {
                            intent = new Intent(context, NewQuestionActivity.class);
                            // Passing the whole questionInfo object needs its type to fit one of
                            // Intent's object extras, such as Serializable or Parcelable.
                            intent.putExtra("questionInfo", item.questionInfo);
                            intent.putExtra("id",""+item.questionInfo.basicInfo.questionId);
                            intent.putExtra("url", "" + item.questionInfo.basicInfo.detailUrl);
                        } else {
                            intent = new Intent(context, QuestionAndanswersActivity.class);
                            intent.putExtra("id",""+item.questionInfo.basicInfo.questionId);
                        }
                    }
                    // The count is sent as text; an answerCount of 5 becomes "5", and a null one
                    // becomes "0", as on the row.
                    intent.putExtra("count",""+(item.questionInfo.answerCount==null?0:item.questionInfo.answerCount.intValue()));
                    context.startActivity(intent);
                }
            });
        }
    }
}
