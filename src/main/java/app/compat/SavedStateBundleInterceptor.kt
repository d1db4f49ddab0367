/*
 * Resets the class loader of a restored state Bundle to the loader of the given context's class.
 * It does the same for each Bundle nested under the androidx saved-state registry key, so their
 * contents are unmarshalled with that loader.
 */
package app.compat

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.DeviceUtils
import kotlin.jvm.JvmStatic

/**
 * @description savedInstanceState 中的 Bundle 反序列化还原时可能找不到类而报错的问题
 */
object SavedStateBundleInterceptor {
    // 需要重设 ClassLoader 的机型
    private val blockedModels = arrayOf(
        "WLZ-AN00", "REDMI 8A", "V1962A", "V1986A", "PDPM00", "V1938CT"
    )

    private fun isAffectedDevice(): Boolean {
        val model = DeviceUtils.getModel()
        // This applies only on API 29 and only to the listed device models.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && blockedModels.contains(model)
    }

    @JvmStatic
    fun intercept(context: Context?, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        val effect = isAffectedDevice()
        // A null context leaves the Bundle untouched.
        if (context != null && effect) {
            savedInstanceState.setClassLoader(context.javaClass.classLoader);
            val savedState =
                savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            savedState?.keySet()?.forEach {
                (savedState.get(it) as? Bundle)?.setClassLoader(context.javaClass.classLoader);
            }
        }
    }
}
