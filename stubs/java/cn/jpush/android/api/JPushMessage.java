// Stand-in for the JPush SDK (push), which no registry serves: the result of a tag, alias or number operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private int errorCode;
    private int sequence;
    private String alias;
    private Set<String> tags;
    private String mobileNumber;

    public int getErrorCode() { return errorCode; }
    public int getSequence() { return sequence; }
    public String getAlias() { return alias; }
    public Set<String> getTags() { return tags; }
    public String getMobileNumber() { return mobileNumber; }
}
