package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.zalralio.h_doctor.ui.newui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ScreenTestBase {

    @Test
    public void splashWithoutACachedAdHandsOverToTheTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, next).setup().get();
        for (int i = 0; i < 20 && backend.requests().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<String> texts = new ArrayList<>();
        collect(navi.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "发现", "工作", "消息", "我的")));
        // the home tab asks the stand-in for the user's channels
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/api/channel/getUserChannel")));
    }

    @Test
    public void findTabShowsItsFragmentAndTheWorkTabAsksASignedOutUserToSignIn() {
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class).setup().get();
        shadowOf(navi).clearNextStartedActivities();
        navi.jumpToTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment find = navi.getSupportFragmentManager().findFragmentByTag("FindFragment");
        assertTrue(find instanceof com.zalralio.h_doctor.ui.fragment.FindFragment && find.isVisible());

        navi.jumpToTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(navi).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Login"));
    }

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
