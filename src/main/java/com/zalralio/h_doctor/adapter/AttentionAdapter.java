/*
 * Feeds a ListView with channel titles. Each row inflates item_attention once and keeps its
 * TextView in a holder stored as the view tag. On reuse the row only rebinds the channelName of
 * the item at that position. The list is held by reference, so setData swaps it and asks the list
 * to redraw.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;

import java.util.List;

import net.milazo.app.R;

public class AttentionAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ChannelMeaageTitle> data;
    private boolean selectedFlag=false;

    /**
     * Leaves inflater and data null. getView then inflates from the parent's context, and getCount
     * reports zero until setData is called.
     */
    public AttentionAdapter() {}

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public List<ChannelMeaageTitle> getData() {
        return data;
    }

    @Override
    public Object getItem(int position) {
        // Gives null for a missing or empty list instead of indexing into it.
        return data == null || data.size() == 0 ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttentionViewHolder viewHolder;
        View v;
        if (convertView == null) {
            viewHolder = new AttentionViewHolder();
            v = (inflater != null ? inflater : LayoutInflater.from(parent.getContext()))
                    .inflate(R.layout.item_attention, parent, false);
            viewHolder.title = (TextView) v.findViewById(R.id.attention_textview);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (AttentionViewHolder) v.getTag();
        }
        bindTitle(viewHolder, position);
        return v;
    }

    private void bindTitle(AttentionViewHolder viewHolder, int position) {
        // With no list, a reused row keeps whatever text it showed before.
        if (data == null) {
            return;
        }
        ChannelMeaageTitle item = data.get(position);
        viewHolder.title.setText(item.channelName);
    }

    public AttentionAdapter(Context context, List<ChannelMeaageTitle> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setData(List<ChannelMeaageTitle> newData) {
        data = newData;
        notifyDataSetChanged();
    }

    private class AttentionViewHolder {
        TextView title;
    }
}
