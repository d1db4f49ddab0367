/*
 * Shows a JSONArray as a tappable list in a dialog. The array given to the constructor is only
 * held until onCreate, which inflates department_dialog and binds the array through
 * DepartmentAdapter3. A row tap passes the row's position to the listener set by
 * setPickerSelectListener2, then closes the dialog, then records the tap for Sensors analytics.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.zalralio.h_doctor.adapter.DepartmentAdapter3;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * 具体身份、职称、部门、学历、专业: lists the "name" of each object in the array; a tap hands the
 * row position (an index into the same array) to the listener and closes the dialog.
 */
public class MedicalDetailIdentityDialog extends Dialog {

    private ListView listView;
    private DepartmentAdapter3 adapter;
    private DetailIdentityPickListener listener;
    private JSONArray items;

    public MedicalDetailIdentityDialog(Context context, JSONArray items) {
        super(context);
        // Only stored here; the adapter is built from it in onCreate.
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.department_dialog);
        listView = findViewById(R.id.listview);
        adapter = new DepartmentAdapter3(getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    // The listener gets the position the ListView reports for the tapped row, not
                    // the row's object.
                    listener.handleSelect(i);
                }
                // The dialog closes on any tap, whether or not a listener was set.
                MedicalDetailIdentityDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    public interface DetailIdentityPickListener {
        void handleSelect(int index);
    }

    /**
     * The field is read at tap time, so the listener may be set before or after the dialog is
     * shown.
     */
    public void setPickerSelectListener2(DetailIdentityPickListener listener) {
        this.listener = listener;
    }
}
