package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import app.config.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: does the host's part and no more. It starts the backend stand-in with a data
 * folder and points the app at it, starts the manifest's launcher activity (or the one named) through
 * the real Application under Robolectric, follows the activities the app starts, creates and starts
 * the services it starts, clicks views by id name (on the topmost window: a dialog or popup first) or
 * types into them when asked, can start the app a second time, prints the screen's visible texts
 * with their view ids and writes a PNG of it.
 *
 * Run (not part of the normal test run):
 *   mvn -o -q test -Dtest=StartApp [-Dstart.activity=com.x.FooActivity] [-Dstart.extras=a=1,b:int=2]
 *       [-Dstart.click=id_one,id_two=typed text] [-Dstart.restart=true] [-Dstart.port=8765]
 *       [-Dstart.data=src/test/resources/backend] [-Dstart.png=target/start/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** How many activities started by the app are followed before the screen is shown. */
    private static final int MAX_HOPS = 5;

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start(new File(System.getProperty("start.data", "src/test/resources/backend")),
                Integer.getInteger("start.port", 0));
        System.setProperty(ServerConfig.BACKEND_PROPERTY, backend.baseUrl());
        // the Application ran before this method: set the URLs again now that the setting is there
        ServerConfig.initAppConfig();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity activity = follow(launch(firstIntent(app)));
            for (String step : list(System.getProperty("start.click"))) {
                String[] idText = step.split("=", 2);
                int id = app.getResources().getIdentifier(idText[0], "id", app.getPackageName());
                View view = null;
                for (View root : windows(activity)) {
                    if (view == null && id != 0) {
                        view = find(root, id);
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
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app settle, then goes on to each activity it starts (up to MAX_HOPS) and returns the last. */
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
        return activity;
    }

    /**
     * Lets the app's background work (network) finish, runs what it posts to the main thread, and
     * creates and starts each service the app starts (as the system would).
     */
    @SuppressWarnings("unchecked")
    private static void settle() throws Exception {
        long end = System.currentTimeMillis() + Long.getLong("start.wait", 3000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (service.getComponent() != null) {
                    System.out.println("[start] the app started the service " + service.getComponent().getClassName());
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                    Robolectric.buildService(type, service).create().startCommand(0, 1);
                }
            }
        }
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

    /** The view with the id in the tree (findViewById stops at a PopupWindow root that BasePopup wraps in its own). */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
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
