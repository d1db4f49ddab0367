package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.DimenRes;

import app.base.AppContextHolder;

/**
 * 屏幕显示相关的工具类
 *
 */
public class DisplayUtils {
    /**
     * 获取屏幕属性
     *
     * @return 屏幕的 DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics() {
        // Every conversion reads the metrics from the context held by AppContextHolder, so that
        // context must be set before any call.
        return AppContextHolder.getContext().getResources().getDisplayMetrics();
    }

    /**
     * 根据手机的分辨率从sp 的单位 转成为px(像素)
     *
     * @param dpValue sp的单位
     * @return 像素px
     */
    public static float spToPx(float dpValue) {
        // scaledDensity includes the user's font-size setting, unlike density, which the dp
        // conversions use.
        final float scale = getDisplayMetrics().scaledDensity;
        return (dpValue * scale);
    }

    /**
     * 根据手机的分辨率从sp 的单位 转成为px(像素)
     *
     * @param dpValue sp的单位
     * @return 像素px
     */
    public static int spToPx(int dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel.
        // Example: 15 at a scale of 1.5 gives 22.5, which becomes 23.
        return (int) (spToPx((float) dpValue) + 0.5f);
    }

    /**
     * 根据手机的分辨率从px(像素) 转成为sp
     *
     * @param pxValue 像素px
     * @return sp的单位
     */
    public static float pxToSp(float pxValue) {
        final float scale = getDisplayMetrics().scaledDensity;
        return (pxValue / scale);
    }

    /**
     * 根据手机的分辨率从px(像素) 转成为sp
     *
     * @param pxValue 像素px
     * @return sp的单位
     */
    public static int pxToSp(int pxValue) {
        return (int) (pxToSp((float) pxValue) + 0.5f);
    }

    /**
     * 根据手机的分辨率从dp 的单位 转成为px(像素)
     *
     * @param dpValue dp的单位
     * @return 像素px
     */
    public static int dpToPx(int dpValue) {
        return (int) (dpToPx((float) dpValue) + 0.5f);
    }

    /**
     * 根据手机的分辨率从dp 的单位 转成为px(像素)
     *
     * @param dpValue dp的单位
     * @return 像素px
     */
    public static float dpToPx(float dpValue) {
        // density is pixels per dp, e.g. 10 dp at density 2.0 gives 20 px.
        final float scale = getDisplayMetrics().density;
        return (dpValue * scale);
    }

    /**
     * 根据手机的分辨率从px(像素) 转成为dp
     *
     * @param pxValue 像素px
     * @return dp的单位
     */
    public static int pxToDp(int pxValue) {
        return (int) (pxToDp((float) pxValue) + 0.5f);
    }

    /**
     * 根据手机的分辨率从px(像素) 转成为dp
     *
     * @param pxValue 像素px
     * @return dp的单位
     */
    public static float pxToDp(float pxValue) {
        final float scale = getDisplayMetrics().density;
        return (pxValue / scale);
    }

    /**
     * 根据手机的分辨率从dp 的单位 转成为px(像素)
     *
     * @param context 上下文
     * @param dpValue dp的单位
     * @return 像素px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 读取以 sp 定义的字号尺寸资源，转成为px(像素)
     *
     * @param context 上下文
     * @param dimenId 尺寸资源 id，如 R.dimen.sp_16
     * @return 像素px
     */
    public static int sp2px(Context context, @DimenRes int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * 获取屏幕宽度(像素)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度(像素)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕密度
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
