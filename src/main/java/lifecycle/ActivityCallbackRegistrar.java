/*
 * Declares a single hook through which an Application.ActivityLifecycleCallbacks instance can be
 * registered.
 */
package lifecycle;

import android.app.Application;

public interface ActivityCallbackRegistrar {
    void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks);
}
