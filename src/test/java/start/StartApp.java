package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import app.config.ServerConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import stub.backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: does the host's part and no more. It starts the backend stand-in with a data
 * folder and points the app at it, starts the manifest's launcher activity (or the one named) through
 * the real Application under Robolectric, follows the activities the app starts (and goes back to the
 * one beneath when the shown one finishes), runs the services it starts or binds (one instance each,
 * binders handed to the bindings), gives its media players the length of what they play, clicks
 * views by id name (on the topmost window: a dialog or popup first) or types into them when asked,
 * presses the back key (key:back), has the page shown call one of the app's bridge handlers
 * (page:NAME, the data from -Dstart.page.NAME; Robolectric runs no page script), can start the app
 * a second time, prints the screen's visible texts with their view ids and writes a PNG of it.
 *
 * Run (not part of the normal test run):
 *   mvn -o -q test -Dtest=StartApp [-Dstart.activity=com.x.FooActivity] [-Dstart.extras=a=1,b:int=2]
 *       [-Dstart.click=id_one,id_two=typed text,page:playAudio,key:back] [-Dstart.page.playAudio={...}]
 *       [-Dstart.restart=true] [-Dstart.port=8765]
 *       [-Dstart.data=src/test/resources/backend] [-Dstart.png=target/start/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartApp.Binding.class)
public class StartApp {

    static {
        // the host's part for the names the app's libraries look up (see the file); read when InetAddress is first used
        System.setProperty("jdk.net.hosts.file", "src/test/resources/hosts");
    }

    /** How many activities started by the app are followed before the screen is shown. */
    private static final int MAX_HOPS = 5;

    /** The activities started, the latest last. */
    private static final List<Activity> started = new ArrayList<>();

