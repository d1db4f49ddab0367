/*
 * Shows a list of label beans as selectable chips in a RecyclerView, with one selected position
 * drawn with the checked background and white text. A click in LabelViewHolder moves
 * selectedPosition, rebinds the old and new rows, and reports the clicked position to the
 * registered listener 200 ms later. selectedPosition starts at 0, so the first label is
 * highlighted until a click or setSelectItem changes it.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHGetEnterpDiseaseListResponse.LabelInfosBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class LabelAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<LabelInfosBean> labels;
    private Context context;

    public LabelAdapter3(Context context, List<LabelInfosBean> labels) {
        super();
        this.context = context;
        this.labels = labels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A single layout is inflated for every row, so one constant view type is enough.
        return 1;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // bind data
        LabelViewHolder holder = (LabelViewHolder) vh;
        holder.bindData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new cell
        View itemview = inflater.inflate(R.layout.griditem_enterpfilter_product_labels, viewGroup, false);
        return new LabelViewHolder(itemview);
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView labelView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            labelView = (TextView) itemView.findViewById(R.id.tv);
        }

        /**
         * The highlight is read from the outer adapter's selectedPosition at bind time, so a row's
         * colors only change when it is rebound.
         */
        public void bindData(int position) {
            LabelInfosBean label = labels.get(position);
            labelView.setText(label.name);
            if (position == selectedPosition) {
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
            final int adapterPosition = getAdapterPosition();
            // getAdapterPosition is negative when the holder is no longer tied to a data position;
            // the click is still tracked but selection and listener are skipped.
            if (adapterPosition < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The previous selection is kept so both rows can be rebound; the bounds checks skip
            // an index outside the list, for example -1 passed to setSelectItem or a position past
            // a shrunk list.
            final int last = selectedPosition;
            selectedPosition = adapterPosition;
            if (last >= 0 && last < labels.size()) {
                notifyItemChanged(last);
            }
            if (selectedPosition >= 0 && selectedPosition < labels.size()) {
                notifyItemChanged(selectedPosition);
            }
            // The listener runs 200 ms later from the view's message queue rather than inside this
            // click, receives the position captured at click time, and is skipped if no listener
            // is set by then.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(adapterPosition);
                    }
                }
            }, 200);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickedListener(OnItemClickListener on) {
        onItemClickListener = on;
    }

    /**
     * Defaults to 0; setSelectItem only stores the value and does not rebind, so callers must
     * refresh the list for the change to show.
     */
    private int selectedPosition;

    public void setSelectItem(int position) {
        selectedPosition = position;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
