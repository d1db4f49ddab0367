/*
 * Reads the note-detail reply into the activity's shared fields and views. It drops failed
 * requests, turns error code 12 into a SilenceLoginEvent, and otherwise sets the text, the type
 * spinner and the picture list. After that it refreshes the adapter and the save action.
 */
package com.zalralio.h_doctor.ui;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHGetProgressNoteDetailResponse;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

/**
 * Fills the screen from the stored note: text, type and pictures. The stored pictures are kept
 * to be sent again (actionType 1 with their picKey, as the record copy does) and are shown by
 * their preview url.
 */
class ProgressNoteDetailCallback implements OnHttpResultListener {
    final ModifyCaseReportActivity activity;

    ProgressNoteDetailCallback(ModifyCaseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, String body, JSONObject extra) {
        // A non-zero status means the request failed, and the screen keeps what it shows.
        if (status != 0) {
            return;
        }
        LYHGetProgressNoteDetailResponse response = JSON.parseObject(body, LYHGetProgressNoteDetailResponse.class);
        // Error code 12 with ack 1 is handed to whoever listens for SilenceLoginEvent, and nothing
        // on screen changes.
        if (response.responseStatus.ack == 1 && response.responseStatus.errorcode == 12) {
            EventBus.getDefault().post(new SilenceLoginEvent());
            return;
        }
        // Any other error, or a reply without a note, leaves progressNote and the views as they
        // were.
        if (response.responseStatus.ack != 0 || response.progressNotes == null) {
            return;
        }
        activity.progressNote = response.progressNotes;
        activity.contentEdit.setText(activity.progressNote.content == null ? "" : activity.progressNote.content);
        // Selects the row whose vint equals noteTypeID. If several rows match, the last one wins.
        // With no match or a null id, the spinner keeps its current row.
        for (int i = 0; activity.docTypes != null && i < activity.docTypes.size(); i++) {
            if (activity.progressNote.noteTypeID != null
                    && activity.docTypes.get(i).vint.intValue() == activity.progressNote.noteTypeID.intValue()) {
                activity.noteTypeSpinner.setSelection(i);
            }
        }
        // Cleared first, so a repeated reply does not add the same pictures twice.
        activity.existingPics.clear();
        if (activity.progressNote.pics != null) {
            for (LYHProgressNotePicItem pic : activity.progressNote.pics) {
                LYHProgressNotePicItem kept = new LYHProgressNotePicItem();
                kept.actionType = 1;
                // url holds the stored picKey rather than an address; the picture is shown from
                // preUrl, falling back to the item's url when preUrl is null.
                kept.url = pic.picKey;
                kept.preUrl = pic.preUrl != null ? pic.preUrl : pic.url;
                kept.name = pic.name;
                activity.existingPics.add(kept);
            }
        }
        // Rebuilt from both lists, so pictures picked before the reply arrived stay, placed after
        // the stored ones.
        activity.picItems.clear();
        activity.picItems.addAll(activity.existingPics);
        activity.picItems.addAll(activity.newPics);
        activity.picAdapter.notifyDataSetChanged();
        ContentTextWatcher.updateSaveAction(activity);
    }
}
