/*
 * Runs the points screen: it shows the user's point total, a two-column grid of gifts, a rules
 * link, invite and share actions, and an unread dot on the orders entry. initView binds the views
 * and then sends several independent JSON POST requests through OkHttpUtils. Each request's
 * callback writes its result into shared fields (giftItems, ruleUrl, the score text, pointView's
 * visibility), and the click handlers read those fields later. onResume asks for the score again,
 * and an invite tap fetches invite data first and then may open a share dialog. The Rx
 * subscriptions that subscription creates are collected in disposables and disposed in onDestroy.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.GiftsAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHGiftDetailRequest;
import com.zalralio.h_doctor.models.LYHGiftItem;
import com.zalralio.h_doctor.models.LYHGiftListFilter;
import com.zalralio.h_doctor.models.LYHGiftListRequest;
import com.zalralio.h_doctor.models.LYHGiftListResponse;
import com.zalralio.h_doctor.models.LYHInvitePeopleRequest;
import com.zalralio.h_doctor.models.LYHInvitePeopleResponse;
import com.zalralio.h_doctor.models.LYHMyMessageStatusRequest;
import com.zalralio.h_doctor.models.LYHMyMessageStatusResponse;
import com.zalralio.h_doctor.models.LYHScoreListRequest;
import com.zalralio.h_doctor.models.LYHScoreListResponse;
import com.zalralio.h_doctor.models.LYHScoreRuleRequest;
import com.zalralio.h_doctor.models.LYHScoreRuleResponse;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.jaeger.library.StatusBarUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class IntegralActivity extends SimpleBaseActivity implements View.OnClickListener {
    /**
     * Holds a copy of the latest totalScore, written together with AppConfig.integratiuon whenever
     * a score reply has ack 0, so other classes can read it without an instance.
     */
    public static int integratiuon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("积分");
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Builds the screen and starts the first loads. The order matters: initViews must run before
     * the listener and visibility calls at the end, because myOrderBadgeLayout and pointView are
     * only assigned inside initViews. giftItems and giftsAdapter must exist before getGiftList,
     * because its callback appends to them.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_integration_gifts);
        Intent intent = getIntent();
        scoreListResponse = new LYHScoreListResponse();
        inviteView = (TextView) this.findViewById(R.id.tv_invite);
        shareInviteView = (ImageView) this.findViewById(R.id.im_share_for_invite);
        giftsRecyclerView = (SuperRecyclerView) this.findViewById(R.id.rv_gifts);
        titleView = (TextView) this.findViewById(R.id.tv_title);
        actionView = (TextView) this.findViewById(R.id.tv_action);
        titleView.setText("积分");
        actionView.setText("规则");
        actionView.setOnClickListener(this);
        shareInviteView.setOnClickListener(this);
        // The caller may pass invite data under this extra key. When it is present and not null,
        // its labelText fills the invite text; concatenating with "" shows the text null instead
        // of throwing if labelText is null.
        if (intent.hasExtra("LYHInvitePeopleResponse")) {
            inviteInfo = (LYHInvitePeopleResponse) intent.getSerializableExtra("LYHInvitePeopleResponse");
            if (inviteInfo != null) {
                inviteView.setText(inviteInfo.labelText + "");
            }
        }

        // Paging starts at page 0, and getGiftList advances pageIndex each time a reply arrives.
        pageIndex = 0;
        giftItems = new ArrayList<>();
        giftsAdapter = new GiftsAdapter(giftItems, this);
        // Two gifts per row; the adapter is backed directly by giftItems, so appending to that
        // list and notifying refreshes the grid.
        giftsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        headerView = getLayoutInflater().inflate(R.layout.header_integration, giftsRecyclerView.getRecyclerView(), false);
        giftsRecyclerView.setAdapter(giftsAdapter);
        initViews();
        getGiftList();
        getScoreListRequest();
        LYHScoreRuleRequest();
        myOrderBadgeLayout.setOnClickListener(this);
        // The dot starts visible, and the reply to the messageStatusRequest(0) that initViews sent
        // replaces this state once it arrives with ack 0.
        pointView.setVisibility(View.VISIBLE);
        inviteView.setOnClickListener(this);
    }

    /**
     * Zero-based index of the next gift page to request; shared by the callbacks of getGiftList
     * and getGiftDetail.
     */
    private int pageIndex;
    /**
     * Null until the score-rule reply sets it, and while it is null or empty a tap on the rules
     * action does nothing.
     */
    private String ruleUrl;
    private AppBarLayout appBarLayout;
    private BGABadgeFrameLayout myOrderBadgeLayout;
    private View pointView;

    /**
     * Binds the header, toolbar and badge views, sends the first message-status query, and
     * installs the scroll listener that recolors the toolbar. The detail link and the point total
     * both open IntegralDetailActivity, but only the detail link also records the tracking event.
     */
    private void initViews() {
        currentIntegrationView = (TextView) findViewById(R.id.tv_current_integration);
        integrationDetailView = (TextView) findViewById(R.id.tv_integration_detail);
        integrationDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntegralActivity.this, IntegralDetailActivity.class);
                FunctionUtil.setBuriedData(IntegralActivity.this, 1, 4, "我的积分点击积分明细", 5, "IntegralActivity");
                startActivity(intent);
            }
        });
        currentIntegrationView.setOnClickListener(this);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);
        collapsingToolbar.setTitle("我的积分");
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        myOrderBadgeLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_my_order);
        integrationLayout = (FrameLayout) findViewById(R.id.fl_integration);
        pointView = findViewById(R.id.view_point);
        messageStatusRequest(0);
        // AppBarLayout reports 0 when fully expanded and more negative values as it collapses. As
        // a worked case, if dpToPx(70) returns 210, an offset of -250 takes the collapsed branch
        // and -100 keeps the white, expanded look.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                LogUtils.d("verticalOffset", i);
                // Collapsed toolbar: switch to dark colors and hide the integration header
                if (i < -DisplayUtils.dpToPx(70)) {
                    actionView.setTextColor(Color.parseColor("#fb4444"));
                    titleView.setTextColor(Color.parseColor("#fb4444"));
                    integrationLayout.setVisibility(View.GONE);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_material_left);
                } else {
                    actionView.setTextColor(Color.WHITE);
                    titleView.setTextColor(Color.WHITE);
                    integrationLayout.setVisibility(View.VISIBLE);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_white_left);
                }
            }
        });
    }

    private TextView integrationDetailView;
    ListView listView;
    TextView inviteView;
    ImageView shareInviteView;
    LYHInvitePeopleResponse inviteInfo;
    private int tempCount = 0;
    private ArrayList<LYHGiftItem> giftItems;
    LYHScoreListResponse scoreListResponse;
    private View headerView;
    private TextView currentIntegrationView, subtitleView;
    private FrameLayout integrationLayout;
    private TextView titleView, actionView;
    private SuperRecyclerView giftsRecyclerView;
    private GiftsAdapter giftsAdapter;
    private CoordinatorLayout coordinatorLayout;
    private CollapsingToolbarLayout collapsingToolbar;

    /**
     * Requests one page of 20 gifts from group 1, using the current pageIndex. Failures only show
     * a toast, and the page index is left unchanged.
     */
    public void getGiftList() {
        LYHGiftListRequest lyhGiftListRequest = new LYHGiftListRequest();
        lyhGiftListRequest.head = FunctionUtil.getRequestHead(this);
        LYHGiftListFilter filter = new LYHGiftListFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = 20;
        lyhGiftListRequest.groupID = 1;
        lyhGiftListRequest.filter = filter;
        JSON.toJSONString(lyhGiftListRequest);
        LogUtils.d("LYHGiftListRequest", JSON.toJSONString(lyhGiftListRequest));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + lyhGiftListRequest.path)
                .content(JSON.toJSONString(lyhGiftListRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String responseStr, int i) {
                        // The index advances on any parsed reply, including one whose ack is not
                        // 0, so the next call asks for the following page.
                        pageIndex++;
                        LYHGiftListResponse response = JSON.parseObject(responseStr, LYHGiftListResponse.class);
                        LogUtils.d("LYHGiftListResponse", JSON.toJSONString(response));
                        // With ack 0 the page is appended to the end of the grid. With ack 1 and
                        // errorcode 12 a SilenceLoginEvent is posted on the default EventBus, and
                        // other codes are ignored.
                        if (response.responseStatus.ack == 0) {
                            giftItems.addAll(response.giftList);
                            giftsAdapter.notifyDataSetChanged();
                            if (response.giftList.size() == 20) {
                            }
                        } else if (response.responseStatus.ack == 1 && response.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }



    /**
     * Posts a detail request for giftId in group 1. It parses the reply as LYHGiftListResponse and
     * appends its giftList to the grid, and it also advances the shared pageIndex, just as
     * getGiftList does.
     */
    public void getGiftDetail(int giftId) {
        LYHGiftDetailRequest lyhGiftDetailRequest = new LYHGiftDetailRequest();
        lyhGiftDetailRequest.head = FunctionUtil.getRequestHead(this);
        lyhGiftDetailRequest.groupID = 1;
        lyhGiftDetailRequest.giftID = giftId;
        JSON.toJSONString(lyhGiftDetailRequest);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + lyhGiftDetailRequest.path)
                .content(JSON.toJSONString(lyhGiftDetailRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String responseStr, int i) {
                        pageIndex++;
                        LYHGiftListResponse response = JSON.parseObject(responseStr, LYHGiftListResponse.class);
                        if (response.responseStatus.ack == 0) {
                            giftItems.addAll(response.giftList);
                            giftsAdapter.notifyDataSetChanged();
                        } else if (response.responseStatus.ack == 1 && response.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    /**
     * Fetches the user's point record with actionType 1; network errors are ignored silently. It
     * runs from initView and again on every onResume, so the total refreshes when the user comes
     * back from another screen.
     */
    public void getScoreListRequest() {
        LYHScoreListRequest request = new LYHScoreListRequest();
        request.head = FunctionUtil.getRequestHead(this);
        request.actionType = 1;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String responseStr, int i) {
                        LYHScoreListResponse response = JSON.parseObject(responseStr, LYHScoreListResponse.class);
                        if (response.responseStatus.ack == 0) {
                            scoreListResponse = response;
                            // intValue drops any fractional part of totalScore for display, so
                            // 125.7 would show as 125.
                            currentIntegrationView.setText("我的积分\n" + response.totalScore.intValue());
                            AppConfig.integratiuon = response.totalScore;
                            integratiuon = response.totalScore;
                        }
                    }
                });
    }

    /**
     * Loads the address of the rules page. Only a reply with ack 0 stores ruleDetail into ruleUrl,
     * which the rules action reads.
     */
    public void LYHScoreRuleRequest() {
        LYHScoreRuleRequest request = new LYHScoreRuleRequest();
        request.head = FunctionUtil.getRequestHead(this);
        JSON.toJSONString(request);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String responseStr, int i) {
                        LYHScoreRuleResponse response = JSON.parseObject(responseStr, LYHScoreRuleResponse.class);
                        if (response.responseStatus.ack == 0) {
                            ruleUrl = response.ruleDetail;
                        }
                    }

                });
    }

    public Uri getUri(String uri) {
        if (StringUtils.isEmpty(uri)) {
            return null;
        }
        if (uri.startsWith("lyhs")) {
            uri = "https" + uri.substring(4);
            return Uri.parse(uri);
        } else if (uri.startsWith("lyh")) {
            uri = "http" + uri.substring(3);
            return Uri.parse(uri);
        } else {
            return Uri.parse(uri);
        }
    }

    /**
     * The home arrow closes the screen; every item is still passed on to the superclass
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Dispatches taps on the views that registered this activity as their listener. The invite
     * text and the share icon both go through sendLYHInvitePeopleRequest, and only the icon also
     * records a tracking event.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        Uri uri;
        switch (v.getId()) {
            case R.id.tv_current_integration:
                intent = new Intent(this, IntegralDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.im_share_for_invite:
                sendLYHInvitePeopleRequest();
                FunctionUtil.setBuriedData(this, 1, 2, "我的积分点击分享邀请", 2, "IntegralActivity");
                break;
            case R.id.fl_my_order:
                // Sends the message-status query with clearQueryTime 1 before opening the orders
                // screen. The dot's visibility is then set from that reply when it arrives.
                messageStatusRequest(1);
                intent = new Intent(this, MyOrdersActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_invite:
                sendLYHInvitePeopleRequest();
                break;
            case R.id.tv_action:
                // The rules action needs the reply from LYHScoreRuleRequest first; before it
                // arrives, the tap returns without doing anything.
                if (StringUtils.isEmpty(ruleUrl)) {
                    return;
                }
                uri = getUri(ruleUrl);
                if (StringUtils.isEmpty(uri.toString())) {
                    return;
                }
                // The intent's data is the mapped Uri, while the "url" extra carries the unmapped
                // ruleUrl. It is aimed at WebActivity by explicit package and class name.
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setClassName("net.milazo.app", "com.zalralio.h_doctor.ui.WebActivity");
                intent.putExtra("title", "积分规则");
                intent.putExtra("url", ruleUrl);
                startActivity(intent);
                FunctionUtil.setBuriedData(this, 1, 1, "我的积分点击积分规则", 5, "IntegralActivity");
                break;
            default:
                break;
        }
    }

    /**
     * Each return to this screen refreshes the point total and starts the analytics page timing,
     * which onPause ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        getScoreListRequest();
        MobclickAgent.onPageStart("IntegralActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IntegralActivity");
    }

    /**
     * Builds and shows the share dialog from an invite reply. Text, title and link come from
     * labelText, buttonText and url, and each concatenation with "" turns a null field into the
     * text null. Share errors are ignored, and completion or cancellation shows a toast.
     */
    private void showShareDialog(LYHInvitePeopleResponse response) {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                FunctionUtil.showToast(IntegralActivity.this, "完成");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                FunctionUtil.showToast(IntegralActivity.this, "分享取消");
            }
        });
        ShareModel shareModel = new ShareModel();
        shareModel.setText(response.labelText + "");
        shareModel.setTitle(response.buttonText + "");
        shareModel.setUrl(response.url + "");
        shareModel.setImageUrl("http://cdn.example/share_icon.png");
        shareDialog.initShareParams(shareModel);
        shareDialog.show();
    }

    /**
     * The latest invite reply, replaced by each response to sendLYHInvitePeopleRequest and read by
     * the Rx subscriber when it calls showShareDialog.
     */
    private LYHInvitePeopleResponse shareInviteResponse;
    /**
     * Gains one entry each time an invite reply passes the ack and url checks; all entries are
     * disposed in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Fetches invite data with actionType 2 and, when the reply has ack 0 and a non-empty url, may
     * open the share dialog. Network errors are ignored.
     */
    public void sendLYHInvitePeopleRequest() {
        LYHInvitePeopleRequest request = new LYHInvitePeopleRequest();
        request.head = FunctionUtil.getRequestHead(this);
        request.actionType = 2;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String responseStr, int i) {
                        shareInviteResponse = JSON.parseObject(responseStr, LYHInvitePeopleResponse.class);
                        if (shareInviteResponse != null && shareInviteResponse.responseStatus.ack == 0) {
                            if (!StringUtils.isEmpty(shareInviteResponse.url)) {
                                if (shareInviteResponse == null) {
                                    return;
                                }
                                // Only show the share dialog for a logged-in user
                                Observable.just(AppConfig.versionCode)
                                        .filter(new Predicate<Integer>() {
                                            @Override
                                            public boolean test(Integer integer) throws Exception {
                                                return integer == 1;
                                            }
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Integer>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                disposables.add(d);
                                            }

                                            @Override
                                            public void onNext(Integer integer) {
                                                showShareDialog(shareInviteResponse);
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        }
                    }
                });
    }
    /**
     * Disposing each saved subscription stops a pending emission from calling showShareDialog
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }
    /**
     * Asks how many messages are pending, using actionType 7 and the current time in whole
     * seconds; for example, 1,234,567,890,123 ms becomes 1,234,567,890. clearQueryTime is 0 when
     * the screen loads and 1 when the orders entry is tapped.
     */
    public void messageStatusRequest(int clearQueryTime) {
        LYHMyMessageStatusRequest request = new LYHMyMessageStatusRequest();
        request.actionType = 7;
        request.queryTime = System.currentTimeMillis() / 1000;
        request.clearQueryTime = clearQueryTime;
        request.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("messageStatusRequest", JSON.toJSONString(request));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String responseStr, int i) {
                        LYHMyMessageStatusResponse response = JSON.parseObject(responseStr, LYHMyMessageStatusResponse.class);
                        if (response.responseStatus.ack == 0) {
                            // A null messageCount counts as 0. Any count above 0 shows the dot and
                            // 0 hides it, and only a reply with ack 0 changes the dot at all.
                            if ((response.messageCount == null ? 0 : response.messageCount) > 0) {
                                pointView.setVisibility(View.VISIBLE);
                            } else {
                                pointView.setVisibility(View.GONE);
                            }
                        }
                    }

                });
    }
}
