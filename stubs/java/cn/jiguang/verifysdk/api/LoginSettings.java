// Stand-in for the JVerification SDK (carrier one-tap sign-in), which no registry serves: the settings of a sign-in attempt.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private int timeout;
    private boolean autoFinish = true;
    private AuthPageEventListener authPageEventListener;

    public void setTimeout(int timeout) { this.timeout = timeout; }
    public void setAutoFinish(boolean autoFinish) { this.autoFinish = autoFinish; }
    public void setAuthPageEventListener(AuthPageEventListener listener) { this.authPageEventListener = listener; }
    public int getTimeout() { return timeout; }
    public boolean isAutoFinish() { return autoFinish; }
    public AuthPageEventListener getAuthPageEventListener() { return authPageEventListener; }
}
