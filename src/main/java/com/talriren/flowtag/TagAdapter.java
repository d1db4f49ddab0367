/*
 * Shows a list of tags as labelled grid items and marks one position as selected. Clicks on bound
 * items go through onItemClick, which hands the tag and its position to the registered listener
 * and then reports the click to the analytics tracking helper. setTags replaces the tags and the
 * selected position together.
 */
package com.talriren.flowtag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talriren.labelselection.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    /**
     * The adapter's own list: the constructor and setTags copy elements in, so later changes to
     * the caller's list do not reach it.
     */
    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener listener;
    /**
     * Defaults to 0, so the first tag shows as selected unless setTags passes another position.
     */
    private int selectedPosition = 0;

    public TagAdapter() {
    }

    public TagAdapter(List<Tag> list) {
        tags.clear();
        tags.addAll(list);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setOnTagSelectListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<Tag> tags, int currentPosition) {
        this.tags.clear();
        this.tags.addAll(tags);
        selectedPosition = currentPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.label.setText(tags.get(position).getName());
        // Exactly one bound item, the one at selectedPosition, gets the selected state; the others
        // are cleared, because views are reused.
        holder.label.setSelected(selectedPosition == position);
        // The lambda captures the position given at bind time, and onItemClick uses it to look up
        // the tag.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @SensorsDataInstrumented
    private void onItemClick(int position, View view) {
        // The click is tracked even when no listener is set.
        if (listener != null)
            listener.onClick(tags.get(position), position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_tag, parent, false));
    }

    public interface OnTagClickListener {
        void onClick(Tag label, int position);
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_tag);
        }
    }
}
