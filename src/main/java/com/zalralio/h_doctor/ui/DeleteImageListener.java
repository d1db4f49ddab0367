package com.zalralio.h_doctor.ui;

import android.content.DialogInterface;

import com.zalralio.h_doctor.models.LYHProgressNotePicItem;

/**
 * Removes the picture at a grid position (position 0 is the add tile, so picture
 * position - 1) from the shown pictures and from the kept or the newly picked ones.
 */
class DeleteImageListener implements DialogInterface.OnClickListener {
    final ModifyCaseReportActivity activity;
    final int position;

    DeleteImageListener(ModifyCaseReportActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LYHProgressNotePicItem item = activity.picItems.remove(position - 1);
        if (!activity.existingPics.remove(item)) {
            activity.newPics.remove(item);
            activity.selectedPaths.remove(item.url);
        }
        activity.picAdapter.notifyDataSetChanged();
        ContentTextWatcher.updateSaveAction(activity);
    }
}
