/*
 * Static helpers that load images into ImageViews through Glide. Each loader builds one request
 * from a URL, resource id or other model, with a chosen scale type, placeholder, error drawable,
 * size, blur, rounded-corner or circle crop, or GIF loop count. Every loader except loadGsPic
 * first passes the context through isContextAlive and returns quietly when that check fails. Other
 * helpers recognise and decode base64 image data URLs and classify image paths. For bitmap
 * decodes, getOptions prepares a bounds-only decode, and resetOptions then uses
 * calculateSampleRatio and computeSampleSize to set inSampleSize for the real decode. Further
 * helpers copy a content Uri into an app file on an IO thread, store a file in the media store,
 * and confirm with a dialog before downloading a web image, asking for storage permission first
 * below API 29.
 */
package com.zalralio.h_doctor.util;

import app.util.DisplayUtils;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zalralio.h_doctor.constant.MediaPathConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType;
import jp.wasabeef.glide.transformations.BlurTransformation;

import net.milazo.app.R;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class GlideImageUtils {
    /**
     * Request code passed along with the read/write storage permission check made before API 29.
     */
    public static final int storagePermissionRequestCode = 9009;
    /**
     * Matches a whole data URL: "data:image/", a word-character subtype, ";base64," and then any
     * characters. isImageBase64 uses this pattern as is. dealBase64ImgData rewrites the ",.*" tail
     * to "," to get a prefix-only pattern, so the tail must keep exactly that text.
     */
    public static String base64DataUrlRegex = "^data:image/\\w+;base64,.*";


    /**
     * 计算图片的初始采样比例
     *
     * @param minSideLength 是正方形的边长，-1 表示不限制
     * @param maxNumOfPixels 是面积，-1 表示不限制
     */
    private static  int calculateSampleRatio(BitmapFactory.Options options,
                                            int minSideLength, int maxNumOfPixels) {
        // Reads outWidth/outHeight, so options must already hold the bounds from a bounds-only
        // decode. The area limit gives ceil(sqrt(w*h/max)); for example, 4000x3000 with
        // maxNumOfPixels 1,000,000 gives ceil(sqrt(12)) = 4. The side limit gives the smaller of
        // w/side and h/side, each rounded down.
        int initialSize;
        double w = options.outWidth;
        double h = options.outHeight;
        if (maxNumOfPixels == -1) {//最大面积不限制
            initialSize = 1;
        } else {
            initialSize = (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        }
        int lowerBound;
        if (minSideLength == -1) {
            // With no side limit, 128 acts as a placeholder bound; it only matters when the area
            // ratio is larger than it.
            lowerBound = 128;
        } else {
            lowerBound = (int) Math.min(Math.floor(w / minSideLength), Math
                    .floor(h / minSideLength));
        }
        // A side bound below the area ratio means the area ratio wins. For example, 4000x3000 with
        // minSideLength 500 gives min(8, 6) = 6; with maxNumOfPixels 1,000,000 the ratio is 4, so
        // this check fails and the code falls through to return 6.
        if (lowerBound < initialSize) {
            return initialSize;
        }
        // With both limits off, the result is 1 (full size), despite the 128 bound. With only the
        // area limit set, both paths return initialSize, so the 128 never changes the result.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return initialSize;
        } else {
            return lowerBound;
        }
    }

    /**
     *  转 bitmap
     */
    public static Bitmap base64ToBitmap(String base64Str) {
        // Null or empty input yields null before any decoding. Base64.decode throws
        // IllegalArgumentException on malformed text, and decodeByteArray returns null when the
        // bytes are not a supported image.
        if (TextUtils.isEmpty(base64Str)) {
            return null;
        }
        // Removing the data URL prefix lets callers pass either raw base64 or a full data URL.
        String subBase64Str = dealBase64ImgData(base64Str);
        byte[] decodedString = Base64.decode(subBase64Str.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Any non-Activity context, such as an application context, counts as alive. An Activity
     * counts only when AppNavigator.isActivityExist accepts it, which keeps Glide.with from being
     * handed a finished Activity.
     */
    private static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {//直接为 activity 类型校验
            return AppNavigator.isActivityExist((Activity) context);
        }
        return true;
    }

    /**
     * From API 29 the dialog opens directly with no permission request. Below that, it opens only
     * from the success callback of the read/write storage permission check.
     */
    public static void checkCanSaveHttpImg(Activity activity, String imgUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showSaveImageDialog(activity, imgUrl);
        } else {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            PermissionUtils2.checkPermission(
                    activity, null, permissions, storagePermissionRequestCode, new PermissionUtils2.PermissionCallback() {
                        @Override
                        public void success() {
                            showSaveImageDialog(activity, imgUrl);
                        }
                    });
        }
    }

    /**
     * Turns the ratio into the inSampleSize actually used. Up to 8, the ratio is rounded up to a
     * power of two (3 becomes 4, 5 becomes 8). Above 8, it is rounded up to a multiple of 8: 10
     * gives (10+7)/8*8 = 16. A ratio of 0 or less gives 1.
     */
    public static int computeSampleSize(BitmapFactory.Options options,int minSideLength, int maxNumOfPixels) {
        int i;
        int roundedSize = calculateSampleRatio(options, minSideLength,
                maxNumOfPixels);
        if (roundedSize <= 8) {
            i = 1;
            while (i < roundedSize) {
                i <<= 1;
            }
        } else {
            i = (roundedSize + 7) / 8 * 8;
        }
        return i;
    }

    /**
     * The positive button shows a toast and hands the URL to AppNavigator.downloadWebPic. The
     * negative button has no listener, so it only dismisses the dialog.
     */
    private static void showSaveImageDialog(Activity activity, String imgUrl) {
        new AlertDialog.Builder(activity)
                .setMessage("下载本图片?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils2.show(activity, "正在为您下载,请稍等");
                        AppNavigator.downloadWebPic(imgUrl, null);
                        // Reports the click to the analytics helper after the download call,
                        // matching the tracking annotation on this method.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * 对base64格式图片 文件提取
     */
    public static String dealBase64ImgData(String base64ImgData) {

        // Returns "" for null or empty input. Otherwise only the leading data URL prefix is
        // removed, so "data:image/png;base64,XYZ" becomes "XYZ"; text without that prefix comes
        // back unchanged.
        if (StringUtils.isEmpty(base64ImgData)) {
            return "";
        }
        Pattern pFilePath = Pattern.compile(base64DataUrlRegex.replace(",.*", ","));
        Matcher m = pFilePath.matcher(base64ImgData);
        return m.replaceFirst("");
    }

    /**
     * 根据图片路径获取图片类型
     * 0:本地图片
     * 1:网络图片
     * 2:base64格式图片
     */
    public static int getImgType(String imgPath) {
        // Checks run in order: empty gives 0, an http or https prefix gives 1, a full base64 data
        // URL gives 2, and anything else (file path, content Uri) gives 0. An empty path is
        // therefore reported as local.
        if (StringUtils.isEmpty(imgPath)) {
            return 0;
        }
        if (imgPath.startsWith("https://") || imgPath.startsWith("http://")) {
            return 1;
        }
        if (isImageBase64(imgPath)) {
            return 2;
        }
        return 0;
    }

    public static BitmapFactory.Options getOptions() {

        BitmapFactory.Options option = new BitmapFactory.Options();
        // With this flag, BitmapFactory fills outWidth/outHeight and returns no bitmap, so the
        // real size is known before any pixels are allocated. Pass the same object to resetOptions
        // before the real decode.
        option.inJustDecodeBounds = true;

        return option;
    }

    public static Uri insertImageFileToSys(Context context, File file) {

        // Delegates to MediaStoreSaver with the image/jpeg type, whatever the file's real format.
        return MediaStoreSaver.storeImage(context, file, "image/jpeg");

    }

    /**
     * Uses matches(), so the whole string must fit the pattern. Without DOTALL, '.' stops at line
     * breaks, so a payload wrapped over several lines returns false.
     */
    public static Boolean isImageBase64(String imgData){
        if(StringUtils.isEmpty(imgData)){
            return Boolean.FALSE;
        }
        Pattern pFilePath = Pattern.compile(base64DataUrlRegex);
        Matcher m = pFilePath.matcher(imgData);
        return m.matches();
    }

    /**
     * Loads url_1 when it is non-empty, otherwise resId; an empty URL with resId 0 does nothing.
     * Memory and disk caches are both bypassed, so every call fetches and decodes again.
     */
    public static void loadGifWithLoopCount(final Context context, String url_1, int resId, final int loopCount, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }
        if(StringUtils.isEmpty(url_1)&&resId==0){
            return;
        }
        // A positive loopCount needs the GifDrawable itself in order to call setLoopCount, so the
        // result goes to a SimpleTarget rather than straight into the view. Only a GifDrawable
        // result is shown; a still image leaves the view unchanged.
        if (loopCount > 0) {
            Glide.with(context)
                    .load(StringUtils.isEmpty(url_1)?resId:url_1)                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .
                            listener(new RequestListener<Drawable>() {
                                // Both callbacks return false, so Glide still delivers the result
                                // or the error to the target as usual.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                    .into(new SimpleTarget<Drawable>() {
                              @Override
                              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                  if (resource instanceof GifDrawable) {
                                      GifDrawable gifDrawable = (GifDrawable) resource;
                                      gifDrawable.setLoopCount(loopCount);
                                      imageView.setImageDrawable(gifDrawable);
                                      // The loop count is set before start() so that playback
                                      // begins with the limit in place.
                                      gifDrawable.start();
                                  }
                              }
                          }
                    );

        } else {
            // With zero or a negative loopCount, asGif decodes straight into the view without
            // setting any loop count.
            Glide.with(context)
                    .asGif()
                    .load(StringUtils.isEmpty(url_1)?resId:url_1)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * Works like the overload above, but the caller picks the disk cache strategy. The memory
     * cache is skipped only for DiskCacheStrategy.NONE, and a non-GIF result is set on the view
     * unchanged.
     */
    public static void loadGifWithLoopCount(final Context context, String url_1, int resId, final int loopCount, ImageView imageView, @NonNull DiskCacheStrategy diskCacheStrategy) {
        if (!isContextAlive(context)) {
            return;
        }
        if(StringUtils.isEmpty(url_1)&&resId==0){
            return;
        }
        if (loopCount > 0) {
            Glide.with(context)
                    .load(StringUtils.isEmpty(url_1)?resId:url_1)
                    .centerCrop()
                    .skipMemoryCache(diskCacheStrategy == DiskCacheStrategy.NONE)
                    .diskCacheStrategy(diskCacheStrategy)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Drawable>() {
                              @Override
                              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                  if (resource instanceof GifDrawable) {
                                      GifDrawable gifDrawable = (GifDrawable) resource;
                                      gifDrawable.setLoopCount(loopCount);
                                      imageView.setImageDrawable(gifDrawable);
                                      gifDrawable.start();
                                  } else {
                                      imageView.setImageDrawable(resource);
                                  }
                              }
                          }
                    );

        } else {
            Glide.with(context)
                    .asGif()
                    .load(StringUtils.isEmpty(url_1)?resId:url_1)
                    .centerCrop()
                    .skipMemoryCache(diskCacheStrategy == DiskCacheStrategy.NONE)
                    .diskCacheStrategy(diskCacheStrategy)
                    .into(imageView);
        }
    }

    /**
     * Center-crops, then blurs with radius 25 and sampling 14. reqWidth and reqHeight are raw
     * pixels, not dp. A placeholder or error id that is not positive falls back to ic_placeholder.
     * There is no context check here.
     */
    public static void loadGsPic(Context context, String url, int placeHolderRes, int errHolderRes, ImageView imageView, int reqWidth, int reqHeight) {
        Glide.with(context)
                .load(url)
                .placeholder(placeHolderRes >0? placeHolderRes : R.drawable.ic_placeholder)
                .error(errHolderRes>0?errHolderRes:R.drawable.ic_placeholder)
                .apply(bitmapTransform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(25, 14))))
                .override(reqWidth,reqHeight)
                .into(imageView);
    }

    /**
     * Width and height are in dp and are converted with DisplayUtils.dpToPx. A drawableId of 0
     * loads glide_bg, which is also the placeholder.
     */
    public static void loadPicRes(Context context, int drawableId, int width, int height, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context).load(drawableId == 0 ? R.drawable.glide_bg : drawableId).
                override(DisplayUtils.dpToPx(width), DisplayUtils.dpToPx(height)).
                placeholder(R.drawable.glide_bg).centerCrop().into(imageView);
    }

    /**
     * The wrappers pick type 1 (center crop), 2 (fit center) or 0 (no scale transform) for
     * loadPicResNormal.
     */
    public static void loadPicResCenterCrop(Context context, int drawableId, ImageView imageView) {
        loadPicResNormal(context, drawableId, imageView, 1);
    }

    public static void loadPicResFitCenter(Context context, int drawableId, ImageView imageView) {
        loadPicResNormal(context, drawableId, imageView, 2);
    }

    public static void loadPicResNoScale(Context context, int drawableId, ImageView imageView) {
        loadPicResNormal(context, drawableId, imageView, 0);
    }

    /**
     * Type 1 center-crops, type 2 fits center, and any other value keeps Glide's default. The
     * builder calls whose results are dropped rely on RequestBuilder changing in place, so every
     * option must be set before into().
     */
    public static void loadPicResNormal(Context context, int drawableId, ImageView imageView, int type) {
        if (!isContextAlive(context)) {
            return;
        }
        RequestBuilder<Drawable> drawableNoTransitionTypeRequestBuilder;
        // A drawableId of 0 loads glide_drawable instead; either way, a failed load shows
        // glide_bg.
        if (drawableId != 0) {
            drawableNoTransitionTypeRequestBuilder = Glide.with(context)
                    .load(drawableId);
        } else {
            drawableNoTransitionTypeRequestBuilder = Glide.with(context)
                    .load(R.drawable.glide_drawable);

        }
        drawableNoTransitionTypeRequestBuilder
                .error(R.drawable.glide_bg);
        if (type == 1) {
            drawableNoTransitionTypeRequestBuilder
                    .centerCrop();
        } else if (type == 2) {
            drawableNoTransitionTypeRequestBuilder
                    .fitCenter();
        }
        drawableNoTransitionTypeRequestBuilder
                .into(imageView);
    }

    public static void loadPicUrl(final Context context, String url, int width, int height, ImageView imageView) {
        // Uses ic_placeholder as the default placeholder.
        loadPicUrl(context, url, width, height, imageView, R.drawable.ic_placeholder);
    }

    /**
     * Width and height are dp and are converted to pixels; a placeholder id that is not positive
     * falls back to ic_placeholder. dontAnimate makes GIFs decode as a still frame, while the
     * cross-fade still runs when the image arrives.
     */
    public static void loadPicUrl(final Context context, String url, int width, int height, ImageView imageView, int placeHolderRes) {
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(DisplayUtils.dpToPx(width), DisplayUtils.dpToPx(height))
                .placeholder(placeHolderRes > 0 ? placeHolderRes : R.drawable.ic_placeholder)
                .dontAnimate()
                .transition(withCrossFade())
                .centerCrop()
                .into(imageView);
    }

    /**
     * These wrappers map to types 1, 2 and 0 of loadPicUrlWithListener and pass no listener.
     */
    public static void loadPicUrlCenterCrop(Context context, String url, ImageView imageView) {
        loadPicUrlWithListener(context, url, imageView, 1, null);
    }

    public static void loadPicUrlFitCenter(Context context, String url, ImageView imageView) {
        loadPicUrlWithListener(context, url, imageView, 2, null);
    }

    public static void loadPicUrlNoScale(Context context, String url, ImageView imageView) {
        loadPicUrlWithListener(context, url, imageView, 0, null);
    }

    /**
     * A null view returns early. A non-empty URL loads with bgRes as both placeholder and error.
     * An empty URL loads bgRes itself, so the view shows the background in every case.
     */
    public static void loadPicUrlNormalWithDefaultBg(Context context, String url, ImageView imageView, int bgRes) {
        if (!isContextAlive(context)) {
            return;
        }
        if (imageView == null) {
            return;
        }
        if (!StringUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(bgRes)
                    .error(bgRes)
                    .dontAnimate()
                    .centerCrop()
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(bgRes)
                    .placeholder(bgRes)
                    .error(bgRes)
                    .dontAnimate()
                    .centerCrop()
                    .into(imageView);
        }
    }

    public static void loadPicUrlNormalWithErrorBg(Context context, String url, ImageView imageView, int bgErrorRes) {
        if (!isContextAlive(context)) {
            return;
        }
        // The placeholder is fixed to ic_placeholder, and only the error drawable comes from the
        // caller.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_placeholder)
                .error(bgErrorRes)
                .centerCrop()
                .into(imageView);
    }

    /**
     * An empty URL loads glide_drawable. The type value works as in loadPicResNormal, and the
     * listener may be null.
     */
    public static void loadPicUrlWithListener(final Context context, String url, ImageView imageView, int type, final ImageLoadListener listener) {
        if (!isContextAlive(context)) {
            return;
        }
        RequestBuilder<Drawable> drawableNoTransitionTypeRequestBuilder;
        if (!StringUtils.isEmpty(url)) {
            drawableNoTransitionTypeRequestBuilder = Glide.with(context)
                    .load(url)
                    .error(R.drawable.glide_bg)
                    .dontAnimate();
        } else {
            drawableNoTransitionTypeRequestBuilder = Glide.with(context)
                    .load(R.drawable.glide_drawable)
                    .error(R.drawable.glide_bg)
                    .dontAnimate();
        }
        if (type == 1) {
            drawableNoTransitionTypeRequestBuilder.
                    centerCrop();
        } else if (type == 2) {
            drawableNoTransitionTypeRequestBuilder.
                    fitCenter();
        }
        if (listener != null) {
            // Forwards both outcomes to the caller and returns false, so the view is still updated
            // and the caller cannot consume the event. The GlideException arrives typed as
            // Exception.
            drawableNoTransitionTypeRequestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    listener.onException(e, model, target, isFirstResource);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    return false;
                }
            });
        }
        // The cross-fade is added after the scale type and listener, just before the request
        // starts.
        drawableNoTransitionTypeRequestBuilder
                .transition(withCrossFade())
                .into(imageView);
    }

    /**
     * Width and height are raw pixels with no dp conversion; the placeholder defaults to glide_bg
     * when it is not positive.
     */
    public static void loadPicUrlWithWidthHeight(final Context context, String url, int width, int height, ImageView imageView, int placeHolderRes) {
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(width, height)
                .placeholder(placeHolderRes > 0 ? placeHolderRes : R.drawable.glide_bg)
                .centerCrop()
                .into(imageView);
    }

    /**
     * img can be any model Glide's load accepts. A null img loads the placeholder drawable itself
     * through the same transformation, so it gets rounded corners too. roundCorner is in dp, the
     * margin is 0, and a null type rounds all corners.
     */
    public static <T> void loadRoundCornerCenterCropPic(final Context context, T img, int roundCorner, final ImageView imageView, int placeHolder, CornerType type) {
        if (!isContextAlive(context)) {
            return;
        }
        if (type == null) {
            type = CornerType.ALL;
        }
        // Center crop runs before rounding, so the corners are cut from the cropped frame that
        // matches the view.
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DisplayUtils.dpToPx(roundCorner), 0, type));
        if (img != null) {
            Glide.with(context)
                    .load(img)
                    .placeholder(ContextCompat.getDrawable(context, placeHolder == 0 ? R.drawable.ic_placeholder : placeHolder))
                    .dontAnimate()
                    .transition(withCrossFade())
                    .apply(bitmapTransform(transformation)).into(imageView);
        } else {
            Glide.with(context)
                    .load(ContextCompat.getDrawable(context, placeHolder == 0 ? R.drawable.ic_placeholder : placeHolder))
                    .dontAnimate()
                    .transition(withCrossFade())
                    .apply(bitmapTransform(transformation)).into(imageView);
        }
    }

    /**
     * Uses FitCenter, so aspect ratio is kept and the corners are rounded on the fitted bitmap. An
     * empty img loads the placeHolder resource itself. Here placeHolder is not replaced when it is
     * 0.
     */
    public static void loadRoundCornerFitXYPic(final Context context, String img, int roundCorner, final ImageView imageView, int placeHolder, CornerType type) {
        if (!isContextAlive(context)) {
            return;
        }
        if (type == null) {
            type = CornerType.ALL;
        }
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new FitCenter(), new RoundedCornersTransformation(DisplayUtils.dpToPx(roundCorner), 0, type));
        if (!StringUtils.isEmpty(img)) {
            Glide.with(context)
                    .load(img)
                    .placeholder(placeHolder)
                    .dontAnimate()
                    .transition(withCrossFade())
                    .apply(bitmapTransform(transformation)).into(imageView);
        } else {
            Glide.with(context)
                    .load(placeHolder)
                    .dontAnimate()
                    .transition(withCrossFade())
                    .apply(bitmapTransform(transformation)).into(imageView);
        }
    }

    public static void loadRoundPicWithErrRes(Context mContext, String picUrl, ImageView ivImg, int errRes) {
        // Passes 0 for both sizes, so no size override is applied.
        loadRoundPicWithErrRes(mContext, picUrl, ivImg, errRes, 0, 0);
    }

    /**
     * Crops to a circle after a center crop. The size override is applied only when both values
     * are positive, and they are in dp. An errRes of 0 falls back to suffericon_placeholder for
     * errors. An empty picUrl loads errRes directly.
     */
    public static void loadRoundPicWithErrRes(Context mContext, String picUrl, ImageView ivImg, int errRes, int reqWidth, int reqHeight) {
        if (!isContextAlive(mContext)) {
            return;
        }
        MultiTransformation<Bitmap> bitmapTransformation = new MultiTransformation<Bitmap>(new CenterCrop(), new CircleCrop());
        // bitmapTransform creates fresh options on each call, so the override and error set
        // afterwards affect only this request.
        BaseRequestOptions options = bitmapTransform(bitmapTransformation);
        if (reqWidth > 0 && reqHeight > 0) {
            options.override(DisplayUtils.dpToPx(reqWidth), DisplayUtils.dpToPx(reqHeight));
        }
        if (errRes != 0) {
            options.error(errRes);
        } else {
            options.error(R.drawable.suffericon_placeholder);
        }
        if (!StringUtils.isEmpty(picUrl)) {
            Glide.with(mContext)
                    .load(picUrl)
                    .apply(options)
                    .into(ivImg);
        } else {
            Glide.with(mContext)
                    .load(errRes)
                    .apply(options)
                    .into(ivImg);
        }

    }

    /**
     * Unlike the sized overload, there is no fallback for a drawableId of 0 and no size override;
     * failures show glide_bg.
     */
    public static void loadPicRes(Context context, int drawableId, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }
        Glide.with(context)
                .load(drawableId)
                .error(R.drawable.glide_bg)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Call after a bounds-only decode. targetDimensions is a maximum pixel count with no side
     * limit: 4000x3000 with 1,000,000 gives ratio 4, inSampleSize 4, and a 1000x750 result.
     * RGB_565 uses 2 bytes per pixel with no alpha. Clearing inJustDecodeBounds last makes the
     * next decode return pixels.
     */
    public static void resetOptions(BitmapFactory.Options option, int targetDimensions) {
        option.inSampleSize = computeSampleSize(option, -1,
                targetDimensions);

        option.inPreferredConfig = Bitmap.Config.RGB_565;
        option.inPurgeable = true;
        option.inInputShareable = true;
        option.inJustDecodeBounds = false;
    }

    /**
     * Nothing runs until something subscribes. The first observeOn moves the copy in map onto an
     * IO thread, and the second delivers the File on the main thread. A null result from
     * transUriToImgFile reaches the subscriber as an error, because RxJava 2 does not allow null
     * from map.
     */
    public static Observable<File> transImgUriToObvFile(final Context context, Uri uri) {
        return Observable.just(uri)
                .observeOn(Schedulers.io())
                .map(new Function<Uri, File>() {
                    @Override
                    public File apply(@NonNull Uri uri) throws Exception {
                        return transUriToImgFile(context, uri);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies the Uri's bytes, without re-encoding, into app-specific external storage under
     * MediaPathConfig.picUploadDir, naming the file by the current millisecond with a .jpg
     * extension. mkdir creates only the last directory level.
     */
    public static File transUriToImgFile(Context context, Uri uri) {
        File imgDir = context.getExternalFilesDir(MediaPathConfig.picUploadDir);
        if (!imgDir.exists()) {
            imgDir.mkdir();
        }
        try {
            File imgFile = new File(imgDir.getAbsolutePath() +
                    File.separator + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes both streams even when the copy fails. The loop copies up
            // to 1024 bytes at a time until read returns -1.
            try (InputStream inStream = context.getContentResolver().openInputStream(uri);
                 FileOutputStream fs = new FileOutputStream(imgFile)) {
                byte[] buffer = new byte[1024];
                int byteread = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.flush();
                fs.close();
            }
            return imgFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Caller-side form of Glide's RequestListener, used by loadPicUrlWithListener. Its methods
     * return nothing because the wrapper always returns false to Glide.
     */
    public interface ImageLoadListener {

        void onException(Exception e, Object model, Target<Drawable> target, boolean isFirstResource);

        void onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource);

    }

}
