/*
 * Stand-in for the exposure statistics SDK's activity wrapper (package wrapper), which no registry
 * serves: the SDK's lifecycle listener wraps each created activity; this stand-in leaves it as it is.
 */
package wrapper;

import android.app.Activity;

public class ActivityWrapper {

    public static void wrap(Activity activity) {
    }
}
