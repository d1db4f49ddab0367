/*
 * Shows LYHMasterInfo entries, each row giving hospital, department, name and title; the row view
 * and its holder are created once and reused through the view tag. Only the two-argument
 * constructor supplies the list. getCount reads the list directly, so with the one-argument form,
 * same-package code must assign masters before the list is shown.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHMasterInfo;

import java.util.List;

import net.milazo.app.R;

public class ItemCaseSupplyAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    List<LYHMasterInfo> masters;

    public ItemCaseSupplyAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return masters.size();
    }

    @Override

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MasterInfoViewHolder holder;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_case_supply, null);
            holder = new MasterInfoViewHolder();
            holder.hospitalText = (TextView) convertView.findViewById(R.id.tv_hosipital);
            holder.departmentText = (TextView) convertView.findViewById(R.id.tv_department);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (MasterInfoViewHolder) convertView.getTag();
        }
        // getItem returns masters.get(position), so binding uses whatever the list holds at that
        // moment.
        holder.bindInfo(getItem(position));
        return convertView;
    }

    @Override
    public LYHMasterInfo getItem(int position) {
        return masters.get(position);
    }

    protected class MasterInfoViewHolder {
        private TextView hospitalText;
        private TextView departmentText;
        private TextView nameText;
        private TextView titleText;

        private void bindInfo(LYHMasterInfo masterInfo) {
            // Concatenating with an empty string turns each field into text, so a null field shows
            // as the word null rather than throwing.
            hospitalText.setText("" + masterInfo.hospital);
            departmentText.setText("" + masterInfo.department);
            nameText.setText("" + masterInfo.name);
            titleText.setText("" + masterInfo.title);
        }
    }

    /**
     * The list is stored by reference; changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    public ItemCaseSupplyAdapter(Context context, List<LYHMasterInfo> masters) {
        this.context = context;
        this.masters = masters;
        inflater = LayoutInflater.from(context);
    }
}
