/*
 * Lists the selectable time periods from an operate-data response, one row per DateListBean
 * showing its queryTimeStr. Each holder keeps the bean it last bound. A tap passes the row's
 * adapter position to the optional listener, which can read the period from the same list it
 * supplied.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHGetOperateDataResponse;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * @description:可选的时间段列表adapter
 */
public class DateSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; changes to it need a notify call on this adapter before rows refresh.
     */
    private List<LYHGetOperateDataResponse.DateListBean> dateList;
    private OnDateClickListener listener;

    // 初始化 Adapter
    public DateSelectAdapter(Context context, List<LYHGetOperateDataResponse.DateListBean> list) {
        this.context = context;
        this.dateList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type, so every row shares one recycled holder pool and one layout.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        dateViewHolder.bindData(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rcyitem_operate_timeselect, parent, false);
        return new DateViewHolder(view);
    }

    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public LYHGetOperateDataResponse.DateListBean bean;
        public TextView dateText;
        public DateViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            dateText = itemView.findViewById(R.id.tv_time);
        }

        /**
         * Reads the adapter's list at bind time and keeps the bean on the holder, so it reflects
         * the data as of the last bind.
         */
        public void bindData(int position){
            bean = dateList.get(position);
            dateText.setText(bean.queryTimeStr);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or the
            // data is changing; such taps are still tracked for analytics but not passed on.
            int pos = getAdapterPosition();
            if(pos<0){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The listener is optional; without one a tap is only tracked.
            if(listener!=null){
                listener.onItemClick(pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setItemClickListener(OnDateClickListener listener){
        this.listener =listener;
    }
    // 回调接口
    public interface OnDateClickListener{
        void onItemClick(int pos);
    }
}
