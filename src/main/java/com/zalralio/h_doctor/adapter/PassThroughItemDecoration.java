/*
 * Item decoration whose draw hooks only call the base RecyclerView.ItemDecoration versions, so
 * attaching it adds no drawing of its own and keeps the default item offsets.
 */
package com.zalralio.h_doctor.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class PassThroughItemDecoration extends RecyclerView.ItemDecoration {
    public PassThroughItemDecoration() {
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
