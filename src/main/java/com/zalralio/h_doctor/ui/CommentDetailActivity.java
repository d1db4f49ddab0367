/*
 * Shows the comments on one document in three lists (expert, hot and newest) and lets the user
 * post, reply to, delete, report, copy and like them. initView reads the document id from the
 * intent, which fetches the document header, and then loads the first page of all three lists in
 * one zipped Retrofit call. Each later "more" click pages through a single list via
 * getCommentRequest and onCommentListResult. The adapters wrap newComments and expertComments
 * themselves, so appends and inserts show up on notifyDataSetChanged. Group numbers 1, 2 and 3
 * select newest, hot and expert throughout getList, getAdapter, the adapters and queryType.
 */
package com.zalralio.h_doctor.ui;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.CommentAdapter;
import com.zalralio.h_doctor.bean.FirstEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHCommentFilter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
import com.zalralio.h_doctor.models.LYHCompanyInfo;
import com.zalralio.h_doctor.models.LYHEditCommentRequest;
import com.zalralio.h_doctor.models.LYHEditCommentResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHNewComment;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.SearchListView;
import android.animation.Animator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Function3;
import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class CommentDetailActivity extends SimpleBaseActivity implements CommentAdapter.PopItemListener{

    private FrameLayout container;
    private Button publishButton;
    private PopupWindow popupWindow;
    private EditText commentEdit;

    private SearchListView expertListView;
    private SearchListView hotListView;
    private SearchListView newListView;
    /**
     * Starts as the "document" intent extra and is replaced by a successful detail response. Its
     * userInfo.isExpert decides whether a posted comment goes into the expert or the newest list.
     */
    private LYHGetDocumentDetailResponse documentDetail;


    private int docId;
    private TextView timeView;
    private TextView titleView4;
    private TextView commentCountView;
    private TextView collectCountView;
    private FrameLayout commentPrompt;
    private AlertDialog alertDialog;
    private View expertHeaderView;
    private View hotHeaderView;
    private View newHeaderView;
    private View newFooterView;
    private LoadingDialog loadingDialog;
    /**
     * Reassigned to the list in each hot response rather than appended to.
     */
    private List<LYHCommentInfo> hotComments;
    /**
     * Created once and only appended to or inserted into, because the adapter holds this same list
     * object and redraws it on notifyDataSetChanged.
     */
    private List<LYHCommentInfo> newComments = new ArrayList<>();
    private List<LYHCommentInfo> expertComments = new ArrayList<>();
    private CommentAdapter expertAdapter;
    private CommentAdapter hotAdapter;
    private CommentAdapter newCommentAdapter;
    /**
     * A response with at least this many comments counts as a full page, and only a full page
     * shows the control that loads the next one.
     */
    private int pageSize;
    /**
     * Both counters start at 0 to match the pageIdx 0 of the first load. They are incremented
     * before each "more" request, so the first click asks for page 1.
     */
    private int expertPage = 0;
    private int newPage = 0;
    /**
     * Sent as 0 on the first load. After that it is copied from the first comment group of every
     * successful list response and sent with every later page request of any list.
     */
    private long queryTime = 0;

    /**
     * Holds the subscription of the zipped load so that onDestroy can dispose it and stop a late
     * response from reaching views of a finished activity.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Parses the raw msg with fastjson. It fills the header views only when ack is 0 and basic is
     * present, and it copies the response into documentDetail only in that case.
     */
    private void loadDocumentDetail(LYHGetDocumentDetailRequest documentDetailRequest) {

        LogUtils.d("json", JSON.toJSONString(documentDetailRequest));
        HttpsRequestUtils.postJson(documentDetailRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int state, String msg, JSONObject obj) {

                if (state == 0) {
                    LYHGetDocumentDetailResponse documentDetailResponse = JSON.parseObject(msg, LYHGetDocumentDetailResponse.class);
                    LogUtils.d("LYHGetDocumentDetailResponse", JSON.toJSONString(documentDetailResponse));

                    if (documentDetailResponse != null && documentDetailResponse.responseStatus.ack == 0) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                        }
                        if (documentDetailResponse.basic != null) {
                            documentDetail = documentDetailResponse;
                            if (documentDetail == null) {
                                return;
                            }
                            // releaseTime is in seconds, so it is scaled to milliseconds before
                            // formatting as month and day; 86400 becomes 86,400,000 ms.
                            timeView.setText(DateUtils.getTime(documentDetail.basic.releaseTime * 1000L, new SimpleDateFormat("MM月dd日")));
                            titleView4.setText(documentDetail.basic.title);
                            // Without a property block both counts are shown as zero rather than
                            // left at their layout text.
                            if (documentDetail.property != null) {
                                commentCountView.setText(documentDetail.property.commentCount + "个评论");
                                collectCountView.setText(documentDetail.property.collectCount + "个收藏");
                            } else {
                                commentCountView.setText("0个评论");
                                collectCountView.setText("0个收藏");
                            }
                        }
                    } else if (documentDetailResponse == null || 1 != documentDetailResponse.responseStatus.ack
                            || 12 != documentDetailResponse.responseStatus.errorcode) {
                        finish();
                    }
                } else {
                    // A failed transport state also closes the screen.
                    finish();
                }
            }
        });

    }

    private void requestDocumentDetail() {
        LYHGetDocumentDetailRequest documentDetailRequest = new LYHGetDocumentDetailRequest();
        // Uses getHead, while the comment-list requests use getRequestHead.
        documentDetailRequest.head = AppNavigator.getHead(this);
        documentDetailRequest.docId = docId;
        loadDocumentDetail(documentDetailRequest);
    }

    /**
     * Builds three first-page requests that share docId, pageSize and queryTime and differ only in
     * queryType: 3, 2 and 1.
     */
    private void loadCommentLists() {
        LYHCommentListRequest requestHot = new LYHCommentListRequest();
        requestHot.head = AppNavigator.getRequestHead(this);
        requestHot.docId = docId;
        requestHot.listType = 1;
        LYHCommentFilter filterEx = new LYHCommentFilter();
        filterEx.pageIdx = 0;
        filterEx.pageSize = pageSize;
        filterEx.queryTime = queryTime;
        filterEx.queryType = 3;

        LYHCommentFilter filterHot = new LYHCommentFilter();
        filterHot.pageIdx = 0;
        filterHot.pageSize = pageSize;
        filterHot.queryTime = queryTime;
        filterHot.queryType = 2;

        LYHCommentFilter filterNew = new LYHCommentFilter();
        filterNew.pageIdx = 0;
        filterNew.pageSize = pageSize;
        filterNew.queryTime = queryTime;
        filterNew.queryType = 1;

        // The request named requestHot carries queryType 3 and becomes zip slot 0, which is read
        // below as the expert list. requestEx carries queryType 2 and becomes slot 1, read as the
        // hot list.
        requestHot.commentFilter = filterEx;
        LYHCommentListRequest requestEx = new LYHCommentListRequest();
        requestEx.head = AppNavigator.getRequestHead(CommentDetailActivity.this);
        requestEx.docId = docId;
        requestEx.listType = 1;
        requestEx.commentFilter = filterHot;

        LYHCommentListRequest requestNew = new LYHCommentListRequest();
        requestNew.head = AppNavigator.getRequestHead(CommentDetailActivity.this);
        requestNew.docId = docId;
        requestNew.listType = 1;
        requestNew.commentFilter = filterNew;

        // zip waits for all three calls and emits once with the responses in slot order 0, 1, 2.
        // If any call fails, onError fires and none of the lists is drawn. The calls run on the io
        // scheduler and the results are observed on the main thread, so the view work below runs
        // on the UI thread.
        Observable.zip(RetrofitClient.getApiService().commentlist(requestHot),
                RetrofitClient.getApiService().commentlist(requestEx),
                RetrofitClient.getApiService().commentlist(requestNew), new Function3<LYHCommentListResponse, LYHCommentListResponse, LYHCommentListResponse, ArrayList<LYHCommentListResponse>>() {
                    @Override
                    public ArrayList<LYHCommentListResponse> apply(LYHCommentListResponse lyhCommentListResponse, LYHCommentListResponse lyhCommentListResponse2, LYHCommentListResponse lyhCommentListResponse3) {
                        ArrayList<LYHCommentListResponse> ledt = new ArrayList<>();
                        ledt.add(lyhCommentListResponse);
                        ledt.add(lyhCommentListResponse2);
                        ledt.add(lyhCommentListResponse3);
                        return ledt;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<LYHCommentListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<LYHCommentListResponse> lyhCommentListResponses) {

                        // Every slot's ack is checked, since each slot is then read with
                        // commentGroups.get(0) and must hold at least one comment group.
                        if (lyhCommentListResponses.get(0).responseStatus.ack == 0
                                && lyhCommentListResponses.get(1).responseStatus.ack == 0
                                && lyhCommentListResponses.get(2).responseStatus.ack == 0) {

                            // Only slot 0's queryTime is kept. The later page requests of all
                            // three lists send it back.
                            queryTime = lyhCommentListResponses.get(0).commentGroups.get(0).queryTime;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                            LYHCommentListResponse commentListResponse = lyhCommentListResponses.get(2);

                            // The old header and footer are removed before new ones are inflated,
                            // so repeated loads do not leave stale views attached.
                            newListView.removeHeaderView(newHeaderView);
                            newListView.removeFooterView(newFooterView);

                            // Appended, not replaced, because newCommentAdapter already holds this
                            // list object.
                            newComments.addAll(lyhCommentListResponses.get(2).commentGroups.get(0).comments);
                            if (newComments.size() > 0) {

                                newFooterView = getLayoutInflater().inflate(R.layout.list_footer, null);

                                newHeaderView = LayoutInflater.from(CommentDetailActivity.this).inflate(R.layout.header, null);
                                TextView tvTitle1 = (TextView) newHeaderView.findViewById(R.id.tv_title);
                                TextView tvMore1 = (TextView) newHeaderView.findViewById(R.id.tv_more);
                                tvTitle1.setText("最新评论");
                                tvMore1.setVisibility(View.GONE);

                                // The header is added only when the list has none yet.
                                if (newListView.getHeaderViewsCount() == 0) {
                                    newListView.addHeaderView(newHeaderView, null, false);
                                }

                                // Example: with pageSize 25, a page of 25 adds the "load more"
                                // footer and a page of 24 does not, which ends paging of the
                                // newest list.
                                if (lyhCommentListResponses.get(2).commentGroups.get(0).comments.size() >= pageSize) {
                                    newListView.addFooterView(newFooterView, null, false);
                                    newFooterView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            // Increments before requesting, so the first click
                                            // asks for page 1 and the next for page 2.
                                            newPage++;
                                            getCommentRequest(1, newPage);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }
                            }
                            // The adapter is created once with group 1 and the shared list. Later
                            // loads only tell it the list changed.
                            if (newCommentAdapter == null) {
                                newCommentAdapter = new CommentAdapter(CommentDetailActivity.this, newComments, 1);
                                newListView.setAdapter(newCommentAdapter);

                                newCommentAdapter.setPopItemClickListener(CommentDetailActivity.this);

                            } else {
                                newCommentAdapter.notifyDataSetChanged();
                            }

                            //热点评论

                            hotListView.removeHeaderView(hotHeaderView);

                            // The hot list has no footer or "more" control, so only this first
                            // page is shown.
                            hotComments = lyhCommentListResponses.get(1).commentGroups.get(0).comments;
                            if (hotComments.size() > 0) {

                                hotHeaderView = LayoutInflater.from(CommentDetailActivity.this).inflate(R.layout.header, null);
                                TextView tvTitle1 = (TextView) hotHeaderView.findViewById(R.id.tv_title);
                                TextView tvMore1 = (TextView) hotHeaderView.findViewById(R.id.tv_more);
                                tvTitle1.setText("热门评论");
                                tvMore1.setVisibility(View.GONE);

                                if (hotListView.getHeaderViewsCount() == 0) {
                                    hotListView.addHeaderView(hotHeaderView, null, false);
                                }
                            }
                            // Group 2 ties the adapter's callbacks to hotComments through getList
                            // and getAdapter.
                            if (hotAdapter == null) {
                                hotAdapter = new CommentAdapter(CommentDetailActivity.this, hotComments, 2);
                                hotListView.setAdapter(hotAdapter);

                                hotAdapter.setPopItemClickListener(CommentDetailActivity.this);

                            } else {
                                hotAdapter.notifyDataSetChanged();
                            }


                            expertListView.removeHeaderView(expertHeaderView);
                            // The expert header is inflated even when there are no expert
                            // comments, because its tv_more view is configured below in either
                            // case.
                            expertHeaderView = LayoutInflater.from(CommentDetailActivity.this).inflate(R.layout.header, null);
                            TextView tvTitle = (TextView) expertHeaderView.findViewById(R.id.tv_title);
                            TextView tvMore = (TextView) expertHeaderView.findViewById(R.id.tv_more);

                            expertComments.addAll(lyhCommentListResponses.get(0).commentGroups.get(0).comments);
                            // The header, with its title and "more" link, is attached only when
                            // the expert list is non-empty.
                            if (expertComments.size() > 0) {

                                tvTitle.setText("专家访谈");
                                if (expertListView.getHeaderViewsCount() == 0) {
                                    expertListView.addHeaderView(expertHeaderView, null, false);
                                }
                            }

                            // Same full-page rule as the newest list. Here the paging control is
                            // the header's tv_more text instead of a footer.
                            if (lyhCommentListResponses.get(0).commentGroups.get(0).comments.size() >= pageSize) {
                                tvMore.setVisibility(View.VISIBLE);
                                tvMore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        // Asks for queryType 3 with the next expert page index.
                                        expertPage++;
                                        getCommentRequest(3, expertPage);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            } else {
                                tvMore.setVisibility(View.GONE);
                            }
                            // Group 3 ties the adapter's callbacks to expertComments.
                            if (expertAdapter == null) {
                                expertAdapter = new CommentAdapter(CommentDetailActivity.this, expertComments, 3);
                                expertListView.setAdapter(expertAdapter);
                                expertAdapter.setPopItemClickListener(CommentDetailActivity.this);

                            } else {
                                expertAdapter.notifyDataSetChanged();
                            }


                        }
                    }

                    // Runs when any of the three calls fails. It closes the loading dialog and
                    // shows a failure toast.
                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(getApplicationContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * editType 1 adds a comment, either a new one or a reply, and any other value is handled as a
     * delete; onReportClick passes 2. The response is parsed from obj with GsonParser, not from
     * msg with fastjson. On success a comment is built locally and inserted at the top of a list
     * instead of reloading the list.
     */
    private void sendEditCommentRequest(LYHEditCommentRequest editCommentRequest, final int editType, int position, int groupPostion, boolean isNewComment) {
        JSON.toJSONString(editCommentRequest);
        HttpsRequestUtils.postJson(editCommentRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int state, String msg, JSONObject obj) {
                if (state == 0) {
                    GsonParser<LYHEditCommentResponse> parser = new GsonParser<>(LYHEditCommentResponse.class);
                    LYHEditCommentResponse editCommentResponse = parser.parse(obj.toString());
                    if (editCommentResponse != null && editCommentResponse.responseStatus.ack == 0) {
                        if (editType == 1) {

                            // bmStatus 2 makes onReportClick offer delete instead of report for
                            // this comment. upCount starts at 0 for a fresh comment.
                            LYHCommentItem item = new LYHCommentItem();
                            item.commentId = editCommentResponse.commentId;
                            item.content = editCommentRequest.comment.content;
                            item.docId = docId;
                            item.name = PreferenceStore.getString("name");
                            item.type = 0;
                            item.groupId = 2;
                            item.groupPostion = 2;
                            item.bmStatus = 2;
                            item.upCount = 0;
                            // The comment id and the user id come from the server response, and
                            // the text comes from the request that was sent.
                            item.userID = editCommentResponse.userId;

                            //设置图片和level
                            User userData = PreferenceStore.getUserData();
                            // Without stored user data the type, level and avatar keep their
                            // defaults.
                            if (userData != null) {
                                item.userType = userData.getType();
                                item.level = userData.getLevel();
                                if (!StringUtils.isEmpty(userData.getUserAvatarThumb())) {

                                    item.portraitUrlPre = userData.getUserAvatarThumb();
                                }
                            }

                            LYHCompanyInfo companyInfo = new LYHCompanyInfo();

                            // The department falls back to 0 when no user data is stored.
                            if (userData != null) {
                                companyInfo.deptId = userData.getProfessionalFirstDeptId();

                            } else {
                                companyInfo.deptId = 0;

                            }
                            item.company = companyInfo;
                            // Stored in seconds, like the other server times here: 5,000 ms
                            // becomes 5.
                            item.commentTime = System.currentTimeMillis() / 1000;
                            // The first item of the wrapper is the new comment itself. A reply
                            // also appends the comment it answers, below.
                            LYHCommentInfo comment = new LYHCommentInfo();
                            List<LYHCommentItem> lyhCommentItems = new ArrayList<>();
                            lyhCommentItems.add(item);
                            comment.items = lyhCommentItems;
                            // For a new comment documentDetail.userInfo must be set here.
                            // isExpert == 1 sends the comment into the expert list, and any other
                            // value, or missing user info on a reply, sends it into the newest list.
                            if (isNewComment) {
                                // If the target adapter does not exist yet, the return also skips
                                // the event post and the success toast at the end.
                                if (1 != documentDetail.userInfo.isExpert) {
                                    newComments.add(0,comment);
                                    if (newCommentAdapter != null) {
                                        newCommentAdapter.notifyDataSetChanged();
                                    } else {
                                        return;
                                    }

                                } else {
                                    if (expertAdapter != null) {
                                        expertComments.add(0,comment);
                                        expertAdapter.notifyDataSetChanged();
                                    } else {
                                        return;
                                    }
                                }
                            } else {

                                if (documentDetail == null || documentDetail.userInfo == null
                                        || 1 != documentDetail.userInfo.isExpert) {
                                    // The tapped comment is read through groupPostion and
                                    // position, which refer to the list that was tapped. The reply
                                    // is inserted into the newest or expert list according to
                                    // documentDetail. With the answered comment's first item
                                    // appended, the wrapper holds two items.
                                    LYHCommentInfo lyhCommentInfo = getList(groupPostion).get(position);
                                    comment.items.add(lyhCommentInfo.items.get(0));
                                    if (newCommentAdapter != null) {
                                        newComments.add(0,comment);
                                        newCommentAdapter.notifyDataSetChanged();
                                    } else {
                                        return;
                                    }

                                } else {
                                    LYHCommentInfo lyhCommentInfo = getList(groupPostion).get(position);
                                    comment.items.add(lyhCommentInfo.items.get(0));
                                    expertComments.add(0,comment);
                                    expertAdapter.notifyDataSetChanged();
                                }
                            }
                            // Subscribers receive FirstEvent(1) after a comment is added.
                            EventBus.getDefault().post(new FirstEvent(1));

                            Toast.makeText(getApplicationContext(), "评论成功", Toast.LENGTH_SHORT).show();
                        } else {
                            EventBus.getDefault().post(new FirstEvent(-1));

                            Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        }

                    } else if (editCommentResponse != null && 1 == editCommentResponse.responseStatus.ack) {
                        editCommentResponse.responseStatus.errorcode.intValue();
                    }

                }
            }
        });
    }

    /**
     * actionType 1 with commentId 0 and originId 0 forms a top-level comment. The list number
     * travels as groupPostion, and position 0 with isNewComment true selects the new-comment
     * branch of sendEditCommentRequest.
     */
    private void publishComment(String comment, int type) {
        LYHNewComment newComment = new LYHNewComment();
        newComment.content = comment;
        newComment.docId = docId;
        newComment.originId = 0;

        LYHEditCommentRequest editCommentRequest = new LYHEditCommentRequest();
        editCommentRequest.actionType = 1;
        editCommentRequest.commentId = 0;
        editCommentRequest.comment = newComment;
        editCommentRequest.head = AppNavigator.getHead(this);

        JSON.toJSONString(editCommentRequest);

        sendEditCommentRequest(editCommentRequest, 1, 0, type, true);


    }

    /**
     * Serves both replies (editType 1) and deletes (editType 2). originId and commentId both carry
     * the id of the target comment, and a delete sends empty content.
     */
    private void editComment(String comment, int commentId, int editType, int position, int groupPostion, boolean isNewComment) {


        LYHEditCommentRequest editCommentRequest = new LYHEditCommentRequest();
        editCommentRequest.head = AppNavigator.getHead(this);
        editCommentRequest.actionType = editType;
        editCommentRequest.commentId = commentId;
        LYHNewComment newComment = new LYHNewComment();
        newComment.content = comment;
        newComment.docId = docId;
        newComment.originId = commentId;
        editCommentRequest.comment = newComment;
        sendEditCommentRequest(editCommentRequest, editType, position, groupPostion, isNewComment);
    }

    /**
     * A success response leads to no action, since onStar has already updated the UI. Only ack 1
     * with errorcode 12 triggers a SilenceLoginEvent.
     */
    private void postUserIdea(LYHUserIdeaRequest request) {
        JSON.toJSONString(request);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int state, String msg, JSONObject obj) {

                if (state == 0) {
                    LYHUserIdeaResponse response = null;
                    GsonParser<LYHUserIdeaResponse> parser = new GsonParser<>(LYHUserIdeaResponse.class);
                    response = parser.parse(obj.toString());
                    if (response != null && response.responseStatus.ack == 0) {
                    } else if (response != null && 1 == response.responseStatus.ack) {
                        if (12 == response.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    /**
     * The layout must be set before any findViewById. readIntentData must follow the titleView4
     * lookup because it sets that title, and loadCommentLists must follow readIntentData because
     * it needs docId.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_new_comment);

        // Set before loadCommentLists, whose filters copy it.
        pageSize = 25;
        loadingDialog = new LoadingDialog(this);
        // Closed by the zipped load, either when all three acks are 0 or on error.
        loadingDialog.show();

        container = (FrameLayout) this.findViewById(R.id.container);
        expertListView = (SearchListView) findViewById(R.id.slv_expert);
        hotListView = (SearchListView) findViewById(R.id.slv_hot);
        newListView = (SearchListView) findViewById(R.id.slv_new);
        expertListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        hotListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        newListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        titleView4 = (TextView) findViewById(R.id.tv_head);
        timeView = (TextView) findViewById(R.id.tv_time);
        commentPrompt = (FrameLayout) findViewById(R.id.fl_prompt_comment);
        commentCountView = (TextView) findViewById(R.id.tv_comment_count);
        collectCountView = (TextView) findViewById(R.id.tv_collect);
        readIntentData();
        loadCommentLists();

        // The click does nothing until documentDetail with userInfo exists, either from the intent
        // extra or from the detail response.
        commentPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (documentDetail != null && documentDetail.userInfo != null) {

                    try {
                        User userData = PreferenceStore.getUserData();
                        // User types 2, 3 and 4, and a missing user, get the "not yet open" toast
                        // instead of the input popup.
                        if (userData != null && (userData.getType() != 2
                                && userData.getType() != 3
                                && userData.getType() != 4)) {

                            // An expert user's new comment targets group 3 and anyone else's
                            // targets group 1. The group is carried through showPop and
                            // publishComment.
                            if (1 != documentDetail.userInfo.isExpert) {
                                showPop(0, 1, true);
                            } else {
                                showPop(0, 3, true);
                            }
                        } else {
                            ToastUtils2.show(CommentDetailActivity.this.getApplicationContext(), "评论功能暂未开放");
                        }
                    } catch (Exception e) {
                        // An exception here is only printed, so the click is tracked and ignored.
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * docId is read first as an int extra. When that yields 0, it is parsed from a string extra
     * with the same key, so "123" gives 123.
     */
    private void readIntentData() {
        documentDetail = (LYHGetDocumentDetailResponse) getIntent().getSerializableExtra("document");
        titleView4.setText(getIntent().getStringExtra("title"));

        try {
            docId = getIntent().getIntExtra("docId", 0);

        } catch (Exception e) {
            docId = Integer.parseInt(getIntent().getStringExtra("docId"));
        }
        if (docId == 0) {
            docId = Integer.parseInt(getIntent().getStringExtra("docId"));

        }

        // Runs only after docId is known, because the detail request needs it.
        requestDocumentDetail();
    }


    /**
     * Handles one paged response for the list named by groupPostion. It updates queryTime and then
     * extends or replaces that list. Unlike the first load, the headers here are re-added after
     * removal without checking the header count.
     */
    private void onCommentListResult(int groupPostion, int state, String msg, JSONObject obj) {

        if (state == 0) {
            LYHCommentListResponse response = JSON.parseObject(msg, LYHCommentListResponse.class);

            if (response.responseStatus.ack == 0) {
                queryTime = response.commentGroups.get(0).queryTime;
                switch (groupPostion) {


                    // Appends the new page to the expert list and rebuilds the header with its
                    // "more" link.
                    case 3:
                        expertListView.removeHeaderView(expertHeaderView);

                        //添加
                        expertHeaderView = LayoutInflater.from(this).inflate(R.layout.header, null);
                        TextView tvTitle = (TextView) expertHeaderView.findViewById(R.id.tv_title);
                        TextView tvMore = (TextView) expertHeaderView.findViewById(R.id.tv_more);

                        expertComments.addAll(response.commentGroups.get(0).comments);
                        if (expertComments.size() > 0) {

                            tvTitle.setText("专家访谈");
                            expertListView.addHeaderView(expertHeaderView, null, false);
                        }

                        LogUtils.d("expertComments", expertComments.size() + "");

                        // A short page hides tv_more, which ends expert paging. Example: pageSize
                        // 25 and 10 returned.
                        if (response.commentGroups.get(0).comments.size() >= pageSize) {
                            tvMore.setVisibility(View.VISIBLE);
                            tvMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    expertPage++;

                                    getCommentRequest(3, expertPage);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else {
                            tvMore.setVisibility(View.GONE);
                        }

                        if (expertAdapter == null) {
                            expertAdapter = new CommentAdapter(this, expertComments, 3);
                            expertListView.setAdapter(expertAdapter);
                            expertAdapter.setPopItemClickListener(this);

                        } else {
                            expertAdapter.notifyDataSetChanged();
                        }

                        break;
                    // Replaces hotComments with this page rather than appending to it.
                    case 2:

                        hotListView.removeHeaderView(hotHeaderView);
                        hotComments = response.commentGroups.get(0).comments;
                        if (hotComments.size() > 0) {

                            hotHeaderView = LayoutInflater.from(this).inflate(R.layout.header, null);
                            TextView tvTitle1 = (TextView) hotHeaderView.findViewById(R.id.tv_title);
                            TextView tvMore1 = (TextView) hotHeaderView.findViewById(R.id.tv_more);
                            tvTitle1.setText("热门评论");
                            tvMore1.setVisibility(View.GONE);

                            hotListView.addHeaderView(hotHeaderView, null, false);

                        }
                        if (hotAdapter == null) {
                            hotAdapter = new CommentAdapter(this, hotComments, 2);
                            hotListView.setAdapter(hotAdapter);
                            hotAdapter.setPopItemClickListener(this);

                        } else {
                            hotAdapter.notifyDataSetChanged();
                        }

                        break;
                    // Appends to the newest list and rebuilds both its header and its footer.
                    case 1:
                        newListView.removeHeaderView(newHeaderView);
                        newListView.removeFooterView(newFooterView);

                        newComments.addAll(response.commentGroups.get(0).comments);
                        if (newComments.size() > 0) {

                            newFooterView = getLayoutInflater().inflate(R.layout.list_footer, null);

                            newHeaderView = LayoutInflater.from(this).inflate(R.layout.header, null);
                            TextView tvTitle1 = (TextView) newHeaderView.findViewById(R.id.tv_title);
                            TextView tvMore1 = (TextView) newHeaderView.findViewById(R.id.tv_more);
                            tvTitle1.setText("最新评论");
                            tvMore1.setVisibility(View.GONE);

                            newListView.addHeaderView(newHeaderView, null, false);

                            LogUtils.d("expertComments", newComments.size() + "");

                            // A short page leaves the footer detached, so no further page can be
                            // requested.
                            if (response.commentGroups.get(0).comments.size() >= pageSize) {
                                newListView.addFooterView(newFooterView, null, false);
                                newFooterView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        newPage++;
                                        getCommentRequest(1, newPage);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                        }
                        if (newCommentAdapter == null) {
                            newCommentAdapter = new CommentAdapter(this, newComments, 1);
                            newListView.setAdapter(newCommentAdapter);

                            newCommentAdapter.setPopItemClickListener(this);

                        } else {
                            newCommentAdapter.notifyDataSetChanged();
                        }

                        break;
                }

            }
        } else {
            // On a failed state, only an existing alertDialog is closed.
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Maps group 1, 2 and 3 to the newest, hot and expert adapter. Any other value returns null.
     */
    public CommentAdapter getAdapter(int commentGroup) {

        if (1 == commentGroup) {
            return newCommentAdapter;
        } else if (2 == commentGroup) {
            return hotAdapter;
        } else if (3 == commentGroup) {
            return expertAdapter;
        } else {
            return null;
        }
    }

    /**
     * Requests one page of a single list, with the current queryTime and with commentGroup used as
     * the queryType. Example: getCommentRequest(1, 2) asks for queryType 1, pageIdx 2, and its
     * result is appended to newComments.
     */
    public void getCommentRequest(int commentGroup, int pageIndex) {
        LYHCommentListRequest requestHot = new LYHCommentListRequest();
        requestHot.head = AppNavigator.getRequestHead(this);
        requestHot.docId = docId;
        requestHot.listType = 1;
        LYHCommentFilter filterHot = new LYHCommentFilter();
        filterHot.pageIdx = pageIndex;
        filterHot.pageSize = pageSize;
        filterHot.queryTime = queryTime;
        filterHot.queryType = commentGroup;
        requestHot.commentFilter = filterHot;

        HttpsRequestUtils.postJson(requestHot, (state, msg, obj) -> {
            // commentGroup is passed on so the result reaches the matching branch of
            // onCommentListResult.
            onCommentListResult(commentGroup, state, msg, obj);
        });
    }

    /**
     * Uses the same 1, 2, 3 mapping as getAdapter. The hot slot returns whatever list hotComments
     * holds at that moment.
     */
    public List<LYHCommentInfo> getList(int commentGroup) {

        if (1 == commentGroup) {
            return newComments;
        } else if (2 == commentGroup) {
            return hotComments;
        } else if (3 == commentGroup) {
            return expertComments;
        } else {
            return null;
        }
    }

    /**
     * onStar calls this with actionType 1 and reportId 0. docId is always taken from the activity.
     */
    public void getUserIdeaHead(int commentId, int actionType, int reportId) {
        LYHUserIdeaRequest request = new LYHUserIdeaRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = actionType;
        request.commentId = commentId;
        request.reportId = reportId;
        request.docId = docId;
        postUserIdea(request);
        LogUtils.d("starComment", JSON.toJSON(request));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar title is set after super.onCreate.
        getSupportActionBar().setTitle("评论详情");
    }

    @Override
    public void onBackPressed() {
        // super may already finish the activity, and the popup is dismissed only while the
        // activity is not finishing.
        super.onBackPressed();
        if (!isFinishing()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Disposing first stops a pending zipped load from touching views after destruction.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Dismisses an open reply popup before the base class handles the home button.
        if (item.getItemId() == android.R.id.home) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is recorded as one page view.
        MobclickAgent.onPageStart("CommentDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentDetailActivity");
    }

    @Override
    public void onCommentClick(int position, int groupPostion) {
        // While AppConfig.versionCode is not 1, every item action sends the user to login instead.
        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(this, 0, null);
        } else {
            //评论
            User userData = PreferenceStore.getUserData();
            // Same user-type rule as the comment prompt: types 2, 3, 4 and a missing user cannot
            // reply.
            if (userData != null && (userData.getType() != 2
                    && userData.getType() != 3
                    && userData.getType() != 4)) {

                // isNewComment false makes the publish button send a reply to the comment at this
                // position and group.
                showPop(position, groupPostion, false);
                AppNavigator.setBuriedData(this, 4, 18, "评论详情谁评论了谁", 16, "CommentDetailActivity");

            } else {
                ToastUtils2.show(CommentDetailActivity.this.getApplicationContext(), "评论功能暂未开放");
            }
        }
    }

    @Override
    public void onReportClick(int position, int groupPostion) {
        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(this, 0, null);
        } else {
            // bmStatus 2 or 6 marks a comment that is offered for deletion; any other status opens
            // the report screen.
            if (getList(groupPostion).get(position).items.get(0).bmStatus == 2
                    || getList(groupPostion).get(position).items.get(0).bmStatus ==
                    6) {


                // The id is read before the item is removed, because after removal the same
                // position points at the next comment. The list is redrawn before the delete
                // request is sent, so the comment disappears without waiting for the server.
                int commentId = getList(groupPostion).get(position).items.get(0).commentId;
                getList(groupPostion).remove(position);
                getAdapter(groupPostion).notifyDataSetChanged();
                editComment("", commentId, 2, position, groupPostion, false);
                AppNavigator.setBuriedData(this, 1, 14, "评论详情点击删除", 14, "CommentDetailActivity");


            } else {
                //举报
                Intent intent = new Intent(this, ReportActivity.class);
                // The report screen receives the docId and commentId of the first item as int
                // extras.
                intent.putExtra("docId", getList(groupPostion).get(position).items.get(0).docId.intValue());
                intent.putExtra("commentId", getList(groupPostion).get(position).items.get(0).commentId.intValue());
                startActivity(intent);
                AppNavigator.setBuriedData(this, 1, 19, "评论详情点击举报", 12, "jubao");


            }
        }
    }

    @Override
    public void onCopyClick(int position, int groupPostion) {

        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(this, 0, null);
        } else {
            // Copies the text of the first item of the tapped comment.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            LYHDialog.showBottomToast("已复制到剪切版");
            cm.setText(getList(groupPostion).get(position).items.get(0).content);
        }


    }

    @Override
    public void onStar(int position, int groupPostion) {
        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(this, 0, null);
        } else {
            // bmStatus 4 marks a comment that is already liked, and a second like only shows a
            // toast.
            if (getList(groupPostion).get(position).items.get(0).bmStatus == 4) {
                LYHDialog.showBottomToast("您已经赞过该篇文章啦");
            } else {
                // The like is applied locally first, for example upCount 7 becomes 8, and bmStatus
                // set to 4 blocks a repeat. The request is sent afterwards, and its result does
                // not undo this.
                getList(groupPostion).get(position).items.get(0).upCount = getList(groupPostion).get(position).items.get(0).upCount + 1;
                getList(groupPostion).get(position).items.get(0).bmStatus = 4;
                getAdapter(groupPostion).notifyDataSetChanged();
                getUserIdeaHead(getList(groupPostion).get(position).items.get(0).commentId, 1, 0);
            }

        }

    }

    /**
     * Opens the input popup used for both new comments and replies; isNewComment chooses which
     * request the publish button sends. While versionCode is not 1, it instead records a buried
     * item holding docId and sends the user to login.
     */
    public void showPop(int position, int groupPostion, boolean isNewComment) {

        if (AppConfig.versionCode != 1) {
            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
            buriedItem.actionType = 3;
            buriedItem.currentTime = System.currentTimeMillis();
            buriedItem.targetObject = "documentComment";
            buriedItem.contentType = 5;
            List<String> params = new ArrayList<>();

            params.add(docId + "");
            buriedItem.params = params;
            AppNavigator.addItem(buriedItem);
            AppNavigator.goLogin(this, 0, null);
        } else {
            View contentView = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);
            commentEdit = (EditText) contentView.findViewById(R.id.et_comment);
            publishButton = (Button) contentView.findViewById(R.id.btn_publish);
            publishButton.setEnabled(true);

            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Shows the keyboard for the input field before the popup appears.
            AppNavigator.showOrHideKeyboard(commentEdit, 1);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside-touchable together with a background drawable lets a touch outside the popup
            // close it. Focusable lets the EditText take input.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // ADJUST_RESIZE keeps the popup above the soft keyboard while the user types.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Anchored at the bottom of the ll_comment view.
            popupWindow.showAtLocation((View) findViewById(R.id.ll_comment), Gravity.BOTTOM, 0, 0);
            publishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {


                    commentEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(commentEdit.getText().toString())) {

                        // shake the publish button when the comment is empty
                        YoYo.with(Techniques.Shake)
                                .duration(700L)
                                .withListener(new Animator.AnimatorListener() {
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
                                })
                                .playOn(publishButton);
                    }
                    // An empty comment is tracked and then returns without sending anything.
                    if (StringUtils.isEmpty(commentEdit.getText().toString())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;

                    }
                    AppNavigator.setBuriedData(CommentDetailActivity.this, 1, 3, "资讯详情点击发表按钮", 6, "NewsDetailActivity");
                    // A new comment goes to the list named by groupPostion. A reply passes
                    // editType 1 and the commentId of the tapped comment.
                    if (isNewComment) {
                        publishComment(commentEdit.getText().toString(), groupPostion);
                    } else {
                        editComment(commentEdit.getText().toString(), getList(groupPostion).get(position).items.get(0).commentId, 1, position, groupPostion, isNewComment);
                    }
                    // The popup closes right after the request is sent; the result arrives later
                    // in sendEditCommentRequest.
                    popupWindow.dismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


}
