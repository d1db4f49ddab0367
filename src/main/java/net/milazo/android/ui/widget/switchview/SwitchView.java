/*
 * Turns its children into a single-choice row. Each child gets a click handler that checks its
 * index and then tells the listener, and checking sets the selected state on exactly that child.
 * Options come either from XML children or from TextViews built from the switchTexts array, whose
 * text colour follows the selected state. Every added child rebinds all handlers and reapplies
 * checkedIndex, so a check made before the options exist takes effect once they are added.
 */
package net.milazo.android.ui.widget.switchview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.milazo.app.R;

/**
 * A row of options of which one is checked (for example a sort order). The options are the
 * child views, or TextViews made from the switchTexts string array. A tap checks the tapped
 * option and tells the listener its index; check(index) checks one without telling.
 */
public class SwitchView extends LinearLayout {
    /**
     * -1 means no option is checked.
     */
    private int checkedIndex = -1;
    private OnClickCheckedListener onClickCheckedListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        CharSequence[] texts = typedArray.getTextArray(R.styleable.SwitchView_switchTexts);
        typedArray.recycle();
        if (texts != null) {
            // 8 dp of horizontal padding, for example 24 px at density 3.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            for (CharSequence text : texts) {
                TextView option = new TextView(context);
                option.setText(text);
                option.setGravity(Gravity.CENTER);
                option.setPadding(padding, 0, padding, 0);
                // Selected options are blue and the others grey; the empty state set is the
                // fallback.
                option.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                        new int[]{0xFF3792D1, 0xFF999999}));
                addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindOptions();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for every child added, from XML or from code, so each child's handler carries its
        // current index after the addition.
        bindOptions();
    }

    private void bindOptions() {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking happens before the listener call, so getCheckedIndex already
                    // returns the new index inside onChecked.
                    check(index);
                    if (onClickCheckedListener != null) {
                        onClickCheckedListener.onChecked(SwitchView.this, index);
                    }
                }
            });
        }
        check(checkedIndex);
    }

    /**
     * Checks the option at index; any other index leaves none checked.
     */
    public void check(int index) {
        // The index is kept even when it is out of range. For example, 5 in a three-option row
        // checks none, but getCheckedIndex returns 5.
        checkedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        this.onClickCheckedListener = listener;
    }

    public interface OnClickCheckedListener {
        void onChecked(SwitchView view, int checkedIndex);
    }
}
