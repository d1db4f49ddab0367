/*
 * Binds patient diagnosis items to RecyclerView rows, one row per list element. Each row is
 * inflated from item_doctor_paper and held by a PaperViewHolder, which looks up its four text
 * views once.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHPatientDiagnosisItem;

import java.util.List;

import net.milazo.app.R;

public class DoctorPaperAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private List<LYHPatientDiagnosisItem> papers;

    public DoctorPaperAdapter(Context context, List<LYHPatientDiagnosisItem> papers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is stored as passed, so changes made by the caller show up in the count, and a
        // null list fails in getItemCount.
        this.papers = papers;

    }
    @Override
    public int getItemCount() {
        return papers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PaperViewHolder.
        PaperViewHolder paperViewHolder = (PaperViewHolder)holder;
        paperViewHolder.bind(papers.get(position));
    }

    @NonNull
    @Override
    public PaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so layout params resolve, but attaching is left to RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_paper, parent, false);
        return new PaperViewHolder(inflate);
    }

    protected class PaperViewHolder extends RecyclerView.ViewHolder {

        private TextView statusView;
        private TextView timeView;
        private TextView nameView;
        private TextView actionView;

        /**
         * Each lookup happens once per created row, not on each bind.
         */
        public PaperViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.statusView = itemView.findViewById(R.id.tv_status);
            this.actionView = itemView.findViewById(R.id.tv_action);
        }

        private void bind(LYHPatientDiagnosisItem paper) {
        }
    }
}
