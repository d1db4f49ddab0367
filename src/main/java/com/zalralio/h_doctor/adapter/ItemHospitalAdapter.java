/*
 * Lists hospital search results by name, reusing the item_school row layout and its tv_school text
 * view. Each row caches that text view in a HospitalViewHolder. bindHospital sets the name and
 * gives the "其他医院" entry the normal text colour and every other hospital the gray colour.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHSearchHospitalItem;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemHospitalAdapter extends BaseAdapter {

    public class HospitalViewHolder{
        public TextView nameView;
    }

    /**
     * Defaults to an empty list, so the context-only constructor yields zero rows.
     */
    private List<LYHSearchHospitalItem> hospitals = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    /**
     * Takes a raw ArrayList and assigns it unchecked. Its elements must be LYHSearchHospitalItem,
     * or the cast in getItem fails when a row is bound.
     */
    public ItemHospitalAdapter(Context context, ArrayList hospitals) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.hospitals = hospitals;
    }

    public ItemHospitalAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return hospitals.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_school, null);
            HospitalViewHolder holder = new HospitalViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_school);
            convertView.setTag(holder);
        }
        LYHSearchHospitalItem item = getItem(position);
        bindHospital(item, (HospitalViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindHospital(LYHSearchHospitalItem item, HospitalViewHolder holder) {
        holder.nameView.setText(item.hospital);
        // TextUtils.equals accepts a null name and treats it as unequal, so such a row falls to
        // the gray colour.
        if (TextUtils.equals(item.hospital, "其他医院")) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        }
    }

    @Override
    public LYHSearchHospitalItem getItem(int position) {
        return hospitals.get(position);
    }

}
