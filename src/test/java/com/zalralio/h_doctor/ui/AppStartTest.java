/*
 * Walks the app's start screens under Robolectric while the backend of ScreenTestBase answers each
 * path given to answer. The tests cover the launcher's IntroActivity with its consent popup, a
 * first sign-in on FastLoginActivity, and the tab host NaviActivity. They also cover a start-up ad
 * fetched in one start and shown at the next, a push link opened through the fetched route map,
 * and tab switching. Robolectric runs no activity it is asked to start: each test takes the
 * recorded intent from the shadow application and builds the next screen from it, and waitFor
 * holds the test until the network's effect shows.
 */
package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ServerConfig;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.service.SplashResDownloadService;
import com.zalralio.h_doctor.ui.newui.SplashActivity;
import com.zalralio.h_doctor.ui.splash.IntroActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SpUtil;

import net.milazo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ScreenTestBase {

    /**
     * The full first start: the launcher opens IntroActivity, and the consent popup's confirm
     * records agreement. Next leads to FastLoginActivity, and a first sign-in leads to
     * NaviActivity with its five tabs.
     */
    @Test
    public void theLauncherOpensTheIntroWhoseConsentAndAFirstSignInLeadToTheHomeTab() throws Exception {
        // a first start: nothing agreed to, the tabs never opened
        AppNavigator.setAgreeService(false);
        PreferenceStore.setString("version", "");
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity the way the home screen does, with the MAIN and LAUNCHER
        // intent restricted to this package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(IntroActivity.class.getName(), launcher);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, main.setClassName(app, launcher)).setup().get();
        // Idling lets the intro show its consent popup, which getLatestPopupWindow then returns.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppNavigator.isAgreeService());

        // Taken just before the tap that asks for the sign-in page, so the sleep at the end waits
        // only for the rest of the 2 s: if 600 ms have passed by then, it sleeps 1400 ms.
        long signInAsked = System.currentTimeMillis();
        intro.findViewById(R.id.tv_next).performClick();
        // getNextStartedActivity removes and returns the intent the intro started, and the login
        // screen is built from it.
        FastLoginActivity login = Robolectric.buildActivity(FastLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Both answers are in place before the login button is pressed, so that the requests it
        // sends find them.
        answer("/api/user/registeruser", "{\"responseStatus\":{\"ack\":0},\"userId\":\"7\",\"auth\":\"A1\",\"auth2\":\"A2\"}");
        answer("/api/user/v3/getUserInfoDiff", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":7,\"type\":1}}");
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.cb_protocol).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent in place for getNextStartedActivity on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), next.getComponent().getClassName());

        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab host must show NaviFragment, found by its tag.
        assertTrue(navi.getSupportFragmentManager().findFragmentByTag("NaviFragment").isVisible());
        List<String> texts = new ArrayList<>();
        collect(navi.getWindow().getDecorView(), texts);
        // Every TextView text in the window is gathered; the list itself serves as the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "发现", "工作", "消息", "我的")));
        // the app opens the sign-in page at most once in 2 s (OneKeyLoginManager): let that pass for the next test
        Thread.sleep(Math.max(0, signInAsked + 2000 - System.currentTimeMillis()));
    }

    /**
     * The tabs were opened before but the terms are not agreed to: confirming consent must let the
     * intro start its next screen and finish.
     */
    @Test
    public void consentGivenAtALaterStartGoesOnFromTheIntro() throws Exception {
        // the tabs were opened before, but the terms are not agreed to (yet)
        AppNavigator.setAgreeService(false);
        PreferenceStore.setString("version", "open");
        PreferenceStore.setString("userType", "1");
        Application app = RuntimeEnvironment.getApplication();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        // Which screen comes next is not checked here, only that one was started.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(intro.isFinishing());
    }

    /**
     * A start-up ad fetched during one start is stored through SplashResDownloadService and shown
     * by SplashActivity at the next start.
     */
    @Test
    public void aStartUpAdTheTabsFetchIsCachedAndShownByTheNextStart() throws Exception {
        // a signed-in user who agreed and opened the tabs before
        signIn();
        AppNavigator.setAgreeService(true);
        PreferenceStore.setString("version", "open");
        answer("/api/user/silencelogin", "{\"responseStatus\":{\"ack\":0},\"userId\":\"7\",\"auth\":\"A1\",\"auth2\":\"A2\",\"ifNeedChoiceUserType\":0}");
        // getJsonPath gives a full URL while answers are keyed by path, so only its path is taken.
        answer(URI.create(ServerConfig.getJsonPath("bos_advertising_supernatant_index")).getPath(), "{\"1\":\"1\"}");
        // The ad's picture URL points back at the backend, where the PNG below is served.
        answer("/api/pub/getstartupadvertise", "{\"responseStatus\":{\"ack\":0},\"startup\":{\"id\":1,\"picurl\":\""
                + backend.baseUrl() + "/ad/startup.png\"}}");
        try (InputStream png = getClass().getResourceAsStream("/backend/ad/startup.png")) {
            // The picture bytes come from the test resources.
            answer("/ad/startup.png", png.readAllBytes());
        }
        Application app = RuntimeEnvironment.getApplication();
        // First start: the intro goes on to the tabs, which ask for the ad and start the download
        // service.
        Robolectric.buildActivity(IntroActivity.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Robolectric.buildActivity(NaviActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // the system's part: it creates and starts the service the tabs start
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) means no flags and start id 1.
        Robolectric.buildService(SplashResDownloadService.class, service).create().startCommand(0, 1);
        // The stored start-up ad marks the end of the first start's work.
        waitFor(() -> PreferenceStore.getStartUp() != null);

        // Forgets the first start's intents, so the next one read belongs to the second start.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(IntroActivity.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // With an ad stored, the second start goes to SplashActivity.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        TextView skip = splash.findViewById(R.id.tv_skip);
        // The skip text starts with 跳过 (skip) once the splash counts down, and the ad picture must
        // be set by then.
        waitFor(() -> skip.getText().toString().startsWith("跳过"));
        assertTrue(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable() != null);
    }

    /**
     * NaviActivity stores the route map it fetches, and a push link is then opened through it,
     * carrying its url parameter on to the page.
     */
    @Test
    public void aPushLinkToAWebPageOpensItThroughTheRouteMapTheTabsFetch() throws Exception {
        // The map ties the route key web to a web page activity; only the path of routeMapPath is
        // answered.
        answer(URI.create(AppConfig.routeMapPath).getPath(),
                "{\"items\":[{\"key\":\"web\",\"android_value\":\"com.zalralio.h_doctor.ui.WebActivity\"}]}");
        Robolectric.buildActivity(NaviActivity.class).setup();
        // Waiting for the stored map makes sure it is there before the push arrives.
        waitFor(() -> PreferenceStore.getString("map").contains("WebActivity"));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        // The link's path names the route key web; its url parameter, hash part included, must
        // reach the page unchanged.
        Intent push = new Intent(app, JPushLoadActivity.class).putExtra("jpush_link", "app://native.medapp.example/web?url=https://host/#/doc/321");
        Robolectric.buildActivity(JPushLoadActivity.class, push).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        // The activity opened is NoBottomBarWebActivity.
        assertEquals(NoBottomBarWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://host/#/doc/321", page.getStringExtra("url"));
    }

    /**
     * A signed-in start with JumpTabIndex 1 shows FindFragment and hides every other tab fragment
     * in the container.
     */
    @Test
    public void aSignedInStartOnAChosenTabShowsThatTabAlone() throws Exception {
        signIn();
        SpUtil.putString("LYHSilenceLoginResponse", "{\"responseStatus\":{\"ack\":0},\"userId\":\"7\",\"ifNeedChoiceUserType\":0}");
        // JumpTabIndex 1 picks the find tab.
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, new Intent().putExtra("JumpTabIndex", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment find = navi.getSupportFragmentManager().findFragmentByTag("FindFragment");
        assertTrue(find != null && find.isVisible());
        for (androidx.fragment.app.Fragment tab : navi.getSupportFragmentManager().getFragments()) {
            // A fragment passes if it is the find tab, lives in another container, or is hidden;
            // its tag serves as the failure message.
            assertTrue(tab.getTag(), tab == find || tab.getId() != R.id.container || tab.isHidden());
        }
    }

    /**
     * jumpToTab(1) shows FindFragment. jumpToTab(2), the work tab, starts a login screen instead
     * for a signed-out user.
     */
    @Test
    public void findTabShowsItsFragmentAndTheWorkTabAsksASignedOutUserToSignIn() {
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class).setup().get();
        // Drops the intents from setup, so the one read below comes from the tab switch.
        shadowOf(navi).clearNextStartedActivities();
        navi.jumpToTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment find = navi.getSupportFragmentManager().findFragmentByTag("FindFragment");
        assertTrue(find instanceof com.zalralio.h_doctor.ui.fragment.FindFragment && find.isVisible());

        navi.jumpToTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(navi).getNextStartedActivity();
        // Any activity whose class name contains Login passes, and a null intent prints as the
        // message.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Login"));
    }

    /**
     * Depth first, adding each TextView's text, parent before children.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
