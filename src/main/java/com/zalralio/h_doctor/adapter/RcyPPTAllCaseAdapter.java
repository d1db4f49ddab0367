/*
 * Lists PPT case channels, one text row per LYHPPTList showing its channel name. Each holder
 * listens for clicks on its whole row and opens PPTCaseChildTabListActivity with that channel's
 * name and id. The context used to start the activity is taken from the parent when holders are
 * created.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.ui.PPTCaseChildTabListActivity;

import java.util.List;

public class RcyPPTAllCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LYHPPTList> channels;
    private Context context;

    public RcyPPTAllCaseAdapter(List<LYHPPTList> channels) {
        this.channels = channels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here rather than in the constructor, so it is set before any holder exists and
        // therefore before any onClick can read it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ppt_allcase, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvCase.setText(channels.get(position).channel);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvCase;

        public ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.tvCase = (TextView) itemView.findViewById(R.id.tv_case);
        }

        @Override
        public void onClick(View v) {
            // The current adapter position is read at click time because the bound position can be
            // outdated after changes. NO_POSITION, for example during a removal, would otherwise
            // index the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            LYHPPTList list=channels.get(position);
            String channel = list.channel;
            int channelId = list.channelId;
            Intent intent = new Intent(context, PPTCaseChildTabListActivity.class);
            intent.putExtra("channel", channel);
            // Put as an int extra, so the receiver must read it with getIntExtra.
            intent.putExtra("channelId", channelId);
            context.startActivity(intent);
        }
    }
}
