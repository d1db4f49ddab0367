/*
 * Builds messages with the IM message factory and reads them back in three ways: into the bean
 * class for their type, from the props JSON through Gson, and through a send on the chat manager
 * that loops back to the sender's own account. The factory, the user relationship and the chat
 * manager are singletons whose state outlives each test, so the send test removes its listener and
 * logs out when it is done.
 */
package net.milazo.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.im.api.ValueCallback2;

import com.zalralio.h_doctor.im.TIMChatManager;
import com.zalralio.h_doctor.util.GsonUtils;

import net.milazo.android.im.bean.ImageMessageBean;
import net.milazo.android.im.bean.SoundMessageBean;
import net.milazo.android.im.bean.TextLinkMessageBean;
import net.milazo.android.im.bean.TextMessageBean;
import net.milazo.android.im.bean.UIMessageBean;
import net.milazo.android.im.message.LIMMessage;
import net.milazo.android.im.message.LIMMessageFactory;
import net.milazo.android.im.message.LIMMessageProps;
import net.milazo.android.im.relationship.UserRelationship;
import net.milazo.android.im.type.LIMChatFrom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** A message the factory builds is read back by the bean of its type, and comes back so when sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImMessageTest {

    /**
     * Kotlin companion singleton, shared by every test here.
     */
    private final LIMMessageFactory factory = LIMMessageFactory.Companion.getInstance();

    @Test
    public void imageMessageComesBackAsItsBean() {
        LIMMessage message = factory.createImageMessage(640, 480, "https://img.example/a.png");
        assertEquals("LYH:Img", message.getMessageType());

        ImageMessageBean bean = new ImageMessageBean();
        // setData hands the bean the raw content, and onProcessMessage is called next, before any
        // getter is read.
        bean.setData(message.getMessageContent());
        bean.onProcessMessage();
        assertEquals(640, bean.getWidth());
        assertEquals(480, bean.getHeight());
        assertEquals("https://img.example/a.png", bean.getUrl());
    }

    @Test
    public void soundAndLinkMessagesKeepTheirFields() {
        SoundMessageBean sound = new SoundMessageBean();
        // The arguments are the url, 12 seconds and a size of 3000; the fourth argument is not
        // checked.
        sound.setData(factory.createSoundMessage("https://a.example/s.amr", 12, 3000, "abc").getMessageContent());
        sound.onProcessMessage();
        assertEquals("https://a.example/s.amr", sound.getUrl());
        assertEquals(12, sound.getSeconds());
        assertEquals(3000, sound.getSize());

        TextLinkMessageBean link = new TextLinkMessageBean();
        link.setData(factory.createTextLinkMessage("", "body", "https://a.example", "doc").getMessageContent());
        link.onProcessMessage();
        // an empty title falls through to the content
        assertEquals("body", link.onGetDisplayString());
        assertEquals("doc", link.getType());
    }

    @Test
    public void propsCarryTheCurrentUser() {
        // Sets the current user that the factory copies into each message's props; the null name
        // comes back as an empty string.
        UserRelationship.Companion.getInstance().setUserFullInfo("doc1", null, "https://a.example/p.png");
        LIMMessage message = factory.createTextMessage("hello");

        // Props are JSON, so Gson maps them back to LIMMessageProps to read the type, the origin
        // and the user.
        LIMMessageProps props = GsonUtils.fromJson(message.getMessageProps(), LIMMessageProps.class);
        assertEquals("LYH:Txt", props.getMessageType());
        assertEquals("fromLYHDoctor", props.getMessageFrom());
        assertEquals("doc1", props.getUser().getImAccount());
        assertEquals("", props.getUser().getUserName());
        assertEquals("hello", message.getMessageContent());
    }

    @Test
    public void aSentMessageComesBackThroughTheListenerAsItsBean() {
        // as the system chat screen does it, with the user writing to their own account
        TIMChatManager im = TIMChatManager.getInstance();
        // Logging in and sending to the same account makes each sent message come back to this
        // client's own listener.
        im.login("duid7", "sig", null);
        List<UIMessageBean> heard = new ArrayList<>();
        List<UIMessageBean> sent = new ArrayList<>();
        ValueCallback2<UIMessageBean> listener = collect(heard);
        im.addMessageListener("duid7", listener);
        try {
            im.sendMessage(im.getMessageManager().createTextMessage("from a doctor"), "duid7", collect(sent));
            LIMMessage market = im.getMessageManager().createTextMessage("hello");
            market.setChatFrom(LIMChatFrom.Market);
            im.sendMessage(market, "duid7", collect(sent));
        } finally {
            im.removeMessageListener(listener);
            im.logout(null);
        }
        // Both sends report success through their own callbacks, whatever the origin of the
        // message.
        assertEquals(2, sent.size());
        // the listener takes only the marketing messages
        assertEquals(1, heard.size());
        TextMessageBean bean = (TextMessageBean) heard.get(0);
        assertEquals("hello", bean.getData());
        assertEquals("duid7", bean.getId());
        // Marked as the user's own message, since the sender and the receiver are the same
        // account.
        assertTrue(bean.isSelf());
    }

    /**
     * Adds each success to the given list; an error callback fails the test with the SDK's
     * message.
     */
    private static ValueCallback2<UIMessageBean> collect(List<UIMessageBean> into) {
        return new ValueCallback2<UIMessageBean>() {
            @Override
            public void onError(int code, String errorMsg) {
                throw new AssertionError(errorMsg);
            }

            @Override
            public void onSuccess(UIMessageBean bean) {
                into.add(bean);
            }
        };
    }
}
