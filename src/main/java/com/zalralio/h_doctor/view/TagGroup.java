/*
 * Lays out text tags in a FlowLayout and lets taps toggle them. setTags replaces all children with
 * new TagViews. Each TagView keeps its own checked flag and mirrors it into the view's selected
 * state. getSelectedTags collects the texts of checked tags in child order. The limit is checked
 * only when a tap would check a tag, by counting the checked children; setChecked and setLimit
 * themselves change no tags.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalralio.h_doctor.flowLayout.FlowLayout;

import net.milazo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapping group of text tags that the user checks and unchecks by tapping; at most
 * {@link #setLimit} tags (no limit while it is 0) can be checked at once.
 */
public class TagGroup extends FlowLayout {
    /**
     * 0 or any negative value means no limit.
     */
    private int limit = 0;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTags(List<String> tags) {
        // Old tags and their checked states are dropped; duplicate strings become separate tags
        // and each is returned when checked.
        removeAllViews();
        for (String tag : tags) {
            addView(new TagView(getContext(), tag));
        }
    }

    public ArrayList<String> getSelectedTags() {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView && ((TagView) child).isChecked()) {
                selected.add(((TagView) child).getText().toString());
            }
        }
        return selected;
    }

    private int checkedCount() {
        // Counts by scanning every child, once per tap that would check a tag.
        return getSelectedTags().size();
    }

    /**
     * One tag: a text that toggles its checked state on tap (shown as the view's selected state).
     */
    public class TagView extends AppCompatTextView {
        private boolean checked;

        public TagView(Context context, CharSequence text) {
            super(context);
            setText(text);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad / 2, pad, pad / 2);
            setBackgroundResource(R.drawable.bg_tag);
            setTextColor(getResources().getColorStateList(R.color.text_tag));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking is always allowed; checking needs room under the limit, e.g. with
                    // limit 3 and 3 checked, a tap on an unchecked tag does nothing.
                    if (checked || limit <= 0 || checkedCount() < limit) {
                        setChecked(!checked);
                    }
                }
            });
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
            // The flag is what getSelectedTags reads; the selected state only carries the look.
            setSelected(checked);
        }
    }
}
