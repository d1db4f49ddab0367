/*
 * Stand-in for RongCloud's TextMessage (io.rong.message), which no registry serves: text content.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private String content;

    public String getContent() {
        return content;
    }
}
