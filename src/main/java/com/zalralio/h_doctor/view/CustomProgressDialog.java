/*
 * Horizontal progress dialog out of 100 that the back key can cancel but a touch outside cannot;
 * cancel and dismiss both reset progress to zero so a reused dialog starts empty.
 */
package com.zalralio.h_doctor.view;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        this.setMessage("处理中...");
        this.setMax(100);
        this.setProgressStyle(STYLE_HORIZONTAL);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }


    @Override
    public void cancel() {
        super.cancel();
        this.setProgress(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.setProgress(0);
    }
}
