/*
 * Shows a doctor's home page. initView reads the doctor id from the launching intent, binds the
 * views, gives the document and comment lists their adapters, and then requests the profile. Each
 * server call builds a request model, turns it into JSON with fastjson and posts it to
 * AppConfig.requestUrl plus the model's path. The reply goes to a callback object built with this
 * activity. doctorId is shared by every request and by every screen this page opens. Fields
 * without the private modifier can be reached by other classes in this package.
 */
package com.zalralio.h_doctor.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.DoctorCommentAdapter;
import com.zalralio.h_doctor.adapter.DocumentAdapter;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHCommentFilter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetQaListRequest;
import com.zalralio.h_doctor.models.LYHGetUserHomeRequest;
import com.zalralio.h_doctor.models.LYHGetUserHomeResponse;
import com.zalralio.h_doctor.models.LYHQaFilterGroup;
import com.zalralio.h_doctor.models.LYHQaFilterItem;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.connections.DoctorAttentionActivity;
import com.zalralio.h_doctor.ui.connections.DoctorFollowersActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.question.DoctorCommentsActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

/**
 * Uses titleView and actionView inherited from its base classes, and passes each click on to
 * SimpleBaseActivity.onClick before handling it here.
 */
public class DoctorPageActivity extends SimpleBaseActivity {

    private ImageView leftImage;
    private ImageView rightImage;
    private AppBarLayout appBarLayout;
    private RelativeLayout headerLayout;
    CircleImageView portraitImage;
    TextView nameText;
    private TextView editText;
    LinearLayout columnLayout;
    private RecyclerView firstList, secondList;
    private FrameLayout firstContainer, secondContainer, thirdContainer;
    private TextView firstText, secondText, thirdText;

    List<LYHDocumentItem> documentItems;
    DocumentAdapter documentAdapter;
    LYHGetDocumentListResponse documentListResponse;
    private RecyclerView newsList;
    TextView columnNumText;
    private TextView gotoColumnText;
    TextView emptyColumnText;
    /**
     * Sent as the "columnId" extra when the go-to-column link is tapped; it stays 0 until
     * something assigns it.
     */
    int columnId;
    private FrameLayout trendContainer;
    TextView trendEmptyText;
    private TextView trendText;
    List<LYHCommentInfo> commentList;
    DoctorCommentAdapter commentAdapter;
    private RecyclerView trendsList;
    private FrameLayout consultTimeContainer;
    private TextView consultingEditText;
    TextView consultingTimeText;
    private FrameLayout skillContainer;
    TextView followNumText;
    TextView followerNumText;

    private FrameLayout articleContainer;
    TextView commentTitleText;
    TextView commentContentText;

    private FrameLayout questionsContainer;
    TextView questionTitleText;
    TextView qaCommentText;
    TextView hospitalText;
    private TextView positionText, infoEmptyText;
    private LinearLayout followLayout, interestedLayout;
    LinearLayout articleLayout;

    LinearLayout questionsLayout;
    TextView majorText;
    private ImageView typeImage;
    private TextView moreText;


