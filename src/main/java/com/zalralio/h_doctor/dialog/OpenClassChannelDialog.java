/*
 * A bottom-anchored dialog that lists LYHChannelType entries in a three-column grid with one index
 * marked selected, plus a close text that dismisses it. setChannels stores the entries and the
 * index. onCreate hands them to OpenClassLabelAdapter, so whatever was set before the first show
 * is displayed.
 */
package com.zalralio.h_doctor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.adapter.OpenClassLabelAdapter;
import com.zalralio.h_doctor.chipslayoutmanager.EqualSpacingItemDecoration;
import com.zalralio.h_doctor.models.LYHChannelType;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.UpPopBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class OpenClassChannelDialog extends UpPopBottomDialog implements View.OnClickListener {

    private Context context;

    private RelativeLayout containerLayout;
    private TextView closeView;
    private RecyclerView typesRecycler;
    private OpenClassLabelAdapter channelAdapter;

    /**
     * A single list instance shared with the adapter. setChannels replaces its contents in place,
     * not the reference, so the adapter keeps reading this same list.
     */
    private List<LYHChannelType> channels = new ArrayList<>();
    private int selectedIndex;

    public OpenClassChannelDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_openclass_label);

        final Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        containerLayout = findViewById(R.id.rl_container);
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        // The container takes 85% of the screen height, truncated to int. For example, a 2000 px
        // screen gives 1700 px.
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(context) * 0.85);
        containerLayout.setLayoutParams(layoutParams);

        closeView = findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);

        typesRecycler = findViewById(R.id.rv_types);
        typesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Spacing values of 10 dp and 5 dp are given for three columns, matching the
        // GridLayoutManager span.
        EqualSpacingItemDecoration itemDecoration = new EqualSpacingItemDecoration(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), 3);
        typesRecycler.addItemDecoration(itemDecoration);

        channelAdapter = new OpenClassLabelAdapter(context, channels);
        // The selected index is read only once here. Later changes through setChannels are not
        // passed to the adapter by this class.
        channelAdapter.setSelectItem(selectedIndex);
        typesRecycler.setAdapter(channelAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The id check means only the close view dismisses the dialog, even if other views later
        // share this listener.
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A null list throws in addAll, and an empty list leaves the grid with no items.
     */
    public void setChannels(List<LYHChannelType> channels, int selectedIndex) {
        this.channels.clear();
        this.channels.addAll(channels);
        this.selectedIndex = selectedIndex;
    }

}
