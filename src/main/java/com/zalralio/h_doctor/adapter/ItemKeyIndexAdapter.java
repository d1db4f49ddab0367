/*
 * Shows a list of key strings, one per item_key_index row, writing each into the row's tv_index
 * view. Each row caches that view in a KeyIndexViewHolder, and each getView call rebinds the text
 * for the row's position.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemKeyIndexAdapter extends BaseAdapter {

    /**
     * Caches the row's single text view so recycled rows skip findViewById.
     */
    protected class KeyIndexViewHolder{
        private TextView textView;

        public void bindData(String object) {
            textView.setText(object);
        }
    }

    /**
     * Only the list constructor sets this. With the context-only constructor, the list starts
     * empty.
     */
    private List<String> keys;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The caller's list is stored as is, so changes to it appear after the caller calls
     * notifyDataSetChanged.
     */
    public ItemKeyIndexAdapter(List<String> keys, Context context) {
        this.keys = keys;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ItemKeyIndexAdapter(Context context) {
        // An empty list here lets getCount call size without a null check.
        this.keys = new ArrayList<String>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only fresh rows are inflated, with no parent, and tagged with a holder.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_key_index, null);
            KeyIndexViewHolder holder = new KeyIndexViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_index);
            convertView.setTag(holder);
        }
        ((KeyIndexViewHolder) convertView.getTag()).bindData(getItem(position));
        return convertView;
    }

    @Override
    public String getItem(int position) {
        // Called only for positions below getCount.
        return keys.get(position);
    }
}
