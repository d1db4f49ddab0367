/*
 * Creates one question row per static data item, inflating a layout with a title and an answer
 * view and handing each item to its holder's bindData at bind time. The list is held by reference,
 * so later changes show only after a notify call on this adapter.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHStaticDataItem;

import java.util.List;

import net.milazo.app.R;

public class CommonQuestionAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHStaticDataItem> items;

    public CommonQuestionAdapter(Context context, List<LYHStaticDataItem> items) {
        this.context = context;
        this.inflater =LayoutInflater.from(context);
        this.items =items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder questionHolder =(QuestionViewHolder)holder;
        questionHolder.bindData(items.get(position));
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_question, parent, false);
        return new QuestionViewHolder(view);
    }

    /**
     * Looks up the title and answer views once at creation, so binding a recycled row needs no
     * further findViewById calls.
     */
    protected class QuestionViewHolder extends RecyclerView.ViewHolder{
        private TextView titleText;
        private TextView answerText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            answerText = itemView.findViewById(R.id.tv_answer);
        }

        private void bindData(LYHStaticDataItem item){

        }
    }
}
