/*
 * Drives the content screens under Robolectric against the backend that ScreenTestBase provides,
 * where answer(path, body) sets what a path returns. A test registers its answers, builds the
 * screen with Robolectric.buildActivity, and then checks one of two things. It either waits for
 * the request with request or sent and reads its JSON body, or waits with waitFor until a view
 * shows the expected text. Robolectric runs no screen that a tap starts, so the test takes the
 * recorded intent from the shadow and builds that activity itself. The private helpers at the end
 * search view trees for texts and web views and build answer bodies.
 */
package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;

import net.milazo.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendStandIn;

/** News, articles, comments, collecting, search and meeting sign-up, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest extends ScreenTestBase {

    /**
     * The usual document-detail answer: collect count 3, commenting allowed, comment and like
     * counts 0, collectId 0 and event 21. Tests derive variants from it by text replacement, so
     * each replace depends on this exact spelling and spacing. A replace that matches nothing
     * leaves the answer as it is, and the test then runs against the plain article.
     */
    private static final String ARTICLE = "{\"responseStatus\":{\"ack\":0},"
            + "\"basic\":{\"title\":\"肺癌新药\",\"contents\":[\"<p>正文</p>\"]},"
            + "\"property\":{\"collectCount\":3,\"canComment\":1,\"commentCount\":0,\"upCount\":0},"
            + "\"userInfo\":{\"collectId\":0,\"hasUpDocument\":0,\"signupId\":0},"
            + "\"eventInfo\":{\"eventId\":21,\"status\":1}}";

    /**
     * Collecting sends docId and actionType 1, and the count shown moves from the detail's 3 to
     * the 4 in the collect answer.
     */
    @Test
    public void anArticleShowsItsCountsAndCollectingItSendsItsId() throws Exception {
        signIn();
        answer("/api/doc/getdocumentdetail", ARTICLE);
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectCount\":4}");
        // openArticle puts docId 7 in the intent, and the detail request must carry it.
        NewsDetailActivity article = openArticle(7);
        assertEquals(7, new JSONObject(request("/api/doc/getdocumentdetail").body).getInt("docId"));
        // shown reads the TextSwitcher's current child, so the wait ends only once the switcher
        // has shown 3.
        waitFor(() -> "3".equals(shown(article, R.id.tw_favorite_num)));

        article.findViewById(R.id.fl_favorite).performClick();
        JSONObject collect = new JSONObject(request("/api/doc/collectdocument").body);
        assertEquals(7, collect.getInt("docId"));
        assertEquals(1, collect.getInt("actionType"));
        waitFor(() -> "4".equals(shown(article, R.id.tw_favorite_num)));
        // The text field under the article uses the collect_number format with the new count, 4.
        assertEquals(article.getString(R.string.collect_number, 4), ((TextView) article.findViewById(R.id.collect_num)).getText().toString());
    }

    /**
     * Without a collectId in the detail, the first tap on the favourite button must still be a
     * collect, actionType 1.
     */
    @Test
    public void anArticleWithoutACollectIdIsCollected() throws Exception {
        NewsDetailActivity article = openArticleWithoutACollectId();

        article.findViewById(R.id.fl_favorite).performClick();
        assertEquals(1, new JSONObject(request("/api/doc/collectdocument").body).getInt("actionType"));
    }

    private NewsDetailActivity openArticleWithoutACollectId() throws Exception {
        signIn();
        // Removing the field together with its comma keeps the JSON valid and leaves userInfo
        // without collectId.
        answer("/api/doc/getdocumentdetail", ARTICLE.replace("\"collectId\":0,", ""));
        // This collect answer gives collectId 55, which the uncollect tests below expect back.
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectId\":55,\"collectCount\":4}");
        NewsDetailActivity article = openArticle(7);
        // Waiting for 3 makes sure the detail has been applied before any tap.
        waitFor(() -> "3".equals(shown(article, R.id.tw_favorite_num)));
        return article;
    }

    /**
     * After a collect that produced collectId 55, the second tap uncollects with actionType 2,
     * docId 7 and that id.
     */
    @Test
    public void anArticleWithoutACollectIdIsCollectedThenUncollected() throws Exception {
        NewsDetailActivity article = openArticleWithoutACollectId();
        article.findViewById(R.id.fl_favorite).performClick();
        // 4 on screen means the collect answer, with its collectId, has been handled.
        waitFor(() -> "4".equals(shown(article, R.id.tw_favorite_num)));

        // The uncollect answer brings the count back to 3.
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectCount\":3}");
        article.findViewById(R.id.fl_favorite).performClick();
        JSONObject cancel = secondCollect();
        assertEquals(2, cancel.getInt("actionType"));
        assertEquals(7, cancel.getInt("docId"));
        // 55 can only come from the collect answer, since the detail had no collectId.
        assertEquals(55, cancel.getInt("collectId"));
    }

    /**
     * NewsActivity takes its detail from the web page rather than from the detail API, and must
     * uncollect with the collectId its own collect returned.
     */
    @Test
    public void theNewsPageUncollectsWithTheIdItsCollectWasGiven() throws Exception {
        signIn();
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectId\":55,\"collectCount\":4}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("docId", 7);
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // The article JSON goes as a string under param, and that is wrapped again as the data of
        // a Detail handler call.
        String detail = new JSONObject().put("param", ARTICLE.replace("\"collectId\":0,", "")).toString();
        // fromPage feeds the bridge a message as the page would send it; callbackId gives the call
        // an id to answer to.
        fromPage(webView(article.getWindow().getDecorView()), new JSONObject().put("handlerName", "Detail").put("data", detail).put("callbackId", "cb_1").toString());
        article.findViewById(R.id.fl_favorite).performClick();
        waitFor(() -> "4".equals(shown(article, R.id.tw_favorite_num)));

        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectCount\":3}");
        article.findViewById(R.id.fl_favorite).performClick();
        JSONObject cancel = secondCollect();
        assertEquals(2, cancel.getInt("actionType"));
        assertEquals(55, cancel.getInt("collectId"));
    }

    /**
     * The more menu, opened from the title bar's right text, collects with the same request as the
     * favourite button.
     */
    @Test
    public void theArticlesMoreMenuCollectsIt() throws Exception {
        signIn();
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectCount\":4}");
        NewsDetailActivity article = loadedArticle();
        ((com.zalralio.h_doctor.view.TitleView) article.findViewById(R.id.article_title_head)).getRight_text().performClick();
        // After settle, the more menu is the latest popup, and its collect row is tapped next.
        settle();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fl_collect));
        idle();
        // The collect request body carries docId 7 and actionType 1.
        JSONObject collect = new JSONObject(request("/api/doc/collectdocument").body);
        assertEquals(7, collect.getInt("docId"));
        assertEquals(1, collect.getInt("actionType"));
    }

    /**
     * An error answer with errorcode 12 must be followed by a silent sign-in and a repeat of the
     * detail request.
     */
    @Test
    public void anExpiredSignInIsRenewedSilentlyAndTheArticleAskedForAgain() throws Exception {
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":1,\"errorcode\":12}}");
        answer("/api/user/silencelogin", "{\"responseStatus\":{\"ack\":0},\"auth\":\"new1\",\"auth2\":\"new2\"}");
        openArticle(7);
        // Once the silent sign-in has been sent, the detail path gets a normal answer for the
        // repeated request.
        request("/api/user/silencelogin");
        answer("/api/doc/getdocumentdetail", ARTICLE);
        // Two or more detail requests: the failing one and the repeat.
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/api/doc/getdocumentdetail")).count() >= 2);
        // The auth from the silent sign-in answer replaces the stored one.
        assertEquals("new1", PreferenceStore.getAuth());
    }

    /**
     * Publishing from the comment box sends actionType 1 with the comment's text and docId.
     */
    @Test
    public void aSignedInDoctorCommentsOnAnArticle() throws Exception {
        signIn();
        NewsDetailActivity article = loadedArticle();

        article.findViewById(R.id.fl_comments).performClick();
        // The comment box is a popup, and the text set below has spaces at both ends.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("  很有帮助  ");
        popup.findViewById(R.id.btn_publish).performClick();
        JSONObject sent = new JSONObject(request("/api/comment/editcomment").body);
        assertEquals(1, sent.getInt("actionType"));
        // The content arrives trimmed.
        assertEquals("很有帮助", sent.getJSONObject("comment").getString("content"));
        assertEquals(7, sent.getJSONObject("comment").getInt("docId"));
    }

    /**
     * A comment row's more menu copies the comment text to the clipboard. Opened a second time, it
     * offers 举报 (report), which opens ReportActivity with the comment's id.
     */
    @Test
    public void aCommentsMoreMenuCopiesItAndOpensItsReport() throws Exception {
        signIn();
        // One group with one comment, id 31, text 写得好.
        answer("/api/comment/commentlist", "{\"responseStatus\":{\"ack\":0},\"commentGroups\":[{\"queryTime\":1,\"comments\":[{\"items\":"
                + "[{\"commentId\":31,\"docId\":7,\"userID\":8,\"name\":\"张医生\",\"content\":\"写得好\",\"commentTime\":1700000000,\"upCount\":0,\"bmStatus\":0,\"level\":1}]}]}]}");
        Activity comments = Robolectric.buildActivity(CommentDetailActivity.class, new Intent().putExtra("docId", 7)).setup().get();
        ListView list = comments.findViewById(R.id.slv_new);
        // Waits until the adapter holds more than one row before the comment's views are looked
        // for.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        settle();
        // findViewById on the list returns the first im_action in its rows, here the comment's
        // more button.
        View more = list.findViewById(R.id.im_action);

        more.performClick();
        // The menu reference is kept and read again after the second click below.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        settle();
        tap(menu.getContentView().findViewById(R.id.ll_pop_copy));
        // idle lets the copy action run before the clipboard is read.
        idle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) comments.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("写得好", clipboard.getText().toString());

        // menu, kept from the first opening, is what the report row is read from after this click.
        more.performClick();
        settle();
        assertEquals("举报", ((TextView) menu.getContentView().findViewById(R.id.tv_pop_report)).getText().toString());
        tap(menu.getContentView().findViewById(R.id.ll_pop_report));
        idle();
        Intent report = shadowOf(comments).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The comment id 31 from the row is passed to the report screen.
        assertEquals(31, report.getIntExtra("commentId", 0));
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which centrePixel reads to compare
     * the marks.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theReportScreensBarIsOverItsReasonsAndTheOnePickedIsMarkedAndSent() throws Exception {
        // A report on comment 2 of document 7.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("docId", 7).putExtra("commentId", 2)).setup().get();
        ListView reasons = report.findViewById(R.id.list_view);
        // Five reason rows must be present as child views before they are used.
        waitFor(() -> reasons.getChildCount() == 5);
        // box gives left, top, right and bottom on screen, going by how its indexes are used
        // throughout. The toolbar's bottom [3] must not pass the list's top [1], and the list must
        // be as wide as the window.
        assertTrue(box(report.findViewById(R.id.toolbar))[3] <= box(reasons)[1] && reasons.getWidth() == report.getWindow().getDecorView().getWidth());
        // Picks the second reason, position 1.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        int[] marks = new int[2];
        for (int row : new int[] {0, 1}) {
            marks[row] = centrePixel(reasons.getChildAt(row).findViewById(R.id.im_action));
        }
        // Both marks are fully opaque and their colours differ, so the picked row's mark is drawn
        // differently from the other's.
        assertTrue("the picked reason's mark differs", android.graphics.Color.alpha(marks[0]) == 255 && android.graphics.Color.alpha(marks[1]) == 255 && marks[0] != marks[1]);
        // The options menu's send item is clicked through the shadow.
        shadowOf(report).clickMenuItem(R.id.action_send);
        // Position 1 goes out as reportId 2.
        assertEquals(2, new JSONObject(request("/api/doc/useridea").body).getInt("reportId"));
    }

    /**
     * Signed out, the comment button opens a login screen. Signed in, publishing an empty comment
     * keeps the box open and sends nothing.
     */
    @Test
    public void commentsAskASignedOutReaderToSignInAndAnEmptyCommentIsNotSent() throws Exception {
        NewsDetailActivity article = loadedArticle();
        article.findViewById(R.id.fl_comments).performClick();
        // getNextStartedActivity gives null when nothing was started, which String.valueOf then
        // shows as the message.
        Intent next = shadowOf(article).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Login"));
        Thread.sleep(2000); // the login screen ignores another request within 2 s (OneKeyLoginManager), also the next test's

        signIn();
        article.findViewById(R.id.fl_comments).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Publish with the box left empty.
        popup.getContentView().findViewById(R.id.btn_publish).performClick();
        idle();
        // The box is still showing after the tap.
        assertTrue(popup.isShowing());
        assertFalse(backend.requests().stream().anyMatch(r -> r.path.equals("/api/comment/editcomment")));
    }

    /**
     * A search sends its keyword and lists the found article with its title. A tap opens the
     * article in NewsActivity, which loads the article's detail URL.
     */
    @Test
    public void searchSendsTheKeywordListsWhatItFoundAndOpensTheArticle() throws Exception {
        // The detail URL points at the backend, so the URL NewsActivity's web view loads can be
        // checked.
        String page = backend.baseUrl() + "/doc/7.html";
        answer("/api/pub/searchalltype", "{\"responseStatus\":{\"ack\":0},\"haveMore\":0,\"items\":[{\"type\":1,\"itemArr\":"
                + "[{\"resultType\":1,\"subType\":1,\"docId\":7,\"title\":\"肺癌新药进展\",\"detailUrl\":\"" + page + "\",\"labelInfo\":[],\"commentAmount\":0,\"releaseTime\":1700000000}]}]}");
        NewsSearchActivity search = search("肺癌");
        JSONObject sent = new JSONObject(request("/api/pub/searchalltype").body);
        // The keyword sits at filter.keywords.keyword in the request body.
        assertEquals("肺癌", sent.getJSONObject("filter").getJSONObject("keywords").getString("keyword"));

        // The result list lives in the search screen's first fragment.
        RecyclerView found = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcy_list);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        // A row for position 0 is created and bound by hand, so its texts and click can be checked
        // whatever the list itself has laid out.
        RecyclerView.ViewHolder row = found.getAdapter().createViewHolder(found, found.getAdapter().getItemViewType(0));
        found.getAdapter().bindViewHolder(row, 0);
        List<String> shown = new ArrayList<>();
        collect(row.itemView, shown);
        // The title's text must appear in one of the row's TextViews, matched with contains.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("新药进展")));

        row.itemView.performClick();
        // The tap on the row starts NewsActivity.
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), open.getComponent().getClassName());
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, open).setup().get();
        String loaded = shadowOf(webView(article.getWindow().getDecorView())).getLastLoadedUrl();
        // startsWith allows anything the screen appends to the URL.
        assertTrue(loaded, loaded.startsWith(page));
    }

    /**
     * After a search answered with HTML, the insert search screen must still send the next
     * keyword.
     */
    @Test
    public void theInsertSearchStillSearchesAfterAnAnswerItCouldNotRead() throws Exception {
        answer("/api/pub/search", "<html>busy</html>");
        Activity insert = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.InserNewsActivity.class).setup().get();
        EditText input = insert.findViewById(R.id.et_search);
        // Setting the text alone starts the search on this screen; no editor action is sent.
        input.setText("肺癌");
        request("/api/pub/search");
        // settle lets the failed answer be handled before the path's answer is changed.
        settle();
        answer("/api/pub/search", "{\"responseStatus\":{\"ack\":0},\"items\":[]}");
        // Clearing the log makes request return the second search rather than the first.
        backend.requests().clear();
        input.setText("胃癌");
        JSONObject sent = new JSONObject(request("/api/pub/search").body);
        assertEquals("胃癌", sent.getJSONObject("filter").getJSONObject("keywords").getString("keyword"));
    }

    /**
     * The first two rows of the results must be the headings 知识 and 专家.
     */
    @Test
    public void aSearchShowsTheKnowledgeAndExpertGroupsFirst() throws Exception {
        // Three groups in one answer: an article, one expert with a title only, and one more item.
        answer("/api/pub/searchalltype", "{\"responseStatus\":{\"ack\":0},\"haveMore\":0,\"items\":["
                + "{\"type\":1,\"itemArr\":[{\"resultType\":1,\"subType\":1,\"docId\":7,\"title\":\"肺癌新药进展\",\"labelInfo\":[],\"commentAmount\":0,\"releaseTime\":1700000000}]},"
                + "{\"type\":16384,\"itemArr\":[{\"resultType\":16384,\"title\":\"王医生\"}]},"
                + "{\"type\":1024,\"itemArr\":[{\"resultType\":1024,\"docId\":3,\"title\":\"肺癌\"}]}]}");
        NewsSearchActivity search = search("肺癌");
        request("/api/pub/searchalltype");
        RecyclerView found = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcy_list);
        // More than 3 rows, so the headings and their items are there.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 3);
        String[] groups = {"知识", "专家"};
        for (int i = 0; i < groups.length; i++) {
            // Rows 0 and 1 are each made with their own view type and bound, and then their
            // tv_sec_name heading is read.
            RecyclerView.ViewHolder row = found.getAdapter().createViewHolder(found, found.getAdapter().getItemViewType(i));
            found.getAdapter().bindViewHolder(row, i);
            assertEquals(groups[i], ((TextView) row.itemView.findViewById(R.id.tv_sec_name)).getText().toString());
        }
    }

    /**
     * An expert result carrying only its title shows under 专家, and when tapped it starts nothing
     * and throws nothing.
     */
    @Test
    public void anExpertFoundWithoutItsDoctorRecordIsTappedWithoutACrash() throws Exception {
        answer("/api/pub/searchalltype", "{\"responseStatus\":{\"ack\":0},\"haveMore\":0,\"items\":["
                + "{\"type\":16384,\"itemArr\":[{\"resultType\":16384,\"title\":\"王医生\"}]}]}");
        NewsSearchActivity search = search("王医生");
        request("/api/pub/searchalltype");
        RecyclerView found = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcy_list);
        // More than one row: the heading and the expert.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 1);
        RecyclerView.ViewHolder row = found.getAdapter().createViewHolder(found, found.getAdapter().getItemViewType(0));
        found.getAdapter().bindViewHolder(row, 0);
        assertEquals("专家", ((TextView) row.itemView.findViewById(R.id.tv_sec_name)).getText().toString());

        row.itemView.performClick();
        // The tap started no activity.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }

    /**
     * A conference result without an id is put straight into SearchAdapter2 on a plain activity,
     * with no request. Its tap must still open ConferenceDetailTabActivity.
     */
    @Test
    public void aConferenceFoundWithoutItsIdIsTappedWithoutACrash() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // fastjson parses the item, and fields the text leaves out stay at their Java defaults.
        com.zalralio.h_doctor.models.LYHSearchItem conference = com.alibaba.fastjson.JSON.parseObject(
                "{\"resultType\":65536,\"eventType\":1,\"title\":\"肺癌年会\",\"labelInfo\":[],\"releaseTime\":1700000000}",
                com.zalralio.h_doctor.models.LYHSearchItem.class);
        com.zalralio.h_doctor.adapter.SearchAdapter2 found = new com.zalralio.h_doctor.adapter.SearchAdapter2(screen, List.of(conference));
        // getView with no view to reuse builds the row inside a FrameLayout parent.
        found.getView(0, null, new android.widget.FrameLayout(screen)).performClick();
        assertEquals(ConferenceDetailTabActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A knowledge screen shows its two documents as rows, and its toolbar button opens a drawer
     * with the channel tree, children indented under their parents.
     */
    @Test
    public void aKnowledgeScreenListsItsDocumentsAsRowsAndItsDrawerIconOpensTheChannels() throws Exception {
        // A two-level tree: channel 10, 诊断, with child 11, 分期.
        answer("/api/pub/getchannelhierarchy", "{\"responseStatus\":{\"ack\":0},\"channels\":[{\"channelId\":10,\"channelName\":\"诊断\","
                + "\"children\":[{\"channelId\":11,\"channelName\":\"分期\",\"children\":[]}]}]}");
        // One document row: %d takes the id and %s the title.
        String doc = "{\"docId\":%d,\"docType\":1,\"title\":\"%s\",\"isTop\":0,\"commentAmount\":2,\"recommendType\":0,\"releaseTime\":1700000000}";
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"hasMoreDoc\":0,\"documents\":["
                + String.format(doc, 7, "肺癌分期一") + "," + String.format(doc, 8, "肺癌分期二") + "]}]}");
        // filterId and title come in the intent as strings.
        Intent intent = new Intent().putExtra("filterId", "5").putExtra("title", "肺癌");
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.KnowledgeDetailActivity.class, intent).setup().get();
        View list = screen.findViewById(R.id.rv_knowledge);
        waitFor(() -> laidOut(list, "肺癌分期一") && laidOut(list, "肺癌分期二"));

        ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        // The drawer's button is taken as the toolbar's ImageButton child, found by its type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        androidx.drawerlayout.widget.DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // the JVM draws no frames: the drawer's slide is stepped as each frame's draw steps it
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(androidx.core.view.GravityCompat.START);
        });
        View menu = screen.findViewById(R.id.navigation_view);
        // The menu numbers the levels: 1 for the channel, 1.1 for its child.
        waitFor(() -> laidOut(menu, "1 诊断") && laidOut(menu, "1.1 分期"));
        // The child's left edge lies to the right of its parent's.
        assertTrue(left(find(menu, "1.1 分期")) > left(find(menu, "1 诊断")));
    }

    /**
     * An empty item list shows the 未搜索到 (nothing found) text.
     */
    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        answer("/api/pub/searchalltype", "{\"responseStatus\":{\"ack\":0},\"haveMore\":0,\"items\":[]}");
        NewsSearchActivity search = search("无此词");
        // texts gathers every TextView text in the window.
        waitFor(() -> texts(search).contains("未搜索到"));
    }

    /**
     * An answer with no items field at all must read as an empty result.
     */
    @Test
    public void aSearchAnsweredWithoutAnItemListSaysItFoundNothing() throws Exception {
        answer("/api/pub/searchalltype", "{\"responseStatus\":{\"ack\":0},\"haveMore\":0}");
        NewsSearchActivity search = search("无此词");
        waitFor(() -> texts(search).contains("未搜索到"));
    }

    /**
     * A signed-in doctor's sign-up sends the article's event 21 and doc 7 along with the form's
     * fields. The form then closes and goes to the article.
     */
    @Test
    public void aDoctorSignsUpForTheMeetingOfAnArticle() throws Exception {
        signIn();
        NewsDetailActivity article = loadedArticle();
        // The article's sign-up button starts MeetingEditActivity.
        article.findViewById(R.id.btn_class_sing).performClick();
        Intent form = shadowOf(article).getNextStartedActivity();
        assertEquals(MeetingEditActivity.class.getName(), form.getComponent().getClassName());

        MeetingEditActivity edit = Robolectric.buildActivity(MeetingEditActivity.class, form).setup().get();
        ((TextView) edit.findViewById(R.id.rl_email_val)).setText("lidoc@example.com");
        ((TextView) edit.findViewById(R.id.rl_unit_val)).setText("肿瘤科");
        ((TextView) edit.findViewById(R.id.rl_job_val)).setText("主任医师");
        edit.findViewById(R.id.article_event_btn_submit).performClick();
        JSONObject sent = new JSONObject(request("/api/doc/signup").body);
        assertEquals(21, sent.getInt("eventId"));
        assertEquals(7, sent.getInt("docId"));
        // name is not typed on the form, so it comes from the stored user data.
        assertEquals("Li", sent.getJSONObject("signupInfo").getString("name"));
        // The unit field goes out as company.
        assertEquals("肿瘤科", sent.getJSONObject("signupInfo").getString("company"));
        // The form finishes after sending.
        waitFor(edit::isFinishing);
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An email without @ gives the 邮箱不正确 (wrong email) toast and sends no sign-up request.
     */
    @Test
    public void aSignUpWithABadEmailIsNotSent() throws Exception {
        signIn();
        NewsDetailActivity article = loadedArticle();
        article.findViewById(R.id.btn_class_sing).performClick();
        MeetingEditActivity edit = Robolectric.buildActivity(MeetingEditActivity.class,
                shadowOf(article).getNextStartedActivity()).setup().get();
        ((TextView) edit.findViewById(R.id.rl_email_val)).setText("li.example.com");
        edit.findViewById(R.id.article_event_btn_submit).performClick();
        idle();
        // toast reads the latest toast's text.
        assertEquals("邮箱不正确", toast());
        assertFalse(backend.requests().stream().anyMatch(r -> r.path.equals("/api/doc/signup")));
    }

    /**
     * With the event's status set to 2, the form shows 报名未开始 (sign-up not started) and hides
     * submit, and its back button finishes it.
     */
    @Test
    public void aSignUpNotYetOpenSaysSoOffersNoSubmitAndGoesBack() throws Exception {
        signIn();
        // Stores a profile with name and mobile but no companies, built from the same user-info
        // model the app parses.
        PreferenceStore.storeUserData(com.zalralio.h_doctor.data.user.User.Companion.fromUserInfo(com.alibaba.fastjson.JSON.parseObject(
                "{\"basic\":{\"userId\":7,\"name\":\"Li\",\"mobile\":\"13800000000\"},\"professional\":{\"companies\":[]}}",
                com.zalralio.h_doctor.models.LYHGetUserInfoResponse.class)));
        // The article answer with status 1 changed to 2, parsed into the detail model the form
        // receives.
        com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse detail = com.alibaba.fastjson.JSON.parseObject(
                ARTICLE.replace("\"status\":1", "\"status\":2"), com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse.class);
        // The form gets the extras it reads: the ids, userInfo and the whole detail.
        MeetingEditActivity form = Robolectric.buildActivity(MeetingEditActivity.class, new Intent().putExtra("eventId", 21).putExtra("docId", 7)
                .putExtra("userInfo", detail.userInfo).putExtra("articleDetailResponse", detail)).setup().get();
        // isShown needs the tip and all its parents to be visible.
        assertTrue(form.findViewById(R.id.tv_tip).isShown());
        assertEquals("报名未开始", ((TextView) form.findViewById(R.id.tv_tip)).getText().toString());
        assertFalse(form.findViewById(R.id.article_event_btn_submit).isShown());
        tap(form.findViewById(R.id.im_back));
        idle();
        assertTrue(form.isFinishing());
    }

    /**
     * A meeting's detail shows 会议详情 in its toolbar, and its notice row opens the notice article.
     */
    @Test
    public void aMeetingsDetailShowsItsTitleAndItsNoticeRowOpensTheNotice() throws Exception {
        // Two documents, 32 with docType 3 and 33 with docType 4; the notice row must open 32.
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"hasMoreDoc\":0,\"documents\":["
                + "{\"docId\":32,\"docType\":3,\"title\":\"大会通知\"},{\"docId\":33,\"docType\":4,\"title\":\"大会日程\"}]}]}");
        MeetingDetailActivity meeting = Robolectric.buildActivity(MeetingDetailActivity.class, new Intent().putExtra("eventId", 21)).setup().get();
        ListView list = meeting.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        ViewGroup bar = meeting.findViewById(R.id.toolbar);
        TextView title = null;
        // Keeps the last TextView child of the toolbar as the title.
        for (int i = 0; i < bar.getChildCount(); i++) {
            title = bar.getChildAt(i) instanceof TextView ? (TextView) bar.getChildAt(i) : title;
        }
        assertEquals("会议详情", title.getText().toString());
        // A width above 0 means the title was laid out and not squeezed out.
        assertTrue(title.getWidth() > 0);
        tap(meeting.findViewById(R.id.rl_notify));
        idle();
        Intent notice = shadowOf(meeting).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(32, notice.getIntExtra("docId", 0));
    }

    /**
     * My meetings shows the loaded meeting again once the fragment's view is rebuilt on coming
     * back from another page.
     */
    @Test
    public void myMeetingsStillShowTheLoadedMeetingAfterComingBackToTheList() throws Exception {
        answer("/api/doc/eventlist", "{\"responseStatus\":{\"ack\":0},\"events\":[{\"eventId\":21,\"title\":\"肺癌大会\","
                + "\"readCount\":3,\"commentCount\":0,\"isTop\":0,\"updateTime\":1,\"channelList\":[]}]}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.FragmentManager fragments = host.getSupportFragmentManager();
        // commitNow adds the fragment at once, so its view exists when the wait starts.
        fragments.beginTransaction().add(android.R.id.content, new com.zalralio.h_doctor.ui.fragment.MyMeetingsFragment()).commitNow();
        View decor = host.getWindow().getDecorView();
        waitFor(() -> laidOut(decor, "肺癌大会"));
        // another page over the list, then back: the list's view is made again
        fragments.beginTransaction().replace(android.R.id.content, new androidx.fragment.app.Fragment()).addToBackStack(null).commit();
        // Runs the replace now, so it is on the back stack before it is popped.
        fragments.executePendingTransactions();
        // Popping brings the meetings fragment back with a new view.
        fragments.popBackStackImmediate();
        settle();
        // The meeting must be laid out in the new view.
        assertTrue(laidOut(decor, "肺癌大会"));
    }

    /**
     * My meetings asks for the next page again when the list reaches its end after a failed page
     * request.
     */
    @Test
    public void myMeetingsAskForTheNextPageAgainAfterAFailedOne() throws Exception {
        // events(0, 25) gives 25 events, ids 0 to 24.
        answer("/api/doc/eventlist", "{\"responseStatus\":{\"ack\":0},\"events\":[" + events(0, 25) + "]}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.zalralio.h_doctor.ui.fragment.MyMeetingsFragment()).commitNow();
        ListView list = host.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == 25);
        // The next page request gets an ack 1 error.
        answer("/api/doc/eventlist", "{\"responseStatus\":{\"ack\":1,\"errormessage\":\"忙\"}}");
        backend.requests().clear();
        // Selecting the last position, 24, reaches the list's end and triggers the request.
        list.setSelection(24);
        waitFor(() -> sent("/api/doc/eventlist") != null);
        // settle lets the failure be handled before the answer is changed.
        settle();
        answer("/api/doc/eventlist", "{\"responseStatus\":{\"ack\":0},\"events\":[" + events(25, 1) + "]}");
        list.setSelection(0);
        settle();
        // Back at the end: a new request must go out, and its one event, id 25, makes the count
        // 26.
        list.setSelection(24);
        waitFor(() -> list.getCount() == 26);
    }

    /**
     * Collected subjects, like my meetings, show the loaded event again after the fragment's view
     * is rebuilt.
     */
    @Test
    public void collectedSubjectsStillShowTheLoadedEventAfterComingBackToTheList() throws Exception {
        answer("/api/doc/eventlist", "{\"responseStatus\":{\"ack\":0},\"events\":[{\"eventId\":22,\"title\":\"胃癌专题\","
                + "\"readCount\":3,\"commentCount\":0,\"isTop\":0,\"updateTime\":1,\"channelList\":[]}]}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.FragmentManager fragments = host.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, new com.zalralio.h_doctor.ui.fragment.CollectedSubjectsFragment()).commitNow();
        View decor = host.getWindow().getDecorView();
        waitFor(() -> laidOut(decor, "胃癌专题"));
        fragments.beginTransaction().replace(android.R.id.content, new androidx.fragment.app.Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();
        settle();
        assertTrue(laidOut(decor, "胃癌专题"));
    }

    /**
     * Collected subjects send one page request, even when the list is scrolled at its end again
     * while that request is still unanswered.
     */
    @Test
    public void collectedSubjectsAskForAPageOnceWhileItIsOnItsWay() throws Exception {
        answer("/api/doc/eventlist", "{\"responseStatus\":{\"ack\":0},\"events\":[" + events(0, 25) + "]}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.zalralio.h_doctor.ui.fragment.CollectedSubjectsFragment()).commitNow();
        com.malinskiy.superrecyclerview.SuperRecyclerView subjects = host.findViewById(R.id.rv_articles);
        // 25 items before the page request.
        waitFor(() -> subjects.getAdapter().getItemCount() == 25);
        settle();
        // Clears the log so only the page requests below are counted.
        backend.requests().clear();
        // While the socket from holdTheServer stays open, the page request gets no answer, so the
        // second scroll happens while it is still on its way.
        try (java.net.Socket slow = holdTheServer()) {
            // at the list's end the next page is asked for; the finger goes on at the end while it is on its way
            subjects.getRecyclerView().scrollBy(0, 100000);
            // 300 ms on the looper lets the scroll handling run and the request go out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // A 10 px scroll back fires the scroll handling again at the end.
            subjects.getRecyclerView().scrollBy(0, -10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // After the socket is closed, the page request is seen.
        waitFor(() -> sent("/api/doc/eventlist") != null);
        settle();
        // Exactly one page request for both scrolls.
        assertEquals(1, backend.requests().stream().filter(r -> r.path.equals("/api/doc/eventlist")).count());
    }

    /**
     * Each tab strip must show its titles laid out and dark on white, with the picked first tab in
     * another colour than the second.
     */
    @Test
    public void thePptChannelsMeetingsAndSubscriptionsTabStripsShowTheirTitlesReadable() throws Exception {
        // The channel's answer has one group, 指南, shown after 全部.
        answer("/api/ppt/getpptlist", "{\"responseStatus\":{\"ack\":0},\"channels\":[{\"group\":\"指南\"}],\"pptLists\":[]}");
        readableTabs(Robolectric.buildActivity(PPTCaseChildTabListActivity.class, new Intent().putExtra("channel", "肺癌").putExtra("channelId", 3)).setup().get(), "全部", "指南");
        readableTabs(Robolectric.buildActivity(ConferenceListTabActivity.class).setup().get(), "即将开始", "往期回顾");
        readableTabs(Robolectric.buildActivity(SubscribeActivity.class).setup().get(), "专栏", "专题");
        // tabIndex 1, with a meeting URL on the backend.
        readableTabs(Robolectric.buildActivity(ConferenceDetailTabActivityBackUp.class, new Intent().putExtra("tabIndex", 1).putExtra("conferenceDetailurl", backend.baseUrl() + "/meeting/21")).setup().get(), "会议", "详情");
    }

    /**
     * A meeting URL carrying a query still opens both tabs, and the event id 21 from its path is
     * sent to geteventinfo.
     */
    @Test
    public void aMeetingLinkWithAQueryOpensTheMeetingTabs() throws Exception {
        answer("/api/doc/geteventinfo", "{\"responseStatus\":{\"ack\":0},\"event\":{\"eventId\":21,\"detailDocUrl\":\"" + backend.baseUrl() + "/meeting/21/detail\"}}");
        ConferenceDetailTabActivityBackUp meeting = Robolectric.buildActivity(ConferenceDetailTabActivityBackUp.class, new Intent().putExtra("tabIndex", 1)
                .putExtra("conferenceDetailurl", backend.baseUrl() + "/conference/21?from=list")).setup().get();
        View decor = meeting.getWindow().getDecorView();
        waitFor(() -> laidOut(decor, "会议") && laidOut(decor, "详情"));
        assertEquals(21, new JSONObject(sent("/api/doc/geteventinfo").body).getInt("eventId"));
    }

    /**
     * The meeting detail's back and share sit above the tabs; share goes through the web page, and
     * back finishes the screen.
     */
    @Test
    public void theMeetingDetailsBarSharesThroughThePageAndGoesBack() throws Exception {
        String url = backend.baseUrl() + "/meeting/21";
        ConferenceDetailTabActivityBackUp meeting = Robolectric.buildActivity(ConferenceDetailTabActivityBackUp.class, new Intent().putExtra("tabIndex", 1).putExtra("conferenceDetailurl", url)).setup().get();
        View decor = meeting.getWindow().getDecorView();
        waitFor(() -> laidOut(decor, "会议") && webView(decor) != null);
        View back = meeting.findViewById(R.id.iv_close);
        TextView share = find(decor, "分享");
        // The top of the 会议 tab; back and share must end at or above it.
        int tabsTop = box(find(decor, "会议"))[1];
        assertTrue(back.isShown() && share.isShown() && box(back)[3] <= tabsTop && box(share)[3] <= tabsTop);

        android.webkit.WebView web = webView(decor);
        shadowOf(web).getWebViewClient().onPageFinished(web, url); // the page's side of the bridge is in
        tap(share);
        idle();
        // Share runs JavaScript in the page, and the last script must name shareDoc.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("shareDoc"));
        tap(back);
        idle();
        assertTrue(meeting.isFinishing());
    }

    /**
     * When the page answers the share request with null data, the app's ShareDialog still opens.
     */
    @Test
    public void aMeetingPageGivingNoShareDataIsSharedWithTheDefaults() throws Exception {
        String url = backend.baseUrl() + "/meeting/21";
        ConferenceDetailTabActivityBackUp meeting = Robolectric.buildActivity(ConferenceDetailTabActivityBackUp.class, new Intent().putExtra("tabIndex", 1).putExtra("conferenceDetailurl", url)).setup().get();
        View decor = meeting.getWindow().getDecorView();
        waitFor(() -> laidOut(decor, "会议") && webView(decor) != null);
        android.webkit.WebView web = webView(decor);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        tap(find(decor, "分享"));
        idle();
        // The bridge call's id reads java_cb_ followed by two numbers, and the page's answer must
        // carry it back as responseId.
        java.util.regex.Matcher asked = java.util.regex.Pattern.compile("java_cb_\\d+_\\d+").matcher(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(asked.find());
        // the page answers the share request with nothing
        fromPage(web, "{\"responseId\":\"" + asked.group() + "\",\"responseData\":null}");
        // The latest dialog must be a ShareDialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.zalralio.h_doctor.share.ShareDialog);
    }

    /**
     * The title 添加内容 and 下一步 (next step) must not overlap: next starts past the title's right
     * edge.
     */
    @Test
    public void addingContentsTitleAndItsNextStepStandApart() throws Exception {
        Activity add = Robolectric.buildActivity(AddDetailActivity.class).setup().get();
        settle();
        TextView title = find(add.getWindow().getDecorView(), "添加内容");
        TextView next = find(add.getWindow().getDecorView(), "下一步");
        assertTrue(title.getWidth() > 0 && left(next) > left(title) + title.getWidth());
    }

    /**
     * The patient education library shows 患教库 in its toolbar, laid out with a width, even with no
     * documents.
     */
    @Test
    public void thePatientEducationLibraryShowsItsTitle() throws Exception {
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"hasMoreDoc\":0,\"documents\":[]}]}");
        Activity library = Robolectric.buildActivity(SufferEducationSquareActivity.class).setup().get();
        settle();
        TextView title = find(library.findViewById(R.id.toolbar), "患教库");
        assertTrue(title.isShown() && title.getWidth() > 0);
    }

    /**
     * The likes detail shows 点赞详情 in its toolbar, laid out with a width.
     */
    @Test
    public void theLikesDetailShowsItsTitle() throws Exception {
        Activity likes = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.LikesDetailActivity.class).setup().get();
        settle();
        TextView title = find(likes.findViewById(R.id.toolbar), "点赞详情");
        assertTrue(title.isShown() && title.getWidth() > 0);
    }

    /**
     * An empty keyword gives the 输入不能为空 (input must not be empty) toast and sends no search
     * request.
     */
    @Test
    public void anEmptySearchWithoutHotTermsAsksForAKeyword() throws Exception {
        search("");
        assertEquals("输入不能为空", toast());
        assertFalse(backend.requests().stream().anyMatch(r -> r.path.equals("/api/pub/searchalltype")));
    }

    /**
     * A series asks for its documents with its event id, shows 专题 as its heading, and shows the
     * group's name in the list header.
     */
    @Test
    public void aSeriesShowsItsHeadingAndItsGroupsName() throws Exception {
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"groupName\":\"肺癌专题\",\"groupDesc\":\"靶向治疗\",\"hasMoreDoc\":0,\"documents\":[{\"docId\":7,\"docType\":1,\"title\":\"肺癌新药\",\"readAmount\":9,\"commentAmount\":0}]}]}");
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class, new Intent().putExtra("eventId", 5)).setup().get();
        // The intent's eventId 5 is sent in the request.
        assertEquals(5, new JSONObject(request("/api/doc/getdocumentlist").body).getInt("eventId"));
        assertEquals("专题", ((TextView) series.findViewById(R.id.tv_title)).getText().toString());
        com.zalralio.h_doctor.adapter.StringListAdapter list = (com.zalralio.h_doctor.adapter.StringListAdapter)
                ((com.malinskiy.superrecyclerview.SuperRecyclerView) series.findViewById(R.id.rv_open_course_series)).getAdapter();
        // Count 2 for the one document answered.
        waitFor(() -> list.getItemCount() == 2);
        assertEquals("肺癌专题", ((TextView) list.getHeaderView().findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * A page that says more follow makes the list, once scrolled to its end, ask for page 1.
     */
    @Test
    public void aTopicsFullPageAsksForTheNextPage() throws Exception {
        StringBuilder documents = new StringBuilder();
        // 30 documents, ids 1 to 30, joined by commas.
        for (int i = 1; i <= 30; i++) {
            documents.append(i > 1 ? "," : "").append("{\"docId\":").append(i).append(",\"docType\":1,\"title\":\"肺癌新药\",\"readAmount\":9,\"masters\":[],\"labels\":[]}");
        }
        // hasMoreDoc 1, a total count of 60 and a nextTime say that another page exists.
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"groupName\":\"肺癌专题\",\"hasMoreDoc\":1,\"count\":60,\"nextTime\":1700000000,\"documents\":[" + documents + "]}]}");
        SpecialTopicActivity topic = Robolectric.buildActivity(SpecialTopicActivity.class, new Intent().putExtra("eventId", 5)).setup().get();
        RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) topic.findViewById(R.id.rv_special_topic)).getRecyclerView();
        // More than 30 rows: the documents plus at least one other row.
        waitFor(() -> list.getAdapter().getItemCount() > 30);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/api/doc/getdocumentlist")).count() >= 2);
        // skip(1) takes the second document-list request.
        BackendStandIn.Request next = backend.requests().stream().filter(r -> r.path.equals("/api/doc/getdocumentlist")).skip(1).findFirst().get();
        // That request asks for pageIdx 1.
        assertEquals(1, new JSONObject(next.body).getJSONObject("sort").getInt("pageIdx"));
    }

    /**
     * A next page answered with no groups ends the paging, so reaching the end again sends no
     * further request.
     */
    @Test
    public void aTopicsPageWithoutGroupsEndsItsPaging() throws Exception {
        StringBuilder documents = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            documents.append(i > 1 ? "," : "").append("{\"docId\":").append(i).append(",\"docType\":1,\"title\":\"肺癌新药\",\"readAmount\":9,\"masters\":[],\"labels\":[]}");
        }
        // Like the test above, but with no nextTime.
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"groupName\":\"肺癌专题\",\"hasMoreDoc\":1,\"count\":60,\"documents\":[" + documents + "]}]}");
        SpecialTopicActivity topic = Robolectric.buildActivity(SpecialTopicActivity.class, new Intent().putExtra("eventId", 5)).setup().get();
        RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) topic.findViewById(R.id.rv_special_topic)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 30);
        // the next page comes back without groups
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[]}");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The second request is the one answered without groups.
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/api/doc/getdocumentlist")).count() == 2);
        settle();
        // scrolled to the end again
        list.scrollToPosition(0);
        // Idling lets the jump to the top be handled before the list goes back to its end.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Two seconds of looper time for any request that reaching the end again would trigger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Still two requests.
        assertEquals(2, backend.requests().stream().filter(r -> r.path.equals("/api/doc/getdocumentlist")).count());
    }

    /**
     * A video screen closed before its delayed start leaves the player's state as it was.
     */
    @Test
    public void aVideoClosedBeforeItsDelayedStartIsNotStarted() throws Exception {
        org.robolectric.android.controller.ActivityController<com.zalralio.h_doctor.player.CustomVideoActivity> video = Robolectric.buildActivity(
                com.zalralio.h_doctor.player.CustomVideoActivity.class, new Intent().putExtra("videoUrl", backend.baseUrl() + "/talk.mp4")).setup();
        cn.jzvd.Jzvd player = video.get().findViewById(R.id.videoplayer);
        // The state is read right after setup, before the delay runs out.
        int before = player.state;
        // closed within the 500 ms before the start
        video.get().finish();
        // pause, stop and destroy run the rest of the lifecycle.
        video.pause().stop().destroy();
        // One second of looper time runs past the delayed start, and the state must be unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, player.state);
    }

    /**
     * A report list's header shows the document's title and its collect count.
     */
    @Test
    public void aReportsHeaderShowsItsDocument() throws Exception {
        // }$ matches only the last closing brace, so voteGroups becomes the last field of the
        // outer object.
        answer("/api/doc/getdocumentdetail", ARTICLE.replaceFirst("}$", ",\"voteGroups\":[]}"));
        ArticleReportListActivity report = Robolectric.buildActivity(ArticleReportListActivity.class, new Intent().putExtra("docId", 7)).setup().get();
        waitFor(() -> "肺癌新药".equals(((TextView) report.findViewById(R.id.article_title)).getText().toString()));
        // The detail's count, 3, in the collect_number format.
        assertEquals(report.getString(R.string.collect_number, 3), ((TextView) report.findViewById(R.id.collect_num)).getText().toString());
    }

    /**
     * A patient article whose detail carries referenceDocId shows 已转发给我的患者 on its forward button
     * and disables it.
     */
    @Test
    public void aPatientArticleAlreadyForwardedOffersNoSecondForward() throws Exception {
        // a patient article carries no vote groups
        answer("/api/doc/getdocumentdetail", ARTICLE.replace("\"contents\"", "\"labels\":[],\"contents\"")
                .replace("\"signupId\":0", "\"signupId\":0,\"referenceDocId\":9"));
        // The answer adds labels before contents and referenceDocId 9 after signupId.
        Activity article = Robolectric.buildActivity(SufferSquareDetailActivity.class, new Intent().putExtra("docId", 7)).setup().get();
        TextView forward = article.findViewById(R.id.btn_transmit);
        waitFor(() -> "已转发给我的患者".equals(forward.getText().toString()));
        // Disabled, so it cannot be forwarded a second time.
        assertFalse(forward.isEnabled());
    }

    /**
     * The reason picked on UserIdeaActivity is sent as the server's reason id, not as its list
     * position.
     */
    @Test
    public void aReportSendsTheIdPairedWithTheReasonChosen() throws Exception {
        Intent intent = new Intent().putExtra(UserIdeaActivity.DOC_ID_KEY, 7).putExtra(UserIdeaActivity.COMMENT_ID_KEY, 2);
        UserIdeaActivity report = Robolectric.buildActivity(UserIdeaActivity.class, intent).setup().get();
        ListView reasons = report.findViewById(R.id.user_idea_list);
        // 广告 is at position 2 of the list.
        assertEquals("广告", reasons.getAdapter().getItem(2));
        // A null view: the click is handled from the position alone.
        reasons.performItemClick(null, 2, 2);
        report.findViewById(R.id.tv_send).performClick();
        // the server's reason ids, as ReportActivity sends them: 广告 is 4
        assertEquals(4, new JSONObject(request("/api/doc/useridea").body).getInt("reportId"));
    }

    /**
     * A signed-in doctor who has not signed up, with signupId 0, gets a meeting button in the
     * report list that opens the sign-up form for event 21.
     */
    @Test
    public void aSignedInDoctorsMeetingButtonInAReportOpensTheSignUp() throws Exception {
        signIn();
        // the name the tabs' silent sign-in keeps
        com.zalralio.h_doctor.util.SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "name", "Li");
        // docType 2 is put into basic and an empty voteGroups is appended.
        answer("/api/doc/getdocumentdetail", ARTICLE.replace("\"basic\":{", "\"basic\":{\"docType\":2,").replaceFirst("}$", ",\"voteGroups\":[]}"));
        ArticleReportListActivity report = Robolectric.buildActivity(ArticleReportListActivity.class, new Intent().putExtra("docId", 7)).setup().get();
        View meeting = report.findViewById(R.id.article_btn_meeting);
        // The button gets its listener only once the detail has been applied; waiting on it keeps
        // the click from coming too early.
        waitFor(meeting::hasOnClickListeners);
        meeting.performClick();
        Intent form = shadowOf(report).getNextStartedActivity();
        assertEquals(MeetingEditActivity.class.getName(), form.getComponent().getClassName());
        // Event 21 comes from the article's eventInfo.
        assertEquals(21, form.getIntExtra("eventId", 0));
    }

    /**
     * With signupId 1, the meeting button reads the signed-up text and opens MeetingDetailActivity
     * with that id.
     */
    @Test
    public void aSignedUpDoctorsMeetingButtonInAReportOpensTheMeeting() throws Exception {
        signIn();
        com.zalralio.h_doctor.util.SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "name", "Li");
        answer("/api/doc/getdocumentdetail", ARTICLE.replace("\"basic\":{", "\"basic\":{\"docType\":2,")
                .replace("\"signupId\":0", "\"signupId\":1").replaceFirst("}$", ",\"voteGroups\":[]}"));
        ArticleReportListActivity report = Robolectric.buildActivity(ArticleReportListActivity.class, new Intent().putExtra("docId", 7)).setup().get();
        TextView meeting = report.findViewById(R.id.article_btn_meeting);
        waitFor(meeting::hasOnClickListeners);
        assertEquals(report.getString(R.string.article_meeting_signup_succ), meeting.getText().toString());
        meeting.performClick();
        Intent detail = shadowOf(report).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("signupId", 0));
    }

    /**
     * An article's attachment opens as an ACTION_VIEW intent for its URL on the first tap.
     */
    @Test
    public void anArticlesAttachmentOpensOnTheFirstTap() throws Exception {
        // docType 1 and labels go into basic, and one attachment, id 5 with type 4, goes in before
        // eventInfo.
        answer("/api/doc/getdocumentdetail", ARTICLE.replace("\"basic\":{", "\"basic\":{\"docType\":1,\"labels\":[],")
                .replace("\"eventInfo\"", "\"attachment\":[{\"attachmentId\":5,\"attachmentType\":4,\"hasCollection\":0,"
                        + "\"name\":\"指南.pdf\",\"url\":\"http://127.0.0.1/guide.pdf\"}],\"eventInfo\""));
        NewsDetailActivity article = openArticle(7);
        request("/api/doc/getdocumentdetail");
        View decor = article.getWindow().getDecorView();
        // The web view counts as given the article once it has received either loadDataWithBaseURL
        // or loadUrl.
        waitFor(() -> webView(decor) != null && (shadowOf(webView(decor)).getLastLoadDataWithBaseURL() != null
                || shadowOf(webView(decor)).getLastLoadedUrl() != null));
        android.webkit.WebView web = webView(decor);
        // onPageFinished is called by hand, since the JVM's web view loads nothing itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        ListView files = article.findViewById(R.id.list_doc);
        // One attachment row.
        waitFor(() -> files.getAdapter().getCount() == 1);
        // Drains every activity started so far, so the next one read comes from the tap.
        while (shadowOf(article).getNextStartedActivity() != null) {
        }
        // getView builds the row, and a single click must open the file.
        files.getAdapter().getView(0, null, files).performClick();
        Intent opened = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent's data is the attachment's url.
        assertEquals("http://127.0.0.1/guide.pdf", opened.getDataString());
    }

    /**
     * The share button at the foot of the article must be shown with a height, its bottom within
     * the window.
     */
    @Test
    public void theNewsBottomBarStaysOnScreenUnderTheArticleItScrolls() throws Exception {
        NewsDetailActivity article = loadedArticle();
        settle();
        View share = article.findViewById(R.id.fl_share);
        int[] at = new int[2];
        // Screen coordinates; at[1] is the top.
        share.getLocationOnScreen(at);
        assertTrue(share.isShown() && share.getHeight() > 0 && at[1] + share.getHeight() <= article.getWindow().getDecorView().getHeight());
    }

    /**
     * NewsActivity must keep its web view shown once its loading cover is gone.
     */
    @Test
    public void theArticlePageStaysShownWithItsWebViewOnceItsLoadingCoverGoes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("docId", 7);
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        settle();
        View web = webView(article.getWindow().getDecorView());
        // the web view fills its container on a device (the JVM's web view measures to nothing)
        assertTrue(web.isShown() && ((View) web.getParent()).getHeight() > 0);
    }

    /**
     * The case list shows the top-five strip from getAds and a pager of the channel's cases.
     */
    @Test
    public void theCaseListShowsItsTopFiveAndItsChannelsRows() throws Exception {
        // getAds feeds the top-five strip.
        answer("/api/ad/getAds", "{\"responseStatus\":{\"ack\":0},\"ads\":[{\"id\":1,\"title\":\"热门病例一\"}]}");
        answer("/api/channel/getDiseaseCaseChannel", "{\"responseStatus\":{\"ack\":0},\"diseaseCaseChannels\":[{\"channelId\":1,\"name\":\"肺癌\"}]}");
        // One case for the channel, shown in the vp pager.
        answer("/api/document/getDiseaseCaseLive", "{\"responseStatus\":{\"ack\":0},\"history\":[{\"docId\":11,\"docType\":1,"
                + "\"title\":\"病例甲\",\"columnists\":[],\"isTop\":0,\"hasPlayBack\":0}]}");
        Activity list = Robolectric.buildActivity(com.zalralio.h_doctor.ui.caselist.CaseListActivity.class).setup().get();
        waitFor(() -> laidOut(list.findViewById(R.id.rv_top_five_case), "热门病例一") && laidOut(list.findViewById(R.id.vp), "病例甲"));
    }

    /**
     * A case detail page shows its toolbar back icon with a width and a share icon with non-empty
     * bounds.
     */
    @Test
    public void aCasePageShowsItsBackAndShareIcons() throws Exception {
        answer("/api/qa/qadetail", "{\"responseStatus\":{\"ack\":0},\"detail\":{\"questionInfo\":{\"basicInfo\":{\"questionId\":3,"
                + "\"questionTitle\":\"t\"},\"answerCount\":2,\"followCount\":4,\"isFollow\":0},\"headCss\":\"%s\"}}");
        // The id comes in the intent as a string.
        CaseDetailActivity page = Robolectric.buildActivity(CaseDetailActivity.class, new Intent().putExtra("id", "3")).setup().get();
        settle();
        android.graphics.drawable.Drawable back = ((androidx.appcompat.widget.Toolbar) page.findViewById(R.id.toolbar)).getNavigationIcon();
        android.widget.ImageView share = page.findViewById(R.id.im_share);
        assertTrue(back != null && back.getIntrinsicWidth() > 0);
        assertTrue(share.isShown() && share.getDrawable() != null && !share.getDrawable().getBounds().isEmpty());
    }

    /**
     * The meeting list's calendar entry is laid out and opens ConferenceListActivity.
     */
    @Test
    public void theMeetingListsCalendarEntryIsShownAndOpensTheCalendar() throws Exception {
        answer("/api/ad/getAds", "{\"responseStatus\":{\"ack\":0},\"ads\":[{\"id\":1,\"title\":\"会议横幅\"}]}");
        answer("/api/bos/columnist/getHeatRank", "{\"responseStatus\":{\"ack\":0},\"heatRanks\":[]}");
        Activity meetings = Robolectric.buildActivity(com.zalralio.h_doctor.ui.meeting.XMeetingActivity.class).setup().get();
        // Waits until the entry exists and has a height, so the click lands on a laid-out view.
        waitFor(() -> meetings.findViewById(R.id.iv_conference) != null && meetings.findViewById(R.id.iv_conference).getHeight() > 0);
        meetings.findViewById(R.id.iv_conference).performClick();
        assertEquals(ConferenceListActivity.class.getName(), shadowOf(meetings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A heat-rank answer with no list must not stop the meeting list from showing 热榜.
     */
    @Test
    public void theMeetingListsOpenWhenTheServerHasNoHotCases() throws Exception {
        answer("/api/bos/columnist/getHeatRank", "{\"responseStatus\":{\"ack\":0}}");
        Activity meetings = Robolectric.buildActivity(com.zalralio.h_doctor.ui.meeting.XMeetingActivity.class).setup().get();
        waitFor(() -> sent("/api/bos/columnist/getHeatRank") != null);
        settle();
        assertTrue(find(meetings.getWindow().getDecorView(), "热榜") != null);
    }

    /**
     * A meeting tab asks for the next page again after a failed one, as my meetings does.
     */
    @Test
    public void aMeetingTabAsksForTheNextPageAgainAfterAFailedOne() throws Exception {
        answer("/api/integrate/getChooseChannels", "{\"responseStatus\":{\"ack\":0},\"vo\":[]}");
        StringBuilder page = new StringBuilder();
        // 25 meetings, ids 0 to 24.
        for (int i = 0; i < 25; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"name\":\"会议").append(i).append("\"}");
        }
        answer("/api/integrate/getIntegrateList", "{\"responseStatus\":{\"ack\":0},\"vo\":[" + page + "]}");
        Activity meetings = Robolectric.buildActivity(ConferActivity.class).setup().get();
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) meetings.findViewById(R.id.vp_container)).getAdapter() != null);
        RecyclerView list = ((androidx.fragment.app.FragmentActivity) meetings).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcy_ppt_casechild);
        // 26 rows for 25 meetings: one row beyond the items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 26);
        answer("/api/integrate/getIntegrateList", "{\"responseStatus\":{\"ack\":1,\"errormessage\":\"忙\"}}");
        backend.requests().clear();
        // Scrolling to position 25, the last row, asks for the next page.
        list.scrollToPosition(25);
        waitFor(() -> sent("/api/integrate/getIntegrateList") != null);
        settle();
        answer("/api/integrate/getIntegrateList", "{\"responseStatus\":{\"ack\":0},\"vo\":[{\"id\":99,\"name\":\"会议99\"}]}");
        list.scrollToPosition(0);
        settle();
        list.scrollToPosition(25);
        // The one new meeting makes 27.
        waitFor(() -> list.getAdapter().getItemCount() == 27);
    }

    /**
     * A live row's tap opens LiveDetailActivity, which loads the row's documentDetailUrl.
     */
    @Test
    public void aLiveRowOpensItsPage() throws Exception {
        // The page URL points at the backend.
        String page = backend.baseUrl() + "/live/9.html";
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"hasMoreDoc\":0,\"documents\":[{\"docId\":9,"
                + "\"title\":\"直播\",\"startTime\":1700000000,\"endTime\":1700003600,\"isSignUP\":0,\"signUpAmount\":0,\"documentDetailUrl\":\"" + page + "\"}]}]}");
        LivePreviewActivity lives = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) lives.findViewById(R.id.rv_live_preview)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Made and bound by hand, as in the search tests.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();

        LiveDetailActivity live = Robolectric.buildActivity(LiveDetailActivity.class, shadowOf(lives).getNextStartedActivity()).setup().get();
        String loaded = shadowOf(webView(live.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page));
    }

    /**
     * When the server refuses a live sign-up, the row's button still reads 立即报名, so it can be
     * tapped again.
     */
    @Test
    public void aLiveSignUpTheServerRefusesCanBeTriedAgain() throws Exception {
        signIn();
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"hasMoreDoc\":0,\"documents\":[{\"docId\":9,"
                + "\"title\":\"直播\",\"startTime\":1700000000,\"endTime\":1700003600,\"isSignUP\":0,\"signUpAmount\":0}]}]}");
        // A refusal with ack 1, errorcode 3 and 报名已满 (full).
        answer("/api/doc/signupopenclass", "{\"responseStatus\":{\"ack\":1,\"errorcode\":3,\"errormessage\":\"报名已满\"}}");
        LivePreviewActivity lives = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) lives.findViewById(R.id.rv_live_preview)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        // The row's sign-up button sends signupopenclass.
        row.itemView.findViewById(R.id.tv_sign_up).performClick();
        waitFor(() -> sent("/api/doc/signupopenclass") != null);
        settle();
        // Binding again shows the row's state after the refusal.
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("立即报名", ((TextView) row.itemView.findViewById(R.id.tv_sign_up)).getText().toString());
    }

    /**
     * A host message in a live lays out its portrait at the left, name and time on one line beside
     * it, and the text and then the picture below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHostMessageReadsPortraitThenNameAndTimeOverItsTextAndPicture() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 400 by 300 PNG made at run time and served from the backend.
        android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        answer("/pic/host.png", png.toByteArray());
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"docId\":9},\"liveInfo\":{\"videoStatus\":3,\"tabStatus\":2},\"userInfo\":{},\"property\":{}}");
        // Two host messages; only the second has a picture.
        answer("/api/doc/livemessage", "{\"responseStatus\":{\"ack\":0},\"items\":[" + hostMessage(1, "欢迎提问", "")
                + "," + hostMessage(2, "病例影像", backend.baseUrl() + "/pic/host.png") + "]}");
        Activity live = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("docId", "9")).setup().get();
        View decor = live.getWindow().getDecorView();
        waitFor(() -> find(decor, "病例影像") != null);
        View at = find(decor, "病例影像");
        // Walks up to the view whose parent is the RecyclerView, which is the message's row.
        while (!(at.getParent() instanceof RecyclerView)) {
            at = (View) at.getParent();
        }
        View row = at;
        // The picture loads from the backend, and the wait ends once the image view has a
        // drawable.
        waitFor(() -> ((android.widget.ImageView) row.findViewById(R.id.im_desc)).getDrawable() != null);
        settle();
        int[] portrait = box(row.findViewById(R.id.im_portrait)), name = box(row.findViewById(R.id.tv_name)), time = box(row.findViewById(R.id.tv_time));
        int[] text = box(row.findViewById(R.id.tv_desc)), picture = box(row.findViewById(R.id.im_desc));
        // The name lies right of the portrait and starts above its middle. The time lies right of
        // the name and starts above the name's bottom, so both share a line.
        assertTrue(name[0] >= portrait[2] && name[1] < (portrait[1] + portrait[3]) / 2 && time[0] >= name[2] && time[1] < name[3]);
        // Text and picture lie right of the portrait. The text is below the name, and the picture
        // is below the text and has a height.
        assertTrue(text[0] >= portrait[2] && text[1] >= name[3] && picture[0] >= portrait[2] && picture[1] >= text[3] && picture[3] > picture[1]);
    }

    /**
     * A docId passed as a number, where other tests pass the string 9, must still load the detail
     * for 9.
     */
    @Test
    public void aLiveOpenedWithANumberedIdLoadsItsDetail() throws Exception {
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"docId\":9},\"liveInfo\":{\"videoStatus\":3,\"tabStatus\":2},\"userInfo\":{},\"property\":{}}");
        answer("/api/doc/livemessage", "{\"responseStatus\":{\"ack\":0},\"items\":[]}");
        Activity live = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("docId", 9)).setup().get();
        assertEquals(9, new JSONObject(request("/api/doc/getdocumentdetail").body).getInt("docId"));
        // The tabs' pager gets its adapter once the detail is in.
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) live.findViewById(R.id.vp_container)).getAdapter() != null);
    }

    /**
     * With tabStatus 4 in the detail, the discussion tab asks for the comments of doc 9.
     */
    @Test
    public void aLivesDiscussionTabAsksForItsComments() throws Exception {
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"docId\":9},\"liveInfo\":{\"videoStatus\":3,\"tabStatus\":4},\"userInfo\":{},\"property\":{}}");
        answer("/api/comment/commentlist", "{\"responseStatus\":{\"ack\":0},\"commentGroups\":[{\"queryTime\":0,\"comments\":[]}]}");
        Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("docId", 9)).setup();
        assertEquals(9, new JSONObject(request("/api/comment/commentlist").body).getInt("docId"));
    }

    /**
     * A like from the live screen sends actionType 1 to commentdocument and nothing to the collect
     * path.
     */
    @Test
    public void likingALiveSendsALikeForIt() throws Exception {
        signIn();
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"docId\":9},\"liveInfo\":{\"videoStatus\":3,\"tabStatus\":2},"
                + "\"userInfo\":{\"collectId\":0,\"hasUpDocument\":0},\"property\":{}}");
        answer("/api/doc/livemessage", "{\"responseStatus\":{\"ack\":0},\"items\":[]}");
        answer("/api/doc/commentdocument", "{\"responseStatus\":{\"ack\":0}}");
        Activity live = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("docId", 9)).setup().get();
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) live.findViewById(R.id.vp_container)).getAdapter() != null);
        live.findViewById(R.id.fl_like).performClick();
        JSONObject like = new JSONObject(request("/api/doc/commentdocument").body);
        assertEquals(9, like.getInt("docId"));
        assertEquals(1, like.getInt("actionType"));
        // No collect request.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("/api/doc/collectdocument")));
    }

    /**
     * An empty userInfo leaves out hasUpDocument, and the favourite button still sends a collect.
     */
    @Test
    public void aLiveWhoseDetailLeavesOutTheLikeIsCollected() throws Exception {
        signIn();
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"docId\":9},\"liveInfo\":{\"videoStatus\":3,\"tabStatus\":2},\"userInfo\":{},\"property\":{}}");
        answer("/api/doc/livemessage", "{\"responseStatus\":{\"ack\":0},\"items\":[]}");
        Activity live = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("docId", 9)).setup().get();
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) live.findViewById(R.id.vp_container)).getAdapter() != null);
        live.findViewById(R.id.fl_favorite).performClick();
        assertEquals(1, new JSONObject(request("/api/doc/collectdocument").body).getInt("actionType"));
    }

    /**
     * With no title in the intent the typed one is used, and the request carries the opinion as
     * content along with docId 7.
     */
    @Test
    public void aCorrectionOpenedWithoutATitleIsSentWithTheTypedOne() throws Exception {
        Activity correction = Robolectric.buildActivity(NewsCorrectionActivity.class, new Intent().putExtra("docId", 7)).setup().get();
        ((EditText) correction.findViewById(R.id.et_title)).setText("阿司匹林");
        ((EditText) correction.findViewById(R.id.et_you_opinion)).setText("剂量有误");
        correction.findViewById(R.id.tv_send).performClick();
        JSONObject sent = new JSONObject(request("/api/doc/documentfeedback").body);
        assertEquals("剂量有误", sent.getString("content"));
        assertEquals(7, sent.getInt("docId"));
    }

    /**
     * Builds one live message: id, a fixed release time, text, picture URL (empty for none) and
     * the doctor's name. Text and picture are pasted into the JSON unescaped, so they must contain
     * no quote or backslash.
     */
    private static String hostMessage(int id, String text, String picture) {
        return "{\"liveMessageId\":" + id + ",\"releaseTime\":1700000000,\"contentText\":\"" + text + "\",\"contentUrl\":\"" + picture
                + "\",\"doctorInfo\":{\"name\":\"王主任\"}}";
    }

    /**
     * A PPT channel block shows its titles and its amount, and a tap on its ll_ppt_item0 row opens
     * the channel page with channelId 3.
     */
    @Test
    public void aPptChannelBlockTappedOnItsTitlesOpensItsChannel() throws Exception {
        answer("/api/ppt/getpptlist", "{\"responseStatus\":{\"ack\":0},\"channels\":[],\"pptLists\":[{\"type\":5,\"channel\":\"肺癌\","
                + "\"channelId\":3,\"amount\":12,\"ppts\":[{\"title\":\"靶向治疗进展\"},{\"title\":\"免疫治疗\"}]}]}");
        PPTActivity library = Robolectric.buildActivity(PPTActivity.class).setup().get();
        View decor = library.getWindow().getDecorView();
        // The amount 12 is shown as 12份PPT.
        waitFor(() -> laidOut(decor, "靶向治疗进展") && laidOut(decor, "12份PPT"));
        tap(library.findViewById(R.id.ll_ppt_item0));
        idle();
        Intent open = shadowOf(library).getNextStartedActivity();
        assertEquals(PPTCaseChildTabListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("channelId", 0));
    }

    /**
     * A channel whose own answer has no groups gets only its 全部 page.
     */
    @Test
    public void aPptChannelWithoutGroupsShowsOnlyItsAllPage() throws Exception {
        answer("/api/ppt/getpptlist", "{\"responseStatus\":{\"ack\":0},\"channels\":[{\"channel\":\"肺癌\",\"channelId\":3}],\"pptLists\":[]}");
        PPTActivity library = Robolectric.buildActivity(PPTActivity.class).setup().get();
        settle();
        androidx.viewpager.widget.ViewPager channels = library.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.vp_container);
        // Two pages for the one channel in the answer.
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 2);
        // the channel's own answer: no groups
        answer("/api/ppt/getpptlist", "{\"responseStatus\":{\"ack\":0},\"pptLists\":[]}");
        // The channel page's answer is set before moving to it.
        channels.setCurrentItem(1);
        androidx.fragment.app.Fragment channel = ((androidx.fragment.app.FragmentPagerAdapter) channels.getAdapter()).getItem(1);
        waitFor(() -> channel.getView() != null && ((androidx.viewpager.widget.ViewPager) channel.getView().findViewById(R.id.vp)).getAdapter() != null);
        androidx.viewpager.widget.ViewPager groups = channel.getView().findViewById(R.id.vp);
        assertEquals("全部", groups.getAdapter().getPageTitle(0));
        // Only one page.
        assertEquals(1, groups.getAdapter().getCount());
    }

    /**
     * Picking 热度排序 in the sort popup asks for the list with orderBy 2.
     */
    @Test
    public void theOpenClassListsSortTappedAsksForThePopularOnes() throws Exception {
        Activity classes = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.NewOpenclassActivity.class).setup().get();
        tap(classes.findViewById(R.id.ll_hot));
        pick("热度排序");
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/api/doc/getdocumentlist") && r.body.contains("\"orderBy\":2")));
    }

    /**
     * A document list answered with HTML gives the 加载失败 (load failed) toast, and the list stays
     * visible.
     */
    @Test
    public void theOpenClassListsFailedLoadSaysSo() throws Exception {
        answer("/api/doc/getdocumentlist", "<html>busy</html>");
        Activity classes = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.NewOpenclassActivity.class).setup().get();
        waitFor(() -> "加载失败".equals(toast()));
        assertEquals(View.VISIBLE, classes.findViewById(R.id.rv_articles).getVisibility());
    }

    /**
     * Picking 心血管 in the type popup sends its vint, 4, as filterId.
     */
    @Test
    public void theOpenClassListsTypeTappedAsksForTheChannelChosen() throws Exception {
        answer("/api/pub/getstaticdata", "{\"responseStatus\":{\"ack\":0},\"datas\":[{\"items\":[{\"vint\":3,\"vstr\":\"肿瘤\"},{\"vint\":4,\"vstr\":\"心血管\"}]}]}");
        Activity classes = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.NewOpenclassActivity.class).setup().get();
        // The type popup is filled from getstaticdata, so that answer must have arrived first.
        request("/api/pub/getstaticdata");
        settle();
        tap(classes.findViewById(R.id.ll_type));
        pick("心血管");
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.path.equals("/api/doc/getdocumentlist") && r.body.contains("\"filterId\":4")));
    }

    /**
     * A QA answer report reads 举报 in its toolbar and sends the answer id with the picked reason.
     */
    @Test
    public void theQaAnswerReportsBarReadsItsTitleAndThePickedReasonIsSent() throws Exception {
        // type and id come in the intent as strings; 9931 goes out as a number.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("type", "qaAnswer").putExtra("id", "9931")).setup().get();
        TextView title = find(report.findViewById(R.id.toolbar), "举报");
        assertTrue(title != null && title.isShown());
        ListView reasons = report.findViewById(R.id.list_view);
        waitFor(() -> reasons.getChildCount() == 5);
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        shadowOf(report).clickMenuItem(R.id.action_send);
        JSONObject sent = new JSONObject(request("/api/qa/reportquestionanswer").body);
        assertEquals(9931, sent.getInt("answerId"));
        assertEquals(2, sent.getInt("reportId")); // 色情, as the other routes send it
    }

    /** Taps the row of the latest popup that reads text. */
    private static void pick(String text) throws Exception {
        // settle comes first, so the popup opened by the tap before is the latest one.
        settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> rows = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case,
        // and the first match is clicked.
        popup.findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
    }

    /** Article 7, opened and shown with the stand-in's answer. */
    private NewsDetailActivity loadedArticle() throws Exception {
        answer("/api/doc/getdocumentdetail", ARTICLE);
        NewsDetailActivity article = openArticle(7);
        // Waits for the detail request, then idles so its answer is applied.
        request("/api/doc/getdocumentdetail");
        idle();
        return article;
    }

    /**
     * Only builds the screen; callers wait for whatever they need.
     */
    private NewsDetailActivity openArticle(int docId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("docId", docId);
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    private NewsSearchActivity search(String keyword) {
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        input.setText(keyword);
        // The search key action, as the keyboard would send it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** A slow server: the stand-in answers nobody until the socket is closed (it waits for this request's body). */
    private static java.net.Socket holdTheServer() throws Exception {
        java.net.URI at = java.net.URI.create(backend.baseUrl());
        java.net.Socket socket = new java.net.Socket(at.getHost(), at.getPort());
        // A POST declaring one byte of body and sending none.
        socket.getOutputStream().write("POST /held HTTP/1.1\r\nHost: stand-in\r\nContent-Length: 1\r\n\r\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        socket.getOutputStream().flush();
        // 200 ms for the backend to accept the connection before the test goes on.
        Thread.sleep(200);
        return socket;
    }

    /** count events from id first on, as the event list gives them. */
    private static String events(int first, int count) {
        StringBuilder events = new StringBuilder();
        // Ids run from first to first + count − 1, so events(25, 1) gives the single event 25.
        for (int i = first; i < first + count; i++) {
            events.append(i == first ? "" : ",").append("{\"eventId\":").append(i).append(",\"title\":\"会议").append(i)
                    .append("\",\"readCount\":3,\"commentCount\":0,\"isTop\":0,\"updateTime\":1,\"channelList\":[]}");
        }
        return events.toString();
    }

    private BackendStandIn.Request request(String path) throws Exception {
        // Waits, within waitFor's limit, for a request to path.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.path.equals(path)));
        // Returns the first such request. A later one to the same path is never returned, so tests
        // that need it clear the log first.
        return backend.requests().stream().filter(r -> r.path.equals(path)).findFirst().get();
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth first; returns the first WebView found, or null.
     */
    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether view holds a shown, laid-out text view with text. */
    private static boolean laidOut(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A matching view that is hidden or has zero height gives false for itself, and its
            // siblings are still searched.
            return view.isShown() && view.getHeight() > 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (laidOut(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for each title in activity's tab strip, laid out and dark on the white it sits on, the picked first one in another colour than the second. */
    private static void readableTabs(Activity activity, String... titles) throws Exception {
        View decor = activity.getWindow().getDecorView();
        for (String title : titles) {
            waitFor(() -> laidOut(decor, title));
            // A luminance under 0.5 counts as dark.
            assertTrue(title, android.graphics.Color.luminance(find(decor, title).getCurrentTextColor()) < 0.5f);
        }
        // The first title is the picked tab at start.
        assertTrue("the picked tab stands out", find(decor, titles[0]).getCurrentTextColor() != find(decor, titles[1]).getCurrentTextColor());
    }

    private static int left(View view) {
        int[] at = new int[2];
        // Screen coordinates; at[0] is x.
        view.getLocationOnScreen(at);
        return at[0];
    }

    private static String shown(Activity activity, int switcherId) {
        View current = ((android.widget.TextSwitcher) activity.findViewById(switcherId)).getCurrentView();
        // Null before the switcher has a current child.
        return current == null ? null : ((TextView) current).getText().toString();
    }

    /**
     * Every TextView text in the window, in tree order.
     */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Depth first, parent before children.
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

    /**
     * A live collected and then uncollected sends the collectId 55 from its collect answer.
     */
    @Test
    public void aLiveCollectedThenUncollectedSendsTheIdItsCollectWasGiven() throws Exception {
        signIn();
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"docId\":9},\"liveInfo\":{\"videoStatus\":3,\"tabStatus\":2},"
                + "\"userInfo\":{\"collectId\":0,\"hasUpDocument\":0},\"property\":{}}");
        answer("/api/doc/livemessage", "{\"responseStatus\":{\"ack\":0},\"items\":[]}");
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectId\":55,\"collectCount\":1}");
        Activity live = Robolectric.buildActivity(LiveActivity.class, new Intent().putExtra("docId", 9)).setup().get();
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) live.findViewById(R.id.vp_container)).getAdapter() != null);
        JSONObject cancel = collectThenCancel(live);
        assertEquals(2, cancel.getInt("actionType"));
        assertEquals(55, cancel.getInt("collectId"));
    }

    /**
     * LiveDetailActivity takes its detail through the page bridge, as NewsActivity does, and
     * uncollects with the id its collect returned.
     */
    @Test
    public void aLivePageUncollectsWithTheIdItsCollectWasGiven() throws Exception {
        signIn();
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectId\":55,\"collectCount\":4}");
        LiveDetailActivity live = Robolectric.buildActivity(LiveDetailActivity.class, new Intent().putExtra("docId", 7)).setup().get();
        fromPage(webView(live.getWindow().getDecorView()), new JSONObject().put("handlerName", "Detail")
                .put("data", new JSONObject().put("param", ARTICLE).toString()).put("callbackId", "cb_1").toString());
        assertEquals(55, collectThenCancel(live).getInt("collectId"));
    }

    /**
     * ChemoIntroductionActivity loads its detail from the API and uncollects with the id its
     * collect returned.
     */
    @Test
    public void aChemotherapyPageUncollectsWithTheIdItsCollectWasGiven() throws Exception {
        signIn();
        answer("/api/doc/getdocumentdetail", ARTICLE);
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectId\":55,\"collectCount\":4}");
        Activity page = Robolectric.buildActivity(com.zalralio.h_doctor.ui.ChemoIntroductionActivity.class, new Intent().putExtra("docId", 7)).setup().get();
        request("/api/doc/getdocumentdetail");
        settle();
        assertEquals(55, collectThenCancel(page).getInt("collectId"));
    }

    /**
     * A new playlist given to the running music service starts from its own first track.
     */
    @Test
    public void aNewPlaylistStartsFromItsFirstTrack() throws Exception {
        for (String track : new String[] {"a", "b", "c", "d"}) {
            // Each track URL is made known to ShadowMediaPlayer as 60 s long with no preparation
            // delay.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://audio.test/" + track + ".mp3"),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // The service gets playlist a, b, c with start id 1.
        org.robolectric.android.controller.ServiceController<com.zalralio.h_doctor.service.MusicService> service =
                Robolectric.buildService(com.zalralio.h_doctor.service.MusicService.class, playlist("a", "b", "c")).create().startCommand(0, 1);
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Play, next, next: a, then b, then c.
        for (String action : new String[] {"ACTION_OPT_MUSIC_PLAY", "ACTION_OPT_MUSIC_NEXT", "ACTION_OPT_MUSIC_NEXT"}) {
            broadcasts.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
        }
        com.zalralio.h_doctor.HDoctorApplication app = (com.zalralio.h_doctor.HDoctorApplication) RuntimeEnvironment.getApplication();
        // extraInfo holds the URL of the track playing.
        assertEquals("http://audio.test/c.mp3", app.extraInfo);

        // A second start command, id 2, with a list holding only d.
        service.withIntent(playlist("d")).startCommand(0, 2);
        broadcasts.sendBroadcast(new Intent("ACTION_OPT_MUSIC_PLAY"));
        shadowOf(Looper.getMainLooper()).idle();
        // Play now starts d.
        assertEquals("http://audio.test/d.mp3", app.extraInfo);
    }

    /** A player's start intent with these tracks, as SwipeWebAudioActivity passes its list. */
    private static Intent playlist(String... tracks) {
        ArrayList<com.zalralio.h_doctor.models.MusicData> list = new ArrayList<>();
        for (String track : tracks) {
            com.zalralio.h_doctor.models.MusicData data = new com.zalralio.h_doctor.models.MusicData();
            data.setAudioURLString("http://audio.test/" + track + ".mp3");
            data.setAudioTitle(track);
            list.add(data);
        }
        // The list goes under PARAM_MUSIC_LIST.
        return new Intent().putExtra("PARAM_MUSIC_LIST", list);
    }
}
