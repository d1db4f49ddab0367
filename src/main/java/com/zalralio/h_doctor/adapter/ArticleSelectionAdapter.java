/*
 * Renders one group's articles as rows with title, release date, optional feature text and
 * optional image. bindView shows the date as the current_time string filled with the day number
 * when the release falls in the current year and month, and as month-day text otherwise. A null
 * list gives zero rows.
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

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArticleSelectionAdapter extends BaseAdapter {
    private boolean selectable = false;
    private Context context;
    private LayoutInflater inflater;
    private List<LYHDocumentItem> items;

    public ArticleSelectionAdapter(){}
    public ArticleSelectionAdapter(Context context, List<LYHDocumentItem> _items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        items = _items;
    }

    public void setData(List<LYHDocumentItem> list) {
        items = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Only the empty and null cases return null; an out-of-range index on a non-empty list
        // still throws.
        if (items == null || items.size() == 0) {return null;}
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder holder;
        if (view == null) {
            holder= new ItemViewHolder();
            // Passing the parent without attaching lets the row keep the layout params from its
            // root XML attributes.
            view = inflater.inflate(R.layout.item_list_home_two, viewGroup, false);

            holder.title = (TextView) view.findViewById(R.id.item_title);
            holder.source = (TextView) view.findViewById(R.id.collect_from);
            holder.time = (TextView) view.findViewById(R.id.collect_time);
            holder.image = (ImageView) view.findViewById(R.id.imageview);
            view.setTag(holder);

        } else {
            holder = (ItemViewHolder) view.getTag();

        }

        bindView(holder, i);

        return view;
    }

    private void bindView(ItemViewHolder holder, int i) {
        if (items != null) {
            LYHDocumentItem item = items.get(i);
            holder.title.setText(item.title);
            // releaseTime is in seconds; Date expects milliseconds.
            Date releaseTime = new Date(item.releaseTime * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            // Date.getYear() counts from 1900
            int publisYear = releaseTime.getYear() + 1900;
            int publisMonth = releaseTime.getMonth();
            int day = releaseTime.getDate();
            // Compared against the device clock in the default time zone: a release on the 5th of
            // this month passes "5" into current_time, while one from last month is shown with the
            // "MM月dd日" pattern.
            if (year == publisYear && month == publisMonth) {
                holder.time.setText(String.format(context.getResources().getString(R.string.current_time), "" + day));
            } else {
                holder.time.setText(sdf.format(releaseTime));
            }

            // Feature text is hidden when it is null or empty.
            if (!TextUtils.isEmpty(item.feature)) {
                holder.source.setVisibility(View.VISIBLE);
                holder.source.setText(item.feature);
            }else{
                holder.source.setVisibility(View.GONE);
            }

            // Only a null picUrl hides the image; an empty string still shows the view and is
            // handed to Glide.
            if (item.picUrl != null) {
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(items.get(i).picUrl)
                        .into(holder.image);
            }else{
                holder.image.setVisibility(View.GONE);
            }
        }
    }

    private class ItemViewHolder {
        TextView title;
        ImageView image;
        TextView source;
        TextView time;
    }
}
