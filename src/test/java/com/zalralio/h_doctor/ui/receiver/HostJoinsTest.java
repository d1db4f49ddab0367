package com.zalralio.h_doctor.ui.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ServerConfig;
import app.notification.NotificationChannels;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.NormalFileDownLoadedEvent;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.service.FileDownloadService;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.OppoPushActivity;
import com.zalralio.h_doctor.util.AppActivityLifecycle;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendStandIn;

/** What the system hands the app from outside: push opens, notifications, service starts, broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class HostJoinsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Started anew before each test; its requests() list is where the tests read what the app
     * sent.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        backend = BackendStandIn.start(data.getRoot(), 0);
        backend.setLog(new PrintStream(OutputStream.nullOutputStream()));
        System.setProperty(ServerConfig.BACKEND_PROPERTY, backend.baseUrl());
        ServerConfig.initAppConfig();
        app = RuntimeEnvironment.getApplication();
        // the MMKV stand-in keeps its values for the whole run
        PreferenceStore.cleanBuriedItems();
    }

    @After
    public void stop() {
        System.clearProperty(ServerConfig.BACKEND_PROPERTY);
        backend.stop();
    }

    /**
     * Polls up to 300 times, each time sleeping 10 ms of real time and advancing the main looper
     * by 10 ms, so background threads and main-thread deliveries both get to run. After about 3 s
     * it gives up without failing, and the assertions that follow report what did not happen.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void anOpenedPushOpensTheScreenItsLinkNames() {
        // Builds the broadcast the push SDK sends when the user opens a notification: its category
        // is the app's package and the link travels in the JSON extra.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        opened.putExtra("cn.jpush.android.EXTRA", "{\"link\":\"app://native.medapp.example/Discover\"}");
        app.sendBroadcast(opened);
        // The broadcast is delivered on the main looper, so the looper is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        // The Discover link must open the navigation screen on tab index 1; the -1 default only
        // shows up if the extra is missing.
        assertEquals(NaviActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("JumpTabIndex", -1));
    }

    @Test
    public void aVendorNotificationOnItsChannelOpensItsTarget() throws Exception {
        // The manufacturer set here decides which channels setBasicNotifyChannel creates; for this
        // vendor the test expects both the content and the IM channel.
        ShadowBuild.setManufacturer("OPPO");
        NotificationChannels.setBasicNotifyChannel(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(NotificationChannels.CONTENT_CHANNEL_ID));
        assertNotNull(manager.getNotificationChannel(NotificationChannels.IM_CHANNEL_ID));

        // The message JSON as the vendor notification hands it to OppoPushActivity in the
        // JMessageExtra extra; the link inside n_extras names the workbench, which maps to tab
        // index 2.
        JSONObject message = new JSONObject().put("msg_id", "7").put("rom_type", 4).put("n_title", "t")
                .put("n_extras", new JSONObject().put("link", "app://native.medapp.example/workbench"));
        Intent tapped = new Intent(app, OppoPushActivity.class).putExtra("JMessageExtra", message.toString());
        // setup() runs create, start and resume, so the screen has handled its intent by the time
        // the next started activity is read.
        ActivityController<OppoPushActivity> screen = Robolectric.buildActivity(OppoPushActivity.class, tapped).setup();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("JumpTabIndex", -1));
        // The check comes after 500 ms of main-looper time has run, so a finish that is posted
        // with a delay of up to that length still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void otherMakersGetOnlyTheServiceChannel() {
        // A manufacturer other than the vendor above gets the service channel and no content
        // channel.
        ShadowBuild.setManufacturer("Google");
        NotificationChannels.setBasicNotifyChannel(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(NotificationChannels.SERVICE_CHANNEL_ID));
        assertNull(manager.getNotificationChannel(NotificationChannels.CONTENT_CHANNEL_ID));
    }

    /**
     * EventBus subscriber that collects every download-finished event. EventBus finds
     * onEventMainThread by its name and delivers on the main thread, which is why waitFor keeps
     * idling the main looper.
     */
    public static class Downloaded {
        final List<NormalFileDownLoadedEvent> events = new ArrayList<>();

        public void onEventMainThread(NormalFileDownLoadedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void theDownloadServiceWritesTheFileItIsSent() throws Exception {
        byte[] picture = {1, 2, 3, 4, 5};
        Files.write(data.newFolder("files").toPath().resolve("card.jpg"), picture);
        File dir = new File(app.getFilesDir(), "verify");
        Downloaded listener = new Downloaded();
        // Kept in a local variable so the waitFor lambda can read it.
        List<NormalFileDownLoadedEvent> events = listener.events;
        // Registered before the service starts so an early event is not lost. It is unregistered
        // in finally so that a failing test does not leave the listener on the shared default bus.
        EventBus.getDefault().register(listener);
        try {
            // the extras StdVerifyActivity sends
            Intent intent = new Intent(app, FileDownloadService.class)
                    .putExtra("url", backend.baseUrl() + "/files/card.jpg")
                    .putExtra("download_dest_filepath", dir.getPath())
                    .putExtra("download_dest_filepname", "cert.jpg")
                    .putExtra("download_delete_oldfile", true)
                    .putExtra("download_showfinish_tip", false)
                    .putExtra("download_notify_sys", false);
            // create() and then startCommand with flags 0 and start id 1 run the service the way a
            // startService call would. The download goes on in the background, hence the wait.
            Robolectric.buildService(FileDownloadService.class, intent).create().startCommand(0, 1);
            waitFor(() -> !events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0).isPic);
        // The file is saved in the given folder under the given name, cert.jpg, and not under the
        // name taken from the URL.
        assertArrayEquals(picture, Files.readAllBytes(new File(dir, "cert.jpg").toPath()));
        assertEquals("/files/card.jpg", backend.requests().get(0).path);
    }

    @Test
    public void buriedPointsGoToTheServerWhenThePostBroadcastComes() throws Exception {
        // One item with a target and one without are queued by broadcast. The later post
        // broadcast, which carries the session id, is what sends the queue.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 3;
        item.targetObject = "bannerBlock";
        app.sendBroadcast(new Intent("app.milazo.net.buriedItem").putExtra("buriedItem", item));
        LYHSetBuriedItem untargeted = new LYHSetBuriedItem();
        untargeted.actionType = 4;
        app.sendBroadcast(new Intent("app.milazo.net.buriedItem").putExtra("buriedItem", untargeted));
        app.sendBroadcast(new Intent("app.milazo.net.post").putExtra("sessionId", "s1"));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !backend.requests().isEmpty());

        BackendStandIn.Request sent = backend.requests().get(0);
        assertEquals("/api/pub/setburieddata", sent.path);
        JSONObject body = new JSONObject(sent.body);
        assertEquals("s1", body.getString("sessionId"));
        // an item without a target is never stored
        assertEquals(1, body.getJSONArray("buriedItems").length());
        // The one stored item is the targeted one. The count of 1 also relies on cleanBuriedItems
        // in setup, because the store keeps its items between tests.
        assertEquals("bannerBlock", body.getJSONArray("buriedItems").getJSONObject(0).getString("targetObject"));
    }

    @Test
    public void twentyBuriedPointsAreSentWithoutWaitingForThePostBroadcast() throws Exception {
        AppActivityLifecycle.sentToBackground = false; // the app is in front
        for (int i = 0; i < 20; i++) {
            LYHSetBuriedItem item = new LYHSetBuriedItem();
            item.targetObject = "item" + i;
            app.sendBroadcast(new Intent("app.milazo.net.buriedItem").putExtra("buriedItem", item));
            shadowOf(Looper.getMainLooper()).idle();
            // After 19 items, with 100 ms for them to be acted on, nothing may have been sent yet.
            // The 20th item alone then sends all 20 in one request.
            if (i == 18) {
                Thread.sleep(100);
                assertTrue(backend.requests().isEmpty());
            }
        }
        waitFor(() -> !backend.requests().isEmpty());
        assertEquals(20, new JSONObject(backend.requests().get(0).body).getJSONArray("buriedItems").length());
    }

    @Test
    public void aGrowthAnswerShowsItsWholePointsOnly() {
        // the web page hands over a bare status object
        app.sendBroadcast(new Intent("net.milazo.growth")
                .putExtra("response", "{\"extraInfo\":{\"growth\":{\"message\":\"signed in\",\"valueGet\":2.7}}}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The toast uses a custom view, so the count is read from its tv_count text and not from
        // the toast's own text. A valueGet of 2.7 shows 2, not 3: the fraction is dropped.
        Toast shown = ShadowToast.getLatestToast();
        assertEquals("成长值 +2", ((TextView) shown.getView().findViewById(R.id.tv_count)).getText().toString());

        // Cleared so that the null check below sees only what the second broadcast shows.
        ShadowToast.reset();
        // Here the growth data sits inside responseStatus and valueGet is 0.5, whose whole part is
        // 0; no toast is expected.
        app.sendBroadcast(new Intent("net.milazo.growth")
                .putExtra("response", "{\"responseStatus\":{\"extraInfo\":{\"growth\":{\"valueGet\":0.5}}}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
