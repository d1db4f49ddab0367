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

    public NotifyOpenDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotifyDialogBinding binding = NotifyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!TextUtils.isEmpty(title)) {
            binding.tvDesc.setText(title);
        }
        binding.tvYes.setOnClickListener(v -> {
            AppNavigator.jumpToNotifySettingPage(getContext());
            dismiss();
        });
        binding.tvNo.setOnClickListener(v -> dismiss());
        binding.tvNotPop.setOnClickListener(v -> {
            SpUtils.putBoolean(NormalConstant.IsNeverPopNotifyOpenDialog, true);
            dismiss();
        });
    }
}
