/*
 * Shows a list of labels in a dialog and reports the one tapped. onCreate sets the layout, binds a
 * LabelAdapter over the given list and installs the item listener. A tap looks up the label at
 * that position, passes it to the listener set with setPickerSelectListener3, and dismisses the
 * dialog.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalralio.h_doctor.adapter.LabelAdapter;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class LabelPickerDialog extends Dialog implements View.OnClickListener {
    private LabelAdapter adapter;
    private ListView listView;
    private List<LYHLabelInfo> labels;
    private LabelSelectListener selectListener;
    private List pendingItems = new ArrayList();

    public interface LabelSelectListener {
        void handleSelect(LYHLabelInfo cst);
    }

    /**
     * Keeps the list reference; the adapter and the click lookup both read this same list, so list
     * positions map directly to labels.
     */
    public LabelPickerDialog(Context context, List<LYHLabelInfo> labels) {
        super(context);
        this.labels = labels;
    }

    /**
     * setPickerSelectListener3 must have been called before the first tap, since selectListener is
     * used without a null check.
     */
    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LYHLabelInfo cst = labels.get(position);
                selectListener.handleSelect(cst);
                LabelPickerDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    private void initExtras() {
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listview);
        adapter = new LabelAdapter(getContext(), labels);
        listView.setAdapter(adapter);
    }

    /**
     * Only records the click for analytics; the id is read, but no view is acted on.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the content view must be set before findViewById runs in initViews, and
        // listView must exist before the listener is attached.
        setContentView(R.layout.department_dialog);
        initViews();
        initExtras();
        setItemClickListener();
    }

    public void setPickerSelectListener3(LabelSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
