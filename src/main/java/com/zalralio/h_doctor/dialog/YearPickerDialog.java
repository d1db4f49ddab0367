/*
 * Shows a dialog anchored to the bottom of the screen, whose list is filled by a YearAdapter built
 * from the ids given to the constructor. onCreate sets up the window and then calls initViews.
 * initViews sizes the container, wires the adapter and scrolls to the last entry. Year clicks pass
 * from the adapter's listener to whichever YearPickerListener was last set with
 * setOnItemClickListener. The listener is read at click time, so it can be set before or after
 * show.
 */
package com.zalralio.h_doctor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.adapter.YearAdapter;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.zalralio.h_doctor.view.UpPopBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * Bottom sheet listing years. Picks are passed to the listener, and the dialog stays open.
 */
public class YearPickerDialog extends UpPopBottomDialog implements View.OnClickListener {

    private Context context;
    private ImageView closeButton;
    private RecyclerView listView;

    /**
     * Holding its own list means later changes to the caller's list don't reach the adapter.
     */
    private List<Integer> selectedIds;

    /**
     * Takes a copy of the ids. Null or empty leaves the list empty.
     */
    public YearPickerDialog(Context context, List<Integer> selectedIds) {
        super(context);
        this.context = context;
        this.selectedIds = new ArrayList<>();
        if (selectedIds != null && selectedIds.size() > 0) {
            this.selectedIds.addAll(selectedIds);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_entry_school);

        final Window dialogWindow = this.getWindow();
        // Bottom gravity with full width and wrap height makes the window sit along the screen's
        // bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        // These lookups need setContentView to have run first, which is why initViews is called
        // from onCreate after it.
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        listView = findViewById(R.id.rv_list);
        LinearLayout containerLayout = findViewById(R.id.ll_container);
        // The height is changed on the existing params rather than on new ones, so the container
        // keeps its other layout settings.
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        // The container is 40% of screen height, for example 2000px gives 800px.
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(context) * 0.4);
        // Setting the params back is what makes the new height take effect.
        containerLayout.setLayoutParams(layoutParams);


        KeyFragLinearManager layoutManager =new KeyFragLinearManager(getContext());
        listView.setLayoutManager(layoutManager);

        // The adapter is handed this dialog's list, holding the ids as they were at construction.
        YearAdapter yearAdapter = new YearAdapter(selectedIds, getContext());
        listView.setAdapter(yearAdapter);
        yearAdapter.setOnItemClickListener(new YearAdapter.OnYearClickListener() {
            @Override
            public void onItemClicked(int year) {
                // Picks made before a listener is set are dropped.
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(year);
                }
            }
        });
        // Scrolls to position selectedIds.size() - 1. For example, three ids scroll to position 2.
        if (selectedIds.size() > 0) {
            listView.scrollToPosition(selectedIds.size() - 1);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Other views are not handled here, but their clicks are still tracked below.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
        // Reports the click to the Sensors Data auto-tracking helper, after any dismiss.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Read inside the adapter callback at click time, so it can be replaced while the dialog is
     * showing.
     */
    private YearPickerListener itemClickListener;

    public void setOnItemClickListener(YearPickerListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the year the adapter reports for the clicked row.
     */
    public interface YearPickerListener {
        void onItemClicked(int year);
    }

}
