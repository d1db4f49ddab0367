/*
 * Shows a horizontal row of channel names, colouring each name red when its flag is true and gray
 * otherwise, and reports taps through an OnItemClickListener. The adapter reads straight from the
 * list it is given, so setdata swaps the list and redraws every row. The listener is handed to
 * each holder in onCreateViewHolder, so it must be set before holders are created or those holders
 * will not report clicks.
 */
package com.zalralio.h_doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>{
    /**
     * Held by reference and not copied; getmDatas returns this same list, so changes made through
     * it show up only after the next notify call.
     */
    private List<ChannelMeaageTitle> channels;

    private  Context context;
    private ChannelViewHolder.OnItemClickListener itemClickListener;

    public ChannelAdapter(List<ChannelMeaageTitle> channels, Context context) {
        this.channels = channels;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
    public List<ChannelMeaageTitle> getmDatas(){
        return channels;
    }
    public void setOnItemClickListener( ChannelViewHolder.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void  setdata(List<ChannelMeaageTitle> list){
        this.channels=list;
        // A full refresh is used because the new list may differ in size and content at every
        // position.
        notifyDataSetChanged();
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        if (channels.get(position).flag==true) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_red));
        }else{
            holder.nameView.setTextColor(context.getResources().getColor(R.color.gray));
        }
        holder.nameView.setText(channels.get(position).channelName);
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_list_home_horizontal, null);
        return new ChannelViewHolder(view, itemClickListener);
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private OnItemClickListener listener;
        public TextView nameView;

        public ChannelViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;

            nameView = (TextView) itemView.findViewById(R.id.name);

            itemView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (listener != null) {
                // getPosition gives the holder's current adapter position, which is the index into
                // the channel list for the tapped row.
                listener.onItemClick(view, getPosition());
            }
            // The analytics click event is sent whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
