/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), a cloud service whose AAR runs native code
 * that no JVM off a device can load. Plain and in memory, written from the app's callers.
 * One session a process: login answers success for the given user, who is then the logged-in one.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {

    /** Same values as the app's ImClient status codes. */
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR = -1;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();

    private String loginUser = "";

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    /** Nothing to connect to: the in-memory service is there at once. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) {
            listener.onConnectSuccess();
        }
        return true;
    }

    public void unInitSDK() {
    }

    /** The signature can't be checked here; any non-empty user signs in. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            if (callback != null) {
                callback.onError(ERR, "no user");
            }
            return;
        }
        loginUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
        conversationManager.synced();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = "";
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser.isEmpty() ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** Seconds, as message timestamps. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    public String getVersion() {
        return "stand-in";
    }
}
