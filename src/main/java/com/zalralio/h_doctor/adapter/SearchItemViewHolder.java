/*
 * Binds one LYHSearchItem into a search-result row: HTML-rendered title, cover image, schedule
 * start time, first label and a status badge. bindData resets every view it touches so recycled
 * rows carry nothing from earlier items. It also replaces the click listener so the listener
 * captures the current item. The badge is chosen from liveStatus first and hasPlayBackUrl second,
 * and its width is set in dp on the playingIcon layout params before the drawable loads. Taps go
 * to AppNavigator.handleMeeting with a fixed page name.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class SearchItemViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Holds playingIcon's own LayoutParams object, fetched again on every bind. Its width is
     * changed in place and then reapplied.
     */
    private ViewGroup.LayoutParams layoutParams = null;

    TextView titleView;
    ImageView coverImage;
    TextView timeView;
    TextView labelView;
    View noVideoView;
    ImageView hasVideoIcon;
    ImageView playingIcon;
    View dividerView;

    public SearchItemViewHolder(@NonNull final View itemView) {
        super(itemView);

        context = itemView.getContext();

        titleView = itemView.findViewById(R.id.tv_title);
        coverImage = itemView.findViewById(R.id.iv_img);
        timeView = itemView.findViewById(R.id.tv_time);
        labelView = itemView.findViewById(R.id.tv_label);
        noVideoView = itemView.findViewById(R.id.view_novideo);
        hasVideoIcon = itemView.findViewById(R.id.iv_hasvideo);
        playingIcon = itemView.findViewById(R.id.iv_playing);
        dividerView = itemView.findViewById(R.id.v_divider);
    }

    public void bindData(final LYHSearchItem item, int position) {
        titleView.setText(Html.fromHtml(item.title));
        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, item.pirUrl, coverImage, R.drawable.ic_placeholder);

        // Cleared first so a recycled row never shows an earlier item's time when this item has no
        // schedule or a start time of 0.
        timeView.setText("");
        if (null != item.schedules) {
            if (item.schedules.startTime != 0) {
                // startTime is in seconds and is multiplied by 1000L in long arithmetic to get
                // milliseconds, e.g. 90 becomes 90000.
                timeView.setText(DateUtil.translateDateType1(item.schedules.startTime * 1000L));
            }
        }

        if (item.labelInfo.size() == 0 || StringUtils.isEmpty(item.labelInfo.get(0))) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setText(Html.fromHtml(item.labelInfo.get(0)));
            labelView.setVisibility(View.VISIBLE);
        }

        layoutParams = playingIcon.getLayoutParams();
        int icon = 0;
        // liveStatus is tested before hasPlayBackUrl. An item with liveStatus 1 or 2 therefore
        // shows the live badge even when it also has a playback URL.
        if (item.liveStatus == 1) {
            noVideoView.setVisibility(View.GONE);
            hasVideoIcon.setVisibility(View.VISIBLE);
            layoutParams.width = DisplayUtils.dpToPx(35);
            icon = R.drawable.iv_playstate_foreshow;
        } else if (item.liveStatus == 2) {
            noVideoView.setVisibility(View.GONE);
            hasVideoIcon.setVisibility(View.VISIBLE);
            layoutParams.width = DisplayUtils.dpToPx(26);
            icon = R.drawable.iv_playstate_playing;
        } else if (item.hasPlayBackUrl == 1) {
            noVideoView.setVisibility(View.GONE);
            hasVideoIcon.setVisibility(View.VISIBLE);
            layoutParams.width = DisplayUtils.dpToPx(26);
            icon = R.drawable.iv_playstate_playback;
        } else {
            // icon stays 0 here, so the check below hides playingIcon as well.
            hasVideoIcon.setVisibility(View.GONE);
            noVideoView.setVisibility(View.VISIBLE);
        }

        if (icon != 0) {
            playingIcon.setLayoutParams(layoutParams);
            // The load width matches the layout width set above: 35 for liveStatus 1 and 26 for
            // the other two badges.
            GlideImageUtils.loadPicRes(context, icon, item.liveStatus == 1 ? 35 : 26, 14, playingIcon);
            playingIcon.setVisibility(View.VISIBLE);
        } else {
            playingIcon.setVisibility(View.GONE);
        }

        // Set again on each bind so the lambda captures this bind's item rather than one from an
        // earlier use of the holder.
        itemView.setOnClickListener(view -> handleItemClick(item, view));
    }

    @SensorsDataInstrumented
    private static void handleItemClick(LYHSearchItem item, View v) {
        AppNavigator.handleMeeting(item, v.getContext(), "搜索结果页");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
