package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo shown by an item_photo page (the root of PhotoItemBinding).
 */
public class DragPhotoView extends AppCompatImageView {

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
