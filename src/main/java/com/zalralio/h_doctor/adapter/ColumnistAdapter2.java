/*
 * Shows columnists as cards a third of the screen wide, each with a cover, name, follower count
 * and follow button. Tapping the button does one of two things. When AppConfig.versionCode is not
 * 1, it records an analytics item and opens login. Otherwise it flips the item's isSubscribe flag
 * in place, refreshes every row and posts that single item to the server, and a successful reply
 * is broadcast as two EventBus events. Tapping the card opens ColumnDetailActivity with the column
 * id and logs a click event. getList reads the same in-place flags, so it reflects taps made in
 * this adapter.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ColumnistAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The caller's list, read live; the follow button edits its items directly.
     */
    private List<LYHColumnistItem> columnists;

    public ColumnistAdapter2(Context context, List<LYHColumnistItem> columnists) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.columnists = columnists;
    }

    /**
     * Wraps the one item in a list with the shared request head. Since the item itself is sent,
     * the request carries the isSubscribe value already flipped by the click.
     */
    private void sendSubscription(LYHColumnistItem item) {
        LYHSetUserColumnistRequest req = new LYHSetUserColumnistRequest();
        req.head = AppNavigator.getHead();
        ArrayList<LYHColumnistItem> items = new ArrayList<LYHColumnistItem>();
        items.add(item);
        req.Columnists = items;
        HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String result, JSONObject reqData) {
                // The refresh events are posted only when the transport status is 0 and the parsed
                // response has an ack of 0; every other outcome posts nothing.
                if (status == 0) {
                    LYHSetUserColumnistResponse res = null;
                    res = JSON.parseObject(result, LYHSetUserColumnistResponse.class);
                    if (res != null && 0 == res.responseStatus.ack) {
                        EventBus.getDefault().post(new UserInfoEvent());
                        EventBus.getDefault().post(new UpdataSubscribeEvent());
                    } else if (res != null && 1 == res.responseStatus.ack) {
                        int errorCode = res.responseStatus.errorcode;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return columnists.size();
    }

    /**
     * Builds a new list on each call holding only items whose isSubscribe is exactly 1, in list
     * order; with five items of which two are followed, it returns those two.
     */
    public List<LYHColumnistItem> getList() {
        ArrayList<LYHColumnistItem> columnistItems = new ArrayList<>();
        for (LYHColumnistItem item : columnists) {
            if (item.isSubscribe == 1) {
                columnistItems.add(item);
            }
        }

        return columnistItems;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes ColumnViewHolder.
        ColumnistAdapter2.ColumnViewHolder viewHolder = (ColumnistAdapter2.ColumnViewHolder) holder;
        viewHolder.bindData(columnists.get(position));
    }

    @Override
    public ColumnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_column, parent, false);
        ColumnViewHolder viewHolder = new ColumnViewHolder(view);
        return viewHolder;
    }

    protected class ColumnViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout infoLayout;
        private ImageView coverView;
        private TextView nameView;
        private TextView subscribeNumView;
        private TextView subscribeButton;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            // Each card is sized to a third of the screen, for example 360 pixels on a 1080-pixel
            // screen; if that third is not positive, the layout keeps its own width.
            int screeWidth = DisplayUtils.getScreenWidth(context);
            int itemWidth = screeWidth / 3;
            rootView = itemView;
            if (itemWidth > 0) {
                // The params are present because the row was inflated against its parent without
                // being attached.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.width = itemWidth;
                rootView.setLayoutParams(params);
            }
            coverView = (ImageView) itemView.findViewById(R.id.iv_column);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            subscribeNumView = (TextView) itemView.findViewById(R.id.tv_subscribe_num);
            subscribeButton = (TextView) itemView.findViewById(R.id.tv_subscription);
        }

        private void bindData(final LYHColumnistItem columnist) {
            nameView.setText(columnist.name);

            subscribeNumView.setText(columnist.followCount.intValue() + "关注");

            // A value of exactly 1 shows the followed style; any other value shows the red follow
            // style.
            if (1 == columnist.isSubscribe) {
                subscribeButton.setText("已关注");
                subscribeButton.setTextColor(context.getResources().getColor(R.color.color_c0a5b3));
                subscribeButton.setBackgroundResource(R.drawable.roud_rect_bg_f3e9ee);
            } else {
                subscribeButton.setText("+关注");
                subscribeButton.setTextColor(context.getResources().getColor(R.color.white));
                subscribeButton.setBackgroundResource(R.drawable.roud_rect_bg_red);
            }

            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // record the subscribe attempt and ask for login first
                    if (AppConfig.versionCode != 1) {
                        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                        buriedItem.actionType = 3;
                        buriedItem.currentTime = System.currentTimeMillis();
                        buriedItem.targetObject = "columnistRSS";
                        List<String> params = new ArrayList<String>();
                        params.add(columnist.ID.intValue() + "");
                        buriedItem.params = params;
                        buriedItem.contentType = 5;
                        AppNavigator.addItem(buriedItem);

                        // Returning here skips the local flip and the server request, so the row
                        // stays as it was.
                        AppNavigator.goLogin(context, 0, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Flips 1 to 0 and any other value to 1, then redraws all rows so that this
                    // card and getList agree with the new flag.
                    if (1 == columnist.isSubscribe) {
                        columnist.isSubscribe = 0;
                        notifyDataSetChanged();
                    } else {
                        columnist.isSubscribe = 1;
                        notifyDataSetChanged();
                    }

                    // Sent after the flip, so the server receives the new state; the row is
                    // already redrawn before any reply arrives.
                    sendSubscription(columnist);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            GlideImageUtils.loadRoundCornerCenterCropPic(context, columnist.url, 3, coverView, R.drawable.ic_column_default, null);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    // A null ID leaves out the columnId extra but still opens the detail screen;
                    // otherwise the id is sent as a decimal string.
                    if (columnist.ID != null) {
                        intent.putExtra("columnId", "" + columnist.ID.intValue());
                    }
                    context.startActivity(intent);

                    if (columnist != null && columnist.ID != null) {
                        // The event name is the fixed prefix with the numeric id appended, so id
                        // 12 gives the prefix followed by 12.
                        BuryUtils.aliBury(AnalyticsEvents.blockInterestColumnClick + columnist.ID.intValue());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
