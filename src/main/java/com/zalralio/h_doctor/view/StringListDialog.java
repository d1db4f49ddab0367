/*
 * Shows an array of strings in a list dialog and passes the tapped string to a registered listener
 * before closing. The array from the constructor is only turned into views in onCreate, which
 * loads the shared department_dialog layout, fills the ListView through an adapter built from the
 * same array and installs the row-click handler. A listener should be registered with
 * setPickerSelectListener3 before any row is tapped, since the handler calls it directly.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalralio.h_doctor.adapter.DepartmentAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 * 字符串
 */
public class StringListDialog extends Dialog implements View.OnClickListener {

    private ListView listView;
    private DepartmentAdapter adapter;
    private OnStringSelectListener listener;
    private String[] items;

    public StringListDialog(Context context, String[] items) {
        super(context);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.department_dialog);
        initViews();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row positions match array indexes because the adapter was built from this array;
                // e.g. tapping the first row passes items[0].
                listener.handleSelect(items[i]);
                StringListDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    private void initData() {

    }

    private void initViews() {
        listView = findViewById(R.id.listview);
        // Receives the same array the click handler indexes, keeping rows and items in step.
        adapter = new DepartmentAdapter(getContext(), items);
        listView.setAdapter(adapter);
    }

    public interface OnStringSelectListener {
        void handleSelect(String item);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores the callback for row clicks; calling it again replaces the earlier listener.
     */
    public void setPickerSelectListener3(OnStringSelectListener listener) {
        this.listener = listener;
    }
}
