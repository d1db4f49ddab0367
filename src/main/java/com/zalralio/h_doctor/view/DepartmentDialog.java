/*
 * Dialog that lists department names and reports the one tapped. onCreate, run when the dialog is
 * first shown, inflates the layout and builds the adapter from the current departments array; a
 * tap passes departments[i] to the listener and dismisses the dialog.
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

public class DepartmentDialog extends Dialog implements View.OnClickListener {

    private ListView listView;

    private DepartmentAdapter adapter;
    private DepartmentSelectListener selectListener;

    public DepartmentDialog(Context context) {
        super(context);
    }

    /**
     * Default list, used unless the two-argument constructor or setList replaces it before the
     * dialog is created.
     */
    private String[] departments = new String[]{"肿瘤科", "肿瘤内科", "肿瘤外科", "胸外科", "肛肠外科", "乳腺外科", "放疗科", "头颈外科", "妇瘤科", "病理科", "检验科", "血液肿瘤科", "外科", "内科", "呼吸科", "消化科", "五官科", "其他"};

    public DepartmentDialog(Context context, String[] departments) {
        super(context);
        this.departments = departments;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        view.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initListView, since findViewById looks up the list
        // inside it.
        setContentView(R.layout.department_dialog);
        initListView();
        initData();
        bindItemClick();
    }

    private void bindItemClick() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // selectListener is read without a null check, so setPickerSelectListener2 has to
                // be called before the user can tap an item.
                selectListener.handleSelect(departments[i]);
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    private void initData() {

    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.listview);
        adapter = new DepartmentAdapter(getContext(), departments);
        listView.setAdapter(adapter);
    }

    public void setPickerSelectListener2(DepartmentSelectListener picSelectListener) {
        this.selectListener = picSelectListener;
    }

    public interface DepartmentSelectListener {
        void handleSelect(String department);
    }

    /**
     * Only shows up in the list if called before onCreate; afterwards the adapter keeps the old
     * array while taps index into the new one.
     */
    public void setList(String[] departments) {
        this.departments = departments;
    }
}
