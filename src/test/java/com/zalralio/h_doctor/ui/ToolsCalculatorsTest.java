package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import com.zalralio.h_doctor.PreferenceStore;

import net.milazo.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;


/** The tools: body surface area, and TNM staging, the chemotherapy manual and the medicines over the shipped data. */
@RunWith(RobolectricTestRunner.class)
public class ToolsCalculatorsTest extends ScreenTestBase {

    /**
     * Controllers of the screens this test opened, in opening order; closeTheScreens walks this
     * list after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Builds the activity and takes it through setup (create, start, resume, visible), so its
     * views are laid out before the test reads them.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Pauses, stops and destroys each screen that open recorded, so no activity is left running
     * into the next test.
     */
    @After
    public void closeTheScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** The application copies the shipped databases on an io thread; it records the version when done. */
    private static void shippedDataCopied() throws Exception {
        // Each waitFor round sleeps 10 ms and idles the main looper 50 ms, for at most 200 rounds;
        // the test fails with "timed out" if the version is still empty after that.
        waitFor(() -> !PreferenceStore.getString("settingVersion").isEmpty());
    }

    /**
     * Builds a fresh row view from the list's adapter (null convertView) and reads its tv_index
     * text, so rows that are off screen can be checked too.
     */
    private static String row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list_category);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_index)).getText().toString();
    }

    /**
     * Clicks the row as the list would, with position also passed as the item id, and returns the
     * intent the screen started. getNextStartedActivity consumes that intent and gives null when
     * nothing was started.
     */
    private static Intent clickRow(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list_category);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * setSelection only posts the change; idling the main looper lets the spinner's listener run,
     * so tv_result is updated before the caller reads it.
     */
    private static void choose(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only for views that are TextViews; any other view makes the cast fail.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Always opens a new calculator, so the sex defaults to male unless rb_female is clicked.
     */
    private double surfaceArea(boolean female, String height, String weight) {
        SACalculatorActivity screen = open(SACalculatorActivity.class, null);
        if (female) {
            screen.findViewById(R.id.rb_female).performClick();
        }
        ((EditText) screen.findViewById(R.id.et_height)).setText(height);
        ((EditText) screen.findViewById(R.id.et_weight)).setText(weight);
        // Clicking calculate computes straight away, so tv_result can be read without idling the
        // looper.
        screen.findViewById(R.id.btn_calculate).performClick();
        String result = text(screen, R.id.tv_result);
        // Text that is not only digits and dots, such as an empty result, comes back as -1, which
        // is how the tests below tell that nothing was computed.
        return result.matches("[0-9.]+") ? Double.parseDouble(result) : -1;
    }

    /**
     * Male: 0.0057 × 170 + 0.0121 × 60 + 0.08882 = 0.969 + 0.726 + 0.08882 = 1.78382.
     */
    @Test
    public void bodySurfaceAreaUsesTheFormulaOfTheChosenSex() {
        // male unless the female button is chosen: 0.0057 h + 0.0121 w + 0.08882 / 0.0073 h + 0.0127 w - 0.2106
        assertEquals(1.78382, surfaceArea(false, "170", "60"), 1e-6);
        // Female: 0.0073 × 160 + 0.0127 × 50 − 0.2106 = 1.168 + 0.635 − 0.2106 = 1.5924.
        assertEquals(1.5924, surfaceArea(true, "160", "50"), 1e-6);
        // an empty field computes nothing
        assertEquals(-1, surfaceArea(false, "170", ""), 0);
    }

    /**
     * A height of "." alone is not a number, so no area is shown.
     */
    @Test
    public void aHeightThatIsNotANumberComputesNothing() {
        assertEquals(-1, surfaceArea(false, ".", "60"), 0);
    }

    /**
     * The "obj" extra is a JSON object whose keys become the rows and whose values become the ids
     * that are passed on. Here the one row "T1" opens the table with id "3".
     */
    @Test
    public void aSubIndexLevelWithoutOrderedKeysListsItsKeys() {
        Intent intent = new Intent().putExtra("title", "T分期").putExtra("obj", "{\"T1\":\"3\"}");
        SecondIndexActivity level = open(SecondIndexActivity.class, intent);
        assertEquals("T1", row(level, 0));
        assertEquals("3", clickRow(level, 0).getStringExtra("id"));
    }

    /**
     * Row 1 is a cancer name from the shipped data, and row 0 opens a detail screen with id "1".
     * Both depend on the copied databases, hence the wait first.
     */
    @Test
    public void tnmListOpensTheTableWhoseSelectionsGiveTheStage() throws Exception {
        shippedDataCopied();
        TNMActivity list = open(TNMActivity.class, null);
        assertEquals("肺癌", row(list, 1));
        Intent next = clickRow(list, 0);
        assertEquals(TNMDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));

        // the spinners start on Tis, N0, M0
        TNMDetailActivity detail = open(TNMDetailActivity.class, next);
        // Lets the detail screen's spinners report their first selections before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0期", text(detail, R.id.tv_result));
        // Moving N to its second entry gives a combination for which the table has no stage.
        choose(detail, R.id.sp_n, 1);
        assertEquals("ACJJ无此分期", text(detail, R.id.tv_result));
        // Moving T as well gives a stage again; the result follows every spinner change, not only
        // the first one.
        choose(detail, R.id.sp_t, 1);
        assertEquals("IIA期", text(detail, R.id.tv_result));
    }

    /**
     * The title must be a TextView child of the toolbar with a real width after layout, not merely
     * set as text.
     */
    @Test
    public void theTnmListShowsItsTitleInItsToolbar() throws Exception {
        shippedDataCopied();
        TNMActivity list = open(TNMActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = list.findViewById(R.id.toolbar);
        boolean shown = false;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // The loop checks every child and keeps any match, so a title in any position counts.
            shown |= child instanceof TextView && "TNM分期".equals(((TextView) child).getText().toString()) && child.getWidth() > 0;
        }
        assertTrue(shown);
    }

    /**
     * Row 2 of the TNM list leads to a sub-index rather than a table. The first row of that
     * sub-index opens table "3", which has a fourth, E axis.
     */
    @Test
    public void aSubIndexTableWithAnEAxisShowsItsSpinnerAndKeysTheStageOnFourParts() throws Exception {
        shippedDataCopied();
        Intent next = clickRow(open(TNMActivity.class, null), 2);
        assertEquals(SecondIndexActivity.class.getName(), next.getComponent().getClassName());
        Intent table = clickRow(open(SecondIndexActivity.class, next), 0);
        assertEquals("3", table.getStringExtra("id"));

        TNMDetailActivity detail = open(TNMDetailActivity.class, table);
        shadowOf(Looper.getMainLooper()).idle();
        // fl_spe holds the E spinner and is shown only for a table that has that axis.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_spe).getVisibility());
        choose(detail, R.id.sp_m, 1);
        assertEquals("II期", text(detail, R.id.tv_result));
        // With the E axis, the stage is looked up from all four selections: changing E alone moves
        // the stage from II to IVB.
        choose(detail, R.id.sp_e, 1);
        assertEquals("IVB期", text(detail, R.id.tv_result));
    }

    /**
     * On the chemotherapy index, row 1 is an article (NewsDetailActivity with docId 100) and row 0
     * is a sub-index of regimens.
     */
    @Test
    public void chemoManualOpensASubIndexWhoseRegimensShowTheirScores() throws Exception {
        shippedDataCopied();
        assertEquals("乳腺癌", row(open(ChemotherapyManualActivity.class, null), 0));
        ChemotherapyIndexActivity index = open(ChemotherapyIndexActivity.class, null);
        Intent article = clickRow(index, 1);
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(100, article.getIntExtra("docId", 0));

        Intent next = clickRow(index, 0);
        assertEquals(ChemotherapySencondIndexActivity.class.getName(), next.getComponent().getClassName());
        ChemotherapySencondIndexActivity sub = open(ChemotherapySencondIndexActivity.class, next);
        ListView list = sub.findViewById(R.id.list_category);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("AC方案", ((TextView) row.findViewById(R.id.tv_index)).getText().toString());
        // The score rows join a label, two spaces and the score with its unit. Any change to that
        // spacing breaks these exact matches.
        assertEquals("有效性  4分", ((TextView) row.findViewById(R.id.tv_validity_score)).getText().toString());
        assertEquals("安全性  3分", ((TextView) row.findViewById(R.id.tv_security_score)).getText().toString());
        assertEquals("经济易承受性  4分", ((TextView) row.findViewById(R.id.tv_economical_score)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_score).getVisibility());
    }

    /**
     * Category row 0 opens the medicines of that category, and the first medicine opens its
     * instructions as document 201.
     */
    @Test
    public void medicineIndexOpensACategoryWhoseMedicineOpensItsInstructions() throws Exception {
        shippedDataCopied();
        MedicinalInstructionActivity index = open(MedicinalInstructionActivity.class, null);
        assertEquals("止吐药", row(index, 1));
        Intent next = clickRow(index, 0);
        assertEquals(MedicineIntroductionSencondIndexActivity.class.getName(), next.getComponent().getClassName());
        MedicineIntroductionSencondIndexActivity sub = open(MedicineIntroductionSencondIndexActivity.class, next);
        assertEquals("紫杉醇注射液", row(sub, 0));
        assertEquals(201, clickRow(sub, 0).getIntExtra("docId", 0));
    }

    /**
     * The detail and the two related-reading items are written before the screen opens, because it
     * requests both as it starts.
     */
    @Test
    public void aMedicinesBottomBarUnderItsRelatedReadingOpensItsComments() throws Exception {
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"docId\":201,\"docType\":1,\"title\":\"紫杉醇注射液\",\"labels\":[]},"
                + "\"property\":{\"upCount\":1,\"collectCount\":2,\"commentCount\":5},\"userInfo\":{\"collectId\":0}}");
        answer("/api/doc/relatedreading", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"ID\":1,\"title\":\"a\",\"releaseTime\":0},{\"ID\":2,\"title\":\"b\",\"releaseTime\":0}]}");
        MedicineDetailActivity screen = open(MedicineDetailActivity.class, new Intent().putExtra("docId", 201));
        // Waiting for the related-reading request, then settling, lets the list come in and the
        // layout finish before the tap's position is chosen.
        waitFor(() -> sent("/api/doc/relatedreading") != null);
        settle();
        // a tap on the comments entry at the start of the bar along the screen's bottom
        View window = screen.getWindow().getDecorView();
        // The tap goes to the decor view one fifth of the way across and 10 px above the bottom,
        // so the view drawn there takes it as on a device.
        tap(window, window.getWidth() / 5f, window.getHeight() - 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommentDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Native graphics gives real layout sizes, so the view boxes compared below are positions in
     * the window.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theClinicalTrialListShowsItsTitleThenTheTypePickerThenTheTrials() throws Exception {
        answer("/api/doc/getdocumentlist", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"documents\":[{\"docId\":1,\"title\":\"肺癌试验\",\"releaseTime\":0}],\"hasMoreDoc\":0}]}");
        ClinicalTrialVolunteersActivity screen = open(ClinicalTrialVolunteersActivity.class, null);
        com.malinskiy.superrecyclerview.SuperRecyclerView list = screen.findViewById(R.id.rv_clinical_trial);
        // One document in the answer gives one item once the list has loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        TextView type = screen.findViewById(R.id.tv_type);
        android.widget.ImageView arrow = screen.findViewById(R.id.im_type);
        ViewGroup bar = screen.findViewById(R.id.toolbar);
        String title = screen.getString(R.string.clincal_trial_volunteers);
        boolean shown = false;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            shown |= child instanceof TextView && title.equals(((TextView) child).getText().toString()) && child.getWidth() > 0;
        }
        assertTrue(shown);
        assertEquals("全部", type.getText().toString());
        // The type label must have a width, its arrow must have a picture, and the label's right
        // edge must not pass the arrow's left edge.
        assertTrue(type.getWidth() > 0 && arrow.getDrawable() != null && box(type)[2] <= box(arrow)[0]);
        // The three parts stack from top to bottom: toolbar bottom ≤ type-label top, and
        // type-label bottom ≤ list top.
        assertTrue(box(bar)[3] <= box(type)[1] && box(type)[3] <= box(list)[1]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theKnowledgeContestShowsItsBarOverTheQuestionsAndItsEntrantFieldsLabelledEachOpeningItsInput() throws Exception {
        com.zalralio.h_doctor.ui.contest.KnowledgeContestActivity screen = open(com.zalralio.h_doctor.ui.contest.KnowledgeContestActivity.class,
                new Intent().putExtra("title", "肿瘤知识竞赛"));
        settle();
        View decor = screen.getWindow().getDecorView();
        // The title bar's bottom edge must be at or above the top of the question list.
        assertTrue(box(screen.findViewById(R.id.home_title))[3] <= box(screen.findViewById(R.id.expandlist))[1]);
        String[] labels = {"姓名", "城市", "医院"};
        int[] fields = {R.id.name_edit, R.id.province_edit, R.id.country_edit};
        for (int i = 0; i < fields.length; i++) {
            int[] label = box(find(decor, labels[i])), field = box(screen.findViewById(fields[i]));
            // Each label ends where its field begins or to its left, the field has a positive
            // width, and their vertical spans overlap, so the label sits beside its field on the
            // same line.
            assertTrue(labels[i], label[2] <= field[0] && field[2] > field[0] && label[1] < field[3] && field[1] < label[3]);
        }
        assertTrue(box(screen.findViewById(R.id.country_edit))[3] <= box(screen.findViewById(R.id.commit_test))[1]);

        // Tapping the centre of the name field must start the input page with its own title.
        tap(screen.findViewById(R.id.name_edit));
        shadowOf(Looper.getMainLooper()).idle();
        Intent input = shadowOf(screen).getNextStartedActivity();
        assertEquals("个人姓名", input.getStringExtra("title"));
        Activity page = open(com.zalralio.h_doctor.ui.contest.InputActivity.class, input);
        settle();
        View field = page.findViewById(R.id.edit_text);
        // The input field lies below the title bar and spans at least nine tenths of the window.
        // In integer arithmetic, a 480 px window needs at least 432 px.
        assertTrue(box(page.findViewById(R.id.home_title))[3] <= box(field)[1] && field.getWidth() >= field.getRootView().getWidth() * 9 / 10);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theContestRankingsShowTheirBarAboveTheEntrantsScores() throws Exception {
        // One exam result in the answer makes one row in the scores list; the rank answer is
        // empty.
        answer("/api/exam/getexamresult", "{\"responseStatus\":{\"ack\":0},\"results\":[{\"title\":\"第一期\",\"handinTime\":1700000000000}]}");
        answer("/api/exam/getexamrank", "{\"responseStatus\":{\"ack\":0},\"examResults\":[]}");
        Activity screen = open(com.zalralio.h_doctor.ui.contest.GetTestRankingsActivity.class, new Intent().putExtra("examId", 5));
        ListView scores = screen.findViewById(R.id.list_get_score);
        waitFor(() -> scores.getChildCount() == 1);
        // That row's top must be at or below the bottom of the title bar.
        assertTrue(box(screen.findViewById(R.id.home_title))[3] <= box(scores.getChildAt(0))[1]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongContestTitleKeepsOneLineBetweenItsLeftWordsAndTheHiddenShareIcon() throws Exception {
        Activity screen = open(com.zalralio.h_doctor.ui.contest.KnowledgeContestActivity.class, new Intent().putExtra("title", "第十届全国肿瘤知识竞赛"));
        settle();
        TextView title = screen.findViewById(R.id.title);
        View share = screen.findViewById(R.id.image_share);
        // The long title must stay on one line and fit between the left words and the share icon,
        // which is laid out but not shown.
        assertTrue(title.getLineCount() == 1 && box(screen.findViewById(R.id.title_left))[2] <= box(title)[0] && box(title)[2] <= box(share)[0] && !share.isShown());
        // The tap lands on whatever the window shows where the hidden icon is; the test only needs
        // it to throw nothing.
        tap(share);
    }

    @Test
    public void theScoresPageAsksForTheExamItWasOpenedFor() throws Exception {
        open(com.zalralio.h_doctor.ui.contest.GetTestScoresActivity.class, new Intent().putExtra("examId", 5));
        waitFor(() -> sent("/api/exam/getexamresult") != null);
        // The request body carries the exam id from the intent as the first element of its examIds
        // array.
        assertEquals(5, new org.json.JSONObject(sent("/api/exam/getexamresult").body).getJSONArray("examIds").getInt(0));
    }

    /**
     * Collecting needs a user, so signIn comes first. The collect answer gives collectId 55, which
     * the cancel must send back.
     */
    @Test
    public void aMedicineCollectedThenUncollectedSendsTheIdItsCollectWasGiven() throws Exception {
        signIn();
        answer("/api/doc/getdocumentdetail", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"docId\":201,\"docType\":1,\"title\":\"紫杉醇注射液\",\"labels\":[]},"
                + "\"property\":{\"upCount\":1,\"collectCount\":2,\"commentCount\":5},\"userInfo\":{\"collectId\":0}}");
        answer("/api/doc/collectdocument", "{\"responseStatus\":{\"ack\":0},\"collectId\":55,\"collectCount\":3}");
        MedicineDetailActivity screen = open(MedicineDetailActivity.class, new Intent().putExtra("docId", 201));
        waitFor(() -> sent("/api/doc/relatedreading") != null);
        // collectThenCancel sets a new collect answer and clicks again; it returns the body of the
        // second collect request.
        org.json.JSONObject cancel = collectThenCancel(screen);
        // actionType 2 marks that second request as the cancel.
        assertEquals(2, cancel.getInt("actionType"));
        assertEquals(55, cancel.getInt("collectId"));
    }
}
