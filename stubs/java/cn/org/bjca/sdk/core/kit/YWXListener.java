/*
 * Stand-in for the BJCA certificate SDK's YWXListener, which no registry serves: receives each
 * operation's result as JSON ({"status": ..., "message": ...}).
 */
package cn.org.bjca.sdk.core.kit;

public interface YWXListener {
    void callback(String json);
}
