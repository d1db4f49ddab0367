/*
 * Builds views ahead of time while the main thread is idle and hands each one out once to an
 * activity. preCreateView queues a one-shot idle task that builds the class by reflection, passing
 * a MutableContextWrapper around the application context. getView later points that wrapper at the
 * activity and removes the view from the pool. It returns null if no view is ready, including when
 * construction threw.
 */
package app.compat

import android.app.Activity
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.Utils
import java.util.concurrent.ConcurrentHashMap

/**
 * 在主线程空闲时提前创建视图的缓存池
 */
object PreCreatedViewPool {
    private val preCreatedViews = ConcurrentHashMap<Class<*>, View>();
    private fun createViewInstance(clazz: Class<*>): Boolean {
        try {
            val view =
                ReflectUtils.reflect(clazz).newInstance(MutableContextWrapper(Utils.getApp())).get<View>()
            preCreatedViews[clazz] = view
        } catch (e: Exception) {

        }
        // Returning false unregisters the idle handler after this single run.
        return false
    }

    fun <T> getView(activity: Activity, clazz: Class<T>): T? {
        return preCreatedViews[clazz]?.apply {
            (context as MutableContextWrapper).setBaseContext(activity)
            preCreatedViews.remove(clazz)
        } as? T
    }

    @Throws(Exception::class)
    fun <T> preCreateView(clazz: Class<T>) {
        val isMainThread = Thread.currentThread().id == Looper.getMainLooper().thread.id
        if (!isMainThread) throw Exception("must call preCreateView in main thread");
        Looper.myQueue()
            .addIdleHandler { return@addIdleHandler createViewInstance(clazz) }
    }
}
