/*
 * Drives NaviActivity and the screens it leads to under Robolectric, with canned JSON replies
 * registered per backend path through answer before each screen starts. Each test follows the same
 * order: register replies, build the activity, then use waitFor and settle so asynchronous loads
 * and layout finish before asserting on views, started intents or the requests recorded by
 * backend. The controller field is shared by startNavi, the wallet test and closeTheTabs, which
 * tears it down after each test and logs the chat manager out. Helper builders such as
 * answerTwoChannelsWith, sysChat, updateSheetFor and picture assemble reply bodies or resources
 * for several tests.
 */
package com.zalralio.h_doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.im.TIMChatManager;
import com.zalralio.h_doctor.view.guide.GuideView;

import de.greenrobot.event.EventBus;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.milazo.android.im.bean.status.WelfareMessageBean;
import net.milazo.android.im.message.LIMMessage;
import net.milazo.android.im.type.LIMChatFrom;
import net.milazo.android.im.type.LIMChatIdentificationType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The jobs of the tabs NaviActivity holds, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends ScreenTestBase {

    /**
     * The status member with ack 0, spliced in right after the opening brace of nearly every reply
     * body; the red-packet reply is the one body built without it.
     */
    private static final String OK = "\"responseStatus\":{\"ack\":0}";

    /**
     * Set only by startNavi and the wallet test; tests that build other activities leave it null,
     * and closeTheTabs then skips the teardown.
     */
    private ActivityController<NaviActivity> controller;

    @Before
    public void startTheUtilityLibrary() {
        // Android starts the utilcode library (its provider calls Utils.init) with each new process;
        // here each test brings a new Application into the same JVM, so it is told of it again.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Steps the activity through pause, stop and destroy in that order, so its teardown callbacks
     * run as they would on a device, then logs the chat manager out so no test starts with a
     * previous test's login.
     */
    @After
    public void closeTheTabs() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TIMChatManager.getInstance().logout(null);
    }

    /** The user's two channels, and in them one document 肺癌新进展 (docId 7) with the given fields besides. */
    private static void answerTwoChannelsWith(String fields) throws Exception {
        // Both channels have type 1, so this body sets up only the ordinary channels 1 and 2.
        answer("/api/channel/getUserChannel", "{" + OK + ",\"userChannels\":["
                + "{\"channelId\":1,\"name\":\"关注\",\"type\":1},{\"channelId\":2,\"name\":\"肿瘤\",\"type\":1}]}");
        // The fields argument is pasted after docType as raw JSON members, so it must be a
        // "key":value list with no leading comma; passing "largePicUrl":"…" yields
        // …"docType":1,"largePicUrl":"…"}]}.
        answer("/api/document/getDocumentByChannelId", "{" + OK + ",\"refreshCount\":1,\"documents\":[{\"docId\":7,"
                + "\"title\":\"肺癌新进展\",\"docType\":1," + fields + "}]}");
    }

    @Test
    public void homeTabListsTheNewsOfTheUsersChannelAndOpensAnItem() throws Exception {
        answerTwoChannelsWith("\"documentDetailUrl\":\"http://127.0.0.1/news/7\"");

        NaviActivity navi = startNavi();
        View decor = navi.getWindow().getDecorView();
        // waitFor polls until the document title has been bound into the list.
        waitFor(() -> find(decor, "肺癌新进展") != null);
        // the first load opens the second channel
        assertTrue(sent("/api/document/getDocumentByChannelId").body.contains("\"channelId\":2"));

        // Climbs from the title's TextView up to the RecyclerView's direct child, the row view
        // that carries the click; the title must sit inside a RecyclerView for the loop to stop.
        View row = find(decor, "肺癌新进展");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Robolectric records the started intent instead of launching it, so the target class and
        // extras can be read back here.
        Intent next = shadowOf(navi).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        // The JSON docId is the number 7, but the screen passes it on as the string "7".
        assertEquals("7", next.getStringExtra("docId"));
    }

    @Test
    public void followChannelListsTheFollowedNews() throws Exception {
        // The followed channel has channelId 0 and type 3, unlike the type-1 channels, and its
        // documents come from getFollowChannelDocList rather than getDocumentByChannelId.
        signIn();
        answer("/api/channel/getUserChannel", "{" + OK + ",\"userChannels\":["
                + "{\"channelId\":0,\"name\":\"关注\",\"type\":3},{\"channelId\":2,\"name\":\"肿瘤\",\"type\":1}]}");
        answer("/api/document/getFollowChannelDocList", "{" + OK + ",\"documents\":[{\"docId\":8,\"title\":\"关注的新文章\",\"docType\":1}]}");
        View decor = startNavi().getWindow().getDecorView();
        ((View) find(decor, "关注").getParent()).performClick();
        waitFor(() -> find(decor, "关注的新文章") != null);
    }

    @Test
    public void homeTabShowsABigPictureRowsPictureUnderItsTitle() throws Exception {
        // largePicUrl selects the big-picture row layout for the same single document.
        answerTwoChannelsWith("\"largePicUrl\":\"http://127.0.0.1/a.png\"");

        View decor = startNavi().getWindow().getDecorView();
        waitFor(() -> find(decor, "肺癌新进展") != null);
        // settle lets layout run, so heights and positions are real before they are compared.
        settle();
        TextView title = find(decor, "肺癌新进展");
        // Looks up the picture inside the title's own row, so it cannot match a picture in another
        // row.
        View picture = ((View) title.getParent()).findViewById(net.milazo.app.R.id.iv_img);
        // The picture must have a height and start at or below the title's bottom edge.
        assertTrue(picture.getHeight() > 0 && picture.getTop() >= title.getBottom());
    }

    @Test
    public void recommendChannelOpensTheLiveEntryTappedOnItsTitle() throws Exception {
        // Channel 253 has type 3 and answers from getRecommendDocList; documents is empty, so the
        // only entry on screen is the live one in liveInfo.
        signIn();
        answer("/api/channel/getUserChannel", "{" + OK + ",\"userChannels\":[{\"channelId\":1,\"name\":\"要闻\",\"type\":1},"
                + "{\"channelId\":253,\"name\":\"推荐\",\"type\":3}]}");
        answer("/api/document/getRecommendDocList", "{" + OK + ",\"refreshCount\":0,\"documents\":[],\"liveInfo\":{\"liveDocs\":[{\"docId\":8,\"docType\":1,"
                + "\"title\":\"肺癌直播\",\"picUrl\":\"http://127.0.0.1/a.png\",\"living\":1,\"streamStartTime\":1765785600,\"documentDetailUrl\":\"http://127.0.0.1/news/8\"}]}}");
        NaviActivity navi = startNavi();
        View decor = navi.getWindow().getDecorView();
        waitFor(() -> find(decor, "肺癌直播") != null);
        settle();
        // tap is used rather than performClick so the touch goes through the entry's own handling
        // of a tap on its title.
        tap(find(decor, "肺癌直播"));
        settle();
        Intent next = shadowOf(navi).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        // The live entry opens its docId, 8, in NewsActivity just as a news row does.
        assertEquals("8", next.getStringExtra("docId"));
    }

    /**
     * NATIVE graphics mode makes views draw real pixels, which centrePixel needs to read a colour.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void surgeryChannelsEntryTilesEachDrawAPictureOfTheirOwn() throws Exception {
        // Channel 251 with type 3 brings up the surgery page whose three entry tiles are checked
        // below.
        answer("/api/channel/getUserChannel", "{" + OK + ",\"userChannels\":[{\"channelId\":1,\"name\":\"要闻\",\"type\":1},"
                + "{\"channelId\":251,\"name\":\"外科\",\"type\":3}]}");
        View decor = startNavi().getWindow().getDecorView();
        waitFor(() -> decor.findViewById(net.milazo.app.R.id.iv_meeting_tracking) != null);
        settle();
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // For each tile, the centre pixel must be fully opaque (alpha 255) and the set must end
        // with three colours, so no two tiles draw the same colour at their centres.
        for (int id : new int[] {net.milazo.app.R.id.iv_hot_news, net.milazo.app.R.id.iv_learning, net.milazo.app.R.id.iv_meeting_tracking}) {
            View tile = decor.findViewById(id);
            int centre = centrePixel(tile);
            assertTrue(tile.isShown() && android.graphics.Color.alpha(centre) == 255);
            colours.add(centre);
        }
        assertEquals(3, colours.size());
    }

    @Test
    public void aSurgeryRefreshWhoseListFailsStopsRefreshing() throws Exception {
        answer("/api/channel/getUserChannel", "{" + OK + ",\"userChannels\":[{\"channelId\":1,\"name\":\"要闻\",\"type\":1},"
                + "{\"channelId\":251,\"name\":\"外科\",\"type\":3}]}");
        answer("/api/integrate/getSurgeryDocChooseChannels", "{" + OK + ",\"vo\":[{\"id\":3,\"name\":\"肝胆\"}]}");
        answer("/api/doc/getSurgeryDocList", "<html>busy</html>");
        View decor = startNavi().getWindow().getDecorView();
        waitFor(() -> decor.findViewById(net.milazo.app.R.id.iv_meeting_tracking) != null);
        View refresh = decor.findViewById(net.milazo.app.R.id.iv_meeting_tracking);
        // Walks up from a tile to the enclosing SmartRefreshLayout; the tile must sit inside one.
        while (!(refresh instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refresh;
        // the app's own pull header is not in this build: without one the layout never leaves a refresh
        pull.setRefreshHeader(new com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper(new View(decor.getContext())));
        // Clears the requests recorded during start-up, so the check at the next waitFor only
        // matches the list request that this refresh sends.
        backend.requests().clear();
        pull.autoRefresh();
        waitFor(() -> sent("/api/doc/getSurgeryDocList") != null);
        // The test passes only once the layout leaves the refreshing state after the failed reply.
        waitFor(() -> !pull.isRefreshing());
    }

    @Test
    public void findTabShowsItsFeedRowsOnScreen() throws Exception {
        // One feed entry of type 1 whose content text is what the test looks for on screen.
        answer("/community/socialext/getsocialextlist", "{" + OK + ",\"socialexts\":[{\"id\":1,\"type\":1,\"content\":\"靶向治疗新病例\","
                + "\"userInfo\":{\"isFollow\":0,\"userBasicInfo\":{\"userId\":11,\"name\":\"王医生\"}},"
                + "\"statisticItem\":{\"isPraise\":false,\"isSelf\":false,\"praiseAmount\":0}}]}");
        NaviActivity navi = startNavi();
        // Tab index 1 is the find tab whose feed comes from getsocialextlist.
        navi.jumpToTab(1);
        View decor = navi.getWindow().getDecorView();
        waitFor(() -> find(decor, "靶向治疗新病例") != null);
        settle();
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect returns true only if some part of the view is on screen, and the
        // height check rules out a zero-height strip.
        assertTrue(find(decor, "靶向治疗新病例").getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    @Test
    public void myTabShowsTheSignedInUsersName() throws Exception {
        signIn();
        // totalAmount is in hundredths: 12345 / 100 gives the 123.45元 the wallet test waits for.
        answer("/api/pay/getmyleftamount", "{" + OK + ",\"totalAmount\":12345}");
        NaviActivity navi = startNavi();
        // Tab index 4 is the my tab.
        navi.jumpToTab(4);
        settle();
        TextView name = navi.findViewById(net.milazo.app.R.id.tv_name);
        // Expects "Li", which must match the name the signIn helper sets up.
        assertEquals("Li", name.getText().toString());
    }

    @Test
    public void myTabOpensTheNewMedalDialogWithItsMedals() throws Exception {
        signIn();
        answer("/api/pay/getmyleftamount", "{" + OK + ",\"totalAmount\":12345}");
        // Two new medals, so the dialog's pager should have two pages and show the first one's
        // name.
        answer("/api/medal/newMedal", "{" + OK + ",\"myNewMedalInfos\":[{\"medalId\":1,\"name\":\"阅读之星\",\"condDesc\":\"阅读10篇\"},"
                + "{\"medalId\":2,\"name\":\"评论达人\",\"condDesc\":\"评论5次\"}]}");
        NaviActivity navi = startNavi();
        navi.jumpToTab(4);
        settle();
        // getLatestDialog returns the dialog shown most recently, which must be the new-medal
        // dialog opened by the my tab.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.viewpager.widget.ViewPager medals = dialog.findViewById(net.milazo.app.R.id.medal_vp);
        assertTrue(dialog.isShowing() && medals.getHeight() > 0);
        assertEquals(2, medals.getAdapter().getCount());
        assertEquals("阅读之星", ((TextView) dialog.findViewById(net.milazo.app.R.id.tv_name)).getText().toString());
    }

    @Test
    public void myTabOpenedByALinkLoadsTheUsersWallet() throws Exception {
        // This test builds NaviActivity itself rather than through startNavi, so silencelogin gets
        // no reply here and the stored response below is what the screen reads.
        signIn();
        // the silent sign-in a previous start stored
        com.zalralio.h_doctor.util.SpUtil.putString("LYHSilenceLoginResponse", "{" + OK + ",\"userId\":\"7\",\"ifNeedChoiceUserType\":0}");
        answer("/api/pay/getmyleftamount", "{" + OK + ",\"totalAmount\":12345}");
        // The JumpTabIndex extra opens tab 4 at start; assigning controller lets closeTheTabs
        // destroy this activity too.
        controller = Robolectric.buildActivity(NaviActivity.class, new Intent().putExtra("JumpTabIndex", 4)).setup();
        TextView wallet = controller.get().findViewById(net.milazo.app.R.id.tv_wallet_num);
        // Waits until the wallet label reads 12345 hundredths formatted as 123.45元.
        waitFor(() -> "123.45元".equals(wallet.getText().toString()));
    }

    @Test
    public void workTabShowsTheDoctorsWorkbench() throws Exception {
        signIn();
        // A reply whose type is ORIGIN, under which the workbench is shown inside the tab.
        answer("/api/wb/gotourl", "{" + OK + ",\"type\":\"ORIGIN\"}");
        NaviActivity navi = startNavi();
        // Clears intents started during start-up, so the null check at the end covers only what
        // the tab switch starts.
        shadowOf(navi).clearNextStartedActivities();
        navi.jumpToTab(2);
        waitFor(() -> {
            // The workbench counts as shown once WorkTabFragment is visible and has a child
            // fragment tagged Doctor.
            Fragment work = navi.getSupportFragmentManager().findFragmentByTag("WorkTabFragment");
            return work != null && work.isVisible() && work.getChildFragmentManager().findFragmentByTag("Doctor") != null;
        });
        // doctorId 7 comes from the userId in the silencelogin reply that startNavi registers.
        assertTrue(sent("/api/wb/gotourl").body.contains("\"doctorId\":7"));
        assertNull(shadowOf(navi).getNextStartedActivity());
    }

    @Test
    public void workTabShowsTheDoctorsWorkbenchWhenTheServerNamesNoPageType() throws Exception {
        signIn();
        // The reply names no type at all.
        answer("/api/wb/gotourl", "{" + OK + "}");
        try {
            NaviActivity navi = startNavi();
            navi.jumpToTab(2);
            waitFor(() -> {
                Fragment work = navi.getSupportFragmentManager().findFragmentByTag("WorkTabFragment");
                return work != null && work.isVisible() && work.getChildFragmentManager().findFragmentByTag("Doctor") != null;
            });
        } finally {
            // AppConfig.originTag is a static field that outlives the test, so it is set back to
            // "ORIGIN" even when the wait fails, keeping later tests unaffected.
            com.zalralio.h_doctor.AppConfig.originTag = "ORIGIN";
        }
    }

    @Test
    public void aWorkbenchModuleWhoseStatusFailsHidesItsLoadingImage() throws Exception {
        // checkOpenStatus answers with HTML, so the module's status check fails.
        answer("/api/wb2/checkOpenStatus", "<html>busy</html>");
        // A bare FragmentActivity hosts the module alone, without the tabs around it.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Fragment module = com.zalralio.h_doctor.ui.fragment.worktab.DoctorWorkTabModuleTabFragment.DoctorWorkTabFragmentFactory.newInstance(
                new java.util.ArrayList<>(), "lhzgl", "患者管理", new com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabDoctorInfoResponse());
        // commitNow attaches the fragment synchronously, so getView is available on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module).commitNow();
        View loading = module.getView().findViewById(net.milazo.app.R.id.iv_loading);
        // The loading image is showing before the status reply arrives.
        assertTrue(loading.isShown());
        waitFor(() -> sent("/api/wb2/checkOpenStatus") != null);
        settle();
        // After the failed reply is handled, the loading image must be hidden rather than left on
        // screen.
        assertFalse(loading.isShown());
    }

    @Test
    public void messageTabListsTheSignedInUsersConversation() throws Exception {
        signIn();
        // Gives the chat login an account and signature; the waitFor that follows blocks until
        // TIMChatManager reports it is logged in.
        answer("/api/im/loadAccount", "{" + OK + ",\"imAccount\":\"duid7\",\"userSig\":\"s\"}");
        answer("/api/mymessage/mymessagestatusafter47", "{" + OK + ",\"items\":[]}");
        NaviActivity navi = startNavi();
        waitFor(() -> TIMChatManager.getInstance().logined());
        LIMMessage note = TIMChatManager.getInstance().getMessageManager().createTextMessage("本周直播预告");
        // A Market message sent to sys1 is what the message tab should list as a conversation.
        note.setChatFrom(LIMChatFrom.Market);
        TIMChatManager.getInstance().sendMessage(note, "sys1", null);

        navi.jumpToTab(3);
        View decor = navi.getWindow().getDecorView();
        waitFor(() -> find(decor, "本周直播预告") != null);
        // The conversation row shows the sender id sys1 as well as the message text.
        assertTrue(find(decor, "sys1") != null);
    }

    @Test
    public void aFollowMessageWithoutItsFollowStateIsListedWithoutAFollowButton() throws Exception {
        signIn();
        // A type-15 item carrying actionUserInfo but no follow state.
        answer("/api/mymessage/messagelistafter47", "{" + OK + ",\"items\":[{\"messageType\":15,\"messageTitle\":\"关注了你\","
                + "\"createTime\":1700000000,\"actionUserInfo\":{\"userBasicInfo\":{\"userId\":5,\"name\":\"李医生\"}}}]}");
        // The itemDetailTypeKey extra of 15 makes this screen load the type-15 list.
        MsgAllItemInfoActivity list = Robolectric.buildActivity(MsgAllItemInfoActivity.class,
                new Intent().putExtra(com.zalralio.h_doctor.constant.IntentExtraKeys.itemDetailTypeKey, 15)).setup().get();
        View decor = list.getWindow().getDecorView();
        waitFor(() -> find(decor, "关注了你") != null);
        // With no follow state in the item, the follow button stays hidden.
        assertFalse(list.findViewById(net.milazo.app.R.id.tv_certificate_or_concern).isShown());
    }

    @Test
    public void theSystemChatsPlusShowsAlbumAndCameraAndTheAlbumOpensThePicker() throws Exception {
        // Granting READ_MEDIA_IMAGES up front keeps the album tap from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        ChatWithSysActivity chat = Robolectric.buildActivity(ChatWithSysActivity.class,
                new Intent().putExtra("targetId", "sys1").putExtra("targetName", "小助手")).setup().get();
        View media = chat.findViewById(net.milazo.app.R.id.ll_media);
        // The media panel stays hidden until the plus button is tapped.
        assertFalse(media.isShown());
        tap(chat.findViewById(net.milazo.app.R.id.iv_load_media));
        settle();
        View album = chat.findViewById(net.milazo.app.R.id.ll_album);
        // Both the album and camera entries must be laid out with a height, not just be marked
        // visible.
        assertTrue(album.isShown() && album.getHeight() > 0 && chat.findViewById(net.milazo.app.R.id.ll_camera).getHeight() > 0);
        tap(album);
        settle();
        assertFalse(media.isShown());
        // Tapping the album closes the panel and starts an ACTION_GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(chat).getNextStartedActivity().getAction());
    }

    /** A row of the system chat's history from sys1 (小助手): a message of type with data and extension. */
    private static String sysChat(String type, String data, String extension) throws Exception {
        // cloudCustomString is built as a JSONObject and then turned into a string, so the row
        // carries it as an escaped JSON string rather than a nested object.
        return new JSONObject().put("senderUserID", "sys1").put("clientTime", 1765785600L)
                .put("cloudCustomString", new JSONObject().put("CustomType", type).put("MFrom", "fromMarketing")
                        .put("User", new JSONObject().put("FName", "小助手")).toString())
                .put("messageBaseElements", new JSONArray().put(new JSONObject().put("data", data).put("extension", extension)))
                .toString();
    }

    @Test
    public void theSystemChatMarksItsHistoryAndANewMessageReadWithNoError() throws Exception {
        // A thread-safe list, since RxJava may report errors from worker threads while the test
        // thread reads it.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add); // the app sets none: on a device an error here stops it
        try {
            signIn();
            // the IM stand-in hands a message sent to the signed-in account back to it, from that account
            TIMChatManager.getInstance().login("sys1", "s", null);
            // Two history rows with msgIds 12 and 11; together with the live message below, three
            // messages need marking read.
            answer("/api/mymessage/getIMCTCHistory", "{" + OK + ",\"ctcChats\":[" + sysChat("LYH:Txt", "周二讲座", "{\"msgId\":12}")
                    + "," + sysChat("LYH:Txt", "周一讲座", "{\"msgId\":11}") + "]}");
            ChatWithSysActivity chat = Robolectric.buildActivity(ChatWithSysActivity.class,
                    new Intent().putExtra("targetId", "sys1")).setup().get();
            View decor = chat.getWindow().getDecorView();
            waitFor(() -> find(decor, "周一讲座") != null && find(decor, "周二讲座") != null);
            LIMMessage third = TIMChatManager.getInstance().getMessageManager().createTextMessage("周三讲座");
            third.setChatFrom(LIMChatFrom.Market);
            WelfareMessageBean.Extra extra = new WelfareMessageBean.Extra();
            extra.setMsgId(13);
            // The extension carries msgId 13, the id the read request for this live message should
            // send.
            third.setExtMessage(LIMChatIdentificationType.Empty, extra);
            TIMChatManager.getInstance().sendMessage(third, "sys1", null);
            List<Long> read = new CopyOnWriteArrayList<>();
            // Each poll rebuilds the read list from all recorded /api/message/read requests,
            // reading msgId from each body, and stops when the third message is on screen and
            // exactly three reads were sent.
            waitFor(() -> {
                read.clear();
                backend.requests().stream().filter(r -> r.path.equals("/api/message/read"))
                        .forEach(r -> read.add(com.alibaba.fastjson.JSON.parseObject(r.body).getLongValue("msgId")));
                return find(decor, "周三讲座") != null && read.size() == 3;
            });
            // Sorting makes the check independent of the order the reads were sent in: the ids
            // must be exactly 11, 12 and 13.
            assertEquals(List.of(11L, 12L, 13L), read.stream().sorted().collect(java.util.stream.Collectors.toList()));
            settle();
            // settle first, so errors raised while the last replies are handled are also caught.
            assertEquals(List.of(), errors);
        } finally {
            // Restores RxJava's global error handling for the tests that follow.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void claimingARedPacketInTheSystemChatSendsItsRequest() throws Exception {
        signIn();
        TIMChatManager.getInstance().login("sys1", "s", null);
        // redPacketRequest is a string holding JSON with foreignId 21, inside the extra that also
        // carries welfareType 2, welfareStatus 1 and hasWelfare 1.
        String extension = new JSONObject().put("content", new JSONObject().put("title", "新年红包"))
                .put("extra", new JSONObject().put("msgId", 21).put("welfareType", 2).put("welfareStatus", 1)
                        .put("hasWelfare", 1).put("amount", 5).put("redPacketRequest", "{\"foreignId\":21}")).toString();
        // put replaces the cloudCustomString that sysChat built, adding Mid ProvideWelfareMsg
        // while keeping the other fields.
        String row = new JSONObject(sysChat("LYH:Status", "新年红包", extension))
                .put("cloudCustomString", new JSONObject().put("CustomType", "LYH:Status").put("MFrom", "fromMarketing")
                        .put("Mid", "ProvideWelfareMsg").put("User", new JSONObject().put("FName", "小助手")).toString()).toString();
        answer("/api/mymessage/getIMCTCHistory", "{" + OK + ",\"ctcChats\":[" + row + "]}");
        answer("/api/pay/receive-red-packet", "{\"receiveStatus\":1}");
        ChatWithSysActivity chat = Robolectric.buildActivity(ChatWithSysActivity.class,
                new Intent().putExtra("targetId", "sys1")).setup().get();
        View decor = chat.getWindow().getDecorView();
        // 点击领取 is the claim label on the red-packet row.
        waitFor(() -> find(decor, "点击领取") != null);
        find(decor, "点击领取").performClick();
        waitFor(() -> sent("/api/pay/receive-red-packet") != null);
        // getJSONObject requires redPacketRequest in the sent body to be a JSON object, so the
        // string from the message must be sent as nested JSON carrying foreignId 21.
        assertEquals(21, new JSONObject(sent("/api/pay/receive-red-packet").body).getJSONObject("redPacketRequest").getInt("foreignId"));
    }

    @Test
    public void signedInTabsFetchTheProgressNoteTypes() throws Exception {
        signIn();
        // Two items, so PreferenceStore should end up holding two document types.
        answer("/api/pub/getstaticdata", "{" + OK + ",\"datas\":[{\"items\":[{\"vint\":1,\"vstr\":\"病情描述\"},{\"vint\":2,\"vstr\":\"检查报告\"}]}]}");
        startNavi();
        waitFor(() -> PreferenceStore.getDocTypes().size() == 2);
        // The request asks for these types with dataforId 4.
        assertTrue(sent("/api/pub/getstaticdata").body.contains("\"dataforId\":4"));
    }

    @Test
    public void anUpdateIsOfferedOverTheHomeTabAndIgnoringItStoresTheDay() throws Exception {
        View sheet = updateSheetFor(1);
        // The notes text holds a real newline: the source "\\n" becomes \n in the JSON body, which
        // parsing turns into a line break.
        TextView title = find(sheet, "发现新版本"), version = find(sheet, "V9.8.0"), notes = find(sheet, "修复已知问题\n新增病例夹");
        // Title, version and notes must stack top to bottom without overlap, and the notes must
        // wrap at the newline into exactly two lines.
        assertTrue(title.getBottom() <= version.getTop() && version.getBottom() <= notes.getTop() && notes.getLineCount() == 2);
        tap(find(sheet, "忽略"));
        settle();
        // Ignoring stores the value DateUtil.getMMddata gives for the current time under
        // ignoreVersion.
        assertEquals(com.zalralio.h_doctor.util.DateUtil.getMMddata(System.currentTimeMillis()), PreferenceStore.getString("ignoreVersion"));
    }

    @Test
    public void aForcedUpdateCantBeIgnored() throws Exception {
        // updateFlag 2 marks a forced update.
        View sheet = updateSheetFor(2);
        assertTrue(find(sheet, "V9.8.0").isShown());
        TextView ignore = find(sheet, "忽略");
        // The ignore button may be left out or hidden; either passes.
        assertTrue(ignore == null || !ignore.isShown());
    }

    /** The tabs started with an update of 9.8.0 on offer (updateFlag 1, or 2 for a forced one): the sheet they show. */
    private View updateSheetFor(int updateFlag) throws Exception {
        signIn();
        // The tabs show the update sheet only for a signed-in user, so signIn runs before the
        // reply is registered.
        answer("/api/pub/getappPubstatus", "{" + OK + ",\"updateFlag\":" + updateFlag + ",\"version\":\"9.8.0\","
                + "\"downloadLink\":\"http://127.0.0.1/app.apk\",\"desc\":\"修复已知问题\\n新增病例夹\"}");
        NaviActivity navi = startNavi();
        // Waits for the DialogFragment tagged UpdateDialog, then returns its dialog's decor view
        // so find searches only the sheet.
        waitFor(() -> navi.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null);
        settle();
        return ((androidx.fragment.app.DialogFragment) navi.getSupportFragmentManager().findFragmentByTag("UpdateDialog"))
                .getDialog().getWindow().getDecorView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachTabsTitleIsCentredUnderItsIcon() throws Exception {
        ViewGroup bar = startNavi().getNavigationBar();
        assertTrue(bar.getChildCount() > 1);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each bar child holds a column whose first child is the icon and second the title.
            ViewGroup column = (ViewGroup) ((ViewGroup) bar.getChildAt(i)).getChildAt(0);
            View icon = column.getChildAt(0);
            TextView title = (TextView) column.getChildAt(1);
            // The text's centre on screen is the title's left edge plus its total left padding
            // plus the midpoint of the first line's left and right bounds.
            float text = box(title)[0] + title.getTotalPaddingLeft() + (title.getLayout().getLineLeft(0) + title.getLayout().getLineRight(0)) / 2;
            assertTrue(title.getText().length() > 0);
            // The icon's centre is its left edge plus half its width; for example, an icon at x
            // 100 that is 48 wide centres at 124, and the text centre must fall within 2 px of
            // that.
            assertEquals(box(icon)[0] + icon.getWidth() / 2f, text, 2f);
        }
    }

    @Test
    public void signingInFromTheTabsTakesTheirFirstGuideAway() throws Exception {
        ViewGroup decor = (ViewGroup) startNavi().getWindow().getDecorView();
        // The guide covers the tabs while a GuideView is the decor view's last child.
        java.util.function.BooleanSupplier veiled = () -> decor.getChildAt(decor.getChildCount() - 1) instanceof GuideView;
        assertTrue(veiled.getAsBoolean());
        signIn();
        // what the sign-in pages post once the user is in
        EventBus.getDefault().post(new BaseItemBean());
        // Checked right after the post with no settle, so the guide must already be gone when the
        // post returns.
        assertFalse(veiled.getAsBoolean());
    }

    @Test
    public void theHomeGuidesGotItIsAPictureUnderItsWordAndATapOnTheWordCloses() throws Exception {
        com.zalralio.h_doctor.ui.mask.NaviMaskActivity guide =
                Robolectric.buildActivity(com.zalralio.h_doctor.ui.mask.NaviMaskActivity.class).setup().get();
        settle();
        android.widget.ImageView gotIt = guide.findViewById(net.milazo.app.R.id.im_got_it);
        TextView word = find(guide.getWindow().getDecorView(), "知道了");
        // The got-it picture must have a drawable with non-empty bounds, not just an empty view.
        assertTrue(gotIt.getDrawable() != null && !gotIt.getDrawable().getBounds().isEmpty());
        int[] picture = box(gotIt), label = box(word);
        // box gives left, top, right and bottom here; the word's box must lie wholly inside the
        // picture's box.
        assertTrue(label[0] >= picture[0] && label[1] >= picture[1] && label[2] <= picture[2] && label[3] <= picture[3]);
        tap(word);
        settle();
        // Tapping the word finishes the guide activity.
        assertTrue(guide.isFinishing());
    }

    /** Starts the tabs and lets the start-up calls (a signed-in user's silent sign-in among them) answer. */
    private NaviActivity startNavi() throws Exception {
        // userId 7 in this reply is the doctorId the workbench test expects in its request.
        answer("/api/user/silencelogin", "{" + OK + ",\"auth\":\"A1\",\"auth2\":\"A2\",\"userId\":7}");
        controller = Robolectric.buildActivity(NaviActivity.class).setup();
        // Start-up sends several requests; waiting for more than two and then settling gives their
        // replies time to be applied.
        waitFor(() -> backend.requests().size() > 2);
        settle();
        return controller.get();
    }

    /** The stand-in serves a 360x640 picture at path; its address. */
    private static String picture(String path) throws Exception {
        // Reads the bundled startup.png and registers its bytes as the reply for path;
        // try-with-resources closes the stream.
        try (java.io.InputStream png = HomeTabsTest.class.getResourceAsStream("/backend/ad/startup.png")) {
            answer(path, png.readAllBytes());
        }
        // The full address that reply bodies put into picUrl fields.
        return backend.baseUrl() + path;
    }

    @Test
    public void findTabShowsEachToolsIconAtItsSizeOverItsName() throws Exception {
        answer("/api/mymessage/mymessagestatus", "{" + OK + ",\"messageCount\":0}");
        answer("/api/pub/getdiscoverytoolsinfo", "{" + OK + ",\"medicalTools\":[{\"name\":\"化疗手册\",\"flags\":0,\"picUrl\":\""
                + picture("/tool/a.png") + "\"},{\"name\":\"临床指南\",\"flags\":0,\"picUrl\":\"" + picture("/tool/b.png") + "\"}]}");
        NaviActivity navi = startNavi();
        navi.jumpToTab(1);
        View decor = navi.getWindow().getDecorView();
        // Waiting for the request for the second picture makes sure image loading reached the end
        // of the list.
        waitFor(() -> find(decor, "临床指南") != null && sent("/tool/b.png") != null);
        settle();
        TextView name = find(decor, "化疗手册");
        View icon = ((View) name.getParent()).findViewById(net.milazo.app.R.id.im_bg);
        float dp = navi.getResources().getDisplayMetrics().density;
        android.graphics.Rect shown = new android.graphics.Rect();
        // The icon must be square and between 32 and 48 dp; at density 2 that is 64 to 96 px.
        assertTrue(icon.getWidth() == icon.getHeight() && icon.getHeight() >= 32 * dp && icon.getHeight() <= 48 * dp);
        // The name must sit below its icon and be at least partly on screen.
        assertTrue(name.getTop() >= icon.getBottom() && name.getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    @Test
    public void aSubjectRowShowsItsPictureAcrossTheRowOverItsTitle() throws Exception {
        // Two events, each with a picture from the backend; only the first gives eventType 4.
        answer("/api/doc/eventlist", "{" + OK + ",\"events\":[{\"eventId\":1,\"title\":\"肺癌专题\",\"eventType\":4,\"picurl\":\""
                + picture("/event/a.png") + "\"},{\"eventId\":2,\"title\":\"乳腺癌专题\",\"picurl\":\"" + picture("/event/b.png") + "\"}]}");
        com.zalralio.h_doctor.ui.newui.AllSubjectsActivity subjects =
                Robolectric.buildActivity(com.zalralio.h_doctor.ui.newui.AllSubjectsActivity.class).setup().get();
        View decor = subjects.getWindow().getDecorView();
        waitFor(() -> find(decor, "乳腺癌专题") != null && sent("/event/b.png") != null);
        settle();
        TextView title = find(decor, "肺癌专题");
        View row = (View) title.getParent(), picture = row.findViewById(net.milazo.app.R.id.im_desc);
        float dp = subjects.getResources().getDisplayMetrics().density;
        android.graphics.Rect shown = new android.graphics.Rect();
        // The picture's top must not be above the toolbar's bottom edge.
        assertTrue(box(picture)[1] >= box(subjects.findViewById(net.milazo.app.R.id.toolbar))[3]);
        // The picture spans the full row width and is between 120 and 200 dp tall.
        assertTrue(picture.getWidth() == row.getWidth() && picture.getHeight() >= 120 * dp && picture.getHeight() <= 200 * dp);
        assertTrue(title.getTop() >= picture.getBottom() && title.getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    @Test
    public void consultOrdersShowTheNoMessageRowsUntilAStatusHasMessages() throws Exception {
        String status = "/api/mymessage/mymessagestatusafter47";
        // Each pair holds a status's no-message row and its has-message row, for the received,
        // requested and awaiting-approval statuses.
        int[][] rows = {{net.milazo.app.R.id.ll_receive_has_nomsg, net.milazo.app.R.id.ll_receive_has_msg},
                {net.milazo.app.R.id.ll_request_has_nomsg, net.milazo.app.R.id.ll_request_has_msg},
                {net.milazo.app.R.id.ll_waitapprove_has_nomsg, net.milazo.app.R.id.ll_waitapprove_has_msg}};
        // An empty items list, so all three statuses should show their no-message rows.
        answer(status, "{" + OK + ",\"items\":[]}");
        HuizhenOrderActivity orders = Robolectric.buildActivity(HuizhenOrderActivity.class).setup().get();
        waitFor(() -> sent(status) != null);
        settle();
        for (int[] row : rows) {
            assertTrue(orders.findViewById(row[0]).isShown() && !orders.findViewById(row[1]).isShown());
        }
        // Registering this path again makes the next screen get one type-5 item with count 2.
        answer(status, "{" + OK + ",\"items\":[{\"messageType\":5,\"count\":2,\"latestTime\":1700000000,\"latestDesc\":\"新的会诊\"}]}");
        HuizhenOrderActivity withOne = Robolectric.buildActivity(HuizhenOrderActivity.class).setup().get();
        waitFor(() -> find(withOne.getWindow().getDecorView(), "新的会诊") != null);
        // Only the first pair is checked: type 5 switches the received status to its has-message
        // row.
        assertTrue(withOne.findViewById(rows[0][1]).isShown() && !withOne.findViewById(rows[0][0]).isShown());
        // The count from the reply, 2, is shown as text.
        assertEquals("2", ((TextView) withOne.findViewById(net.milazo.app.R.id.tv_receiveconsult_count)).getText().toString());
    }
}
