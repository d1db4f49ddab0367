/*
 * Styles a replay item: a tag and an indented title appear only when hasPlayBackUrl equals 1, and
 * otherwise the plain title is shown. The five-argument setData reuses the three-argument one,
 * shows the cover and writes the release time in grey.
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

import net.milazo.app.R;

public class PlaybackVideoStatus implements VideoStatusStyle {

    @Override
    public void setData(@NonNull TextView tag, @NonNull TextView mTitle, @NonNull TextView time, @Nullable ImageView albumcover, @Nullable LYHDocumentItem documentItem) {
        setData(tag,mTitle,documentItem);
        // 下方显示时间
        if (albumcover != null) {
            albumcover.setVisibility(View.VISIBLE);
        }
        // A missing item and a zero releaseTime both blank the time, and the grey color is applied
        // in every case.
        if (documentItem != null && documentItem.releaseTime != 0) {
            time.setText(DateUtil.translateDateType2(documentItem.releaseTime * 1000));
        } else {
            time.setText(null);
        }
        time.setTextColor(Color.parseColor("#85858D"));

    }

    @Override
    public void setMyCollectionData(@NonNull TextView tag, @NonNull TextView mTitle,@NonNull TextView time,@NonNull ImageView albumcover, @NonNull LYHDocumentItem documentItem) {
        albumcover.setVisibility(View.VISIBLE);
        tag.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        // The time view is made visible but no text is set, so it shows whatever the view already
        // held.
        time.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(@NonNull TextView tag, @NonNull TextView mTitle, @Nullable LYHDocumentItem documentItem) {
        if (documentItem != null && documentItem.hasPlayBackUrl != null && documentItem.hasPlayBackUrl.intValue() == 1) {
            tag.setText("回放");
            tag.setBackgroundResource(R.drawable.radius3_bg8383b2_shape);
            tag.setVisibility(View.VISIBLE);
            tag.setCompoundDrawables(null, null, null, null);
            mTitle.setText(VideoStatusHelper.buildIndentedTitle(tag.getContext(),"回放",documentItem.title));
        } else {
            tag.setCompoundDrawables(null, null, null, null);
            if (documentItem != null) mTitle.setText(documentItem.title);
        }
    }

}
