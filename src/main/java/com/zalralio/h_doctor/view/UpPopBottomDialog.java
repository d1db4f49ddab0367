/*
 * A Dialog that applies the MyDialogStyleBottom theme and adds nothing else.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;

import net.milazo.app.R;

public class UpPopBottomDialog extends Dialog {
    public UpPopBottomDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
    }
}