    /**
     * Id of the doctor whose page this is; it is 0 when the intent supplies no usable id.
     */
    private int doctorId;
    /**
     * onClick reads this profile reply's isFollow flag to choose follow or unfollow, so it has to
     * be assigned before the action view is tapped.
     */
    LYHGetUserHomeResponse userHome;
    private LinearLayout emptyLayout;
    /**
     * Set only when the intent carries the "UserId" extra.
     */
    private LYHCommentItem commentItem;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_doctor_page);

        Intent intent = getIntent();
        // The "UserId" extra holds a serialised LYHCommentItem, and its userID becomes the doctor
        // id.
        if (intent.hasExtra("UserId")) {
            commentItem = (LYHCommentItem) getIntent().getSerializableExtra("UserId");
            doctorId = commentItem.userID.intValue();
        }
        // This string extra is read second, so it wins when both extras are present. If it is not
        // a valid int, the exception is printed and doctorId keeps its earlier value, either from
        // "UserId" or 0.
        if (intent.hasExtra("doctorId")) {
            try {
                doctorId = Integer.parseInt(intent.getStringExtra("doctorId"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        portraitImage = (CircleImageView) findViewById(R.id.im_portrait);
        nameText = (TextView) findViewById(R.id.tv_name);
        editText = (TextView) findViewById(R.id.tv_edit);
        hospitalText = (TextView) findViewById(R.id.tv_hosipital);
        positionText = (TextView) findViewById(R.id.tv_position);
        infoEmptyText = (TextView) findViewById(R.id.tv_info_empty);
        skillContainer = (FrameLayout) findViewById(R.id.fl_skill);
        majorText = (TextView) findViewById(R.id.tv_major);
        trendEmptyText = findViewById(R.id.tv_trend_empty);

        typeImage = (ImageView) findViewById(R.id.im_type);
        moreText = (TextView) findViewById(R.id.tv_more);

        newsList = (RecyclerView) findViewById(R.id.rv_news);
        columnNumText = (TextView) findViewById(R.id.tv_column_num);
        gotoColumnText = (TextView) findViewById(R.id.tv_goto_column);
        emptyColumnText = (TextView) findViewById(R.id.tv_empty_column);

        trendContainer = (FrameLayout) findViewById(R.id.fl_trend);
        trendText = (TextView) findViewById(R.id.tv_trend);

        interestedLayout = (LinearLayout) findViewById(R.id.ll_interested);
        followNumText = (TextView) findViewById(R.id.tv_follow_num);
        followLayout = (LinearLayout) findViewById(R.id.ll_follow);
        followerNumText = (TextView) findViewById(R.id.tv_follower_num);

        articleContainer = (FrameLayout) findViewById(R.id.fl_article);
        commentTitleText = (TextView) findViewById(R.id.tv_comment_title);
        commentContentText = (TextView) findViewById(R.id.tv_comment_content);

        questionsContainer = (FrameLayout) findViewById(R.id.fl_questions);
        questionTitleText = (TextView) findViewById(R.id.question_title);
        qaCommentText = (TextView) findViewById(R.id.tv_qa_comment);

        trendsList = (RecyclerView) findViewById(R.id.rv_trends);
        consultTimeContainer = (FrameLayout) findViewById(R.id.fl_consult_time);
        consultingEditText = (TextView) findViewById(R.id.tv_consulting_edit);
        consultingTimeText = (TextView) findViewById(R.id.tv_consulting_time);

        articleLayout = (LinearLayout) findViewById(R.id.ll_article);
        questionsLayout = (LinearLayout) findViewById(R.id.ll_questions);
        columnLayout = (LinearLayout) findViewById(R.id.ll_column);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newsList.setLayoutManager(manager);
        // Must be an ArrayList, because the next lines cast it to one for the DocumentAdapter
        // constructor.
        documentItems = new ArrayList<>();
        documentAdapter = new DocumentAdapter((ArrayList<LYHDocumentItem>) documentItems, this);
        newsList.setAdapter(documentAdapter);
        commentList = new ArrayList<>();

        trendsList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new DoctorCommentAdapter(this, commentList);
        trendsList.setAdapter(commentAdapter);

        consultTimeContainer = (FrameLayout) findViewById(R.id.fl_consult_time);
        skillContainer = (FrameLayout) findViewById(R.id.fl_skill);

        // onClick's switch has cases only for ll_follow, ll_interested, tv_action, tv_goto_column
        // and fl_comment_num. Taps on fl_consult_time, fl_skill and tv_edit reach only
        // super.onClick.
        consultTimeContainer.setOnClickListener(this);
        skillContainer.setOnClickListener(this);
        interestedLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        editText.setOnClickListener(this);
        gotoColumnText.setOnClickListener(this);

        // Sent last, once doctorId has been resolved from the intent, because the request carries
        // it as userID.
        getUserHomeRequest();
    }

    /**
     * Posts the profile request with actionType 2 and the doctor id as userID, and hands the reply
     * to UserHomeCallback. onEventMainThread calls it again to refresh the page.
     */
    public void getUserHomeRequest() {
        LYHGetUserHomeRequest request = new LYHGetUserHomeRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 2;
        request.userID = doctorId;
        LogUtils.d("getPatientInfoRequest", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new UserHomeCallback(this));
    }

    /**
     * followStatus goes out as actionType and is also given to FollowDoctorCallback. onClick
     * passes 5 to follow and 6 to unfollow.
     */
    private void followDoctorRequest(int followStatus) {
        LYHFollowDoctorRequest request = new LYHFollowDoctorRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.doctorID = doctorId;
        request.actionType = followStatus;
        LogUtils.d("LYHFollowQuestionRequest", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new FollowDoctorCallback(this, followStatus));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            // Each tap first records an analytics entry through setBuriedData with its own code: 1
            // follow, 2 unfollow, 3 followed list, 4 followers list, 6 comments.
            case R.id.ll_follow:
            /* 关注他的人 */
                AppNavigator.setBuriedData(this, 1,
                        1,
                        "医生主页点击关注他的人", 4, "DoctorPageActivity");
                // The followers screen gets direction 2; the followed-doctors screen below gets
                // direction 1. Both get actionType 2 and the int doctor id.
                Intent intent1 = new Intent(DoctorPageActivity.this, DoctorFollowersActivity.class);
                intent1.putExtra("actionType",
                        2);
                intent1.putExtra("direction",
                        2);
                intent1.putExtra("doctorId", doctorId);
                startActivity(intent1);
                break;

            case R.id.ll_interested:
           /* 他关注的人 */
                AppNavigator.setBuriedData(this, 1,
                        1,
                        "医生主页点击他关注的人", 3, "DoctorPageActivity");
                Intent intent = new Intent(DoctorPageActivity.this, DoctorAttentionActivity.class);
                intent.putExtra("actionType",
                        2);
                intent.putExtra("direction",
                        1);
                intent.putExtra("doctorId", doctorId);
                startActivity(intent);
                break;
            case R.id.tv_action:
                // An isFollow of 0 sends a follow (5) and 1 sends an unfollow (6); any other value
                // sends nothing.
                switch (userHome.isFollow) {
                    case 0:
                /* 关注 */
                        AppNavigator.setBuriedData(this, 1,
                                1,
                                "医生主页点击关注", 1, "DoctorPageActivity");

                        followDoctorRequest(5);
                        break;
                    case 1:
                   /* 取消关注 */
                        AppNavigator.setBuriedData(this, 1,
                                1,
                                "医生主页点击取消关注", 2, "DoctorPageActivity");
                        followDoctorRequest(6);

                        break;
                }
                break;
            case R.id.tv_goto_column:
                Intent intent2 = new Intent(DoctorPageActivity.this, ColumnDetailActivity.class);
                intent2.putExtra("columnId", columnId);
                startActivity(intent2);
                break;
            case R.id.fl_comment_num:
                AppNavigator.setBuriedData(this, 1,
                        1,
                        "医生主页点击他的评论", 6, "DoctorPageActivity");
                Intent intent3 = new Intent(DoctorPageActivity.this, DoctorCommentsActivity.class);
                // Appending "" turns the int into its decimal text, so 123 becomes "123". The
                // follower screens receive the id as an int extra instead.
                intent3.putExtra("doctorId", doctorId + "");
                startActivity(intent3);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle("医生主页");
        titleView.setText("医生主页");
        // Clicks on the action view (follow / unfollow) arrive in onClick, which passes every view
        // to super.onClick before the switch.
        actionView.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Fetches the profile again whenever this handler receives a UserInfoEvent; the event's
     * contents are not read.
     */
    public void onEventMainThread(UserInfoEvent event) {
        getUserHomeRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DoctorPageActivity");
    }

    /**
     * Acts only when PermissionUtils2.isMNC() is true and CALL_PHONE is not yet granted. It shows
     * a toast when the system reports that a rationale is due, then requests the permission with
     * request code 1, which onRequestPermissionsResult matches. Otherwise it does nothing.
     */
    public void requestPermission() {
        if (PermissionUtils2.isMNC()) {
            if (!(PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.CALL_PHONE}))) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    //如果用户之前拒绝过此权限，再提示一次准备授权相关权限
                    Toast.makeText(this, "肿瘤医生需要开启相关权限", Toast.LENGTH_SHORT).show();
                }
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
        }

    }

    /**
     * Asks for configuration data with actionType 1. Unlike the other requests here, it carries no
     * doctor id.
     */
    private void requestConfigData() {
        LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 1;
        LogUtils.d("GetConfigDataRequest", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new ConfigCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 is the CALL_PHONE request. If any result entries are present, the method returns
        // without calling super. If the arrays are empty because the request was cancelled, case 1
        // has no break and falls through to default, so super still receives the result.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    return;

                }
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * The Umeng page is started here under "DoctorPageActivity" and ended in onPause under the
     * same name, and the two names have to match.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DoctorPageActivity");
    }

    /**
     * Fetches only the first page of this doctor's comments, at most 2 items, with queryType 4.
     * queryTime is the current time in whole seconds: 1,234,567 ms becomes 1,234.
     */
    final void requestComments() {
        LYHCommentListRequest request = new LYHCommentListRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.doctorId = doctorId;
        LYHCommentFilter filter = new LYHCommentFilter();
        filter.pageIdx = 0;
        filter.pageSize = 2;
        filter.queryType = 4;
        filter.queryTime = System.currentTimeMillis() / 1000;
        request.commentFilter = filter;
        LogUtils.d("getComments", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new CommentsCallback(this));
    }

    /**
     * Builds a QA-list query with one filter group (id 4). The group holds a single type-1 item
     * whose filterId is the doctor id, and only the first entry is requested. Its log lines use
     * the tag getFollowers.
     */
    public void getTrends() {
        LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = AppNavigator.getRequestHead(this);
        LYHQaFilterGroup group = new LYHQaFilterGroup();
        List<LYHQaFilterItem> groupItems = new ArrayList<>();
        group.filterGroupId = 4;
        LYHQaFilterItem item = new LYHQaFilterItem();
        item.filterId = doctorId;
        item.type = 1;
        groupItems.add(item);
        group.items = groupItems;
        request.qaFilterGroup = group;
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = 0;
        filter.pageSize = 1;
        request.filter = filter;
        LogUtils.d("getFollowers", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new TrendsCallback(this));
    }

    /**
     * Requests the first 5 documents for one topic, starting at the current time in seconds.
     * Unlike the other requests, its head comes from AppNavigator.getHead and it is posted through
     * HttpsRequestUtils.postJson, which sends the reply to DocumentListCallback.
     */
    private void loadDocuments(int topicId) {
        List<LYHFilterGroup> groups = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<LYHFilterItem>();

        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = 5;
        sort.pageIdx = 0;

        sort.startTime = System.currentTimeMillis() / 1000;
        LYHFilterItem item = new LYHFilterItem();
        item.filterId = topicId;
        item.type = 1;
        items.add(item);

        LYHFilterGroup group = new LYHFilterGroup();
        group.items = items;
        // The group id is read from sort.pageSize, so it is 5 here, and changing the page size
        // changes the group id as well.
        group.filterGroupId = sort.pageSize;
        groups.add(group);
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        request.head = AppNavigator.getHead(this);
        request.filters = groups;
        request.sort = sort;
        postDocumentList(request);
        // The request is logged only after it has been handed off for posting.
        LogUtils.d("LYHDocumentListRequest", JSON.toJSONString(request));

    }

    private void postDocumentList(LYHGetDocumentListRequest request) {
        HttpsRequestUtils.postJson(this, request, new DocumentListCallback(this));
    }

    /**
     * Lists the doctor's columns, first page of up to 20, with actionType 1. otherUserId is set
     * only when doctorId is nonzero; with 0 it keeps the model's default.
     */
    public void getColumnistRequest() {
        LYHGetColumnistRequest request = new LYHGetColumnistRequest();
        request.head = AppNavigator.getRequestHead(this);
        LYHColumnistFilter filter = new LYHColumnistFilter();
        if (doctorId != 0) {
            request.otherUserId = doctorId;
        }
        filter.pageIdx = 0;
        filter.pageSize = 20;
        request.filter = filter;
        request.actionType = 1;
        JSON.toJSONString(request);
        LogUtils.d("LYHGetColumnistRequest", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new ColumnistCallback(this));
    }
}
