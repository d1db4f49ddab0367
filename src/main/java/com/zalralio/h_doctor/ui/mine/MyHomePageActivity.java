/*
 * Shows the signed-in doctor's own home page: profile text, follow counts, working times, avatar,
 * the doctor's column with its latest documents, and recent comments. initView binds views,
 * attaches two adapters to in-place lists, sends the user-home request and shows a loading dialog;
 * onResume sends that request again. handleUserHomeResponse fills the profile, stores doctorId,
 * then chains the column and comment requests, and a single returned column triggers a document
 * request that refills the horizontal list. Clicks open editing screens, follow lists, the column
 * detail, or fetch a hotline number and dial it. A response with ack 1 and errorcode 12 posts
 * SilenceLoginEvent on EventBus instead of updating views.
 */
package com.zalralio.h_doctor.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.ArticleListAdapter;
import com.zalralio.h_doctor.adapter.DoctorCommentAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHColumnistFilter;
import com.zalralio.h_doctor.models.LYHCommentFilter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetColumnistRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistResponse;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetUserHomeRequest;
import com.zalralio.h_doctor.models.LYHGetUserHomeResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.CommentDetailActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.connections.DoctorAttentionActivity;
import com.zalralio.h_doctor.ui.connections.DoctorFollowersActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class MyHomePageActivity extends SimpleBaseActivity {
    /**
     * Request code passed to requestPermissions for CALL_PHONE; onRequestPermissionsResult
     * compares against it to decide whether to hand the result to the base class.
     */
    private static final int PERMISSION_REQUESTS = 1;
    private CircleImageView avatarImage;
    private TextView nameText;
    private TextView editText;
    private TextView hospitalText;
    private TextView positionText;
    private TextView infoEmptyText;
    private FrameLayout skillLayout;
    private TextView majorText;
    private TextView trendEmptyText;
    private ImageView typeImage;
    private TextView moreText;
    private RecyclerView newsRecyclerView;
    private TextView columnCountText;
    private TextView gotoColumnText;
    private TextView emptyColumnText;
    private FrameLayout trendContainer;
    private TextView trendText;
    private LinearLayout interestedLayout;
    private TextView followCountText;
    private LinearLayout followLayout;
    private TextView followerCountText;
    private FrameLayout articleContainer;
    private TextView commentTitleText;
    private TextView commentContentText;
    private RecyclerView trendsRecyclerView;
    private FrameLayout consultTimeLayout;
    private TextView consultingEditText;
    private TextView consultingTimeText;
    private RelativeLayout headerLayout;
    private AppBarLayout appBarLayout;
    private RecyclerView secondaryRecyclerView;
    private RecyclerView documentRecyclerView;
    private FrameLayout contentFrame;
    private FrameLayout toolbarFrame;
    private FrameLayout extraFrame;
    private ImageView bannerImage;
    private ImageView coverImage;
    private TextView titleText;
    private TextView subtitleText;
    private TextView headerTitleText;
    /**
     * Backing list owned by documentAdapter; it is cleared and refilled in place so the adapter,
     * which holds this same reference, sees new items after notifyDataSetChanged.
     */
    private ArrayList<LYHDocumentItem> documentItems;
    private ArticleListAdapter documentAdapter;
    /**
     * Shared with commentAdapter in the same way as documentItems; replacing the field instead of
     * mutating it would leave the adapter showing the old list.
     */
    List<LYHCommentInfo> commentList;
    private DoctorCommentAdapter commentAdapter;
    /**
     * Assigned on every user-home response with code 0, even when ack is non-zero; onClick reads
     * basic and userId from it behind null checks because it stays null until the first response.
     */
    private LYHGetUserHomeResponse userHomeResponse;
    private LYHGetDocumentListResponse documentListResponse;
    /**
     * Set only when the columnist response holds exactly one column; otherwise it keeps its
     * default 0, which is what the column detail screen then receives.
     */
    private int columnId;
    private String pageSource;
    private LinearLayout articleLayout;
    private LinearLayout columnLayout;
    /**
     * Written by loadComments from stored user data and by handleUserHomeResponse from the
     * profile; getColumnistRequest sends it as otherUserId only when it is non-zero.
     */
    private int doctorId;
    /**
     * Created after the first user-home request is already sent, so the response handler must
     * tolerate a null or hidden dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Config request with actionType 1; handleHotlineResponse treats the first returned value as a
     * phone number to dial.
     */
    private void requestHotlineConfig() {
        LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, this::handleHotlineResponse);
    }

    /**
     * Requests only the first page of two comments; queryTime is the current time in whole
     * seconds, since integer division drops the remainder (1999 ms gives 1).
     */
    private void loadComments() {
        // Refreshes doctorId from stored user data, but only when the stored user has basic info;
        // otherwise the previous value is kept.
        User data = PreferenceStore.getUserData();
        if (data != null && (data.getBasic() != null)) {
            this.doctorId = data.getUserId();
        }
        LYHCommentListRequest req = new LYHCommentListRequest();
        req.head = AppNavigator.getRequestHead(this);
        req.doctorId = 0;
        req.listType = 2;
        LYHCommentFilter f = new LYHCommentFilter();
        f.pageIdx = 0;
        f.pageSize = 2;
        f.queryType = 4;
        f.queryTime = System.currentTimeMillis() / 1000;
        req.commentFilter = f;
        HttpsRequestUtils.postJson(req, this::handleCommentListResponse);
    }

    /**
     * Posts the document request and, on ack 0, stores the response and replaces documentItems
     * with the first group's documents. A first group with null or zero documents returns before
     * clearing, so the previous list stays on screen. After a refill the list holds one extra
     * blank LYHDocumentItem at the end: three documents from the server give four adapter entries.
     */
    private void fetchDocumentList(LYHGetDocumentListRequest request) {
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, final String response, JSONObject result) {
                if (code == 0) {
                    new GsonParser<>(LYHGetDocumentListResponse.class);
                    final LYHGetDocumentListResponse resp = JSON.parseObject(response, LYHGetDocumentListResponse.class);
                    if (resp != null && (resp.responseStatus.ack.intValue() == 0))
                    {
                        // Stored before the document checks, so it reflects the latest successful
                        // response even when the visible list was left unchanged.
                        documentListResponse = resp;
                        if (resp.docGroups.get(0) != null)
                        {
                            if (resp.docGroups.get(0).documents == null || resp.docGroups.get(0).documents.size() < 1)
                            {
                                return;
                            }
                            documentItems.clear();
                            documentItems.addAll(resp.docGroups.get(0).documents);
                            documentItems.add(new LYHDocumentItem());
                            documentAdapter.notifyDataSetChanged();
                        }
                    }
                    else if ((12 == resp.responseStatus.errorcode.intValue())
                            && (resp.responseStatus.ack.intValue() == 1)) {
                        // Errorcode 12 with ack 1 is treated as a session that needs a silent
                        // re-login, delegated to whoever subscribes to SilenceLoginEvent.
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Builds a filter with one group (filterGroupId 5) containing one item of type 1 whose
     * filterId is the column id, and asks for the first page of five documents starting from the
     * current time in seconds. The result flows through fetchDocumentList into the horizontal
     * list.
     */
    private void requestColumnDocuments(final int columnId) {
        List<LYHFilterGroup> groupList = new ArrayList<>();
        List<LYHFilterItem> itemList = new ArrayList<>();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = 5;
        sort.pageIdx = 0;
        sort.startTime = System.currentTimeMillis() / 1000;
        LYHFilterItem item = new LYHFilterItem();
        item.filterId = columnId;
        item.type = 1;
        itemList.add(item);
        LYHFilterGroup group = new LYHFilterGroup();
        group.items = itemList;
        group.filterGroupId = 5;
        groupList.add(group);
        LYHGetDocumentListRequest req = new LYHGetDocumentListRequest();
        req.head = AppNavigator.getHead(this);
        req.filters = groupList;
        req.sort = sort;
        fetchDocumentList(req);
    }

    /**
     * Dials the first configured value when it is non-blank; a null, empty or whitespace-only list
     * entry ends the handler silently. On the PermissionUtils2.isMNC path a missing CALL_PHONE
     * permission triggers a runtime request and returns, so no call is placed in that pass and a
     * later tap on tv_more repeats the lookup.
     */
    private void handleHotlineResponse(int code, String jsonString, JSONObject resultObj) {
        if (code == 0) {
            LYHGetConfigDataResponse r = JSON.parseObject(jsonString, LYHGetConfigDataResponse.class);
            if (r.responseStatus.ack.intValue() == 0) {
                List<String> values = r.value;
                if (values == null || values.size() <= 0)
                    return;
                String phoneNumber = r.value.get(0);
                if (phoneNumber.trim().length() == 0)
                    return;
                if (PermissionUtils2.isMNC()) {
                    if (PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.CALL_PHONE})) {
                        Intent intent = new Intent("android.intent.action.CALL");
                        Uri data = Uri.parse("tel:"+ phoneNumber);
                        intent.setData(data);
                        // ACTION_CALL throws SecurityException when CALL_PHONE is not granted, so
                        // this ContextCompat check guards startActivity even inside the branch
                        // that already checked permission.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                        return;
                    } else {
                        shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUESTS);
                        return;
                    }
                }
                // Path when isMNC is false; the same permission check guards the call, and a
                // denied permission shows a toast instead of dialing.
                Intent intent = new Intent("android.intent.action.CALL");
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请打开通话权限,然后联系客服", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Branches on how many columns came back. Zero hides the column list, the go-to link and the
     * fl_column container and shows the empty text; exactly one stores its id, shows counts and
     * requests its documents; two or more leave the views as they were.
     */
    private void handleColumnistResponse(int code, String jsonString, JSONObject resultObj) {
        if (code == 0) {
            LYHGetColumnistResponse r = JSON.parseObject(jsonString, LYHGetColumnistResponse.class);
            if (r.responseStatus.ack.intValue() == 0) {
                switch (r.items.size()) {
                    case 0:
                        emptyColumnText.setVisibility(View.VISIBLE);
                        gotoColumnText.setVisibility(View.GONE);
                        newsRecyclerView.setVisibility(View.GONE);
                        findViewById(R.id.fl_column).setVisibility(View.GONE);
                        break;
                    case 1:
                        emptyColumnText.setVisibility(View.GONE);

                        this.columnId = r.items.get(0).ID.intValue();
                        // An id of 0 stops here, after the empty text is hidden but before counts
                        // are shown or documents requested.
                        if (columnId == 0)
                            return;

                        // Counts are concatenated with fixed labels; documentCount 12 and
                        // followCount 30 produce "12篇文章, 30人订阅".
                        columnCountText.setText(r.items.get(0).documentCount.intValue() + "篇文章, " +
                                r.items.get(0).followCount.intValue() + "人订阅");
                        requestColumnDocuments(r.items.get(0).ID.intValue());

                        break;
                    default:
                        break;
                }

            } else {
                if (r.responseStatus.ack.intValue() == 1) {
                    if (r.responseStatus.errorcode.intValue() == 12)
                        EventBus.getDefault().post(new SilenceLoginEvent());
                }
            }
        } else {
            // A non-zero transport code shows a short toast on the application context and leaves
            // the column views untouched.
            Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On ack 0 with a non-null first group, replaces commentList with that group's comments and
     * refreshes the vertical list. When there is at least one comment, the first item of the first
     * comment fills the article preview and makes it open CommentDetailActivity; an empty list
     * hides articleLayout instead.
     */
    private void handleCommentListResponse(int code, String jsonString, JSONObject resultObj) {
        if (code == 0) {
            LYHCommentListResponse r = JSON.parseObject(jsonString, LYHCommentListResponse.class);
            if (r.responseStatus.ack.intValue() == 0) {
                if (r.commentGroups != null && r.commentGroups.get(0) != null && r.commentGroups.get(0).comments != null) {
                    commentList.clear();
                    commentList.addAll(r.commentGroups.get(0).comments);
                    commentAdapter.notifyDataSetChanged();
                    if (r.commentGroups.get(0).comments.size() > 0) {
                        LYHCommentItem item = r.commentGroups.get(0).comments.get(0).items.get(0);
                        commentTitleText.setText("" + item.documentInfo.title);
                        commentContentText.setText(""+item.content != null ? item.content : "");
                        // The listener is replaced on every response and captures this response's
                        // item, so a tap always opens the comment loaded last.
                        articleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                Intent toComment = new Intent(MyHomePageActivity.this, CommentDetailActivity.class);
                                // Both extras are sent as strings: a docId of 42 becomes "42", and
                                // a null url becomes "null".
                                toComment.putExtra("docId", "" + item.docId.intValue());
                                toComment.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                                startActivity(toComment);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        LogUtils.d("getComments",JSON.toJSONString(r));
                    }else {
                        articleLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Main profile handler. On ack 0 it fills practice, skill, name, counts, avatar and working
     * times, sets doctorId, then starts the column and comment requests, so those two only run
     * after a successful profile load.
     */
    private void handleUserHomeResponse(int code, String jsonString, JSONObject resultObj) {
        if (code == 0) {
            userHomeResponse = JSON.parseObject(jsonString, LYHGetUserHomeResponse.class);
            if (userHomeResponse.responseStatus.ack.intValue() == 0) {

                // Only the first company entry is shown; a null professional block or an empty
                // companies list leaves hospitalText as it was.
                if (userHomeResponse.professional != null && userHomeResponse.professional.companies.size() > 0 && userHomeResponse.professional.companies.get(0) != null) {
                    String companyName;
                    String deptName;
                    if (StringUtils.isEmpty(userHomeResponse.professional.companies.get(0).companyName)) {
                        companyName = "";
                    } else {
                        companyName = userHomeResponse.professional.companies.get(0).companyName;
                    }
                    if (StringUtils.isEmpty(userHomeResponse.professional.companies.get(0).deptName)) {
                        deptName = "";
                    } else {
                        deptName = userHomeResponse.professional.companies.get(0).deptName;
                    }

                    // Both parts present are joined with a padded bar: "City Hospital" and
                    // "Cardiology" give "City Hospital  |  Cardiology"; both empty shows a
                    // placeholder.
                    if (!StringUtils.isEmpty(companyName) && !StringUtils.isEmpty(deptName)) {
                        hospitalText.setText(companyName + "  |  " + deptName);
                    } else if (StringUtils.isEmpty(companyName) && StringUtils.isEmpty(deptName)) {
                        hospitalText.setText("未填写执业信息");
                    } else {
                        StringBuilder builder = new StringBuilder();
                        if (!StringUtils.isEmail(companyName)) {
                            builder.append(companyName);
                        }
                        if (!StringUtils.isEmail(deptName)) {
                            builder.append(deptName);
                        }
                        hospitalText.setText(builder.toString());
                    }
                }
                // Set before getColumnistRequest below, which reads doctorId to fill otherUserId.
                this.doctorId = userHomeResponse.basic.userId.intValue();
                String skill;
                // An empty goodAtMedicine shows a placeholder in majorText; the raw value is still
                // what onClick passes on for editing.
                if (StringUtils.isEmpty(userHomeResponse.basic.goodAtMedicine)) {
                    skill = "未填写个人简介";
                } else {
                    skill = userHomeResponse.basic.goodAtMedicine;
                }
                majorText.setText("" + skill);
                String name;
                if (StringUtils.isEmpty(userHomeResponse.basic.name)) {
                    name = "";
                } else {
                    name = userHomeResponse.basic.name;
                }
                nameText.setText("" + name);
                // followCount is the number this doctor follows and followedCount the number
                // following them, matching the two count views below.
                int followCount = userHomeResponse.followCount.intValue();
                int followedCount = userHomeResponse.followedCount.intValue();

                followCountText.setText(followCount + "");
                followerCountText.setText(followedCount + "");
                //头像
                String headPortraitUrlPre = userHomeResponse.basic.headPortraitUrlPre;
                // An empty prefix loads a fixed default image; either way a failed load falls back
                // to the ic_doctor drawable. Loading with the application context ties the request
                // to the application lifecycle rather than this activity.
                if (StringUtils.isEmpty(headPortraitUrlPre)) {
                    Glide.with(getApplicationContext()).load("https://images.example/20170809111218_DWRJrT_default.png")
                            .error(R.drawable.ic_doctor).into(avatarImage);
                } else {
                    Glide.with(getApplicationContext()).load(headPortraitUrlPre + "").error(R.drawable.ic_doctor).into(avatarImage);
                }
                // Appends each working time followed by "、", then drops the final character, so
                // ["Mon AM", "Wed PM"] becomes "Mon AM、Wed PM"; a null or empty list shows a
                // placeholder instead.
                StringBuffer buf = new StringBuffer();
                List<String> times = userHomeResponse.basic.workingTimes;
                if (times != null && times.size() > 0) {
                    for (String timeBan : times) {
                        buf.append(timeBan + "、");
                    }
                    String timeStr = buf.toString();

                    try {
                        timeStr = timeStr.substring(0, timeStr.length() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    consultingTimeText.setText(timeStr + "");
                } else {
                    consultingTimeText.setText("未填写");
                }
                // Both requests are asynchronous and run side by side; each has its own handler
                // and neither waits for the other.
                getColumnistRequest();
                loadComments();
            }
            // The dialog is dismissed on success, on a non-zero ack and on a network error code.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    //获取专栏信息
    public void getColumnistRequest() {
        // Sends otherUserId only when doctorId is non-zero, asking for up to 20 columns;
        // handleColumnistResponse only acts when exactly one comes back.
        LYHGetColumnistRequest r = new LYHGetColumnistRequest();
        r.head = AppNavigator.getRequestHead(this);
        LYHColumnistFilter filter = new LYHColumnistFilter();
        if (doctorId != 0) {
            r.otherUserId = doctorId;
        }
        filter.pageIdx = 0;
        filter.pageSize = 20;
        r.filter = filter;
        r.actionType = 1;
        HttpsRequestUtils.postJson(r, this::handleColumnistResponse);
    }

    /**
     * actionType 2 asks for the current user's home data; called from initView and again from
     * every onResume, so each return to this screen reloads the profile and re-chains the column
     * and comment requests.
     */
    public void getUserHomeRequest() {
        LYHGetUserHomeRequest r = new LYHGetUserHomeRequest();
        r.head = AppNavigator.getRequestHead(this);
        r.actionType = 2;
        HttpsRequestUtils.postJson(r, this::handleUserHomeResponse);
    }

    @Override
    public void initView() {
        // The base initView runs first, then the layout is set; every findViewById below depends
        // on that layout being in place.
        super.initView();
        setContentView(R.layout.activity_home_page);
        avatarImage = findViewById(R.id.im_portrait);
        nameText = findViewById(R.id.tv_name);
        editText = findViewById(R.id.tv_edit);
        hospitalText = findViewById(R.id.tv_hosipital);
        positionText = findViewById(R.id.tv_position);
        infoEmptyText = findViewById(R.id.tv_info_empty);
        skillLayout = findViewById(R.id.fl_skill);
        majorText = findViewById(R.id.tv_major);
        trendEmptyText = findViewById(R.id.tv_trend_empty);
        typeImage = findViewById(R.id.im_type);
        moreText = findViewById(R.id.tv_more);
        newsRecyclerView = findViewById(R.id.rv_news);
        TextView followText = (TextView) findViewById(R.id.tv_concern_other);
        TextView followText2 = (TextView) findViewById(R.id.tv_other_concern);
        columnCountText = findViewById(R.id.tv_column_num);
        gotoColumnText = findViewById(R.id.tv_goto_column);
        emptyColumnText = findViewById(R.id.tv_empty_column);
        trendContainer = findViewById(R.id.fl_trend);
        trendText = findViewById(R.id.tv_trend);
        interestedLayout = findViewById(R.id.ll_interested);
        followCountText = findViewById(R.id.tv_follow_num);
        followLayout = findViewById(R.id.ll_follow);
        followerCountText = findViewById(R.id.tv_follower_num);
        articleContainer = findViewById(R.id.fl_article);
        commentTitleText = findViewById(R.id.tv_comment_title);
        commentContentText = findViewById(R.id.tv_comment_content);
        trendsRecyclerView = findViewById(R.id.rv_trends);
        consultTimeLayout = findViewById(R.id.fl_consult_time);
        consultingEditText = findViewById(R.id.tv_consulting_edit);
        consultingTimeText = findViewById(R.id.tv_consulting_time);
        articleLayout = findViewById(R.id.ll_article);

        // Column documents scroll horizontally; the comment list below uses the default vertical
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newsRecyclerView.setLayoutManager(layoutManager);
        documentItems = new ArrayList<>();
        documentAdapter = new ArticleListAdapter(documentItems, this);
        newsRecyclerView.setAdapter(documentAdapter);

        commentList = new ArrayList<LYHCommentInfo>();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        trendsRecyclerView.setLayoutManager(layoutManager2);
        commentAdapter = new DoctorCommentAdapter(this, commentList);
        trendsRecyclerView.setAdapter(commentAdapter);

        consultTimeLayout = (FrameLayout) findViewById(R.id.fl_consult_time);
        skillLayout = (FrameLayout) findViewById(R.id.fl_skill);

        // Every registered view routes to this activity's onClick, which dispatches on the view
        // id.
        consultTimeLayout.setOnClickListener(this);
        skillLayout.setOnClickListener(this);
        interestedLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        editText.setOnClickListener(this);
        gotoColumnText.setOnClickListener(this);
        moreText.setOnClickListener(this);
        // The request is sent before the dialog exists; the handler's null and isShowing checks
        // cover that ordering.
        getUserHomeRequest();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The base class sees each click first; ids not matched below only reach the tracking call
        // at the end.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fl_skill:
                AppNavigator.setBuriedData(this,1,1,"我的主页点击删除编辑",
                        1,"MyHomePageActivity");
                // The skill text is passed only when non-empty, so a null or blank value opens
                // SkillIntroductionActivity without a "skill" extra.
                String skill = null;
                if (userHomeResponse != null) {
                    LYHUserBasicInfo basicInfo = userHomeResponse.basic;
                    if (basicInfo != null) {
                        skill = basicInfo.goodAtMedicine;
                    }
                }
                Intent toSkillIntro = new Intent(this, SkillIntroductionActivity.class);
                if (!StringUtils.isEmpty(skill)) {
                    toSkillIntro.putExtra("skill",skill);
                }
                startActivity(toSkillIntro);
                break;
            case R.id.fl_consult_time:
                AppNavigator.setBuriedData(this,1,1,"我的主页点击编辑出诊时间",
                        2,"MyHomePageActivity");
                Intent toConsultingTime = new Intent(this, ConsultingTimeActivity.class);
                startActivity(toConsultingTime);
                break;
            case R.id.ll_interested:
                Intent intent = new Intent(this, DoctorAttentionActivity.class);
                intent.putExtra("actionType",1);
                intent.putExtra("direction",1);
                // With a known userId the follow list opens for that doctor; without one, a
                // BaseItemBean is posted on EventBus and no screen opens.
                if (userHomeResponse != null && userHomeResponse.basic != null && userHomeResponse.basic.userId != null) {
                    intent.putExtra("doctorId",userHomeResponse.basic.userId.intValue());
                    startActivity(intent);
                    break;
                }
                EventBus.getDefault().post(new BaseItemBean());
                break;
            case R.id.ll_follow:
                Intent intent2 = new Intent(this, DoctorFollowersActivity.class);
                intent2.putExtra("actionType",1);
                intent2.putExtra("direction",2);
                // Same rule as ll_interested, but direction 2 and DoctorFollowersActivity show the
                // doctor's followers.
                if (userHomeResponse != null && userHomeResponse.basic != null && userHomeResponse.basic.userId != null) {
                    intent2.putExtra("doctorId",userHomeResponse.basic.userId.intValue());
                    startActivity(intent2);
                    break;
                }
                EventBus.getDefault().post(new BaseItemBean());
                break;
            case R.id.tv_goto_column:
                Intent toColumn = new Intent(this, ColumnDetailActivity.class);
                // Sends 0 when no single column has been loaded yet.
                toColumn.putExtra("columnId", columnId);
                startActivity(toColumn);
                break;
            case R.id.tv_more:
                // Starts the hotline lookup; the actual dial happens in handleHotlineResponse once
                // the config arrives.
                requestHotlineConfig();
                break;
            case R.id.tv_edit:
                AppNavigator.goPersonalInfo(this);
                break;
        }
        // Runs after every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleView is provided by the base class and is only written after super.onCreate has
        // run.
        titleView.setText("个人主页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base result is returned unchanged; the menu tap is tracked after the base handling.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page name pairs with the onPageStart call in onResume so analytics can time the visit.
        MobclickAgent.onPageEnd("DoctorPageActivity");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class only sees results for other request codes or empty results; a non-empty
        // CALL_PHONE result is consumed here and triggers nothing further.
        if (requestCode != PERMISSION_REQUESTS || grantResults.length <= 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("DoctorPageActivity");
        // Refetches the profile on each resume so edits made in the screens opened from onClick
        // show up on return.
        getUserHomeRequest();
    }

    /**
     * On the isMNC path and only when CALL_PHONE is missing, shows a toast when the system advises
     * a rationale and then requests the permission with PERMISSION_REQUESTS.
     */
    public void requestPermission() {
        if (PermissionUtils2.isMNC()) {
            if (!PermissionUtils2.hasSelfPermission(this, new String[]{android.Manifest.permission.CALL_PHONE})) {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)) {
                    Toast.makeText(this, "肿瘤医生需要开启相关权限", Toast.LENGTH_SHORT).show();
                }
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUESTS);
            }
        }
    }
}
