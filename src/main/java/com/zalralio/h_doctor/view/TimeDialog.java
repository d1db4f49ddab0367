/*
 * Shows the years 1950 through 2010 in a list dialog and hands the tapped year, as a string, to a
 * registered listener before the dialog closes. onCreate fills the shared items list first, then
 * builds the adapter over that same list, then binds the row click handler, so the list is full
 * before the adapter first reads it. setPickerSelectListener5 has to be called before a row is
 * tapped, because the click handler calls the listener without checking it.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalralio.h_doctor.adapter.TextListAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class TimeDialog extends Dialog implements View.OnClickListener {


    private TextListAdapter adapter;
    private ListView listView;
    private TimeSelectListener listener;
    /**
     * Both the adapter and the click handler use this list, so a list-view position indexes
     * straight into it.
     */
    private List<String> items = new ArrayList<>();

    public TimeDialog(Context context) {
        super(context);
    }



    private void bindItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly to items: position 0 is "1950" and position 60 is
                // "2010".
                listener.handleSelect(items.get(position));
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void initPlaceholder() {

    }

    private void initListView() {
        listView = findViewById(R.id.listview);
        adapter = new TextListAdapter(getContext(), items);
        listView.setAdapter(adapter);
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.department_dialog);
        // The bounds are inclusive, which gives 61 entries.
        for (int i = 1950; i<= 2010; i++) {
            items.add(i+"");
        }
        initListView();
        initPlaceholder();
        bindItemClickListener();
    }

    public interface TimeSelectListener {
        void handleSelect(String time);
    }

    public void setPickerSelectListener5(TimeSelectListener listener) {
        this.listener = listener;
    }
}
