/*
 * Binds a list of advertisement blocks to RecyclerView rows inflated from item_keylist_adv, and
 * each row shows an icon, a title and a description. The adapter keeps a reference to the caller's
 * list and reads it on every count and bind, so changes to that list appear after a notify call.
 * Each bind attaches the block to the root view through ViewExtKt.setStatTag. A tap hands the
 * block's action string to AppNavigator and records a content click and an ali event.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.BloodAdvBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.extension.ViewExtKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import net.milazo.app.R;

public class BloodAdvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<BloodAdvBean.BlockConfigBean.BlocksBean> blocks;

    public BloodAdvAdapter(Context context, List<BloodAdvBean.BlockConfigBean.BlocksBean> blocks) {
        this.context = context;
        this.blocks = blocks;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, so onBindViewHolder can cast each holder to
        // AdvViewHolder without checking its type.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdvViewHolder advholder = (AdvViewHolder) holder;
        advholder.bindData(blocks.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdvViewHolder(inflater.inflate(R.layout.item_keylist_adv, parent, false));
    }

    public class AdvViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView descView;
        private View rootView;

        public AdvViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.iv_item_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_title);
            descView = (TextView) itemView.findViewById(R.id.tv_item_desc);
        }

        public void bindData(final BloodAdvBean.BlockConfigBean.BlocksBean block) {
            // The click listener is set again on each bind so that it captures the block now
            // shown, because a recycled row would otherwise act on the block it showed before.
            ViewExtKt.setStatTag(rootView, block);
            GlideImageUtils.loadRoundCornerCenterCropPic(context, block.getIconUrl(), 8, iconView, 0, null);
            titleView.setText(block.getTitle());
            descView.setText(block.getDesc());
            rootView.setOnClickListener(v -> {
                // A block with an empty action does nothing on tap, and no content click or ali
                // event is sent for it; the Sensors view click after this block is still recorded
                // for every tap.
                if (!StringUtils.isEmpty(block.getAction())) {
                    AppNavigator.handleUrl(block.getAction(), context);
                    SensorsTrackFacade.getInstance().trackContentClick(block);
                    // The event name is the constant with the block title appended, so each title
                    // gives a separate event name.
                    BuryUtils.aliBury(AnalyticsEvents.homeListBloodAdClick + block.getTitle());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
