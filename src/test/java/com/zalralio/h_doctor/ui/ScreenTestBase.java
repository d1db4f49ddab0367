package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.ServerConfig;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.util.AppNavigator;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendStandIn;

/**
 * The screen tests' common ground: one backend stand-in for the whole run (the app's Retrofit
 * services keep the address they were first built with), answers written per test, and a user
 * signed in the way the login screen does it.
 */
public abstract class ScreenTestBase {

    static {
        // the host's part for the names the app's libraries look up (see the file); read when InetAddress is first used
        System.setProperty("jdk.net.hosts.file", "src/test/resources/hosts");
    }

    private static File data;
    protected static BackendStandIn backend;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        if (backend == null) {
            data = Files.createTempDirectory("answers").toFile();
            backend = BackendStandIn.start(data, 0);
            backend.setLog(new PrintStream(OutputStream.nullOutputStream()));
        }
        backend.requests().clear();
        System.setProperty(ServerConfig.BACKEND_PROPERTY, backend.baseUrl());
        ServerConfig.initAppConfig();
    }

    @After
    public void signOutAndForgetTheAnswers() throws Exception {
        // the local half of AppNavigator.logout: preferences and AppConfig outlive a test
        PreferenceStore.clearAuth();
        AppConfig.versionCode = 0;
        AppConfig.auth = "";
        AppConfig.auth2 = "";
        try (var files = Files.walk(data.toPath())) {
            files.map(java.nio.file.Path::toFile).filter(File::isFile).forEach(File::delete);
        }
        System.clearProperty(ServerConfig.BACKEND_PROPERTY);
    }

    /** The stand-in answers path (e.g. "/api/user/loginuser") with json. */
    protected static void answer(String path, String json) throws Exception {
        answer(path, json.getBytes(StandardCharsets.UTF_8));
    }

    /** The stand-in answers path with these bytes (a picture, say). */
    protected static void answer(String path, byte[] body) throws Exception {
        File file = new File(data, path.substring(1) + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    protected static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets the main looper run for a while (for checks that nothing was sent). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A finger's tap at x, y of the window: the view drawn there takes it, as on a device. */
    public static void tap(android.view.View window, float x, float y) {
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    /** A finger's tap at the centre of the view, taken by whatever its window shows there. */
    protected static void tap(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** The text of the latest toast (ToastUtils shows its text in a view of its own). */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : firstText(t.getView());
    }

    private static String firstText(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String text = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The backend's answer to a token request: the key and a token whose policy names the bucket and the storage's answer. */
    protected static String uploadToken(String key, String returnBody) throws Exception {
        String policy = new org.json.JSONObject().put("scope", "docs").put("returnBody", returnBody).toString();
        return "{\"responseStatus\":{\"ack\":0},\"qiniuKey\":\"" + key + "\",\"token\":\"ak:sign:"
                + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)) + "\"}";
    }

    /** A 40x30 JPEG in the app's cache, as a picker hands it back. */
    protected static android.net.Uri photo(String name) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** What the page's side of the bridge posts through the JavaScript interface. */
    protected static void fromPage(android.webkit.WebView web, String message) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidBridge");
        java.lang.reflect.Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static BackendStandIn.Request sent(String path) {
        return backend.requests().stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
    }

    /** Taps the page's favorite to collect it, then again to cancel: the cancel's body. */
    protected static org.json.JSONObject collectThenCancel(android.app.Activity page) throws Exception {
        page.findViewById(net.milazo.app.R.id.fl_favorite).performClick();
        waitFor(() -> page.getString(net.milazo.app.R.string.collection_success).equals(toast()));
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectCount\":0}");
        page.findViewById(net.milazo.app.R.id.fl_favorite).performClick();
        return secondCollect();
    }

    /** The body of the second collect request, once it is sent: the cancel after a collect. */
    protected static org.json.JSONObject secondCollect() throws Exception {
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/api/doc/collectdocument")).count() == 2);
        return new org.json.JSONObject(backend.requests().stream().filter(r -> r.path.equals("/api/doc/collectdocument")).skip(1).findFirst().get().body);
    }

    /**
     * Signs a user in as LoginActivity does once the server accepts: the auth pair through
     * AppNavigator.setAuth, then the user fetched through UserMessenger (the application stores it).
     */
    protected static void signIn() throws Exception {
        answer("/api/user/v3/getUserInfoDiff", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":7,\"name\":\"Li\",\"type\":1,\"level\":2,\"mobile\":\"13800000000\"},\"groupInfo\":{\"userGroupInfo\":[]}}");
        AppNavigator.setAuth("A1", "A2");
        UserMessenger.getUserMessenger().requestUser();
        waitFor(() -> PreferenceStore.getUserData() != null);
    }

    /** The view's box in its window: left, top, right, bottom. */
    protected static int[] box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    /** The colour the view draws at its centre (native graphics). */
    protected static int centrePixel(View view) {
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The text view with text in view, or null. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
