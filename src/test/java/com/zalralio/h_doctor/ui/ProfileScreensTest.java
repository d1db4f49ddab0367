/*
 * Robolectric tests drive the signed-in user's profile, verification, collection, outpatient,
 * wallet, credits and message screens through their real layouts, and check what each one sends to
 * the backend, shows, or starts next. Each test runs after signIn and often sets canned replies
 * per request path with answer. It then builds an activity, acts on its views and reads back
 * captured request bodies by path through sent. Replies arrive asynchronously, so steps wait on
 * waitFor conditions and settle before they assert. Layout checks compare the four entries
 * returned by box as left, top, right and bottom edges.
 */
package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHGiftItem;
import com.zalralio.h_doctor.models.LYHUserAdditionalHospitalWorkingTimeItem;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.ui.mine.DoctorVerifyActivity;
import com.zalralio.h_doctor.ui.mine.IntegrationExchangeActivity;
import com.zalralio.h_doctor.ui.mine.UserSpaceActivity;
import com.zalralio.h_doctor.ui.mycollections.MyCollectionsViewModel;
import com.zalralio.h_doctor.util.AppNavigator;
import com.yalantis.ucrop.UCropActivity;

import net.milazo.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends ScreenTestBase {

    /**
     * Request path shared by the phone change, password change and account bind tests; each one
     * asserts on the body sent here, or on no request reaching it.
     */
    private static final String ACCOUNT = "/api/user/registeruser";

    /**
     * Runs before every test, so each screen below is built with a user already signed in.
     */
    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    /**
     * Sets the text of the EditText with the given id; a view of another type fails the cast, and
     * an id missing from the layout gives a NullPointerException.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void changingThePhoneSendsOldAndNewNumberWithTheCode() throws Exception {
        // The old number is shown before anything is typed, and the same value is expected again
        // later in the body's mobile field.
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertEquals("13800000000", ((TextView) screen.findViewById(R.id.tv_old_phone)).getText().toString());
        type(screen, R.id.et_new_phone, "13900000000");
        type(screen, R.id.et_verification_code, "12345");
        // With a five-digit code the click is refused before any request: settle lets pending work
        // run, and sent returning null proves nothing reached the account path.
        screen.findViewById(R.id.bt_next).performClick();
        settle();
        assertNull("a five-digit code is refused", sent(ACCOUNT));

        // Six digits pass the check; the screen finishing is the signal that the request went out,
        // and only then is its body read.
        type(screen, R.id.et_verification_code, "123456");
        screen.findViewById(R.id.bt_next).performClick();
        waitFor(screen::isFinishing);
        JSONObject body = new JSONObject(sent(ACCOUNT).body);
        // actionType 12 marks this phone change, against 11 in the password test below; the old
        // and new numbers travel as mobile and mobileNew, with the code as verifyCode.
        assertEquals(12, body.getInt("actionType"));
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("13900000000", body.getString("mobileNew"));
        assertEquals("123456", body.getString("verifyCode"));
    }

    @Test
    public void settingAPasswordAsksToSignTheUserOut() throws Exception {
        // the sign-out itself ends in the IM SDK's native code, which the JVM can't load: refused here
        answer("/api/user/logoutuser", "{\"responseStatus\":{\"ack\":1}}");
        // The logout path must be answered before the screen is built, because a valid password
        // leads on to the sign-out request.
        SetPwdActivity screen = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        type(screen, R.id.et_pwd, "abc12");
        screen.findViewById(R.id.bt_next).performClick();
        settle();
        // Five characters, abc12, is one short of six, so the account path gets no request.
        assertNull("fewer than six characters are refused", sent(ACCOUNT));

        type(screen, R.id.et_pwd, "abc123");
        screen.findViewById(R.id.bt_next).performClick();
        // The wait is on the logout request rather than on finishing; by the time logout is
        // captured the account request is already captured as well, so its body can be read.
        waitFor(() -> sent("/api/user/logoutuser") != null);
        JSONObject body = new JSONObject(sent(ACCOUNT).body);
        // actionType 11 marks the password change, and the typed password is sent unchanged in
        // passwordNew.
        assertEquals(11, body.getInt("actionType"));
        assertEquals("abc123", body.getString("passwordNew"));
    }

    @Test
    public void exchangingCreditsSendsTheAddressAndCostsAVerifiedDoctorTheDiscountedPrice() throws Exception {
        // ack 0 in the purchase reply counts as success, which the test later checks through the
        // screen finishing and the success toast.
        answer("/api/score/buygift", "{\"responseStatus\":{\"ack\":0}}");
        LYHGiftItem gift = new LYHGiftItem();
        gift.giftID = 9;
        gift.name = "Book";
        gift.qualification = 100;
        gift.discount = 0.8;
        // The gift reaches the screen as an Intent extra under the key LYHGiftItem, so the model
        // class has to be Serializable or Parcelable for putExtra to accept it.
        IntegrationExchangeActivity screen = Robolectric.buildActivity(IntegrationExchangeActivity.class,
                new Intent().putExtra("LYHGiftItem", gift)).setup().get();
        // Cost worked through: qualification 100 times discount 0.8 is 80, the number the cost
        // label must show; the whole label text is compared, so a change in format or rounding
        // fails here.
        assertEquals("兑换积分:80", ((TextView) screen.findViewById(R.id.tv_cost)).getText().toString());

        screen.findViewById(R.id.btn_confirm).performClick();
        // With every field empty the first complaint is the empty-name toast, so the name is
        // checked before address, post code and phone.
        assertEquals("姓名不能为空!", toast());

        type(screen, R.id.et_name, "Li");
        type(screen, R.id.et_add, "1 Road");
        type(screen, R.id.et_post_code, "100000");
        type(screen, R.id.et_phone, "13800000000");
        // Once name, address, post code and phone are all filled, the purchase request goes out
        // and success finishes the screen.
        screen.findViewById(R.id.btn_confirm).performClick();
        waitFor(screen::isFinishing);
        JSONObject body = new JSONObject(sent("/api/score/buygift").body);
        // The gift id sits at the top level of the body, while the typed address is nested inside
        // an expressInfo object.
        assertEquals(9, body.getInt("giftID"));
        assertEquals("1 Road", body.getJSONObject("expressInfo").getString("address"));
        assertEquals("兑换成功", toast());
    }

    @Test
    public void feedbackSendsOnlyWhatWasTyped() throws Exception {
        // position 1 is passed as an extra, and the main looper is idled so work posted during
        // creation runs before the opinion is typed.
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(screen, R.id.et_you_opinion, "列表加载慢");
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> sent("/api/pub/userfeedback") != null);
        JSONObject body = new JSONObject(sent("/api/pub/userfeedback").body);
        assertEquals("列表加载慢", body.getString("advice"));
        // Name, phone and email were never typed, so the body must leave those keys out entirely;
        // has() returns false only for an absent key, so empty strings would fail this check.
        assertFalse("nothing typed there", body.has("name") || body.has("phone") || body.has("email"));
    }

    @Test
    public void feedbackTheServerRefusesIsNotTakenAsReceived() throws Exception {
        // ack 1 with errorcode 500 and an empty errormessage is the refused reply this test relies
        // on.
        answer("/api/pub/userfeedback", "{\"responseStatus\":{\"ack\":1,\"errorcode\":500,\"errormessage\":\"\"}}");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(screen, R.id.et_you_opinion, "列表加载慢");
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> sent("/api/pub/userfeedback") != null);
        settle();
        assertEquals("提交失败，请稍后再试!", toast());
        // After the refusal the failure toast shows and the latest dialog is not an AlertDialog,
        // so nothing on screen treats the feedback as received.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    @Test
    public void aCommentEarnsItsTaskOnlyWhenLongEnough() throws Exception {
        // The condition reply ties task T1 on target mdoc to condition c_cmnt with the value 10.
        answer("/lamb/task/getConditionByCode", "{\"responseStatus\":{\"ack\":0},\"taskConditions\":[{\"missionTarget\":\"mdoc\",\"taskCode\":\"T1\","
                + "\"completedConditions\":[{\"conditionCode\":\"c_cmnt\",\"conditionValue\":\"10\"}]}]}");
        // too short has 9 characters, under the value 10, so only the condition lookup goes out
        // and doneMission stays unsent.
        AppNavigator.doneMissionTaskCenter("mdoc", "T1", "too short", "42", true, null);
        waitFor(() -> sent("/lamb/task/getConditionByCode") != null);
        settle();
        assertNull(sent("/lamb/task/doneMission"));

        // long enough now has 15 characters, past 10, so doneMission follows and carries the task
        // code T1 and the association id 42.
        AppNavigator.doneMissionTaskCenter("mdoc", "T1", "long enough now", "42", true, null);
        waitFor(() -> sent("/lamb/task/doneMission") != null);
        JSONObject body = new JSONObject(sent("/lamb/task/doneMission").body);
        assertEquals("T1", body.getString("taskCode"));
        assertEquals("42", body.getString("associationId"));
    }

    @Test
    public void removingCollectionsSendsTheirIdsAndReloadsTheList() throws Exception {
        // The list reply holds one empty group with hasMoreDoc 0, which is enough for the model's
        // first load to complete.
        answer("/api/collect/getMyCollect", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"documents\":[],\"hasMoreDoc\":0}]}");
        MyCollectionsViewModel model = new MyCollectionsViewModel(RuntimeEnvironment.getApplication());
        // Channel 3 comes back later as tabType in the delete body.
        model.setChannelId(3);
        List<Boolean> results = new ArrayList<>();
        // in the order the collection list fragment asks
        model.getError_2();
        model.getList_2();
        model.loadMoreList();
        // The delete result LiveData is observed forever, with no lifecycle owner, so results
        // records every value; exactly one true is expected after a single delete.
        model.onDelResult().observeForever(results::add);
        model.hasMoreData();
        waitFor(() -> sent("/api/collect/getMyCollect") != null);
        settle();
        // Clearing the captured requests here means the later getMyCollect check can only match a
        // reload made after the delete, not the first load.
        backend.requests().clear();

        // Deleting ids 5 and 6 must send them as the JSON array [5,6] and then trigger a fresh
        // list request.
        model.delMyCollect(List.of(5, 6));
        waitFor(() -> sent("/api/collect/delMyCollect") != null && sent("/api/collect/getMyCollect") != null);
        JSONObject body = new JSONObject(sent("/api/collect/delMyCollect").body);
        assertEquals("[5,6]", body.getJSONArray("ids").toString());
        assertEquals(3, body.getInt("tabType"));
        // A single true shows the delete reported success exactly once.
        assertEquals(List.of(true), results);
    }

    @Test
    public void collectedPlansReloadedWhileEditingStayInEditMode() throws Exception {
        // One group holding one plan, so the reloaded list has a single row whose select box can
        // be checked.
        answer("/api/chemobook/getplancollectlist", "{\"responseStatus\":{\"ack\":0},\"groups\":[{\"tumorTitle\":\"肺癌\",\"plans\":[{\"id\":1,\"title\":\"方案A\",\"grades\":[]}]}]}");
        MyCollectionsActivity screen = Robolectric.buildActivity(MyCollectionsActivity.class).setup().get();
        com.zalralio.h_doctor.ui.mycollections.XMyCollectionsToolsListFragment plans = com.zalralio.h_doctor.ui.mycollections.XMyCollectionsToolsListFragment.Companion.newInstance(2, "方案");
        // The plans fragment is added by hand under android.R.id.content, and commitNow attaches
        // it at once so its view exists before the wait.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plans).commitNow();
        // Editing begins only after two plan-list requests in total have been captured, so no
        // initial load is still pending when the edit state is set.
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/api/chemobook/getplancollectlist")).count() == 2);
        settle();
        screen.setEditState();
        backend.requests().clear();
        // The reload is triggered through the RefreshViewModel scoped to the activity while edit
        // mode is on.
        new androidx.lifecycle.ViewModelProvider(screen).get(com.zalralio.h_doctor.ui.mycollections.RefreshViewModel.class).reload();
        waitFor(() -> sent("/api/chemobook/getplancollectlist") != null);
        settle();
        androidx.recyclerview.widget.RecyclerView list = plans.getView().findViewById(R.id.rv);
        // The first reloaded row still shows its selection box, which shows that the edit state
        // survived the reload.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_select).isShown());
    }

    @Test
    public void aDoctorsVerificationNeedsANameAndTumorTypesThenUploadsTheStoredWork() throws Exception {
        // The profile reply gives company 11, department 22 and title id 2, which reappear as
        // hospitalId, department and title in the upload body.
        answer("/api/user/v3/getUserInfoDiff", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":7,\"type\":1,\"typeChild\":1},"
                + "\"professional\":{\"companies\":[{\"companyId\":11,\"companyName\":\"City Hospital\",\"deptId\":22,\"deptName\":\"Oncology\",\"deptTitleId\":2}]}}");
        com.zalralio.h_doctor.data.user.UserMessenger.getUserMessenger().requestUser();
        // The user is requested and stored before the screen is built; the wait ends once the
        // stored user carries professional data.
        waitFor(() -> PreferenceStore.getUserData().getProfessional() != null);
        VerifyFirstStepActivity screen = Robolectric.buildActivity(VerifyFirstStepActivity.class).setup().get();
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("请填写真实姓名", toast());

        type(screen, R.id.et_name, "Li Lei");
        // The main looper is advanced by one second after typing, so any delayed posts run before
        // the next click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择擅长瘤种", toast());

        com.zalralio.h_doctor.bean.DiseaseSelectBean picked = new com.zalralio.h_doctor.bean.DiseaseSelectBean();
        picked.tumorList = List.of("3");
        // The tumour choice reaches the screen as a DiseaseSelectBean posted on the default
        // EventBus; its list of 3 must come back as the diseases array.
        de.greenrobot.event.EventBus.getDefault().post(picked);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.btn_commit).performClick();
        // A valid commit starts DoctorVerifyActivity and also sends the upload request with the
        // stored work details.
        assertEquals(com.zalralio.h_doctor.ui.mine.DoctorVerifyActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> sent("/api/user/uploadidcards") != null);
        JSONObject body = new JSONObject(sent("/api/user/uploadidcards").body);
        assertEquals("Li Lei", body.getString("name"));
        assertEquals(11, body.getInt("hospitalId"));
        assertEquals(22, body.getInt("department"));
        assertEquals(2, body.getInt("title"));
        assertEquals("[\"3\"]", body.getJSONArray("diseases").toString());
    }

    @Test
    public void theDepartmentRowOpensTheDepartmentPage() throws Exception {
        // The map preference routes the NewWeb key to WebActivity, yet the department row is
        // expected to open NoBottomBarWebActivity.
        PreferenceStore.setString("map", "{\"items\":[{\"key\":\"NewWeb\",\"android_value\":\"" + WebActivity.class.getName() + "\"}]}");
        VerifyFirstStepActivity screen = Robolectric.buildActivity(VerifyFirstStepActivity.class).setup().get();
        screen.findViewById(R.id.fl_doctor_dept).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoBottomBarWebActivity.class.getName(), next.getComponent().getClassName());
        // The url is mainUrl followed by the fixed suffix updateUserInfo/1/0.
        assertEquals(com.zalralio.h_doctor.AppConfig.mainUrl + "updateUserInfo/1/0", next.getStringExtra("url"));
    }

    /**
     * Native graphics mode gives real measurement of text and drawables, so the widths and edges
     * compared below come from actual layout.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachProfileEditorShowsItsBarWithBackTitleAndSaveAboveAWideField() throws Exception {
        // screen, its title, its save, its field
        Object[][] editors = {
                {com.zalralio.h_doctor.ui.mine.ChangeNameActivity.class, R.id.tv_account, R.id.tv_save_name, R.id.et_email},
                {com.zalralio.h_doctor.ui.mine.EmailActivity.class, R.id.home_title, R.id.tv_save_email, R.id.et_name},
                {com.zalralio.h_doctor.ui.mine.NormalEditActivity.class, R.id.tv_title, R.id.tv_save, R.id.et_content},
                {com.zalralio.h_doctor.ui.mine.SignActivity.class, R.id.tv_account, R.id.tv_save_sign, R.id.et_name},
                {com.zalralio.h_doctor.ui.mine.DepartmentActivity.class, R.id.tv_tilte, R.id.tv_save_department, R.id.et_name},
        };
        // Each editor is built and idled in turn, and a failing assertion carries the screen's
        // simple name as its message.
        for (Object[] editor : editors) {
            // The cast from Object to an Activity class is unchecked, because the table stores
            // classes as plain Objects.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) editor[0]).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            String name = ((Class<?>) editor[0]).getSimpleName();
            ImageView back = screen.findViewById(R.id.im_back);
            android.view.View field = screen.findViewById((int) editor[3]);
            assertNotNull(name, back.getDrawable());
            for (int id : new int[] {(int) editor[1], (int) editor[2]}) {
                TextView word = screen.findViewById(id);
                // For both the title and the save text, the text must not be empty, its bottom
                // must be at or above the field's top, and its left edge must be at or right of
                // the back icon's right edge.
                assertTrue(name, word.getText().length() > 0 && box(word)[3] <= box(field)[1] && box(back)[2] <= box(word)[0]);
            }
            // The back icon also sits above the field, and the field spans more than half the root
            // width; a 1080-pixel root, for example, needs a field wider than 540.
            assertTrue(name, box(back)[3] <= box(field)[1] && field.getWidth() > field.getRootView().getWidth() / 2);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServiceTermsPageShowsItsBackAndTitleOnItsBar() throws Exception {
        // The terms page uses the id tv_save for its title text.
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.ServiceTeamActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ImageView back = screen.findViewById(R.id.im_back);
        TextView title = screen.findViewById(R.id.tv_save);
        assertNotNull(back.getDrawable());
        assertEquals("服务协议", title.getText().toString());
        // The back icon ends left of the title, and the title's top is above the icon's bottom, so
        // both sit on the same bar.
        assertTrue(box(back)[2] <= box(title)[0] && box(title)[1] < box(back)[3]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCollectionPageShowsItsBarAboveTheListAndItsBackCloses() throws Exception {
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        settle();
        android.view.View bar = screen.findViewById(R.id.title_collect), list = screen.findViewById(R.id.rv_artivles);
        ImageView back = screen.findViewById(R.id.im_back);
        assertNotNull(back.getDrawable());
        // The bar ends at or above the list's top, and the list has a positive height.
        assertTrue(box(bar)[3] <= box(list)[1] && box(list)[3] > box(list)[1]);
        // Tapping back and idling the looper must finish the activity.
        tap(back);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMessageSettingsEachSitInARowBesideTheirLabel() throws Exception {
        UserPreferenceActivity screen = Robolectric.buildActivity(UserPreferenceActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View decor = screen.getWindow().getDecorView();
        // Each switch is found by id and each label by its text in the decor view.
        int[] shake = box(screen.findViewById(R.id.im_switch_shake)), voice = box(screen.findViewById(R.id.toggle_voice));
        int[] quiet = box(find(decor, "免打扰")), sound = box(find(decor, "声音"));
        // The label's right edge is at or left of the switch, and their vertical ranges overlap,
        // which puts the label beside its switch.
        assertTrue(quiet[2] <= shake[0] && quiet[1] < shake[3] && shake[1] < quiet[3]);
        assertTrue(sound[2] <= voice[0] && sound[1] < voice[3] && voice[1] < sound[3]);
        // The shake switch ends before the voice switch starts, so the do-not-disturb row is above
        // the sound row.
        assertTrue(shake[3] <= voice[1]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHospitalSearchLabelsItsFieldAndItsOtherHospitalRowOpensAnAddPageWhoseTitleAndConfirmStandApart() throws Exception {
        // One suggestion with id 3, yet the list settles at two children.
        answer("/api/pub/gethospitalsuggest", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"id\":3,\"hospital\":\"协和医院\"}]}");
        com.zalralio.h_doctor.ui.mine.SearchActivity search = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.SearchActivity.class,
                new Intent().putExtra("hospital", "协和")).setup().get();
        android.widget.ListView list = search.findViewById(R.id.list_view);
        // Two children for one suggestion; the child at index 1 is the row tapped below to add a
        // hospital.
        waitFor(() -> list.getChildCount() == 2);
        TextView label = search.findViewById(R.id.tv_type);
        EditText field = search.findViewById(R.id.et_input);
        assertEquals("所在医院", label.getText().toString());
        assertTrue(box(label)[2] <= box(field)[0] && field.getWidth() > field.getRootView().getWidth() / 2);
        // The label is left of the field, the field is wider than half the root, the toolbar is
        // above the field, and the field is above the list.
        assertTrue(box(search.findViewById(R.id.toolbar))[3] <= box(field)[1] && box(field)[3] <= box(list)[1]);

        list.performItemClick(list.getChildAt(1), 1, 1);
        // The add page is built from the intent that the search screen started, so it gets
        // whatever extras the tap put on it.
        AddSelfHospitalActivity add = Robolectric.buildActivity(AddSelfHospitalActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView title = add.findViewById(R.id.tv_title), confirm = add.findViewById(R.id.tv_whole_share);
        EditText hospital = add.findViewById(R.id.et_hospital);
        assertEquals("确认", confirm.getText().toString());
        // The title ends strictly left of the confirm text, and confirm sits above the hospital
        // field.
        assertTrue(box(title)[2] < box(confirm)[0] && box(confirm)[3] <= box(hospital)[1]);
        assertTrue(hospital.getHint().length() > 0 && hospital.getWidth() > hospital.getRootView().getWidth() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCertificationHintNamesItsButtonUnderItsHints() throws Exception {
        // Only hint1 is supplied, and the button must sit below that first hint's text.
        com.zalralio.h_doctor.ui.newui.CertificationHintActivity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.CertificationHintActivity.class,
                new Intent().putExtra("hint1", "认证后浏览更多专属内容")).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView button = screen.findViewById(R.id.btn_certify);
        assertEquals("去认证", button.getText().toString());
        assertTrue(box(screen.findViewById(R.id.tv_hint_one))[3] <= box(button)[1]);
    }

    @Test
    public void theVerificationScreenShowsAnUnverifiedUserTheStartAndAVerifiedOneTheirDetails() throws Exception {
        answer("/api/user/getuserinfo", "{\"responseStatus\":{\"ack\":0},\"userType\":1,\"basic\":{\"level\":1}}");
        // With level 1 the screen must show the start button and keep the name hidden.
        MyVerifyActivity unverified = Robolectric.buildActivity(MyVerifyActivity.class).setup().get();
        waitFor(() -> unverified.findViewById(R.id.btn_first).isShown());
        assertFalse(unverified.findViewById(R.id.tv_name).isShown());

        // level 2 with a real name and a company switches the screen to the details view, with the
        // commit button reading its re-verify text.
        answer("/api/user/getuserinfo", "{\"responseStatus\":{\"ack\":0},\"userType\":1,\"basic\":{\"level\":2,\"realName\":\"Li Lei\"},"
                + "\"professional\":{\"companies\":[{\"companyName\":\"City Hospital\",\"deptName\":\"Oncology\",\"deptTitleId\":2}]}}");
        MyVerifyActivity verified = Robolectric.buildActivity(MyVerifyActivity.class).setup().get();
        waitFor(() -> verified.findViewById(R.id.tv_name).isShown());
        assertEquals("Li Lei", ((TextView) verified.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("重新认证", ((TextView) verified.findViewById(R.id.btn_commit)).getText().toString());
        assertFalse(verified.findViewById(R.id.btn_first).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedAvatarIsCroppedThenUploadedWithATokenAsked() throws Exception {
        // Camera and storage permissions are granted up front, before the avatar dialog is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer("/api/user/getuserinfo", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"level\":1}}");
        UserSpaceActivity screen = Robolectric.buildActivity(UserSpaceActivity.class).setup().get();
        // The verify label showing the unverified text proves the user reply has been applied
        // before the icon is tapped.
        waitFor(() -> "未认证".equals(((TextView) screen.findViewById(R.id.tv_my_verify)).getText().toString()));
        // Tapping the icon opens a dialog; its negative button starts the picker whose result is
        // fed back below.
        screen.findViewById(R.id.fl_user_icon).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Uri picked = Uri.parse("content://media/external/images/media/5");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 300 by 300 bitmap, compressed as JPEG at quality 90, is registered as the content of
        // the picked Uri, so the screen reads a real image from it.
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // The picker result is delivered to the intent the screen started, with the picked Uri as
        // data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop intent must name UCropActivity and also resolve through the package manager,
        // meaning the activity is declared for this app.
        assertNotNull("the crop screen is declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(crop, 0));
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        settle();
        // Choosing the crop menu item makes UCrop produce its result and finish.
        shadowOf(cropScreen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor(cropScreen::isFinishing);
        // The crop screen's result code and intent are handed back to the profile screen by hand,
        // which leads to the token request.
        shadowOf(screen).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        waitFor(() -> sent("/api/pub/getqiniuuploadtoken") != null);
        // The token request for the avatar carries picType 1.
        assertEquals(1, new JSONObject(sent("/api/pub/getqiniuuploadtoken").body).getInt("picType"));
    }

    @Test
    public void theOutpatientScreenListsEachHospitalWithItsTimes() throws Exception {
        // Two hospitals, the second with an empty workingTime list.
        answer("/api/user/gethospitalworkingtimelist", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"type\":0,\"hospital\":\"协和医院\","
                + "\"department\":\"胸外科\",\"workingTime\":[\"周一上午\"]},{\"type\":0,\"hospital\":\"肿瘤医院\",\"department\":\"内科\",\"workingTime\":[]}]}");
        com.zalralio.h_doctor.ui.mine.MyOutPatientServiceActivity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.MyOutPatientServiceActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rcy_arrange);
        // The list settles at three children for two hospitals; index 1 holds the second hospital.
        waitFor(() -> list.getChildCount() == 3);
        android.view.View second = list.getChildAt(1);
        assertEquals("肿瘤医院", ((TextView) second.findViewById(R.id.tv_hospital_name)).getText().toString());
        // An empty workingTime list shows the placeholder text asserted here instead of a blank
        // time.
        assertEquals("未添加排班", ((TextView) second.findViewById(R.id.tv_hospital_time)).getText().toString());
    }

    @Test
    public void readingHistoryShowsTheDaysArticlesAsRowsUnderOneDayHeader() throws Exception {
        // Both documents get the current time in seconds as updateTime, so they fall under today's
        // header; the group's count of 2 is the number in the header text.
        long now = System.currentTimeMillis() / 1000;
        // %d and %s take the doc id and title, and each String.format call below fills in one
        // document.
        String doc = "{\"docId\":%d,\"docType\":7,\"title\":\"%s\",\"updateTime\":" + now + ",\"labels\":[],\"readAmount\":1,\"commentAmount\":3}";
        answer("/api/doc/getreadhistory", "{\"responseStatus\":{\"ack\":0},\"docGroups\":[{\"count\":2,\"documents\":["
                + String.format(doc, 7, "肺癌病例一") + "," + String.format(doc, 8, "肺癌病例二") + "]}]}");
        ReadingHistoryActivity screen = Robolectric.buildActivity(ReadingHistoryActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) screen.findViewById(R.id.rv_artivles)).getRecyclerView();
        // Two children for two documents, so the header lives inside the first row rather than
        // being a separate view.
        waitFor(() -> list.getChildCount() == 2);
        TextView header = list.getChildAt(0).findViewById(R.id.tv_group_header);
        assertEquals("今天阅读了2篇文章", header.getText().toString());
        assertTrue(header.isShown() && header.getHeight() > 0);
        // The second row hides its own header, so only the day's first row shows it, and that row
        // keeps its title.
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_group_header).isShown());
        assertTrue(list.getChildAt(1).findViewById(R.id.item_title).isShown());
    }

    @Test
    public void theConsultSettingsReceivedRowOpensTheReceivedConsults() throws Exception {
        // The received count of 2 must show in the received label with its suffix.
        answer("/api/consultation/getcondoctorservicestatus", "{\"responseStatus\":{\"ack\":0},\"receivedConsultationCount\":2,\"appliedConsultationCount\":0,"
                + "\"approvalConsultationCount\":0,\"isOpenForDoctor\":1,\"isOpenForPatient\":0,\"isVerified\":3,\"consultDoctorId\":5,\"servicePrice\":5000}");
        RemoteConsultDoctorActivity screen = Robolectric.buildActivity(RemoteConsultDoctorActivity.class).setup().get();
        // Creation shows an instruction dialog, and its confirm is tapped before the screen is
        // used.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_instruct_confirm));
        settle();
        waitFor(() -> "2例".equals(((TextView) screen.findViewById(R.id.tv_cousult_count_receive)).getText().toString()));
        tap(screen.findViewById(R.id.rl_receive));
        settle();
        Intent received = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoBottomBarWebActivity.class.getName(), received.getComponent().getClassName());
        // The received consults open in NoBottomBarWebActivity with the extra 48,1, while the
        // settings screen stays open.
        assertEquals("48,1", received.getStringExtra("noBottomBarLoadOwnUrl"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anOutpatientSlotTakenByConsultsIsGreyedAndATappedOneIsSaved() throws Exception {
        LYHUserAdditionalHospitalWorkingTimeItem item = new LYHUserAdditionalHospitalWorkingTimeItem();
        item.hospital = "协和医院";
        item.department = "胸外科";
        item.workingTime = new ArrayList<>(List.of("周三上午"));
        // Monday morning is passed as a consult time, so its outpatient slot must show greyed out.
        Intent edit = new Intent().putExtra("title", "编辑门诊排班").putExtra("workInfoList", new ArrayList<>(List.of(item)))
                .putExtra("consultDoctorTimeList", new ArrayList<>(List.of("周一上午")));
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.EditOutPatientActivity.class, edit).setup().get();
        android.view.View taken = screen.findViewById(R.id.fl_mon_morning);
        assertTrue(taken.isShown() && taken.getHeight() > 0);
        // The slot's background must be a ColorDrawable whose colour equals wide_divider_bg; any
        // other drawable type fails the cast.
        assertEquals(screen.getColor(R.color.wide_divider_bg), ((android.graphics.drawable.ColorDrawable) taken.getBackground()).getColor());
        tap(screen.findViewById(R.id.cb_tues_morning));
        settle();
        tap(screen.findViewById(R.id.tv_save));
        waitFor(() -> sent("/api/user/editadditionalhospitalworkingtime") != null);
        JSONObject saved = new JSONObject(sent("/api/user/editadditionalhospitalworkingtime").body).getJSONArray("items").getJSONObject(0);
        // Tapping Tuesday morning places it before the existing Wednesday morning, so the saved
        // list is in week order, not tap order.
        assertEquals("[\"周二上午\",\"周三上午\"]", saved.getJSONArray("workingTime").toString());
    }

    @Test
    public void anOutpatientSaveTheServerRefusesSaysSoAndStaysOpen() throws Exception {
        // ack 1 with a message marks the save as refused; the screen must show its failure toast
        // and must not finish.
        answer("/api/user/editadditionalhospitalworkingtime", "{\"responseStatus\":{\"ack\":1,\"errormessage\":\"busy\"}}");
        LYHUserAdditionalHospitalWorkingTimeItem item = new LYHUserAdditionalHospitalWorkingTimeItem();
        item.hospital = "协和医院";
        item.department = "胸外科";
        item.workingTime = new ArrayList<>(List.of("周三上午"));
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.EditOutPatientActivity.class, new Intent()
                .putExtra("title", "编辑门诊排班").putExtra("workInfoList", new ArrayList<>(List.of(item)))).setup().get();
        tap(screen.findViewById(R.id.tv_save));
        waitFor(() -> sent("/api/user/editadditionalhospitalworkingtime") != null);
        settle();
        assertEquals("修改失败", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theOtherOutpatientEditorSaysARefusedSaveFailedAndStaysOpen() throws Exception {
        answer("/api/user/editadditionalhospitalworkingtime", "{\"responseStatus\":{\"ack\":1,\"errormessage\":\"busy\"}}");
        LYHUserAdditionalHospitalWorkingTimeItem item = new LYHUserAdditionalHospitalWorkingTimeItem();
        item.hospital = "协和医院";
        item.department = "胸外科";
        item.workingTime = new ArrayList<>(List.of("周三上午"));
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.EditOutPatientActivityExtend.class, new Intent()
                .putExtra("title", "编辑门诊排班").putExtra("workInfoList", new ArrayList<>(List.of(item)))).setup().get();
        // Same refused reply and checks as the test above, applied to EditOutPatientActivityExtend
        // through a direct performClick.
        screen.findViewById(R.id.tv_save).performClick();
        waitFor(() -> sent("/api/user/editadditionalhospitalworkingtime") != null);
        settle();
        assertEquals("修改失败", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aWechatBindAnsweredWithAnEmptyListSaysItFailed() throws Exception {
        // The account path answers with a bare empty JSON array, not an object carrying
        // responseStatus, and the screen must still report failure.
        answer(ACCOUNT, "[]");
        com.zalralio.h_doctor.ui.set.SettingActivity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.set.SettingActivity.class).setup().get();
        // the bind follows a WeChat sign-in, which needs WeChat itself
        java.lang.reflect.Method bind = screen.getClass().getDeclaredMethod("bindWechat");
        // bindWechat is private, so it is looked up on the runtime class and made accessible;
        // getDeclaredMethod only finds methods declared on that exact class and throws
        // NoSuchMethodException otherwise.
        bind.setAccessible(true);
        bind.invoke(screen);
        waitFor(() -> sent(ACCOUNT) != null);
        settle();
        assertEquals("绑定失败", toast());
    }

    @Test
    public void theConsultingWeekIsADayGridAndReturnsTheTickedSlotsInWeekOrder() throws Exception {
        // personalPageJump true is passed as an extra, then the Monday label and Monday boxes are
        // measured.
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.ConsultingTimeActivity.class,
                new Intent().putExtra("personalPageJump", true)).setup().get();
        int[] monday = box(find(screen.getWindow().getDecorView(), "周一"));
        int[] morning = box(screen.findViewById(R.id.cb_mon_morning)), night = box(screen.findViewById(R.id.cb_mon_night));
        // The Monday label is left of the morning box, morning is left of night, and both boxes
        // share a top edge, so each day forms one row of slots.
        assertTrue(monday[2] <= morning[0] && morning[2] <= night[0] && morning[1] == night[1]);
        // The slots start at or below the toolbar's bottom edge.
        assertTrue(morning[1] >= box(screen.findViewById(R.id.toolbar))[3]);
        tap(screen.findViewById(R.id.cb_sun_night));
        tap(screen.findViewById(R.id.cb_tues_morning));
        settle();
        screen.findViewById(R.id.tv_action).performClick();
        // Sunday night was ticked before Tuesday morning, yet resultList returns Tuesday first, so
        // the result follows week order.
        assertEquals(List.of("周二上午", "周日晚上"), shadowOf(screen).getResultIntent().getStringArrayListExtra("resultList"));
    }

    @Test
    public void theWithdrawFormFillsTheWholeBalanceWithAllAndSendsItWithItsButton() throws Exception {
        // totalAmount 2550 is shown as a balance of 25.5, that is 2550 / 100, and the withdraw
        // body carries 2550 again.
        answer("/api/pay/getmyleftamount", "{\"responseStatus\":{\"ack\":0},\"totalAmount\":2550}");
        answer("/api/pay/withdrawpaymoney", "{\"responseStatus\":{\"ack\":0}}");
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.wallet.WithDrawctivity.class).setup().get();
        TextView all = screen.findViewById(R.id.tv_withdraw_all), withdraw = screen.findViewById(R.id.tv_withdraw);
        EditText amount = screen.findViewById(R.id.et_num);
        waitFor(() -> "25.5".equals(((TextView) screen.findViewById(R.id.tv_balance)).getText().toString()));
        int[] field = box(amount);
        assertTrue(field[2] - field[0] > screen.getWindow().getDecorView().getWidth() / 2);
        // The all button is right of the field, the withdraw button is below it, and withdraw is
        // disabled before any amount is filled.
        assertTrue(box(all)[0] >= field[2] && box(withdraw)[1] >= field[3] && !withdraw.isEnabled());
        assertTrue(((ImageView) screen.findViewById(R.id.im_user)).getDrawable() != null && screen.findViewById(R.id.im_user).isShown());
        tap(all);
        settle();
        // Tapping all fills the field with the whole balance, 25.5.
        assertEquals("25.5", amount.getText().toString());
        tap(withdraw);
        waitFor(() -> sent("/api/pay/withdrawpaymoney") != null);
        // The sent amount is compared as a double within 0.01 of 2550.
        assertEquals(2550, new JSONObject(sent("/api/pay/withdrawpaymoney").body).getDouble("amount"), 0.01);
    }

    @Test
    public void theCreditsScreenShowsTheScoreAndTheGifts() throws Exception {
        answer("/api/score/scorelist", "{\"responseStatus\":{\"ack\":0},\"totalScore\":120}");
        answer("/api/score/giftlist", "{\"responseStatus\":{\"ack\":0},\"giftList\":[{\"giftID\":9,\"name\":\"Book\",\"giftType\":0,\"qualification\":100,\"availableCount\":3}]}");
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TextView score = screen.findViewById(R.id.tv_current_integration);
        // Score 120 is shown after a caption and a newline in one label.
        waitFor(() -> "我的积分\n120".equals(score.getText().toString()));
        com.malinskiy.superrecyclerview.SuperRecyclerView gifts = screen.findViewById(R.id.rv_gifts);
        // The gift count is read from the adapter, so the check does not depend on rows being laid
        // out.
        waitFor(() -> gifts.getAdapter().getItemCount() == 1);
    }

    @Test
    public void thePersonCentreOffersSignInAndShowsTheInviteTheServerSends() throws Exception {
        answer("/api/pub/invitepeople", "{\"responseStatus\":{\"ack\":0},\"url\":\"http://127.0.0.1/i\",\"labelText\":\"邀请同行\"}");
        com.zalralio.h_doctor.ui.mine.PersonCenterActivity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.PersonCenterActivity.class).setup().get();
        // The login row is visible right after creation, before any reply, and the invite block
        // appears once the reply's labelText is shown.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.rl_login).getVisibility());
        waitFor(() -> screen.findViewById(R.id.fl_invite).isShown());
        assertEquals("邀请同行", ((TextView) screen.findViewById(R.id.tv_invite)).getText().toString());
    }

    @Test
    public void theHomePageShowsTheDoctorAndItsFollowerCountOpensTheFollowers() throws Exception {
        answer("/api/user/getuserhome", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":7,\"name\":\"Li\"},\"followCount\":12,\"followedCount\":34}");
        answer("/api/comment/commentlist", "{\"responseStatus\":{\"ack\":0},\"commentGroups\":[{\"comments\":[{\"items\":[{\"name\":\"Li\",\"content\":\"Good\","
                + "\"level\":2,\"upCount\":3,\"docId\":101,\"company\":{},\"documentInfo\":{\"title\":\"Guide\"}}]}]}]}");
        com.zalralio.h_doctor.ui.mine.MyHomePageActivity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.MyHomePageActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView comments = screen.findViewById(R.id.rv_trends);
        waitFor(() -> comments.getChildCount() == 1);
        android.view.View row = comments.getChildAt(0);
        // The news image must be shorter than its row.
        assertTrue(row.findViewById(R.id.im_news).getHeight() < row.getHeight());
        // followedCount 34 is the follower number shown; followCount 12 is not asserted.
        assertEquals("34", ((TextView) screen.findViewById(R.id.tv_follower_num)).getText().toString());
        tap(screen.findViewById(R.id.tv_other_concern));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.zalralio.h_doctor.ui.connections.DoctorFollowersActivity.class.getName(), next.getComponent().getClassName());
        // userId 7 from the home reply is passed as doctorId to the followers screen.
        assertEquals(7, next.getIntExtra("doctorId", 0));
    }

    @Test
    public void theQrCardShowsTheDoctorsTitleHospitalAndDepartmentUnderTheToolbar() throws Exception {
        // The card is built only after the settingVersion preference becomes non-empty.
        waitFor(() -> !PreferenceStore.getString("settingVersion").isEmpty());
        answer("/api/user/getuserhome", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":7,\"name\":\"Li\",\"realName\":\"Li Lei\",\"code\":\"T1\"},"
                + "\"professional\":{\"companies\":[{\"companyName\":\"协和医院\",\"deptName\":\"肿瘤内科\",\"medTitleId\":2,\"deptId\":2}]}}");
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_name_title);
        // medTitleId 2 turns into the title text that follows the real name after a space.
        waitFor(() -> "Li Lei 主治医师".equals(name.getText().toString()));
        assertEquals("协和医院", ((TextView) screen.findViewById(R.id.tv_hosipital)).getText().toString());
        assertEquals("肿瘤内科", ((TextView) screen.findViewById(R.id.tv_dep)).getText().toString());
        int[] bar = box(screen.findViewById(R.id.toolbar)), icon = box(screen.findViewById(R.id.im_icon)), qr = box(screen.findViewById(R.id.im_qr));
        assertTrue("the card is under the toolbar", icon[1] >= bar[3]);
        assertTrue("the name is beside the portrait", box(name)[0] >= icon[2]);
        assertTrue("the QR is under the portrait", qr[1] >= icon[3]);
        // AddPatientActivity names the department by deptId from the same shipped data
        assertEquals("肿瘤内科", com.zalralio.h_doctor.util.FunctionUtil.getPonserData(screen, 2, 2));
    }

    @Test
    public void aFailedQrCardReplyLeavesShareWaiting() throws Exception {
        // ack 1 with errorcode 5 leaves the screen without user data.
        answer("/api/user/getuserhome", "{\"responseStatus\":{\"ack\":1,\"errorcode\":5}}");
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        waitFor(() -> sent("/api/user/getuserhome") != null);
        settle();
        screen.findViewById(R.id.tv_action).performClick();
        // With no user data the share action opens no dialog at all.
        assertNull("no share sheet without the user's data", org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void theSkillEditorShowsItsBarOverAFullWidthTextBox() throws Exception {
        Activity editor = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.SkillIntroductionActivity.class, new Intent().putExtra("skill", "肺癌靶向治疗")).setup().get();
        settle();
        android.view.View text = editor.findViewById(R.id.et_skill);
        // The skill text arrives as an extra; the text box must sit below the toolbar and span
        // more than half the window.
        assertTrue(box(editor.findViewById(R.id.toolbar))[3] <= box(text)[1] && text.getWidth() > editor.getWindow().getDecorView().getWidth() / 2);
    }

    @Test
    public void verifyingWithTwoPhotosUploadsThemAndSendsTheirKeys() throws Exception {
        String token = "/api/pub/getqiniuuploadtoken";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every token request gets this same reply, so both photos upload under the key cert-1 and
        // both cards carry it.
        answer(token, uploadToken("cert-1", "{\"qiniuKey\":\"$(key)\"}"));
        DoctorVerifyActivity screen = Robolectric.buildActivity(DoctorVerifyActivity.class,
                new Intent().putExtra("data", new LYHUploadIDCardsRequest())).setup().get();
        for (int slot : new int[] {R.id.rl_upload_certpic, R.id.rl_upload_workpic}) {
            screen.findViewById(slot).performClick();
            // Each slot is tapped, and the activity it started gets back a photo Uri named after
            // the slot id.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo(slot + ".jpg")));
        }
        // Both previews holding a drawable means both photos were taken in before commit.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_upload_workpic)).getDrawable() != null
                && ((ImageView) screen.findViewById(R.id.iv_upload_certpic)).getDrawable() != null);
        screen.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> sent("/api/user/uploadidcards") != null);
        JSONArray cards = new JSONObject(sent("/api/user/uploadidcards").body).getJSONArray("idCards");
        // Cards come in order: the certificate with picType 2, then the work photo with picType 5.
        assertEquals("cert-1", cards.getJSONObject(0).getString("url"));
        assertEquals(2, cards.getJSONObject(0).getInt("picType"));
        assertEquals("cert-1", cards.getJSONObject(1).getString("url"));
        assertEquals(5, cards.getJSONObject(1).getInt("picType"));
    }

    @Test
    public void theKnowledgeChannelShowsEachTypesIconAtItsSizeOverItsName() throws Exception {
        // The utility library is given the application before the tab screen uses it.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The picture path is answered with the bytes of a test PNG, so the type icon has a real
        // image to load.
        answer("/pic/type.png", java.nio.file.Files.readAllBytes(java.nio.file.Path.of("src/test/resources/backend/ad/startup.png")));
        answer("/api/channel/getUserChannel", "{\"responseStatus\":{\"ack\":0},\"userChannels\":[{\"channelId\":1,\"name\":\"要闻\",\"type\":1},"
                + "{\"channelId\":255,\"name\":\"知识\",\"type\":3}]}");
        // The static-data reply supplies one type, with a picture url on the test backend.
        answer("/api/pub/getstaticdata", "{\"responseStatus\":{\"ack\":0},\"datas\":[{\"dataforId\":18,\"items\":[{\"vint\":1,\"vstr\":\"肺癌\","
                + "\"picurl\":\"" + backend.baseUrl() + "/pic/type.png\",\"action\":1}]}]}");
        answer("/api/user/silencelogin", "{\"responseStatus\":{\"ack\":0},\"auth\":\"A1\",\"auth2\":\"A2\",\"userId\":7}");
        var tabs = Robolectric.buildActivity(NaviActivity.class).setup();
        android.view.View decor = tabs.get().getWindow().getDecorView();
        waitFor(() -> find(decor, "肺癌") != null);
        // The icon is looked up in the parent of the text view showing the type's name.
        ImageView icon = ((android.view.View) find(decor, "肺癌").getParent()).findViewById(R.id.im_type);
        waitFor(() -> icon.getDrawable() != null);
        settle();
        assertTrue(find(decor, "肺癌").getGlobalVisibleRect(new android.graphics.Rect()));
        // Expected height is 48 dp in pixels: 96 at density 2.0, or 132 at 2.75.
        assertEquals(Math.round(48 * icon.getResources().getDisplayMetrics().density), icon.getHeight());
        // The tab activity goes through pause, stop and destroy, and the chat manager then logs
        // out with no callback.
        tabs.pause().stop().destroy();
        com.zalralio.h_doctor.im.TIMChatManager.getInstance().logout(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEnterprisesDoctorListShowsEachPortraitSmallBesideItsName() throws Exception {
        answer("/pic/doctor.png", java.nio.file.Files.readAllBytes(java.nio.file.Path.of("src/test/resources/backend/ad/startup.png")));
        // Both doctors share one portrait url on the test backend.
        String portrait = "\"portraitUrl\":\"" + backend.baseUrl() + "/pic/doctor.png\"";
        answer("/api/work/enterprise/unionDoctorList", "{\"responseStatus\":{\"ack\":0},\"doctorInfos\":[{\"userId\":1,\"realName\":\"王医生\"," + portrait + "},"
                + "{\"userId\":2,\"realName\":\"李医生\"," + portrait + "}]}");
        android.view.View decor = Robolectric.buildActivity(EnterpDoctorListActivity.class).setup().get().getWindow().getDecorView();
        for (String name : new String[] {"王医生", "李医生"}) {
            waitFor(() -> find(decor, name) != null);
            ImageView picture = ((android.view.View) find(decor, name).getParent()).findViewById(R.id.iv_portrait);
            waitFor(() -> picture.getDrawable() != null);
            settle();
            // Portrait height must be positive and at most 100 dp, which is 300 pixels at density
            // 3.0.
            assertTrue(name, picture.getHeight() > 0 && picture.getHeight() <= 100 * picture.getResources().getDisplayMetrics().density);
            // The name must be visible on screen and start at or right of the portrait's right
            // edge.
            assertTrue(name, find(decor, name).getGlobalVisibleRect(new android.graphics.Rect()) && box(find(decor, name))[0] >= box(picture)[2]);
        }
    }

    @Test
    public void theOccupationPageAndTheDepartmentEditorEachShowOneBar() throws Exception {
        Activity occupation = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.OccupationActivity.class).setup().get();
        Activity department = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.DepartmentActivity.class).setup().get();
        TextView title = occupation.findViewById(R.id.title);
        assertEquals("职业", title.getText().toString());
        // The occupation page shows its own title and hides tv_tilte, while the department editor
        // shows tv_tilte and hides home_title, so each shows a single bar.
        assertTrue(title.isShown() && !occupation.findViewById(R.id.tv_tilte).isShown());
        assertTrue(department.findViewById(R.id.tv_tilte).isShown() && !department.findViewById(R.id.home_title).isShown());
    }

    @Test
    public void aStarredCommentOnTheHomePageShowsTheLikedStarAndOneMoreLike() throws Exception {
        // bmStatus 0 with upCount 3 is the unstarred starting point; one tap should move the count
        // to 4 and show the liked icon.
        answer("/api/user/getuserhome", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":7,\"name\":\"Li\"},\"followCount\":12,\"followedCount\":34}");
        answer("/api/comment/commentlist", "{\"responseStatus\":{\"ack\":0},\"commentGroups\":[{\"comments\":[{\"items\":[{\"name\":\"Li\",\"content\":\"Good\","
                + "\"level\":2,\"upCount\":3,\"bmStatus\":0,\"docId\":101,\"company\":{},\"documentInfo\":{\"title\":\"Guide\"}}]}]}]}");
        com.zalralio.h_doctor.ui.mine.MyHomePageActivity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.MyHomePageActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView comments = screen.findViewById(R.id.rv_trends);
        // the page loads its comments on create and again on resume: the star is tapped once both are in
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/api/comment/commentlist")).count() == 2);
        settle();
        comments.getChildAt(0).findViewById(R.id.im_star).performClick();
        settle();
        android.view.View row = comments.getChildAt(0);
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_like_num)).getText().toString());
        // The star's drawable is compared through its shadow by the resource it was created from,
        // ic_like_comment.
        assertEquals(R.drawable.ic_like_comment, shadowOf(((android.widget.ImageView) row.findViewById(R.id.im_star)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openingTheCommentsClearsTheMessageCentresCommentBadge() throws Exception {
        // messageCount 2 makes the comment badge show.
        answer("/api/mymessage/mymessagestatus", "{\"responseStatus\":{\"ack\":0},\"messageCount\":2}");
        answer("/api/mymessage/mymessage", "{\"responseStatus\":{\"ack\":0},\"systemMessage\":[]}");
        Activity messages = Robolectric.buildActivity(UserMessageListActivity.class).setup().get();
        waitFor(() -> messages.findViewById(R.id.fl_comment) != null);
        cn.bingoogolapple.badgeview.BGABadgeFrameLayout comments = messages.findViewById(R.id.fl_comment);
        assertTrue(comments.isShowBadge());
        // what the comments page posts as it opens
        com.zalralio.h_doctor.bean.MyMessageEvent opened = new com.zalralio.h_doctor.bean.MyMessageEvent();
        opened.action = 0;
        // The badge is checked right after post with no idling, so the event must reach the screen
        // on the posting thread.
        de.greenrobot.event.EventBus.getDefault().post(opened);
        assertFalse(comments.isShowBadge());
    }

    @Test
    public void aHeaderSetOnTheMessageCentreShowsAboveItsRows() throws Exception {
        answer("/api/mymessage/mymessage", "{\"responseStatus\":{\"ack\":0},\"systemMessage\":[{\"messageTitle\":\"系统通知\",\"content\":\"新版本\",\"createTime\":1700000000}]}");
        Activity messages = Robolectric.buildActivity(UserMessageListActivity.class).setup().get();
        waitFor(() -> find(messages.getWindow().getDecorView(), "系统通知") != null);
        androidx.recyclerview.widget.RecyclerView list = ((com.malinskiy.superrecyclerview.SuperRecyclerView) messages.findViewById(R.id.rv_msgs)).getRecyclerView();
        // A header added to the adapter after data arrives must take adapter position 0, while the
        // comment entry and the message stay shown.
        TextView header = new TextView(messages);
        header.setText("公告");
        ((com.zalralio.h_doctor.adapter.MessagesAdapter) list.getAdapter()).setHeaderView(header);
        settle();
        assertTrue(header.isShown());
        assertEquals(0, list.getChildAdapterPosition(header));
        assertTrue(messages.findViewById(R.id.fl_comment).isShown());
        assertNotNull(find(messages.getWindow().getDecorView(), "系统通知"));
    }

    @Test
    public void aTappedCommentOpensItsOwnArticle() throws Exception {
        // Two comment entries, on docs 7 and 8; the tap below must reach the second one.
        answer("/api/comment/commentlist", "{\"responseStatus\":{\"ack\":0},\"commentGroups\":[{\"queryTime\":1,\"comments\":["
                + "{\"items\":[{\"commentId\":31,\"docId\":7,\"name\":\"张医生\",\"content\":\"写得好\"}]},"
                + "{\"items\":[{\"commentId\":32,\"docId\":8,\"name\":\"李医生\",\"content\":\"很实用\"}]}]}]}");
        Activity comments = Robolectric.buildActivity(CollectionsActivity.class).setup().get();
        android.widget.ListView list = comments.findViewById(R.id.listview);
        // getCount above 2 for two comments means the adapter holds at least one row beyond them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // The row index is the list's header count plus one, and it must land on the comment for
        // doc 8.
        int row = list.getHeaderViewsCount() + 1;
        // performItemClick gets a row view freshly built for that position from the adapter.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent opened = shadowOf(comments).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra("docId", 0));
    }

    @Test
    public void anEmptyOwnPriceKeepsThePriceShownAndSaves() throws Exception {
        // Price 800 arrives as a float extra; confirming the own-price sheet with nothing typed
        // must leave ￥800 shown.
        Activity price = Robolectric.buildActivity(ConsultDoctorPriceActivity.class, new Intent().putExtra("price", 800F)).setup().get();
        price.findViewById(R.id.tv_price_other).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bt_confirm).performClick();
        // Saving afterwards still finishes the screen.
        assertEquals("￥800", ((TextView) price.findViewById(R.id.tv_price)).getText().toString());
        price.findViewById(R.id.bt_save).performClick();
        assertTrue(price.isFinishing());
    }

    @Test
    public void aRefusedVerificationSentAgainCarriesEachPhotoOnce() throws Exception {
        String cards = "/api/user/uploadidcards";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer("/api/pub/getqiniuuploadtoken", uploadToken("cert-1", "{\"qiniuKey\":\"$(key)\"}"));
        // The card upload is refused with errorcode 3, so commit is pressed a second time.
        answer(cards, "{\"responseStatus\":{\"ack\":1,\"errorcode\":3}}");
        DoctorVerifyActivity screen = Robolectric.buildActivity(DoctorVerifyActivity.class,
                new Intent().putExtra("data", new LYHUploadIDCardsRequest())).setup().get();
        for (int slot : new int[] {R.id.rl_upload_certpic, R.id.rl_upload_workpic}) {
            screen.findViewById(slot).performClick();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo(slot + ".jpg")));
        }
        waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_upload_workpic)).getDrawable() != null
                && ((ImageView) screen.findViewById(R.id.iv_upload_certpic)).getDrawable() != null);
        screen.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> sent(cards) != null);
        settle();
        screen.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals(cards)).count() == 2);
        // reduce keeps the last matching request, which is the resend.
        JSONArray again = new JSONObject(backend.requests().stream().filter(r -> r.path.equals(cards))
                .reduce((first, second) -> second).get().body).getJSONArray("idCards");
        // The resend still holds two cards, one with picType 2 and one with picType 5, rather than
        // a duplicated set.
        assertEquals(2, again.length());
        assertEquals(2, again.getJSONObject(0).getInt("picType"));
        assertEquals(5, again.getJSONObject(1).getInt("picType"));
    }

    @Test
    public void theSecondVerifyStepSendsAnEmptyCertificateNumberNotItsHint() throws Exception {
        // deptId 4 and medTitleId 2 fill the stored profile, and no certificate number is stored.
        answer("/api/user/v3/getUserInfoDiff", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":7,\"type\":1,\"realName\":\"Li Lei\"},"
                + "\"professional\":{\"companies\":[{\"companyId\":11,\"companyName\":\"City Hospital\",\"deptId\":4,\"deptName\":\"胸外科\",\"medTitleId\":2}]}}");
        com.zalralio.h_doctor.data.user.UserMessenger.getUserMessenger().requestUser();
        waitFor(() -> PreferenceStore.getUserData().getProfessional() != null);
        Activity screen = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.DoctorVerifyTwoActivity.class).setup().get();
        screen.findViewById(R.id.btn_commit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoctorVerifyActivity.class.getName(), next.getComponent().getClassName());
        LYHUploadIDCardsRequest request = (LYHUploadIDCardsRequest) next.getSerializableExtra("data");
        assertEquals("Li Lei", request.name);
        // Committing without typing a certificate number passes an empty string, not the field's
        // hint, in the request handed to the next step.
        assertEquals("", request.doctorCertificateNo);
    }

    @Test
    public void aTypedHospitalNameComesBackWithItsSuggestionsId() throws Exception {
        answer("/api/pub/gethospitalsuggest", "{\"responseStatus\":{\"ack\":0},\"items\":[{\"id\":3,\"hospital\":\"协和医院\"}]}");
        com.zalralio.h_doctor.ui.mine.SearchActivity search = Robolectric.buildActivity(com.zalralio.h_doctor.ui.mine.SearchActivity.class,
                new Intent().putExtra("hospital", "协和医院")).setup().get();
        android.widget.ListView list = search.findViewById(R.id.list_view);
        waitFor(() -> list.getChildCount() == 2);
        // The typed name matches the suggestion exactly, so confirming returns it with the
        // suggestion's id 3.
        search.findViewById(R.id.tv_action).performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("协和医院", result.getStringExtra("result"));
        assertEquals(3, result.getIntExtra("hospitalId", 0));
    }

    @Test
    public void aNotificationsSenderOpensTheirProfileWhileNoUserIdIsStored() {
        // A plain Activity hosts the list, so the adapter is checked on its own without any app
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        com.zalralio.h_doctor.models.LYHMessageItem message = new com.zalralio.h_doctor.models.LYHMessageItem();
        message.messageType = 1;
        message.messageUserId = 0;
        message.messageTitle = "王医生";
        // messageUserId 0 with messageType 1; tapping the sender's name must still start a screen.
        list.setAdapter(new com.zalralio.h_doctor.adapter.NotificationMessagesAdapter(new ArrayList<>(List.of(message)), host));
        // Measuring and laying out at 400 by 600 pixels makes the RecyclerView create its first
        // row, which the click needs.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 600);
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        // The default of -1 distinguishes a missing extra from the expected doctorId of 0.
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra("doctorId", -1));
    }
}
