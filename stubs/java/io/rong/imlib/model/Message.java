/*
 * Stand-in for RongCloud's Message (io.rong.imlib.model), which no registry serves: a message and
 * its content.
 */
package io.rong.imlib.model;

public class Message {

    private MessageContent content;

    public MessageContent getContent() {
        return content;
    }
}
