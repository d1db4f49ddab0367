/*
 * Helpers for decoding, saving and displaying images. The sampling methods work as a pair with the
 * option helpers: getOptions gives bounds-only options, the caller decodes once to fill outWidth
 * and outHeight, and resetOptions turns those bounds into an inSampleSize for the real decode.
 * getCameraImage writes a bitmap taken from a Bundle to a JPEG on external storage, and
 * getPhoneImage resolves a content URI to a file path through the media store. The remaining
 * methods wrap Glide requests with shared placeholders, dp sizing, cropping, and round-corner or
 * circle transforms.
 */
package com.zalralio.h_doctor.util;

import app.util.DisplayUtils;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalralio.h_doctor.R;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.zalralio.h_doctor.view.GlideRoundTransform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class ImageUtils {

    /**
     * 计算采样率
     *
     * @param options 图片选项参数
     * @param minSideLength 最小边
     * @param maxNumOfPixels 最大的像素数
     */
    public static int computeSampleSize(BitmapFactory.Options options,
                                        int minSideLength, int maxNumOfPixels) {
        // Callers pass -1 for either limit to ignore it; with both limits set to -1 the result is
        // 1.
        int initialSize = computeInitialSampleSize(options, minSideLength,
                maxNumOfPixels);

        int roundedSize;
        // Rounds the raw factor up. Values up to 8 go to the next power of two, so 3 becomes 4 and
        // 5 becomes 8. Larger values go to the next multiple of 8, so 10 becomes (10+7)/8*8 = 16.
        // A raw factor of 0, as zero bounds produce, yields 1.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * 获取图片选项参数
     */
    public static BitmapFactory.Options getOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decoding fills only outWidth and outHeight and allocates no pixels;
        // resetOptions reads those fields.
        options.inJustDecodeBounds = true;
        return options;
    }

    /**
     * 重置参数
     */
    public static void resetOptions(BitmapFactory.Options options, int wh) {
        // Must run after the bounds decode. wh acts as a pixel budget with no side limit. A
        // 4000x3000 image with wh 1000000 gives lowerBound ceil(sqrt(12)) = 4, so inSampleSize is
        // 4 and the result is about 1000x750.
        options.inSampleSize = ImageUtils.computeSampleSize(options, -1, wh);
        // RGB_565 stores two bytes per pixel instead of four, which halves memory but drops alpha
        // and some colour depth.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Cleared last so that the next decode with these options returns real pixels.
        options.inJustDecodeBounds = false;
    }

    /**
     * The pixel budget sets lowerBound, the smallest factor that brings width*height under
     * maxNumOfPixels. The side limit sets upperBound, the largest factor that keeps both sides at
     * least minSideLength; with a 4000x3000 image and minSideLength 100, upperBound is min(40, 30)
     * = 30.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options,
                                                int minSideLength, int maxNumOfPixels) {
        int initialSize = 0;
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(
                Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        // When the two limits conflict, the pixel budget wins over the side limit.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            initialSize = 1;
        } else if (minSideLength == -1) {
            initialSize = lowerBound;
        } else {
            // When a side limit is given, upperBound is used even if a pixel budget is also set,
            // because the conflicting case has already returned.
            initialSize = upperBound;
        }

        return initialSize;
    }

    /**
     * 拍照获取图片路径
     */
    public static String getCameraImage(Bundle bundle) {
        FileOutputStream fos = null;
        String imagePath = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
        }
        // The file name comes from the current time to the second. Two calls within the same
        // second target the same file, and the later write replaces the earlier one.
        String date = DateFormat.format("yyyyMMdd_HHmmss",
                Calendar.getInstance(Locale.CHINA)).toString();
        String name = date + ".jpg";
        // The bitmap is read from the bundle's "data" entry.
        Bitmap bmp = (Bitmap) bundle.get("data");
        File directory = new File("/sdcard/com.test.diary/");
        // If the directory cannot be created, opening the stream below throws
        // FileNotFoundException and the method returns null.
        if (!directory.exists())
            directory.mkdirs();
        // The path is set before the write; when the file cannot be opened null is returned instead.
        imagePath = "/sdcard/com.test.diary/" + name;
        try {
            fos = new FileOutputStream(imagePath);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            imagePath = null;
        } finally {
            // Flush and close run whether or not the write succeeded. An IOException here is only
            // logged, and the path is still returned.
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imagePath;
    }

    /**
     * 从本地获取图片
     */
    @SuppressWarnings("deprecation")
    public static String getPhoneImage(String uri, Context context) {
        Uri imageUri = Uri.parse(uri);
        // Asks the content resolver for the DATA column, which holds the file path for media-store
        // image URIs.
        String img_filePathColumn[] = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(imageUri,
                img_filePathColumn, null, null, null);
        // A null cursor returns null at once.
        if (cursor == null) {
            return null;
        }
        String imgPath = null;
        try {
            int column_index = cursor.getColumnIndex(img_filePathColumn[0]);
            // Null is also returned when the column is absent or the result has no rows; only the
            // first row is read.
            if (cursor.moveToFirst() && column_index >= 0) {
                imgPath = cursor.getString(column_index);
            }
        } finally {
            // The cursor is closed in every case, including when reading throws.
            cursor.close();
        }
        return imgPath;

    }

    /**
     * 使用Glide 加载本地资源
     */
    public static void loadPicRes(Context context, int resId, int width,
                                  int height, ImageView imageView) {
        // A resId of 0 falls back to glide_bg, the same drawable used as the placeholder. Width
        // and height are dp values converted to pixels, so the image is decoded at that size
        // before centerCrop fills the view.
        Glide.with(context)
                .load(resId == 0 ? R.drawable.glide_bg : resId)
                .override(DisplayUtils.dpToPx(width),
                        DisplayUtils.dpToPx(height))
                .placeholder(R.drawable.glide_bg).transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                .into(imageView);
    }

    /**
     * 使用Glide 加载本地资源,不控制大小
     *
     * @param context
     * @param resId
     * @param imageView
     */
    public static void loadPicWithResId(Context context, int resId,
                                        ImageView imageView) {
        // Unlike loadPicRes, there is no size override and no fallback for 0, so Glide sizes the
        // image to the view.
        Glide.with(context).load(resId).placeholder(R.drawable.glide_bg)
                .transition(DrawableTransitionOptions.withCrossFade()).centerCrop().into(imageView);
    }

    /**
     * 使用Glide 加载网络图片对裁剪大小进行控制
     */
    public static void loadPicUrl(Context context, String url, int width,
                                  int height, ImageView imageView) {
        // Sizing works as in loadPicRes: width and height are dp values converted to pixels for
        // the override.
        Glide.with(context).load(url)
                .override(DisplayUtils.dpToPx(width),
                        DisplayUtils.dpToPx(height))
                .placeholder(R.drawable.glide_bg).transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                .into(imageView);
    }

    /**
     * 对于不需要剪裁的网络图片
     */
    public static void loadPicUrlNormal(Context context, String url,
                                        ImageView imageView) {
        // A null or empty url loads glide_drawable instead of a network image. Neither branch
        // cross-fades.
        if (!StringUtils.isEmpty(url))
            Glide.with(context).load(url).placeholder(R.drawable.glide_bg)
                    .centerCrop().into(imageView);
        else {
            Glide.with(context).load(R.drawable.glide_drawable).placeholder(R.drawable.glide_bg)
                    .centerCrop().into(imageView);
        }

    }

    /*
     * 对于不需要剪裁的本地资源图片
     */
    public static void loadPicResNormal(Context context, int avatarRes,
                                        ImageView imageView) {
        // A resource id of 0 is treated as no image and shows glide_drawable.
        if (avatarRes != 0)
            Glide.with(context).load(avatarRes).placeholder(R.drawable.glide_bg)
                    .centerCrop().into(imageView);
        else {
            Glide.with(context).load(R.drawable.glide_drawable).placeholder(R.drawable.glide_bg)
                    .centerCrop().into(imageView);
        }

    }

    /*
	 * 加载图片,设置默认加载背景
	 */
    public static void loadPicUrlNormalWithDefaultBg(Context context,
                                                     String url, ImageView imageView, int picBgRes) {
        // The caller's picBgRes is shown while loading. No error image is set.
        Glide.with(context).load(url).placeholder(picBgRes).centerCrop()
                .into(imageView);
    }

    /*
     * 加载图片，設置錯誤時候的圖片
     */
    public static void loadPicUrlNormalWithErrorBg(Context context,
                                                   String url, ImageView iv, int errorRes) {
        // errorRes appears only if the load fails; nothing is shown while loading.
        Glide.with(context).load(url).error(errorRes).centerCrop().into(iv);
    }

    /**
     * 加载图片,圆角，根据比例裁剪
     */
    public static void loadRoundCornerCenterCropPic(Context context,
                                                    String url, int radius, ImageView imageView, int picBgRes,
                                                    String rectType) {
        // A null rectType defaults to "all", and GlideRoundTransform receives it as is.
        if (rectType == null)
            rectType = "all";

        // CenterCrop runs before the round transform, so the corners are cut on the cropped bitmap
        // and stay visible at the view's edges.
        Glide.with(context).load(url)
                .placeholder(picBgRes)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(),
                        new GlideRoundTransform(context, radius, rectType))
                .into(imageView);
    }

    /**
     * 加载图片,圆角,不裁剪
     */
    public static void loadRoundCornerFitXYPic(Context context, String url,
                                               int radius, ImageView imageView, int picBgRes, String rectType) {
        if (rectType == null)
            rectType = "all";
        // Only rounding is applied, so the corners follow the image's own aspect ratio rather than
        // a crop.
        Glide.with(context).load(url)
                .placeholder(picBgRes)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new GlideRoundTransform(context, radius, rectType))
                .into(imageView);
    }

    /**
     * 显示圆形图片
     *
     * @param context   一般不为空
     * @param url       待加载的url图片地址
     * @param imageView 待显示的imageview
     * @param errRes    url为空时显示的图片
     */
    public static void loadRoundPicWithErrRes(Context context, String url,
                                              ImageView imageView, int errRes) {
        // Nothing is loaded unless the context is a live Activity. An Application or Service
        // context skips the load entirely.
        if (isActivityAlive(context)) {

            // With a url, a failed load shows the fixed suffericon_placeholder rather than errRes.
            // errRes is used only when url is empty, and it is circle-cropped like a url image.
            if (!StringUtils.isEmpty(url))
                Glide.with(context)
                        .load(url)
                        .error(R.drawable.suffericon_placeholder)
                        .transform(new CropCircleTransformation())
                        .into(imageView);
            else
                Glide.with(context).load(errRes)
                        .transform(new CropCircleTransformation())
                        .into(imageView);

        }
    }

    /**
     * 检测 Activity 是否存在
     */
    private static boolean isActivityAlive(Context context) {
        // Returns false for null or non-Activity contexts.
        boolean bAlive = false;
        if (null != context && context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so on older devices any Activity is treated as
            // alive, even one that is finishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                bAlive = !activity.isDestroyed() && !activity.isFinishing();
            } else
                bAlive = true;
        }
        return bAlive;
    }
}
