// Stand-in for the JVerification SDK (carrier one-tap sign-in), which no registry serves: the result of a sign-in attempt.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
