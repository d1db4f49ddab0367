// Small replacement for androidx.activity's enableEdgeToEdge (activity 1.8+), which the build can't take:
// its androidx.core needs framework resources newer than Debian's aapt links against (see pom.xml).
package androidx.activity

import android.graphics.Color
import androidx.core.view.WindowCompat

/** Lets the content draw behind transparent status and navigation bars. */
fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
