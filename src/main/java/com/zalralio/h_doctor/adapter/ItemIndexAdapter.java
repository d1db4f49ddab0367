/*
 * Shows a list of strings, one per item_sp row, writing each into the row's tv_index view. Each
 * row caches that view in an IndexViewHolder and rebinds the text on every getView call.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.milazo.app.R;

public class ItemIndexAdapter extends BaseAdapter {

    protected class IndexViewHolder{
        private TextView textView;

        public void bindData(String object) {
            textView.setText(object);
        }
    }

    /**
     * Stays null when built with the context-only constructor.
     */
    private List<String> indexes;
    private Context context;
    private LayoutInflater inflater;

    public ItemIndexAdapter(List<String> indexes, Context context) {
        this.indexes = indexes;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ItemIndexAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getView or getItem for a row.
        return indexes == null ? 0 : indexes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only fresh rows are inflated and given a holder. Recycled rows reuse the tag and just
        // get new text.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_sp, null);
            IndexViewHolder holder = new IndexViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_index);
            convertView.setTag(holder);
        }
        ((IndexViewHolder) convertView.getTag()).bindData(getItem(position));
        return convertView;
    }

    @Override
    public String getItem(int position) {
        // Called only for positions below getCount, so a null list is never reached here.
        return indexes.get(position);
    }
}
