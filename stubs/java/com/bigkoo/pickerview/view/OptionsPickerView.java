/*
 * Replacement for Android-PickerView's OptionsPickerView (not served): a bottom dialog with a title
 * bar (btnCancel, tvTitle, btnSubmit) over up to three linked wheel columns (the platform's
 * NumberPicker); the rows of column 2 depend on column 1's row, and column 3's on both. Submit hands
 * the rows to the select listener (returnData) and closes. Own code written from the callers.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout root;
    private final TextView submit;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private OnDismissListener dismissListener;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, builder.cancelText, builder.cancelColor, "btnCancel");
        TextView title = barText(context, builder.titleText, builder.titleColor, "tvTitle");
        title.setGravity(Gravity.CENTER);
        submit = barText(context, builder.submitText, builder.submitColor, "btnSubmit");
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            final NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setVisibility(View.GONE);
            final int column = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onColumnChanged(column);
                }
            });
            wheels[i] = wheel;
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(columns);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });

        // This stub always shows the picker in a Dialog, unlike the library, which by default adds
        // it to the activity's decor view and builds a Dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.setCancelable(builder.outSideCancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(OptionsPickerView.this);
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                options.context.getResources().getDisplayMetrics());
    }

    private TextView barText(Context context, String text, int color, String idName) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        // When the app defines no id of this name, the view gets a generated id, so findViewById
        // with that name finds nothing here, unlike the library, whose layout always carries these
        // ids.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        view.setId(id != 0 ? id : View.generateViewId());
        return view;
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1 == null ? Collections.<T>emptyList() : options1;
        items2 = options2;
        items3 = options3;
        fill(0, items1, options.option1);
        fillBelow(0, options.option2, options.option3);
    }

    private void fillBelow(int column, int row2, int row3) {
        if (column < 1) {
            fill(1, items2 == null ? null : at(items2, wheels[0].getValue()), row2);
        }
        if (column < 2) {
            List<List<T>> rows = items3 == null ? null : at(items3, wheels[0].getValue());
            fill(2, rows == null ? null : at(rows, wheels[1].getValue()), row3);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(int column, List<T> rows, int selected) {
        NumberPicker wheel = wheels[column];
        if (rows == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[Math.max(rows.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < rows.size(); i++) {
            // Each row shows String.valueOf(item) in this stub; the library first asks an item
            // that implements its IPickerViewData for getPickerViewText().
            texts[i] = String.valueOf(rows.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    private void onColumnChanged(int column) {
        if (column < 2) {
            int keep2 = options.restoreItem ? 0 : wheels[1].getValue();
            int keep3 = options.restoreItem ? 0 : wheels[2].getValue();
            fillBelow(column, keep2, keep3);
        }
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(value(0), value(1), value(2));
        }
    }

    private int value(int column) {
        return wheels[column].getVisibility() == View.VISIBLE ? wheels[column].getValue() : 0;
    }

    /** Hands the rows shown now to the select listener. */
    public void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onOptionsSelect(value(0), value(1), value(2), submit);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
