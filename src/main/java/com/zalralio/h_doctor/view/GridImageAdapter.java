/*
 * Base for grid image adapters: subclasses supply loadImage to fill one view per item, and may
 * override view creation and the update hook.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 网格图片的适配器.
 */
public abstract class GridImageAdapter<T> {
    protected abstract void loadImage(Context context, ImageView imageView, T item);

    protected ImageView createImageView(Context context) {
        ImageView imageView = new GridImageView(context);
        // FIT_XY stretches each image to fill its view, ignoring aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    protected void onItemsUpdated(Context context, int count, List<T> items) {
    }
}
