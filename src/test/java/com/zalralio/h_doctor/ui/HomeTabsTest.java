package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ServerConfig;

import com.blankj.utilcode.util.Utils;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.util.AppNavigator;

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

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendStandIn;

/** The jobs of the tabs NaviActivity holds, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private static final String OK = "\"responseStatus\":{\"ack\":0}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendStandIn backend;
    private ActivityController<NaviActivity> controller;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        // Android starts the utilcode library (its provider calls Utils.init) with each new process;
        // here each test brings a new Application into the same JVM, so it is told of it again.
        Utils.init(RuntimeEnvironment.getApplication());
        backend = BackendStandIn.start(folder.getRoot(), 0);
        backend.setLog(new PrintStream(OutputStream.nullOutputStream()));
        System.setProperty(ServerConfig.BACKEND_PROPERTY, backend.baseUrl());
        ServerConfig.initAppConfig();
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty(ServerConfig.BACKEND_PROPERTY);
        backend.stop();
    }

    @Test
    public void homeTabListsTheNewsOfTheUsersChannelAndOpensAnItem() throws Exception {
        answer("api/channel/getUserChannel", "{" + OK + ",\"userChannels\":["
                + "{\"channelId\":1,\"name\":\"关注\",\"type\":1},{\"channelId\":2,\"name\":\"肿瘤\",\"type\":1}]}");
        answer("api/document/getDocumentByChannelId", "{" + OK + ",\"refreshCount\":1,\"documents\":[{\"docId\":7,"
                + "\"title\":\"肺癌新进展\",\"docType\":1,\"documentDetailUrl\":\"http://127.0.0.1/news/7\"}]}");

        NaviActivity navi = startNavi();
        View decor = navi.getWindow().getDecorView();
        waitFor(() -> find(decor, "肺癌新进展") != null);
        // the first load opens the second channel
        assertTrue(backend.requests().stream().anyMatch(r ->
                r.path.equals("/api/document/getDocumentByChannelId") && r.body.contains("\"channelId\":2")));

        View row = find(decor, "肺癌新进展");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(navi).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("docId"));
    }

    @Test
    public void myTabShowsTheSignedInUsersName() throws Exception {
        signIn();
        answer("api/pay/getmyleftamount", "{" + OK + ",\"totalAmount\":12345}");
        NaviActivity navi = startNavi();
        navi.jumpToTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = navi.findViewById(net.milazo.app.R.id.tv_name);
        assertEquals("王医生", name.getText().toString());
    }

    @Test
    public void workTabShowsTheDoctorsWorkbench() throws Exception {
        signIn();
        answer("api/wb/gotourl", "{" + OK + ",\"type\":\"ORIGIN\"}");
        NaviActivity navi = startNavi();
        shadowOf(navi).clearNextStartedActivities();
        navi.jumpToTab(2);
        waitFor(() -> {
            Fragment work = navi.getSupportFragmentManager().findFragmentByTag("WorkTabFragment");
            return work != null && work.isVisible() && work.getChildFragmentManager().findFragmentByTag("Doctor") != null;
        });
        assertTrue(backend.requests().stream().anyMatch(r -> r.body.contains("\"doctorId\":10086")));
        assertNull(shadowOf(navi).getNextStartedActivity());
    }

    /** Starts the tabs and lets the start-up calls (the silent sign-in among them) answer. */
    private NaviActivity startNavi() throws InterruptedException {
        controller = Robolectric.buildActivity(NaviActivity.class).setup();
        waitFor(() -> backend.requests().size() > 2);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return controller.get();
    }

    /** Signs a doctor in as the login screen does on a successful answer: the tokens, then the user. */
    private void signIn() throws Exception {
        answer("api/user/v3/getUserInfoDiff", "{" + OK + ",\"basic\":{\"userId\":10086,\"name\":\"王医生\",\"type\":1,\"level\":2},\"groupInfo\":{\"userGroupInfo\":[]}}");
        answer("api/user/silencelogin", "{" + OK + ",\"auth\":\"auth-1\",\"auth2\":\"auth2-1\",\"userId\":10086}");
        AppNavigator.setAuth("auth-1", "auth2-1");
        UserMessenger.getUserMessenger().requestUser();
        waitFor(() -> PreferenceStore.getUserData() != null);
    }

    private void answer(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static TextView find(View view, String text) {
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
