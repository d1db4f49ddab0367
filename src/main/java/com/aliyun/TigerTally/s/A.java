package com.aliyun.TigerTally.s;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.aliyun.TigerTally.t.B;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONObject;

public class A {
    /**
     * Cached Context shared by every helper. setParams sets it, or ct finds it lazily.
     */
    private static Context context;
    private static String appKey = "";
    private static TigerTallyAPI.CollectType collectType = TigerTallyAPI.CollectType.NOT_GRANTED;

    /**
     * Returns "<proxy class>|<binder class>" for the default activity manager, found through
     * hidden ActivityManagerNative.getDefault by reflection. A part that fails stays "", so a
     * total failure gives "|".
     */
    protected static String am() {
        String clname = "";
        String daname = "";
        try {
            Class<?> activityManager = Class.forName("android.app.ActivityManagerNative");
            Method getDefault = activityManager.getDeclaredMethod("getDefault");
            Object instance = getDefault.invoke(activityManager);
            clname = instance.getClass().getName();
            Method asBinder = instance.getClass().getDeclaredMethod("asBinder");
            Object instance2 = asBinder.invoke(instance);
            daname = instance2.getClass().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clname + "|" + daname;
    }


    /**
     * MD5 as lowercase hex, zero-padded to 32 characters. Any failure returns "".
     */
    protected static class AA {
        public String en(String s){
            try{
                // Create MD5 Hash
                MessageDigest digest = MessageDigest.getInstance("md5");
                // A null s throws inside the try, and the method returns "".
                byte[] messageDigest = digest.digest(s.getBytes("UTF-8"));
                // Create Hex String
                BigInteger bi = new BigInteger(1,messageDigest);
                // BigInteger drops leading zero bytes, so %032x pads the hex back to the full 32
                // characters when a digest starts with 0x00.
                String hashtext = String.format("%032x", bi);
                return hashtext;
            }catch(Exception e){
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * sha1
     *
     */
    protected static class BB extends AA {
        /**
         * Same hex and failure rules as AA, with the "sha" algorithm name, zero-padded to 40
         * characters.
         */
        @Override
        public String en(String s){
            try{
                // Create SHA-1 Hash
                MessageDigest digest = MessageDigest.getInstance("sha");
                byte[] messageDigest = digest.digest(s.getBytes("UTF-8"));
                // Create Hex String
                BigInteger bi = new BigInteger(1,messageDigest);
                String hashtext = String.format("%040x", bi);
                return hashtext;
            }catch(Exception e){
                e.printStackTrace();
            }
            return "";
        }
    }


    /**
     * Registering a null receiver for the sticky ACTION_BATTERY_CHANGED returns the last battery
     * intent without subscribing. Any Throwable, including a null context from ct, gives null.
     */
    protected static Intent bt() {
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            return ct().registerReceiver(null, ifilter);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Throws and catches an exception only to read the current call stack. It then ORs bits for
     * matching frames: 1 for the bridge class's main, 2 for its handleHookedMethod, 4 for a second
     * ZygoteInit frame, and 8 for the invoked frame of the last listed class. For example, a
     * bridge main frame plus a single ZygoteInit frame gives 1.
     */
    protected static int cf() {
        int mask = 0;
        try {
            throw new Exception("");
        } catch (Exception e) {
            int zygote = 0;
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if ("de.robv.android.xposed.XposedBridge".equals(stackTraceElement.getClassName())
                        && "main".equals(stackTraceElement.getMethodName()))
                    mask |= 1;
                if ("de.robv.android.xposed.XposedBridge".equals(stackTraceElement.getClassName()) &&
                        "handleHookedMethod".equals(stackTraceElement.getMethodName())) {
                    mask |= 2;
                }
                if ("com.android.internal.os.ZygoteInit".equals(stackTraceElement.getClassName())) {
                    zygote++;
                    // The bit is set exactly when the count reaches 2. Later ZygoteInit frames
                    // leave it set.
                    if (zygote == 2) mask |= 4;
                }
                if ("com.saurik.substrate.MS$2".equals(stackTraceElement.getClassName())
                        && "invoked".equals(stackTraceElement.getMethodName())) {
                    mask |= 8;
                }
            }
        }
        return mask;
    }


    /**
     * Lazily fetches the Application through hidden
     * ActivityThread.currentActivityThread().getApplication(). On failure context stays null and
     * the next call tries again. Once non-null, the value is never looked up again.
     */
    protected static Context ct() {
        if (context == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method method = activityThread.getMethod("currentActivityThread");
                Object currentActivityThread = method.invoke(activityThread);//获取currentActivityThread 对象
                context = (Context) currentActivityThread.getClass().
                        getMethod("getApplication").
                        invoke(currentActivityThread);//获取 Context对象
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return context;
    }


    /**
     * Returns the state of the first display, for example Display.STATE_ON (2). With no displays
     * it returns 0, the value of Display.STATE_UNKNOWN.
     */
    protected static int gs() {
        DisplayManager dm = (DisplayManager) ct().getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = dm.getDisplays();
        if (displays.length <= 0) return 0;
        return displays[0].getState();
    }


    /**
     * POSTs data as octet-stream with 10-second connect and read timeouts, and expects a JSON body
     * with "code" and "data". It returns "data" only when the HTTP status is 200, code is 200 and
     * the value passes the shape check below. Every other checked path returns "".
     */
    protected static String pb(String pathUrl, byte[] data) {
        HttpURLConnection connection = null;
        DataOutputStream out;
        BufferedReader reader = null;
        JSONObject jsonObj = null;
        String result = "";
        InputStream is = null;
        try {
            URL url = new URL(pathUrl); // 服务请求接口地址
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Content-type", "application/octet-stream");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // 设置连接超时
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            // The body must be written and closed before getResponseCode, which sends the request
            // and waits for the reply.
            out = new DataOutputStream(connection.getOutputStream());
            out.write(data);//写入请求的字符串
            out.flush();
            out.close();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                String line;
                // Lines are joined with no separator, and the joined text must parse as one JSON
                // object.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                jsonObj = new JSONObject(builder.toString());
                int status = jsonObj.getInt("code");
                if (status == 200) {
                    result = jsonObj.getString("data");

                    // Accepts only values longer than 40 characters that do not open as a JSON
                    // object. A 41-character opaque token passes, while text starting with {" is
                    // rejected.
                    if (result.length() > 40 && !result.startsWith("{\"")) {
                        is.close();
                        jsonObj.toString();
                    } else {
                        return "";
                    }
                } else {
                    result = "post data error, error code: " + status;
                    return "";
                }
            } else {
                result = "post data error, response code: " + responseCode + ", " + connection.getResponseMessage();
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only on the accepted path or after an exception. The early returns skip this
        // call.
        B.genericNt2(2, result);
        return result;
    }

    /**
     * Replaces any context ct found lazily. It must run before re so that init gets the caller's
     * values instead of the defaults "" and NOT_GRANTED.
     */
    public static void setParams(Context cx, String akig, TigerTallyAPI.CollectType ct) {
        collectType = ct;
        appKey = akig;
        context = cx;
    }

    /**
     * Re-runs TigerTallyAPI.init with the stored parameters. It always returns true when init
     * returns, and exceptions from init propagate to the caller.
     */
    protected static boolean re() {
        TigerTallyAPI.init(context, appKey, collectType);
        return true;
    }


}
