package app.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 持有应用的 Context，供不传 Context 的工具类（如 DisplayUtils）使用
 */
public class AppContextHolder {

    public static Context getContext() {
        return Utils.getApp();
    }
}
