/*
 * Shows a single-choice row of labels in which the label at selectedIndex is drawn checked and
 * every other one unchecked. Because selectedIndex starts at 0, the first label is selected until
 * a tap or setSelectItem changes it. A tap refreshes the old and the new selected row and then,
 * 200 ms later, passes the tapped position to the OnLabelClickListener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHGetEnterpProductListResponse.LabelInfosBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class LabelFilterAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<LabelInfosBean> labels;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted label; the default 0 selects the first label.
     */
    private int selectedIndex;

    public LabelFilterAdapter3(Context context, List<LabelInfosBean> labels) {
        this.context = context;
        this.labels = labels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so the returned type is a constant.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder viewHolder = (LabelViewHolder) holder;
        viewHolder.bindData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.griditem_enterpfilter_product_labels, parent, false);
        LabelViewHolder labelViewHolder = new LabelViewHolder(view);
        return labelViewHolder;
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView labelView;
        public LabelViewHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, attached once at creation and reused across
            // rebinds.
            itemView.setOnClickListener(this);
            labelView = (TextView) itemView.findViewById(R.id.tv);
        }

        public void bindData(int position) {
            LabelInfosBean bean = labels.get(position);
            labelView.setText(bean.name);
            // Selection is decided by position alone, so the highlight stays on an index, not on a
            // label object, if the list changes.
            if (position == selectedIndex) {
                labelView.setBackgroundResource(R.drawable.intro_type_checked);
                labelView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                labelView.setBackgroundResource(R.drawable.intro_type_unchecked);
                labelView.setTextColor(Color.parseColor("#6f6f7a"));
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            //在某个position上点击
            final int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //防止出现越界情况
            if (selectedIndex >= 0 && selectedIndex< labels.size()) {
                notifyItemChanged(selectedIndex);
            }
            selectedIndex = position;//选中当前位置
            //防止出现越界情况
            if (selectedIndex >= 0 && selectedIndex< labels.size()) {
                notifyItemChanged(selectedIndex);
            }
            // The callback runs 200 ms after the two row refreshes are queued. The position is
            // captured as final, so a later rebind of this holder does not change the value that
            // is reported.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //回调
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            }, 200);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    OnLabelClickListener listener;
    public void setOnItemClickedListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the index only. Rows already on screen keep their old look until they are rebound, so
     * the caller must notify the adapter if it is already displayed.
     */
    public void setSelectItem(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public interface OnLabelClickListener {
        void onClick(int index);
    }
}
