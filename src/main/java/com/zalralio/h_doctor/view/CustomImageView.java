/*
 * Shows a picture item's preview image, loaded with Glide, and opens PictureActivity with that
 * item's URLs when tapped. setImageUrl stores the item that a later click reads, so it has to run
 * before the view can be clicked.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomImageView extends ImageView implements View.OnClickListener {


    private String url;

    private boolean loaded;

    public CustomImageView(Context context) {
        super(context);
        this.setOnClickListener(this);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
    }

    private LYHProgressNotePicItem picItem;

    /**
     * The view is its own click listener, registered in both constructors; the preview URL goes
     * out as "thumbnail" and the full URL as "url".
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), PictureActivity.class);
        intent.putExtra("thumbnail", picItem.preUrl);
        // Concatenating with an empty string makes the extra a String, so a null url arrives as
        // the text "null".
        intent.putExtra("url", picItem.url + "");
        getContext().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setImageUrl(LYHProgressNotePicItem picItem) {
        this.picItem = picItem;
        // With an empty or null preUrl nothing is loaded and the view keeps its current drawable.
        if (!TextUtils.isEmpty(picItem.preUrl)) {
            this.url = url;
            Glide.with(getContext())
                    .load(picItem.preUrl)
                    .placeholder(new ColorDrawable(Color.parseColor("#f5f5f5")))
                    .into(CustomImageView.this);
        }
    }
}
