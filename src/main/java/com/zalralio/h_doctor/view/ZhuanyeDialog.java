/*
 * Lists a fixed set of nine department names; tapping a row hands that name to the registered
 * listener and closes the dialog. onCreate inflates the layout, binds the names to the list
 * through DepartmentAdapter, then attaches the item-click handler. The listener can therefore be
 * set at any time before a row is tapped.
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

public class ZhuanyeDialog extends Dialog implements
        View.OnClickListener {
    private DepartmentSelectListener listener;

    private ListView listView;
    private DepartmentAdapter adapter;
    /**
     * Row positions index straight into this array, so the adapter must show the names in this
     * order.
     */
    private String[] departments = new String[] { "临床医学", "基础医学", "药学",
            "临床检验", "中医学", "中西结合临床医学", "针灸推拿", "中药学", "其他" };


    public interface DepartmentSelectListener {
        public void handleSelect(String string);
    }

    public ZhuanyeDialog(Context context) {
        super(context);
    }


    /**
     * Must be called before a row is tapped, because the click handler calls the listener without
     * a null check.
     */
    public void setPickerSelectListener4(DepartmentSelectListener listener) {
        this.listener = listener;
    }

    private void initItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is looked up by the clicked position; the listener runs before the
                // dialog is dismissed.
                listener.handleSelect(departments[position]);
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void initData() {
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listview);

         adapter = new DepartmentAdapter(getContext(), departments);
        listView.setAdapter(adapter);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        v.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.department_dialog);
        // Must follow setContentView, because the list is found in the inflated layout; the click
        // handler is attached afterwards to the already-bound list.
        initViews();
        initData();
        initItemClick();
    }

}
