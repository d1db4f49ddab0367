/*
 * Fills a ListView with hot search terms, one title per row. A tip marker is shown only when the
 * term has a non-empty link. Row views are reused through the convertView argument, and the holder
 * is kept in the view's tag so its lookups run only when a row is first inflated. getItem returns
 * the term's text rather than the model object.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHHotSearchTerm;

import java.util.List;

import net.milazo.app.R;

public class HotSearchAdapter2 extends BaseAdapter {

    private List<LYHHotSearchTerm> terms;
    private Context context;
    private final LayoutInflater inflater;

    public HotSearchAdapter2(Context context, List<LYHHotSearchTerm> terms) {
        this.context = context;
        this.terms  = terms;
        inflater = LayoutInflater.from(context);
    }

    public static class HotSearchViewHolder {
        TextView titleView;
        TextView tipView;

        public HotSearchViewHolder(View v) {
            titleView = v.findViewById(R.id.item_title);
            tipView = v.findViewById(R.id.tv_hot_tip);
        }

    }

    @Override
    public int getCount() {
        return terms.size();
    }

    @Override
    public String getItem(int i) {
        // Returns just the term text, so callers of getItem get a String.
        return terms.get(i).term;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HotSearchViewHolder viewHolder;
        // A null view means no recycled row exists, so one is inflated and its holder is stored in
        // the tag. Otherwise the holder is read back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.search_hot_item, viewGroup, false);
            viewHolder = new HotSearchViewHolder(view);
            viewHolder.titleView = view.findViewById(R.id.item_title);
            viewHolder.tipView = view.findViewById(R.id.tv_hot_tip);
            view.setTag(viewHolder);
        }
        else
            viewHolder = (HotSearchViewHolder) view.getTag();

        viewHolder.titleView.setText(terms.get(i).term);
        // A null or empty link hides the tip with GONE.
        if (TextUtils.isEmpty(terms.get(i).link))
            viewHolder.tipView.setVisibility(View.GONE);
        else
            viewHolder.tipView.setVisibility(View.VISIBLE);
        return view;
    }

}
