/*
 * Shows a RecyclerView list of text labels, one inflated row per string in items. A tap on a row's
 * title reports that row's position to the listener given through setListner, which must be
 * registered before taps arrive.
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

public class IndexAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private onGridItemClickLister listener;

    public IndexAdapter(Context context, List<String> indexItems) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = indexItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_index_normal, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((Holder)holder).bind(items.get(position));

        ((Holder)holder).titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not a lookup done at tap
                // time.
                listener.onGridItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListner(onGridItemClickLister listner) {
        this.listener = listner;
    }

    public interface  onGridItemClickLister {
        void onGridItemClick(final int pos);
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public Holder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_index);
        }

        private void bind(String title) {
            // Concatenating with an empty string shows a null title as the text null instead of
            // failing.
            titleView.setText("" + title);
        }


    }
}
