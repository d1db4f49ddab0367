/*
 * Displays an array of department names as a list of text rows, using the context and the
 * findViewInView helper that MyBaseAdapter provides. getCount and getView both index the same
 * array, so it must be non-null.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.ui.base.MyBaseAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.milazo.app.R;

public class DepartmentAdapter extends MyBaseAdapter {
    private String[] departments;

    public DepartmentAdapter(Context c,String[] departments) {
        super(c);
        this.departments = departments;
    }

    @Override
    public int getCount() {
        return departments.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list offers no recycled view. A reused row keeps its
        // layout and only its text is replaced.
        if(convertView ==null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.department_adapter_item, null);
        }
        TextView tv_department_name = (TextView) findViewInView(convertView, R.id.tv_department_name);
        tv_department_name.setText(departments[position]);

        return convertView;
    }
}
