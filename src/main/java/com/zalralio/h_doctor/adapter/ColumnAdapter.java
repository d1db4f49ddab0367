/*
 * Shows a list of columnist documents in which each row is either a normal card (avatar, follower
 * count, title, author, cover and release time) or a "more" tile, used for an item whose docId is
 * null. Binding position 0 posts a read of that card's measured height into moreHeight and then
 * refreshes the last row, so the more tile is sized like a real card; until then it uses a 112dp
 * default. Tapping a normal card logs a buried-point record through AppNavigator, opens
 * ColumnDetailActivity for the first columnist and then notifies the optional
 * OnColumnClickListener. Tapping the more tile opens AllColumnsActivity.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.milazo.app.R;

public class ColumnAdapter extends RecyclerView.Adapter {

    /**
     * Used to start activities from the click handlers, so it must be able to launch
     * AllColumnsActivity and ColumnDetailActivity.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter keeps this reference and does not copy it, so a change to the caller's list
     * shows up here only after a notify call.
     */
    private List<LYHDocumentItem> columns;

    private boolean loadingMore;

    /**
     * Passed as the size argument of the rounded-corner cover load in bindData.
     */
    private int imageSize = AppConstants.ITEM_TYPE_A;
    /**
     * Height given to the more tile. It starts at 112dp and is replaced by the first card's
     * measured height once row 0 has been laid out.
     */
    private int moreHeight = DisplayUtils.dpToPx(112);

    public ColumnAdapter(Context context, List<LYHDocumentItem> columns) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    /**
     * Opens the same all-columns screen as a tap on the more tile, for callers outside the list.
     */
    public void jumpToDestPage() {
        Intent intent = new Intent(context, AllColumnsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColumnViewHolder viewHolder = (ColumnViewHolder) holder;
        // The cast always holds, because onCreateViewHolder only ever creates ColumnViewHolder.
        viewHolder.bindData(columns.get(position), position);
    }

    @Override
    public ColumnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself; the
        // parent is still used so that the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_key, parent, false);
        ColumnViewHolder viewHolder = new ColumnViewHolder(view);
        return viewHolder;
    }


    protected class ColumnViewHolder extends RecyclerView.ViewHolder {

        private View normalView, moreView, itemRoot;
        private CircleImageIconView avatarView;
        private ImageView coverView;
        private TextView titleView, timeView, authorView, countView;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            avatarView = itemView.findViewById(R.id.iv_head);
            coverView = itemView.findViewById(R.id.iv_column);
            authorView = itemView.findViewById(R.id.tv_author);
            countView = itemView.findViewById(R.id.tv_head_count);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            normalView = itemView.findViewById(butterknife.R.id.normal);
            moreView = itemView.findViewById(R.id.more);
        }

        /**
         * Binds both row kinds. Placeholder rows return early, so the root click handler is set
         * only for rows that have a docId.
         */
        private void bindData(final LYHDocumentItem item, int position) {
            // Only row 0 measures. post() runs after layout, so getHeight() is no longer 0. For
            // example, if card 0 lays out at 300px, moreHeight becomes 300 and row size-1 is
            // rebound with it. The size>1 guard keeps row 0 from refreshing itself, which would
            // post again on every bind.
            if (position == 0) {
                normalView.post(new Runnable() {
                    @Override
                    public void run() {
                        moreHeight = normalView.getHeight();
                        if (columns.size() > 1) {
                            notifyItemChanged(columns.size() - 1);
                        }
                    }
                });
            }
            // A null docId marks the more placeholder. With two items or fewer, for example one
            // column plus the placeholder, both views are hidden and the row shows nothing.
            if (item.docId == null) {
                if (columns.size() <= 2) {
                    moreView.setVisibility(View.GONE);
                    normalView.setVisibility(View.GONE);
                } else {
                    moreView.setVisibility(View.VISIBLE);
                    normalView.setVisibility(View.GONE);
                    // The cast requires moreView's parent in item_column_key to be a FrameLayout.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) moreView.getLayoutParams();
                    layoutParams.height = moreHeight;
                    moreView.setLayoutParams(layoutParams);
                    moreView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AllColumnsActivity.class);
                            context.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                return;
            } else {
                moreView.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);
                // A missing avatar still triggers a load, with an empty URL, so a recycled row is
                // given a new load call.
                if (item.columnists != null && item.columnists.size() > 0 && item.columnists.get(0) != null &&
                        item.columnists.get(0).picurl != null) {
                    GlideImageUtils.loadPicUrlNormalWithErrorBg(context, item.columnists.get(0).picurl, avatarView, R.drawable.glide_bg);
                }else {
                    GlideImageUtils.loadPicUrlNormalWithErrorBg(context, "", avatarView, R.drawable.glide_bg);
                }
                // A missing or zero follow count shows the placeholder text; otherwise the number
                // is followed by the suffix, for example 25 gives "25关注".
                if (item.columnists == null || item.columnists.size() <= 0 || item.columnists.get(0) == null ||
                        item.columnists.get(0).followCount == null || item.columnists.get(0).followCount.intValue() == 0) {
                    countView.setText("暂无关注");
                }else {
                    countView.setText(item.columnists.get(0).followCount.intValue() + "关注");
                }

                titleView.setText(item.title);
                // The author falls back from the first columnist's name to the first master's
                // name, then to blank. The middle branch reads masters directly, so masters must
                // be non-null whenever no columnist name is found.
                if (item.columnists != null && item.columnists.size() > 0 && item.columnists.get(0) != null &&
                        item.columnists.get(0).name != null) {
                    authorView.setText(item.columnists.get(0).name);
                }else if (item.masters.size() > 0 && item.masters.get(0) != null &&
                        item.masters.get(0).name != null){
                    authorView.setText(item.masters.get(0).name);
                }else {
                    authorView.setText("");
                }
                GlideImageUtils.loadRoundCornerCenterCropPic(context, item.picUrl, imageSize, coverView, R.drawable.glide_bg, RoundedCornersTransformation.CornerType.TOP);
                // releaseTime is treated as seconds and turned into milliseconds. The long literal
                // makes the product long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without
                // int overflow.
                String showTime = DateUtil.translateDate(item.releaseTime * 1000L);
                timeView.setText(showTime + "");
            }
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Logging and navigation happen only when a first columnist exists; the
                    // external listener below is called either way.
                    if(item.columnists != null && item.columnists.size() > 0 && item.columnists.get(0) != null) {
                        LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                        setBuriedItem.actionType = 3;
                        setBuriedItem.currentTime = System.currentTimeMillis();
                        setBuriedItem.targetObject = "columnistBlock";
                        List<String> params = new ArrayList<>();
                        // The record carries one parameter, the columnist ID as a string.
                        // ID.intValue() requires that ID is non-null.
                        params.add(item.columnists.get(0).ID.intValue() + "");
                        setBuriedItem.params = params;
                        AppNavigator.addItem(setBuriedItem);

                        Intent intent = new Intent(context, ColumnDetailActivity.class);
                        // The detail screen receives the ID as a string extra, for example ID 42
                        // becomes "42".
                        intent.putExtra("columnistId", item.columnists.get(0).ID + "");
                        context.startActivity(intent);
                    }

                    if (clickListener != null) {
                        clickListener.onclick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Optional; when it is null, taps only do the built-in logging and navigation.
     */
    OnColumnClickListener clickListener;
    public void setOnItemClickListener(OnColumnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnColumnClickListener {
        void onclick(LYHDocumentItem item);
    }
}
