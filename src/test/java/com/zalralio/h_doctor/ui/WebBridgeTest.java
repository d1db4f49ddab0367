package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A web page screen loads its URL, and the page's bridge calls reach the app's Java handlers. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest extends ScreenTestBase {

    /**
     * Rebuilt before every test by openARulesPage; a test that needs another page or host builds
     * its own screen.
     */
    private WebActivity page;
    private WebView web;

    @Before
    public void openARulesPage() {
        // as the questions tab opens its rules page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", backend.baseUrl() + "/h5/rule.html");
        intent.putExtra("title", "问答板块使用规则");
        page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        web = find(page.getWindow().getDecorView());
    }

    @Test
    public void thePageLoadsItsUrlAndItsCallOpensTheColumnItNames() throws Exception {
        // setup has already loaded the URL from the extra, so the shadow records it without any
        // idling.
        assertEquals(backend.baseUrl() + "/h5/rule.html", shadowOf(web).getLastLoadedUrl());
        // Clears what setup may have started, so the next started activity can only come from the
        // bridge call.
        shadowOf(page).clearNextStartedActivities();

        answer("/api/pub/getcolumnistdetail", "{\"responseStatus\":{\"ack\":0},\"columnistDetail\":{\"columnistType\":1}}");
        // The message's data is itself a JSON string with the column id as the text "55". The
        // callbackId is what the answer evaluated in the page must carry.
        fromPage(web, "{\"handlerName\":\"goToColumnDetail\",\"data\":\"{\\\"param\\\":\\\"55\\\"}\",\"callbackId\":\"cb_1\"}");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("cb_1"));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        // The id goes to the server as the number 55 but into the intent as the string "55".
        assertEquals(55, new JSONObject(sent("/api/pub/getcolumnistdetail").body).getInt("columnistId"));
        assertEquals(ColumnDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("columnistId"));
    }

    @Test
    public void thePageGetsTheSignInOnlyFromASignedInUser() throws Exception {
        shadowOf(page).clearNextStartedActivities();
        // Kept so the test can show that a request without a signed-in user evaluates no
        // JavaScript at all.
        String before = shadowOf(web).getLastEvaluatedJavascript();
        fromPage(web, "{\"handlerName\":\"getAuth\",\"callbackId\":\"cb_2\"}");
        assertTrue(shadowOf(page).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        assertEquals(before, shadowOf(web).getLastEvaluatedJavascript());
        Thread.sleep(2000); // the login screen ignores another request within 2 s (OneKeyLoginManager), also the next test's

        // Signing in only sets the auth pair; a second getAuth must then answer in the page
        // instead of opening login.
        AppNavigator.setAuth("a1", "a2");
        fromPage(web, "{\"handlerName\":\"getAuth\",\"callbackId\":\"cb_3\"}");
        assertNull(shadowOf(page).getNextStartedActivity());
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb_3") && answer.contains("a1") && answer.contains("a2"));
    }

    @Test
    public void aPageOnAnotherHostDoesNotGetTheSignIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "https://elsewhere.example/page.html");
        WebView other = find(Robolectric.buildActivity(WebActivity.class, intent).setup().get().getWindow().getDecorView());
        AppNavigator.setAuth("a1", "a2");
        fromPage(other, "{\"handlerName\":\"getAuth\",\"callbackId\":\"cb_4\"}");
        // String.valueOf turns a null (nothing evaluated) into "null", so the contains checks
        // still run.
        String answer = String.valueOf(shadowOf(other).getLastEvaluatedJavascript());
        assertFalse(answer, answer.contains("a1") || answer.contains("a2"));
    }

    @Test
    public void aNativeLinkInThePageOpensTheNewsItNames() throws Exception {
        // a route map as the start-up fetch stores it
        PreferenceStore.setString("map", "{\"items\":[{\"key\":\"NewsDetail\",\"android_value\":\""
                + NewsActivity.class.getName() + "\",\"android_params\":\"{\\\"docId\\\":\\\"\\\"}\"}]}");
        shadowOf(page).clearNextStartedActivities();
        // A route map entry names the activity and its parameters; the docId value 5 is taken from
        // the link's query string. Returning true means the app handled the link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://native.medapp.example/NewsDetail?docId=5"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("docId"));
    }

    @Test
    public void aLinkToAPageOnAHostWithAPortOpensThatPage() throws Exception {
        PreferenceStore.setString("map", "{\"items\":[{\"key\":\"web\",\"android_value\":\"" + WebActivity.class.getName() + "\"}]}");
        shadowOf(page).clearNextStartedActivities();
        String target = backend.baseUrl() + "/h5/about.html";
        // The url parameter is not encoded, so everything after "url=" is read as the target. The
        // page_source parameter before it is appended to that target as a query of its own.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://native.medapp.example/web?page_source=3&url=" + target);
        Intent next = shadowOf(page).getNextStartedActivity();
        // The started intent is used to build a NoBottomBarWebActivity, so the URL is checked as
        // that screen loads it.
        WebView opened = find(Robolectric.buildActivity(NoBottomBarWebActivity.class, next).setup().get().getWindow().getDecorView());
        assertEquals(target + "?page_source=3", shadowOf(opened).getLastLoadedUrl());
    }

    @Test
    public void aPageThatFinishesTwiceStillCountsOnceTheNextPageOpens() throws Exception {
        String first = backend.baseUrl() + "/h5/a.html";
        String next = backend.baseUrl() + "/h5/b.html";
        NoBottomBarWebActivity screen = Robolectric.buildActivity(NoBottomBarWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoBottomBarWebActivity.class).putExtra("url", first)).setup().get();
        WebView view = find(screen.getWindow().getDecorView());
        View closeAll = screen.findViewById(net.milazo.app.R.id.iv_close_allwebpage);
        // The WebViewClient is called directly in place of a real page load; after the first page,
        // the close-all button stays hidden.
        shadowOf(view).getWebViewClient().onPageFinished(view, first);
        assertEquals(View.GONE, closeAll.getVisibility());
        // the same page finishes again (reloaded), then a link opens the next one
        shadowOf(view).getWebViewClient().onPageFinished(view, first);
        // Finishing the same URL twice counts as one page, so the button appears only once a
        // different URL finishes.
        shadowOf(view).getWebViewClient().onPageFinished(view, next);
        assertEquals(View.VISIBLE, closeAll.getVisibility());
    }

    @Test
    public void aMeetingThePageOpensLoadsItsDetailUrl() throws Exception {
        shadowOf(page).clearNextStartedActivities();
        String detail = backend.baseUrl() + "/h5/meeting.html?id=21";
        // The data's param is a JSON object serialized to a string, which holds the detailUrl.
        String data = new JSONObject().put("param", new JSONObject().put("detailUrl", detail).toString()).toString();
        fromPage(web, new JSONObject().put("handlerName", "goToMeeting").put("data", data).toString());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ConferenceDetailTabActivity.class.getName(), next.getComponent().getClassName());
        WebView opened = find(Robolectric.buildActivity(ConferenceDetailTabActivity.class, next).setup().get().getWindow().getDecorView());
        assertEquals(detail, shadowOf(opened).getLastLoadedUrl());
    }

    /**
     * Depth-first search for the first BridgeWebView under the view; null when there is none.
     */
    private static WebView find(View view) {
        if (view instanceof BridgeWebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
