/*
 * Plays WeChat's side of sign-in, sharing, message and payment flows. A request or response is
 * packed into a bundle the way the WeChat SDK packs it and sent from a context posing as the
 * WeChat package, and the resulting intent starts the app's wxapi screen. Backend replies are set
 * per path with the inherited answer helper and read back with sent. EventBus listeners record the
 * refresh events the payment screens post. Before each test the privacy-agreement launch task
 * runs, so the SDKs it sets up are ready.
 */
package net.milazo.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.kongqw.wechathelper.enums.Scene;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;
import net.milazo.app.R;
import com.zalralio.h_doctor.bean.RefreshOpenClassEvent;
import com.zalralio.h_doctor.launchtask.AppLaunchTask;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PayOpenclassActivity;
import com.zalralio.h_doctor.ui.ScreenTestBase;

import de.greenrobot.event.EventBus;

import net.milazo.android.share.sdk.ShareListener;
import net.milazo.android.share.sdk.ShareSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendStandIn;

/** Shares and payments that go out to WeChat and come back through the wxapi screens. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest extends ScreenTestBase {

    /**
     * The same value goes into the bundle and into the send arguments.
     */
    private static final String WX_TOKEN = "com.tencent.mm.openapi.token";

    private Application app;

    @Before
    public void agreeToThePrivacyPolicy() {
        app = RuntimeEnvironment.getApplication();
        // what the intro screen runs once the user agrees to the privacy policy
        AppLaunchTask.getInstance().initAgreePrivacyTask(app);
    }

    /** WeChat's side: it sends its answer to the app's wxapi screen as its SDK does. */
    private Intent weChatAnswers(BaseResp resp, Class<?> screen) {
        // Both overloads write their object into a bundle with the SDK's own toBundle, so the
        // screen reads the same keys a real answer would carry.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return fromWeChat(bundle, screen);
    }

    private Intent weChatAnswers(BaseReq req, Class<?> screen) {
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        return fromWeChat(bundle, screen);
    }

    private Intent fromWeChat(Bundle bundle, Class<?> screen) {
        bundle.putString("wx_token_key", WX_TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.token = WX_TOKEN;
        args.bundle = bundle;
        // A wrapper around the app that reports WeChat's package name, so the sender names WeChat
        // as the caller.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // Started activities are cleared first so that the one read afterwards is the intent this
        // send produced, ready to launch the screen with.
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.send(weChat, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Share listener that keeps the failure code; the code stays null if the share does not fail.
     */
    public static class Heard implements ShareListener {
        Integer code;

        @Override
        public void onShareSuccess() {
        }

        @Override
        public void onShareFailed(int code, String message) {
            this.code = code;
        }
    }

    /**
     * EventBus subscriber, found by its onEventMainThread name, that records each refresh event
     * the payment flow posts.
     */
    public static class Refreshed {
        final List<RefreshOpenClassEvent> events = new ArrayList<>();

        public void onEventMainThread(RefreshOpenClassEvent event) {
            events.add(event);
        }
    }

    /**
     * Thumbnail for shares; its pixels play no part in the checks.
     */
    private final Bitmap thumb = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

    @Test
    public void aShareWithoutWeChatFailsWithItsOwnCode() {
        Heard heard = new Heard();
        ShareSDK.shareWebPage(thumb, Scene.Session, "https://a.example/doc/1", "t", "d", heard);
        // With no WeChat installed on the test device the share fails at once with -9999.
        assertEquals(Integer.valueOf(-9999), heard.code);
    }

    @Test
    public void weChatSignInWithoutWeChatSaysSoOnlyOnceTheTermsAreAccepted() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_wechatlogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // terms not accepted: no sign-in is tried
        assertNull(ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_wechatlogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the terms are accepted the sign-in goes ahead, and with no WeChat installed it
        // shows the failure toast.
        assertEquals("未安装微信，登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWeChatMessageWithAnAppLinkOpensTheScreenItNames() {
        WXMediaMessage message = new WXMediaMessage(new WXAppExtendObject());
        // The app link travels in messageExt. The Discover link maps to tab 1, as it does for an
        // opened push.
        message.messageExt = "app://native.medapp.example/Discover";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;
        Intent fromWeChat = weChatAnswers(req, WXEntryActivity.class);
        // Cleared again after the intent is built, so the next started activity is the one
        // WXEntryActivity starts.
        shadowOf(app).clearNextStartedActivities();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("JumpTabIndex", -1));
        // The entry screen finishes as soon as it has forwarded the link.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aClassPaidByWeChatStaysUnpaidUntilWeChatSaysPaid() throws Exception {
        // Canned replies: the class costs 1050 and the user has 0 points, the order comes back as
        // o1 with payment status "0", and the prepay call returns the signing fields.
        answer("/api/doc/getdocumentdetail", new JSONObject().put("responseStatus", new JSONObject().put("ack", 0))
                .put("basic", new JSONObject().put("title", "Class").put("purchasePrice", 1050).put("purchaseScore", 10)).toString());
        answer("/api/score/scorelist", new JSONObject().put("responseStatus", new JSONObject().put("ack", 0)).put("totalScore", 0).toString());
        answer("/api/doc/buyClassWithWx", new JSONObject().put("responseStatus", new JSONObject().put("ack", 0))
                .put("orderNo", "o1").put("paymentStatus", "0").toString());
        answer("/api/wxpay/appPay", new JSONObject().put("responseStatus", new JSONObject().put("ack", 0))
                .put("prepayid", "p1").put("noncestr", "n").put("timestamp", "1").put("sign", "s").toString());
        Refreshed refreshed = new Refreshed();
        EventBus.getDefault().register(refreshed);
        try {
            // docId 5 and purchaseType 2 open the pay screen for that class. Its title shows once
            // the detail reply has been applied, which the wait checks.
            Intent intent = new Intent(app, PayOpenclassActivity.class).putExtra("docId", 5).putExtra("purchaseType", 2);
            PayOpenclassActivity pay = Robolectric.buildActivity(PayOpenclassActivity.class, intent).setup().get();
            TextView title = pay.findViewById(R.id.tv_item_title);
            waitFor(() -> "Class".contentEquals(title.getText()));
            // Picks WeChat as the way to pay before confirming.
            pay.findViewById(R.id.rl_wechat).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            pay.findViewById(R.id.tv_comfirm).performClick();
            // Confirming places the order and then asks for the prepay data, so waiting for the
            // second call means both have been made.
            waitFor(() -> sent("/api/wxpay/appPay") != null);
            shadowOf(Looper.getMainLooper()).idle();

            JSONObject order = bodyOf("/api/doc/buyClassWithWx");
            // The order goes out with payment method "5" and the price from the detail reply, both
            // as strings; the prepay call names the order number the server returned.
            assertEquals("5", order.getString("paymentMethod"));
            assertEquals("1050", order.getString("purchasePrice"));
            JSONObject prepay = bodyOf("/api/wxpay/appPay");
            assertEquals("o1", prepay.getString("outTradeNo"));
            // the server only made an unpaid order and WeChat took no payment: nothing is unlocked
            assertTrue(refreshed.events.isEmpty());
            assertFalse(pay.isFinishing());

            PayResp cancelled = new PayResp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            // A cancel answer from WeChat posts no refresh event.
            Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswers(cancelled, WXPayEntryActivity.class)).setup();
            assertTrue(refreshed.events.isEmpty());

            // the class page under the pay screen hears of WeChat's answer
            Robolectric.buildActivity(NoBottomBarWebActivity.class,
                    new Intent(app, NoBottomBarWebActivity.class).putExtra("url", "https://a.example/class/5")).setup();
            PayResp paid = new PayResp();
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            WXPayEntryActivity back = Robolectric.buildActivity(WXPayEntryActivity.class,
                    weChatAnswers(paid, WXPayEntryActivity.class)).setup().get();
            // A paid answer posts one refresh event with class type 1, and the pay entry screen
            // finishes.
            assertEquals(1, refreshed.events.size());
            assertEquals(1, refreshed.events.get(0).classType);
            assertTrue(back.isFinishing());
            // WeChat's word alone unlocks nothing: the page asks the server for the order, which says not paid
            waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            // The query names the same order, o1, that the prepay used.
            assertEquals("o1", bodyOf("/api/doc/orderquery").getString("outTradeNo"));
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        } finally {
            EventBus.getDefault().unregister(refreshed);
        }
    }

    /**
     * Returns the JSON body of the request the app sent to the path, and fails naming the path if
     * it was never sent.
     */
    private static JSONObject bodyOf(String path) throws Exception {
        BackendStandIn.Request r = sent(path);
        if (r == null) {
            throw new AssertionError(path + " not asked");
        }
        return new JSONObject(r.body);
    }
}
