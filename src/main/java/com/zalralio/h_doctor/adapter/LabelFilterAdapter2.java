/*
 * Renders LYHLabelInfo names as a single-choice set of labels with one position highlighted.
 * selectedPosition is shared between bindData and the row click handler. bindData paints the
 * selected row with the checked background and white text, and all other rows unchecked. The click
 * handler moves the selection, refreshes the old and new rows, then calls the registered
 * OnItemClickListener 200 ms later. setSelectItem only stores a position without refreshing, so
 * callers must notify the adapter for it to show.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class LabelFilterAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until set; clicks still move the highlight but nobody is told.
     */
    OnItemClickListener onItemClickListener;
    private List<LYHLabelInfo> labels;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts at 0, so the first label is highlighted until changed; a negative or out-of-range
     * value highlights nothing.
     */
    private int selectedPosition;

    public LabelFilterAdapter2(Context context, List<LYHLabelInfo> selectedLabels) {
        this.context = context;
        this.labels = selectedLabels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        //设置所有type为1
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater built from the constructor context.
        View view = inflater.inflate(R.layout.griditem_enterpfilter_order_labels, parent, false);
        RecyclerView.ViewHolder holder = new LabelViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LabelViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void setOnItemClickedListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Does not notify, so visible rows keep their old highlight until rebound.
     */
    public void setSelectItem(int position) {
        this.selectedPosition = position;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            // The holder is its own listener, registered once at creation; onClick reads the
            // position at click time, so it stays right after recycling.
            itemView.setOnClickListener(this);
            labelView = (TextView) itemView.findViewById(R.id.tv);
        }

        public void bindData(int position) {
            //set textview
            LYHLabelInfo labelInfo = labels.get(position);
            labelView.setText(labelInfo.name);
            if (position == selectedPosition) {
                labelView.setBackgroundResource(R.drawable.intro_type_checked);
                labelView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                labelView.setBackgroundResource(R.drawable.intro_type_unchecked_nostroke);
                labelView.setTextColor(Color.parseColor("#6f6f7a"));
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(final View v) {
            // getAdapterPosition gives NO_POSITION (-1) for a removed or pending item, which the
            // check below skips.
            final int position = getAdapterPosition();
            if (position >= 0) {
                // Example: with 3 labels, selection 1 and a tap on 2, rows 1 and 2 are rebound and
                // only 2 ends up highlighted.
                int oldSelectedPosition = selectedPosition;
                selectedPosition = position;
                // The old index is range-checked because it may be negative or past the end after
                // setSelectItem or a shrunken list.
                if (oldSelectedPosition >= 0 && oldSelectedPosition < labels.size())
                    notifyItemChanged(oldSelectedPosition);
                if (selectedPosition >= 0 && selectedPosition < labels.size())
                    notifyItemChanged(selectedPosition);
                // The callback waits 200 ms so the new highlight is drawn first; the final
                // position keeps the tapped index.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListener != null)
                            onItemClickListener.onClick(position);
                    }
                }, 200);
            }
            // Tracking also runs for taps skipped above.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
