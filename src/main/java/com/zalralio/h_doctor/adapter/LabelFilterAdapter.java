/*
 * A label grid where one label at a time is selected. selectedPosition marks the highlighted
 * label: bindData draws it with the checked background and white text, and draws all the others in
 * the unchecked style. A click moves the selection and refreshes only the old and new cells. After
 * a 200 ms delay it reports the new position to the registered LabelClickListener. setSelectItem
 * changes the selection without refreshing any cell, so the change shows only once the affected
 * cells are bound again.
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

public class LabelFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LYHLabelInfo> labels;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts at 0, so the first label is highlighted until something else is chosen; a value
     * outside 0 to size - 1 highlights nothing.
     */
    private int selectedPosition;


    public LabelFilterAdapter(Context context, List<LYHLabelInfo> labels) {
        this.context = context;
        this.labels = labels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
            // Only one row type is used, so every cell shares one layout.
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = ((LabelViewHolder) holder);
        labelViewHolder.bindData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.griditem_enterpfilter_product_labels, parent, false);
        return  new LabelViewHolder(contentView);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView labelView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            labelView = (TextView) itemView.findViewById(R.id.tv);
        }

        public void bindData( int position) {
            LYHLabelInfo labelInfo = labels.get(position);
            labelView.setText(labelInfo.name);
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
            // getAdapterPosition returns a negative value while the holder's position is unknown,
            // for example while it is detached or a data change is pending. Such clicks are still
            // tracked but change nothing.
            final int position = getAdapterPosition();
            if(position<0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The old value is kept so its cell can be redrawn unselected. The bounds checks skip
            // positions outside the list, such as an out-of-range value given to setSelectItem.
            // Tapping the already selected label refreshes that one cell twice and still fires the
            // callback.
            int tmpPos = selectedPosition;
            selectedPosition = position;
            if(tmpPos>=0&&tmpPos<labels.size()){
                notifyItemChanged(tmpPos);
            }

            if(selectedPosition>=0&&selectedPosition<labels.size()){
                notifyItemChanged(selectedPosition);
            }
            // 延迟回调，先让选中状态刷新
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the delay ends, so a listener set or cleared
                    // during the 200 ms is the one used, while the position is the one captured at
                    // click time.
                    LabelClickListener labelClickListener = clickListener;
                    if(labelClickListener!=null){
                        labelClickListener.onClick(position);
                    }
                }
            },200);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    LabelClickListener clickListener;

    public void setOnItemClickedListener(LabelClickListener listener) {
        clickListener = listener;
    }

    public void setSelectItem(int pos) {
        // Call this before the list is shown or follow it with a notify call, because nothing here
        // refreshes cells.
        selectedPosition = pos;
    }

    public interface LabelClickListener{
        public void onClick(int position);
    }
}
