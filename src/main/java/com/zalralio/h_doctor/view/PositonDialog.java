package com.zalralio.h_doctor.view;

import android.content.Context;

import java.util.List;

/**
 * 职称等单列文字选择: the StringListDialog list under the name the screens use; a tap hands the
 * picked text to PickerSelectListener3 and closes the dialog.
 */
public class PositonDialog extends StringListDialog {

    public PositonDialog(Context context, String[] items) {
        super(context, items);
    }

    /**
     * The list's elements are shown and handed back as their text.
     */
    public PositonDialog(Context context, List items) {
        super(context, toArray(items));
    }

    private static String[] toArray(List items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    public void setPickerSelectListener3(PickerSelectListener3 listener) {
        super.setPickerSelectListener3(listener);
    }

    public interface PickerSelectListener3 extends OnStringSelectListener {
    }
}
