/*
 * Lists columnist entries in a RecyclerView, each row showing a name and a circle-cropped cover
 * image. Binding goes through ColumnistViewHolder.bindData, which also installs the click handler.
 * Entries of columnistType 238 open a web page whose address is the base URL from
 * AppNavigator.jumpWebDestPage plus the entry ID. Other entries with the custom URL flag and a
 * non-empty video URL are handed to AppNavigator.handleUrl. Each click is reported to the Sensors
 * analytics helper whichever branch runs.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import net.milazo.app.R;

public class ColumnistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so changes the caller makes show after a notify
     * call.
     */
    private List<LYHColumnistItem> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the most recently inflated row view and is overwritten each time an item row is
     * created.
     */
    private View currentView;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Whether more pages can still be loaded; set through updateList.
     */
    public boolean hasMore = true;

    public ColumnistListAdapter(List<LYHColumnistItem> list, Context context) {
        items = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColumnistViewHolder) {
            ((ColumnistViewHolder) holder).bindData(items.get(position));
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.tipsView.setVisibility(View.VISIBLE);
            if (hasMore) {
                if (items.size() > 0) {
                    loadMoreViewHolder.tipsView.setText("正在加载更多...");
                }
            } else {
                if (items.size() > 0) {
                    loadMoreViewHolder.tipsView.setText("无更多内容");
                } else {
                    loadMoreViewHolder.tipsView.setText("暂无相关内容");
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            currentView = inflater.inflate(R.layout.item_findtab3, parent, false);
            return new ColumnistViewHolder(currentView);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.loadmore_footview, parent, false);
            LoadMoreViewHolder loadViewHolder = new LoadMoreViewHolder(view);
            return loadViewHolder;
        }
        // View types other than the two constants fall back to this layout, with the same holder
        // class.
        currentView = inflater.inflate(R.layout.item_openclass_event, parent, false);
        return new ColumnistViewHolder(currentView);
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            tipsView = (TextView) itemView.findViewById(R.id.tips);
        }
    }

    public class ColumnistViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView coverView;
        private View rootView;

        public ColumnistViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverView = (ImageView) itemView.findViewById(R.id.iv_pic);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        /**
         * Builds the target by appending the integer ID to the base URL handed back by the
         * navigator, so base "B" with ID 42 gives "B42", then opens it in NoBottomBarWebActivity.
         */
        private void openUrl(final LYHColumnistItem data, String str) {
            Intent intent2 = new Intent(context, NoBottomBarWebActivity.class);
            intent2.putExtra("url", str + data.ID.intValue());
            context.startActivity(intent2);
        }

        public void bindData(final LYHColumnistItem data) {
            // Concatenating with an empty string turns the name into text before it is set.
            titleView.setText("" + data.name);
            Glide.with(context)
                    .load(data.url)
                    .placeholder(R.drawable.ic_placeholder_community)
                    .circleCrop()
                    .into(coverView);
            // The lambda captures this row's data, so each bind replaces the listener with one for
            // the new entry.
            rootView.setOnClickListener(view -> {
                // The null-safe type check sends only type 238 down the web route, which first
                // logs an analytics event whose name carries the entry ID. Other entries act only
                // when they ask for a custom URL and carry a non-empty video URL. Otherwise the
                // click does nothing but the tracking call below.
                if (data.columnistType != null && data.columnistType.intValue() == 238) {
                    BuryUtils.aliBury(AnalyticsEvents.clickDiscoverCommunityItemClick + data.ID.intValue());
                    // The navigator hands the base URL to the callback, which then calls openUrl.
                    AppNavigator.jumpWebDestPage(context, 88, str -> openUrl(data, str));
                } else if (data.isLoadCustomUrl && !StringUtils.isEmpty(data.videoUrl)) {
                    AppNavigator.handleUrl(data.videoUrl, context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Stores the new flag and rebinds every row, so the change shows in already visible views.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }
}
