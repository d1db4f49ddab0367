/*
 * TextWatcher for ModifyCaseReportActivity's content editor. After each edit it copies the text
 * into the activity and turns the save action on or off. The static method is also called after a
 * picture is deleted.
 */
package com.zalralio.h_doctor.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalralio.h_doctor.util.StringUtils;

/**
 * Save is clickable when there is text or at least one picture.
 */
class ContentTextWatcher implements TextWatcher {
    final ModifyCaseReportActivity activity;

    ContentTextWatcher(ModifyCaseReportActivity activity) {
        this.activity = activity;
    }

    static void updateSaveAction(ModifyCaseReportActivity activity) {
        activity.content = activity.contentEdit.getText().toString();
        // Save is disabled only when both are empty; for example, no text but one picture keeps it
        // enabled.
        if (StringUtils.isEmpty(activity.content) && activity.picItems.size() < 1) {
            activity.actionView.setClickable(false);
        } else {
            activity.actionView.setClickable(true);
            activity.actionView.setOnClickListener(activity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSaveAction(activity);
    }
}
