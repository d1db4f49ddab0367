/*
 * Lists School records as single-line rows that show each school's name. item_school is inflated
 * only when no recycled row is offered. Otherwise the holder stored in the row's tag is reused,
 * and bindView copies the name into it.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.db.School;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemSchoolAdapter  extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the caller's ArrayList in the two-argument constructor; the one-argument
     * constructor leaves it empty.
     */
    private List<School> items=new ArrayList<School>();
    public ItemSchoolAdapter(Context context) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
    }

    public ItemSchoolAdapter(Context context, ArrayList<School> items) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public School getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        School item=getItem(position);
        SchoolViewHolder holder=null;
        if(contentView==null){
            contentView=inflater.inflate(R.layout.item_school, null);
            holder=new SchoolViewHolder();
            holder.nameView=(TextView)contentView.findViewById(R.id.tv_school);
            contentView.setTag(holder);
        }else {
            holder=(SchoolViewHolder)contentView.getTag();
        }
        bindView(item,holder);
        return contentView;
    }
    /**
     * Sets only the name text, so each reused row simply overwrites the previous school's name.
     */
    private void bindView(School item,SchoolViewHolder holder){
        holder.nameView.setText(item.getName());
    }

    public class SchoolViewHolder{
        public TextView nameView;
    }
}
