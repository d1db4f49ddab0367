/*
 * Shows a list of LYHPatientDiagnosisItem in a RecyclerView, one item_doctor_paper row per entry.
 * onCreateViewHolder builds a Holder that looks up the row's name, time, status and action text
 * views once. onBindViewHolder then hands the entry at each position to that holder's bind.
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

public class ItemDoctorPaperAdapter extends RecyclerView.Adapter{

    private Context context;

    private LayoutInflater inflater;

    private List<LYHPatientDiagnosisItem>items;

    /**
     * Keeps the caller's list by reference; getItemCount reads its current size, so changes show
     * only after a notify call.
     */
    public ItemDoctorPaperAdapter(Context context,List<LYHPatientDiagnosisItem>items){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.items=items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot set to false, leaving the attach to
        // RecyclerView.
        View itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_paper, parent, false);
        Holder holder=new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder)holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder{

        private TextView nameView;

        private TextView timeView;

        private TextView statusView;

        private TextView actionView;

        public Holder(View itemView) {
            super(itemView);
            nameView=(TextView) itemView.findViewById(R.id.tv_name);
            timeView=(TextView) itemView.findViewById(R.id.tv_time);
            statusView=(TextView) itemView.findViewById(R.id.tv_status);
            actionView=(TextView) itemView.findViewById(R.id.tv_action);
        }

        private void bind(LYHPatientDiagnosisItem item){

        }
    }
}
