/*
 * Shows open-class courses in a RecyclerView with one extra footer row that reports load-more
 * status. The item count is the course count plus one, and getItemViewType marks the last position
 * as the footer. onBindViewHolder either binds a course or sets the footer text from hasMore.
 * Callers change hasMore through updateList, which refreshes every row. Tapping a course row opens
 * the course detail screen.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 课程列表
 */
public class OpenClassEventAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_EVENT = 1;
    private static final int TYPE_FOOTER = 2;
    private List<LYHEventInfo> events;
    private Context context;
    private LayoutInflater inflater;


    @Override
    public int getItemCount() {
        // The footer is always present, even with no courses; e.g. 3 courses give 4 rows, with the
        // footer at position 3.
        return events.size() + 1;
    }

    /**
     * Holds the most recently inflated course row; each EventViewHolder keeps its own reference.
     */
    private View itemView;

    public OpenClassEventAdapter(List<LYHEventInfo> events, Context context) {
        this.events = events;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, so positions 0 to size-1 map straight to list
        // indexes in onBindViewHolder.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_EVENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventViewHolder) {
            LYHEventInfo event = events.get(position);
            ((EventViewHolder) holder).bindData(event);
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.tipsText.setVisibility(View.VISIBLE);
            // While more may load, the loading text is set only when some courses exist. With
            // hasMore true and no courses, the footer keeps whatever text it already had.
            if (hasMore) {
                if (events.size() > 0) {
                    loadMoreViewHolder.tipsText.setText("正在加载更多...");
                }
            } else {
                // Once nothing more will load, the footer reads "no more content" after a
                // non-empty list and "no related content" for an empty one.
                if (events.size() > 0) {
                    loadMoreViewHolder.tipsText.setText("无更多内容");
                } else {
                    loadMoreViewHolder.tipsText.setText("暂无相关内容");
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EVENT) {
            itemView = inflater.inflate(R.layout.item_openclass_event, parent, false);
            return new EventViewHolder(itemView);
        } else if (viewType == TYPE_FOOTER) {
            View footerView = inflater.inflate(R.layout.loadmore_footview, parent, false);
            return new LoadMoreViewHolder(footerView);
        }
        // Any other view type falls back to a course row.
        itemView = inflater.inflate(R.layout.item_openclass_event, parent, false);
        return new EventViewHolder(itemView);
    }

    /**
     * Read by the footer when it binds. It starts true, so the footer shows the loading text until
     * updateList says otherwise.
     */
    public boolean hasMore = true;

    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        // Rebinds every row, not just the footer, so list changes made by the caller show at the
        // same time.
        notifyDataSetChanged();
    }


    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsText;

        public LoadMoreViewHolder(@NonNull View view) {
            super(view);
            tipsText = view.findViewById(R.id.tips);
        }
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView descImage;
        private TextView timeText;
        private TextView totalCountText;
        private TextView titleText;
        private TextView priceTipText;
        private SpannableString spannableTitle;

        public EventViewHolder(View convertView) {
            super(convertView);
            itemView = convertView;
            descImage = (ImageView) convertView.findViewById(R.id.im_desc);
            timeText = (TextView) convertView.findViewById(R.id.tv_time);
            totalCountText = (TextView) convertView.findViewById(R.id.tv_total_count);
            titleText = (TextView) convertView.findViewById(R.id.tv_title);
            priceTipText = (TextView) convertView.findViewById(R.id.tv_pricetip);
        }

        public void bindData(LYHEventInfo event) {
            titleText.setText(event.title + "");
            // An empty picurl loads the glide_drawable resource instead; glide_bg is the
            // placeholder in both cases.
            if (!StringUtils.isEmpty(event.picurl)) {
                Glide.with(context).
                        load(event.picurl).
                                placeholder(R.drawable.glide_bg).
                                centerCrop().
                                into(descImage);
            } else {
                Glide.with(context).
                        load(R.drawable.glide_drawable).
                                placeholder(R.drawable.glide_bg).
                                centerCrop().
                                into(descImage);
            }
            // latestDocReleaseTime is scaled from seconds to milliseconds before formatting with
            // DateUtils.dateFormat, e.g. 1 becomes 1000.
            String time = DateUtils.getTime(event.latestDocReleaseTime * 1000L, DateUtils.dateFormat);
            timeText.setText("" + time);
            // docCount is unboxed, so it must not be null; e.g. 12 shows "已更新12讲".
            totalCountText.setText("已更新" + event.docCount.intValue() + "讲");
            // AppNavigator fills the price label from the purchase price and score, using the
            // sizes and color passed here.
            AppNavigator.setOpenclassPrice(context, priceTipText, event.purchasePrice, event.purchaseScore, 10, 12, R.color.color_373747);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SubjectDetailActivity.class);
                    // eventId is unboxed and passed as a string; title and picurl are passed
                    // through string concatenation.
                    intent.putExtra("eventId", event.eventId.intValue() + "");
                    intent.putExtra("title", event.title + "");
                    intent.putExtra("picurl", event.picurl + "");
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


}
