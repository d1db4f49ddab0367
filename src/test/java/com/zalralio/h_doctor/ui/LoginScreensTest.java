/*
 * Drives the sign-in, verification-code, registration, WeChat sign-in and role-choice screens
 * under Robolectric, with canned server answers registered by path before the tap that triggers
 * each request. Each test builds its own activity, fills its fields through type(), taps, and then
 * checks the JSON body the screen posted, the toast shown, the next started activity, and what
 * landed in AppConfig and PreferenceStore. Answers must be in place before the click, and
 * backend.requests() is cleared where only requests made after the tap should count. The refusal
 * tests expect empty stored values, so they rely on each test starting signed out.
 */
package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.ui.newui.RegisterNextActivity;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;

import net.milazo.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest extends ScreenTestBase {

    /**
     * Both paths serve as keys for answer() when registering a reply and for sent() when reading
     * the posted body back.
     */
    private static final String LOGIN = "/api/user/loginuser";
    private static final String SEND_CODE = "/api/user/sendverifycode";

    /**
     * The loginin_pagetype extra set to 1 is the same value the registration test later expects to
     * be passed on; setup() takes the activity through create, start and resume so its views exist
     * and accept clicks.
     */
    private LoginActivity loginScreen() {
        Intent intent = new Intent().putExtra("loginin_pagetype", 1);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * The view under id must be an EditText, or the cast throws ClassCastException.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresTheAnswerAndOpensTheTabs() throws Exception {
        // ack 0 in responseStatus marks success; auth "AU" and userId "7" are the values the
        // assertions read back.
        answer(LOGIN, "{\"responseStatus\":{\"ack\":0},\"auth\":\"AU\",\"auth2\":\"AU2\",\"userId\":\"7\",\"name\":\"Li\"}");
        // a tab screen still open (an earlier test's) signs in again silently after the login event
        answer("/api/user/silencelogin", "{\"responseStatus\":{\"ack\":0},\"auth\":\"AU\",\"auth2\":\"AU2\",\"userId\":\"7\"}");
        // The user-info answer carries userId 7, which the stored user data is checked against
        // once the sign-in finishes.
        answer("/api/user/v3/getUserInfoDiff", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":7,\"type\":1}}");
        // the subscription list open underneath loads again once the user is signed in
        Robolectric.buildActivity(SubscribeListActivity.class).setup();
        // The login screen is built after the subscription list, so that list is already open
        // underneath when the sign-in completes.
        LoginActivity login = loginScreen();
        // Requests made while the two screens were being built are dropped, so later sent()
        // lookups see only what the tap caused.
        backend.requests().clear();
        type(login, R.id.et_tele, "13800000000");
        type(login, R.id.et_pwd, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        // Phone, password and a ticked consent box are all filled before the tap; the next test
        // shows that a missing phone or password stops the request.
        login.findViewById(R.id.btn_login).performClick();

        // peekNextStartedActivity leaves the recorded intent in place, so getNextStartedActivity
        // further down can still read it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        JSONObject body = new JSONObject(sent(LOGIN).body);
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("secret1", body.getString("password"));
        // The token is checked both in AppConfig and in PreferenceStore, so the sign-in must write
        // to memory and to the preferences.
        assertEquals("AU", AppConfig.auth);
        assertEquals("AU", PreferenceStore.getAuth());
        assertEquals(1, AppConfig.versionCode);
        assertEquals(7, PreferenceStore.getUserData().getUserId());
        // The tab screen NaviActivity is the screen opened after a successful password sign-in.
        assertEquals(NaviActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The document-list request comes from the SubscribeListActivity built earlier, which
        // reloads once the user is signed in.
        waitFor(() -> sent("/api/doc/getdocumentlist") != null);
    }

    @Test
    public void loginIsNotSentWithoutAPhoneAPasswordOrConsent() throws Exception {
        LoginActivity login = loginScreen();
        // With both fields empty, the phone check comes first and its toast is shown.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号", toast());

        type(login, R.id.et_tele, "13800000000");
        // With a phone but no password, the password toast follows.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入登录密码", toast());

        type(login, R.id.et_pwd, "secret1");
        // With phone and password but the consent box never ticked, the tap must send nothing;
        // settle() lets any queued work run so the null check below is not made too early.
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertNull(sent(LOGIN));
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStoresNothing() throws Exception {
        // ack 1 marks a refusal, and the screen is expected to show errormessage as its toast.
        answer(LOGIN, "{\"responseStatus\":{\"ack\":1,\"errormessage\":\"密码错误\"}}");
        LoginActivity login = loginScreen();
        type(login, R.id.et_tele, "13800000000");
        type(login, R.id.et_pwd, "wrong");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The toast comes after the server answers, so the test waits for it instead of checking
        // at once.
        waitFor(() -> "密码错误".equals(toast()));
        // An empty auth and a versionCode of 0 show that the refused answer stored nothing.
        assertEquals("", PreferenceStore.getAuth());
        assertEquals(0, AppConfig.versionCode);
    }

    @Test
    public void aCodeIsSentOnlyForAnElevenDigitNumber() throws Exception {
        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // The first tap has an empty phone field; only the second tap, with seven digits, is
        // checked against the length toast.
        fast.findViewById(R.id.btn_get_msg).performClick();
        type(fast, R.id.et_phone, "1380000");
        fast.findViewById(R.id.btn_get_msg).performClick();
        assertEquals("手机号长度不正确", toast());
        // settle() lets any pending request go out before asserting that none was made for the
        // short number.
        settle();
        assertNull(sent(SEND_CODE));

        // An 11-digit number passes the length check and the code request is sent.
        type(fast, R.id.et_phone, "13800000000");
        fast.findViewById(R.id.btn_get_msg).performClick();
        waitFor(() -> sent(SEND_CODE) != null);
        JSONObject body = new JSONObject(sent(SEND_CODE).body);
        assertEquals("13800000000", body.getString("mobile"));
        // actionType 3 is the value this code request carries.
        assertEquals(3, body.getInt("actionType"));
    }

    @Test
    public void theSignInPagesWeChatIconShowsBesideItsWord() throws Exception {
        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        android.widget.ImageView weChat = fast.findViewById(R.id.iv_wechat);
        android.view.View word = fast.findViewById(R.id.tv_wechatlogin);
        assertNotNull(weChat.getDrawable());
        // The icon must have a drawable with a positive intrinsic width and non-empty bounds, so
        // it actually draws.
        assertTrue(weChat.getDrawable().getIntrinsicWidth() > 0 && !weChat.getDrawable().getBounds().isEmpty());
        // Reading box entries as left, top, right and bottom, the icon's right edge lies at or
        // left of the word's left edge, and the two vertical ranges overlap, since the icon's
        // bottom is below the word's top and its top is above the word's bottom.
        assertTrue(box(weChat)[2] <= box(word)[0] && box(weChat)[3] > box(word)[1] && box(weChat)[1] < box(word)[3]);
    }

    @Test
    public void registeringWithACodeSignsTheNewUserInAndAsksForTheIdentity() throws Exception {
        // Registration, user info and silent login are all answered for user 8, because the
        // sign-in that follows registration may call any of them.
        answer("/api/user/registeruser", "{\"responseStatus\":{\"ack\":0},\"auth\":\"NEW\",\"auth2\":\"NEW2\",\"userId\":\"8\"}");
        answer("/api/user/v3/getUserInfoDiff", "{\"responseStatus\":{\"ack\":0},\"basic\":{\"userId\":8,\"type\":0}}");
        answer("/api/user/silencelogin", "{\"responseStatus\":{\"ack\":0},\"auth\":\"NEW\",\"auth2\":\"NEW2\",\"userId\":\"8\"}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("loginin_pagetype", 1)).setup().get();
        type(register, R.id.regist_phone_number, "13800000001");
        // A five-digit code is refused locally with a toast before any request is made.
        type(register, R.id.verification_code, "12345");
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        register.findViewById(R.id.next).performClick();
        assertEquals("请输入正确的验证码", toast());

        // The code is then corrected to six digits.
        type(register, R.id.verification_code, "123456");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the button ignores taps within 1.5 s
        register.findViewById(R.id.next).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        JSONObject body = new JSONObject(sent("/api/user/registeruser").body);
        // actionType 5 marks this as the registration request, unlike the 3 used for the plain
        // code request.
        assertEquals(5, body.getInt("actionType"));
        assertEquals("13800000001", body.getString("mobile"));
        assertEquals("123456", body.getString("verifyCode"));
        assertEquals("NEW", AppConfig.auth);
        Intent next = shadowOf(register).getNextStartedActivity();
        // After registering, the next screen is NoBottomBarWebActivity, and it receives the same
        // loginin_pagetype of 1 that the register screen was opened with.
        assertEquals(NoBottomBarWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("loginin_pagetype", 0));
    }

    @Test
    public void registeringWithAPasswordSignsInWithTheTypedOneAndKeepsItOutOfThePreferences() throws Exception {
        answer("/api/user/registeruser", "{\"responseStatus\":{\"ack\":0},\"auth\":\"NEW\",\"auth2\":\"NEW2\",\"userId\":\"8\"}");
        answer(LOGIN, "{\"responseStatus\":{\"ack\":0},\"auth\":\"NEW\",\"auth2\":\"NEW2\",\"userId\":\"8\"}");
        // Phone and code come in as intent extras, as if passed on by the earlier registration
        // step, so this screen only asks for a nickname and a password.
        RegisterNextActivity register = Robolectric.buildActivity(RegisterNextActivity.class,
                new Intent().putExtra("phone", "13800000002").putExtra("code", "123456")).setup().get();
        type(register, R.id.et_nickname, "Li");
        type(register, R.id.regist_phone_password, "secret1");
        register.findViewById(R.id.next).performClick();

        // After registering, the screen signs in through the login path with the password the user
        // typed.
        waitFor(() -> sent(LOGIN) != null);
        assertEquals("secret1", new JSONObject(sent(LOGIN).body).getString("password"));
        // The "user_passsword" preference, in its own spelling, must remain at its empty default,
        // so the password never reaches SharedPreferences.
        assertEquals("", SharedPreferencesUtil.getParam(register, "user_passsword", ""));
    }

    @Test
    public void weChatSignInNeedsConsentAndReportsAMissingWeChat() throws Exception {
        // utilcode's own provider does this on a device (its manifest entry isn't merged here)
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // what the intro screen does once the user agrees to the privacy policy
        com.zalralio.h_doctor.launchtask.AppLaunchTask.getInstance().initAgreePrivacyTask(org.robolectric.RuntimeEnvironment.getApplication());
        LoginActivity login = loginScreen();
        // Without consent, tapping the WeChat icon only shows the consent toast.
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals("请同意康途服务条款和隐私条款", toast());

        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.iv_wechat).performClick();
        // With consent given, the test environment has no WeChat installed, so the failure toast
        // appears.
        assertEquals("未安装微信，登录失败", toast());
        // No request whose path contains "Authorized" may go out after the failure.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.contains("Authorized")));
    }

    @Test
    public void anIdentityTappedOnItsNameIsTheRoleSaveSends() throws Exception {
        // settle() runs after the screen is built and again after the tap, so the role list and
        // the selection have been applied before Save is pressed.
        ChooseIdentityActivity screen = Robolectric.buildActivity(ChooseIdentityActivity.class).setup().get();
        settle();
        tap(screen.findViewById(R.id.tv_type_enterprise));
        settle();
        screen.findViewById(R.id.tv_save).performClick();
        waitFor(() -> sent("/api/user/choicerole") != null);
        // The chosen role is posted as roleType 2.
        assertEquals(2, new JSONObject(sent("/api/user/choicerole").body).getInt("roleType")); // 企业人士
    }
}
