/*
 * Shows a strip of channel labels with one highlighted as selected, and reports taps through
 * EventBus instead of a callback. A tap posts an OpenClassJumpTabEvent carrying the tapped adapter
 * position, and whoever handles it is expected to switch pages. setSelectItem only stores the
 * highlighted index, so the caller must refresh the adapter afterwards for the highlight to move.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.OpenClassJumpTabEvent;
import com.zalralio.h_doctor.models.LYHChannelType;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OpenClassTablistRcyAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<LYHChannelType> channels;
    /**
     * Index of the highlighted label; 0 highlights the first channel until setSelectItem changes
     * it.
     */
    private int selectedPosition = 0;

    public OpenClassTablistRcyAdapter(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.channels = channels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.griditem_openclass_labels, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder2 = (ViewHolder)holder;

        LYHChannelType type = channels.get(position);

        holder2.tv.setText(type.channelName);

        // Both branches set the background and text colour, so a recycled label never keeps the
        // look of the selected state.
        if (position == selectedPosition) {
            holder2.tv.setBackgroundResource(R.drawable.intro_type_checked);
            holder2.tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder2.tv.setBackgroundResource(R.drawable.intro_type_unchecked);
            holder2.tv.setTextColor(Color.parseColor("#6f6f7a"));
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Sends no notify call; a caller that needs the change shown must call notifyDataSetChanged or
     * similar afterwards.
     */
    public void setSelectItem(int pos){
        selectedPosition = pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv = (TextView)itemView.findViewById(R.id.tv);
        }

        @Override
        public void onClick(View v) {
            //跳转页面
            OpenClassJumpTabEvent event = new OpenClassJumpTabEvent();
            // The adapter position at the time of the tap becomes the destination index.
            event.desIndex = getAdapterPosition();
            EventBus.getDefault().post(event);
        }
    }
}
