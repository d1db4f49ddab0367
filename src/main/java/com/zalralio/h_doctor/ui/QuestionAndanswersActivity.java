/*
 * Shows one question-and-answer thread and lets the user follow it, answer it, share it, invite
 * others or delete it. onCreate reads the question id from the intent and calls getQaDetail. That
 * callback fills the header views and shareModel, then loads the detail page into the WebView.
 * When the page finishes loading, onPageFinished triggers the first loadAnswers. pageIndex,
 * pageSize and sortOrder decide which answer page loadAnswers asks for, and the sort tabs, the
 * load-more footer and postAnswer all change them before calling it. Follow taps update followed
 * and followCount locally and send the change to the server without waiting for the reply.
 */
package com.zalralio.h_doctor.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.AnswerListAdapter;
import com.zalralio.h_doctor.bean.VideoBean;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHAnswerBasicInfo;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHEditAnswerRequest;
import com.zalralio.h_doctor.models.LYHEditQaRequest;
import com.zalralio.h_doctor.models.LYHEditQaResponse;
import com.zalralio.h_doctor.models.LYHFollowQuestionRequest;
import com.zalralio.h_doctor.models.LYHFollowQuestionResponse;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.zalralio.h_doctor.models.LYHQaAnswerListRequest;
import com.zalralio.h_doctor.models.LYHQaAnswerListResponse;
import com.zalralio.h_doctor.models.LYHQaDetailRequest;
import com.zalralio.h_doctor.models.LYHQaDetailResponse;
import com.zalralio.h_doctor.models.LYHQuestionBasicInfo;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mask.QuestionAnswerMaskActivity;
import com.zalralio.h_doctor.ui.newui.InvitePeoplesActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.animateLike.SmallBang;
import com.zalralio.h_doctor.view.QuestionDetailPopup;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.milazo.app.R;

import org.json.JSONObject;

public class QuestionAndanswersActivity extends SimpleBaseActivity {
    /**
     * Tab positions 0 and 1 of these titles become sortOrder, which is sent unchanged as the
     * answer-list order.
     */
    private String[] sortTitles = {"按时间", "按热度"};
    private TextSwitcher likeCountSwitcher;
    private ImageView likeImage;
    private FrameLayout layoutContainer;
    private String commentContent;
    private CardView userInfoCard;
    private EditText commentInput;
    private FrameLayout inviteAnswerLayout;
    private Button publishButton;
    private TextView answerText;
    public LYHQuestionInfo questionInfo;
    private WebView webView;
    private FrameLayout specialLayout, likeLayout, answerLayout;
    private TextView timeText, answerCountText, approveText, questionTitleText, columnNameText;
    private ImageView portraitImage, answerImage, shareImage, statusImage;
    private TextView columnSummaryText, shareText;
    /**
     * Holds the delayed-mask subscription so that onDestroy can dispose it if the screen closes
     * before the delay ends.
     */
    private List<Disposable> subscriptions=new ArrayList<>();
    private LoadMoreListViewContainer loadMoreContainer;
    private FrameLayout webContainer;
    private LYHQaDetailResponse qaDetailResponse;
    private PopupWindow commentPopup;
    private BGABadgeFrameLayout shareLayout;
    /**
     * The adapter gets this same list, so answers are added or cleared here in place and then
     * notifyDataSetChanged is called.
     */
    private ArrayList answerItems;
    private AnswerListAdapter answerAdapter;
    private ListView answersListView;
    /**
     * Starts from the server's total in getQaDetail, grows by one per posted answer, and is raised
     * to at least the number of listed answers.
     */
    private int answerCount;
    /**
     * pageIndex is zero-based and pageSize is 25, set in onCreate. loadAnswers sends both as the
     * page filter.
     */
    private int pageIndex, pageSize;
    private QuestionDetailPopup morePopup;
    private TextView tag1Text;
    private TextView tag2Text;
    private TextView tag3Text;
    private SegmentTabLayout sortTabLayout;
    private int sortOrder;
    /**
     * followed and followCount are toggled together by both follow handlers and reset from the
     * server in getQaDetail.
     */
    private boolean followed;
    private SmallBang smallBang;
    private LYHQaAnswerListResponse answerListResponse;
    private ShareModel shareModel;
    private int questionId;
    private int followCount;
    /**
     * May first come from the intent's "count" extra. A successful getQaDetail replaces it with
     * the server's count as a string.
     */
    private String answerCountString;

