/*
 * Shows a list of advertisement banners. Each row is a bare ImageView built in code that loads the
 * ad picture with 4-unit rounded corners through GlideImageUtils. Ads are copied into the
 * adapter's own list, either as given or, when an ad location is supplied, after each ad is
 * stamped with tracking fields. A tap goes through handleItemClick, which reports the ad click to
 * SensorsTrackFacade and forwards it to the registered OnBannerItemClickListener. setUrls replaces
 * the data and redraws every row.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.milazo.app.R;

import org.jetbrains.annotations.NotNull;

public class BannerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list belongs to the adapter, and callers' lists are copied into it, so later changes to
     * a caller's list show only after setUrls. The ad objects themselves are shared by reference.
     */
    private final List<LYHAdvertisement> ads = new ArrayList<>();
    private OnBannerItemClickListener bannerClickListener;

    public BannerAdapter2(List<LYHAdvertisement> ads) {
        this.ads.clear();
        this.ads.addAll(ads);
    }

    /**
     * Stamps each ad in place before storing it, so the caller's objects change too. Rank is
     * 1-based: the third ad in the list gets rank 3.
     */
    public BannerAdapter2(List<LYHAdvertisement> ads, String adLocation) {
        this.ads.clear();
        for (int i = 0; i < ads.size(); i++) {
            LYHAdvertisement advertisement = ads.get(i);
            advertisement.rank = (i + 1);
            advertisement.adTitle = advertisement.pictitle;
            advertisement.adLocation = adLocation;
            // A null id becomes an empty content id instead of throwing on toString.
            advertisement.contentId = advertisement.id == null ? "" : advertisement.id.toString();
            advertisement.adType = "banner";
            advertisement.contentType = advertisement.actionurl;
            this.ads.add(advertisement);
        }
    }


    /**
     * Returns null for a position at or past the end instead of throwing; for example, position 3
     * on a three-ad list gives null.
     */
    public LYHAdvertisement getItem(int position) {
        if (position < ads.size()) {
            return ads.get(position);
        }
        return null;
    }

    public interface OnBannerItemClickListener {
        void onItemClick(LYHAdvertisement lyhAdvertisement, int position);
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the picture URL's hash, so two ads with the same picurl report the
        // same id; picurl must be non-null here.
        return ads.get(position).picurl.hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The click handler captures the position of this bind and is replaced on every rebind of
        // a recycled view.
        holder.itemView.setOnClickListener(v -> handleItemClick(position,v));
        // The cast holds because onCreateViewHolder always creates a bare ImageView as the item
        // view.
        GlideImageUtils.loadRoundCornerCenterCropPic(holder.itemView.getContext(),
                ads.get(position).picurl,
                4,
                (ImageView) holder.itemView,
                R.drawable.ic_full_loading,
                RoundedCornersTransformation.CornerType.ALL);
    }

    @SensorsDataInstrumented
    private void handleItemClick(int position, View v) {
        // Without a listener the ad click is neither tracked nor forwarded; the generic view-click
        // event below is still sent either way.
        if (bannerClickListener != null) {
            SensorsTrackFacade.getInstance().trackAdClick(ads.get(position));
            bannerClickListener.onItemClick(ads.get(position), position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The ImageView itself is the item view. It fills the parent with FIT_XY scaling, and 16dp
        // left and right padding leaves the gap around each banner.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams imageViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        imageView.setLayoutParams(imageViewParams);
        imageView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
        return new BannerViewHolder(imageView);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.bannerClickListener = listener;
    }

    public void setUrls(List<LYHAdvertisement> ads) {
        this.ads.clear();
        this.ads.addAll(ads);
        notifyDataSetChanged();
    }

    /**
     * Does the same stamping as the two-argument constructor, then a full redraw, so ranks restart
     * at 1 for each new list.
     */
    public void setUrls(List<LYHAdvertisement> ads, String adLocation) {
        this.ads.clear();
        for (int i = 0; i < ads.size(); i++) {
            LYHAdvertisement advertisement = ads.get(i);
            advertisement.rank = (i + 1);
            advertisement.adTitle = advertisement.pictitle;
            advertisement.adLocation = adLocation;
            advertisement.contentId = advertisement.id == null ? "" : advertisement.id.toString();
            advertisement.adType = "banner";
            advertisement.contentType = advertisement.actionurl;
            this.ads.add(advertisement);
        }
        notifyDataSetChanged();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
        }
    }
}
