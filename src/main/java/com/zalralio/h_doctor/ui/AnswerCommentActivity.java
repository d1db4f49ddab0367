/*
 * Shows one answer to a question with its comments, and lets the user like it, follow its author,
 * report it and post a comment. The header views are bound in initView and initHeader, and
 * loadComments fills both the header (through initHeaderData) and the paged comment list. The
 * comments list is shared with AnswerCommentAdapter, so every change to it is followed by
 * notifyDataSetChanged. pageIndex is the next page to request: paths that must replace the list (a
 * new comment, an AnswerCommentEvent) set it to 0 before calling loadComments. Like and follow
 * actions post requests and update the header only when the server's ack is 0.
 */
package com.zalralio.h_doctor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.AnswerCommentAdapter;
import com.zalralio.h_doctor.bean.AnswerCommentEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHAnswerBasicInfo;
import com.zalralio.h_doctor.models.LYHAnswerCommentInfo;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHEditAnswerCommentRequest;
import com.zalralio.h_doctor.models.LYHEditAnswerCommentResponse;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.models.LYHGetAnswerCommentRequest;
import com.zalralio.h_doctor.models.LYHGetAnswerCommentResponse;
import com.zalralio.h_doctor.models.LYHQaDetailResponse;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHUpAnswerRequest;
import com.zalralio.h_doctor.models.LYHUpAnswerResponse;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.AnswerCommentPopup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/*
回答详情页面
 */
public class AnswerCommentActivity extends SimpleBaseActivity {

    private FrameLayout rootLayout;
    /**
     * Backs AnswerCommentAdapter directly; each response either appends a page to it or, on the
     * first page, replaces its contents.
     */
    public List<LYHAnswerCommentInfo> comments;//评论列表

    private LYHQaDetailResponse qaDetail;
    private View headerView;

    public LYHQuestionInfo questionInfo;//问题

    private ShareModel shareModel;//分享

