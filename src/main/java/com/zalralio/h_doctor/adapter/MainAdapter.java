/*
 * Shows channel titles from ChannelMeaageTitle entries as a RecyclerView list, one text row per
 * entry inflated from item_list_home_horizontal. Each row's text color reflects the entry's flag:
 * red when it is set, gray otherwise. A tap goes to the ViewHolder, which registers itself as its
 * row's click handler, and then on to the MyItemClickListener the adapter held when that holder
 * was created, along with the tapped position.
 */
package com.zalralio.h_doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.beans.ChannelMeaageTitle;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private List<ChannelMeaageTitle> dataList;
    private Context context;

    public MainAdapter(List<ChannelMeaageTitle> mDatas, Context context) {
        this.dataList = mDatas;
        this.context = context;
    }

    /**
     * Replaces the held list reference and redraws every row; the list is kept by reference, so
     * later changes the caller makes to it appear on the next bind.
     */
    public void setdata(List<ChannelMeaageTitle> mDatas) {
        this.dataList = mDatas;
        notifyDataSetChanged();
    }

    public List<ChannelMeaageTitle> getmDatas() {
        return this.dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewHolder = View.inflate(viewGroup.getContext(), R.layout.item_list_home_horizontal, null);
        // The listener is handed over at creation, so a listener set after holders exist reaches
        // only holders created afterwards; set it before the list is first shown.
        return new ViewHolder(viewHolder, itemClickListener);
    }

    //设置监听
    private ViewHolder.MyItemClickListener itemClickListener;

    public void setOnItemClickListener(ViewHolder.MyItemClickListener myItemClickListener) {
        this.itemClickListener = myItemClickListener;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder viewholder, int i) {
        // Both branches set a color on every bind, so a recycled row never keeps the previous
        // entry's color.
        if (dataList.get(i).flag) {
            viewholder.mTextView.setTextColor(context.getResources().getColor(R.color.text_red));
        } else {
            viewholder.mTextView.setTextColor(context.getResources().getColor(R.color.gray));
        }
        viewholder.mTextView.setText(dataList.get(i).channelName);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTextView;
        private MyItemClickListener clickListener;

        public ViewHolder(View itemView, MyItemClickListener mListener) {
            super(itemView);
            this.clickListener = mListener;
            mTextView = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // With no listener set, taps are ignored.
                clickListener.onItemClick(view, getPosition());
            }
        }

        public static interface MyItemClickListener {
            void onItemClick(View view, int position);
        }
    }


}
