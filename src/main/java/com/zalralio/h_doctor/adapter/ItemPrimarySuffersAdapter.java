/*
 * Supplies LYHCommentInfo items to a list view as rows inflated from item_primary_suffers. Each
 * new row gets a holder, stored in its tag, that caches the type and count text views, and
 * recycled rows reuse that holder. getView looks up the item at the given position and hands it to
 * the holder's bind step.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHCommentInfo;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemPrimarySuffersAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Empty by default. The two-argument constructor swaps in the caller's list by reference.
     */
    private List<LYHCommentInfo> items = new ArrayList<LYHCommentInfo>();

    public ItemPrimarySuffersAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ItemPrimarySuffersAdapter(Context context, List<LYHCommentInfo> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LYHCommentInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        final LYHCommentInfo item = getItem(position);
        PrimarySufferViewHolder holder = null;
        // Views are looked up only when a row is first inflated. A recycled row brings its holder
        // back through getTag.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_primary_suffers,
                    null);
            holder = new PrimarySufferViewHolder();
            holder.typeView = (TextView) contentView.findViewById(R.id.tv_type);
            holder.numsView = (TextView) contentView.findViewById(R.id.tv_nums);
            contentView.setTag(holder);
        } else
            holder = (PrimarySufferViewHolder) contentView.getTag();

        holder.bind(item);
        return contentView;
    }

    protected class PrimarySufferViewHolder
    {
        private TextView typeView;
        private TextView numsView;


        private void bind(LYHCommentInfo item){
        }
    }
}
