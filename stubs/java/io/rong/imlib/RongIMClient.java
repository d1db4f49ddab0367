/*
 * Stand-in for the RongCloud IM client (io.rong.imlib), which no registry serves. Never connected:
 * the conversation list is empty and a message lookup answers with an error.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ErrorCode {
        NOT_CONNECTED
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public List<Conversation> getConversationList() {
        return new ArrayList<>();
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        if (callback != null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        }
    }
}
