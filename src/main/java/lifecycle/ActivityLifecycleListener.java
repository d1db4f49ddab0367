/*
 * Responds to activity lifecycle events. Each created non-null activity is passed to
 * ActivityWrapper.wrap. The StatTracker singleton is bound to an activity when it resumes and
 * cancelled whenever an activity pauses. Other events are ignored.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wh.stat.StatTracker;

import wrapper.ActivityWrapper;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    @Override 
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // A null activity is skipped, so wrap only ever receives a real activity.
        if (activity != null) {
            ActivityWrapper.wrap(activity);
        }
    }

    @Override 
    public void onActivityDestroyed(Activity activity) {
    }

    @Override 
    public void onActivityPaused(Activity activity) {
        StatTracker.getInstance().cancel();
    }

    @Override 
    public void onActivityResumed(Activity activity) {
        StatTracker.getInstance().bind(activity);
    }

    @Override 
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override 
    public void onActivityStarted(Activity activity) {
    }

    @Override 
    public void onActivityStopped(Activity activity) {
    }
}
