/*
 * Wraps the Android runtime-permission flow in three steps. hasSelfPermission checks the grants.
 * checkPermission then either calls back at once or starts a request. verifyPermissions reads the
 * grant array that comes back to onRequestPermissionsResult of whichever activity or fragment
 * asked. Below Android 6.0 every permission counts as granted, so checkPermission always calls
 * success there.
 */
package com.zalralio.h_doctor.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 运行时权限：检查、申请（从 Activity 或 Fragment）与结果判断
 */
public class PermissionUtils2 {

    /**
     * Called only when every permission is already held; a request that the user grants later
     * reaches onRequestPermissionsResult, not this callback.
     */
    public interface PermissionCallback {
        /** 权限都已授予 */
        void success();
    }

    /**
     * 是否需要运行时权限（Android 6.0 及以上）
     */
    public static boolean isMNC() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 是否已授予全部权限
     */
    public static boolean hasSelfPermission(Context context, String[] permissions) {
        // Before API 23 permissions are granted at install time, so no per-permission check is
        // made.
        if (!isMNC()) {
            return true;
        }
        // Stops at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 已授予时直接回调 success；否则从 fragment（不为空时）或 activity 申请，结果到 onRequestPermissionsResult
     */
    public static void checkPermission(Activity activity, Fragment fragment, String[] permissions, int requestCode,
                                       PermissionCallback callback) {
        if (hasSelfPermission(activity, permissions)) {
            if (callback != null) {
                callback.success();
            }
        } else if (fragment != null) {
            // Requesting through the fragment sends the result to the fragment's
            // onRequestPermissionsResult rather than the activity's.
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * onRequestPermissionsResult 的结果是否全部授予（没有结果时为 false）
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty result array arrives when the request was interrupted, so it counts as not
        // granted.
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有权限应向用户说明理由（曾被拒绝且未选“不再询问”）
     */
    public static boolean shouldShowPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
