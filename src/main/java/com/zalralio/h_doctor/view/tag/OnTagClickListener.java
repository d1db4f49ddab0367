package com.zalralio.h_doctor.view.tag;

import android.view.View;

/** A tap on the tag at position of a FlowTagLayout. */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
