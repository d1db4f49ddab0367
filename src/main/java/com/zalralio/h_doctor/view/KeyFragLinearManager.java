package com.zalralio.h_doctor.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout manager of the home and list pages' RecyclerViews.
 */
public class KeyFragLinearManager extends LinearLayoutManager {
    public KeyFragLinearManager(Context context) {
        super(context);
    }

    public KeyFragLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
