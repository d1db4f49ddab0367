/*
 * Styles an item with no video status, the fallback chosen by VideoStatusHelper: no tag icon, the
 * bare title, and a grey release time below it. The five-argument setData calls the three-argument
 * one before hiding the cover and formatting the time.
 */
package com.zalralio.h_doctor.factory.videostatus;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.util.DateUtil;

public class PlainVideoStatus implements VideoStatusStyle{
    @Override
    public void setData(@NonNull TextView tag, @NonNull TextView mTitle, @Nullable LYHDocumentItem documentItem) {
        // Only the compound drawable is cleared, so the tag's text, background and visibility stay
        // as the previous style set them.
        tag.setCompoundDrawables(null, null, null, null);
        if (documentItem != null) {
            mTitle.setText(documentItem.title);
        } else {
            mTitle.setText(null);
        }
    }

    @Override
    public void setMyCollectionData(@NonNull TextView tag, @NonNull TextView mTitle, @NonNull TextView time, @NonNull ImageView albumcover, @NonNull LYHDocumentItem documentItem) {
        // All four views are hidden, so a collection row of this style shows nothing from these
        // views.
        albumcover.setVisibility(View.GONE);
        tag.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
    }

    @Override
    public void setData(@NonNull TextView tag, @NonNull TextView mTitle, @NonNull TextView time, @Nullable ImageView albumcover, @Nullable LYHDocumentItem documentItem) {
        setData(tag,mTitle,documentItem);

        if (albumcover != null) {
            albumcover.setVisibility(View.GONE);
        }

        if (documentItem != null) {
            // A zero releaseTime is treated as no date and blanks the time view.
            if (documentItem.releaseTime != 0) {
                // Seconds to milliseconds. releaseTime is a long, so the product is 64-bit and
                // 1,700,000,000 s becomes 1,700,000,000,000 ms without wrapping.
                time.setText(DateUtil.translateDateType2(documentItem.releaseTime * 1000));
            } else {
                time.setText(null);
            }
            time.setTextColor(Color.parseColor("#85858D"));
        } else {
            time.setText(null);
        }
    }

}