    /** The app's services that run, by class name: one instance each, made on the first start or bind. */
    private static final Map<String, Service> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start(new File(System.getProperty("start.data", "src/test/resources/backend")),
                Integer.getInteger("start.port", 0));
        System.setProperty(ServerConfig.BACKEND_PROPERTY, backend.baseUrl());
        // the Application ran before this method: set the URLs again now that the setting is there
        ServerConfig.initAppConfig();
        ShadowMediaPlayer.setMediaInfoProvider(StartApp::media);
        // frames come as the clock moves on, not all at once: an endless animation (a turning record) doesn't run the clock ahead
        ShadowChoreographer.setPaused(true);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity activity = follow(launch(firstIntent(app)));
            for (String step : list(System.getProperty("start.click"))) {
                if (step.equals("key:back") || step.startsWith("page:")) {
                    System.out.println("[start] " + step);
                    if (step.equals("key:back")) {
                        activity.onBackPressed();
                    } else {
                        fromPage(activity, step.substring(5));
                    }
                    activity = follow(activity);
                    continue;
                }
                String[] idText = step.split("=", 2);
                int id = app.getResources().getIdentifier(idText[0], "id", app.getPackageName());
                View view = null;
                for (View root : windows(activity)) {
                    if (view == null && id != 0) {
                        view = find(root, v -> v.getId() == id);
                    }
                }
                System.out.println("[start] " + (idText.length > 1 ? "type into " : "click ") + idText[0]
                        + (view == null ? ": no such view on screen" : ""));
                if (view instanceof TextView && idText.length > 1) {
                    ((TextView) view).setText(idText[1]);
                } else if (view != null) {
                    view.performClick();
                    activity = follow(activity);
                }
            }
            if (Boolean.getBoolean("start.restart")) {
                System.out.println("[start] the app is started again");
                activity = follow(launch(firstIntent(app)));
            }
            System.out.println("[start] screen of " + activity.getClass().getName() + ":");
            List<View> windows = windows(activity);
            Collections.reverse(windows);
            for (View root : windows) {
                printTexts(root, app);
            }
            writePng(windows, new File(System.getProperty("start.png", "target/start/screen.png")));
        } finally {
            backend.stop();
        }
    }

    private static Intent firstIntent(Application app) throws ClassNotFoundException {
        String name = System.getProperty("start.activity");
        Intent intent;
        if (name != null && !name.isEmpty()) {
            intent = new Intent(app, Class.forName(name));
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest names no launcher activity: give -Dstart.activity=");
            }
            intent = main.setClassName(app, found.get(0).activityInfo.name);
        }
        for (String extra : list(System.getProperty("start.extras"))) {
            String[] kv = extra.split("=", 2);
            String[] key = kv[0].split(":", 2);
            String value = kv.length > 1 ? kv[1] : "";
            String type = key.length > 1 ? key[1] : "string";
            switch (type) {
                case "int": intent.putExtra(key[0], Integer.parseInt(value)); break;
                case "long": intent.putExtra(key[0], Long.parseLong(value)); break;
                case "bool": intent.putExtra(key[0], Boolean.parseBoolean(value)); break;
                default: intent.putExtra(key[0], value);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[start] starting " + type.getName());
        started.add(Robolectric.buildActivity(type, intent).setup().get());
        // its first frame, drawn as soon as it shows
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        return started.get(started.size() - 1);
    }

    /**
     * Lets the app settle, then goes on to each activity it starts (up to MAX_HOPS) and returns the last,
     * or, when that one finishes, the latest one beneath it that still runs.
     */
    private static Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < MAX_HOPS; hop++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("[start] the app started " + next.getComponent().getClassName());
            activity = launch(next);
        }
        for (int i = started.size() - 1; activity.isFinishing() && i >= 0; i--) {
            activity = started.get(i);
        }
        return activity;
    }

    /**
     * Lets the app's background work (network) finish, runs what it posts to the main thread, and
     * starts each service the app starts (as the system would).
     */
    private static void settle() throws Exception {
        long end = System.currentTimeMillis() + Long.getLong("start.wait", 3000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service.getComponent() != null) {
                    System.out.println("[start] the app started the service " + service.getComponent().getClassName());
                    running(service).onStartCommand(service, 0, 1);
                }
            }
        }
    }

    /** The app's service the intent names, made (onCreate) when it doesn't run yet, as the system does. */
    @SuppressWarnings("unchecked")
    private static Service running(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        if (!services.containsKey(name)) {
            services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get());
        }
        return services.get(name);
    }

    /** The system's side of binding to one of the app's services: the running one hands its binder to the connection. */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class Binding extends ShadowContextImpl {
        @Implementation
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            ComponentName name = intent.getComponent();
            if (name == null || !name.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return super.bindService(intent, connection, flags);
            }
            try {
                IBinder binder = running(intent).onBind(intent);
                new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(name, binder));
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }

    /** The media stack's part: a player's source (the stand-in's WAV file, say) is read for its length. */
    private static ShadowMediaPlayer.MediaInfo media(DataSource source) {
        try {
            Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            AudioInputStream audio = AudioSystem.getAudioInputStream(new URL((String) path.get(source)));
            return new ShadowMediaPlayer.MediaInfo((int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate()), 0);
        } catch (Exception e) {
            System.out.println("[start] a media player can't read its source: " + e);
            return null;
        }
    }

    /** The shown page calls the app's bridge handler with the data -Dstart.page.NAME gives, as its script would. */
    private static void fromPage(Activity activity, String handler) throws Exception {
        WebView web = (WebView) find(activity.getWindow().getDecorView(), v -> v instanceof WebView);
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidBridge");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, new JSONObject().put("handlerName", handler).put("data", System.getProperty("start.page." + handler, "")).toString());
    }

    /** The activity's window and the dialogs and popups shown over it, topmost first. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && root.isShown() && root != activity.getWindow().getDecorView()) {
                windows.add(0, root);
            }
        }
        windows.add(activity.getWindow().getDecorView());
        return windows;
    }

    /** The first view in the tree that matches (findViewById stops at a PopupWindow root that BasePopup wraps in its own). */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printTexts(View view, Application app) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String id = view.getId() == View.NO_ID ? "(no id)" : idName(view, app);
                System.out.println("  " + id + ": " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), app);
            }
        }
    }

    private static String idName(View view, Application app) {
        try {
            return app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(view.getId());
        }
    }

    /** Draws the windows (the activity's first) where they stand on the screen. */
    private static void writePng(List<View> windows, File file) throws Exception {
        View root = windows.get(0);
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + file.getPath() + " (" + width + "x" + height + ")");
    }

    private static String[] list(String value) {
        return value == null || value.isEmpty() ? new String[0] : value.split(",");
    }
}
