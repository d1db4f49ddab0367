/*
 * Feeds one column of a tumour-type picker. Row 0 is an "all" entry and each later row shows a
 * channel shifted by one, so row 3 shows channels.get(2). A tap stores the tapped row as the
 * selection, reports it to the listener and rebinds every row, so the red text and the arrow move
 * to that row.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocChannel;

import java.util.List;

/**
 * 肿瘤类型选择 两列弹窗使用的adapter
 */
public class RcyPopTumorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //选中的项
    private int selectedIndex;

    //频道列表
    private List<LYHDocChannel> channels;

    /**
     * Taken from the parent in onCreateViewHolder and used for colours when binding.
     */
    private Context context;

    private OnItemClickListener itemClickListener;


    /**
     * The list is kept by reference. getItemCount adds one for the "all" row, so an empty list
     * still shows that row.
     */
    public RcyPopTumorAdapter(List<LYHDocChannel> dataList) {
        channels = dataList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_conference_tumor_pop, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (position == 0) {
            viewHolder.tvTitle.setText("全部");
        } else {
            viewHolder.tvTitle.setText(channels.get(position - 1).name);
        }

        updateItemStyle(viewHolder, position);
    }


    @Override
    public int getItemCount() {

        return channels.size() + 1;
    }


    //初始时选中的项
    public void setInitSelectItem(int initSelectItem) {
        // The index is an adapter position where 0 means "all". Nothing is refreshed, so set it
        // before the list binds.
        selectedIndex = initSelectItem;

    }

    private void updateItemStyle(ViewHolder holder, int position) {

        if (selectedIndex == position) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.ivSelectArrow.setVisibility(View.VISIBLE);

        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_mid));
            holder.ivSelectArrow.setVisibility(View.INVISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTitle;
        public ImageView ivSelectArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            ivSelectArrow = (ImageView) itemView.findViewById(R.id.iv_select_arrow);
        }

        @Override
        public void onClick(View v) {

            // The selection is stored before the listener runs, and notifyDataSetChanged
            // afterwards repaints both the old and the new row. The reported position uses the
            // same numbering, with 0 for "all". A listener must be registered before any tap.
            selectedIndex = getAdapterPosition();

            itemClickListener.onClick(getAdapterPosition());
            notifyDataSetChanged();


        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }


}
