/*
 * Rounds a bitmap's corners for Glide. transform draws the source through a clamped BitmapShader
 * into a pooled ARGB_8888 bitmap of the source's own size, shaped as a rounded rectangle. With
 * rectType "top", a plain rectangle over the bottom strip then restores the lower corners. equals,
 * hashCode and the disk cache key are all built from the same radius and rectType, so transforms
 * with equal settings match and share cached results.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the image by a radius in dp (4 dp if none is
 * given): all four corners, or with rectType "top" only the two upper ones.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zalralio.h_doctor.view.GlideRoundTransform";

    private final float radius;
    private final String rectType;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        this(context, dp, "all");
    }

    public GlideRoundTransform(Context context, int dp, String rectType) {
        // The dp value is turned into pixels with the system display density, e.g. density 3 and
        // the default 4 dp give a 12 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        // A null rectType falls back to "all", so the rectType.equals call in equals always has a
        // non-null receiver.
        this.rectType = rectType == null ? "all" : rectType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are not read; the result keeps the source bitmap's width and
        // height.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Any rectType other than "top" leaves all four corners rounded.
        if ("top".equals(rectType)) {
            // square off the lower corners again
            canvas.drawRect(0, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius
                && ((GlideRoundTransform) o).rectType.equals(rectType);
    }

    @Override
    public int hashCode() {
        // The ID prefix keeps these values apart from other transformations' keys. The float
        // radius is appended as text, e.g. 12.0 with "top" gives the ID followed by "12.0top".
        return (ID + radius + rectType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This must stay built from the same fields as equals and hashCode, or equal transforms
        // would be cached under different keys.
        messageDigest.update((ID + radius + rectType).getBytes(CHARSET));
    }
}
