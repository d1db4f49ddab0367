/*
 * Builds one child view per adapter item and keeps the selected positions in a set that mirrors
 * each view's selected state. setAdapter and the adapter's change callback both clear that set and
 * rebuild every view, reapplying the preset selection. A click first toggles selection under the
 * max select count, then passes the view and position to the click listener.
 */
package com.zalralio.h_doctor.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout filled from a {@link TagAdapter}: one view a tag, preselected as the adapter says.
 * A click toggles a tag's selection (shown as the view's selected state) as long as no more than
 * the max select count (-1: no limit) are selected, then tells the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    /**
     * Any negative value means no limit on selections.
     */
    private int maxSelectCount = -1;
    /**
     * Positions of selected tags; it must agree with each tag view's isSelected, which doSelect
     * reads.
     */
    private final Set<Integer> selectedView = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    /**
     * Registers this layout as the adapter's change listener, so later data changes rebuild the
     * views.
     */
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setListener(this);
        selectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /**
     * Returns a copy, so callers cannot change the set the layout keeps.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old views go before new ones are added, so positions run from 0 again.
        removeAllViews();
        HashSet<Integer> preset = tagAdapter.getSelected();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            addView(tagView);
            // A tag starts selected when the adapter's preset set contains it or its setSelected
            // says so; the max select count does not apply here.
            if (preset.contains(i) || tagAdapter.setSelected(i, tagAdapter.getItem(i))) {
                tagView.setSelected(true);
                selectedView.add(i);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes before the listener runs, so the listener sees the new
                    // state.
                    doSelect(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(View tagView, int position) {
        // Unselecting is always allowed; selecting is refused once the limit is reached, for
        // example with a max of 2 and two tags selected, clicking a third does nothing.
        if (tagView.isSelected()) {
            tagView.setSelected(false);
            selectedView.remove(position);
        } else if (maxSelectCount < 0 || selectedView.size() < maxSelectCount) {
            tagView.setSelected(true);
            selectedView.add(position);
        }
    }

    @Override
    public void onChanged() {
        // The selection is dropped on every change, because positions may no longer point at the
        // same items; presets are applied again.
        selectedView.clear();
        changeAdapter();
    }
}
