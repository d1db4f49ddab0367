/*
 * Runs the patient, question-and-answer, circle publishing, consult history, diagnosis,
 * progress-note, upload and video-call screens against canned answers registered per path. Before
 * each test a doctor with userId 10086 and the tokens "a1" and "a2" is stored, and several
 * assertions read those values back from posted bodies and from the screens. After each test the
 * tokens and the user are cleared again. Most tests register answers, build one activity, tap, and
 * then use bodySent to wait for the request, let its answer run and parse the posted JSON with
 * fastjson. Layout tests walk the view tree with shownWithText, rowOf and shownFrom, and upload
 * tests capture callbacks in arrays that the test thread polls.
 */
package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.callback.IntErrorCallback;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.ui.chat.IMServiceType;
import com.zalralio.h_doctor.ui.chat.bean.ImAudioMsg;
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImTxtPackMsg;
import com.zalralio.h_doctor.ui.chat.component.AudioUploader;
import com.zalralio.h_doctor.ui.chat.vm.GroupMsgViewModel;
import com.zalralio.h_doctor.ui.question.AnswerDetailActivity;
import com.zalralio.h_doctor.ui.question.AnswerNewQuestionActivity;
import com.zalralio.h_doctor.ui.question.QuestionCreateOneActivity;
import com.zalralio.h_doctor.ui.question.QuestionCreateTwoActivity;
import com.zalralio.h_doctor.ui.question.QuestionModifyActivity;
import com.zalralio.h_doctor.ui.suffer.DiseaseTransferActivity;
import com.zalralio.h_doctor.ui.suffer.NewDiagnosisActivity;
import com.zalralio.h_doctor.ui.suffer.OtherSituationActivity;
import com.zalralio.h_doctor.ui.suffer.PatientDiagnosisActivity;
import com.zalralio.h_doctor.util.AppNavigator;

