/*
 * Glide bitmap transformation that fills the requested box and crops the overflow from the centre,
 * like a centre crop. When one side already matches, it crops directly. Otherwise it scales by
 * whichever side leaves the other overflowing, then crops. If the aspect ratios are equal, or
 * anything throws, it falls back to Glide's fitCenter.
 */
package com.zalralio.h_doctor.util.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class SplashTransform extends BitmapTransformation {
    private static final String tag = "SplashTransFormation";
    private static final String className = "net.milazo.app.util.transform.SplashTransFormation";
    private static final byte[] idBytes = className.getBytes(Key.CHARSET);
    private static final double unitScale = 1.0;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }

        try {
            // Same width but taller, so only a centred vertical crop is needed. For 1080x2400 into
            // 1080x1920 the top offset is (2400 - 1920) / 2 = 240.
            if (toTransform.getHeight() > outHeight && toTransform.getWidth() == outWidth) {
                return Bitmap.createBitmap(toTransform, 0, (toTransform.getHeight() - outHeight) / 2, outWidth, outHeight);
            } else if (toTransform.getWidth() > outWidth && toTransform.getHeight() == outHeight) {
                return Bitmap.createBitmap(toTransform, (toTransform.getWidth() - outWidth) / 2, 0, outWidth, outHeight);
            } else if (toTransform.getWidth() / ((double) outWidth * unitScale) < toTransform.getHeight() / ((double) outHeight * unitScale)) {
                double scaleRate = ((double) outWidth * unitScale) / toTransform.getWidth();
                // Ceil keeps a floating-point product just under the target from dropping a pixel,
                // so the crop stays inside the scaled bitmap.
                int width4Scale = (int) Math.ceil(toTransform.getWidth() * scaleRate);
                int height4Scale = (int) Math.ceil(toTransform.getHeight() * scaleRate);
                //按宽度缩放
                Bitmap tempBitmap = Bitmap.createScaledBitmap(toTransform, width4Scale, height4Scale, true);

                Bitmap resultBitmap = Bitmap.createBitmap(tempBitmap, 0, (height4Scale - outHeight) / 2, outWidth, outHeight);

                if (!tempBitmap.isRecycled()) {
                    tempBitmap.recycle();
                }
                return resultBitmap;
            } else if (toTransform.getWidth() / ((double) outWidth * unitScale) > toTransform.getHeight() / ((double) outHeight * unitScale)) {
                double scaleRate = ((double) outHeight * unitScale) / toTransform.getHeight();
                int width4Scale = (int) Math.ceil(toTransform.getWidth() * scaleRate);
                int height4Scale = (int) Math.ceil(toTransform.getHeight() * scaleRate);
                //按高度缩放
                Bitmap tempBitmap = Bitmap.createScaledBitmap(toTransform, width4Scale, height4Scale, true);
                Bitmap resultBitmap = Bitmap.createBitmap(tempBitmap, (width4Scale - outWidth) / 2, 0, outWidth, outHeight);
                if (!tempBitmap.isRecycled()) {
                    tempBitmap.recycle();
                }
                return resultBitmap;
            }
        } catch (Exception e) {
        }

        // Reached when the aspect ratios are equal but the sizes differ, or after an exception,
        // which is discarded without reporting.
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // All instances are equal, consistent with the constant hashCode and the fixed disk-cache
        // key bytes.
        return o instanceof SplashTransform;
    }

    @Override
    public int hashCode() {
        return 1801545859;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }
}
