/*
 * Styles an upcoming broadcast: a tag with the preview background, a title indented past it, and
 * the formatted start time followed by a fixed suffix in the accent color. For collection rows the
 * start time goes into the title view instead, and the tag and time are hidden.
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

public class PreviewVideoStatus implements VideoStatusStyle{

    @Override
    public void setData(@NonNull TextView tag, @NonNull TextView mTitle, @NonNull TextView time, @Nullable ImageView albumcover, @Nullable LYHDocumentItem documentItem) {
        setData(tag,mTitle,documentItem);
        // 下方显示时间
        if (albumcover != null) {
            albumcover.setVisibility(View.VISIBLE);
        }
        if (documentItem != null) {
            // The 1000L literal makes the product long even if startTime is an int, so
            // 1,700,000,000 s becomes 1,700,000,000,000 ms instead of wrapping. No zero check is
            // made here, unlike the release time in the other styles.
            time.setText(DateUtil.translateDateType2(documentItem.startTime * 1000L) + "直播");
            time.setTextColor(Color.parseColor("#CD0070"));
        } else {
            time.setText(null);
        }
    }

    @Override
    public void setMyCollectionData(@NonNull TextView tag, @NonNull TextView mTitle,@NonNull TextView time,@NonNull ImageView albumcover, @NonNull LYHDocumentItem documentItem) {
        albumcover.setVisibility(View.VISIBLE);
        tag.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        time.setVisibility(View.GONE);
        mTitle.setText("预告  " + DateUtil.translateDateTypePre(documentItem.startTime * 1000L));
    }

    @Override
    public void setData(@NonNull TextView tag, @NonNull TextView mTitle, @Nullable LYHDocumentItem documentItem) {
        if (documentItem != null) {
            tag.setText("预告");
            tag.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);
            tag.setVisibility(View.VISIBLE);
            tag.setCompoundDrawables(null, null, null, null);
            mTitle.setText(VideoStatusHelper.buildIndentedTitle(tag.getContext(),"预告",documentItem.title));
        } else {
            // A null item clears the tag text and the title but leaves the tag's visibility and
            // background as they were.
            tag.setText(null);
            tag.setCompoundDrawables(null, null, null, null);
            mTitle.setText(null);
        }
    }

}
