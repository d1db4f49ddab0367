// Stand-in for the JVerification SDK (cn.jiguang.verifysdk), which no registry serves: its one-tap
// login page, named by the app's page tracking.
package cn.jiguang.verifysdk;

import android.app.Activity;

public class CtLoginActivity extends Activity {
}
