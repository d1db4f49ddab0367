/*
 * Lists LYHDocumentItem entries in a ListView, each row showing a title, an optional source label,
 * a release date and an optional picture loaded with Glide. getView inflates item_list_home_two
 * only when no recycled view is given, caches the child views in an ItemHolder stored as the
 * view's tag, and then bindItem fills them from the entry at that position. A release date in the
 * current month and year shows only the day through the current_time string; any other date shows
 * month and day.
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

public class MineCollectionAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private List<LYHDocumentItem> dataList;

    /**
     * Leaves context and inflater null, and getView and bindItem need both, so rows can be drawn
     * only by an instance built with the two-argument constructor.
     */
    public MineCollectionAdapter()
    {

    }

    public void setdata(List<LYHDocumentItem> mList)
    {
        this.dataList = mList;
        notifyDataSetChanged();
    }

    public List<LYHDocumentItem> getdata()
    {
        return dataList;
    }

    public MineCollectionAdapter(Context context, List<LYHDocumentItem> list)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dataList = list;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the ListView shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        if (dataList == null || dataList.size() == 0)
        {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemHolder holder = null;
        if (convertView == null)
        {
            holder = new ItemHolder();
            convertView = inflater.inflate(R.layout.item_list_home_two, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.sourceView = (TextView) convertView.findViewById(R.id.collect_from);
            holder.timeView = (TextView) convertView.findViewById(R.id.collect_time);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            // The tag carries the holder to later getView calls that get this view back as
            // convertView.
            convertView.setTag(holder);
        } else
        {
            holder = (ItemHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    /**
     * 绑定数据
     */
    private void bindItem(ItemHolder holder, int position)
    {
        if (dataList != null)
        {
            LYHDocumentItem documentItem = dataList.get(position);
            holder.titleView.setText(documentItem.title);
            // releaseTime is in seconds; multiplying by 1000L gives the long milliseconds Date
            // expects.
            Date d = new Date(documentItem.releaseTime * 1000L);
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM月dd日");
            Calendar cal = Calendar.getInstance();
            int nowYear = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so one is added to compare it with the 1-based
            // month parsed from "MM".
            int nowMonth = cal.get(Calendar.MONTH) + 1;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String createString = sdf.format(d);
            // The eight-digit yyyyMMdd text splits into the year at 0-4, the month at 4-6 and the
            // day at 6-8; parseInt drops a leading zero, so "07" gives day 7. Both formats and the
            // Calendar use the device's default time zone.
            int year = Integer.parseInt(createString.substring(0, 4));
            int month = Integer.parseInt(createString.substring(4, 6));
            int day = Integer.parseInt(createString.substring(6, 8));
            if (year == nowYear && nowMonth == month)
            {
                holder.timeView.setText(String.format(context.getResources().getString(R.string.current_time), "" + day));
            } else
            {
                holder.timeView.setText(monthFormat.format(d));
            }
            // An empty or null feature hides the source label; both branches set visibility
            // because the row may be a recycled one.
            if(TextUtils.isEmpty(documentItem.feature)){
                holder.sourceView.setVisibility(View.GONE);
            }else{
                holder.sourceView.setVisibility(View.VISIBLE);
                holder.sourceView.setText(documentItem.feature);
            }
            // Only a null URL hides the image; any other value, an empty one included, is passed
            // to Glide.
            if (documentItem.picUrl != null)
            {
                holder.imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataList.get(position).picUrl).into(holder.imageView);
            } else
            {
                holder.imageView.setVisibility(View.GONE);
            }
        }

    }


    private class ItemHolder
    {
        TextView titleView;
        ImageView imageView;
        TextView sourceView;
        TextView timeView;

    }

}
