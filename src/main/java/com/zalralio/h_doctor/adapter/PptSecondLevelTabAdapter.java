/*
 * Draws a strip of text tabs where one index is highlighted in the red style and the rest use the
 * grey style. A tap stores the tapped position as selectedIndex, posts a PPTInnerTabJumpBean
 * carrying that index on EventBus, and redraws every tab. selectIndex changes the highlight from
 * outside without posting anything.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.PPTInnerTabJumpBean;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

public class PptSecondLevelTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private Context context;
    /**
     * Starts at 0, so the first tab is highlighted before any tap or selectIndex call. An index
     * outside the list highlights nothing.
     */
    private int selectedIndex;
    private LayoutInflater inflater;

    public PptSecondLevelTabAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is the same kind of tab, so a constant type lets any holder be recycled for
        // any position.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder viewHolder = (TabViewHolder) holder;
        // Both branches set the text, background and color, so a recycled holder never keeps the
        // previous tab's look.
        if (selectedIndex == position) {
            viewHolder.label.setBackgroundResource(R.drawable.radius14_bgfeedf6_shape);
            viewHolder.label.setText(items.get(position));
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            viewHolder.label.setBackgroundResource(R.drawable.radius14_bgf4f4fa_stroked596d6dd_shape);
            viewHolder.label.setText(items.get(position));
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.color_6f6f7a));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ppt_secondlevel_tab, parent, false);
        return new TabViewHolder(view);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.label = (TextView) itemView.findViewById(R.id.tv);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so it reflects the adapter's current
            // order rather than the order at bind time.
            selectedIndex = getAdapterPosition();
            PPTInnerTabJumpBean jumpBean = new PPTInnerTabJumpBean();
            jumpBean.index = getAdapterPosition();
            EventBus.getDefault().post(jumpBean);
            notifyDataSetChanged();
        }
    }

    public void selectIndex(int index) {
        // Unlike a tap, this posts no event; it only moves the highlight and redraws.
        selectedIndex = index;
        notifyDataSetChanged();
    }
}
