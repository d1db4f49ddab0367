/*
 * Glide bitmap transformation that scales an image down or up to fit inside the requested box
 * while keeping its aspect ratio, without cropping. The result can be smaller than requested on
 * one axis. It draws into a bitmap taken from Glide's pool. On any exception it reports to Sentry
 * and falls back to Glide's fitCenter. Every instance compares equal and writes the same fixed key
 * bytes, so Glide caches them as one transformation.
 */
package com.zalralio.h_doctor.util.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import io.sentry.Sentry;

import java.security.MessageDigest;

public class HeadPortraitTransform extends BitmapTransformation {
    private static final String tag = "HeadPortraitTF";
    private static final String className = "net.milazo.app.util.transform.HeadPortraitTransFormation";
    private static final byte[] idBytes = className.getBytes(Key.CHARSET);
    private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    /**
     * Synchronized on the class because every call shares the single static Paint. The canvas is
     * detached from the destination afterwards.
     */
    private static synchronized void drawWithMatrix(@NonNull Bitmap source, @NonNull Bitmap destination, Matrix m) {
        Canvas canvas = new Canvas(destination);
        canvas.drawBitmap(source, m, paint);
        releaseCanvas(canvas);
    }

    private static void releaseCanvas(Canvas canvas) {
        canvas.setBitmap(null);
    }

    @NonNull
    private static Bitmap.Config getSafeConfig(@NonNull Bitmap bitmap) {
        // Falls back to ARGB_8888 when the source reports a null config, so the pool request
        // always has a config.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        try {
            if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
                return toTransform;
            }
            // One factor is applied to both axes: the smaller of the two ratios. For a 200x100
            // source into 100x100 it is min(0.5, 1.0) = 0.5, giving 100x50.
            float scaleY = Math.min((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
            int target1width = Math.round(scaleY * toTransform.getWidth());
            int target1height = Math.round(scaleY * toTransform.getHeight());
            new StringBuilder().append("target1:").append(target1width).append(";").append(target1height).append(";").append(scaleY);
            // If rounding leaves the size unchanged, the source is returned without drawing.
            if (toTransform.getWidth() == target1width && toTransform.getHeight() == target1height) {
                return toTransform;
            }

            // These truncate where the check above rounded. A product of 99.9 gives 99 here but
            // 100 there.
            int resizeWidth = (int) (toTransform.getWidth() * scaleY);
            int resizeHeight = (int) (toTransform.getHeight() * scaleY);

            final Bitmap.Config config = getSafeConfig(toTransform);

            // The pooled bitmap has the scaled dimensions:
            // 100x50 gives 100x50.
            Bitmap toReuse = pool.get(resizeWidth, resizeHeight, config);
            // Carries the source's hasAlpha setting over to the pooled bitmap before drawing.
            TransformationUtils.setAlpha(toTransform, toReuse);
            Matrix matrix = new Matrix();
            matrix.setScale(scaleY, scaleY);
            drawWithMatrix(toTransform, toReuse, matrix);
            return toReuse;
        } catch (Exception e) {
            Sentry.captureException(e);
        }
        // Reached only after an exception; both successful paths return earlier.
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // All instances are equal regardless of state, consistent with the constant hashCode and
        // fixed disk-cache key.
        return o instanceof HeadPortraitTransform;
    }

    @Override
    public int hashCode() {
        return 973117047;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }
}
