/*
 * A single-choice list of reject reasons in which the choice can also be cleared. selectedPosition
 * holds the chosen index, or -1 for none, and bindData shows a checked or unchecked icon from it.
 * A click toggles the choice, reports the chosen title or an empty string to the listener, and
 * redraws every row.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.IhRejectBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 描述：拒绝理由选择列表适配器，再次点击已选项取消选择
 */
public class RejectReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<IhRejectBean> reasons;

    private Context context;
    /**
     * -1 means nothing is chosen, so at first no row shows the checked icon.
     */
    private int selectedPosition = -1;

    public RejectReasonAdapter(List<IhRejectBean> reasons) {
        this.reasons = reasons;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RejectReasonViewHolder viewHolder = ((RejectReasonViewHolder) holder);
        viewHolder.bindData(reasons.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor takes no context, so it is read from the parent here. bindData depends
        // on it, and that holds because RecyclerView creates a holder before binding it.
        context = parent.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_ih_reject_reason, parent, false);
        RejectReasonViewHolder viewHolder = new RejectReasonViewHolder(contentView);
        return viewHolder;
    }

    RejectReasonClickListener clickListener;

    public void setOnItemClickListener(RejectReasonClickListener listener) {
        clickListener = listener;
    }

    public class RejectReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView titleView;

        public ImageView checkIcon;
        /**
         * The position from bind time is stored on the holder, and clicks compare against it
         * rather than against getAdapterPosition.
         */
        public int position;

        private IhRejectBean reason;

        public String reasonTitle;

        public RejectReasonViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            checkIcon = itemView.findViewById(R.id.iv_select);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public void bindData(IhRejectBean reason, int position) {
            this.reason = reason;
            this.position = position;

            reasonTitle = reason.title;
            titleView.setText(reasonTitle);
            if(selectedPosition == position){
                checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check_redcircle));
            }else{
                checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_unchecked_grayring));
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // With no listener registered, clicks leave the selection unchanged.
            if(clickListener != null){
                // Clicking the chosen row again clears it: the listener gets "" and the selection
                // returns to -1. Clicking another row, for example row 2 while row 0 is chosen,
                // sends row 2's title and moves the selection to 2.
                if(selectedPosition == position){
                    clickListener.onClick("");
                    selectedPosition = -1;
                }else{
                    clickListener.onClick(reasonTitle);
                    selectedPosition = position;
                }
                // A full refresh is needed so that the previously checked row loses its icon.
                notifyDataSetChanged();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface RejectReasonClickListener {
        public void onClick(String reason);
    }




}
