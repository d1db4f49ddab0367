// Stand-in for the JVerification SDK (carrier one-tap sign-in), which no registry serves:
// no carrier sign-in here, so it never initialises and a sign-in attempt fails (6001), which sends
// the app to its own sign-in page.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final int CODE_FAILED = 6001;

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_FAILED, "one-tap sign-in is not available", "", null);
        }
    }

    public static void dismissLoginAuthActivity() {
    }
}
