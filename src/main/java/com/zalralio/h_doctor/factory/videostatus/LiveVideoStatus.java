/*
 * Styles a list item whose video is live. The three-argument setData sets the tag label, its 5 dp
 * left icon and background, and indents the title past the tag. The five-argument setData runs
 * that step first, then shows the cover and fills the time view with fixed live text in a fixed
 * accent color. setMyCollectionData only toggles visibility.
 */
package com.zalralio.h_doctor.factory.videostatus;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.models.LYHDocumentItem;

import net.milazo.app.R;

public class LiveVideoStatus implements VideoStatusStyle {

    @Override
    public void setData(@NonNull TextView tag, @NonNull TextView mTitle,@NonNull TextView time,@Nullable ImageView albumcover, @Nullable LYHDocumentItem documentItem) {
        // Runs the tag and title step first, so the tag is labelled even when documentItem is
        // null.
        setData(tag,mTitle,documentItem);
        if (albumcover != null) {
            albumcover.setVisibility(View.VISIBLE);
        }

        if (documentItem != null) {
            time.setText("正在直播");
            time.setTextColor(Color.parseColor("#CD0070"));
        } else {
            time.setText(null);
        }
    }

    @Override
    public void setMyCollectionData(@NonNull TextView tag, @NonNull TextView mTitle,@NonNull TextView time,@NonNull ImageView albumcover, @NonNull LYHDocumentItem documentItem) {
        albumcover.setVisibility(View.VISIBLE);
        tag.setVisibility(View.VISIBLE);
        // Collection rows show only the cover and the tag, and no text is set here.
        mTitle.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
    }

    @Override
    public void setData(@NonNull TextView tag, @NonNull TextView mTitle, @Nullable LYHDocumentItem documentItem) {
        tag.setText("直播");
        tag.setCompoundDrawables(VideoStatusHelper.loadIconDrawable(tag.getContext(), R.drawable.ic_item_living_left), null, null, null);
        tag.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
        tag.setVisibility(View.VISIBLE);
        mTitle.setText(documentItem != null ? VideoStatusHelper.buildIndentedTitle(tag.getContext()," 直播",documentItem.title) : null);
    }
}
