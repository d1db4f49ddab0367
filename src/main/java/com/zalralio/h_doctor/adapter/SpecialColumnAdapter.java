/*
 * Binds article items to rows that show a cover image, a title, a read count, a release time and a
 * video marker. The cover is loaded with Glide, center-cropped at 100×80 dp, and only when picUrl
 * is non-empty. The marker appears only when isVedio is 1. The row click handler does nothing but
 * report the click to analytics.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.util.DateUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 专栏文章列表适配器
 */

public class SpecialColumnAdapter extends RecyclerView.Adapter<SpecialColumnAdapter.SpecialColumnViewHolder>{

    private List<LYHDocumentItem> items;
    /**
     * The inflater and Glide use this constructor context rather than the parent's.
     */
    private Context context;

    public SpecialColumnAdapter(List<LYHDocumentItem> lyhDocumentItems,Context mContext) {
        this.items = lyhDocumentItems;
        this.context = mContext;
    }

    @Override
    public SpecialColumnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the XML root are not applied to the
        // inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.specail_column_item, null);
        SpecialColumnViewHolder viewHolder = new SpecialColumnViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SpecialColumnViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SpecialColumnViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView countText;
        TextView timeText;
        ImageView coverImage;
        ImageView videoIcon;
        View rootView;

        public SpecialColumnViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = (ImageView) itemView.findViewById(R.id.iv_explain); //文章图片
            videoIcon = (ImageView) itemView.findViewById(R.id.iv_video); //视频显示/隐藏标识
            timeText= (TextView) itemView.findViewById(R.id.tv_time); //发布时间/更新时间
            countText = (TextView) itemView.findViewById(R.id.tv_count); //阅读量
            titleText = (TextView) itemView.findViewById(R.id.tv_title);//文章title
        }

        public void bindData(LYHDocumentItem item) {
            // A new listener is set on each bind. It only reports the click to analytics.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            // INVISIBLE, unlike GONE, keeps the image's space, so rows without a cover keep the
            // same layout.
            if (StringUtils.isEmpty(item.picUrl)) {
                coverImage.setVisibility(View.INVISIBLE);
            } else {
                coverImage.setVisibility(View.VISIBLE);
                // The image is decoded at the cell's size, 100×80 dp turned into pixels, and then
                // center-cropped into the view.
                Glide.with(context).load(item.picUrl).centerCrop().override(DisplayUtils.dpToPx(100),DisplayUtils.dpToPx(80)).into(coverImage);
            }
            titleText.setText(item.title);
            countText.setText("阅读 "+item.readAmount);
            // releaseTime is in seconds and becomes a long before the multiplication, so the
            // millisecond value cannot overflow an int.
            timeText.setText(DateUtils.getTime(Long.valueOf(item.releaseTime)*1000,DateUtils.RELEASE_TIME_FORMAT));
            // Only 1 shows the video marker; any other value hides it with GONE.
            if (1 == item.isVedio) {
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }
        }
    }
}
