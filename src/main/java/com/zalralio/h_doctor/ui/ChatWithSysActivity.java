/*
 * Runs a chat with a system account. It reads the target id and title from the intent, registers a
 * live message listener, loads history in pages and shows the messages newest-first in a reversed
 * list. History and incoming messages are scanned off the main thread for an extension JSON, and
 * each msgId found there is reported read to the server. A successful ack updates a local welfare
 * status. The messages list is the adapter's data, so each change to it is followed by
 * notifyDataSetChanged. The album picker opens only through the media-permission check.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.ChatMessageAdapter2;
import com.zalralio.h_doctor.bean.DigImgMsgClickEvent;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.im.TIMChatManager;
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager;
import com.zalralio.h_doctor.matisse.GifSizeFilter;
import com.zalralio.h_doctor.matisse.Matisse;
import com.zalralio.h_doctor.matisse.MimeType;
import com.zalralio.h_doctor.models.LYHHasReadSysMsgRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GsonUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.feedback.FeedBackLauncher;
import com.zalralio.h_doctor.matisse.engine.impl.GlideImageEngine;
import app.im.api.ValueCallback2;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.milazo.android.im.bean.UIMessageBean;
import net.milazo.android.im.bean.status.WelfareMessageBean;
import net.milazo.android.im.message.LIMMessage;
import net.milazo.android.im.type.LIMChatFrom;
import net.milazo.android.im.type.LIMChatType;
import net.milazo.app.R;

import org.json.JSONObject;

public class ChatWithSysActivity extends SimpleBaseActivity {

    /**
     * Index 0 holds the newest message, and the reversed layout shows it at the bottom. History
     * pages are appended at the end, so the last element is the oldest, and loadHistory uses it as
     * the cursor for the next page.
     */
    private final List<UIMessageBean> messages = new ArrayList<>();
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private static final int imageRequestCode = 23;
    private RecyclerView recyclerView;
    private KeyFragLinearManager layoutManager;
    private EditText inputEditText;
    private ChatMessageAdapter2 messageAdapter;
    private TextView sendButton;

    /**
     * Size of each history request. A page of exactly 20 items is taken to mean that older history
     * may remain.
     */
    private int pageSize = 20;
    private String targetId;
    private boolean hasMoreHistory;

    private int selectedPosition = -1;
    /**
     * Starts as true so that scrolling cannot start a load before the first loadHistory callback
     * clears it. Both the success and the error callback set it back to false.
     */
    private boolean isLoading = true;
    private LinearLayout mediaLayout;
    private ImageView loadMediaButton;
    private LinearLayout albumLayout;
    private LinearLayout cameraLayout;

    /**
     * Handler for taps on image messages. Only a positive msgId is reported as read.
     */
    public void onEventMainThread(DigImgMsgClickEvent event) {
        if (event != null) {
            long msgId = event.msgId;
            if (msgId > 0) {
                markSysMsgRead(msgId);
            }
        }

    }

    private void markSysMsgRead(long msgId) {

        User user = PreferenceStore.getUserData();
        // Nothing is sent without a stored user with a non-zero id, or for a msgId of zero or
        // below.
        if (user == null || user.getUserId() == 0 || msgId <= 0)
            return;

        LYHHasReadSysMsgRequest request = new LYHHasReadSysMsgRequest();
        request.msgId = msgId;
        request.userId = user.getUserId();
        // The lambda captures msgId so that the response handler knows which local welfare message
        // to update.
        HttpsRequestUtils.postJson(request, (code, jsonStr, json) -> handleReadResponse(msgId, code, jsonStr, json));
    }

    /**
     * The local status is set to 1 only when the request returned code 0 and the parsed ack is 0.
     * A missing body, status or ack leaves it unchanged.
     */
    private static void handleReadResponse(long msgId, int code, String jsonStr, JSONObject json) {
        if (code == 0) {
            LYHResponse lyhResponse = JSON.parseObject(jsonStr, LYHResponse.class);
            if (lyhResponse == null || lyhResponse.responseStatus == null) {
                return;
            }
            if (lyhResponse.responseStatus.ack != null && lyhResponse.responseStatus.ack.intValue() == 0) {
                AppNavigator.setWelfareMsgStatus(msgId, 1);
            }
        }
    }

    /**
     * Each extra is read only when present, so a new intent without targetId keeps the previous
     * target.
     */
    private void loadTargetFromIntent() {
        if (getIntent().hasExtra("targetId")) {
            targetId = getIntent().getStringExtra("targetId");
        }

        if (getIntent().hasExtra("targetName")) {
            String targetNameValue = getIntent().getStringExtra("targetName");
            if (!StringUtils.isEmpty(targetNameValue)) {
                titleView.setText(targetNameValue);
            }
        }

        // Without a target id no session starts, so no listener is added, no list is built and no
        // history is loaded.
        if (StringUtils.isEmpty(targetId))
            return;

        initChatSession();
    }

    /**
     * Puts the chat id, title and source page into the extras that loadTargetFromIntent and
     * onCreate read.
     */
    public static void startChatWithSysActivity(Context context, String chatId, final String targetName, final long lastTime, String src) {

        Intent intent = new Intent(context, ChatWithSysActivity.class);
        intent.putExtra("targetId", chatId);
        intent.putExtra("targetName", targetName);
        intent.putExtra("pageSource", src);

        intent.putExtra("lastTime", lastTime);
        context.startActivity(intent);
    }

    private void setupRecyclerView() {

        // The adapter and the scroll listener are created once. Later calls, such as after
        // onNewIntent, only refresh the existing adapter.
        if (null == messageAdapter) {
            // reverseLayout is true, which places position 0, the newest message, at the bottom of
            // the screen.
            layoutManager = new KeyFragLinearManager(this, LinearLayoutManager.VERTICAL, true);
            recyclerView.setLayoutManager(layoutManager);
            messageAdapter = new ChatMessageAdapter2(messages, this);
            recyclerView.setAdapter(messageAdapter);


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Near the end of the reversed list: load older history
                    if (dy < 0) {
                        // dy < 0 is a scroll toward older messages in the reversed list. A load
                        // needs more expected history, at least one full page on screen, and the
                        // last visible position within 5 of the end. With 20 messages, position 15
                        // or beyond triggers it.
                        if (hasMoreHistory && messages.size() >= pageSize) {
                            if (layoutManager.findLastVisibleItemPosition() >= messages.size() - 5) {
                                // The flag is set before the request so that repeated scroll
                                // events do not start duplicate page loads.
                                if (!isLoading) {
                                    isLoading = true;
                                    loadHistory();
                                }
                            }
                        }
                    }


                }
            });

            // Starts the adapter's schedule one second after setup. onDestroy cancels the
            // adapter's timers.
            recyclerView.postDelayed(() -> startSchedule(), 1000);

            return;
        }
        messageAdapter.notifyDataSetChanged();
    }

    private void markMessagesRead() {
        TIMChatManager.getInstance().markMessageAsRead(targetId, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_load_media:
                mediaLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_send:
                // Empty input sends nothing.
                if (TextUtils.isEmpty(inputEditText.getText())) {
                    break;
                }
                sendTxtMsg(inputEditText.getText().toString());
                break;
            case R.id.ll_album:
                mediaLayout.setVisibility(View.GONE);
                goToAlbumn();
                break;
            case R.id.tv_whole_share://意见反馈
                FeedBackLauncher.startAppFeedBack(this);
                break;
            default:
                break;
        }
        // Tracking runs after the switch for every click, including ids that are not handled here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void goToAlbumn() {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, and older versions ask for
        // READ_EXTERNAL_STORAGE. Both callbacks end in openImagePicker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils2.checkPermission(this, null,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                    0, this::onAlbumPermissionGranted);
        } else {
            PermissionUtils2.checkPermission(this, null,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    0, this::onMediaPermissionGranted);
        }
    }

    private void onAlbumPermissionGranted() {
        openImagePicker();
    }

    private void onMediaPermissionGranted() {
        openImagePicker();
    }

    private void openImagePicker() {
        // Opens a picker for a single image, showing images only, with camera capture off and a
        // GifSizeFilter applied. The result comes back to onActivityResult under imageRequestCode.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Zhihu)
                .countable(true).capture(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .maxSelectable(1)
                .originalEnable(false)
                .maxOriginalSize(10)
                .imageEngine(new GlideImageEngine())
                .showSingleMediaType(true)
                .forResult(imageRequestCode);
    }

    private void sendTxtMsg(String content) {
        LIMMessage txtMsg = TIMChatManager.getInstance().getMessageManager().createTextMessage(content);

        txtMsg.setChatFrom(LIMChatFrom.Market);
        TIMChatManager.getInstance().sendMessage(txtMsg, targetId, new ValueCallback2<UIMessageBean>() {
            @Override
            public void onSuccess(UIMessageBean uiMessageBean) {
                // On success the sent message goes to index 0, the newest slot, the input is
                // cleared and the list jumps to the bottom. On error the text stays in the input
                // and only a toast is shown.
                messages.add(0, uiMessageBean);
                messageAdapter.notifyDataSetChanged();
                inputEditText.setText(null);
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onError(int code, @Nullable String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * The listener and the adapter are set up before loadHistory, because both the live callback
     * and the history callback call notifyDataSetChanged on messageAdapter.
     */
    private void initChatSession() {
        TIMChatManager.getInstance().addMessageListener(targetId, messageCallback);

        setupRecyclerView();
        loadHistory();
        markMessagesRead();
    }

    /**
     * Live messages go through the same read-report scan as history and are then inserted at index
     * 0 as the newest.
     */
    private final ValueCallback2<UIMessageBean> messageCallback = new ValueCallback2<UIMessageBean>() {
        @Override
        public void onSuccess(UIMessageBean message) {
            processWelfareMessagesAsync(Collections.singletonList(message));
            messages.add(0, message);
            messageAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }

        @Override
        public void onError(int code, @Nullable String message) {
            ToastUtils.showShort(message);
        }
    };

    /**
     * Moves the scan onto the io scheduler. processWelfareMessages returns an empty observable, so
     * the subscription exists only to run the scan in the background.
     */
    private void processWelfareMessagesAsync(List<UIMessageBean> historyMsgList) {
        Observable.just(historyMsgList).subscribeOn(Schedulers.io())
                .flatMap(this::processWelfareMessages)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private ObservableSource processWelfareMessages(List msgs) throws Exception {
        // Messages that have no extension, or that are images, are skipped. For the rest, the
        // extension is parsed as WelfareMessageBean.Extra and its msgId is reported read.
        // markSysMsgRead drops a msgId of zero or below.
        for (UIMessageBean historyMsg : (List<UIMessageBean>) msgs) {
            if (!TextUtils.isEmpty(historyMsg.getExtension())
                    && !LIMChatType.Img.getType().equals(historyMsg.getMessageType())) {
                WelfareMessageBean.Extra extra = GsonUtils.fromJson(historyMsg.getExtension(), WelfareMessageBean.Extra.class);
                if (extra != null) {
                    markSysMsgRead(extra.getMsgId());  // 后台-是否已读标志
                }
            }
        }
        return Observable.empty();
    }

    @Deprecated
    private void onMediaPicked() {
    }

    private void loadHistory() {
        long lastmsg = 0;

        // The cursor is the getSecond value of the last, oldest message. It is 0 when the list is
        // empty.
        if (messages.size() > 0) {
            lastmsg = messages.get(messages.size() - 1).getSecond();
        }

        TIMChatManager.getInstance().getHistory(targetId, lastmsg, pageSize, new ValueCallback2<List<UIMessageBean>>() {
            @Override
            public void onSuccess(List<UIMessageBean> uiMessageBeans) {
                processWelfareMessagesAsync(uiMessageBeans);
                // A short page, for example 12 of 20, clears the flag and stops scroll-triggered
                // loading. A full page keeps it set, and the next request decides.
                hasMoreHistory = uiMessageBeans.size() == pageSize;
                // Older messages are appended at the end, behind those already shown.
                messages.addAll(uiMessageBeans);
                messageAdapter.notifyDataSetChanged();
                markMessagesRead();
                isLoading = false;
            }

            @Override
            public void onError(int i, @Nullable String message) {
                isLoading = false;
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_chatwith_sys);

        // Only the list is looked up here. The other views are looked up in onCreate.
        recyclerView = (RecyclerView) findViewById(R.id.rcy_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            onMediaPicked();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A non-empty pageSource is handed to ContentItemManager as the current content item.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("pageSource"))) {
                ContentItemManager.getInstance().setContentItem(
                        getIntent().getStringExtra("pageSource"));
            }
        }
        shareView.setText("举报");
        actionView.setVisibility(View.GONE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        inputEditText = (EditText) findViewById(R.id.et_input);

        sendButton = (TextView) findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);

        loadMediaButton = (ImageView) findViewById(R.id.iv_load_media);
        loadMediaButton.setOnClickListener(this);

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        mediaLayout = (LinearLayout) findViewById(R.id.ll_media);
        albumLayout = (LinearLayout) findViewById(R.id.ll_album);
        cameraLayout = (LinearLayout) findViewById(R.id.ll_camera);

        albumLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);

        // Touching the list hides the keyboard and the media panel. Returning false still lets the
        // list receive the touch and scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppNavigator.showOrHideKeyboard(inputEditText, 0);
                mediaLayout.setVisibility(View.GONE);
                return false;
            }
        });

        // Runs last because it sets titleView and may start the session, which needs the views
        // looked up above.
        loadTargetFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the live listener so that incoming messages stop reaching this list. Requests
        // tagged with targetId are cancelled, and so are the adapter's timers.
        TIMChatManager.getInstance().removeMessageListener(messageCallback);

        HttpsRequestUtils.cancelRequestWithTag(targetId);
        if (messageAdapter != null) {
            messageAdapter.cancelTimers();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old conversation is cleared before the new intent is read, so history for the new
        // target starts from an empty cursor.
        selectedPosition = -1;
        messages.clear();
        setIntent(intent);
        loadTargetFromIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the conversation read each time the screen leaves the foreground.
        markMessagesRead();
    }

    private void startSchedule() {
        messageAdapter.startSchedule();
    }
}