    /**
     * Set from the size of the answerInfo list in each successful comment response.
     */
    private int loadedAnswerCount = 0;//已加载的回答数
    /**
     * Taken from the "id" extra; it stays 0 when the extra is absent, and loadComments then falls
     * back to the id inside answerInfo.
     */
    private int answerId;
    private ImageView avatarView;
    private String title;
    private TextView approveView;
    private TextView nameView;
    private TextView departmentView;
    private TextView followButton;
    private ImageView likeButton;
    private TextView commentView;
    private TextView timeView;
    private TextView answerCountView;
    private TextView questionTitleView;
    private TextSwitcher likeCountSwitcher;
    private LoadMoreListViewContainer loadMoreContainer;
    private AnswerCommentAdapter commentAdapter;
    private FrameLayout answerBottomLayout;//发言框
    private EditText commentInput;
    private Button publishButton;
    private FrameLayout headLayout, pageLayout;
    /**
     * Like count shown in likeCountSwitcher; toggleLike changes it before the server replies and
     * undoLike puts it back.
     */
    int upCount;
    private PopupWindow commentPopup;
    private String commentText;
    private boolean isLoading;
    /**
     * Zero-based index of the next comment page to request; loadComments sends it and adds 1 after
     * each accepted response.
     */
    private int pageIndex;
    /**
     * Comments per page; a page shorter than this ends paging, both in loadComments and in the
     * load-more handler.
     */
    private int pageSize;
    private ListView answerListView;
    private String commentCountText;
    /**
     * Answer shown in the header; replaced by the answer that matches the requested id on each
     * successful load, and read by the like, follow, report and comment actions.
     */
    private LYHAnswerInfo answerInfo;
    private AnswerCommentPopup actionPopup;
    private int answerIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts at the first page with 50 comments per page, so the first request sends pageIdx 0
        // and pageSize 50.
        pageIndex = 0;
        pageSize = 50;
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            // The id arrives as a string extra; a value that is not a decimal integer makes
            // parseInt throw NumberFormatException.
            answerId = Integer.parseInt(intent.getStringExtra("id"));
        }
        comments = new ArrayList<>();
        commentAdapter = new AnswerCommentAdapter(this, comments);
        // answerListView must already be bound by initView at this point, or setAdapter throws a
        // NullPointerException.
        answerListView.setAdapter(commentAdapter);

        if (intent.hasExtra("id")) {
            answerId = Integer.parseInt(intent.getStringExtra("id"));
        }
        if (intent.hasExtra("answerInfo")) {
            answerInfo = (LYHAnswerInfo) intent.getSerializableExtra("answerInfo");
        }
        // Starts the first page load before the "count" and "title" extras are read; the response
        // later sets both the question title and the comment count from server data.
        loadComments();
        if (intent.hasExtra("count")) {
            commentCountText = intent.getStringExtra("count");
        }

        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
            LogUtils.d("title", title + "");
        }
        titleView.setText("回答");

        shareModel = new ShareModel();

        actionView.setText("举报");
        actionView.setOnClickListener(this);
        // Shows the title passed in the intent until the server response overwrites it with the
        // question's own title.
        if (!StringUtils.isEmpty(title)) {
            questionTitleView.setText(title + "");
        }

    }

    /**
     * Requests one page of comments for the current answer and fills the header and list from the
     * reply. Without a non-zero answerId and without a full answerInfo → answerBasicInfo →
     * answerId chain, it returns before any request is made.
     */
    private void loadComments() {

        final LYHGetAnswerCommentRequest request = new LYHGetAnswerCommentRequest();
        request.head = AppNavigator.getRequestHead(this);
        // The answerId from the intent wins; answerInfo is only consulted when that id is 0.
        if (answerId != 0) {
            request.answerId = answerId;
        } else {
            if (answerInfo == null) {
                return;
            }
            LYHAnswerBasicInfo answerBasicInfo = answerInfo.answerBasicInfo;
            if (answerBasicInfo == null) {
                return;
            }
            Number answerId1 = answerBasicInfo.answerId;
            if (answerId1 == null) {
                return;
            }
            request.answerId = answerId1.intValue();
        }

        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageSize = pageSize;
        // Example: after two accepted loads pageIndex is 2, so this request asks for the third
        // page (pageIdx 2).
        filter.pageIdx = pageIndex;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String resultString, JSONObject resultJson) {
                if (code == 0) {
                    final LYHGetAnswerCommentResponse liveDocAnswerInfoResponse =
                            JSON.parseObject(resultString, LYHGetAnswerCommentResponse.class);
                    // The body is parsed only when the transport code is 0, and the page is used
                    // only when the ack inside it is also 0.
                    if (0 == liveDocAnswerInfoResponse.responseStatus.ack.intValue()) {

                        // The first page replaces whatever the list held, so a reload after
                        // posting a comment does not duplicate earlier comments.
                        if (pageIndex == 0) {
                            comments.clear();
                            commentAdapter.notifyDataSetChanged();
                        }
                        // Advancing here means the next load-more call asks for the following
                        // page; a failed request leaves pageIndex unchanged so the same page is
                        // retried.
                        pageIndex += 1;

                        questionInfo = liveDocAnswerInfoResponse.detail.questionInfo;
                        if (liveDocAnswerInfoResponse.detail.answerInfo != null && liveDocAnswerInfoResponse.detail.answerInfo.size() > 0) {
                            // Defaults to the first returned answer in case none matches the
                            // requested id.
                            answerInfo = liveDocAnswerInfoResponse.detail.answerInfo.get(0);
                        } else {
                            // An empty answer list ends paging and leaves the header and list as
                            // they were.
                            loadMoreContainer.loadMoreFinish(false, false);
                            return;
                        }

                        //查找与当前回答id相同的回答
                            for (int i = liveDocAnswerInfoResponse.detail.answerInfo.size()-1; i >=0 ; i--) {
                                if (liveDocAnswerInfoResponse.detail.answerInfo.get(i).answerBasicInfo.answerId.intValue() == request.answerId.intValue()) {
                                    // pageIndex was already incremented, so 1 here means this
                                    // reply is the first page.
                                    if (pageIndex == 1) {
                                        comments.clear();
                                    }
                                    answerInfo = liveDocAnswerInfoResponse.detail.answerInfo.get(i);
                                    commentAdapter.notifyDataSetChanged();
                                }
                            }

                        // upCount must be non-null here; initHeaderData only replaces a null
                        // upCount after this line has run.
                        upCount = answerInfo.upCount.intValue();

                        initHeaderData(answerInfo);

                        // Appends only the comments of the selected answer, so the list holds
                        // comments of that single answer across pages.
                        comments.addAll(answerInfo.answerComments);
                        commentCountText = answerInfo.commentCount.intValue() + "";
                        questionTitleView.setText(questionInfo.basicInfo.questionTitle + "");


                        commentAdapter.notifyDataSetChanged();

                        //显示评论的总数
                        if (StringUtils.isEmpty(commentCountText)) {
                            answerCountView.setText("0个回答");
                        } else {
                            // Shows the server's commentCount for this answer.
                            answerCountView.setText("评论" + commentCountText);
                        }

                        // Counts answers in this reply, not comments.
                        loadedAnswerCount = liveDocAnswerInfoResponse.detail.answerInfo.size();
                        // A comment page shorter than pageSize is the last one: hasMore is false.
                        // With pageSize 50, a reply of 49 comments stops loading more.
                        if (answerInfo.answerComments.size() < pageSize) {
                            //不能加载更多
                            loadMoreContainer.loadMoreFinish(false, false);
                        } else {
                            loadMoreContainer.loadMoreFinish(false, true);
                        }

                    } else {
                        // A rejected ack or a failed request keeps hasMore true, so the user can
                        // pull again to retry the same page.
                        loadMoreContainer.loadMoreFinish(false, true);
                    }
                } else {
                    loadMoreContainer.loadMoreFinish(false, true);
                }
            }

        });
    }

    /**
     * 关注,取消关注
     * @param actionType 5关注，6取消关注
     */
    private void followDoctorRequest(final int actionType) {
        // Follows (5) or unfollows (6) the answer's author. The doctor id comes from answerInfo →
        // answerBasicInfo → answerer → userBasicInfo, and any null link ends the call without a
        // request.
        LYHFollowDoctorRequest request = new LYHFollowDoctorRequest();
        request.head = AppNavigator.getRequestHead(this);
        if (answerInfo == null) {
            return;
        }
        LYHAnswerBasicInfo answerBasicInfo = answerInfo.answerBasicInfo;
        if (answerBasicInfo == null) {
            return;
        }
        LYHUserInfo answerer = answerBasicInfo.answerer;
        if (answerer == null) {
            return;
        }
         LYHUserBasicInfo userBasicInfo = answerer.userBasicInfo;
        if (userBasicInfo == null) {
            return;
        }
        request.doctorID = userBasicInfo.userId;
        request.actionType = actionType;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String resultString, JSONObject resultJson) {
                if (code == 0) {
                    LYHFollowDoctorResponse liveDocAnswerInfoResponse = JSON.parseObject(resultString, LYHFollowDoctorResponse.class);
                    if (0 == liveDocAnswerInfoResponse.responseStatus.ack.intValue()) {
                        // Posts UserInfoEvent so other subscribers can refresh after a successful
                        // follow change.
                        EventBus.getDefault().post(new UserInfoEvent());
                        if (actionType == 5) {
                            ToastUtils2.show(getApplicationContext(), "关注成功!");
                            // The button text is the follow state: the tv_answer_star click
                            // handler sends 5 when it reads "关注TA" and 6 otherwise.
                            followButton.setText("已关注");

                        } else if (actionType == 6) {
                            ToastUtils2.show(getApplicationContext(), "取消关注成功!");
                            followButton.setText("关注TA");
                            followButton.setPadding(DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(3));
                        }
                    }
                }
            }
        });
    }


    /**
     * Binds the header views inside the inflated header layout; it must run before initHeaderData
     * or loadComments touch those fields.
     */
    public void initHeader(View view) {
        headLayout = view.findViewById(R.id.fl_head);
        pageLayout = view.findViewById(R.id.fl_page);
        avatarView = view.findViewById(R.id.im_icon);
        approveView = view.findViewById(R.id.tv_approve);
        nameView = view.findViewById(R.id.tv_name);
        departmentView = view.findViewById(R.id.tv_department);
        followButton = view.findViewById(R.id.tv_answer_star);
        likeButton = view.findViewById(R.id.im_like);
        likeCountSwitcher = view.findViewById(R.id.tw_like_num);

        commentView = view.findViewById(R.id.tv_comment);
        timeView = view.findViewById(R.id.tv_time);
        answerCountView = view.findViewById(R.id.tv_answer_num);
        questionTitleView = view.findViewById(R.id.tv_answer_title);

        followButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);

        // Opens the author's profile from the avatar, passing the author's user id as the
        // "doctorId" extra.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppNavigator.setBuriedData(
                        AnswerCommentActivity.this, 1, 1, "回答详情点击用户头像", 9, "QuestionAndanswersActivity");
                if (answerInfo != null && answerInfo.answerBasicInfo != null) {
                    if (answerInfo.answerBasicInfo.answerer != null) {
                        if (answerInfo.answerBasicInfo.answerer.userBasicInfo != null) {
                            if (answerInfo.answerBasicInfo.answerer.userBasicInfo.userId != null) {
                                int doctorId = answerInfo.answerBasicInfo.answerer.userBasicInfo.userId.intValue();
                                // A user id of 0 opens nothing; the click is still tracked before
                                // returning.
                                if (doctorId == 0) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }

                                // Here the versionCode check comes after the id checks, so with
                                // versionCode other than 1 a valid author sends the user to login
                                // instead of the profile.
                                if (AppConfig.versionCode != 1) {
                                    AppNavigator.goLogin(AnswerCommentActivity.this, 0, null);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }

                                Intent intent = new Intent(AnswerCommentActivity.this, PersonalInfoActivity.class);
                                intent.putExtra("doctorId", doctorId);
                                startActivity(intent);
                            }
                        }
                    }
                }
                // Reached when any link in the answerer chain is null, so those clicks are tracked
                // too.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Fills the header from one answer. Only a null answer is tolerated: answerBasicInfo,
     * answerer and commentCount are dereferenced and must be non-null.
     */
    public void initHeaderData(LYHAnswerInfo liveAnswerInfo) {
        if (liveAnswerInfo == null) {
            return;
        }
        // Falls back to the ic_doctor drawable when there is no user info or the avatar URL is
        // empty.
        if (liveAnswerInfo.answerBasicInfo.answerer.userBasicInfo != null && !StringUtils.isEmpty(liveAnswerInfo.answerBasicInfo.answerer.userBasicInfo.headPortraitUrlPre)) {
            GlideImageUtils.loadRoundCornerCenterCropPic(this, liveAnswerInfo.answerBasicInfo.answerer.userBasicInfo.headPortraitUrlPre,
                    40, avatarView, R.drawable.ic_doctor, null);
        } else {
            GlideImageUtils.loadRoundCornerCenterCropPic(this, null,
                    40, avatarView, R.drawable.ic_doctor, null);

        }
        // isUpAction 1 shows the liked icon; null or any other value shows the unliked icon.
        if (liveAnswerInfo.answerBasicInfo != null &&
                liveAnswerInfo.answerBasicInfo.isUpAction != null &&
                liveAnswerInfo.answerBasicInfo.isUpAction.intValue() == 1) {
            GlideImageUtils.loadPicRes(this, R.drawable.ic_like_bg, likeButton);

        } else {
            GlideImageUtils.loadPicRes(this, R.drawable.ic_unlik_bg, likeButton);

        }


        nameView.setText(liveAnswerInfo.answerBasicInfo.answerer.userBasicInfo != null ? liveAnswerInfo.answerBasicInfo.answerer.userBasicInfo.name + "" : "");
        // Only level 2 shows the approve badge; any other level, or a missing one, hides it.
        if (liveAnswerInfo.answerBasicInfo.answerer.userBasicInfo != null &&
                liveAnswerInfo.answerBasicInfo.answerer.userBasicInfo.level != null &&
                liveAnswerInfo.answerBasicInfo.answerer.userBasicInfo.level.intValue() == 2) {
            approveView.setVisibility(View.VISIBLE);
        }
        else
            approveView.setVisibility(View.GONE);
        // Shows the first company's name, else the first education's university name, else an
        // empty string.
        if (liveAnswerInfo.answerBasicInfo != null &&
                liveAnswerInfo.answerBasicInfo.answerer != null &&
                liveAnswerInfo.answerBasicInfo.answerer.professionInfo != null) {
            if (liveAnswerInfo.answerBasicInfo.answerer.professionInfo.companies != null &&
                    liveAnswerInfo.answerBasicInfo.answerer.professionInfo.companies.size() > 0) {
                String companyName = liveAnswerInfo.answerBasicInfo.answerer.professionInfo.companies.get(0).companyName;
                departmentView.setText(companyName + "" == null ? "" : companyName);
            } else if (liveAnswerInfo.answerBasicInfo.answerer.professionInfo.educations != null &&
                    liveAnswerInfo.answerBasicInfo.answerer.professionInfo.educations.size() > 0) {
                String universityName = liveAnswerInfo.answerBasicInfo.answerer.professionInfo.educations.get(0).universityName;
                departmentView.setText(universityName + "" == null ? "" : universityName);
            } else
                departmentView.setText("");


        } else
            departmentView.setText("");
        commentView.setText(liveAnswerInfo.answerBasicInfo.answerContent + "");
        // answerTime is in seconds and DateUtils receives milliseconds; for example 60 becomes
        // 60000 before formatting.
        timeView.setText(DateUtils.getTime(liveAnswerInfo.answerBasicInfo.answerTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")));

        // Writes 0 back into the model, so later reads of upCount on this object do not see null.
        if (liveAnswerInfo.upCount == null) {
            liveAnswerInfo.upCount = 0;
        }
        likeCountSwitcher.setCurrentText(liveAnswerInfo.upCount + "");
        answerCountView.setText("评论" + liveAnswerInfo.commentCount.intValue());
        //是否关注
        if (liveAnswerInfo.isFollow.intValue() == 1) {
            followButton.setText("已关注");
        } else {
            followButton.setText("关注TA");
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Sets the layout and binds the list before onCreate uses answerListView.
        setContentView(R.layout.activity_answer_comment);

        rootLayout = findViewById(R.id.layout);
        loadMoreContainer = findViewById(R.id.load_more_list_view_container);
        answerListView = findViewById(R.id.list_answers);
        answerBottomLayout = (FrameLayout) findViewById(R.id.fl_answer);
        answerBottomLayout.setOnClickListener(this);


        // The header is added with addHeaderView, so it scrolls with the comments and sits at list
        // position 0 ahead of the adapter's rows.
        headerView = getLayoutInflater().inflate(R.layout.header_answer_comments, null);
        answerListView.addHeaderView(headerView);
        initHeader(headerView);

        // Pull-to-load handler: it asks for the next page only when the previous page was full.
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Defers the check to a later message on the current thread's looper rather than
                // running it inside the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (answerInfo == null) {
                            return;
                        }
                        // answerInfo holds only the last page's comments, so a page of 49 with
                        // pageSize 50 means there is nothing more and no request is sent.
                        if (answerInfo.answerComments.size() < pageSize) {
                            return;
                        }
                        AppNavigator.setBuriedData(
                                AnswerCommentActivity.this, 1, 2, "学术会议上拉加载", 4, "AcademicMeetingActivity");
                        loadComments();
                    }
                }, 0);
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case that returns early tracks the click itself; the others fall through to the
        // single tracking call at the end.
        switch (v.getId()) {
            case R.id.card_user_info:
                AppNavigator.setBuriedData(
                        AnswerCommentActivity.this, 1, 1, "问答详情点击用户信息", 7, "AnswerCommentActivity");
                // When versionCode is not 1, the user is sent to login before any profile
                // navigation.
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (answerInfo != null) {
                    if (answerInfo.answerBasicInfo != null) {
                        if (answerInfo.answerBasicInfo.answerer != null) {
                            if (answerInfo.answerBasicInfo.answerer.userBasicInfo != null) {
                                if (answerInfo.answerBasicInfo.answerer.userBasicInfo.userId != null) {
                                    int doctorId = answerInfo.answerBasicInfo.answerer.userBasicInfo.userId.intValue();

                                    Intent intent = new Intent(AnswerCommentActivity.this, PersonalInfoActivity.class);
                                    intent.putExtra("doctorId", doctorId);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
                break;
            //评论
            case R.id.fl_answer:
                AppNavigator.setBuriedData(
                        this, 1, 1, "问答详情底部添加回答", 6, "AnswerCommentActivity");
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Also gated on versionCode, so the comment popup only opens when it is 1.
                showPop();
                break;
            //分享
            case R.id.fl_share:


                AppNavigator.setBuriedData(
                        this, 1, 1, "问题详情页面点击分享", 11, "AnswerCommentActivity");

                break;

            //举报
            case R.id.tv_action:
                AppNavigator.setBuriedData(
                        this, 1, 1, "问答详情点击右上角菜单", 1, "AnswerCommentActivity");

                // Reporting needs a confirmation; the report screen receives the answer id as an
                // int extra.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("确定要举报?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                if (answerInfo != null
                                        && answerInfo.answerBasicInfo != null
                                        && answerInfo.answerBasicInfo.answerId != null) {
                                    Intent intent = new Intent(AnswerCommentActivity.this, ReportActivity.class);
                                    intent.putExtra("answerId", answerInfo.answerBasicInfo.answerId.intValue());
                                    startActivity(intent);
                                }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.show();
                break;
            //点赞
            case R.id.im_like:
                // Unlike the follow and comment actions, liking has no versionCode gate.
                toggleLike();
                break;
            //关注
            case R.id.tv_answer_star:
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Compares against the exact unfollowed text; any other text, including "已关注",
                // sends an unfollow.
                if (followButton.getText().equals("关注TA")) {
                    //关注医生
                    followDoctorRequest(5);
                } else {
                    //取消关注医生
                    followDoctorRequest(6);
                }
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //提交评论
    private void submitComment(String commentText) {
        if (answerInfo == null) {
            return;
        }

        if (answerInfo.answerBasicInfo == null) {
            return;
        }

        if (answerInfo.answerBasicInfo.answerId == null) {
            return;
        }
        final LYHEditAnswerCommentRequest request = new LYHEditAnswerCommentRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.answerId = answerInfo.answerBasicInfo.answerId.intValue();
        request.comment = commentText;
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String resultString, JSONObject resultJson) {
                if (code == 0) {
                    LYHEditAnswerCommentResponse response = JSON.parseObject(resultString, LYHEditAnswerCommentResponse.class);
                    if (response.responseStatus.ack.intValue() == 0) {
                        ToastUtils2.show(getApplicationContext(), "评论成功");

                        // Resetting to the first page makes loadComments clear the list instead of
                        // appending.
                        pageIndex = 0;
                        loadComments();
                    }
                }
            }
        });

    }

    /**
     * EventBus calls methods with this name on the main thread when an AnswerCommentEvent is
     * posted to a bus this activity is subscribed to.
     */
    public void onEventMainThread(AnswerCommentEvent event) {
        pageIndex = 0;
        // Reloads from the first page after 500 ms, posted through followButton so it runs on the
        // UI thread.
        followButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadComments();
            }
        }, 500L);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return selected;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records a tracking item for leaving the answer page (actionType 2), with the answer id
        // as its only parameter.
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        item.actionType = 2;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "qaAnswer";
        item.contentType = 3;
        List<String> params = new ArrayList<>();
        // Uses the intent id, so the parameter is "0" when the page was opened with answerInfo
        // only.
        params.add(answerId + "");
        item.params = params;
        AppNavigator.addItem(item);


        if (actionPopup != null && actionPopup.isShowing()) {
            actionPopup.dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LYHSetBuriedItem item = new LYHSetBuriedItem();
        // The matching item for entering the page, with actionType 1 and the same target and
        // parameter.
        item.actionType = 1;
        item.currentTime = System.currentTimeMillis();
        item.targetObject = "qaAnswer";
        item.contentType = 3;
        List<String> params = new ArrayList<>();
        params.add(answerId + "");
        item.params = params;
        AppNavigator.addItem(item);


    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * 评论弹出框
     */
    public void showPop() {
        AppNavigator.setBuriedData(
                this, 1, 1, "问答详情弹出评论框", 8, "AnswerCommentActivity");
        View view = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);
        commentInput = (EditText) view.findViewById(R.id.et_comment);
        publishButton = (Button) view.findViewById(R.id.btn_publish);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width and a fixed 65 dp tall.
        commentPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        commentPopup.setOutsideTouchable(true);
        // Focusable lets the EditText take input and the soft keyboard; with
        // SOFT_INPUT_ADJUST_RESIZE the window resizes for the keyboard.
        commentPopup.setFocusable(true);
        // A background drawable lets the outside-touchable popup close when the user touches
        // outside it.
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
        commentText = commentInput.getText().toString().trim();

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppNavigator.setBuriedData(
                        AnswerCommentActivity.this, 1, 1, "问答详情评论", 10, "AnswerCommentActivity");
                // The text is read again on each tap and trimmed, so input of only spaces counts
                // as empty.
                commentText = commentInput.getText().toString().trim();
                if (StringUtils.isEmpty(commentText)) {
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(publishButton);
                }
                if (StringUtils.isEmpty(commentText)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Length is counted in UTF-16 chars after trimming; 300 passes and 301 is rejected
                // with a toast.
                if (commentText.length() > 300) {
                    Toast.makeText(getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The popup closes as soon as the request is sent, before the reply comes back.
                submitComment(commentText);
                commentPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Handles taps inside the report popup and closes the popup after any tap.
     */
    class ReportClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_report:
                    //举报
                    AppNavigator.setBuriedData(
                            AnswerCommentActivity.this, 1, 1, "回答页面点击右上角举报", 1, "AnswerCommentActivity");
                    // Each missing link in the answer chain ends the tap without opening the
                    // report screen.
                    if (answerInfo == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (answerInfo.answerBasicInfo == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (answerInfo.answerBasicInfo.answerId == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Intent intent = new Intent(AnswerCommentActivity.this, ReportActivity.class);
                    intent.putExtra("answerId", answerInfo.answerBasicInfo.answerId.intValue());
                    startActivity(intent);
                    break;
            }
            //隐藏弹框
            if (actionPopup != null && actionPopup.isShowing()) {
                actionPopup.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }

    private void showActionPopup() {
        if (actionPopup == null) {
            ReportClickListener itemsOnClick = new ReportClickListener();
            actionPopup = new AnswerCommentPopup(this, itemsOnClick, DisplayUtils.dip2px(this, 100), DisplayUtils.dip2px(this, 90));
            //失去焦点时关闭弹框
            actionPopup.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        actionPopup.dismiss();
                    }
                }
            });


        }
        //设置popupWindow可以获取焦点
        actionPopup.setFocusable(true);

        actionPopup.showAsDropDown(
                actionView, DisplayUtils.dpToPx(-60), DisplayUtils.dpToPx(10));

        actionPopup.update();


    }

    //点赞或取消点赞
    private void toggleLike() {
        if (answerInfo == null) {
            return;
        }
        if (answerInfo.answerBasicInfo == null) {
            return;
        }
        if (answerInfo.answerBasicInfo.answerId == null) {
            return;
        }

        final int answerId = answerInfo.answerBasicInfo.answerId.intValue();


        final LYHUpAnswerRequest request = new LYHUpAnswerRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.answerId = answerId;
        // isUpAction must be non-null here; intValue on null throws.
        if (answerInfo.answerBasicInfo.isUpAction.intValue() == 1) {
            request.actionType = 2;
            LYHAnswerBasicInfo answerBasicInfo = answerInfo.answerBasicInfo;
            // Example: upCount 10 and isUpAction 1 becomes isUpAction 0 and upCount 9 before the
            // request goes out.
            answerBasicInfo.isUpAction = 0;
            // upCount changes before the reply. The screen only shows the new count and icon when
            // the ack is 0; otherwise isUpAction and upCount are set back.
            upCount--;
            answerInfo.answerBasicInfo = answerBasicInfo;

        } else {
            request.actionType = 1;
            upCount++;

            LYHAnswerBasicInfo answerBasicInfo = answerInfo.answerBasicInfo;
            answerBasicInfo.isUpAction = 1;
            answerInfo.answerBasicInfo = answerBasicInfo;


        }
        // Keeps the object that was changed, so an undo touches that same object even if a reload
        // replaces answerInfo first.
        final LYHAnswerBasicInfo likedInfo = answerInfo.answerBasicInfo;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String resultString, JSONObject resultJson) {
                if (code == 0) {
                    LYHUpAnswerResponse response = JSON.parseObject(resultString, LYHUpAnswerResponse.class);
                    if (response.responseStatus.ack.intValue() == 0) {
                        // Only a 0 ack updates the count and icon, so on failure the screen still
                        // shows the values from before the tap.
                        likeCountSwitcher.setCurrentText(upCount + "");
                        if (answerInfo != null &&
                                answerInfo.answerBasicInfo.isUpAction != null &&
                                answerInfo.answerBasicInfo.isUpAction.intValue() == 1) {
                            GlideImageUtils.loadPicRes(AnswerCommentActivity.this, R.drawable.ic_like_bg, likeButton);

                        } else {
                            GlideImageUtils.loadPicRes(AnswerCommentActivity.this, R.drawable.ic_unlik_bg, likeButton);

                        }


                    } else {
                        // Both a rejected ack and a failed request reverse the optimistic change.
                        undoLike(request, likedInfo);
                    }
                } else {
                    undoLike(request, likedInfo);
                }
            }
        });
    }

    /**
     * Reverses toggleLike's change from the action it sent: an unlike (2) sets isUpAction back to
     * 1 and adds one, a like sets it to 0 and takes one away. Example: an unlike from 10 that
     * failed moves upCount from 9 back to 10. The views are not touched.
     */
    private void undoLike(LYHUpAnswerRequest request, LYHAnswerBasicInfo basicInfo) {
        if (request.actionType.intValue() == 2) {
            basicInfo.isUpAction = 1;
            upCount++;
        } else {
            basicInfo.isUpAction = 0;
            upCount--;
        }
    }

}
