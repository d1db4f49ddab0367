/*
 * Shows a list of strings as tappable index cells and reports the tapped position to a single
 * listener set through setListner.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;

import java.util.List;

public class GridIndexAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> items;

    public GridIndexAdapter(Context c, List<String> l) {
        context = c;
        inflater = LayoutInflater.from(context);
        items = l;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_type, viewGroup, false);
        return new Holder(v);
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((Holder)viewHolder).bind(items.get(position));

        ((Holder)viewHolder).titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound, and listener must be
                // set before the first tap because it is called directly.
                listener.onGridItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public Holder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_index);
        }

        private void bind(String s) {
            titleView.setText("" + s);
        }

    }

    private onGridItemClickLister listener;

    public void setListner(onGridItemClickLister listner) {
        this.listener = listner;

    }

    /**
     * Implemented by the owner of the grid; it receives the adapter position, which equals the
     * index into the items list because there is no header.
     */
    public interface onGridItemClickLister {
        public void onGridItemClick(int position);
    }

}
