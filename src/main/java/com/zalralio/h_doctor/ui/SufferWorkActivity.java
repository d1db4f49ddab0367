/*
 * Runs the workbench screen: a header with follow-up counters, an advertisement image and a
 * collapsible filter bar sits above a paged list of patient activity messages. onCreate builds the
 * header and adapter through initHeader, then sends three independent POST requests: the first
 * message page for filter 0, the counter totals and the advertisement. The message list,
 * pageIndex, actionType and lastResponse are shared by the filter tabs, pull-to-refresh, load-more
 * and the network callbacks. Because of that, each message response checks that the page and
 * filter it asked for are still current. Login and user-info events delivered through EventBus
 * reload or blank the screen.
 */
package com.zalralio.h_doctor.ui;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemSufferMsgAdapter;
import com.zalralio.h_doctor.bean.LoginEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHGetAdvertiseRequest;
import com.zalralio.h_doctor.models.LYHGetAdvertiseResponse;
import com.zalralio.h_doctor.models.LYHGetFollowupCountsRequest;
import com.zalralio.h_doctor.models.LYHGetFollowupCountsResponse;
import com.zalralio.h_doctor.models.LYHGetPatientDynamicMessageRequest;
import com.zalralio.h_doctor.models.LYHGetPatientDynamicMessageResponse;
import com.zalralio.h_doctor.models.LYHHardware;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.calendar.FollowupCalendarActivity;
import com.zalralio.h_doctor.ui.suffer.FollowUpAlertsActivity;
import com.zalralio.h_doctor.ui.suffer.FollowUpsActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.customs.CustomImage;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 工作台
 */
public class SufferWorkActivity extends SimpleBaseActivity{


