package com.zalralio.h_doctor.view.tag;

import java.util.List;

/** The checked positions of a FlowTagLayout after they changed, in ascending order. */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
