/*
 * Feeds a ListView with LYHDocumentItem documents using the specail_column_item layout, with a
 * tag-stored holder so recycled rows skip view lookup. Each bind shows a Glide-loaded cover, the
 * title, the read count, a formatted release time and a video icon that appears only for video
 * items.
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
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.List;

public class SpecailColumnAdapter extends BaseAdapter {


    private List<LYHDocumentItem> items;
    private Context mContext;

    public SpecailColumnAdapter(Context context,List<LYHDocumentItem> documents) {
        mContext=context;
        items=documents;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecailColumnViewHolder holder;
        if(convertView==null){
            holder=new SpecailColumnViewHolder();
            // A null parent means the root's XML layout parameters are not applied against the
            // list.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.specail_column_item,null);
            holder.coverImage=(ImageView) convertView.findViewById(R.id.iv_explain);
            holder.titleView=(TextView) convertView.findViewById(R.id.tv_title);
            holder.readCountView=(TextView) convertView.findViewById(R.id.tv_count);
            holder.timeView=(TextView) convertView.findViewById(R.id.tv_time);
            holder.videoIcon=(ImageView)convertView.findViewById(R.id.iv_video);
            convertView.setTag(holder);
        }else{
            holder=(SpecailColumnViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load(items.get(position).picUrl).into(holder.coverImage);
        holder.titleView.setText(items.get(position).title);
        // The read count follows a fixed label and a space. The release time below is multiplied
        // by 1000L, treating it as seconds and formatting milliseconds: 1700 becomes 1,700,000 ms.
        // The L suffix keeps the product in long arithmetic.
        holder.readCountView.setText("阅读"+" "+items.get(position).readAmount);
        //时间
        holder.timeView.setText(DateUtils.getTime(items.get(position).releaseTime * 1000L, DateUtils.DATE_FORMAT));
        // Only an isVedio of exactly 1 shows the icon. Every other value hides it with GONE so it
        // takes no space. Both branches set visibility, so a recycled row never keeps a stale
        // icon.
        if(1==items.get(position).isVedio){
            holder.videoIcon.setVisibility(View.VISIBLE);
        }
        else{
            holder.videoIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the five child views found once per inflated row.
     */
    class SpecailColumnViewHolder{
        ImageView coverImage,videoIcon;
        TextView titleView,readCountView,timeView;

    }
}
