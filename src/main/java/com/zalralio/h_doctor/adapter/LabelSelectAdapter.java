/*
 * Shows a grid of text labels that the user toggles on and off. The selection is the caller's
 * selectedLabels list, which each click changes in place, so the caller reads the result from its
 * own list. A label counts as selected when that list holds an equal string, so two equal labels
 * share one state.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class LabelSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> labels;
    private List<String> selectedLabels;

    public LabelSelectAdapter(Context context, List<String> labels, List<String> selectedLabels) {
        this.context = context;
        this.labels = labels;
        this.selectedLabels = selectedLabels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectLabelViewHolder labelHolder = (SelectLabelViewHolder) holder;
        labelHolder.labelView.setText(labels.get(position));
        // Selected rows get the checked drawable and white text, and the other rows get the
        // unchecked drawable and grey text. Both cases are set on each bind because holders are
        // reused.
        if (selectedLabels.contains(labels.get(position))) {
            labelHolder.labelView.setBackgroundResource(R.drawable.intro_type_checked);
            labelHolder.labelView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            labelHolder.labelView.setBackgroundResource(R.drawable.intro_type_unchecked);
            labelHolder.labelView.setTextColor(Color.parseColor("#6f6f7a"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectLabelViewHolder(inflater.inflate(R.layout.griditem_openclass_labels, parent, false));
    }

    public class SelectLabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelView;
        private int selectedPosition;

        public SelectLabelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            labelView = (TextView) itemView.findViewById(R.id.tv);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // getAdapterPosition returns -1 while the holder has no position, for example during
            // the layout pass after a data change, so such taps change nothing.
            this.selectedPosition = getAdapterPosition();
            if (selectedPosition > -1) {
                if (selectedLabels.contains(labels.get(selectedPosition))) {
                    // remove(Object) drops the first equal string and add appends, so the list
                    // keeps labels in the order they were picked.
                    selectedLabels.remove(labels.get(selectedPosition));
                } else {
                    selectedLabels.add(labels.get(selectedPosition));
                }
                // Only the tapped row is rebound to show its new state.
                notifyItemChanged(selectedPosition);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
