/*
 * Shows document items in a RecyclerView as a title and release date, and opens
 * CliniicTrialEmploymentActivity for the tapped item. onCreateViewHolder inflates a row and the
 * holder caches its two TextViews. onBindViewHolder fills them and sets a click listener that
 * reads the same item list again when tapped.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.CliniicTrialEmploymentActivity;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.ArrayList;

import net.milazo.app.R;

public class ClinicalTrialAdapter extends RecyclerView.Adapter<ClinicalTrialAdapter.ClinicalTrialViewHolder> {
    private ArrayList<LYHDocumentItem> items;
    private Context context;
    private LayoutInflater inflater;

    public ClinicalTrialAdapter(ArrayList<LYHDocumentItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ClinicalTrialViewHolder holder, int position) {
        holder.bindView(items.get(position));
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CliniicTrialEmploymentActivity.class);
                // The listener keeps the position given at bind time, so the extras come from
                // whichever item sits at that index in the list when the tap happens.
                int docId = items.get(position).docId;
                intent.putExtra("docId", docId);
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ClinicalTrialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the inflater does not apply the layout_* attributes on the row's
        // root.
        View root = inflater.inflate(R.layout.item_clinical_trial, null);
        return new ClinicalTrialViewHolder(root);
    }

    protected class ClinicalTrialViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private TextView title;
        private TextView time;


        public ClinicalTrialViewHolder(@NonNull View root) {
            super(root);
            this.root = root;
            title = (TextView) root.findViewById(R.id.tv_title);
            time = (TextView) root.findViewById(R.id.tv_time);
        }


        public void bindView(LYHDocumentItem documentItem) {
            // releaseTime is in seconds and is scaled to milliseconds before formatting, e.g.
            // 1,500,000,000 becomes 1,500,000,000,000. The L suffix makes the multiplication
            // happen in long arithmetic.
            String t = DateUtils.getTime(documentItem.releaseTime * 1000L, DateUtils.DATE_PATTERN);
            time.setText(t);
            // Concatenating with an empty string turns a null title into the text "null" rather
            // than throwing.
            title.setText("" + documentItem.title);
        }
    }
}
