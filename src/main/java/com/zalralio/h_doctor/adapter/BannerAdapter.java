/*
 * Shows advertisement images, each in a full-size ImageView with 16dp side padding, loaded with
 * rounded corners through GlideImageUtils. The adapter keeps its own ArrayList of the given
 * LYHAdvertisement objects, which setUrls replaces wholesale before a full refresh. The variants
 * that take an ad location also stamp tracking fields onto each advertisement. Taps are reported
 * to SensorsTrackFacade and forwarded to the registered listener.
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

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LYHAdvertisement> banners;
    private OnBannerItemClickListener listener;

    /**
     * Copies the elements into a new list, so later changes to the caller's list do not change
     * what is shown.
     */
    public BannerAdapter(List<LYHAdvertisement> banners) {
        this.banners = new ArrayList<LYHAdvertisement>();
        this.banners.clear();
        this.banners.addAll(banners);
    }

    /**
     * Stamps tracking fields on each advertisement in order, modifying the objects themselves.
     * Rank is 1-based, so three banners get ranks 1, 2 and 3, and a null id gives an empty
     * contentId.
     */
    public BannerAdapter(List<LYHAdvertisement> banners,String adlocation) {
        this.banners = new ArrayList<LYHAdvertisement>();
        this.banners.clear();
        int rank = 0;
        for (LYHAdvertisement banner : banners) {
            banner.rank = ++rank;
            banner.adTitle = banner.title;
            banner.adLocation = adlocation;
            banner.contentId = banner.id == null ? "" : banner.id.toString();
            banner.adType = "CapsuleBanner";
            banner.contentType = banner.actionurl;
            this.banners.add(banner);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(LYHAdvertisement banner, int position);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setPadding(SizeUtils.dp2px(16F), 0, SizeUtils.dp2px(16F), 0);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The click handler captures the position at bind time; notifyDataSetChanged in setUrls
        // rebinds rows, so the captured position is refreshed.
        holder.itemView.setOnClickListener((v) -> handleItemClick(position, v));
        GlideImageUtils.loadRoundCornerCenterCropPic(
                holder.itemView.getContext(),
                banners.get(position).picurl,
                4,
                (ImageView) holder.itemView,
                R.drawable.ic_full_loading,
                RoundedCornersTransformation.CornerType.ALL
        );
    }

    @SensorsDataInstrumented
    private void handleItemClick(int position, View view) {
        // The ad click is tracked only when a listener is registered, while the view click is
        // tracked in every case.
        if (listener != null) {
            SensorsTrackFacade.getInstance().trackAdClick(banners.get(position));
            listener.onItemClick(banners.get(position), position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the image URL's hash, so picurl must be non-null, and two banners with the
        // same URL share an id.
        return banners.get(position).picurl.hashCode();
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {


        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the entries without touching their tracking fields, then redraws all rows.
     */
    public void setUrls(List<LYHAdvertisement> advertisements) {
        this.banners.clear();
        this.banners.addAll(advertisements);
        notifyDataSetChanged();
    }

    /**
     * Applies the same stamping as the location constructor to the new list, then redraws all
     * rows.
     */
    public void setUrls(List<LYHAdvertisement> advertisements, String adlocation) {
        this.banners.clear();

        int rank = 0;
        for (LYHAdvertisement banner : advertisements) {
            banner.rank = ++rank;
            banner.adTitle = banner.title;
            banner.adLocation = adlocation;
            banner.contentId = banner.id == null ? "" : banner.id.toString();
            banner.adType = "CapsuleBanner";
            banner.contentType = banner.actionurl;
            this.banners.add(banner);
        }
        notifyDataSetChanged();
    }

    public LYHAdvertisement getItem(int position) {
        LYHAdvertisement item = null;
        // Returns null for positions at or past the end instead of throwing.
        if(position < banners.size()){
            item = banners.get(position);
        }
        return item;
    }
}
