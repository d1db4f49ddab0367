package com.zalralio.h_doctor.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.milazo.app.R;

/**
 * Shown after a follow succeeds: while the app's notifications are turned off it asks the user to
 * turn them on, so that news of what was followed can reach them. Subscribe opens the app's
 * notification settings; ignore closes the prompt.
 */
public class SubscribePushDialog {

    private final Context context;

    public SubscribePushDialog(Context context) {
        this.context = context;
    }

    /**
     * type and id name what was followed (1: a column); the prompt is the same for each. A
     * non-null title or desc replaces the layout's text.
     */
    public void showDialog(int type, int id, String title, String desc) {
        if (context == null || AppNavigator.checkCanAcceptNotity()) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_subscribe_push);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            ((TextView) dialog.findViewById(R.id.tv_desc)).setText(desc);
        }
        dialog.findViewById(R.id.tv_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.jumpToNotifySettingPage(context);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
