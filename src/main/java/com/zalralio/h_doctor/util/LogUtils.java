/*
 * Gates every call to android.util.Log behind the static enabled switch. When it is off, each
 * level method (d, i, e, v, w) returns -1 without logging; when it is on, it returns Log's own
 * result. Overloads take an explicit tag, derive one from a caller object's simple class name, or
 * fall back to the shared default tag that setTag replaces. Varargs overloads first join their
 * arguments through joinMessage.
 */
package com.zalralio.h_doctor.util;

import android.util.Log;

public final class LogUtils {
    /**
     * Default tag, used only by the one-argument i overloads; setTag overwrites it for all later
     * calls.
     */
    private static String tag = "LYH_Log";

    /**
     * Starts false, so nothing is logged until a caller sets it to true.
     */
    public static boolean enabled;

    private LogUtils() {
        //不允许被实例化
    }

    /**
     * Concatenates the toString of each non-null argument with no separator, so ("a", null, 3)
     * gives "a3". A null or empty array gives "", which callers still log.
     */
    private static String joinMessage(Object... message) {
        //先取log内容
        if (message != null && message.length > 0) {
            StringBuilder builder = new StringBuilder();
            //将要打印的信息拼在一起
            for (Object msg : message) {
                if (msg != null) {
                    builder.append(msg.toString());
                }
            }
            return builder.toString();
        } else {
            return "";
        }

    }

    public static int d(String tag, String msg) {
        // A null msg is skipped and returns -1 even when logging is on, the same result as the
        // disabled case.
        return enabled && msg != null ? Log.d(tag, msg) : -1;
    }

    public static int d(String tag, Object... msgs){
        // Unlike the String overload, an empty or all-null argument list still logs an empty line.
        return enabled?Log.d(tag,joinMessage(msgs)):-1;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return enabled && msg != null ? Log.d(tag, msg, tr) : -1;
    }

    public static int d(Object sourceObject, String msg) {
        // The tag is the runtime class's simple name, so a null sourceObject throws
        // NullPointerException when enabled, and an anonymous class gives an empty tag.
        return enabled ? Log.d(sourceObject.getClass().getSimpleName(), msg) : -1;
    }

    public static int i(Object msg) {
        // Logs msg.toString() under the shared default tag.
        return enabled && msg != null ? Log.i(tag, msg.toString()) : -1;
    }

    public static int i(String tag, String msg) {
        return enabled && msg != null ? Log.i(tag, msg) : -1;
    }

    public static int i(String tag,Object ... msgs){
        return enabled?Log.i(tag,joinMessage(msgs)):-1;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return enabled && msg != null ? Log.i(tag, msg, tr) : -1;
    }

    public static int i(String tag) {
        // Despite the parameter name, the argument is the message text; it is logged under the
        // shared default tag.
        return enabled && tag != null ? Log.i(LogUtils.tag, tag) : -1;
    }

    public static int i(Object sourceObject, String msg) {
        return enabled ? Log.i(sourceObject.getClass().getSimpleName(), msg) : -1;
    }

    public static void setTag(String tag){
        // Affects only the i overloads that take no tag argument.
        LogUtils.tag = tag;
    }

    public static int e(String tag, String msg) {
        return enabled && msg != null ? Log.e(tag, msg) : -1;
    }

    public static int e(String tag, Object... msgs){
        return enabled?Log.e(tag,joinMessage(msgs)):-1;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return enabled && msg != null ? Log.e(tag, msg, tr) : -1;
    }

    public static int e(Object sourceObject, String msg) {
        return enabled ? Log.e(sourceObject.getClass().getSimpleName(), msg) : -1;
    }

    public static int v(String tag, String msg) {
        return enabled && msg != null ? Log.v(tag, msg) : -1;
    }

    public static int v(String tag,Object... msgs){
        return enabled?Log.v(tag,joinMessage(msgs)):-1;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return enabled && msg != null ? Log.v(tag, msg, tr) : -1;
    }

    public static int v(Object sourceObject, String msg) {
        return enabled ? Log.v(sourceObject.getClass().getSimpleName(), msg) : -1;
    }

    public static int w(String tag, String msg) {
        return enabled && msg != null ? Log.w(tag, msg) : -1;
    }

    public static int w(String tag,Object... msgs){
        return enabled?Log.w(tag,joinMessage(msgs)):-1;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return enabled && msg != null ? Log.w(tag, msg, tr) : -1;
    }

    public static int w(Object sourceObject, String msg) {
        return enabled ? Log.w(sourceObject.getClass().getSimpleName(), msg) : -1;
    }
}
