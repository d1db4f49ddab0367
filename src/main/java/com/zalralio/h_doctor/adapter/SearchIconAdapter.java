/*
 * Supplies a fixed set of seven search categories, each row pairing a label with the drawable at
 * the same index. Both arrays are built in the constructor, and getView only reads them.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;

public class SearchIconAdapter extends BaseAdapter {
    private String[] labels = null;
    private int[] icons = null;
    private Context context;

    public SearchIconAdapter(Context context) {
        this.context = context;
        // labels and icons are parallel, so index i of one belongs with index i of the other.
        // getCount uses labels.length, so icons needs at least that many entries.
        labels = new String[]{"文章", "视频", "病例", "方案", "药品说明", "临床试验","相关问答"};
        icons = new int[]{R.drawable.ss_wenzhang, R.drawable.ss_shiping, R.drawable.ss_bingli, R.drawable.ic_fangan, R.drawable.ic_yaoping, R.drawable.ic_test, R.drawable.ic_relative_question};
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent, and the holder keeps the icon and name views
            // for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.search_item, null);
            holder = new IconViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }
          holder.icon.setBackgroundResource(icons[position]);
        // Glide is bound to the application context, so the load follows the application lifecycle
        // rather than the hosting screen's.
        Glide.with(context.getApplicationContext()).load(icons[position]).into(holder.icon);
        holder.name.setText(labels[position]);
        return convertView;
    }

    class IconViewHolder {
        TextView name;
        ImageView icon;
    }

}
