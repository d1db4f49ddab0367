/*
 * Shows events in a RecyclerView with an optional header view at adapter position 0; when the
 * header exists, every event index is shifted by one. clear, remove, getItemCount, getRealPosition
 * and onBindViewHolder all apply that same offset. Each event row shows the title, an image loaded
 * with Glide, a category tag, the update time and a paid marker. Tapping a row opens
 * SubjectDetailActivity with the event's id, title and picture URL as string extras.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class EventListAdapter2 extends RecyclerView.Adapter{
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    public ArrayList<LYHEventInfo> events;
    public List<LYHDocumentItem> documentItems;
    public Context context;
    LayoutInflater inflater;


    private View headerView;

    public View getHeaderView() {
        return headerView;
    }

    public void clear() {
        // The size is read before clearing, because the removal notice needs the old count.
        int pointlength = events.size();
        events.clear();
        // The range starts at 1 when a header exists, so the header row stays in place.
        notifyItemRangeRemoved(headerView == null ? 0 : 1,pointlength);
    }
    public void remove(int position) {
        events.remove(position);
        // With a header, remove(2) reports adapter position 3.
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    public void setHeaderView(View header) {
        headerView = header;
        // The header always sits at adapter position 0, so the insertion is reported there.
        notifyItemInserted(0);
    }
    public EventListAdapter2(ArrayList events,Context context) {
        // The raw list is kept by reference and shared with the caller.
        this.events = events;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void insert(String objectAtIndex, int position) {
    }

    public void add(String subjectClass) {
        // Appending means inserting at the current end index.
        insert(subjectClass, events.size());
    }
    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only while a header is set, gets the header type.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }


    public void addAll() {
    }

    @Override
    public int getItemCount() {
        return headerView == null ? events.size() : events.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever rows shift.
        return position;
    }


    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Converts a holder's layout position to an index into events by removing the header
        // offset.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The events index is the bound position minus the header.
        int pos = headerView == null ? position : position - 1;

        int viewtype = getItemViewType(position);
        switch (viewtype) {
            // The header holder is returned already built, so only item rows are bound.
            case TYPE_ITEM:
                ((EventViewHolder)holder).bindData(events.get(pos));
                break;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_HEADER && headerView != null) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the single header view
            // instance.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event, viewGroup, false);
        return new EventViewHolder(v);
    }

    protected class EventViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private ImageView imageView;
        private TextView tagView;
        private TextView timeView;
        private TextView titleView;
        private TextView signUpStatusView;
        private TextView statusView;
        private TextView priceView;
        public EventViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.imageView = itemView.findViewById(R.id.im_desc);
            this.tagView = itemView.findViewById(R.id.tv_tag);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.signUpStatusView = itemView.findViewById(R.id.tv_sign_up_status);
            this.statusView = itemView.findViewById(R.id.tv_status);
            this.priceView = itemView.findViewById(R.id.tv_price);
        }

        private void bindData(LYHEventInfo event) {
            titleView.setText(event.title + "");
            // A non-empty picurl is loaded from its URL; otherwise a bundled drawable is shown,
            // with the same placeholder and crop in both cases.
            if (!StringUtils.isEmpty(event.picurl)) {
                Glide.with(context)//上下文
                        .load(event.picurl)//加载的URL
                        .placeholder(R.drawable.glide_bg)//占位图
                        .centerCrop()
                        .into(imageView);//加载到的地方
            } else {
                Glide.with(context)//上下文
                        .load(R.drawable.glide_drawable)
                        .placeholder(R.drawable.glide_bg)//占位图
                        .centerCrop()
                        .into(imageView);//加载到的地方
            }
            String tagName = "";
            Number eventType = event.eventType;
            if (eventType != null) {
                // Event type codes 1 to 4 map to category labels. Any other code, or a null type,
                // leaves tagName empty, and the tag is then hidden.
                switch (eventType.intValue()) {
                    case 1: {
                        tagName = "学术会议";
                        break;
                    }
                    case 2: {
                        tagName = "公开课";
                        break;
                    }
                    case 3: {
                        tagName = "运营会议";
                        break;
                    }
                    case 4: {
                        tagName = "新闻专题";
                        break;
                    }
                }
            }
            if (StringUtils.isEmpty(tagName)) {
                tagView.setText("");
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setText(tagName + "");
                tagView.setVisibility(View.VISIBLE);
            }
            // updateTime is treated as seconds and multiplied by a long 1000, so the milliseconds
            // are computed in long arithmetic.
            String timeString = DateUtils.getTime(event.updateTime * 1000l, DateUtils.TIME_PATTERN);

            timeView.setText(timeString + "");
            // A row counts as free only when both the cash price and the score price are zero; any
            // nonzero value shows the paid label.
            if (event.purchasePrice == 0 && event.purchaseScore == 0) { //免费
                priceView.setText("");
            } else { //付费
                priceView.setText("付费");
            }


            // The listener is replaced on every bind and captures the event bound now, so a
            // recycled row opens its current event.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, SubjectDetailActivity.class);
                    intent.putExtra("eventId", event.eventId.intValue() + "");
                    intent.putExtra("title", event.title + "");
                    intent.putExtra("picurl", event.picurl + "");
                    context.startActivity(intent);
                    // Reports the click to the Sensors Data analytics helper after the activity
                    // starts.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