    private TextView newPaperCountText,reserveCountText,alarmCountText,newPatientCountText,totalPaperCountText,totalPatientCountText;
    private ImageView trialImage;
    private TextView allText, appliedText, recheckText, submittedText,selectText;
    /**
     * Filter code sent with each message request. The tab handlers set it to 0 for all, 1 for
     * applied, 2 for submitted and 4 for recheck.
     */
    private int actionType;
    private TextView label21;
    /**
     * Zero-based page sent as filter.pageIdx. Every full reload resets it to 0, each load-more
     * raises it by one, and a failed load-more rolls it back.
     */
    private int pageIndex;
    /**
     * A response with fewer than 25 items is taken as the last page, which stops load-more.
     */
    private int pageSize=25;
    private SuperRecyclerView recyclerView;
    private String actionUrl;
    /**
     * Raw list shared by reference with the adapter. After each full reload, index 0 holds an
     * empty LYHGetFollowupCountsResponse placeholder and message items follow it.
     */
    List messageList;
    View headerView;
    private ItemSufferMsgAdapter adapter;
    private LinearLayout ll_select_item;
    /**
     * Most recent successful response for the current filter. Load-more reads it to decide whether
     * another page exists, so nothing is loaded on scroll before the first success.
     */
    private LYHGetPatientDynamicMessageResponse lastResponse;
    boolean isLoading;
    private FrameLayout fl_select;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        actionView.setText("");
        titleView.setText("工作台");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);

        // The list must exist before initHeader, because the adapter is built around this same
        // list object.
        messageList=new ArrayList<>();
        initHeader();


        // Starts on the "all" filter at page 0. showType 0 replaces the list contents instead of
        // appending.
        actionType=0;
        pageIndex=0;
        getPatientDynamicMessageRequest(actionType,0);



        // The counters and advert requests do not depend on the list request, so their responses
        // may arrive in any order.
        getFollowupCountsRequest();
        loadAdvertise();

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.fragment_suffer_con);


    }

    private void initHeader() {
        // Looks up rv_msgs in the activity, so the content view set in initView must already be in
        // place when onCreate reaches initHeader.
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_msgs);


        // The header is inflated without a parent and handed to the adapter, so all header widgets
        // are found through headerView rather than the activity.
        headerView = getLayoutInflater().inflate(R.layout.header_suffer_con, null);
        ll_select_item = (LinearLayout) headerView.findViewById(R.id.ll_select_item);

        newPaperCountText = (TextView) headerView.findViewById(R.id.tv_new_paper_num);
        newPatientCountText = (TextView) headerView.findViewById(R.id.tv_new_suffer_num);

        reserveCountText= (TextView) headerView.findViewById(R.id.tv_recheck_count);
        alarmCountText = (TextView) headerView.findViewById(R.id.tv_paper_count);
        label21 = (TextView) headerView.findViewById(R.id.textView21);
        totalPaperCountText = (TextView) headerView.findViewById(R.id.tv_goto_followup);
        totalPatientCountText = (TextView) headerView.findViewById(R.id.tv_suffer_count);

        trialImage = (ImageView) headerView.findViewById(R.id.im_trial);

        allText = (TextView) headerView.findViewById(R.id.tv_all);
        appliedText = (TextView) headerView.findViewById(R.id.tv_applied);
        recheckText = (TextView) headerView.findViewById(R.id.tv_recheck);
        submittedText = (TextView) headerView.findViewById(R.id.tv_submitted);

        selectText = (TextView) headerView.findViewById(R.id.tv_select);


        fl_select = (FrameLayout) headerView.findViewById(R.id.fl_select);
        final CustomImage selectImage = (CustomImage) headerView.findViewById(R.id.imb_select);



        // Starting state of the filter bar: squeezed to 30% width and shifted 320dp to the right.
        ll_select_item.animate().scaleX(0.3f).translationX(DisplayUtils.dpToPx(320)).start();


        headerView.findViewById(R.id.imb_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing swaps the button for the selectText label, then shrinks the bar,
                // moves it right and fades it to transparent at the default duration. The attached
                // listener's callbacks do nothing.
                selectImage.setVisibility(View.GONE);
                selectText.setVisibility(View.VISIBLE);

                // bringToFront raises fl_select to the top of its parent's drawing order while the
                // bar animates.
                fl_select.bringToFront();

                ll_select_item.animate().scaleX(0.2f).scaleY(0.5f).translationX(DisplayUtils.dpToPx(320)).alpha(0).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();



            }
        });

        selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                fl_select.bringToFront();
                selectText.setVisibility(View.GONE);
                selectImage.setVisibility(View.VISIBLE);

                // Expanding brings the bar back to its unshifted position, full size and full
                // opacity over 800ms.
                ll_select_item.animate().translationX(DisplayUtils.dpToPx(0)).scaleX(1).scaleY(1).setDuration(800).alpha(1).start();



            }
        });

        // actionUrl is set only when loadAdvertise succeeds with at least one advert, so before
        // that this click passes null.
        trialImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转应用或者链接
                FunctionUtil.handleUrl(actionUrl, SufferWorkActivity.this);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        new ArrayList<>();

        // The adapter keeps the messageList reference, so later clear/add calls followed by
        // notifyDataSetChanged are what update the visible rows.
        adapter = new ItemSufferMsgAdapter(this,messageList);

        adapter.setHeaderView(headerView);

        recyclerView.setAdapter(adapter);

        // Seeds position 0 with the placeholder before any data arrives, matching what a page-0
        // response rebuilds.
        LYHGetFollowupCountsResponse initcountsheader=new LYHGetFollowupCountsResponse();
        messageList.add(initcountsheader);
        adapter.notifyDataSetChanged();


        newPaperCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(SufferWorkActivity.this, FollowUpsActivity.class);
                startActivity(intent);


            }
        });
        alarmCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(SufferWorkActivity.this, FollowUpAlertsActivity.class);
                startActivity(intent);


            }
        });

        newPatientCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SufferWorkActivity.this, NewPatientsActivity.class);
                startActivity(intent);


            }
        });

        totalPaperCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SufferWorkActivity.this, FollowUpsActivity.class);
                startActivity(intent);

            }
        });

        totalPatientCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the patient total closes this screen instead of opening another one.
                finish();

            }
        });

        reserveCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SufferWorkActivity.this, FollowupCalendarActivity.class);
                startActivity(intent);
            }
        });





        // Every filter tab follows the same steps: set actionType, reset the page to 0, show its
        // name in selectText, clear all highlights through setSelectionsBg, highlight itself, and
        // request page 0 with showType 0.
        allText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType=0;
                pageIndex=0;
                selectText.setText("筛选");
                setSelectionsBg();
                allText.setBackgroundResource(R.drawable.intro_type_checked);
                allText.setTextColor(Color.parseColor("#ffffff"));
                getPatientDynamicMessageRequest(actionType,0);

            }
        });

        recheckText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType=4;
                pageIndex=0;
                selectText.setText("预约复诊");
                setSelectionsBg();
                recheckText.setBackgroundResource(R.drawable.intro_type_checked);
                recheckText.setTextColor(Color.parseColor("#ffffff"));
                getPatientDynamicMessageRequest(actionType,0);



            }
        });

        submittedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionType=2;
                pageIndex=0;
                selectText.setText("提交问卷");
                setSelectionsBg();
                submittedText.setBackgroundResource(R.drawable.intro_type_checked);
                submittedText.setTextColor(Color.parseColor("#ffffff"));
                getPatientDynamicMessageRequest(actionType,0);


            }
        });
        appliedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here setSelectionsBg runs before actionType changes. The order does not matter,
                // because it only touches colours and backgrounds.
                setSelectionsBg();
                actionType=1;
                pageIndex=0;
                selectText.setText("申请接收");
                appliedText.setBackgroundResource(R.drawable.intro_type_checked);
                appliedText.setTextColor(Color.parseColor("#ffffff"));
                getPatientDynamicMessageRequest(actionType,0);


            }
        });
        // The initial highlight matches the actionType of 0 chosen in onCreate.
        setSelectionsBg();
        allText.setBackgroundResource(R.drawable.intro_type_checked);
        allText.setTextColor(Color.parseColor("#ffffff"));


        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

                // After a 1s delay, checks the last page. For example, if it returned 25 items,
                // pageIndex goes from 0 to 1 and page 1 is appended. If it returned 12 items or
                // null, the spinners are hidden and loading stops. If lastResponse is null,
                // nothing happens.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //hide progress or load the next page

                        if(lastResponse!=null)
                        {
                            if (lastResponse.items==null) {

                                recyclerView.hideMoreProgress();
                                recyclerView.hideProgress();

                            } else if (lastResponse.items.size() < pageSize) {
                                recyclerView.hideMoreProgress();
                                recyclerView.hideProgress();

                            } else {
                                // pageIndex is raised before the call because the request reads
                                // the field. The callbacks roll it back if this page fails.
                                pageIndex = pageIndex + 1;
                                getPatientDynamicMessageRequest(actionType, 1);
                            }
                        }


                    }
                }, 1000);
            }
        });

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                // After a 1s delay, reloads page 0 of the current filter and the counters. The
                // advert is not reloaded.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex=0;
                        getPatientDynamicMessageRequest(actionType, 0);
                        getFollowupCountsRequest();

                    }
                }, 1000);
            }
        });


    }

    /**
     * Resets all four tabs to grey text on the unchecked background. Callers then highlight the
     * chosen tab.
     */
    public void setSelectionsBg() {

        allText.setTextColor(Color.parseColor("#9898a2"));
        appliedText.setTextColor(Color.parseColor("#9898a2"));
        recheckText.setTextColor(Color.parseColor("#9898a2"));
        submittedText.setTextColor(Color.parseColor("#9898a2"));

        allText.setBackgroundResource(R.drawable.intro_type_unchecked);
        appliedText.setBackgroundResource(R.drawable.intro_type_unchecked);
        recheckText.setBackgroundResource(R.drawable.intro_type_unchecked);
        submittedText.setBackgroundResource(R.drawable.intro_type_unchecked);

    }

    /**
     * Fetches the header counters. A network error is ignored and leaves the previous counter text
     * in place.
     */
    public void getFollowupCountsRequest() {

        LYHGetFollowupCountsRequest request=new LYHGetFollowupCountsRequest();
        request.head= FunctionUtil.getHead(this);

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LYHGetFollowupCountsResponse response_ = JSON.parseObject(response, LYHGetFollowupCountsResponse.class);

                        // Each counter is written only when its value is non-null, so a count the
                        // server omits keeps its old text. The two totals are prefixed with "问卷总数"
                        // (total questionnaires) and "患者总数" (total patients).
                        if (response_.responseStatus.ack == 0)
                        {

                            if(response_.theNewPaperCount!=null)
                            {
                                newPaperCountText.setText(""+response_.theNewPaperCount);
                            }
                            if(response_.alarmCount!=null)
                            {
                                alarmCountText.setText(""+response_.alarmCount);
                            }
                            if(response_.totalPaperCount!=null)
                            {
                                totalPaperCountText.setText("问卷总数"+response_.totalPaperCount);
                            }
                            if(response_.theNewPatientCount!=null)
                            {
                                newPatientCountText.setText(""+response_.theNewPatientCount);
                            }
                            if(response_.totalPatientCount!=null)
                            {
                                totalPatientCountText.setText("患者总数"+response_.totalPatientCount);
                            }

                            if(response_.reserveCount!=null)
                            {
                                reserveCountText.setText(""+response_.reserveCount);
                            }
                        }


                    }
                });

    }

    /**
     * showType 0 rebuilds the list from page 0, and showType 1 appends the page named by
     * pageIndex. The actionType parameter shadows the field of the same name.
     */
    public void getPatientDynamicMessageRequest(int actionType, final int showType) {

        LYHGetPatientDynamicMessageRequest request=new LYHGetPatientDynamicMessageRequest();

        request.actionType=actionType;
        LYHCommonFilter filter=new LYHCommonFilter();
        filter.pageIdx=pageIndex;
        filter.pageSize=pageSize;
        request.filter=filter;
        request.head= FunctionUtil.getHead(this);
        // These values are captured at send time so the callbacks can tell whether a tab switch,
        // refresh or later page changed state while the request was in flight.
        final int requestedActionType = actionType;
        final int requestedPage = pageIndex;

        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        recyclerView.hideMoreProgress();
                        recyclerView.hideProgress();
                        // A failed load-more returns pageIndex to the last loaded page, so the
                        // next scroll retries it. For example, if page 2 fails, pageIndex goes
                        // 2→1, and the next load-more asks for 2 again. If a tab switch already
                        // reset pageIndex, it is left alone.
                        if (showType == 1 && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LYHGetPatientDynamicMessageResponse response_ = JSON.parseObject(response, LYHGetPatientDynamicMessageResponse.class);

                        recyclerView.hideMoreProgress();
                        recyclerView.hideProgress();

                        // A server-side failure on load-more rolls the page back in the same way
                        // as a network error.
                        if (response_.responseStatus.ack != 0 && showType == 1 && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        // Stale responses are dropped. For example, if the user switches from
                        // "all" (0) to recheck (4) while an "all" page is in flight, that page is
                        // discarded because the field is now 4.
                        if (response_.responseStatus.ack == 0 && requestedActionType == SufferWorkActivity.this.actionType)
                    {
                        // This is the only place lastResponse changes, so load-more decisions
                        // always follow the last accepted page.
                        lastResponse=response_;

                        if(showType==0)
                        {
                            // A full reload clears old rows and puts the placeholder back at
                            // position 0. Appends keep existing rows.
                            messageList.clear();
                            LYHGetFollowupCountsResponse initcountsheader=new LYHGetFollowupCountsResponse();
                            messageList.add(initcountsheader);
                        }


                        if(response_!=null)
                        {
                            if(response_.items!=null && response_.items.size()>0)
                            {
                                messageList.addAll(response_.items);
                            }
                        }




                        adapter.notifyDataSetChanged();

                        recyclerView.setVisibility(View.VISIBLE);
                    }


                    }
                });

    }

    /**
     * Action 2 empties the list, including the placeholder, and shows "0" in four counters. The
     * total-questionnaire and reserve counters keep their text, and the patient total loses its
     * prefix.
     */
    public void onEventMainThread(UserInfoEvent event)
    {
        if(event.action==2)
        {
            messageList.clear();

            adapter.notifyDataSetChanged();;
            newPaperCountText.setText("0");
            alarmCountText.setText("0");
            newPatientCountText.setText("0");
            totalPatientCountText.setText("0");


        }

    }

    /**
     * After login, reloads page 0 of the current filter and the counters. The advert is not
     * requested again.
     */
    public void onEventMainThread(LoginEvent event)
    {
        pageIndex=0;
        getFollowupCountsRequest();
        getPatientDynamicMessageRequest(actionType,0);


    }



    /**
     * Requests one advertisement sized for this screen. It fills trialImage and actionUrl, hides
     * the image when there is none, or posts a silent re-login on an expired session.
     */
    private void loadAdvertise() {
        // 加载广告
        HDoctorApplication.getScreenSize(this);

        LYHGetAdvertiseRequest request = new LYHGetAdvertiseRequest();
        request.head = FunctionUtil.getHead(this);
        LYHHardware hardware = new LYHHardware();
        hardware.height = DisplayUtils.getScreenHeight(this);
        hardware.width = DisplayUtils.getScreenWidth(this);
        request.actionType = 8;
        request.hardware = hardware;
        // Replaces the head assigned from getHead a few lines earlier, so getRequestHead's value
        // is what gets sent.
        request.head = FunctionUtil.getRequestHead(this);

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int id, String content, JSONObject data) {
                // Only id 0 is handled. Any other result leaves the image as it is.
                if (id == 0) {
                    LYHGetAdvertiseResponse response = JSON.parseObject(content, LYHGetAdvertiseResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // 成功
                        if (response.advs != null && response.advs.size() > 0) {


                           trialImage.setVisibility(View.VISIBLE);



                            // Only the first advert is used. Its actionurl is what the trialImage
                            // click opens.
                            actionUrl=response.advs.get(0).actionurl;
                            Glide.with(SufferWorkActivity.this)
                                    .load(response.advs.get(0).picurl)
                                    .override(DisplayUtils.dpToPx(300), DisplayUtils.dpToPx(150))
                                    .into(trialImage);

                        } else {
                            // 没有广告,隐藏掉控件

                            trialImage.setVisibility(View.GONE);

                        }
                    } else {
                        if (response != null) {
                            // Only ack 1 with errorcode 12 triggers a SilenceLoginEvent. Other
                            // failures are silent.
                            if (1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                                // token过期
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                }
            }
        });
    }



}
