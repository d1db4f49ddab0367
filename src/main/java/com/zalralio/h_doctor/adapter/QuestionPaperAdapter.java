/*
 * Shows patient diagnosis items as rows inflated from item_question_paper, each with a title view
 * and a preview view. onCreateViewHolder looks both views up once per row holder, and
 * onBindViewHolder hands the item at the row's position to that holder's bindItem.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHPatientDiagnosisItem;

import java.util.List;

import net.milazo.app.R;

public class QuestionPaperAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHPatientDiagnosisItem> items;

    public QuestionPaperAdapter(Context context, List<LYHPatientDiagnosisItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list is read directly on each call, so it must not be null and changes to it appear
        // only after a notify call.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates PaperViewHolder.
        PaperViewHolder viewHolder = (PaperViewHolder) holder;
        final LYHPatientDiagnosisItem item = items.get(position);
        viewHolder.bindItem(item);
    }

    @Override
    public PaperViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_paper, parent, false);
        return new PaperViewHolder(view);
    }

    protected class PaperViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private TextView previewView;

        public PaperViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_paper_title);//标题
            previewView = (TextView) itemView.findViewById(R.id.tv_preview);//预览按钮
        }

        private void bindItem(final LYHPatientDiagnosisItem item){
        }
    }

}
