/*
 * Renders a list of text tabs in a RecyclerView where exactly one index is drawn as selected. A
 * tap stores the tapped position in selectedIndex, tells the optional listener, then redraws every
 * row; selectIndex sets the selection from code the same way. selectedIndex starts at 0, so the
 * first tab appears selected until something changes it.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class SecondLevelTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * This defaults to 0, which makes the first tab selected at first.
     */
    private int selectedIndex;
    /**
     * The holder is an inner class so its click handler can write the adapter's selectedIndex and
     * read its listener.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;
        public TabViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            label = (TextView) itemView.findViewById(R.id.tv);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while changes are pending;
            // that value matches no tab.
            selectedIndex = getAdapterPosition();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(selectedIndex);
            }
            // A full refresh is needed so that the previously selected tab is redrawn in the
            // unselected style.
            SecondLevelTabAdapter.this.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    public SecondLevelTabAdapter(Context context, List<String> data) {
        this.context = context;
        this.items = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All tabs share one view type, so every holder is a TabViewHolder and the cast in
        // onBindViewHolder holds.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder viewHolder = (TabViewHolder) holder;
        // The selected tab gets its own background drawable and red text; every other tab gets the
        // outlined background and grey text.
        if (selectedIndex == position) {
            viewHolder.label.setBackgroundResource(R.drawable.radius14_bgfeedf6_shape);
            viewHolder.label.setText(items.get(position));
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            viewHolder.label.setBackgroundResource(R.drawable.radius14_bgf4f4fa_stroked596d6dd_shape);
            viewHolder.label.setText(items.get(position));
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.color_6f6f7a));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_ppt_secondlevel_tab, parent, false);
        return new TabViewHolder(view);
    }

    /**
     * The index is not range-checked; a value outside the list leaves no tab drawn as selected.
     */
    public void selectIndex(int current) {
        selectedIndex = current;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * The listener stays null until set, and clicks then only change the selection.
     */
    SecondLevelTabAdapter.OnItemClickListener itemClickListener;
    public void setOnItemClickListener(SecondLevelTabAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
