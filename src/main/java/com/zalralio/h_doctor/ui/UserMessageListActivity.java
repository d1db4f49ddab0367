/*
 * Shows the user's message page: a header entry made of three unread-status responses, followed by
 * pages of system messages loaded as the list is scrolled. getMsg builds four requests that share
 * one head and hands them to loadMessages. loadMessages zips them into one list whose first
 * element is the list of three status responses and whose other elements are the first page of
 * system messages. Scrolling to the end calls loadMoreSysMessages, which appends the next page
 * while the last page was full. pageIndex and sysMessageResponse carry the paging state between
 * these calls. Subscriptions are kept in disposables for onDestroy, and MyMessageEvent posts hide
 * the matching header badge.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;
import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.MessagesAdapter;
import com.zalralio.h_doctor.bean.MyMessageEvent;
import com.zalralio.h_doctor.models.LYHMyMessageFilter;
import com.zalralio.h_doctor.models.LYHMyMessageRequest;
import com.zalralio.h_doctor.models.LYHMyMessageResponse;
import com.zalralio.h_doctor.models.LYHMyMessageStatusRequest;
import com.zalralio.h_doctor.models.LYHMyMessageStatusResponse;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserMessageListActivity extends SimpleBaseActivity implements View.OnClickListener {
    /**
     * Raw list backing the adapter. After a load, index 0 holds the nested list of three status
     * responses and the later indices hold system message items.
     */
    private ArrayList messages;
    private FrameLayout commentLayout, likeLayout, sufferNotificationLayout;
    private BGABadgeImageView commentBadgeImage, starBadgeImage, sufferNotificationBadgeImage;
    private TextView commentNumText, likeNumText, sufferNotificationNumText;
    private SuperRecyclerView messagesRecyclerView;
    private MessagesAdapter messagesAdapter;
    private long messageQueryTime, starQueryTime;

    /**
     * Last system-message page received; its size compared with pageSize decides whether scrolling
     * loads another page.
     */
    private LYHMyMessageResponse sysMessageResponse;
    /**
     * Zero-based page of system messages to request next. It rises after each accepted page and is
     * reset to 0 once a short page is seen.
     */
    private int pageIndex;
    private int pageSize;

    private TextView titleText, actionText;

    /**
     * Every subscription made by this activity is added here so onDestroy can dispose it.
     */
    private List<Disposable> disposables = new ArrayList<>();

    private void bindViews() {
        sufferNotificationLayout = (FrameLayout) findViewById(R.id.fl_suffer_notification);
        sufferNotificationBadgeImage = (BGABadgeImageView) findViewById(R.id.bga_im_suffer_notification);
        sufferNotificationNumText = (TextView) findViewById(R.id.tv_suffer_nofication_num);

        commentLayout = (FrameLayout) findViewById(R.id.fl_comment);
        commentBadgeImage = (BGABadgeImageView) findViewById(R.id.bga_im_comment);
        commentNumText = (TextView) findViewById(R.id.tv_comment_num);

        likeLayout = (FrameLayout) findViewById(R.id.fl_like);
        starBadgeImage = (BGABadgeImageView) findViewById(R.id.bga_im_star);
        likeNumText = (TextView) findViewById(R.id.tv_like_num);
        commentLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        sufferNotificationLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_title);
        actionText = (TextView) findViewById(R.id.tv_action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleText has to be bound already when super.onCreate returns, otherwise this call
        // throws NullPointerException.
        titleText.setText("我的消息");
        getIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserMessageListActivity");
    }

    @Override
    public void initView() {
        super.initView();
        // getMsg can start before the list and adapter below exist, because its result is
        // delivered through the main-thread scheduler and so arrives only after this method has
        // returned.
        setContentView(R.layout.activity_my_messages);

        // 25 items per page; a page of exactly this size is taken to mean that more may follow.
        pageSize = 25;
        getMsg();
        titleText = (TextView) findViewById(R.id.tv_title);
        actionText = (TextView) findViewById(R.id.tv_action);
        actionText.setText("反馈");
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserMessageListActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });
        messagesRecyclerView = (SuperRecyclerView) findViewById(R.id.rv_msgs);
        messagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messages = new ArrayList();
        messagesAdapter = new MessagesAdapter(messages, this);
        messagesRecyclerView.setAdapter(messagesAdapter);
        messagesRecyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Waits one second before deciding, then hides the load-more spinner on every
                // path.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sysMessageResponse != null && sysMessageResponse.systemMessage != null && sysMessageResponse.systemMessage.size() != 0) {
                            // Example: the first page returns 25 items, so pageIndex is 1 and page
                            // 1 is fetched. If that page returns 10 items, pageIndex becomes 2,
                            // and the next scroll lands in the else branch, which resets pageIndex
                            // to 0 and fetches nothing.
                            if (sysMessageResponse.systemMessage.size() == pageSize) {
                                loadMoreSysMessages(false);
                                // The spinner is hidden as soon as the request starts; the new
                                // items appear when the response arrives.
                                messagesRecyclerView.hideMoreProgress();
                            } else {
                                pageIndex = 0;
                                messagesRecyclerView.hideMoreProgress();
                            }
                        } else {
                            messagesRecyclerView.hideMoreProgress();
                        }
                    }
                }, 1000);
            }
        });

    }

    /**
     * Builds three status requests with actionType 0, 1 and 2, plus one request for the current
     * system-message page. All four share the same head and are passed as observables to
     * loadMessages.
     */
    public void getMsg() {
        LYHMyMessageStatusRequest messageStatusRequest = new LYHMyMessageStatusRequest();
        messageStatusRequest.actionType = 0;
        // A stored time is parsed as a long. An empty value falls back to 0, and a non-numeric one
        // makes Long.parseLong throw NumberFormatException here.
        messageStatusRequest.queryTime = StringUtils.isEmpty(MyPreference.getString("MyMessageQueryTime")) ? 0 : Long.parseLong(MyPreference.getString("MyMessageQueryTime"));
        LYHRequestHead head = FunctionUtil.getRequestHead(this);
        messageStatusRequest.head = head;
        Observable<LYHMyMessageStatusResponse> messageStatusResponseObservable = RetrofitClient.getApiService().mymessagestatus(messageStatusRequest);
        final LYHMyMessageStatusRequest startStatusRequest = new LYHMyMessageStatusRequest();
        startStatusRequest.actionType = 1;
        startStatusRequest.queryTime = StringUtils.isEmpty(MyPreference.getString("MyStarQueryTime")) ? 0 : Long.parseLong(MyPreference.getString("MyStarQueryTime"));
        startStatusRequest.head = head;
        LogUtils.d("messageStatusRequest2", JSON.toJSONString(startStatusRequest));
        Observable<LYHMyMessageStatusResponse> starStatusResponseObservable = RetrofitClient.getApiService().mymessagestatus(startStatusRequest);


        final LYHMyMessageStatusRequest sysMessageRequest = new LYHMyMessageStatusRequest();
        sysMessageRequest.actionType = 2;
        // Reads the same preference key as the actionType 0 request, not the star key.
        sysMessageRequest.queryTime = StringUtils.isEmpty(MyPreference.getString("MyMessageQueryTime")) ? 0 : Long.parseLong(MyPreference.getString("MyMessageQueryTime"));
        sysMessageRequest.head = head;
        Observable<LYHMyMessageStatusResponse> sysMessageResponseObservable = RetrofitClient.getApiService().mymessagestatus(sysMessageRequest);

        LYHMyMessageRequest myMessageRequest = new LYHMyMessageRequest();
        myMessageRequest.head = head;
        myMessageRequest.actionType = 2;//系统消息
        LYHMyMessageFilter myMessageFilter = new LYHMyMessageFilter();
        myMessageFilter.pageIdx = pageIndex;
        myMessageFilter.pageSize = pageSize;
        // Current time in whole seconds; for example, 1700000000123 ms becomes 1700000000.
        myMessageFilter.queryTime = System.currentTimeMillis() / 1000;
        myMessageRequest.filter = myMessageFilter;
        Observable<LYHMyMessageResponse> myMessageResponseObservable = RetrofitClient.getApiService().getSysMsg(myMessageRequest);
        LogUtils.d("SysmessageStatusRequest", JSON.toJSONString(sysMessageRequest));
        this.loadMessages(messageStatusResponseObservable, starStatusResponseObservable, sysMessageResponseObservable, myMessageResponseObservable);
    }

    private void loadMessages(Observable<LYHMyMessageStatusResponse> messageStatusResponse, Observable<LYHMyMessageStatusResponse> starStatusResponse, Observable<LYHMyMessageStatusResponse> sysMessageResponse, Observable<LYHMyMessageResponse> myMessageResponse) {
        // zip emits once, only after all four calls succeed. If any one fails, onError logs the
        // error and the list gets nothing.
        Observable.zip(messageStatusResponse, starStatusResponse, sysMessageResponse, myMessageResponse, new Function4<LYHMyMessageStatusResponse, LYHMyMessageStatusResponse, LYHMyMessageStatusResponse, LYHMyMessageResponse, ArrayList>() {
            // The argument order follows the zip call: the actionType 0, 1 and 2 status responses,
            // then the system-message page.
            public ArrayList apply(LYHMyMessageStatusResponse commentStatusResponse, LYHMyMessageStatusResponse myStartStatusResponse, LYHMyMessageStatusResponse sysStatusResponse, LYHMyMessageResponse sysMessageResponse) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(commentStatusResponse);
                arrayList.add(myStartStatusResponse);
                arrayList.add(sysStatusResponse);
                ArrayList listMs = new ArrayList();
                // Kept for the load-more check in initView, and saved even when the page is empty.
                UserMessageListActivity.this.sysMessageResponse = sysMessageResponse;
                listMs.add(arrayList);
                if (sysMessageResponse.systemMessage != null && sysMessageResponse.systemMessage.size() > 0) {
                    listMs.addAll(sysMessageResponse.systemMessage);
                    // Only a non-empty page advances pageIndex here, so an empty first page leaves
                    // it at 0.
                    pageIndex++;

                }
                return listMs;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList messages) {
                        // Appends to whatever the list already holds, then tells the adapter that
                        // the whole data set changed.
                        UserMessageListActivity.this.messages.addAll(messages);
                        messagesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("loadMessages", String.valueOf(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests page pageIndex of system messages and, when loadMore is false, appends a successful
     * page to the list. Only false is passed in the code here. With true, the paging state still
     * advances but nothing is added or redrawn.
     */
    private void loadMoreSysMessages(final boolean loadMore) {
        LYHMyMessageRequest myMessageRequest = new LYHMyMessageRequest();
        // Uses the no-argument getHead, unlike getMsg, which builds its head from this activity.
        myMessageRequest.head = FunctionUtil.getHead();
        myMessageRequest.actionType = 2;//系统消息
        LYHMyMessageFilter myMessageFilter = new LYHMyMessageFilter();
        myMessageFilter.pageIdx = pageIndex;
        myMessageFilter.pageSize = pageSize;
        myMessageFilter.queryTime = System.currentTimeMillis() / 1000;
        myMessageRequest.filter = myMessageFilter;

        Observable<LYHMyMessageResponse> myMessageResponseObservable = RetrofitClient.getApiService().getSysMsg(myMessageRequest);
        myMessageResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LYHMyMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LYHMyMessageResponse lyhMyMessageResponse) {
                        // Only an ack of 0 updates sysMessageResponse and pageIndex. Any other
                        // ack, and any error, leaves both as they were, so the next scroll asks
                        // for the same page again.
                        if (lyhMyMessageResponse.responseStatus.ack == 0) {
                            sysMessageResponse = lyhMyMessageResponse;
                            // Advances even when the page is empty, unlike the zip path in
                            // loadMessages.
                            pageIndex++;
                            if (!loadMore) {
                                if (lyhMyMessageResponse.systemMessage != null && lyhMyMessageResponse.systemMessage.size() > 0) {
                                    messages.addAll(lyhMyMessageResponse.systemMessage);
                                }
                                messagesAdapter.notifyDataSetChanged();

                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Clears the badge for the status type matching the action value. Other actions are ignored.
     * The badges sit on the frames of the list's header row, so they are looked up there.
     */
    public void onEventMainThread(MyMessageEvent myMessageEvent) {
        View frame = null;
        // Action 1 maps to the like frame and action 0 to the comment frame, matching the
        // actionType values of the star and message status requests.
        if (myMessageEvent.action == 1) {
            frame = messagesRecyclerView.findViewById(R.id.fl_like);
        } else if (myMessageEvent.action == 0) {
            frame = messagesRecyclerView.findViewById(R.id.fl_comment);
        }
        // instanceof also rejects null, so a frame that is not found leaves every badge as it is.
        if (frame instanceof BGABadgeFrameLayout) {
            ((BGABadgeFrameLayout) frame).hiddenBadge();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserMessageListActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every collected subscription, including ones that have already completed.
        for (Disposable disposable : disposables)
            disposable.dispose();
    }
}
