/*
 * Shows a ranked list of document titles, each with a two-digit rank number, and marks the first
 * three rows in red bold. The click listener is attached once per holder and passes the current
 * item to FunctionUtil.jump_ItemType_DocumentItem with false.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.util.FunctionUtil;

import java.util.List;

/**
 * 描述:一周大咖
 */

public class WeekHostedRcyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private final LayoutInflater mInflater;
    private List<LYHDocumentItem> items;

    public WeekHostedRcyAdapter(Context context, List<LYHDocumentItem> items) {
        this.mContext = context;
        this.items = items;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the layout's parameters for the
        // RecyclerView, while leaving RecyclerView to attach the view itself.
        View view = mInflater.inflate(R.layout.item_week_host, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawholder, int position) {
        Holder holder = (Holder) rawholder;
        LYHDocumentItem item = items.get(position);
        // The rank is position plus one, zero-padded below 10: position 0 shows "01", position 8
        // shows "09" and position 9 shows "10".
        if (position < 9) {
            holder.tvNum.setText("0" + (position + 1));
        } else {
            holder.tvNum.setText((position + 1) + "");
        }
        // Positions 0 to 2 are drawn in red bold. The else branch restores the normal colour and
        // weight, because a recycled holder keeps the styling from its previous row.
        if (position <= 2) {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tvNum.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            holder.tvNumBottom.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tvNumBottom.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            holder.tvNum.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            holder.tvNumBottom.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            holder.tvNumBottom.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        holder.tvTitle.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        public TextView tvNum;
        public TextView tvNumBottom;
        public TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvNumBottom = (TextView) itemView.findViewById(R.id.tv_num_bottom);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            // The listener is set once per holder and reads getAdapterPosition when tapped, so it
            // follows the holder as it is rebound to other rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionUtil.jump_ItemType_DocumentItem(mContext, items.get(getAdapterPosition()), false);
                }
            });
        }
    }
}