import net.milazo.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Adding a patient, asking and answering a question, publishing to a circle, a consult's history, a diagnosis, a progress note: against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PatientsAndQuestionsTest extends ScreenTestBase {

    /**
     * Tests rely on these values: 10086 appears as doctorID and as the answerer's userId, "a1"
     * appears in head.auth, and the name appears as the diagnosis's creator.
     */
    @Before
    public void signInAgainstTheStandIn() throws Exception {
        // what the sign-in stores: the tokens, then the user the server returns
        LYHGetUserInfoResponse user = JSON.parseObject("{\"basic\":{\"userId\":10086,\"name\":\"王医生\"}}", LYHGetUserInfoResponse.class);
        // The tokens are set before the user is stored, in the order the sign-in stores them.
        AppNavigator.setAuth("a1", "a2");
        PreferenceStore.storeUserData(User.Companion.fromUserInfo(user));
    }

    @After
    public void signOut() {
        // as the sign-out clears it, so later tests start signed out
        PreferenceStore.clearAuth();
        PreferenceStore.cleanUserData();
        AppNavigator.getAuth();
    }

    /** The body the app posted to path, once the answer is back on the main thread. */
    private static JSONObject bodySent(String path) throws Exception {
        waitFor(() -> sent(path) != null);
        settle();
        // Parsed with fastjson, so getIntValue and getLongValue on a missing key return 0 instead
        // of throwing.
        return JSON.parseObject(sent(path).body);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The shown, laid-out views under view that read text. */
    private static void shownWithText(android.view.View view, String text, List<android.view.View> out) {
        // A view is collected only when all four conditions hold: it is a TextView, its text
        // equals text exactly, it and every ancestor are visible (isShown), and it has been laid
        // out with a positive height. A hidden duplicate of a label therefore does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown() && view.getHeight() > 0) {
            out.add(view);
        }
        // The loop condition checks for a ViewGroup on every pass, so a leaf ends at once;
        // children are visited depth-first, so out comes back in tree order.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            shownWithText(((android.view.ViewGroup) view).getChildAt(i), text, out);
        }
    }

    /** The list row that holds view. */
    private static android.view.View rowOf(android.view.View view) {
        // The walk stops at the view whose parent is the RecyclerView or ListView, which is the
        // row item itself. The view passed in must sit inside such a list, otherwise the walk
        // reaches the window root, whose parent is not a View, and the cast fails.
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof android.widget.AbsListView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /** Whether each view has a width, starts at or right of x and ends inside its window. */
    private static boolean shownFrom(int x, android.view.View... views) {
        for (android.view.View view : views) {
            // Any view that has zero width, is not shown, starts left of x, or has its bottom edge
            // below the root view's height makes the whole check false. An empty argument list
            // returns true, and a null view throws.
            if (view.getWidth() == 0 || !view.isShown() || box(view)[0] < x || box(view)[3] > view.getRootView().getHeight()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void aBestAnswersBadgeIsSmallWithTheAuthorBesideItAndTheAnswerUnder() throws Exception {
        // Only one answer is listed, so the single row holding the answerer's name is the row
        // under test.
        answer("/api/qa/qaanswerlist", "{\"responseStatus\":{\"ack\":0},\"detail\":{\"answerInfo\":[{\"upCount\":1,\"answerBasicInfo\":{\"answerId\":7,"
                + "\"answerType\":1,\"answerTime\":1700000000,\"answerContent\":\"术后三个月复查一次\",\"answerer\":{\"userBasicInfo\":{\"name\":\"李医生\"}}}}]}}");
        // inAppQaDetailUrl points at the backend's base URL, so the question page loads from the
        // canned backend.
        answer("/api/qa/qadetail", "{\"responseStatus\":{\"ack\":0},\"detail\":{\"questionInfo\":{\"basicInfo\":{\"questionId\":42,\"questionTitle\":\"术后多久复查？\","
                + "\"questionType\":0,\"createTime\":1700000000,\"author\":{\"userBasicInfo\":{\"name\":\"王医生\",\"level\":1}}},\"answerCount\":1,\"followCount\":0,\"isFollow\":0},"
                + "\"headCss\":\"%s\",\"inAppQaDetailUrl\":\"" + backend.baseUrl() + "/qa/42\"}}");
        QuestionAndanswersActivity screen = Robolectric.buildActivity(QuestionAndanswersActivity.class, new Intent().putExtra("id", "42")).setup().get();
        android.view.View decor = screen.getWindow().getDecorView();
        // The detail request has to be back before the WebView added to web_container can be
        // found.
        bodySent("/api/qa/qadetail");
        // the answers are asked for once the question's page has loaded
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) screen.findViewById(R.id.web_container)).getChildAt(0);
        // Under Robolectric the WebView never finishes a load by itself, so the client's
        // onPageFinished is called directly to start the answer request.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        waitFor(() -> find(decor, "李医生") != null);
        settle();
        android.view.View row = rowOf(find(decor, "李医生"));
        int[] badge = box(row.findViewById(R.id.im_action));
        // The badge must have some width and take up less than an eighth of the row; in a 720-px
        // row that means under 90 px.
        assertTrue(badge[2] - badge[0] > 0 && badge[2] - badge[0] < row.getWidth() / 8);
        assertTrue(shownFrom(0, find(row, "李医生"), find(row, "术后三个月复查一次")));
        // The author's right edge is at or left of the badge, and the answer text starts at or
        // below the badge's bottom.
        assertTrue(box(find(row, "李医生"))[2] <= badge[0] && box(find(row, "术后三个月复查一次"))[1] >= badge[3]);
    }

    @Test
    public void aConferenceTabRowIsAPictureWithItsTitlePlaceTimeAndFollowBeside() throws Exception {
        // The cover is served as the real bytes of the photo fixture, so the image loader receives
        // a decodable picture.
        answer("/cover.jpg", java.nio.file.Files.readAllBytes(new java.io.File(photo("cover.jpg").getPath()).toPath()));
        // An empty advert list keeps the banner from adding rows above the conference.
        answer("/api/pub/getadvertise", "{\"responseStatus\":{\"ack\":0},\"advs\":[]}");
        answer("/api/doc/eventlist", "{\"responseStatus\":{\"ack\":0},\"events\":[{\"eventId\":1,\"title\":\"肺癌年会\",\"province\":\"广东\",\"city\":\"广州\","
                + "\"docCount\":1,\"isFocusOn\":0,\"picurl\":\"" + backend.baseUrl() + "/cover.jpg\",\"channelList\":[{\"name\":\"肺癌\"}],"
                + "\"schedules\":[{\"startTime\":1765785600,\"endTime\":1765872000,\"videoStatus\":3}]}]}");
        org.robolectric.android.controller.ActivityController<ConferenceListTabActivity> tab = Robolectric.buildActivity(ConferenceListTabActivity.class).setup();
        android.view.View decor = tab.get().getWindow().getDecorView();
        waitFor(() -> find(decor, "肺癌年会") != null);
        settle();
        android.view.View row = rowOf(find(decor, "肺癌年会"));
        int[] picture = box(row.findViewById(R.id.iv_conference));
        // The picture must be narrower than half the row.
        assertTrue(picture[2] - picture[0] > 0 && picture[2] - picture[0] < row.getWidth() / 2);
        // The place is shown as province and city joined by a hyphen; the title, place, time and
        // follow label must all start at or right of the picture's right edge and fit inside the
        // window.
        assertTrue(shownFrom(picture[2], find(row, "肺癌年会"), find(row, "广东-广州"), row.findViewById(R.id.tv_time_conference), find(row, "关注")));
        int[] replay = box(find(row, "可看回放"));
        // The replay label lies within the picture's horizontal span and ends above the picture's
        // bottom, so it is drawn over the picture.
        assertTrue(replay[0] >= picture[0] && replay[2] <= picture[2] && replay[3] <= picture[3]);
        // its lists stop listening for the reload events that later tests post
        tab.pause().stop().destroy();
    }

    @Test
    public void aRowOfTheCircleUserChooserIsTickPortraitThenNameTitleAndWorkplace() throws Exception {
        answer("/community/socialext/myDoctors", "{\"responseStatus\":{\"ack\":0},\"doctors\":[{\"userId\":3,\"name\":\"李明\","
                + "\"deptTitle\":\"主任医师\",\"cmpName\":\"人民医院\",\"deptName\":\"胸外科\"}]}");
        // The chooser asks for myDoctors as it opens; the canned list has a single doctor.
        CircleChoseUserActivity screen = Robolectric.buildActivity(CircleChoseUserActivity.class).setup().get();
        android.view.View decor = screen.getWindow().getDecorView();
        waitFor(() -> find(decor, "李明") != null);
        settle();
        android.view.View row = rowOf(find(decor, "李明"));
        int[] tick = box(row.findViewById(R.id.iv_check_ornot));
        int[] portrait = box(row.findViewById(R.id.iv_avator));
        // The portrait starts at or right of the tick, is narrower than a quarter of the row, and
        // begins above the tick's bottom, so the two share a line.
        assertTrue(portrait[0] >= tick[2] && portrait[2] - portrait[0] < row.getWidth() / 4 && portrait[1] < tick[3]);
        // Hospital and department are shown joined as "cmpName | deptName".
        assertTrue(shownFrom(portrait[2], find(row, "李明"), find(row, "主任医师"), find(row, "人民医院 | 胸外科")));
        // The name begins above the portrait's bottom, and the row that shows "L" ends at or above
        // this doctor's row, so it is listed first.
        assertTrue(box(find(row, "李明"))[1] < portrait[3] && box(rowOf(find(decor, "L")))[3] <= box(row)[1]);
    }

    @Test
    public void addingAPatientChecksThePhoneThenSendsNameAndNumber() throws Exception {
        AddNewSufferActivity screen = Robolectric.buildActivity(AddNewSufferActivity.class).setup().get();
        type(screen, R.id.et_name, "张三");
        // A ten-digit number fails the phone check.
        type(screen, R.id.et_phone, "1380000000");
        screen.findViewById(R.id.tv_action).performClick();
        // This toast uses a custom view, so its text is read from the message TextView instead of
        // through getTextOfLatestToast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("请输入正确手机号", toast.getText().toString());
        // The refused number must not produce a request.
        assertNull(sent("/api/patient/addnewpatient"));

        type(screen, R.id.et_phone, "13800000000");
        screen.findViewById(R.id.tv_action).performClick();
        JSONObject body = bodySent("/api/patient/addnewpatient");
        assertEquals("张三", body.getString("name"));
        assertEquals("13800000000", body.getString("mobileNum"));
        // After a successful add the screen closes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addingANewlyReportedPatientSendsTheSignedInDoctorsId() throws Exception {
        answer("/api/patient/getpatientlist", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"patientId\":5,\"name\":\"张三\",\"gender\":1,\"age\":40,\"disease\":\"肺癌\",\"isFollowd\":0}]}");
        NewPatientsActivity screen = Robolectric.buildActivity(NewPatientsActivity.class).setup().get();
        // The SuperRecyclerView wraps a RecyclerView; the inner list is where the rows appear.
        RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) screen.findViewById(R.id.rv_new_suffers)).getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        // The add button in the first row follows patient 5.
        list.getChildAt(0).findViewById(R.id.im_add).performClick();
        JSONObject body = bodySent("/api/patient/followdoctor");
        assertEquals(5, body.getIntValue("patientID"));
        // The doctor's id comes from the user stored in setup, not from the list answer.
        assertEquals(10086, body.getIntValue("doctorID"));
    }

    @Test
    public void thePatientFieldEditorShowsItsTitledBarOverAFullWidthTextBox() throws Exception {
        // Index 0 selects the name field, which gives the editor its title.
        Activity editor = Robolectric.buildActivity(PatientEditInfoActivity.class, new Intent().putExtra("index", 0)).setup().get();
        settle();
        android.view.View text = editor.findViewById(R.id.et_add);
        assertEquals("病人姓名", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        // The text box starts below the toolbar's bottom and is wider than half the window.
        assertTrue(box(editor.findViewById(R.id.toolbar))[3] <= box(text)[1] && text.getWidth() > editor.getWindow().getDecorView().getWidth() / 2);
    }

    @Test
    public void answeringNeedsFifteenCharactersThenPostsTheAnswerToTheQuestion() throws Exception {
        LYHQuestionInfo question = JSON.parseObject("{\"basicInfo\":{\"questionId\":42,\"questionTitle\":\"术后多久复查？\"}}", LYHQuestionInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerNewQuestionActivity.class)
                .putExtra("questionInfo", question);
        AnswerNewQuestionActivity screen = Robolectric.buildActivity(AnswerNewQuestionActivity.class, intent).setup().get();
        // The three-character answer is under the 15-character minimum, so only the toast appears.
        type(screen, R.id.et_input, "三个月");
        screen.findViewById(R.id.tv_action).performClick();
        assertEquals("请输入15字以上的回答", ShadowToast.getTextOfLatestToast());

        // This answer has 22 characters, punctuation included, which passes the minimum.
        type(screen, R.id.et_input, "术后两年内每三个月复查一次，之后每半年一次。");
        screen.findViewById(R.id.tv_action).performClick();
        // The answer goes out inside answerInfo.answerBasicInfo, with the question id taken from
        // the intent's questionInfo.
        JSONObject answer = bodySent("/api/qa/editanswer").getJSONObject("answerInfo").getJSONObject("answerBasicInfo");
        assertEquals(42, answer.getIntValue("questionId"));
        assertEquals(10086, answer.getJSONObject("answerer").getJSONObject("userBasicInfo").getIntValue("userId"));
        assertEquals("术后两年内每三个月复查一次，之后每半年一次。",
                answer.getJSONObject("contentAfter310").getJSONArray("items").getJSONObject(0).getString("content"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAnswerTypedInTheQuestionsPopUpIsSentWithItsPublishButton() throws Exception {
        // Replaces the setup user with the same id and a basic level of 2 before the screen is
        // built.
        PreferenceStore.storeUserData(User.Companion.fromUserInfo(JSON.parseObject("{\"basic\":{\"userId\":10086,\"level\":2}}", LYHGetUserInfoResponse.class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAndanswersActivity.class).putExtra("id", "42");
        QuestionAndanswersActivity screen = Robolectric.buildActivity(QuestionAndanswersActivity.class, intent).setup().get();
        screen.findViewById(R.id.fl_answer).performClick();
        // The answer box opens in a PopupWindow, so its views are found through the application's
        // latest popup rather than the activity.
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("术后两年内每三个月复查一次，之后每半年一次。");
        // settle() lets the text change take effect before Publish is tapped.
        settle();
        tap(popup.findViewById(R.id.btn_publish));
        JSONObject answer = bodySent("/api/qa/editanswer").getJSONObject("answerInfo").getJSONObject("answerBasicInfo");
        assertEquals(42, answer.getIntValue("questionId"));
        // Unlike the full answer screen, the pop-up sends the text as answerContent.
        assertEquals("术后两年内每三个月复查一次，之后每半年一次。", answer.getString("answerContent"));
    }

    @Test
    public void askingTakesATitleAndOneLabelThenPostsTheQuestion() throws Exception {
        answer("/api/pub/getlableinfolist", "{\"responseStatus\":{\"ack\":0},\"labelInfos\":[{\"name\":\"肺癌\"},{\"name\":\"乳腺癌\"}]}");
        QuestionCreateOneActivity one = Robolectric.buildActivity(QuestionCreateOneActivity.class).setup().get();
        // Waiting for the label request and its answer means the label list is filled before it is
        // laid out.
        bodySent("/api/pub/getlableinfolist");
        EditText title = one.findViewById(R.id.et_title);
        assertEquals("请输入标题", String.valueOf(title.getHint()));
        // The title box is wider than three quarters of the window and starts below the toolbar.
        assertTrue(title.getWidth() > one.getWindow().getDecorView().getWidth() * 3 / 4 && box(title)[1] >= box(one.findViewById(R.id.toolbar))[3]);
        one.findViewById(R.id.tv_action).performClick();
        // With an empty title, the title toast is shown; with a title but no label, the label
        // toast follows.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(one, R.id.et_title, "靶向药耐药后怎么办");
        one.findViewById(R.id.tv_action).performClick();
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());

        RecyclerView labels = one.findViewById(R.id.rv_types);
        // Measuring with 0 (UNSPECIFIED) and laying out into a 720 × 400 box makes the
        // RecyclerView create its rows, so getChildAt(1) exists; row 1 is the second label in the
        // answer.
        labels.measure(0, 0);
        labels.layout(0, 0, 720, 400);
        labels.getChildAt(1).findViewById(R.id.tv_type).performClick();
        one.findViewById(R.id.tv_action).performClick();
        // The first step only starts the second screen; its intent carries the title and label
        // into QuestionCreateTwoActivity.
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(QuestionCreateTwoActivity.class.getName(), next.getComponent().getClassName());

        QuestionCreateTwoActivity two = Robolectric.buildActivity(QuestionCreateTwoActivity.class, next).setup().get();
        type(two, R.id.et_input, "奥希替尼用了一年后进展");
        two.findViewById(R.id.tv_action).performClick();
        JSONObject basic = bodySent("/api/qa/editqa").getJSONObject("questionInfo").getJSONObject("basicInfo");
        assertEquals("靶向药耐药后怎么办", basic.getString("questionTitle"));
        // The label picked on the first screen arrives as the question's first label.
        assertEquals("乳腺癌", basic.getJSONArray("labels").getJSONObject(0).getString("name"));
        assertEquals("奥希替尼用了一年后进展", basic.getJSONObject("contentAfter310").getJSONArray("items").getJSONObject(0).getString("content"));
    }

    @Test
    public void anEditedQuestionRefusedOnceIsSentAgainOnTheNextTap() throws Exception {
        // ack 1 with errormessage makes the first save fail with that message.
        answer("/api/qa/editqa", "{\"responseStatus\":{\"ack\":1,\"errormessage\":\"请稍后再试\"}}");
        LYHQuestionInfo question = JSON.parseObject("{\"basicInfo\":{\"questionId\":42,\"questionTitle\":\"靶向药耐药后怎么办\","
                + "\"contentAfter310\":{\"items\":[{\"type\":\"text\",\"content\":\"奥希替尼用了一年后进展\"}]}}}", LYHQuestionInfo.class);
        QuestionModifyActivity modify = Robolectric.buildActivity(QuestionModifyActivity.class, new Intent().putExtra("questionInfo", question)).setup().get();
        modify.findViewById(R.id.tv_action).performClick();
        bodySent("/api/qa/editqa");
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());

        // Re-registered with ack 0 and the old requests cleared, so bodySent below can only match
        // the second tap's request.
        answer("/api/qa/editqa", "{\"responseStatus\":{\"ack\":0}}");
        backend.requests().clear();
        modify.findViewById(R.id.tv_action).performClick();
        // The second tap must post again, with question id 42 still set.
        assertEquals(42, bodySent("/api/qa/editqa").getJSONObject("questionInfo").getJSONObject("basicInfo").getIntValue("questionId"));
    }

    @Test
    public void anAnswerLikedThreeHundredTimesShowsThreeHundred() throws Exception {
        LYHAnswerInfo answer = JSON.parseObject("{\"upCount\":300,\"downCount\":2,\"answerBasicInfo\":{\"answerId\":9931,\"isUpAction\":0}}", LYHAnswerInfo.class);
        AnswerDetailActivity screen = Robolectric.buildActivity(AnswerDetailActivity.class, new Intent().putExtra("answer", answer)).setup().get();
        // upCount 300 is shown in full as "300".
        assertEquals("300", ((TextView) screen.findViewById(R.id.tv_like_num)).getText().toString());
    }

    @Test
    public void aQuestionGoesFromItsTitleThroughItsDetailToItsTagsAndIsSentWithThem() throws Exception {
        answer("/api/pub/getlableinfolist", "{\"responseStatus\":{\"ack\":0},\"labelInfos\":[{\"name\":\"肺癌\"},{\"name\":\"乳腺癌\"}]}");
        // Each screen is built from the intent the one before it started, so the title travels
        // from title to detail to tags.
        AddQuestionActivity title = Robolectric.buildActivity(AddQuestionActivity.class).setup().get();
        type(title, R.id.et_title, "靶向药耐药后怎么办");
        title.findViewById(R.id.tv_action).performClick();
        AddDetailActivity detail = Robolectric.buildActivity(AddDetailActivity.class, shadowOf(title).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.tv_action).performClick();
        AddQuestionTagsActivity tags = Robolectric.buildActivity(AddQuestionTagsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // settle() after the label answer lets the tag views be laid out before they are searched.
        bodySent("/api/pub/getlableinfolist");
        settle();
        List<android.view.View> shown = new java.util.ArrayList<>();
        shownWithText(tags.getWindow().getDecorView(), "乳腺癌", shown);
        // Exactly one visible, laid-out "乳腺癌" may exist, so a hidden or doubled copy would fail
        // this check.
        assertEquals(1, shown.size());
        tap(shown.get(0));
        settle();
        tags.findViewById(R.id.tv_action).performClick();
        JSONObject basic = bodySent("/api/qa/editqa").getJSONObject("questionInfo").getJSONObject("basicInfo");
        assertEquals("靶向药耐药后怎么办", basic.getString("questionTitle"));
        assertEquals("乳腺癌", basic.getJSONArray("labels").getJSONObject(0).getString("name"));
    }

    @Test
    public void aQuestionSentAgainAfterARefusalCarriesItsTagOnce() throws Exception {
        answer("/api/pub/getlableinfolist", "{\"responseStatus\":{\"ack\":0},\"labelInfos\":[{\"name\":\"肺癌\"},{\"name\":\"乳腺癌\"}]}");
        // The first publish is refused, so the retry below reuses the same screen state.
        answer("/api/qa/editqa", "{\"responseStatus\":{\"ack\":1,\"errormessage\":\"请稍后再试\"}}");
        LYHQuestionInfo question = JSON.parseObject("{\"basicInfo\":{\"questionTitle\":\"靶向药耐药后怎么办\"}}", LYHQuestionInfo.class);
        AddQuestionTagsActivity tags = Robolectric.buildActivity(AddQuestionTagsActivity.class, new Intent().putExtra("questionInfo", question)).setup().get();
        bodySent("/api/pub/getlableinfolist");
        settle();
        List<android.view.View> shown = new java.util.ArrayList<>();
        shownWithText(tags.getWindow().getDecorView(), "乳腺癌", shown);
        tap(shown.get(0));
        settle();
        tags.findViewById(R.id.tv_action).performClick();
        bodySent("/api/qa/editqa");
        // The refusal message is shown as a toast.
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        // past the publish button's 1.5 s guard against double taps
        Thread.sleep(1600);
        // Old requests are cleared and a success answer registered, so the next body read is the
        // retry's.
        backend.requests().clear();
        answer("/api/qa/editqa", "{\"responseStatus\":{\"ack\":0}}");
        tags.findViewById(R.id.tv_action).performClick();
        com.alibaba.fastjson.JSONArray labels = bodySent("/api/qa/editqa").getJSONObject("questionInfo").getJSONObject("basicInfo").getJSONArray("labels");
        // The retry carries exactly one label, so the tag from the first attempt is not added
        // again.
        assertEquals(1, labels.size());
        assertEquals("乳腺癌", labels.getJSONObject(0).getString("name"));
    }

    @Test
    public void anAnswersPageShowsTheAnswerAskedForAmongSeveral() throws Exception {
        answer("/api/qa/getanswercomment", "{\"responseStatus\":{\"ack\":0},\"detail\":{\"questionInfo\":{\"basicInfo\":{\"questionTitle\":\"靶向药耐药后怎么办\"}},"
                + "\"answerInfo\":[" + answerWith(1, "张医生", "先做基因检测") + "," + answerWith(2, "李医生", "换用三代药") + "]}}");
        Activity page = Robolectric.buildActivity(AnswerCommentActivity.class, new Intent().putExtra("id", "2")).setup().get();
        // The string extra "2" is sent as the number 2 in answerId.
        assertEquals(2, bodySent("/api/qa/getanswercomment").getIntValue("answerId"));
        TextView content = page.findViewById(R.id.tv_comment);
        // The page is filled only after the answer arrives, so the test waits for the title before
        // reading the other fields.
        waitFor(() -> "靶向药耐药后怎么办".equals(((TextView) page.findViewById(R.id.tv_answer_title)).getText().toString()));
        // The second answer's content and author are shown, not the first entry in the list.
        assertEquals("换用三代药", content.getText().toString());
        assertEquals("李医生", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
    }

    /** One answer of a question as the server lists it, with no comments yet. */
    private static String answerWith(int id, String doctor, String content) {
        // id, doctor and content are inserted without escaping, so they must not contain quotes or
        // backslashes.
        return "{\"answerBasicInfo\":{\"answerId\":" + id + ",\"answerContent\":\"" + content + "\",\"answerTime\":1700000000,"
                + "\"answerer\":{\"userBasicInfo\":{\"name\":\"" + doctor + "\"}}},\"upCount\":0,\"commentCount\":0,\"isFollow\":0,\"answerComments\":[]}";
    }

    @Test
    public void theAnswerGuideShowsItsPicturesAndItsGotItCloses() throws Exception {
        Activity guide = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mask.QuestionAnswerMaskActivity.class).setup().get();
        // Five seconds of main-looper time let any delayed showing of the pictures finish, so
        // alpha can be checked at full.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        for (int id : new int[] {R.id.im_create_answer_button, R.id.im_create_answer, R.id.im_got_it}) {
            android.widget.ImageView picture = guide.findViewById(id);
            // Each picture must have a drawable, a width and an alpha of exactly 1.
            assertTrue(picture.getDrawable() != null && picture.getWidth() > 0 && picture.getAlpha() == 1f);
        }
        assertTrue(find(guide.getWindow().getDecorView(), "知道了").isShown());
        tap(guide.findViewById(R.id.im_got_it));
        settle();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void publishingToACircleChecksTheTextThenPostsIt() throws Exception {
        // status 0 means the text check passes.
        answer("/api/taboo/checkTextContent", "{\"responseStatus\":{\"ack\":0},\"status\":0}");
        CirclePublishActivity screen = Robolectric.buildActivity(CirclePublishActivity.class).setup().get();
        type(screen, R.id.et_thinking, "今天门诊遇到一例罕见的副作用");
        TextView publish = screen.findViewById(R.id.tv_whole_share);
        // Publish is enabled as soon as there is text.
        assertTrue(publish.isEnabled());
        publish.performClick();
        // The text check is sent first, and the post follows only once it passes.
        assertEquals("今天门诊遇到一例罕见的副作用", bodySent("/api/taboo/checkTextContent").getString("textContent"));
        JSONObject post = bodySent("/community/socialext/editsocialext");
        // actionType 1 goes with the new post.
        assertEquals(1, post.getIntValue("actionType"));
        assertEquals("今天门诊遇到一例罕见的副作用", post.getJSONObject("socialextInfo").getString("content"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureIsUploadedThenPublishedWithItsKey() throws Exception {
        answer("/api/taboo/checkTextContent", "{\"responseStatus\":{\"ack\":0},\"status\":0}");
        // The upload token answer returns the storage key and asks for the picture's width and
        // height back through the $(...) fields.
        answer("/api/pub/getqiniuuploadtoken", uploadToken("socialext/p1.jpg", "{\"url\":\"$(key)\",\"w\":\"$(imageInfo.width)\",\"h\":\"$(imageInfo.height)\"}"));
        CirclePublishActivity screen = Robolectric.buildActivity(CirclePublishActivity.class).setup().get();
        RecyclerView pics = screen.findViewById(R.id.rcy_pics);
        // Laying out the pics list by hand makes its first slot, the add button, exist so it can
        // be tapped.
        pics.measure(0, 0);
        pics.layout(0, 0, 720, 400);
        pics.getChildAt(0).findViewById(R.id.iv_image).performClick();
        // The slot opens a popup; the album choice is taken from it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album_pic).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent picked = new Intent();
        // The picked photo is returned as ClipData, the form the screen reads multiple picks from.
        picked.setClipData(android.content.ClipData.newRawUri("", photo("p1.jpg")));
        // receiveResult hands the result back for the intent the screen started, as the picker
        // would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked);
        type(screen, R.id.et_thinking, "术后第三天的切口");
        screen.findViewById(R.id.tv_whole_share).performClick();
        JSONObject pic = bodySent("/community/socialext/editsocialext").getJSONObject("socialextInfo").getJSONArray("pics").getJSONObject(0);
        // The posted URL is the storage key from the token answer, not a local path.
        assertEquals("socialext/p1.jpg", pic.getString("url"));
        // 40 is the width the test expects for the p1.jpg fixture after upload.
        assertEquals(40, pic.getIntValue("width"));
    }

    @Test
    public void aRejectedTextIsNotPublished() throws Exception {
        // status 1 means the text check rejects the text.
        answer("/api/taboo/checkTextContent", "{\"responseStatus\":{\"ack\":0},\"status\":1}");
        CirclePublishActivity screen = Robolectric.buildActivity(CirclePublishActivity.class).setup().get();
        type(screen, R.id.et_thinking, "违规内容");
        screen.findViewById(R.id.tv_whole_share).performClick();
        bodySent("/api/taboo/checkTextContent");
        assertEquals("您提交的内容含不合法信息", ShadowToast.getTextOfLatestToast());
        // After a rejection, no post is sent.
        assertNull(sent("/community/socialext/editsocialext"));
    }

    @Test
    public void aDoctorWithLevelAndPointsCanSetARewardWhenPublishing() throws Exception {
        // score 120 and level 2 are the values given to the signed-in doctor.
        answer("/community/socialext/userinfoforsocialext", "{\"responseStatus\":{\"ack\":0},\"score\":120,\"level\":2}");
        CirclePublishActivity screen = Robolectric.buildActivity(CirclePublishActivity.class).setup().get();
        // Waiting for this answer makes the level and points known before the reward area is
        // tapped.
        bodySent("/community/socialext/userinfoforsocialext");
        screen.findViewById(R.id.ll_bottom_reward).performClick();
        settle();
        android.app.Dialog reward = ShadowDialog.getLatestDialog();
        // The reward dialog must be showing and must contain the reward list.
        assertTrue(reward != null && reward.isShowing() && reward.findViewById(R.id.rv_reward) != null);
    }

    @Test
    public void aTapOnACirclePostsBackArrowClosesThePost() throws Exception {
        CircleItemDetailActivity post = Robolectric.buildActivity(CircleItemDetailActivity.class, new Intent().putExtra("docid", 5)).setup().get();
        settle();
        // the toolbar's navigation button, which the comment bar must not cover
        android.view.ViewGroup bar = post.findViewById(R.id.toolbar);
        // The loop keeps the last ImageButton among the toolbar's children, which is the
        // navigation button; if none is found, back stays null and tap fails.
        android.view.View back = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            back = bar.getChildAt(i) instanceof android.widget.ImageButton ? bar.getChildAt(i) : back;
        }
        tap(back);
        // The finish is posted to the main looper, so it is drained before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(post.isFinishing());
    }

    @Test
    public void theAnswersTabListsTheDoctorsAnswers() throws Exception {
        signIn();
        answer("/api/qa/getqalist", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"questionInfo\":{\"basicInfo\":{\"questionTitle\":\"术后多久复查？\",\"createTime\":1,\"isTop\":0,\"questionType\":0},\"answerCount\":1},"
                + "\"answerInfo\":[{\"upCount\":2,\"commentCount\":1,\"answerBasicInfo\":{\"answerContent\":\"三个月\",\"answerType\":1}}]}]}");
        // The position extra 3 selects the tab whose fragment is MyAnswersFragment.
        MyAnswersActivity screen = Robolectric.buildActivity(MyAnswersActivity.class, new Intent().putExtra("position", 3)).setup().get();
        RecyclerView.Adapter answers = ((com.malinskiy.superrecyclerview.SuperRecyclerView) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalralio.h_doctor.ui.fragment.MyAnswersFragment).findFirst().get().getView().findViewById(R.id.rv_artivles)).getAdapter();
        waitFor(() -> answers.getItemCount() == 1);
        // A row is created and bound by hand in a throwaway FrameLayout, so its texts can be read
        // without scrolling the list.
        RecyclerView.ViewHolder row = answers.createViewHolder(new android.widget.FrameLayout(screen), 0);
        answers.bindViewHolder(row, 0);
        assertEquals("术后多久复查？", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        // upCount 2 and commentCount 1 are shown as the count followed by its word, for example
        // "2赞同" and "1评论".
        assertEquals("2赞同", ((TextView) row.itemView.findViewById(R.id.tv_good_num)).getText().toString());
        assertEquals("1评论", ((TextView) row.itemView.findViewById(R.id.tv_answer_num)).getText().toString());
    }

    @Test
    public void scrollingToTheEndWhileTheAnswersAreRefreshedAsksForNoSecondFirstPage() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            // 25 items with createTime going down from 100 to 76, so the list has enough rows to
            // scroll.
            items.append(i == 0 ? "" : ",").append("{\"questionInfo\":{\"basicInfo\":{\"questionTitle\":\"问题").append(i)
                    .append("\",\"createTime\":").append(100 - i).append(",\"isTop\":0,\"questionType\":0},\"answerCount\":1},"
                    + "\"answerInfo\":[{\"upCount\":2,\"commentCount\":1,\"answerBasicInfo\":{\"answerContent\":\"三个月\",\"answerType\":1}}]}");
        }
        answer("/api/qa/getqalist", "{\"responseStatus\":{\"ack\":0},\"items\":[" + items + "]}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // newInstance(4, 0) hosts the fragment directly in a bare FragmentActivity.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, com.zalralio.h_doctor.ui.fragment.MyAnswersFragment.newInstance(4, 0)).commitNow();
        com.malinskiy.superrecyclerview.SuperRecyclerView answers = host.findViewById(R.id.rv_artivles);
        // The requests from the first load are cleared only after all 25 rows are in.
        waitFor(() -> answers.getAdapter().getItemCount() == 25);
        settle();
        backend.requests().clear();
        // a pull to refresh, then a flick to the list's end before the first page is back
        java.lang.reflect.Field refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) refresh.get(answers.getSwipeToRefresh())).onRefresh();
        // Scrolling by 100000 px reaches the end at once, while the refresh request is still out.
        answers.getRecyclerView().scrollBy(0, 100000);
        waitFor(() -> sent("/api/qa/getqalist") != null);
        settle();
        // Only the refresh's request is allowed; a load-more made during the refresh would make
        // this 2.
        assertEquals(1, backend.requests().stream().filter(r -> r.path.equals("/api/qa/getqalist")).count());
    }

    @Test
    public void theQuestionListOfAPickedChannelAsksForThatChannel() throws Exception {
        answer("/api/qa/getqalist", "{\"responseStatus\":{\"ack\":0},\"items\":[]}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.zalralio.h_doctor.ui.fragment.CollectionsFragment questions = new com.zalralio.h_doctor.ui.fragment.CollectionsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, questions).commitNow();
        // The first request, made as the fragment opens, is consumed and cleared before the
        // channel is picked.
        bodySent("/api/qa/getqalist");
        backend.requests().clear();
        // what picking channel 5 in the channel grid asks for
        questions.getTrends(0, 5);
        // Channel 5 is sent as the filterId of the first qaFilterGroup item.
        assertEquals(5, bodySent("/api/qa/getqalist").getJSONObject("qaFilterGroup").getJSONArray("items").getJSONObject(0).getIntValue("filterId"));
    }

    @Test
    public void aStarredQuestionWithoutAnAnswerCountOpensWithNone() throws Exception {
        // The starred question has followCount but no answerCount.
        answer("/api/qa/getqalist", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"questionInfo\":{\"basicInfo\":{\"questionId\":5,\"questionTitle\":\"术后多久复查？\",\"createTime\":1,"
                + "\"isTop\":0,\"questionType\":0,\"isPatientRecord\":0},\"followCount\":1}}]}");
        MyAnswersActivity screen = Robolectric.buildActivity(MyAnswersActivity.class).setup().get();
        RecyclerView.Adapter stars = ((com.malinskiy.superrecyclerview.SuperRecyclerView) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalralio.h_doctor.ui.fragment.StarQuestionsFragment).findFirst().get().getView().findViewById(R.id.rv_questions)).getAdapter();
        waitFor(() -> stars.getItemCount() == 1);
        RecyclerView.ViewHolder row = stars.createViewHolder(new android.widget.FrameLayout(screen), 0);
        stars.bindViewHolder(row, 0);
        row.itemView.performClick();
        // A missing answer count is passed to the next screen as the string "0".
        assertEquals("0", shadowOf(screen).getNextStartedActivity().getStringExtra("count"));
    }

    @Test
    public void aDoctorWithNoHospitalIsListedForInviting() throws Exception {
        answer("/api/user/getdoctorlist", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"invited\":0,\"userInfo\":{\"userBasicInfo\":{\"userId\":7,\"name\":\"李医生\",\"level\":1},"
                + "\"professionInfo\":{\"companies\":[]}}}]}");
        com.zalralio.h_doctor.ui.newui.InvitePeoplesActivity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.InvitePeoplesActivity.class,
                new Intent().putExtra("id", "42")).setup().get();
        android.view.View decor = screen.getWindow().getDecorView();
        waitFor(() -> find(decor, "李医生") != null);
        settle();
        // The hospital field is left empty, and the row is still listed.
        assertEquals("", ((TextView) rowOf(find(decor, "李医生")).findViewById(R.id.tv_hospital)).getText().toString());
    }

    @Test
    public void aFullPageOfDoctorsStillLoadsTheNextPageAfterAnInvite() throws Exception {
        StringBuilder doctors = new StringBuilder();
        // 30 doctors with ids 1 to 30 make a full page.
        for (int i = 1; i <= 30; i++) {
            doctors.append(i > 1 ? "," : "").append("{\"invited\":0,\"userInfo\":{\"userBasicInfo\":{\"userId\":").append(i).append(",\"name\":\"医生").append(i).append("\",\"level\":1}}}");
        }
        answer("/api/user/getdoctorlist", "{\"responseStatus\":{\"ack\":0},\"items\":[" + doctors + "]}");
        answer("/api/qa/invitepeople", "{\"responseStatus\":{\"ack\":0}}");
        com.zalralio.h_doctor.ui.newui.InvitePeoplesActivity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.InvitePeoplesActivity.class,
                new Intent().putExtra("id", "42")).setup().get();
        RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) screen.findViewById(R.id.rv_doctors)).getRecyclerView();
        waitFor(() -> list.getChildCount() > 0);
        // Inviting the first doctor must not stop paging.
        list.getChildAt(0).findViewById(R.id.tv_invite).performClick();
        bodySent("/api/qa/invitepeople");
        backend.requests().clear();
        // Scrolling to the last row, position 29, triggers the next page.
        list.scrollToPosition(29);
        // The next request asks for pageIdx 1.
        assertEquals(1, bodySent("/api/user/getdoctorlist").getJSONObject("filter").getIntValue("pageIdx"));
    }

    @Test
    public void aChannelTappedInTheQuestionsGridIsShownAsTheirLabel() throws Exception {
        answer("/api/qa/getqalist", "{\"responseStatus\":{\"ack\":0},\"items\":[]}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.zalralio.h_doctor.ui.fragment.CollectionsFragment questions = new com.zalralio.h_doctor.ui.fragment.CollectionsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, questions).commitNow();
        bodySent("/api/qa/getqalist");
        // showPop opens the channel grid as a PopupWindow, so its views are read from the latest
        // popup.
        questions.showPop();
        settle();
        android.view.View grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(grid, "全部").performClick();
        // The tapped channel's name becomes the label text.
        assertEquals("全部", ((TextView) questions.getView().findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void aCaseFoundWithoutItsPageAddressOpensTheCaseScreenByItsId() throws Exception {
        // The result has docId 9 and no page address field.
        answer("/api/pub/search", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"resultType\":64,\"subType\":2,\"docId\":9,"
                + "\"title\":\"肺结节病例\",\"releaseTime\":1700000000}]}");
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.SearchQuestionsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).setText("肺结节");
        android.widget.ListView results = screen.findViewById(R.id.lv_news);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        // The row view is taken from the adapter and clicked directly, without laying the list
        // out.
        results.getAdapter().getView(0, null, results).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9", open.getStringExtra("id"));
        // Without an address, the case screen is opened by id only, with no url extra.
        assertNull(open.getStringExtra("url"));
    }

    @Test
    public void aCasesPageShowsItsFollowersAndFollowingAddsOne() throws Exception {
        // Replaces the setup user with one whose basic info also carries level 2, before the case
        // screen is built.
        PreferenceStore.storeUserData(User.Companion.fromUserInfo(JSON.parseObject("{\"basic\":{\"userId\":10086,\"level\":2}}", LYHGetUserInfoResponse.class)));
        answer("/api/qa/qadetail", "{\"responseStatus\":{\"ack\":0},\"detail\":{\"questionInfo\":{\"basicInfo\":{\"questionId\":3,\"questionTitle\":\"t\"},"
                + "\"answerCount\":2,\"followCount\":4,\"isFollow\":0},\"headCss\":\"%s\"}}");
        CaseDetailActivity screen = Robolectric.buildActivity(CaseDetailActivity.class, new Intent().putExtra("id", "3")).setup().get();
        android.widget.TextSwitcher likes = screen.findViewById(R.id.tw_like_num);
        // followCount 4 appears in the TextSwitcher once the detail has loaded.
        waitFor(() -> "4".equals(((TextView) likes.getCurrentView()).getText().toString()));
        screen.findViewById(R.id.fl_like).performClick();
        // The count rises to 5 as soon as the button is tapped, before the follow request is
        // answered.
        assertEquals("5", ((TextView) likes.getCurrentView()).getText().toString());
        // actionType 1 is what the follow request sends here.
        assertEquals(1, bodySent("/api/qa/followquestion").getIntValue("actionType"));
    }

    @Test
    public void aCasesMoreMenuOpensTheShareSheet() throws Exception {
        answer("/api/qa/qadetail", "{\"responseStatus\":{\"ack\":0},\"detail\":{\"questionInfo\":{\"basicInfo\":{\"questionId\":3,\"questionTitle\":\"t\"},"
                + "\"answerCount\":2,\"followCount\":4,\"isFollow\":0},\"canEdit\":1,\"headCss\":\"%s\"}}");
        CaseDetailActivity screen = Robolectric.buildActivity(CaseDetailActivity.class, new Intent().putExtra("id", "3")).setup().get();
        // Waiting for the detail answer with canEdit 1 fills the menu before the action button is
        // tapped.
        bodySent("/api/qa/qadetail");
        screen.findViewById(R.id.tv_action).performClick();
        settle();
        android.view.View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With isFollow 0 in the answer, the menu's star item reads "关注".
        assertEquals("关注", ((TextView) menu.findViewById(R.id.tv_star)).getText().toString());
        tap(menu.findViewById(R.id.fl_share));
        settle();
        // The share item must open a showing ShareDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zalralio.h_doctor.share.ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDiagnosisShowsTheSignedInDoctorAndAsksForItsRecordWithTheUsersAuth() throws Exception {
        answer("/api/patient/getpatientdiagnosisdetail", "{\"responseStatus\":{\"ack\":0},\"item\":{\"basicInfo\":{\"department\":\"胸外科\"},"
                + "\"progressNote\":{},\"geneTest\":{},\"treat\":{},\"other\":{},\"remark\":{}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientDiagnosisActivity.class)
                .putExtra("patientId", "3").putExtra("patientDiagnosisId", "5");
        PatientDiagnosisActivity screen = Robolectric.buildActivity(PatientDiagnosisActivity.class, intent).setup().get();
        // The creator's name comes from the stored user and is already shown before the record
        // request returns.
        assertEquals("王医生", ((TextView) screen.findViewById(R.id.tv_create_person)).getText().toString());
        JSONObject body = bodySent("/api/patient/getpatientdiagnosisdetail");
        // The string extra "5" is sent as the number 5.
        assertEquals(5, body.getIntValue("patientDiagnosisId"));
        // The request's head carries the auth token stored in setup.
        assertEquals("a1", body.getJSONObject("head").getString("auth"));
        assertEquals("胸外科", ((TextView) screen.findViewById(R.id.tv_dept)).getText().toString());
    }

    /** Opens the list behind field and takes its row. */
    private static void pick(Activity screen, int field, int row) {
        // The field opens a dialog whose listview holds the choices; performItemClick picks the
        // row by position, with a null view and an id of 0.
        screen.findViewById(field).performClick();
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, row, 0);
    }

    @Test
    public void aNewDiagnosisIsSavedWithTheTwoMetastasisSitesPicked() throws Exception {
        NewDiagnosisActivity screen = Robolectric.buildActivity(NewDiagnosisActivity.class, new Intent().putExtra("patientId", "3")).setup().get();
        // The first cancer type and the first phase are picked, so the form has the values it
        // needs before saving.
        pick(screen, R.id.tv_cancer_type, 0);
        pick(screen, R.id.tv_phase, 0);
        screen.findViewById(R.id.tv_other_disease).performClick();
        // The other-situation screen is built from the intent the field started and confirmed
        // without changes.
        Robolectric.buildActivity(OtherSituationActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get()
                .findViewById(R.id.tv_action).performClick();
        screen.findViewById(R.id.tv_disease_transfer).performClick();
        DiseaseTransferActivity sites = Robolectric.buildActivity(DiseaseTransferActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = sites.findViewById(R.id.list);
        list.measure(0, 0);
        // Laid out 1600 px tall so at least five site rows exist for getChildAt(4).
        list.layout(0, 0, 720, 1600);
        list.getChildAt(1).performClick();
        list.getChildAt(4).performClick();
        sites.findViewById(R.id.tv_action).performClick();
        // The two picked sites are shown joined by a full-width comma.
        assertEquals("脑，肝", ((TextView) screen.findViewById(R.id.tv_disease_transfer)).getText().toString());

        screen.findViewById(R.id.tv_action).performClick();
        JSONObject note = bodySent("/api/patient/editpatientdiagnosis").getJSONObject("patientDiagnosis").getJSONObject("progressNote");
        // The sites are sent as an array in the order picked, not as the joined text.
        assertEquals(List.of("脑", "肝"), note.getJSONArray("diseaseTransferred").toJavaList(String.class));
    }

    @Test
    public void anEditedDiagnosisKeepsItsStoredDatesAndCreationTime() throws Exception {
        // The record has stored creation, admission, discharge and surgery times, each in seconds.
        answer("/api/patient/getpatientdiagnosisdetail", "{\"responseStatus\":{\"ack\":0},\"item\":{\"basicInfo\":{\"createTime\":1500000000,"
                + "\"inHospitalTime\":1600000000,\"outHospitalTime\":1600864000},\"progressNote\":{\"diseaseType\":\"肺癌\",\"phase\":\"I期\","
                + "\"diseaseTransferred\":[\"脑\"],\"otherDisease\":[\"高血压\"]},\"geneTest\":{},\"treat\":{\"surgeryDate\":1601000000},"
                + "\"other\":{},\"remark\":{}}}");
        answer("/api/patient/editpatientdiagnosis", "{\"responseStatus\":{\"ack\":0}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zalralio.h_doctor.ui.suffer.ModifyDiagnosisActivity.class)
                .putExtra("patientId", "3").putExtra("patientDiagnosisId", "5");
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.suffer.ModifyDiagnosisActivity.class, intent).setup().get();
        // Waiting for the phase text shows that the loaded record has filled the form.
        waitFor(() -> "I期".equals(((TextView) screen.findViewById(R.id.tv_phase)).getText().toString()));
        // saved untouched: nothing the record held is lost
        screen.findViewById(R.id.tv_action).performClick();
        JSONObject saved = bodySent("/api/patient/editpatientdiagnosis").getJSONObject("patientDiagnosis");
        JSONObject basic = saved.getJSONObject("basicInfo");
        // Every stored time must go back unchanged even though no date field was touched.
        assertEquals(1500000000L, basic.getLongValue("createTime"));
        assertEquals(1600000000L, basic.getLongValue("inHospitalTime"));
        assertEquals(1600864000L, basic.getLongValue("outHospitalTime"));
        assertEquals(1601000000L, saved.getJSONObject("treat").getLongValue("surgeryDate"));
    }

    @Test
    public void aPatientWithNoSexRecordedKeepsItWhenSavedAndShowsTheContactSavedForHim() throws Exception {
        // gender 0 means no sex recorded; accountInfo has a contactName of its own as well.
        answer("/api/patient/getpatientinfo", "{\"responseStatus\":{\"ack\":0},\"basicInfo\":{\"id\":3,\"name\":\"张三\",\"gender\":0,\"age\":60},"
                + "\"contactInfo\":{\"contactName\":\"张小三\",\"relationName\":\"父子(女)\",\"contactTel\":\"13900000000\"},"
                + "\"accountInfo\":{\"nickname\":\"z\",\"contactName\":\"微信联系人\"},\"remarkInfo\":{}}");
        answer("/api/patient/editpatientcase", "{\"responseStatus\":{\"ack\":0}}");
        Activity info = Robolectric.buildActivity(com.zalralio.h_doctor.ui.suffer.NewPatientInfoActivity.class,
                new Intent().putExtra("patientId", "3")).setup().get();
        waitFor(() -> "张三".equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        // The contact shown is the one from contactInfo, not the account's contactName.
        assertEquals("张小三", ((TextView) info.findViewById(R.id.et_contact_name)).getText().toString());
        // 编辑, then 保存 with nothing changed
        info.findViewById(R.id.tv_action).performClick();
        info.findViewById(R.id.tv_action).performClick();
        // Saving with nothing changed keeps gender at 0.
        assertEquals(0, bodySent("/api/patient/editpatientcase").getJSONObject("patientInfo").getIntValue("gender"));
    }

    @Test
    public void aPatientOpenedByTokenOpensHisOwnDetails() throws Exception {
        // The patient's id 3 comes only from basicInfo.patientId.
        answer("/api/patient/getpatientinfo", "{\"responseStatus\":{\"ack\":0},\"basicInfo\":{\"patientId\":3,\"name\":\"张三\",\"gender\":1,\"age\":60,"
                + "\"isActive\":1,\"followupStatus\":0,\"remarkInfo\":{\"age\":0}},\"remarkInfo\":{\"lables\":[]}}");
        Activity detail = Robolectric.buildActivity(com.zalralio.h_doctor.ui.suffer.PatientDetailV4Activity.class,
                new Intent().putExtra("targetId", "p_3")).setup().get();
        // targetId is sent as the patient token, not as an id.
        assertEquals("p_3", bodySent("/api/patient/getpatientinfo").getString("patientToken"));
        waitFor(() -> "张三".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        detail.findViewById(R.id.tv_moreinfo).performClick();
        // The more-info screen receives the numeric id from the answer, as the string "3".
        assertEquals("3", shadowOf(detail).getNextStartedActivity().getStringExtra("patientId"));
    }

    private static ModifyCaseReportActivity openNote() {
        // Note 9 has type 2 and is opened with action 3, which is also the actionType the save
        // sends.
        LYHProgressNoteItem note = JSON.parseObject("{\"ID\":9,\"noteTypeID\":2,\"content\":\"初诊\"}", LYHProgressNoteItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyCaseReportActivity.class)
                .putExtra("action", 3).putExtra("noteItem", note);
        return Robolectric.buildActivity(ModifyCaseReportActivity.class, intent).setup().get();
    }

    @Test
    public void aProgressNoteIsSavedUnderItsStoredTypeAndDeleted() throws Exception {
        // the note types as the start-up stores them (NaviActivity)
        PreferenceStore.storeDocTypes(JSON.parseArray("[{\"vint\":1,\"vstr\":\"病情描述\"},{\"vint\":2,\"vstr\":\"检查报告\"}]", LYHStaticDataItem.class));
        ModifyCaseReportActivity edit = openNote();
        type(edit, R.id.et_doc_words, "复诊：病情稳定");
        edit.findViewById(R.id.tv_action).performClick();
        JSONObject saved = bodySent("/api/patient/editprogressnote");
        // A save of an existing note sends actionType 3.
        assertEquals(3, saved.getIntValue("actionType"));
        assertEquals("复诊：病情稳定", saved.getJSONObject("progressNote").getString("content"));
        // The note keeps its stored type 2.
        assertEquals(2, saved.getJSONObject("progressNote").getIntValue("noteTypeID"));
        assertTrue(edit.isFinishing());

        backend.requests().clear();
        ModifyCaseReportActivity delete = openNote();
        // Delete asks for confirmation in an AlertDialog, and the positive button carries it out.
        delete.findViewById(R.id.btn_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject deleted = bodySent("/api/patient/editprogressnote");
        // Deleting sends actionType 2 with the note's ID 9.
        assertEquals(2, deleted.getIntValue("actionType"));
        assertEquals(9, deleted.getJSONObject("progressNote").getIntValue("ID"));
    }

    @Test
    public void aNewProgressNoteIsSavedForThePatientItWasOpenedFor() throws Exception {
        // One stored type is enough for a new note to be saved.
        PreferenceStore.storeDocTypes(JSON.parseArray("[{\"vint\":1,\"vstr\":\"病情描述\"}]", LYHStaticDataItem.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyCaseReportActivity.class)
                .putExtra("action", 1).putExtra("patientId", "5");
        ModifyCaseReportActivity add = Robolectric.buildActivity(ModifyCaseReportActivity.class, intent).setup().get();
        type(add, R.id.et_doc_words, "初诊：咳嗽两周");
        add.findViewById(R.id.tv_action).performClick();
        // The string extra becomes the number 5 in patientID.
        assertEquals(5, bodySent("/api/patient/editprogressnote").getJSONObject("progressNote").getIntValue("patientID"));
    }

    private static String chatMsg(long seconds, String objectName, String content, String fromTo) {
        // content is inserted without escaping, so it must not contain quotes or backslashes.
        return "{\"msgTimestamp\":" + seconds + ",\"objectName\":\"" + objectName + "\",\"content\":\"" + content + "\",\"fromTo\":\"" + fromTo + "\"}";
    }

    @Test
    public void aConsultsHistoryKeepsItsServicesMessagesAndMarksGapsOverFiveMinutes() throws Exception {
        // newest first, as the server sends it; a video-state message has no place in a text consult
        answer("/api/rongyun/getimhistory", "{\"responseStatus\":{\"ack\":0},\"contents\":["
                + chatMsg(1500, "RC:TxtMsg", "复查结果正常", "hos_d2p") + "," + chatMsg(1450, "LYH:DocSendVideoState", "x", "hos_d2p") + ","
                + chatMsg(1100, "RC:TxtMsg", "好的", "p2d") + "," + chatMsg(1000, "RC:TxtMsg", "医生您好", "p2d") + "]}");
        GroupMsgViewModel history = new GroupMsgViewModel(RuntimeEnvironment.getApplication());
        // Loads the history of consult 7 for the text service, 20 at a time.
        history.loadQueryGroupList(7, IMServiceType.TxtService.getType(), 20, true, null);
        assertEquals(IMServiceType.TxtService.getType(), bodySent("/api/rongyun/getimhistory").getIntValue("type"));

        List<Object> list = history.getGroupMsgList().getValue();
        // The video-state message is dropped, leaving three messages and two time markers: 5 items
        // in all.
        assertEquals(5, list.size());
        // Markers are in milliseconds: the first message at 1000 s gets a marker of 1000000 before
        // it.
        assertEquals(1000000L, list.get(0));
        // 1100 − 1000 = 100 s is under five minutes, so no marker comes between the first two
        // messages.
        assertEquals("好的", ((ImTxtPackMsg) list.get(2)).getData());
        // 1500 − 1100 = 400 s is over 300 s, so a marker of 1500000 comes before the last message.
        assertEquals(1500000L, list.get(3));
        ImTxtPackMsg last = (ImTxtPackMsg) list.get(4);
        assertEquals("复查结果正常", last.getData());
        // Messages from hos_d2p count as the doctor's own; p2d messages do not.
        assertTrue(last.isMineMsg() && !((ImTxtPackMsg) list.get(1)).isMineMsg());
    }

    @Test
    public void aConsultsHistoryWithAnEmptyMessageShowsTheOthers() throws Exception {
        answer("/api/rongyun/getimhistory", "{\"responseStatus\":{\"ack\":0},\"contents\":["
                + chatMsg(1100, "RC:TxtMsg", "好的", "hos_d2p") + "," + chatMsg(1050, "RC:TxtMsg", "", "p2d") + ","
                + chatMsg(1000, "RC:TxtMsg", "医生您好", "p2d") + "]}");
        GroupMsgViewModel history = new GroupMsgViewModel(RuntimeEnvironment.getApplication());
        history.loadQueryGroupList(7, IMServiceType.TxtService.getType(), 20, true, null);
        bodySent("/api/rongyun/getimhistory");

        List<Object> list = history.getGroupMsgList().getValue();
        // The empty message is dropped, leaving one marker and the two messages.
        assertEquals(3, list.size());
        assertEquals(1000000L, list.get(0));
        assertEquals("医生您好", ((ImTxtPackMsg) list.get(1)).getData());
        // 1100 − 1000 = 100 s is under the gap, so no second marker appears.
        assertEquals("好的", ((ImTxtPackMsg) list.get(2)).getData());
    }

    @Test
    public void twoVoiceMessagesSentBackToBackEachReportTheirOwnFileAndLength() throws Exception {
        answer("/api/pub/getqiniupicurl", "{\"responseStatus\":{\"ack\":0},\"picUrl\":\"http://cdn/voice.amr\"}");
        answer("/api/pub/getqiniuuploadtoken", uploadToken("im/v1.amr", "{\"qiniuKey\":\"$(key)\"}"));
        // Two files with different contents, so their MD5s differ.
        java.io.File first = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "v1.amr");
        java.io.File second = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "v2.amr");
        java.nio.file.Files.write(first.toPath(), "first voice".getBytes());
        java.nio.file.Files.write(second.toPath(), "second voice".getBytes());
        ImAudioMsg[] got = new ImAudioMsg[2];
        // Draining the main looper first means it is idle only until the first upload posts work
        // to it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AudioUploader.INSTANCE.uploadAudio(first.getPath(), 3, reportTo(got, 0));
        // once the first token answer is queued on the main thread, the second upload gets a storage key of its own
        for (int i = 0; i < 200 && shadowOf(android.os.Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // The token answer is changed to a second key before the second upload asks for it.
        answer("/api/pub/getqiniuuploadtoken", uploadToken("im/v2.amr", "{\"qiniuKey\":\"$(key)\"}"));
        AudioUploader.INSTANCE.uploadAudio(second.getPath(), 8, reportTo(got, 1));
        waitFor(() -> got[0] != null && got[1] != null);
        // Each callback reports the seconds passed in, and the MD5 of its own file's bytes.
        assertEquals(3L, (long) got[0].getSoundSecond());
        assertEquals(EncryptUtils.encryptMD5ToString("first voice".getBytes()), got[0].getSoundFileMd5());
        assertEquals(8L, (long) got[1].getSoundSecond());
        assertEquals(EncryptUtils.encryptMD5ToString("second voice".getBytes()), got[1].getSoundFileMd5());
    }

    @Test
    public void aVoiceMessageTheStorageRefusesIsReportedAsFailed() throws Exception {
        // a token the storage can't read: the upload is refused
        answer("/api/pub/getqiniuuploadtoken", "{\"responseStatus\":{\"ack\":0},\"qiniuKey\":\"im/v.amr\",\"token\":\"expired\"}");
        java.io.File voice = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "v.amr");
        java.nio.file.Files.write(voice.toPath(), "voice".getBytes());
        String[] failed = new String[1];
        AudioUploader.INSTANCE.uploadAudio(voice.getPath(), 3, failureTo(failed));
        waitFor(() -> failed[0] != null);
        // After the failed upload, the picture URL is never asked for.
        assertNull(sent("/api/pub/getqiniupicurl"));
    }

    @Test
    public void aVoiceMessageWhoseUploadTokenIsRefusedIsReportedAsFailed() throws Exception {
        // ack 1 refuses the token, so the file path is never read.
        answer("/api/pub/getqiniuuploadtoken", "{\"responseStatus\":{\"ack\":1,\"errorcode\":5}}");
        String[] failed = new String[1];
        AudioUploader.INSTANCE.uploadAudio("v.amr", 3, failureTo(failed));
        waitFor(() -> failed[0] != null);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPictureThatCannotBeCompressedIsReportedAsFailed() throws Exception {
        // past the size Luban sends as it is, and no picture in it
        java.io.File big = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "big.jpg");
        // 200 KiB of zero bytes: large enough to be compressed, with no image to decode.
        java.nio.file.Files.write(big.toPath(), new byte[200 * 1024]);
        String[] failed = new String[1];
        com.zalralio.h_doctor.ui.chat.component.PicUploader.INSTANCE.compressPics(new java.util.ArrayList<>(List.of(android.net.Uri.fromFile(big))), failureTo(failed));
        waitFor(() -> failed[0] != null);
        // When compression fails, no upload token is requested.
        assertNull(sent("/api/pub/getqiniuuploadtoken"));
    }

    /** An upload's callback that keeps the error message it is given in failed[0]. */
    private static <T> IntErrorCallback<T> failureTo(String[] failed) {
        // Successes are ignored; only an error's message is kept.
        return new IntErrorCallback<T>() {
            @Override
            public void onSuccess(T data) {
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // A null errMsg would leave failed[0] null, the same as no call at all.
                failed[0] = errMsg;
            }
        };
    }

    /** A voice upload's callback that keeps the message it is given in got[i]. */
    private static IntErrorCallback<ImAudioMsg> reportTo(ImAudioMsg[] got, int i) {
        // Each upload writes to its own slot, so two uploads running together can be told apart.
        return new IntErrorCallback<ImAudioMsg>() {
            @Override
            public void onSuccess(ImAudioMsg data) {
                // Errors are ignored, so a failed upload leaves its slot null.
                got[i] = data;
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        };
    }

    @Test
    public void aVideoCallEntersItsRoomThenTellsThePatient() throws Exception {
        // The camera, microphone and Bluetooth permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.BLUETOOTH_CONNECT);
        // The signature answer gives the user id and signature used to enter the room.
        answer("/api/dhVideo/getSig", "{\"responseStatus\":{\"ack\":0},\"sigVO\":{\"userId\":\"d_10086\",\"sign\":\"s\"}}");
        // Room 31 is passed as an int extra.
        ChatPatVideoActivity screen = Robolectric.buildActivity(ChatPatVideoActivity.class, new Intent().putExtra("chatvideo_roomid", 31)).setup().get();
        // sent once the room is entered, with the local audio, preview, beauty and encoder set
        assertEquals(31, bodySent("/api/dhVideo/noticePatient").getIntValue("id"));
        // the main picture fills the call screen, the small ones over it
        assertEquals(screen.findViewById(R.id.trtc_layout_manager).getHeight(), screen.findViewById(R.id.rl_mainVideo).getHeight());
        // a tap on the hang-up button, over the video tiles, asks to end the call
        tap(screen.findViewById(R.id.trtc_btn_hangup));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The hang-up tap opens a confirmation dialog instead of ending the call at once.
        assertEquals("确定结束本次视频?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theSexTappedInThePatientsPickerIsShown() throws Exception {
        Activity info = Robolectric.buildActivity(com.zalralio.h_doctor.ui.suffer.NewPatientInfoActivity.class,
                new Intent().putExtra("patientId", "3")).setup().get();
        // The gender field opens a picker dialog.
        info.findViewById(R.id.fl_gender).performClick();
        settle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // Tapping the female option updates the field on the screen behind it.
        tap(picker.findViewById(R.id.rb_female));
        settle();
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_gender)).getText().toString());
    }

    /** Hears the tags a chooser posts. */
    public static class Chosen {
        final List<Object> posted = new java.util.ArrayList<>();

        public void onEvent(java.util.ArrayList<?> chosen) {
            // The elements are kept, not the list itself.
            posted.addAll(chosen);
        }
    }

    @Test
    public void theTagChooserShowsItsTitleInABarAndPostsTheTappedTag() throws Exception {
        answer("/api/patient/getpatientlabels", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"id\":1,\"label\":\"复诊\"},{\"id\":2,\"label\":\"术后\"}]}");
        Chosen subscriber = new Chosen();
        // Registered before the chooser is built, so no post is missed; it is unregistered right
        // after the tap.
        de.greenrobot.event.EventBus.getDefault().register(subscriber);
        androidx.appcompat.app.AppCompatActivity chooser = Robolectric.buildActivity(com.zalralio.h_doctor.ui.suffer.SufferChooseTagsActivity.class).setup().get();
        bodySent("/api/patient/getpatientlabels");
        TextView bar = find(chooser.getWindow().getDecorView(), "选择标签");
        // The screen's title is shown in a visible support action bar with some width.
        assertTrue(chooser.getSupportActionBar() != null && bar != null && bar.isShown() && bar.getWidth() > 0);
        TextView row = find(chooser.getWindow().getDecorView(), "术后");
        // The tag row starts at or below the bar's bottom.
        assertTrue(box(row)[1] >= box(bar)[3]);
        tap(row);
        settle();
        de.greenrobot.event.EventBus.getDefault().unregister(subscriber);
        // The tapped "术后" label is the first item posted.
        assertEquals("术后", ((com.zalralio.h_doctor.models.LYHPatientLabelItem) subscriber.posted.get(0)).label);
        // The chooser closes after posting.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void theFollowUpFormShowsEachPickerBesideItsLabelAndSendsTheFrequencyPicked() throws Exception {
        answer("/api/exam/generatepaper", "{\"responseStatus\":{\"ack\":0},\"actionType\":0}");
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.suffer.FollowUpFrequencyActivity.class,
                new Intent().putExtra("LYHGeneratePaperRequest", new com.zalralio.h_doctor.models.LYHGeneratePaperRequest())).setup().get();
        android.view.View decor = screen.getWindow().getDecorView();
        String[] labels = {"发送日期", "发送频率", "截止日期"};
        int[] pickers = {R.id.tv_send_time, R.id.tv_frequency, R.id.tv_cease_time};
        for (int i = 0; i < 3; i++) {
            int[] label = box(find(decor, labels[i])), picker = box(screen.findViewById(pickers[i]));
            // Each label ends at or left of its picker and lies within the picker's vertical span,
            // and each picker is wider than half the window.
            assertTrue(label[2] <= picker[0] && label[1] >= picker[1] && label[3] <= picker[3] && picker[2] - picker[0] > decor.getWidth() / 2);
        }
        tap(screen.findViewById(R.id.tv_frequency));
        settle();
        android.widget.ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The third choice, at position 2, is picked.
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        // "每7天一次" shows on the form, and frequence 7 is sent.
        assertEquals("每7天一次", ((TextView) screen.findViewById(R.id.tv_frequency)).getText().toString());
        tap(screen.findViewById(R.id.btn_complete));
        assertEquals(7, bodySent("/api/exam/generatepaper").getIntValue("frequence"));
    }

    @Test
    public void theQaFilterTheAnonymousMarkAndTheVerifyButtonAreFilledBeforeAnyTap() throws Exception {
        Activity qa = Robolectric.buildActivity(QuestionAndAnswerActivity.class).setup().get();
        // Both filters show their default words before any tap.
        assertEquals("全部", ((TextView) qa.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("时间排序", ((TextView) qa.findViewById(R.id.tv_time_order)).getText().toString());
        Activity publish = Robolectric.buildActivity(CirclePublishActivity.class).setup().get();
        android.graphics.drawable.Drawable mark = ((android.widget.ImageView) publish.findViewById(R.id.iv_nick_check)).getDrawable();
        // The anonymous mark starts as the grey-ring drawable, compared by its ConstantState.
        assertTrue(mark != null && mark.getConstantState() == publish.getDrawable(R.drawable.iv_check_grayring).getConstantState());
        // with no user stored there is no type, so updateVerifyStatus leaves the button's word as laid out
        PreferenceStore.cleanUserData();
        // Built after the user is cleared, so the verify screen has no stored user.
        Activity verify = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.DoctorVerifyActivity.class).setup().get();
        assertEquals("提交审核", ((TextView) verify.findViewById(R.id.btn_commit)).getText().toString());
    }

    @Test
    public void aRecordWithoutPicturesOpensWithItsText() throws Exception {
        com.zalralio.h_doctor.models.LYHProgressNoteItem note = new com.zalralio.h_doctor.models.LYHProgressNoteItem();
        // The note has an ID, content and release time, and no picture list.
        note.ID = 5;
        note.content = "术后第一次复查";
        note.releaseTime = 1700000000L;
        android.app.Activity record = Robolectric.buildActivity(HealthRecordDetailActivity.class, new Intent().putExtra("progressNote", note).putExtra("name", "王先生")).setup().get();
        android.view.View decor = record.getWindow().getDecorView();
        // The note's text is shown even without pictures.
        assertTrue(find(decor, "术后第一次复查").isShown());
    }

    @Test
    public void backInTheCaseEditorAsksBeforeClosing() throws Exception {
        QuestionCaseModifyActivity editor = Robolectric.buildActivity(QuestionCaseModifyActivity.class,
                new Intent().putExtra("title", "主诉病史").putExtra("content", "咳嗽两周")).setup().get();
        // Back in the editor shows a dialog and leaves the screen open.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
