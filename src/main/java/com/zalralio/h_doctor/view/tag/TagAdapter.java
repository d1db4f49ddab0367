/*
 * Holds the tag items and makes a text view for each. onlyAddAll replaces the items and notifies
 * observers; for a FlowTagLayout that triggers a full rebuild. Each tag's background and text
 * colour are state lists keyed on the selected state, so the layout's setSelected switches a tag's
 * look without calling back into the adapter. Sizes are given in dp and multiplied by the screen
 * density.
 */
package com.zalralio.h_doctor.view.tag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a FlowTagLayout: one rounded text per item, drawn filled while it is checked.
 */
public class TagAdapter<T> extends BaseAdapter {
    /**
     * Fill and stroke colour of a checked tag.
     */
    private static final int CHECKED_COLOR = Color.parseColor("#cd0070");
    private final Context context;
    private final List<T> items = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    /** Shows exactly the given items, replacing any shown before. */
    public void onlyAddAll(List<T> datas) {
        // Cleared first; a null list leaves the adapter empty.
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across replacements.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView is reused only if it is a TextView; otherwise a new tag is built.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : newTagView();
        // The text comes from the item's toString, or "null" for a null item.
        tag.setText(String.valueOf(getItem(position)));
        return tag;
    }

    private TextView newTagView() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(context);
        // 12dp padding at the sides and 5dp at top and bottom. At density 3 that is 36px and 15px.
        tag.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right and bottom margins of 10dp leave a gap after each tag.
        lp.setMargins(0, 0, (int) (10 * density), (int) (10 * density));
        tag.setLayoutParams(lp);
        StateListDrawable background = new StateListDrawable();
        // The selected state must come before the empty state set, because a state list uses the
        // first match and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_selected}, rounded(CHECKED_COLOR, CHECKED_COLOR, density));
        background.addState(new int[]{}, rounded(Color.WHITE, Color.parseColor("#cccccc"), density));
        tag.setBackground(background);
        // Uses the same order: white text when checked, dark grey otherwise.
        tag.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#333333")}));
        return tag;
    }

    private static GradientDrawable rounded(int fill, int stroke, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        // The stroke is 1dp truncated to whole pixels. For example, density 1.5 gives 1px.
        drawable.setStroke((int) density, stroke);
        // A 15dp corner radius.
        drawable.setCornerRadius(15 * density);
        return drawable;
    }
}
