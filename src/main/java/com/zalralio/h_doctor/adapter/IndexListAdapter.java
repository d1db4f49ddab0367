/*
 * Shows a list of strings as single text cells and reports the tapped position to a listener
 * registered with setListner. Register the listener before any cell can be tapped, because the
 * click handler calls it directly.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 描述：索引列表适配器
 */
public class IndexListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private GridItemClickListener listener;

    public IndexListAdapter(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IndexViewHolder viewHolder = ((IndexViewHolder) holder);
        viewHolder.bindData(items.get(position));
        // A new listener replaces the old one on every bind, so the position captured here is
        // always the one from the latest bind.
        viewHolder.indexText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onGridItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than from the stored inflater.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_normal, parent, false);
        return  new IndexViewHolder(contentView);
    }

    protected class IndexViewHolder extends RecyclerView.ViewHolder {
        private TextView indexText;
        public IndexViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
        }

        private void bindData(String letter){
            // Prefixing an empty string shows a null entry as "null" rather than failing.
            indexText.setText("" + letter);
        }

    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setListner(GridItemClickListener listner) {
        listener = listner;
    }


    public interface GridItemClickListener {
        void onGridItemClick(int position);
    }
}
