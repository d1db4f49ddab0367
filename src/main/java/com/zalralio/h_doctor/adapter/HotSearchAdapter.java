/*
 * Supplies hot-search strings to an AdapterView and renders each one as HTML. Rows alternate
 * between two layouts, with even positions using the left layout and odd positions the right.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.milazo.app.R;

public class HotSearchAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    private int viewTypeLeft = 1;
    private int viewTypeRight = 2;
    private final LayoutInflater inflater;

    public HotSearchAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types by parity: position 4 gives viewTypeLeft and position 5 gives
        // viewTypeRight.
        return position % 2 == 0 ? viewTypeLeft : viewTypeRight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row from the layout chosen by getItemViewType; the holder is
        // used only to find the title view.
        View v = inflater.inflate(getItemViewType(position) == viewTypeLeft ? R.layout.search_hot_item1_left : R.layout.search_hot_item1_right, parent, false);
        HotSearchHolder holder = new HotSearchHolder(v);
        // Html.fromHtml interprets markup in the item text, so tags in a search string show up as
        // styled text instead of literal characters.
        holder.titleView.setText(Html.fromHtml(items.get(position)));
        return v;
    }

    public static class HotSearchHolder {
        TextView titleView;

        public HotSearchHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.item_title);
        }
    }

}
