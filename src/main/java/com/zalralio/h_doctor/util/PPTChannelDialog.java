package com.zalralio.h_doctor.util;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.adapter.LabelAdapter;
import com.zalralio.h_doctor.view.UpPopBottomDialog;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * Bottom sheet with every PPT channel title in a three-column grid, the current one marked. A tap
 * posts PPTJumpTabEvent (through LabelAdapter); the fragment that listens switches its page and
 * dismisses this dialog.
 */
public class PPTChannelDialog extends UpPopBottomDialog implements View.OnClickListener {

    private final List<String> channels = new ArrayList<>();
    private int selectedIndex;

    public PPTChannelDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_openclass_label);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.tv_close).setOnClickListener(this);
        RecyclerView typesRecycler = findViewById(R.id.rv_types);
        typesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        LabelAdapter channelAdapter = new LabelAdapter(getContext(), channels);
        channelAdapter.setSelectItem(selectedIndex);
        typesRecycler.setAdapter(channelAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }

    /**
     * Copies the titles, so later changes to the caller's list do not show; call before show().
     */
    public void setChannels(List<String> channels, int selectedIndex) {
        this.channels.clear();
        this.channels.addAll(channels);
        this.selectedIndex = selectedIndex;
    }
}
