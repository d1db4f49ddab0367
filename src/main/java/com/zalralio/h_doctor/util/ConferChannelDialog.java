/*
 * Bottom sheet dialog that lays out the meeting channels in a three-column grid and highlights the
 * selected one. setChannels stores a copy of the list and the selected index in fields. onCreate
 * reads those fields once, when it builds the views, so the adapter gets whatever was set before
 * the first show. The close button only dismisses the dialog; picking a channel is handled by
 * ConferChannelAdapter.
 */
package com.zalralio.h_doctor.util;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.adapter.ConferChannelAdapter;
import com.zalralio.h_doctor.models.LYHConferChannelBean;
import com.zalralio.h_doctor.view.GridItemSpacingDecoration;
import com.zalralio.h_doctor.view.UpPopBottomDialog;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * Bottom sheet with the meeting channels in a three-column grid, the current one highlighted.
 * A tap is posted by ConferChannelAdapter as a ConferJumpTabEvent; the screen switches its tab
 * and dismisses this dialog.
 */
public class ConferChannelDialog extends UpPopBottomDialog {

    private final Context context;
    private final List<LYHConferChannelBean> channels = new ArrayList<>();
    private int selectedIndex;

    public ConferChannelDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_openclass_label);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The content box is fixed at 85% of the screen height, while the window itself wraps its
        // content. For example, it is 1,700 px tall on a 2,000 px screen.
        RelativeLayout container = findViewById(R.id.rl_container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = (int) (DisplayUtils.getScreenHeight(context) * 0.85);
        container.setLayoutParams(params);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView typesRecycler = findViewById(R.id.rv_types);
        typesRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // The decoration uses the same three columns as the layout manager's span count, with 10
        // dp spacing converted to pixels.
        typesRecycler.addItemDecoration(new GridItemSpacingDecoration(3, DisplayUtils.dpToPx(10), true));
        ConferChannelAdapter adapter = new ConferChannelAdapter(context, channels);
        // selectedIndex is whatever setChannels gave, or 0 if it was never called. It is not
        // checked against the list size here.
        adapter.setSelectItem(selectedIndex);
        typesRecycler.setAdapter(adapter);
    }

    /**
     * Must come before the first show(); the list is copied.
     */
    public void setChannels(List<LYHConferChannelBean> channels, int selectedIndex) {
        // Clearing and then adding keeps channels the same list object that onCreate hands to the
        // adapter.
        this.channels.clear();
        this.channels.addAll(channels);
        this.selectedIndex = selectedIndex;
    }
}
