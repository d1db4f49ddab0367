/*
 * Adapts a list of LYHPatientDiagnosisItem to RecyclerView rows inflated from item_question_paper,
 * each row wrapped in a Holder that caches a title TextView and a preview TextView.
 * onBindViewHolder hands the item at each position to Holder.bind. The row count follows the list
 * passed in, which the adapter keeps by reference.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisItem;

import java.util.List;

public class ItemQuestionPaperAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<LYHPatientDiagnosisItem> items;
    private Context context;

    public ItemQuestionPaperAdapter(Context context, List<LYHPatientDiagnosisItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public ItemQuestionPaperAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row while the parent's layout params
        // still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_paper, parent, false);
        return new ItemQuestionPaperAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's Holder.
        LYHPatientDiagnosisItem paperItem = items.get(position);
        ((ItemQuestionPaperAdapter.Holder) holder).bind(paperItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView preview;

        public Holder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_paper_title);
            preview = (TextView) view.findViewById(R.id.tv_preview);
        }

        private void bind(LYHPatientDiagnosisItem item) {

        }
    }
}
