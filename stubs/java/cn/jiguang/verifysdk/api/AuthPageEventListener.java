// Stand-in for the JVerification SDK (carrier one-tap sign-in), which no registry serves: events of the sign-in page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
