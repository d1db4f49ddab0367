package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.db.GenericData;

import net.milazo.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;


/** The tools: body surface area, TNM staging and the chemotherapy manual's scores, as the screens compute them. */
@RunWith(RobolectricTestRunner.class)
public class ToolsCalculatorsTest extends ScreenTestBase {

    // type 15 / 17: the cached index (an object value is a sub-index, a plain value an id); 16: staging tables; 19: scores
    private static final String TNM_INDEX = "{\"orderedKeys\":[\"乳腺癌\"],\"乳腺癌\":\"7\"}";
    private static final String TNM_TABLES = "{\"7\":{\"T\":{\"T1\":\"≤2cm\",\"T2\":\">2cm\"},\"N\":{\"N0\":\"无\"},\"M\":{\"M0\":\"无\"},"
            + "\"orderedKeys\":{\"T\":[\"T1\",\"T2\"],\"N\":[\"N0\"],\"M\":[\"M0\"]},\"Table\":{\"T1_N0_M0\":\"IA\"}},"
            + "\"9\":{\"T\":{\"T1\":\"a\"},\"N\":{\"N0\":\"b\"},\"M\":{\"M0\":\"c\"},\"E\":{\"E1\":\"d\"},\"Table\":{\"T1_N0_M0_E1\":\"IIB\"}}}";
    private static final String CHEMO_INDEX = "{\"orderedKeys\":[\"乳腺癌\",\"指南\"],\"乳腺癌\":{\"orderedKeys\":[\"AC方案\"],\"AC方案\":\"8\"},\"指南\":\"12\"}";

    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        HDoctorApplication.getDaoSession(RuntimeEnvironment.getApplication()).getGenericDataDao().deleteAll();
    }

    private void cache(int type, String json) {
        HDoctorApplication.getDaoSession(RuntimeEnvironment.getApplication()).getGenericDataDao().insert(new GenericData(null, type, json));
    }

    private static Intent clickRow(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list_category);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private double surfaceArea(boolean female, String height, String weight) {
        SACalculatorActivity screen = open(SACalculatorActivity.class, null);
        if (female) {
            screen.findViewById(R.id.rb_female).performClick();
        }
        ((EditText) screen.findViewById(R.id.et_height)).setText(height);
        ((EditText) screen.findViewById(R.id.et_weight)).setText(weight);
        screen.findViewById(R.id.btn_calculate).performClick();
        String result = text(screen, R.id.tv_result);
        return result.matches("[0-9.]+") ? Double.parseDouble(result) : -1;
    }

    @Test
    public void bodySurfaceAreaUsesTheFormulaOfTheChosenSex() {
        // male unless the female button is chosen: 0.0057 h + 0.0121 w + 0.08882 / 0.0073 h + 0.0127 w - 0.2106
        assertEquals(1.78382, surfaceArea(false, "170", "60"), 1e-6);
        assertEquals(1.5924, surfaceArea(true, "160", "50"), 1e-6);
        // an empty field computes nothing
        assertEquals(-1, surfaceArea(false, "170", ""), 0);
    }

    @Test
    public void tnmListOpensTheTableWhoseSelectionsGiveTheStage() {
        cache(15, TNM_INDEX);
        cache(16, TNM_TABLES);
        TNMActivity list = open(TNMActivity.class, null);
        Intent next = clickRow(list, 0);
        assertEquals(TNMDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("id"));

        TNMDetailActivity detail = open(TNMDetailActivity.class, next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("IA", text(detail, R.id.tv_result));
        ((Spinner) detail.findViewById(R.id.sp_t)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ACJJ无此分期", text(detail, R.id.tv_result));
    }

    @Test
    public void aTableWithAnEAxisShowsItsSpinnerAndKeysTheStageOnFourParts() {
        cache(16, TNM_TABLES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TNMDetailActivity.class).putExtra("title", "x").putExtra("id", "9");
        TNMDetailActivity detail = open(TNMDetailActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_spe).getVisibility());
        assertEquals("IIB", text(detail, R.id.tv_result));
    }

    @Test
    public void chemoManualOpensASubIndexWhoseRegimensShowTheirScores() {
        cache(17, CHEMO_INDEX);
        cache(19, "{\"8\":[4,3,5]}");
        ChemotherapyIndexActivity index = open(ChemotherapyIndexActivity.class, null);
        Intent article = clickRow(index, 1);
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(12, article.getIntExtra("docId", 0));

        Intent next = clickRow(index, 0);
        assertEquals(ChemotherapySencondIndexActivity.class.getName(), next.getComponent().getClassName());
        ChemotherapySencondIndexActivity sub = open(ChemotherapySencondIndexActivity.class, next);
        ListView list = sub.findViewById(R.id.list_category);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("AC方案", ((TextView) row.findViewById(R.id.tv_index)).getText().toString());
        assertEquals("有效性  4分", ((TextView) row.findViewById(R.id.tv_validity_score)).getText().toString());
        assertEquals("安全性  3分", ((TextView) row.findViewById(R.id.tv_security_score)).getText().toString());
        assertEquals("经济易承受性  5分", ((TextView) row.findViewById(R.id.tv_economical_score)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_score).getVisibility());
    }
}
