/*
 * Shows search results in one row layout and passes a tapped item to the listener set with
 * setOnItemClickListener. The constructor's context argument is ignored.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHSearchItem;

import java.util.List;

import net.milazo.app.R;

/**
 * 描述：搜索结果列表适配器
 */
public class SearchResultAdapter5 extends RecyclerView.Adapter{

    public List<LYHSearchItem> searchItems ;


    public SearchResultAdapter5(List<LYHSearchItem> searchItems, Context context) {
        this.searchItems = searchItems;
    }


    @Override
    public int getItemCount() {
        return searchItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids move when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchItemViewHolder viewHolder = (SearchItemViewHolder) holder;
        viewHolder.bindData(searchItems.get(position), position);
        // Runs after bindData, so the divider ends up hidden on every row whatever bindData set.
        viewHolder.dividerView.setVisibility(View.GONE);
        // The item from bind time is captured for the click; when no listener is set, the click
        // does nothing.
        final LYHSearchItem item = searchItems.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onclick(item);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_conference_recycle_item, parent, false);
        SearchItemViewHolder holder = new SearchItemViewHolder(contentView);

        return holder;
    }

    SearchItemClickListener itemClickListener;

    public void setOnItemClickListener(SearchItemClickListener listener) {
        itemClickListener = listener;
    }



    public interface SearchItemClickListener {
        public void onclick(LYHSearchItem data);
    }



}
