/*
 * Dialog whose constructors only store text and the cancelable flag. onCreate inflates the view
 * binding and applies the stored text. An empty title, confirm or cancel text leaves the layout's
 * own text in place. Each of the three buttons ends by dismissing the dialog.
 */
package com.zalralio.h_doctor.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.binding.NotifyDialogBinding;
import com.zalralio.h_doctor.Constant.NormalConstant;

/**
 * Asks a web page's reader to turn the app's notifications on (layout_notify_dialog). Yes opens
 * the notification settings, no closes it, "not again" records IsNeverPopNotifyOpenDialog so the
 * page's request no longer shows it.
 */
public class NotifyOpenDialog extends Dialog {

    private final String title;
    /**
     * Only the three-argument constructor sets this field. It is joined to the title with no
     * separator, so prefix "Please " and title "turn on" give "Please turn on".
     */
    private String prefix;
    private String confirmText;
    private String cancelText;

    public NotifyOpenDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    /** prefix goes before the title in the text. */
    public NotifyOpenDialog(Context context, String title, String prefix) {
        this(context, title);
        this.prefix = prefix;
    }

    public NotifyOpenDialog(Context context, String title, String confirmText, String cancelText) {
        this(context, title);
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public NotifyOpenDialog(Context context, String title, String confirmText, String cancelText, boolean cancelable) {
        this(context, title, confirmText, cancelText);
        // setCancelable decides whether the back key dismisses the dialog. The other constructors
        // keep Dialog's default.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotifyDialogBinding binding = NotifyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!TextUtils.isEmpty(title)) {
            binding.tvDesc.setText(TextUtils.isEmpty(prefix) ? title : prefix + title);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvYes.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvNo.setText(cancelText);
        }
        binding.tvYes.setOnClickListener(v -> {
            AppNavigator.jumpToNotifySettingPage(getContext());
            dismiss();
        });
        binding.tvNo.setOnClickListener(v -> dismiss());
        binding.tvNotPop.setOnClickListener(v -> {
            // Only the flag is written here; this dialog never reads it itself.
            SpUtil.putBoolean(NormalConstant.IsNeverPopNotifyOpenDialog, true);
            dismiss();
        });
    }
}
