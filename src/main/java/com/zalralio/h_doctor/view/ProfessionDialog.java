/*
 * Offers a fixed set of text rows in a dialog. onCreate inflates profession_dialog and makes the
 * dialog the click handler of each id in ROW_IDS. onClick passes the tapped row's text to the
 * listener set through setPickerSelectListener1 and closes the dialog, then records the tap for
 * Sensors analytics.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * Occupation picker. The listener receives the label of the tapped row (医务工作者, 企业人士,
 * 在校学生, 患者及其家属, 科研教育 or 其他) and the dialog closes.
 */
public class ProfessionDialog extends Dialog implements View.OnClickListener {

    /**
     * Every id here must exist in profession_dialog and be a TextView, since onCreate looks each
     * one up and onClick casts the clicked view.
     */
    private static final int[] ROW_IDS = {R.id.tv_man, R.id.tv_women, R.id.tv_std, R.id.tv_suffer, R.id.tv_dev, R.id.tv_other};

    private PickerSelectListener selectListener;

    public ProfessionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profession_dialog);
        for (int id : ROW_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (selectListener != null) {
            // The text is read from the view, so the listener receives exactly what the row shows.
            selectListener.handleSelect(((TextView) v).getText().toString());
            // Without a listener the dialog stays open, though the tap is still tracked.
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface PickerSelectListener {
        void handleSelect(String profession);
    }

    public void setPickerSelectListener1(PickerSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
