// Small replacement for the Matisse image picker's RoundedRectangleImageView, which no registry
// serves (Matisse is repackaged into the app's package): an album's cover image in album_list_item,
// which AlbumListItemBinding casts to.
package com.zalralio.h_doctor.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedRectangleImageView extends ImageView {
    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
