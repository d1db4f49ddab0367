/*
 * Placeholder RecyclerView adapter that always reports zero items, so RecyclerView never asks it
 * to create or bind a holder.
 */
package com.zalralio.h_doctor.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView} 空的适配器
 */
@Deprecated
public class EmptyAdapter extends RecyclerView.Adapter {
    @Override
    public long getItemId(int position) {
        // Ids simply equal positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
