/*
 * Shows a web page listing one channel's news, with a button to follow or unfollow the channel.
 * onCreate reads the channel id from the intent and asks the server for the follow state, which
 * sets the button label. It also loads the page from a base URL supplied by AppNavigator, and
 * registers a bridge handler that opens documents the page asks for. A tap on the button changes
 * the state at once: it sends the change, updates the cached channel titles and label through
 * applySignUp, and revertSignUp sets them back if the server replies with ack 1. Page-open,
 * page-close and document-click records go to AppNavigator.addItem.
 */
package com.zalralio.h_doctor.ui.newui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BannerBean;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHGetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserChannelRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.DocJumpStrategy;
import com.zalralio.h_doctor.util.AppNavigator;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class ClassifyNewsListActivity extends SwipeWebActivity {

    /**
     * Parsed from the "filterId" extra and stays 0 when that extra is absent; it appears in the
     * page URL, the follow request, the cache lookup and every tracking record.
     */
    int channelId;

    @Override
    public void initWeb() {
        super.initWeb();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_classify_news_list);
        // findViewById searches the layout set just above, so this lookup has to follow
        // setContentView.
        progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hShare() {
        super.hShare();
    }

    @Override
    public void showShare(ShareModel shareModel) {
        super.showShare(shareModel);
    }

    /**
     * Holds the state the label currently shows: loadSignUpState sets it from the server, a tap
     * flips it, and revertSignUp restores it.
     */
    private int signUpStatus;   //0-未关注  1-已关注

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);

        // Only the action view is handled here; every other id just goes through super.onClick and
        // the tracking call.
        if (view.getId() == R.id.tv_action) {
            // With any versionCode other than 1 the user is sent to login and nothing is toggled;
            // the click is tracked before the early return because that return skips the tracking
            // call at the end.
            if (AppConfig.versionCode != 1) {
                AppNavigator.goLogin(this, 0, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // The new state comes from the label text, not from signUpStatus: a label reading
            // followed gives 0 (unfollow), and any other text gives 1.
            if ("已关注".equals(actionView.getText().toString())) {
                signUpStatus = 0;
            } else {
                signUpStatus = 1;
            }

            LYHChannelType channelType = new LYHChannelType();
            channelType.isSignUp = signUpStatus;
            channelType.channelId = channelId;
            // Sent before the cache and label change, and the reply is not awaited. The label
            // flips now and is set back if the server rejects the change.
            postChannelSignUp(channelType);

            // Writes the new state to the cached titles and label and posts BannerBean, without
            // waiting for the request above.
            applySignUp();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Raw list reloaded from PreferenceStore on each applySignUp; its entries are cast to
     * LYHChannelType there.
     */
    private ArrayList channelTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate so the value is already set during that call.
        titleEnabled = false;

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // These views are only used after super.onCreate, which is where they are available here.
        shareButton.setVisibility(View.GONE);
        goBackButton.setVisibility(View.GONE);

        if (intent.hasExtra("filterId")) {
            // The extra must be a decimal string: parseInt throws NumberFormatException otherwise,
            // including when the extra is not a String and getStringExtra returns null.
            channelId = Integer.parseInt(intent.getStringExtra("filterId"));

        }

        if (intent.hasExtra("title")) {
            String title = intent.getStringExtra("title");
            titleView.setText("" + title);
        }

        // The label starts unfollowed and stays so unless loadSignUpState finds this channel
        // marked as followed.
        actionView.setText("关注");
        actionView.setOnClickListener(this);
        loadSignUpState();

        AppNavigator.jumpWebDestPage(this, 60, new AppNavigator.UrlCallback() {
            @Override
            public void getUrl(String url) {
                // The page is the base URL plus "/" and the channel id; for channel 12 it ends in
                // "/12".
                AppNavigator.doWebLoadUrl(webView, url + "/" + channelId);
            }
        });

        webView.registerHandler("goToDocument", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page sends either a bare number or a JSON object as param; the parse attempt
                // below tells the two apart.
                Param paramBean = com.alibaba.fastjson.JSON.parseObject(data, Param.class);
                String str = paramBean.param;
                try {
                    // A param of "345" opens NewsActivity with docId "345"; a JSON text fails
                    // parseInt and is handled in the catch branch instead.
                    int docId = Integer.parseInt(str);
                    Intent intent = new Intent(ClassifyNewsListActivity.this, NewsActivity.class);
                    intent.putExtra("docId", "" + docId);
                    startActivity(intent);
                } catch (NumberFormatException e) {
                    //参数不是数字时按 JSON 解析并跳转
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(paramBean.param);
                    // fastjson's getIntValue returns 0 for a missing key, so an object without
                    // docType passes docType 0.
                    int docId = jsonObject.getIntValue("docId");
                    int docType = jsonObject.getIntValue("docType");
                    String documentDetailUrl = jsonObject.getString("documentDetailUrl");
                    DocJumpStrategy.Companion.createJumpWithDocItem(ClassifyNewsListActivity.this, docId, docType, documentDetailUrl);
                }

                //埋点信息收集
                LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                lyhSetBuriedItem.actionType = 3; //点击
                lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                lyhSetBuriedItem.targetObject = "channel";
                List<String> params = new ArrayList<>();
                params.add("" + channelId);
                lyhSetBuriedItem.params = params;
                // The click record is added after either kind of jump.
                AppNavigator.addItem(lyhSetBuriedItem);
                // The request head is returned to the page only when its current URL passes
                // isAppWebUrl; otherwise the callback is never answered.
                if (AppNavigator.isAppWebUrl(webView.getUrl())) {
                    function.onCallBack(com.alibaba.fastjson.JSON.toJSONString(AppNavigator.getHead()));
                }
            }
        });
    }

    /**
     * Fetches the user's followed channels and sets signUpStatus and the label for the entry
     * matching channelId. It does nothing on a nonzero code, a null parse, a nonzero ack, an empty
     * list or no matching channel, and it leaves the cached titles alone.
     */
    private void loadSignUpState() {
        LYHGetUserConfigRequest request = new LYHGetUserConfigRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject response) {
                if (code != 0)
                    return;

                GsonParser<LYHGetUserConfigResponse> parser = new GsonParser<>(LYHGetUserConfigResponse.class);
                LYHGetUserConfigResponse lyhResponse = parser.parse(response.toString());
                if (lyhResponse == null || lyhResponse.responseStatus.ack != 0)
                    return;

                List<LYHChannelType> signedChannelList = lyhResponse.channels;
                if (signedChannelList == null || signedChannelList.size() == 0)
                    return;

                List<LYHChannelType> signedChannels = lyhResponse.channels;
                if (signedChannels == null && signedChannels.size() == 0)
                    return;

                for (int i = 0; i < signedChannels.size(); i++) {
                    LYHChannelType lyhChannelType = signedChannels.get(i);
                    // The loop stops at the first entry for this channel, so later duplicates are
                    // ignored.
                    if (lyhChannelType.channelId.intValue() == channelId) {
                        signUpStatus = lyhChannelType.isSignUp.intValue();
                        if (signUpStatus == 1) {
                            actionView.setText("已关注");
                            actionView.setTextColor(Color.parseColor("#9898a2"));
                        } else {
                            actionView.setText("关注");
                            actionView.setTextColor(Color.parseColor("#cd0070"));
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * 发布是否关注状态
     * isSignUp:0-未关注  1-已关注
     */
    private void postChannelSignUp(LYHChannelType lyhChannelType) {
        // Sends a one-entry channel list. Ack 0 posts UserInfoEvent, ack 1 sets the label and
        // cached titles back.
        LYHSetUserChannelRequest setUserSourceRequest = new LYHSetUserChannelRequest();
        setUserSourceRequest.head = AppNavigator.getHead();
        ArrayList<LYHChannelType> channels = new ArrayList<>();
        channels.add(lyhChannelType);
        setUserSourceRequest.channels = channels;
        HttpsRequestUtils.postJson(setUserSourceRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject response) {
                if (code != 0)
                    return;

                GsonParser<LYHSetUserConfigResponse> parser = new GsonParser<>(LYHSetUserConfigResponse.class);
                LYHSetUserConfigResponse lyhResponse = parser.parse(response.toString());
                // A null parse or an ack other than 0 or 1 leaves the change already applied in
                // place.
                if (lyhResponse != null && lyhResponse.responseStatus.ack == 0) {
                    EventBus.getDefault().post(new UserInfoEvent());
                } else if (lyhResponse != null && 1 == lyhResponse.responseStatus.ack) {
                    int error = lyhResponse.responseStatus.errorcode;
                    revertSignUp(lyhChannelType);
                }
            }
        });
    }

    /**
     * Reverts only while signUpStatus still equals the value that was sent. If the user sent 1 and
     * then tapped again (status now 0), a rejection of the first request finds 0 != 1 and keeps
     * the later choice.
     */
    private void revertSignUp(LYHChannelType lyhChannelType) {
        if (lyhChannelType.isSignUp == null || signUpStatus != lyhChannelType.isSignUp.intValue())
            return;
        signUpStatus = signUpStatus == 1 ? 0 : 1;
        applySignUp();
    }

    /**
     * Writes signUpStatus to the cached channel titles and the label.
     */
    private void applySignUp() {
        // The titles are reread from the store on each call, so the write goes into the latest
        // cached list; if no entry matches channelId nothing is stored, but the label is still
        // updated.
        channelTitles = PreferenceStore.getTitles();
        for (int i = 0; i < channelTitles.size(); i++) {
            LYHChannelType channelType1 = (LYHChannelType) channelTitles.get(i);
            if (channelType1.channelId.intValue() == channelId) {
                channelType1.isSignUp = signUpStatus;
                PreferenceStore.storeTitles(channelTitles);
                break;
            }
        }
        if (signUpStatus == 1) {
            actionView.setText("已关注");
            actionView.setTextColor(Color.parseColor("#9898a2"));
        } else {
            actionView.setText("关注");
            actionView.setTextColor(Color.parseColor("#cd0070"));
        }

        // Posted on every apply, including a revert.
        EventBus.getDefault().post(new BannerBean());
    }

    /**
     * Refreshes the label from the server when a SilenceLoginEvent arrives; with this EventBus the
     * handler runs on the main thread.
     */
    public void onEventMainThread(SilenceLoginEvent silenceLoginEvent) {
        loadSignUpState();
    }

    @Override
    public void onResume() {
        super.onResume();

        // An open record is added on each resume and a close record on each pause, so the pairs
        // bracket each period the page is in front.
        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
        lyhSetBuriedItem.actionType = 1; //页面打开
        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
        lyhSetBuriedItem.targetObject = "channel";
        List<String> params = new ArrayList<>();
        params.add("" + channelId);
        lyhSetBuriedItem.params = params;
        AppNavigator.addItem(lyhSetBuriedItem);
    }

    @Override
    public void onPause() {
        super.onPause();

        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
        lyhSetBuriedItem.actionType = 2; //页面关闭
        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
        lyhSetBuriedItem.targetObject = "channel";
        List<String> params = new ArrayList<>();
        params.add("" + channelId);
        lyhSetBuriedItem.params = params;
        AppNavigator.addItem(lyhSetBuriedItem);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
