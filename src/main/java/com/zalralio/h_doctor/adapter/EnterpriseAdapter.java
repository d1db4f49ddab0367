/*
 * Backs a list widget with enterprise items. getCount treats a null list as zero rows. getView
 * shows the name of the item at that position in the department row layout, and getItem returns
 * the item itself. The list is kept by reference, not copied.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHGetEnterpListResponse;
import com.zalralio.h_doctor.ui.base.MyBaseAdapter;

import java.util.List;

import net.milazo.app.R;

/**
 * Lists enterprise names, one department_adapter_item row each. A null list counts as empty.
 */
public class EnterpriseAdapter extends MyBaseAdapter {
    /**
     * Stored as given by the constructor; may be null.
     */
    private List<LYHGetEnterpListResponse.ItemsBean> enterprises;

    public EnterpriseAdapter(Context context, List<LYHGetEnterpListResponse.ItemsBean> enterprises) {
        super(context);
        this.enterprises = enterprises;
    }

    @Override
    public int getCount() {
        return enterprises == null ? 0 : enterprises.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ItemsBean itself, unlike getView, which uses only its name.
        return enterprises.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout; only its name text is set again below.
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.department_adapter_item, null);
        }
        TextView nameView = findViewInView(convertView, R.id.tv_department_name);
        nameView.setText(enterprises.get(position).name);
        return convertView;
    }
}