    /**
     * Sends an edit request with actionType 2 that carries only the question id. On success it
     * shows a toast, posts a VideoBean with level 1 on the default EventBus and closes the screen.
     */
    private void deleteQuestion() {
        LYHEditQaRequest request = new LYHEditQaRequest();
        request.head = AppNavigator.getRequestHead(this);

        LYHQuestionInfo questionInfo = new LYHQuestionInfo();
        LYHQuestionBasicInfo basicInfo = new LYHQuestionBasicInfo();
        basicInfo.questionId = questionId;
        questionInfo.basicInfo = basicInfo;
        request.questionInfo = questionInfo;
        request.actionType = 2;


        // On a non-zero errorCode or a non-zero ack nothing happens, and the screen stays open
        // with no message.
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String resultJson, JSONObject resultObject) {


                    if (errorCode == 0) {
                        LYHEditQaResponse response = JSON.parseObject(resultJson, LYHEditQaResponse.class);
                        if (response.responseStatus.ack.intValue() == 0) {
                            ToastUtils2.show(getApplicationContext(), "删除成功");
                            VideoBean videoBean = new VideoBean();
                            videoBean.level = 1;

                            // This goes to any subscriber registered for VideoBean on the default
                            // bus, and it is posted before finish runs.
                            EventBus.getDefault().post(videoBean);
                            QuestionAndanswersActivity.this.finish();

                        }
                    }

            }
        });
    }

    /**
     * Builds an answer (actionType 1) from the text, the current question id and the stored user's
     * basic and profession info, with zero up-votes. It then posts it, and on success shows it at
     * once before reloading page 0.
     */
    private void postAnswer(String answerContent) {
        LYHEditAnswerRequest request = new LYHEditAnswerRequest();
        request.head = AppNavigator.getRequestHead(this);

        LYHAnswerInfo answer = new LYHAnswerInfo();
        LYHAnswerBasicInfo answerBasicInfo = new LYHAnswerBasicInfo();
        answerBasicInfo.answerContent = answerContent;
        answerBasicInfo.questionId = questionId;
        // Seconds, not milliseconds. Integer division drops the remainder, for example 12345678 ms
        // becomes 12345.
        answerBasicInfo.answerTime = System.currentTimeMillis() / 1000;
        answerBasicInfo.isUpAction = 0;

        User userData = PreferenceStore.getUserData();
        LYHUserInfo userInfo = new LYHUserInfo();
        userInfo.userBasicInfo = userData.convertUserBasicInfo();
        userInfo.professionInfo = userData.convertUserProInfo();
        answerBasicInfo.answerer = userInfo;

        answer.upCount = 0;
        answer.answerBasicInfo = answerBasicInfo;
        request.answerInfo = answer;
        request.actionType = 1;


        // Only responseStatus.ack is read from the reply. On a transport error or a non-zero ack
        // the popup is already closed and nothing is shown.
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String resultJson, JSONObject resultObject) {


                    if (errorCode == 0) {
                        LYHFollowQuestionResponse response = JSON.parseObject(resultJson, LYHFollowQuestionResponse.class);
                        if (response.responseStatus.ack.intValue() == 0) {
                            ToastUtils2.show(getApplicationContext(), "评论成功");
                            // The local copy sits at the top until loadAnswers replaces the list
                            // with the server's page 0. If that page comes back empty, the local
                            // copy stays.
                            answerItems.add(0, answer);
                            answerAdapter.notifyDataSetChanged();
                            // For example, 4 becomes 5 and the label reads "5个回答".
                            answerCount = answerCount + 1;
                            answerCountText.setText(answerCount + "个回答");
                            answerCountText.setVisibility(View.VISIBLE);
                            // Resetting to page 0 makes loadAnswers take its clear-and-replace
                            // branch instead of appending.
                            pageIndex=0;
                            loadAnswers();
                        }
                    }

            }
        });
    }


    /**
     * actionType is 1 to follow and 2 to unfollow, going by the callers. The reply is not read, so
     * the caller's local toggle of followed and followCount stands whatever the server answers.
     */
    private void followQuestion(int actionType) {
        LYHFollowQuestionRequest request = new LYHFollowQuestionRequest();
        request.head = AppNavigator.getRequestHead(this);

        request.questionId = questionId;
        request.actionType = actionType;


        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String resultJson, JSONObject resultObject) {
            }
        });
    }

    /**
     * Requests one page of answers for questionId in the current sortOrder. The callback replaces
     * or extends answerItems and tells the load-more footer whether more pages remain.
     */
    private void loadAnswers() {
        LYHQaAnswerListRequest request = new LYHQaAnswerListRequest();
        request.head = AppNavigator.getRequestHead(this);

        request.qaId = questionId;
        request.order = sortOrder;
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageSize = pageSize;
        filter.pageIdx = pageIndex;
        request.filter = filter;


        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String resultJson, JSONObject resultObject) {


                    // pageLoaded is true only when a non-empty page was added, and noMore is true
                    // when the server returned no answers at all.
                    boolean pageLoaded = false;
                    boolean noMore = false;
                    if (errorCode == 0) {
                        LYHQaAnswerListResponse response = JSON.parseObject(resultJson, LYHQaAnswerListResponse.class);
                        // Kept even when ack is non-zero. The size check below and the log line in
                        // showMorePopup read it.
                        answerListResponse = response;

                        if (response.responseStatus.ack.intValue() == 0) {
                            noMore = response.detail.answerInfo == null || response.detail.answerInfo.isEmpty();


                            if (response.detail.answerInfo != null) {
                                List<LYHAnswerInfo> answers = response.detail.answerInfo;
                                if (answers.size() > 0) {
                                    pageLoaded = true;
                                    // Page 0 replaces the list and later pages append. A null or
                                    // empty answer list leaves the current items untouched, even
                                    // on page 0.
                                    if (pageIndex == 0) {
                                        answerItems.clear();
                                    }

                                    answerItems.addAll(response.detail.answerInfo);
                                    answerAdapter.notifyDataSetChanged();
                                    // answerCount keeps the total from the detail response and is
                                    // never below the number of answers listed; postAnswer adds
                                    // one to whatever value it holds.
                                    answerCount = Math.max(answerCount, answerItems.size());
                                    answerCountText.setVisibility(View.VISIBLE);
                                    // A short page means the last page. With pageSize 25, 12
                                    // answers call loadMoreFinish(false, false) and 25 answers
                                    // call loadMoreFinish(false, true).
                                    if (answerListResponse.detail.answerInfo.size() < pageSize) {
                                        loadMoreContainer.loadMoreFinish(false, false);
                                    } else {
                                        loadMoreContainer.loadMoreFinish(false, true);

                                    }

                                }
                            }

                        }
                    }
                    // A failed or empty later page is not kept as loaded and the footer stops
                    // loading; it stays open for another try unless the page came back empty.
                    if (!pageLoaded && pageIndex > 0) {
                        // For example, a load-more raises pageIndex from 2 to 3, the request
                        // fails, and pageIndex drops back to 2 so the next load-more asks for page
                        // 3 again. On page 0 the footer is not told anything here.
                        pageIndex--;
                        loadMoreContainer.loadMoreFinish(false, !noMore);
                    }

            }
        });
    }


    /**
     * Records a tap event. It sends the user to login when AppConfig.versionCode is not 1, and
     * otherwise opens the author's PersonalInfoActivity with the author's user id as "doctorId".
     */
    private void openAuthorProfile() {

        // The event is recorded before the login check, so taps that go to login are counted too.
        AppNavigator.setBuriedData(this, 1, 1, "问答详情点击用户信息", 7, QuestionAndanswersActivity.class.getSimpleName());

        if (AppConfig.versionCode != 1) {//跳转登录或者验证页面
            AppNavigator.goLogin(this, 0, null);
            return;
        }



        // questionInfo stays null until getQaDetail succeeds, so a tap on the card before then
        // does nothing.
        if (questionInfo == null || questionInfo.basicInfo == null || questionInfo.basicInfo.author == null
                || questionInfo.basicInfo.author.userBasicInfo == null || questionInfo.basicInfo.author.userBasicInfo.userId == null) {
            return;
        }

        int doctorId = questionInfo.basicInfo.author.userBasicInfo.userId.intValue();
        Intent intent = new Intent(this, PersonalInfoActivity.class);
        intent.putExtra("doctorId", doctorId);

        startActivity(intent);
    }

    private void showMorePopup() {
        // The popup is built and then reused. Whether the delete row shows is decided from
        // qaDetailResponse when it is built; a popup without the delete row is built again once
        // the detail has arrived.
        if (morePopup == null || (morePopup.getLl_delete().getVisibility() != View.VISIBLE
                && qaDetailResponse != null && qaDetailResponse.detail != null)) {
            // The popup is 100 dp wide. It is 150 dp high (300 / 2) with the delete row and 120 dp
            // high (240 / 2) without it. Both divisions are integer and exact.
            int width = DisplayUtils.dip2px(this, 100);
            ActionClickListener listener = new ActionClickListener();
            if ( qaDetailResponse != null&&qaDetailResponse.detail!=null) {
                LogUtils.d("answerlistRespone", JSON.toJSONString(answerListResponse));
                // The delete row shows only when the server marks the question with canEdit equal
                // to 1.
                if (qaDetailResponse.detail.canEdit.intValue() == 1) {
                    morePopup = new QuestionDetailPopup(this, listener, width, DisplayUtils.dip2px(this, 300 / 2));
                    morePopup.getLl_delete().setVisibility(View.VISIBLE);


                } else {
                    morePopup = new QuestionDetailPopup(this, listener, width, DisplayUtils.dip2px(this, 240 / 2));
                    morePopup.getLl_delete().setVisibility(View.GONE);
                }
            } else {
                morePopup = new QuestionDetailPopup(this, listener, width, DisplayUtils.dip2px(this, 240 / 2));

                morePopup.getLl_delete().setVisibility(View.GONE);
            }

            // Losing focus closes the popup. setFocusable(true) below lets the popup content take
            // focus in the first place.
            morePopup.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        morePopup.dismiss();
                    }
                }
            });
        }
        // Set on every show, because followed can change between shows while the popup object is
        // reused.
        morePopup.getTv_star().setText(followed == true ? "已关注" : "关注");

        morePopup.setFocusable(true);

        // Drops down from the title bar's actionView, 70 dp to the left and 10 dp below.
        morePopup.showAsDropDown(actionView, DisplayUtils.dpToPx(-70), DisplayUtils.dpToPx(10));
        morePopup.update();
    }

    /**
     * Handles the rows of the more popup: follow toggle, answer, share and delete. After any of
     * them it closes the popup, except when a login redirect returns early.
     */
    class ActionClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {


                // Same toggle as the bottom follow button in onClick, but without recording a tap
                // event first.
                case R.id.fl_star:
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(QuestionAndanswersActivity.this, 0, null);
                        return;
                    }
                    if (followed == true) {
                        GlideImageUtils.loadPicRes(QuestionAndanswersActivity.this, R.drawable.ic_unfollowed, likeImage);

                        // scaleX goes from 0 to 1 while scaleY stays 1, so the icon widens back
                        // out over 200 ms. The anticipate-overshoot interpolator makes it pull
                        // back and overshoot briefly.
                        ObjectAnimator objectAnimatorx = ObjectAnimator.ofFloat(likeImage, "scaleX", 0.0f, 1f);
                        ObjectAnimator objectAnimatory = ObjectAnimator.ofFloat(likeImage, "scaleY", 1f, 1f);
                        final AnimatorSet animSetXY = new AnimatorSet();
                        animSetXY.setDuration(200);
                        animSetXY.setInterpolator(new AnticipateOvershootInterpolator());
                        animSetXY.playTogether(objectAnimatorx, objectAnimatory);
                        animSetXY.start();


                        followQuestion(2);

                        // The count changes locally and at once, for example 10 becomes 9. It is
                        // not checked against the server's reply.
                        followCount = followCount - 1;
                        likeCountSwitcher.setText("" + followCount);
                        followed = false;
                    } else {

                        GlideImageUtils.loadPicRes(QuestionAndanswersActivity.this, R.drawable.ic_followed, likeImage);
                        // SmallBang was attached to this window in initView and plays its burst
                        // around the icon.
                        smallBang.bang(likeImage);


                        followQuestion(1);


                        followCount = followCount + 1;
                        likeCountSwitcher.setText("" + followCount);
                        followed = true;

                    }

                    break;


                // Unlike the bottom answer button in onClick, this path records no event and does
                // not call AppNavigator.doVerify before opening the answer box.
                case R.id.fl_answer:


                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(QuestionAndanswersActivity.this, 0, null);
                        return;
                    }


                    showPop();

                    break;




                // shareModel gets its title, text, URL and image only when getQaDetail succeeds.
                // Before that, the dialog receives an unfilled model.
                case R.id.fl_share:
                    showShare(shareModel);
                    break;

                // This row is visible only when canEdit is 1. See showMorePopup.
                case R.id.ll_delete:
                    AppNavigator.setBuriedData(QuestionAndanswersActivity.this, 1, 1, "问答详情点击右上角删除", 5,QuestionAndanswersActivity.class.getSimpleName());
                    deleteQuestion();
                    break;
            }


            // Runs after every case that did not return, so the popup closes once its action has
            // started.
            if (morePopup != null && morePopup.isShowing()) {
                morePopup.dismiss();
            }
        }


    }

    private void showShare(ShareModel shareModel) {

        ShareDialog dialog = new ShareDialog(QuestionAndanswersActivity.this);
        dialog.initShareParams(shareModel);
        dialog.show();
    }

    /**
     * Fetches the question detail and, on success, fills the header: approval badge, answer count,
     * portrait, status icon, author name and company, title, date, tags and follow state. It also
     * fills shareModel and loads the in-app detail URL into the WebView.
     */
    public void getQaDetail(final int qaId) {


        LYHQaDetailRequest request = new LYHQaDetailRequest();
        request.head = AppNavigator.getRequestHead(this);

        request.qaId = qaId;


        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int errorCode, String resultJson, JSONObject resultObject) {


                    if (errorCode == 0) {
                        // Stored before the ack check, so showMorePopup decides the delete row
                        // from this response once it has parsed.
                        qaDetailResponse = JSON.parseObject(resultJson, LYHQaDetailResponse.class);
                        if (qaDetailResponse.responseStatus.ack.intValue() == 0) {
                            final LYHQuestionInfo questionInfo = qaDetailResponse.detail.questionInfo;
                            QuestionAndanswersActivity.this. questionInfo = questionInfo;
                            // An author level of 2 shows the approveText badge. Any other level
                            // hides it.
                            if( qaDetailResponse.detail.questionInfo.basicInfo.author.userBasicInfo.level.intValue()==2){
                                approveText.setVisibility(View.VISIBLE);
                            }else{
                                approveText.setVisibility(View.GONE);
                            }

                            // The server's total replaces any "count" extra from the intent and
                            // seeds answerCount, which later posts increase.
                            int count = qaDetailResponse.detail.questionInfo.answerCount.intValue();
                            answerCountString = count + "";
                            answerCount = count;


                            if (answerCountString != null) {
                                answerCountText.setText(answerCountString + "个回答");
                            } else {
                                answerCountText.setText(qaDetailResponse.detail.answerInfo.size() + "个回答");

                            }
                            //判断个人头像
                            if (!StringUtils.isEmpty(questionInfo.basicInfo.author.userBasicInfo.headPortraitUrlPre)) {
                                // With a portrait URL, the image is loaded rounded and
                                // center-cropped, and the same URL becomes the share image.
                                // Without one, only ic_doctor is shown and the share image stays
                                // unset.
                                GlideImageUtils.loadRoundCornerCenterCropPic(QuestionAndanswersActivity.this,
                                        questionInfo.basicInfo.author.userBasicInfo.headPortraitUrlPre,
                                        62,
                                        portraitImage,
                                        R.drawable.ic_doctor,
                                        null);
                                shareModel.setImageUrl(questionInfo.basicInfo.author.userBasicInfo.headPortraitUrlPre);
                            } else {
                                GlideImageUtils.loadPicRes(QuestionAndanswersActivity.this, R.drawable.ic_doctor, portraitImage);
                            }
                            // A questionType of 1 shows statusImage and raises it above its
                            // sibling views. Other types hide it.
                            if( qaDetailResponse.detail.questionInfo.basicInfo.questionType.intValue()==1){
                                statusImage.setVisibility(View.VISIBLE);
                                statusImage.bringToFront();
                            }else{
                                statusImage.setVisibility(View.GONE);
                            }
                            // Appending "" turns a null name or title into the text "null" instead
                            // of throwing.
                            columnNameText.setText(questionInfo.basicInfo.author.userBasicInfo.name+"");
                            questionTitleText.setText(questionInfo.basicInfo.questionTitle+"");
                            // The summary shows the first company's name. When the author has no
                            // profession info or no companies, the summary is hidden.
                            if(questionInfo.basicInfo.author==null||questionInfo.basicInfo.author.professionInfo==null||
                                    questionInfo.basicInfo.author.professionInfo.companies==null||questionInfo.basicInfo.author.professionInfo.companies.size()<=0){
                                columnSummaryText.setText("");
                                columnSummaryText.setVisibility(View.GONE);
                            }else {
                                columnSummaryText.setText(questionInfo.basicInfo.author.professionInfo.companies.get(0).companyName);
                            }

                            // Any exception from setTitle is only printed, so the rest of the
                            // header still gets filled.
                            try {
                                answerAdapter.setTitle(questionInfo.basicInfo.questionTitle+"");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            shareModel.setTitle(questionInfo.basicInfo.questionTitle+"");
                            // For example, 3 answers and 7 follows give "3个回答,7个关注".
                            shareModel.setText(questionInfo.answerCount.intValue()+"个回答,"+questionInfo.followCount.intValue()+"个关注");
                            shareModel.setUrl(qaDetailResponse.detail.shareQaDetailUrl+"");
                            // createTime is in seconds. Multiplying by 1000L does the sum in long,
                            // so large timestamps do not overflow int on the way to milliseconds.
                            // The pattern prints year-month-day followed by a space.
                            timeText.setText(DateUtils.getTime( questionInfo.basicInfo.createTime*1000L,new SimpleDateFormat("yyyy-MM-dd ")));



                            // The WebViewClient's onPageFinished calls loadAnswers, so the answer
                            // list is requested only after this page has loaded.
                            AppNavigator.doWebLoadUrl(webView, qaDetailResponse.detail.inAppQaDetailUrl);




                            // headCss is used as the format string with the question content as
                            // its argument. The result is only logged.
                            LogUtils.d("content",String.format(qaDetailResponse.detail.headCss,qaDetailResponse.detail.questionInfo.basicInfo.questionContent));

                            // Up to three labels are shown in order, and any beyond the third are
                            // ignored. For example, two labels show tag1 and tag2 and hide tag3.
                            List<LYHLabelInfo> labels=questionInfo.basicInfo.labels;
                            if(labels!=null&&labels.size()>=3){
                                tag1Text.setText(""+questionInfo.basicInfo.labels.get(0).name);
                                tag2Text.setText(""+questionInfo.basicInfo.labels.get(1).name);
                                tag3Text.setText(""+questionInfo.basicInfo.labels.get(2).name);
                                tag1Text.setVisibility(View.VISIBLE);
                                tag2Text.setVisibility(View.VISIBLE);
                                tag3Text.setVisibility(View.VISIBLE);
                            }else if(labels!=null&&labels.size()>=2){
                                tag1Text.setText(""+questionInfo.basicInfo.labels.get(0).name);
                                tag2Text.setText(""+questionInfo.basicInfo.labels.get(1).name);
                                tag3Text.setVisibility(View.GONE);
                                tag1Text.setVisibility(View.VISIBLE);
                                tag2Text.setVisibility(View.VISIBLE);

                            }else if(labels!=null&&labels.size()==1){
                                tag1Text.setText(""+questionInfo.basicInfo.labels.get(0).name);
                                tag2Text.setVisibility(View.GONE);
                                tag3Text.setVisibility(View.GONE);
                                tag1Text.setVisibility(View.VISIBLE);
                            }else {
                                tag1Text.setVisibility(View.GONE);
                                tag2Text.setVisibility(View.GONE);
                                tag3Text.setVisibility(View.GONE);
                            }
                             // setCurrentText changes the visible text without the switcher's
                             // animation. The follow handlers use setText, which animates.
                             followCount  = questionInfo.followCount.intValue();
                            likeCountSwitcher.setCurrentText("" + followCount);
                            // isFollow equal to 1 sets the filled icon and followed to true. Any
                            // other value sets the empty icon and false.
                            if (questionInfo.isFollow.intValue()==1) {
                                followed = true;
                                GlideImageUtils.loadPicRes(QuestionAndanswersActivity.this, R.drawable.ic_followed, likeImage);


                            } else {
                                followed = false;
                                GlideImageUtils.loadPicRes(QuestionAndanswersActivity.this, R.drawable.ic_unfollowed, likeImage);
                            }


                        }
                    }

            }
        });
    }

    /**
     * Inflates the screen and finds its views. It wires the sort tabs, the load-more footer, the
     * WebView and the click handlers. The list adapter is set later in onCreate.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_question_anwsers);

        smallBang = SmallBang.attach2Window(this);

        layoutContainer = (FrameLayout) findViewById(R.id.layout);
        // The header is added to the list before onCreate sets the adapter, the order that older
        // ListView versions require.
        View headerView = getLayoutInflater().inflate(R.layout.header_question_detail, null);
        answersListView = (ListView) findViewById(R.id.list_answers);
        answersListView.addHeaderView(headerView);
        answerCountText = (TextView) findViewById(R.id.tv_answer_num);

        userInfoCard = (CardView) findViewById(R.id.card_user_info);

        specialLayout = (FrameLayout) findViewById(R.id.rl_special);

        portraitImage = (ImageView) findViewById(R.id.im_portrait);
        approveText = (TextView) findViewById(R.id.tv_approve);
        columnNameText = (TextView) findViewById(R.id.tv_column_name);
        columnSummaryText = (TextView) findViewById(R.id.tv_column_summary);
        timeText = (TextView) findViewById(R.id.tv_time);

        webContainer = (FrameLayout) findViewById(R.id.web_container);
        tag1Text = (TextView) findViewById(R.id.tv_tag1);
        tag2Text = (TextView) findViewById(R.id.tv_tag2);
        tag3Text = (TextView) findViewById(R.id.tv_tag3);

        likeLayout = (FrameLayout) findViewById(R.id.fl_like);
        likeImage = (ImageView) findViewById(R.id.im_like);
        likeCountSwitcher = (TextSwitcher) findViewById(R.id.tw_like_num);

        shareLayout = (BGABadgeFrameLayout) findViewById(R.id.fl_share);
        shareImage = (ImageView) findViewById(R.id.im_share);
        shareText = (TextView) findViewById(R.id.tv_share);

        answerLayout = (FrameLayout) findViewById(R.id.fl_answer);
        answerImage = (ImageView) findViewById(R.id.im_answer);
        answerText = (TextView) findViewById(R.id.tv_answer);

        questionTitleText = (TextView) findViewById(R.id.tv_question_title);

        statusImage = (ImageView) findViewById(R.id.im_status);

        inviteAnswerLayout = (FrameLayout) findViewById(R.id.fl_invite_answer);

        sortTabLayout = (SegmentTabLayout) findViewById(R.id.tl_sort);

        sortTabLayout.setTabData(sortTitles);
        sortTabLayout.setTabWidth(DisplayUtils.dpToPx(45));
        // Picking a tab starts over from page 0 in the chosen order, so the response replaces the
        // list. Tapping the current tab again does nothing.
        sortTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pageIndex = 0;
                sortOrder = position;
                loadAnswers();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        inviteAnswerLayout.setOnClickListener(this);


        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        // Each automatic load-more raises pageIndex and then loads. loadAnswers lowers it again if
        // that page fails or comes back empty.
        loadMoreContainer.setAutoLoadMore(true);

        loadMoreContainer.setLoadMoreView(new TextView(this));
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {

                pageIndex++;
                loadAnswers();
            }
        });
        // Built with the application context and added to web_container at full width and content
        // height. onDestroy removes it from the container and destroys it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        webContainer.addView(webView);

        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage, database storage, file access and zoom are enabled for the
        // detail page.
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);


            }
        });
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSavePassword(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);

        // Compatibility mode lets the HTTPS page load some insecure subresources instead of
        // blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // These views, plus the invite layout above and the title bar's actionView in onCreate,
        // all go through this activity's onClick.
        likeLayout.setOnClickListener(this);
        answerLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        userInfoCard.setOnClickListener(this);


        webView.setWebViewClient(new WebViewClient() {



            // Every finished page load requests answers with the current pageIndex and sortOrder,
            // so each extra load, such as a reload, sends another request.
            public void onPageFinished(WebView view, String url) {


                super.onPageFinished(view, url);
                loadAnswers();


            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Pages with an invalid certificate are not loaded
                sslErrorHandler.cancel();
            }
        });


        // The three tag handlers work the same way: a tag with empty trimmed text is ignored, and
        // any other opens NewsSearchActivity with that text as the "tag" extra.
        tag1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = tag1Text.getText().toString().trim();
                if (StringUtils.isEmpty(tag)) {
                    return;
                }
                Intent intent = new Intent(QuestionAndanswersActivity.this, NewsSearchActivity.class);
                intent.putExtra("tag", tag1Text.getText().toString().trim());


                startActivity(intent);
            }
        });

        tag2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = tag2Text.getText().toString().trim();
                if (StringUtils.isEmpty(tag)) {
                    return;
                }
                Intent intent = new Intent(QuestionAndanswersActivity.this, NewsSearchActivity.class);
                intent.putExtra("tag", tag2Text.getText().toString().trim());


                startActivity(intent);
            }
        });

        tag3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = tag3Text.getText().toString().trim();
                if (StringUtils.isEmpty(tag)) {
                    return;
                }
                Intent intent = new Intent(QuestionAndanswersActivity.this, NewsSearchActivity.class);
                intent.putExtra("tag", tag3Text.getText().toString().trim());


                startActivity(intent);
            }
        });




    }

    /**
     * Calls the base onClick first, then handles this screen's ids. Login-gated cases return
     * before doing anything when AppConfig.versionCode is not 1.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.fl_like:
                // The event is recorded before the login check, so taps sent to login are counted
                // as well.
                AppNavigator.setBuriedData(this, 1, 1, "问答详情底部点击关注", 5,QuestionAndanswersActivity.class.getSimpleName());
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, null);
                    return;
                }

                // Same toggle as the popup's star row: unfollow uses a 200 ms horizontal-scale
                // animation and actionType 2, follow uses the SmallBang burst and actionType 1.
                // Each updates the count by one locally.
                if (followed == true) {
                    GlideImageUtils.loadPicRes(QuestionAndanswersActivity.this, R.drawable.ic_unfollowed, likeImage);


                    ObjectAnimator objectAnimatorx = ObjectAnimator.ofFloat(likeImage, "scaleX", 0.0f, 1f);
                    ObjectAnimator objectAnimatory = ObjectAnimator.ofFloat(likeImage, "scaleY", 1f, 1f);
                    final AnimatorSet animSetXY = new AnimatorSet();
                    animSetXY.setDuration(200);
                    animSetXY.setInterpolator(new AnticipateOvershootInterpolator());
                    animSetXY.playTogether(objectAnimatorx, objectAnimatory);
                    animSetXY.start();


                    followQuestion(2);
                    followCount = followCount - 1;
                    likeCountSwitcher.setText("" + followCount);
                    followed = false;

                } else {

                    GlideImageUtils.loadPicRes(QuestionAndanswersActivity.this, R.drawable.ic_followed, likeImage);
                    smallBang.bang(likeImage);


                    followQuestion(1);
                    followCount = followCount + 1;
                    likeCountSwitcher.setText("" + followCount);
                    followed = true;

                }
                break;
            case R.id.fl_answer:
                AppNavigator.setBuriedData(this, 1, 1, "问答详情底部添加回答", 6,QuestionAndanswersActivity.class.getSimpleName());
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, null);
                    return;
                }
                // When doVerify returns true, the answer box is not opened.
                if(AppNavigator.doVerify(this)){
                    return;
                }

                showPop();

                break;

            case R.id.tv_action:
                AppNavigator.setBuriedData(this, 1, 1, "问答详情点击右上角菜单", 1,QuestionAndanswersActivity.class.getSimpleName());

                showMorePopup();

                break;
            case R.id.fl_share:
                showShare(shareModel);
                AppNavigator.setBuriedData(this, 1, 1, "问题详情页面点击分享", 11,QuestionAndanswersActivity.class.getSimpleName());
                break;
            case R.id.fl_invite_answer:
                AppNavigator.setBuriedData(this, 1, 1, "问题详情页面点击邀请回答", 12,QuestionAndanswersActivity.class.getSimpleName());
                if (AppConfig.versionCode != 1) {//跳转登录或者验证页面
                    AppNavigator.goLogin(this, 0, null);
                    return;
                }
                // Before getQaDetail succeeds there is no question info, so the invite tap does
                // nothing past this point.
                if (questionInfo == null || questionInfo.basicInfo == null) {
                    break;
                }
                Intent intent = new Intent(this, InvitePeoplesActivity.class);
                // The id is passed as a string, together with the share model and the title.
                intent.putExtra("id", questionId + "");
                intent.putExtra("model", shareModel);
                intent.putExtra("title", questionInfo.basicInfo.questionTitle + "");

                new StringBuilder().append("").append(JSON.toJSONString(shareModel));
                startActivity(intent);
                break;
            case R.id.card_user_info:
                openAuthorProfile();
                break;
        }

    }

    /**
     * Sets the paging defaults and the adapter, reads the question id from the "id" or
     * "questionId" extra and requests its detail. It then creates shareModel, sets up the title
     * bar, and may schedule the one-time mask screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = 0;
        sortOrder = 0;
        pageSize = 25;
        answerItems = new ArrayList();
        answerAdapter = new AnswerListAdapter(this, answerItems);

        // answersListView is used right after super.onCreate, so the views must already have been
        // found by then.
        answersListView.setAdapter(answerAdapter);
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            String id = intent.getStringExtra("id");
            // Unlike the "questionId" extra below, this parse has no try, so a non-numeric "id"
            // throws here.
            questionId = Integer.parseInt(id);
            getQaDetail(questionId);
        }

        if (intent.hasExtra("questionId")) {
            String id = intent.getStringExtra("questionId");

            try {
                // If parsing fails, questionId keeps its earlier value and getQaDetail still runs
                // with it. When both extras are present, the detail is requested twice.
                questionId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            getQaDetail(questionId);
        }

        if (intent.hasExtra("count")) {
            answerCountString = intent.getStringExtra("count");
        }
        titleView.setText("问题详情");


        // getQaDetail's callback writes into shareModel, so shareModel must exist before any
        // detail reply is handled.
        shareModel = new ShareModel();

        // The title bar's action button shows the more icon, and its clicks go to this activity's
        // onClick.
        actionView.setBackgroundResource(R.drawable.ic_action_more);
        actionView.setOnClickListener(this);//添加菜单逻辑



        // The mask screen is shown at most once: onNext stores "2.03" under CreateAnswerMask, so
        // later visits fail this check. It also runs only when AppConfig.version equals 2.03.
        if (AppConfig.version == 2.03 && !"2.03".equals(PreferenceStore.getString("CreateAnswerMask"))) {
            // Waits 1600 ms and then opens the mask screen on the main thread. The Disposable is
            // kept so onDestroy can cancel the wait.
            Observable.just(0)
                    .delay(1600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread
                            ()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    subscriptions.add(d);
                }

                @Override
                public void onNext(Object o) {

                    PreferenceStore.setString("CreateAnswerMask", "2.03");
                    Intent intent = new Intent(QuestionAndanswersActivity.this, QuestionAnswerMaskActivity.class);
                    startActivity(intent);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is removed from its container before destroy is called. Each pending
        // subscription is then disposed.
        webContainer.removeAllViews();
        webView.destroy();
        for(Disposable d:subscriptions){
            d.dispose();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base result is returned unchanged. The analytics helper only records the menu item.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onPause() {
        // Pauses this WebView, and pauseTimers also pauses JavaScript timers for every WebView in
        // the process. onResume reverses both.
        webView.onPause();


        webView.pauseTimers();
        super.onPause();

        // Records a leave event (actionType 2) for this question id. onResume records the matching
        // enter event with actionType 1.
        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 2;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "qaDetail";
        buriedItem.contentType = 1;
        List params = new ArrayList();
        params.add("" + questionId);
        buriedItem.params = params;
        AppNavigator.addItem(buriedItem);

        // Closes the more popup so it does not stay attached while the screen is paused.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }



    }

    @Override
    public void onResume() {
        // Resumes the WebView and the global WebView timers that onPause stopped, then records the
        // enter event for questionId.
        webView.onResume();


        webView.resumeTimers();
        super.onResume();

        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
        buriedItem.actionType = 1;
        buriedItem.currentTime = System.currentTimeMillis();
        buriedItem.targetObject = "qaDetail";
        buriedItem.contentType = 1;
        List params = new ArrayList();
        params.add("" + questionId);
        buriedItem.params = params;
        AppNavigator.addItem(buriedItem);

    }
    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Opens a fresh 65 dp answer box at the bottom of the root layout each time it is called.
     * Publish checks the trimmed text's length and passes it to postAnswer.
     */
    public void showPop() {
        AppNavigator.setBuriedData(this, 1, 1, "问答详情弹出评论框", 8,QuestionAndanswersActivity.class.getSimpleName());

        View view = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);


        commentInput = (EditText) view.findViewById(R.id.et_comment);
        publishButton = (Button) view.findViewById(R.id.btn_publish);

        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        commentPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        commentPopup.setOutsideTouchable(true);
        commentPopup.setFocusable(true);
        // A background drawable is set so that outside touches close the popup. The resize
        // soft-input mode keeps the box above the keyboard.
        commentPopup.setBackgroundDrawable(new BitmapDrawable());

        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        commentPopup.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);

        // The view was just inflated, so this reads the field's initial text. The click handler
        // reads the text again before using it.
        commentContent = commentInput.getText().toString().trim();

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.setBuriedData(QuestionAndanswersActivity.this, 1, 1, "问答详情评论", 10, QuestionAndanswersActivity.class.getSimpleName());

                commentContent = commentInput.getText().toString().trim();
                if (StringUtils.isEmpty(commentContent)) {
                    // Empty input only shakes the button. The check just below then stops the
                    // submit.
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(publishButton);
                }
                if (StringUtils.isEmpty(commentContent)) {//评论判断
                    return;
                }
                // Lengths are counted in chars after trimming, and 15 to 300 inclusive are
                // accepted. For example, 14 is rejected, 300 is sent and 301 is rejected.
                if (commentContent.length() < 15) {
                    Toast.makeText(getApplicationContext(), "请写出15字以上的评论", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (commentContent.length() > 300) {
                    Toast.makeText(getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
                    return;
                }
                postAnswer(commentContent);

                // The box closes as soon as the request is sent, without waiting for the reply.
                commentPopup.dismiss();
            }
        });
    }
}
