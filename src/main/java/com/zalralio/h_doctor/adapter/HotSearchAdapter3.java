/*
 * Lists hot search terms in an AdapterView, switching between a left and a right row layout for
 * even and odd positions. Each row shows the term and shows a tip icon only when the term has a
 * link. getItem returns the term text, not the model object.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHHotSearchTerm;

import java.util.List;

import net.milazo.app.R;

public class HotSearchAdapter3 extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<LYHHotSearchTerm> terms;
    private Context context;

    /**
     * View type values 1 and 2 pick the left and right layouts in getView.
     */
    private int viewTypeLeft = 1;

    private int viewTypeRight = 2;

    public HotSearchAdapter3(Context context, List<LYHHotSearchTerm> terms) {
        this.context = context;
        this.terms = terms;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.terms.size();
    }

    @Override
    public String getItem(int position) {
        return this.terms.get(position).term;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 2, 4 use the left layout and positions 1, 3, 5 use the right one.
        if (position % 2 == 0) {

            return this.viewTypeLeft;
        } else {

            return this.viewTypeRight;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        int viewtype = getItemViewType(position);
        // A fresh row is inflated on every call from the layout that matches the view type, so the
        // passed view plays no part.
        View convertView = inflater.inflate(viewtype == viewTypeLeft ? R.layout.search_hot_item1_left : R.layout.search_hot_item1_right, parent, false); //Inflate the layout
        HotSearchViewHolder hotSearchViewHolder = new HotSearchViewHolder(convertView);
        hotSearchViewHolder.titleView = (TextView) convertView.findViewById(R.id.item_title);
        hotSearchViewHolder.tipView = (ImageView) convertView.findViewById(R.id.iv_hot_tip);
        // The holder is kept as the row's tag.
        convertView.setTag(hotSearchViewHolder);

        hotSearchViewHolder.titleView.setText(terms.get(position).term);

        // A null or empty link hides the tip icon, and any other link shows it.
        if (TextUtils.isEmpty(terms.get(position).link)) {
            hotSearchViewHolder.tipView.setVisibility(View.GONE);
        } else {
            hotSearchViewHolder.tipView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public static class HotSearchViewHolder {
        TextView titleView;
        ImageView tipView;

        public HotSearchViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.item_title);
            tipView = (ImageView) view.findViewById(R.id.iv_hot_tip);

        }
    }

}
