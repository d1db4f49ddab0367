/*
 * Shows channel names as selectable tags, with the tag at selectedIndex highlighted. A tap does
 * not change the highlight here; instead it posts an OpenClassJumpTabEvent carrying the tapped
 * position on the default EventBus. The highlight moves only when setSelectItem is called and the
 * rows are then rebound.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.OpenClassJumpTabEvent;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

public class OpenClassLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHChannelType> channels;
    /**
     * Index of the highlighted channel. It defaults to 0, so the first channel is highlighted
     * until setSelectItem is called.
     */
    private int selectedIndex;

    public OpenClassLabelAdapter(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.channels = channels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassLabelViewHolder labelHolder = (ClassLabelViewHolder) holder;
        LYHChannelType channel = channels.get(position);
        labelHolder.labelView.setText(channel.channelName);
        // Every position other than selectedIndex gets the unchecked style, so a selectedIndex
        // outside the list highlights nothing.
        if (position == selectedIndex) {
            labelHolder.labelView.setBackgroundResource(R.drawable.intro_type_checked);
            labelHolder.labelView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            labelHolder.labelView.setBackgroundResource(R.drawable.intro_type_unchecked);
            labelHolder.labelView.setTextColor(Color.parseColor("#6f6f7a"));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassLabelViewHolder(inflater.inflate(R.layout.griditem_openclass_labels, parent, false));
    }

    public void setSelectItem(int index) {
        // This does not notify the adapter, so the new highlight appears only after the rows are
        // rebound, for example by notifyDataSetChanged.
        this.selectedIndex = index;
    }

    public class ClassLabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelView;

        public ClassLabelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            labelView = (TextView) itemView.findViewById(R.id.tv);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            OpenClassJumpTabEvent event = new OpenClassJumpTabEvent();
            // desIndex is the tapped row's position in channels, or -1 when the holder has no
            // position at tap time.
            event.desIndex = getAdapterPosition();
            EventBus.getDefault().post(event);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
