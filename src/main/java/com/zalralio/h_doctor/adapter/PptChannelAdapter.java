/*
 * Lists PPT channel names and opens PPTCaseChildTabListActivity for the tapped channel. No context
 * is passed in. onCreateViewHolder takes it from the parent RecyclerView, so it is set before any
 * holder exists to be clicked. A click reads the holder's current position, looks the channel up
 * in the shared list, and sends its name and integer id as the "channel" and "channelId" extras.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.ui.PPTCaseChildTabListActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class PptChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; changes to it need an adapter notify.
     */
    private List<LYHPPTList> channels;
    /**
     * Null until the first onCreateViewHolder call.
     */
    private Context context;

    public PptChannelAdapter(List<LYHPPTList> channels) {
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        channelViewHolder.channelText.setText(channels.get(position).channel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reassigned on every holder creation from the RecyclerView's own context.
        this.context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ppt_allcase, parent, false);
        return new ChannelViewHolder(view);
    }

    public  class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView channelText;

        public ChannelViewHolder(View view) {
            super(view);
            // The listener is set once per holder; the item is looked up when clicked, not when
            // bound.
            view.setOnClickListener(this);
            channelText = view.findViewById(R.id.tv_case);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A holder no longer tied to an item is still tracked, but nothing is opened.
            if (position == RecyclerView.NO_POSITION) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHPPTList lyhPPTList = channels.get(position);
            String channel = lyhPPTList.channel;
            // channelId is boxed and is unwrapped here to send a plain int extra.
            int channelId = lyhPPTList.channelId.intValue();
            Intent intent=new Intent(context, PPTCaseChildTabListActivity.class);
            intent.putExtra("channel", channel);
            intent.putExtra("channelId", channelId);
            context.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
   
}
