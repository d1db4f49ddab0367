// Stand-in for the JPush SDK (push), which no registry serves: a custom (in-app) message's fields.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;
}
