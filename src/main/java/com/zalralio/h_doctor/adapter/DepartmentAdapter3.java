/*
 * Renders a fastjson array of department objects as list rows, each showing the element's "name"
 * field. A null array counts as zero rows, and getView reuses a recycled row when one is passed
 * in, inflating the department item layout only for new rows.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.ui.base.MyBaseAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.milazo.app.R;

public class DepartmentAdapter3 extends MyBaseAdapter {

    /**
     * Backing array. It may be null, which getCount reports as an empty list.
     */
    private JSONArray departments;

    public DepartmentAdapter3(Context context, JSONArray departments) {
        super(context);
        this.departments = departments;
    }

    @Override
    public int getCount() {
        if (departments != null) {
            return departments.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null root, so the item layout's root layout params are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.department_adapter_item, null);
        }
        TextView tv_department_name = (TextView) findViewInView(convertView, R.id.tv_department_name);
        // Position indexes straight into the array. getCount bounds positions by its size.
        JSONObject department = departments.getJSONObject(position);
        String name = department.getString("name");
        tv_department_name.setText(name);
        return convertView;
    }
}
