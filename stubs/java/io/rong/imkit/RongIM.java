/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit), which no registry serves. There is no IM
 * server here: nothing connects, so disconnect and logout have nothing to end and a private chat
 * has no screen to open.
 */
package io.rong.imkit;

import android.content.Context;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void disconnect() {
    }

    public void logout() {
    }

    public void startPrivateChat(Context context, String targetId, String title) {
    }
}
