package com.zalralio.h_doctor.ui;

import android.content.DialogInterface;

/**
 * Confirming the delete dialog sends the note with actionType 2 (delete).
 */
class DeleteNoteListener implements DialogInterface.OnClickListener {
    final ModifyCaseReportActivity activity;

    DeleteNoteListener(ModifyCaseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.editProgressNoteRequest(2);
    }
}
