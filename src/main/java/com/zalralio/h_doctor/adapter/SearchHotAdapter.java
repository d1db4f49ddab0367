/*
 * Feeds hot search terms to a list. Each row shows the term's text and shows a hot tip only when
 * the term has a link. Recycled rows reuse a ViewHolder stored in the view tag.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHHotSearchTerm;

import java.util.List;

public class SearchHotAdapter extends BaseAdapter {
    private Context context;
    private List<LYHHotSearchTerm> terms;
    private final LayoutInflater inflater;


    public SearchHotAdapter(Context context, List<LYHHotSearchTerm> dataList) {
        this.context = context;
        terms = dataList;
        inflater =  LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return terms.size();
    }

    @Override
    public String getItem(int position) {
        // getItem returns only the term text, not the LYHHotSearchTerm object.
        return terms.get(position).term;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attach set to false applies the parent's layout
            // params without adding the row to it.
            convertView =  inflater.inflate(R.layout.search_hot_item, parent, false);
            holder = new ViewHolder(convertView);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.tip = (TextView) convertView.findViewById(R.id.tv_hot_tip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(terms.get(position).term);
        // TextUtils.isEmpty treats null and "" alike. Both branches set visibility, so a recycled
        // row never keeps the previous term's tip state.
        if (TextUtils.isEmpty(terms.get(position).link)){
            holder.tip.setVisibility(View.GONE);
        }else{
            holder.tip.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * The constructor looks up the title and tip from the row view.
     */
    public static class ViewHolder{
        TextView tip;
        TextView title;
        public ViewHolder(View item_view){
            title = (TextView)item_view.findViewById(R.id.item_title);
            tip = (TextView) item_view.findViewById(R.id.tv_hot_tip);
        }
    }
}
