/*
 * Shows events in a RecyclerView followed by one footer row that reports the loading state. The
 * adapter reports one more item than the list holds, and getItemViewType makes that last position
 * the footer. Each EventViewHolder shows an event's image, title, latest release time and document
 * count, and it opens SubjectDetailActivity when tapped. The footer text depends on hasMore and on
 * whether the list is empty. updateList changes hasMore and rebinds everything.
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
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

import net.milazo.app.R;

public class EventListAdapter extends RecyclerView.Adapter {

    private List<LYHEventInfo> events;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and also set through updateList; it is read only when the footer is bound.
     */
    public boolean hasMore = true;
    /**
     * Holds the most recently inflated event row; each holder keeps its own reference in rootView.
     */
    private View itemView;

    public EventListAdapter(List<LYHEventInfo> events, Context context) {
        this.events = events;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row: a size of 0 gives a
        // count of 1, with the footer at position 0.
        return events.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item positions map directly to list indexes, because the footer sits after the last
        // event.
        if (holder instanceof EventViewHolder) {
            ((EventViewHolder) holder).bindData(events.get(position));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder fh = (FooterViewHolder) holder;
            // If hasMore is set and the list is empty, the footer text is cleared.
            fh.tipsText.setVisibility(View.VISIBLE);
            // With more to load, a non-empty list shows a loading message; with nothing more to
            // load, the text is an end message for a non-empty list and an empty-state message for
            // an empty one.
            if (hasMore) {
                if (events.size() > 0) {
                    fh.tipsText.setText("正在加载更多...");
                } else {
                    fh.tipsText.setText("");
                }
            } else {
                if (events.size() > 0) {
                    fh.tipsText.setText("无更多内容");
                } else {
                    fh.tipsText.setText("暂无相关内容");
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown view type falls back to an event row.
        if (viewType == TYPE_ITEM) {
            itemView = inflater.inflate(R.layout.item_openclass_event, parent, false);
            return new EventViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.loadmore_footview, parent, false);
            return new FooterViewHolder(view);
        } else {
            itemView = inflater.inflate(R.layout.item_openclass_event, parent, false);
            return new EventViewHolder(itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsText;

        public FooterViewHolder(View view) {
            super(view);

            tipsText = (TextView) view.findViewById(R.id.tips);
        }
    }

    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        // A full rebind is used because the footer text at the last position depends on hasMore.
        notifyDataSetChanged();
    }


    public class EventViewHolder extends RecyclerView.ViewHolder {
        //图片
        private ImageView descImage;
        //时间
        private TextView timeText;
        //总集数
        private TextView totalCountText;
        //标题
        private TextView titleText;
        private View rootView;


        public EventViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            //图片
            this.descImage = (ImageView) itemView.findViewById(R.id.im_desc);
            //时间
            this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
            //发布几集
            this.totalCountText = (TextView) itemView.findViewById(R.id.tv_total_count);
            //标题
            this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void bindData(LYHEventInfo event) {
            titleText.setText("" + event.title);
            // An empty picurl loads the glide_drawable resource instead; both paths use the
            // glide_bg placeholder and center crop.
            if (!StringUtils.isEmpty(event.picurl)) {
                //图片
                Glide.with(context)
                        .load(event.picurl)
                        .placeholder(R.drawable.glide_bg)
                        .centerCrop()
                        .into(descImage);
            } else {
                Glide.with(context)
                        .load(R.drawable.glide_drawable)
                        .placeholder(R.drawable.glide_bg)
                        .centerCrop()
                        .into(descImage);
            }
            //首先把秒转换成毫秒
            String time = DateUtils.getTime(event.latestDocReleaseTime * 1000L, DateUtils.DEFAULT_DATE_FORMAT);
            //时间
            timeText.setText(time + "");

            //发布几集
            totalCountText.setText("已更新" + event.docCount.intValue() + "篇");

            // The ids and texts go out as String extras, so a null title or picurl becomes the
            // text "null".
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent topicIntent = new Intent(context, SubjectDetailActivity.class);
                    topicIntent.putExtra("eventId", event.eventId.intValue() + "");
                    topicIntent.putExtra("title", event.title + "");
                    topicIntent.putExtra("picurl", event.picurl + "");
                    context.startActivity(topicIntent);
                }
            });

        }
    }
}
