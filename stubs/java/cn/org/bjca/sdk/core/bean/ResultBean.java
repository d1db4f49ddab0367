/*
 * Stand-in for the BJCA certificate SDK's ResultBean, which no registry serves: an operation's
 * result as parsed from its JSON.
 */
package cn.org.bjca.sdk.core.bean;

public class ResultBean {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
