/*
 * Backs a RecyclerView with two possible row kinds over an untyped list. View type 0 pairs
 * item_trend with TrendHolder, and view type 1 pairs item_questions with QuestionsHolder.
 * getItemViewType picks the type for a position, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder switches on the same type to cast the holder and the element to LYHQaItem
 * before calling bind. Each holder's bind fills its views and sets a click listener that records a
 * tracking event and starts a question detail activity, passing the question id and the answer
 * count.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Raw List: elements are cast to LYHQaItem only when bound, so an element of another type
     * fails with ClassCastException at bind time.
     */
    private List items;
    private LayoutInflater inflater;

    public QuestionsAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For a viewType other than 0 or 1 this method returns null, so the types must come from
        // getItemViewType.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_trend, parent, false);
                viewHolder = new TrendHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_questions, parent, false);
                viewHolder = new QuestionsHolder(view);
                break;
            default:
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position so it matches the holder created for that same
        // type.
        switch (getItemViewType(position)) {
            case 0:
                TrendHolder trend = (TrendHolder) holder;
                trend.bind((LYHQaItem) items.get(position));
                break;
            case 1:
                QuestionsHolder questions = (QuestionsHolder) holder;
                LYHQaItem qaItem = (LYHQaItem) items.get(position);
                questions.bind(qaItem);
            default:
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 1, the question row. Whatever this returns must match the cases handled in
        // onCreateViewHolder and onBindViewHolder.
        int type = 1;
        if (items.get(position) instanceof LYHQaItem) {
        }
        return type;
    }

    protected class TrendHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private ImageView portrait;
        private TextView name;
        private TextView title;
        private TextView content;
        private ImageView goodIcon;
        private TextView goodNum;
        private ImageView selectionIcon;
        private TextView recommend;

        public TrendHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.portrait = (ImageView) itemView.findViewById(R.id.im_portrait);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.title = (TextView) itemView.findViewById(R.id.tv_title);
            this.content = (TextView) itemView.findViewById(R.id.tv_content);
            this.goodIcon = (ImageView) itemView.findViewById(R.id.im_good);
            this.goodNum = (TextView) itemView.findViewById(R.id.tv_good_num);
            selectionIcon = (ImageView) itemView.findViewById(R.id.im_selection);
            recommend = (TextView) itemView.findViewById(R.id.tv_recommend);

        }

        private void bind(final LYHQaItem qaItem) {
            // A trend row needs a complete author chain and at least one answer, since element 0
            // of answerInfo is read several times with no size check.
            Glide.with(context).load(qaItem.questionInfo.basicInfo.author.userBasicInfo.headPortraitUrlPre).into(portrait);
            // The "" + value form shows a null name or title as the text "null".
            name.setText(qaItem.questionInfo.basicInfo.author.userBasicInfo.name + "");
            title.setText(qaItem.questionInfo.basicInfo.questionTitle + "");
            goodNum.setText(qaItem.answerInfo.get(0).upCount.intValue() + "");
            content.setText(qaItem.answerInfo.get(0).answerBasicInfo.answerContent + "");

            // A top answer shows the recommend label. Otherwise answerType 1 picks the
            // selected-question icon, and the null check comes first because comparing a null
            // boxed value with 1 would throw on unboxing. Each branch loads some drawable, so a
            // recycled icon is always replaced.
            if (qaItem.answerInfo.get(0).answerBasicInfo.isTop == 1) {
                recommend.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.glide_drawable).into(selectionIcon);
            } else {
                recommend.setVisibility(View.GONE);
                if (qaItem.answerInfo.get(0).answerBasicInfo.answerType != null && qaItem.answerInfo.get(0).answerBasicInfo.answerType == 1) {
                    Glide.with(context).load(R.drawable.ic_selected_question).into(selectionIcon);
                } else {
                    Glide.with(context).load(R.drawable.glide_drawable).into(selectionIcon);
                }
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking call uses fixed arguments tagged "QuestionsFragment". This row
                    // always opens QuestionAndanswersActivity and passes only the id and count
                    // extras.
                    FunctionUtil.setBuriedData(context, 1, 1, "点击进入问答详情", 3, "QuestionsFragment");
                    Intent intent = new Intent(context, QuestionAndanswersActivity.class);
                    intent.putExtra("id", qaItem.questionInfo.basicInfo.questionId + "");
                    intent.putExtra("count", qaItem.questionInfo.answerCount.intValue() + "");
                    context.startActivity(intent);
                }
            });

        }
    }

    protected class QuestionsHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView title;
        private TextView content;
        private TextView interestedNum;
        private TextView answerNum;
        private ImageView statusImage;
        private TextView recommend;

        public QuestionsHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.title = (TextView) itemView.findViewById(R.id.tv_title);
            this.content = (TextView) itemView.findViewById(R.id.tv_content);
            this.interestedNum = (TextView) itemView.findViewById(R.id.tv_interested_num);
            this.answerNum = (TextView) itemView.findViewById(R.id.tv_answer_num);
            this.statusImage = (ImageView) itemView.findViewById(R.id.im_status);
            this.recommend = (TextView) itemView.findViewById(R.id.tv_recommend);
        }

        private void bind(final LYHQaItem qaItem) {
            // intValue on the boxed counts throws if answerCount or readCount is null. A count of
            // 3 is embedded into the surrounding text as "3", and the read count text contains a
            // newline so the number and its label sit on two lines.
            answerNum.setText("已有" + qaItem.questionInfo.answerCount.intValue() + " 回答");
            title.setText(qaItem.questionInfo.basicInfo.questionTitle + "");
            interestedNum.setText(qaItem.questionInfo.basicInfo.readCount.intValue() + " \n阅读");

            // Both branches load the same drawable; only the recommend label's visibility depends
            // on isTop.
            if (qaItem.questionInfo.basicInfo.isTop == 1) {
                recommend.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.glide_drawable).into(statusImage);
            } else {
                recommend.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.glide_drawable).into(statusImage);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // The same choice is made in QuestionAndAnswerAdapter: a non-null detailUrl
                    // opens NewQuestionActivity, and otherwise QuestionAndanswersActivity opens.
                    if (qaItem.questionInfo.basicInfo != null && qaItem.questionInfo.basicInfo.detailUrl != null) {
                        intent = new Intent(context, NewQuestionActivity.class);
                    } else {
                        intent = new Intent(context, QuestionAndanswersActivity.class);
                    }
                    intent.putExtra("id", qaItem.questionInfo.basicInfo.questionId + "");
                    intent.putExtra("count", qaItem.questionInfo.answerCount.intValue() + "");
                    intent.putExtra("questionInfo", qaItem.questionInfo);

                    //统一埋点
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "qaList";
                    List<String> params = new ArrayList<>();
                    params.add(qaItem.questionInfo.basicInfo.questionId+"");
                    buriedItem.params = params;
                    buriedItem.contentType = 1;
                    FunctionUtil.addItem(buriedItem);

                    // The whole item is logged as JSON through fastjson just before navigation.
                    LogUtils.d("questionInfo", JSON.toJSONString(qaItem));
                    context.startActivity(intent);
                }
            });
        }
    }

}
