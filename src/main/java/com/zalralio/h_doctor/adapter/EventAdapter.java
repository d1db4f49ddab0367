/*
 * Shows event entries in a RecyclerView, with an optional header view at adapter position 0 that
 * shifts every list index down by one. getItemViewType returns TYPE_HEADER only for position 0
 * while a header is set, and every other row is inflated from item_event into a VideoHolder.
 * onBindViewHolder, remove, clear and getRealPosition all convert between adapter positions and
 * list indexes by that same one-row offset. VideoHolder.bind fills a row's image, tag, time and
 * title, and makes the row open SubjectDetailActivity for its event.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {
    public Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's list object is stored directly, so remove and clear here also change the
     * caller's list.
     */
    public ArrayList<LYHEventInfo> list;
    public List<LYHDocumentItem> documents;

    /**
     * When non-null, this view fills adapter position 0 and adds one to getItemCount.
     */
    private View headerView;
    public static final int TYPE_HEADER = 1;

    /**
     * Every position except a set header gets this type, so it is the only type onBindViewHolder
     * binds.
     */
    public static final int TYPE_DOC = 0;

    public EventAdapter(ArrayList list, Context ctx) {
            this.list=list;
            this.mContext=ctx;
            inflater=LayoutInflater.from(ctx);
    }

    @Override
    public  RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER && headerView != null) {
            // The header row reuses the one stored view instead of inflating a new layout.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new VideoHolder(itemView);
    }
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports a new row at position 0, so rows already on screen move down by one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list index is the bound position minus the header.
        final int pos = headerView == null ? position : position - 1;
        // Header rows match no case, so nothing is bound to them.
        switch (getItemViewType(position)) {
            case TYPE_DOC:
                ((VideoHolder)holder).bind(list.get(pos));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 events with a header set give 6 rows.
        return headerView == null ? list.size():list.size()+1;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public void add(String object) {
         insert( object, list.size());
     }
    public void insert( String object, int index) {
    }

//移除单个条目方法
    public void remove(int i) {
        // Example: with a header, removing list index 2 reports adapter position 3 as removed.
        list.remove(i);
        notifyItemRemoved(headerView == null ? i : i + 1);
    }

// 直接清空
    public void clear() {
        // The size is read before clearing, because list.size() is 0 afterwards and the removed
        // range would be empty.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }
public   void addAll(){
}
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Example: with a header, layout position 4 maps to list index 3, and the header itself
        // maps to -1.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_DOC;
    }


    protected class VideoHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private ImageView descImage; //主图
        private TextView tagView; //标签
        private TextView timeView; //时间
        private TextView titleView; //标题
        private TextView signUpStatusView;//报名状态
        private TextView statusView;//会议状态

        public VideoHolder(View v) {
            super(v);
            rootView=v;
            descImage=(ImageView)v.findViewById(R.id.im_desc);
            tagView=(TextView) v.findViewById(R.id.tv_tag);
            timeView=(TextView) v.findViewById(R.id.tv_time);
            titleView=(TextView) v.findViewById(R.id.tv_title);
            signUpStatusView=(TextView) v.findViewById(R.id.tv_sign_up_status);
            statusView=(TextView) v.findViewById(R.id.tv_status);

        }

        private void bind(final LYHEventInfo info) {
                // String concatenation turns a null title into the text "null" instead of failing.
                titleView.setText(""+info.title);
                // Rows with an empty picurl show a bundled drawable, and both paths show glide_bg
                // while loading.
                if(!StringUtils.isEmpty(info.picurl)) {
                        Glide.with(mContext).load(info.picurl)
                                .placeholder(R.drawable.glide_bg).centerCrop().into(descImage);
                }
                else
                    Glide.with(mContext).load(R.drawable.glide_drawable)
                            .placeholder(R.drawable.glide_bg).centerCrop().into(descImage);

            String tag = "";
            if(info.eventType!=null){
                // Only eventType 1 to 4 get a label; null or any other value leaves tag empty,
                // which hides the tag view below.
                switch (info.eventType){
                    case 1:
                        tag="学术会议";
                        break;
                    case 2:
                        tag="公开课";
                        break;
                    case 3:
                        tag="运营会议";
                        break;
                    case 4:
                        tag="新闻专题";
                        break;
                }
            }
            if(StringUtils.isEmpty(tag)){
                tagView.setText("");
                // GONE rather than INVISIBLE, so an untagged row takes no space for the tag.
                tagView.setVisibility(View.GONE);
            }else {
                tagView.setText(""+(tag==null?"":tag));
                tagView.setVisibility(View.VISIBLE);
            }
            // The stored time is in seconds; multiplying by 1000L converts it to milliseconds in
            // long arithmetic, so large values do not overflow int.
            String time = DateUtils.getTime(info.latestDocReleaseTime*1000L, DateUtils.DATE_FORMAT);
            timeView.setText(""+time);

            rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                                // The event id is sent as a string extra, and intValue means a
                                // null eventId throws when the row is tapped.
                                intent.putExtra("eventId", ""+info.eventId.intValue());
                                intent.putExtra("title", ""+info.title);
                                intent.putExtra("picurl", ""+info.picurl);
                                mContext.startActivity(intent);
                        }
                });
        }
    }


}
