/*
 * Shows a single-choice channel filter list whose first row is a fixed "全部" (all) entry followed
 * by one row per channel, so adapter positions are shifted by one against the channel list. The
 * selected position lives in selectedIndex, seeded by setInitSelectItem and overwritten when a row
 * is tapped. Each bind colours the title and shows the arrow only for that position. A tap reports
 * the adapter position to the listener and then rebinds every row so the old highlight is cleared.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHDocChannel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class ChannelFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter position of the selected row, not an index into channels; 0 means the all row, which
     * is also the value before setInitSelectItem is called.
     */
    private int selectedIndex;
    /**
     * Taken from the parent in onCreateViewHolder and read by updateItemState to resolve colours,
     * which works because RecyclerView creates a holder before it binds it.
     */
    private Context context;
    private List<LYHDocChannel> channels;
    private OnChannelSelectListener listener;

    public ChannelFilterAdapter(List<LYHDocChannel> channels){
        this.channels = channels;

    }

    /**
     * Rows that are not selected get an INVISIBLE arrow rather than GONE, so they keep the arrow's
     * space and stay aligned with the selected row.
     */
    private void updateItemState(ChannelViewHolder holder, int pos){
        if(selectedIndex ==pos){
            holder.titleText.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }else{
            holder.titleText.setTextColor(context.getResources().getColor(R.color.text_color_mid));
            holder.arrowIcon.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // One extra row for the leading all entry; with 3 channels this returns 4.
        return channels.size()+1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelHolder =(ChannelViewHolder)holder;

        // Position 0 is the all row; any other position p shows channels.get(p - 1), e.g. position
        // 2 shows the second channel.
        if(position ==0){
            channelHolder.titleText.setText("全部");
        }else{
            channelHolder.titleText.setText(channels.get(position-1).name);
        }

        //更新样式
        updateItemState(channelHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context =parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_conference_tumor_pop, parent, false);
        return new ChannelViewHolder(itemView);
    }

    /**
     * Expects an adapter position, so the first channel is 1; it takes effect on the next bind.
     */
    public void setInitSelectItem(int pos){
        this.selectedIndex =pos;
    }

    public void setOnItemClickListener(OnChannelSelectListener listener){
        this.listener =listener;
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView titleText;
        public ImageView arrowIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleText = itemView.findViewById(R.id.tv_item_title);
            arrowIcon = itemView.findViewById(R.id.iv_select_arrow);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The full rebind below is needed because both the previously selected row and the
            // tapped row change their look.
            selectedIndex =getAdapterPosition();
            listener.onClick(getAdapterPosition());
            ChannelFilterAdapter.this.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    /**
     * Receives the adapter position with the same shift: 0 for all, n for channels.get(n - 1).
     */
    public interface OnChannelSelectListener{
        void onClick(int pos);
    }
}
