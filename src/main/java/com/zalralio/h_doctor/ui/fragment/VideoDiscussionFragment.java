/*
 * Shows the comment discussion for one document, identified by docId, which onCreate reads from
 * the fragment arguments. onViewCreated sets the page size and shows a loading dialog, then calls
 * loadComments. loadComments zips three comment-list requests and fills commentList from the third
 * response, adding a load-more footer when that page came back full, and then calls
 * refreshComments, which puts page 0 at the front without duplicates. Footer clicks page onward
 * through getCommentRequest and handleCommentList. New comments and replies arrive from the
 * showPop popup or as EventBus VideoDiscussionEvents, and both build an LYHEditCommentRequest for
 * submitEdit.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.VideoDiscussionEvent;
import com.zalralio.h_doctor.models.LYHCommentFilter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
import com.zalralio.h_doctor.models.LYHEditCommentRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHNewComment;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.CircleImageView;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 视频讨论区
 * Use the {@link VideoDiscussionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Deprecated
public class VideoDiscussionFragment extends BaseFragment {
    /**
     * The in-memory comment list that loadComments, refreshComments and handleCommentList all add
     * to; getList hands out this same instance for distinction 1.
     */
    private List<LYHCommentInfo> commentList = new ArrayList<>();
    private ListView listView;
    private PopupWindow popupWindow;
    private EditText commentEditText;
    private Button publishButton;
    private int docId;
    private CircleImageView createImageView;
    private LYHGetDocumentDetailResponse documentDetail;
    private View footerView;
    private View headerView;
    private View bottomView;
    private View emptyView;
    private View topView;
    private LoadingDialog loadingDialog;
    private int commentCount = 0;
    /**
     * Next page to request from the footer; it starts at 0 and each footer click raises it by one
     * before the request is sent.
     */
    private int pageIndex = 0;
    /**
     * Stays 0 until onViewCreated sets it to 25, so the request builders must not run before then;
     * it is both the requested page size and the threshold for showing the footer.
     */
    private int pageSize;
    /**
     * Starts at 0 and is overwritten with the first comment group's queryTime after successful
     * responses; loadComments and getCommentRequest send it back, while refreshComments always
     * sends 0.
     */
    private long queryTime = 0;
    private AlertDialog alertDialog;
    private List<LYHCommentInfo> cachedCommentList = new ArrayList();
    /**
     * Collects every Rx subscription made by loadComments and refreshComments so that onDestroy
     * can dispose them together.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Puts the id under the "docId" key only; onCreate falls back to that key because no
     * serializable "response" is stored here, so documentDetail stays null for instances made this
     * way.
     */
    public static VideoDiscussionFragment newInstance(int docId) {
        VideoDiscussionFragment videoDiscussionFragment = new VideoDiscussionFragment();
        Bundle args = new Bundle();
        args.putInt("docId", docId);
        videoDiscussionFragment.setArguments(args);
        return videoDiscussionFragment;
    }

    /**
     * Builds three page-0 requests that are identical except for queryType, which is 3, 2 and 1 in
     * that order; each gets its own freshly built request head.
     */
    private void loadComments() {
        LYHCommentListRequest params = new LYHCommentListRequest();
        params.head = AppNavigator.getRequestHead(this.getActivity());
        params.docId = this.docId;
        params.listType = 1;
        LYHCommentFilter newFilter = new LYHCommentFilter();
        newFilter.pageIdx = 0;
        newFilter.pageSize = pageSize;
        newFilter.queryTime = queryTime;
        newFilter.queryType = 3;

        LYHCommentFilter heightFilter = new LYHCommentFilter();
        heightFilter.pageIdx = 0;
        heightFilter.pageSize = pageSize;
        heightFilter.queryTime = queryTime;
        heightFilter.queryType = 2;

        LYHCommentFilter mostFilter = new LYHCommentFilter();
        mostFilter.pageIdx = 0;
        mostFilter.pageSize = pageSize;
        mostFilter.queryTime = queryTime;
        mostFilter.queryType = 1;

        params.commentFilter = newFilter;

        LYHCommentListRequest heightParams = new LYHCommentListRequest();
        heightParams.head = AppNavigator.getRequestHead(this.getActivity());
        heightParams.docId = this.docId;
        heightParams.listType = 1;
        heightParams.commentFilter = heightFilter;

        LYHCommentListRequest mostParams = new LYHCommentListRequest();
        mostParams.head = AppNavigator.getRequestHead(this.getActivity());
        mostParams.docId = this.docId;
        mostParams.listType = 1;
        mostParams.commentFilter = mostFilter;

        // zip emits once, after all three requests have answered, and passes the responses to
        // apply in argument order, so list index 0 is queryType 3, index 1 is queryType 2 and
        // index 2 is queryType 1; a failure in any one of them goes to onError instead.
        Observable.zip(
                RetrofitClient.getApiService().commentlist(params),
                RetrofitClient.getApiService().commentlist(heightParams),
                RetrofitClient.getApiService().commentlist(mostParams),
                new Function3<LYHCommentListResponse, LYHCommentListResponse, LYHCommentListResponse, ArrayList<LYHCommentListResponse>>() {
                    @Override
                    public ArrayList<LYHCommentListResponse> apply(LYHCommentListResponse lyhCommentListResponse, LYHCommentListResponse lyhCommentListResponse2, LYHCommentListResponse lyhCommentListResponse3) throws Exception {
                        ArrayList<LYHCommentListResponse> lyhCommentListResponses = new ArrayList<>();
                        lyhCommentListResponses.add(lyhCommentListResponse);
                        lyhCommentListResponses.add(lyhCommentListResponse2);
                        lyhCommentListResponses.add(lyhCommentListResponse3);
                        return lyhCommentListResponses;
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<LYHCommentListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<LYHCommentListResponse> value) {
                        // Success is judged by the index 0 response alone, and queryTime is taken
                        // from that response too, but the comments added to the list come from
                        // index 2, the queryType 1 request.
                        if (value.get(0).responseStatus.ack == 0) {
                            queryTime = value.get(0).commentGroups.get(0).queryTime;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // Removes any earlier header and footer before deciding again whether
                            // a footer is needed, so repeated loads do not stack footers.
                            listView.removeHeaderView(headerView);
                            listView.removeFooterView(footerView);
                            commentList.addAll(value.get(2).commentGroups.get(0).comments);
                            if (commentList.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                // A new footer view is inflated each time rather than reusing the
                                // removed one, and the click listener is attached to this new
                                // instance.
                                footerView = getActivity().getLayoutInflater().inflate(R.layout.list_footer, null);

                                // A full page suggests that more may follow: with pageSize 25, a
                                // response of 25 comments adds the footer, while 24 means the last
                                // page was reached and no footer is shown. The false flag makes
                                // the footer non-selectable in the list.
                                if (value.get(2).commentGroups.get(0).comments.size() >= pageSize) {
                                    listView.addFooterView(footerView, null, false);
                                    footerView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Incremented before the call, so the first click asks
                                            // for page 1, since page 0 came from loadComments.
                                            pageIndex++;

                                            getCommentRequest(1, pageIndex);
                                        }
                                    });
                                }
                            }
                        }
                        // Runs after every emitted result, whether or not the acknowledgement was
                        // 0; exceptions thrown while building the refresh request are printed
                        // rather than propagated.
                        try {
                            refreshComments();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests page 0 with queryType 1 and queryTime 0, so its result does not depend on the
     * queryTime stored by earlier loads.
     */
    private void refreshComments() {
        LYHCommentListRequest params = new LYHCommentListRequest();
        params.head = AppNavigator.getRequestHead(getActivity());
        params.docId = docId;
        params.listType = 1;
        LYHCommentFilter newFilter = new LYHCommentFilter();
        newFilter.pageIdx = 0;
        newFilter.pageSize = pageSize;
        newFilter.queryTime = 0;
        newFilter.queryType = 1;
        params.commentFilter = newFilter;
        RetrofitClient.getApiService().commentlist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LYHCommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LYHCommentListResponse value) {
                        if (value.responseStatus.ack == 0) {
                            // With an empty list the response is copied in as-is; otherwise it is
                            // merged in the branch below.
                            if (commentList.size() == 0) {
                                if (value.commentGroups != null && value.commentGroups.get(0).comments != null) {
                                    commentList.addAll(value.commentGroups.get(0).comments);
                                }
                            } else {
                                // A failed cast of the comment list to ArrayList, or a missing
                                // group or item, is caught here and printed, which can leave the
                                // merge partly applied.
                                try {
                                    if (value.commentGroups != null && value.commentGroups.get(0).comments != null) {
                                        ArrayList<LYHCommentInfo> tempCommentList = (ArrayList<LYHCommentInfo>) value.commentGroups.get(0).comments;
                                        if (tempCommentList != null && tempCommentList.size() > 0) {
                                            // prepend comments that are not in the list yet
                                            for (int i = tempCommentList.size() - 1; i >= 0; i--) {
                                                // Set when any existing entry shares the candidate's
                                                // first-item commentId; only comments without such a
                                                // match are inserted.
                                                boolean isExpert = false;
                                                for (int j = 0; j < commentList.size(); j++) {
                                                    // commentId is unboxed with intValue so that the two
                                                    // ids are compared by value; comparing the boxed
                                                    // objects with == would compare their identity.
                                                    if (tempCommentList.get(i).items.get(0).commentId.intValue() == commentList.get(j).items.get(0).commentId.intValue()) {
                                                        isExpert = true;
                                                    }
                                                }
                                                if (!isExpert) {
                                                    if (tempCommentList.size() > 0) {
                                                        commentList.add(0, tempCommentList.get(i));
                                                    } else {
                                                        commentList.add(tempCommentList.get(i));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (commentList.size() > 0) {
                                        emptyView.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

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
     * Sends the idea request and only reacts to a parsed response: ack 0 does nothing, and ack 1
     * with errorcode 12 posts a SilenceLoginEvent on the default EventBus; any other code or ack
     * is ignored.
     */
    private void postUserIdea(LYHUserIdeaRequest newUserIdeaRequest) {
        JSON.toJSONString(newUserIdeaRequest);
        HttpsRequestUtils.postJson(newUserIdeaRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String requestUrl, JSONObject customData) {
                if (code == 0) {
                    // The JSONObject from the callback is turned back into a string and parsed
                    // with GsonParser; a null result falls through both checks below.
                    LYHUserIdeaResponse userIdeaResponse = new GsonParser<>(LYHUserIdeaResponse.class).parse(customData.toString());
                    if (userIdeaResponse != null && userIdeaResponse.responseStatus.ack == 0) {
                        // success: nothing to do
                    } else if (userIdeaResponse != null && 1 == userIdeaResponse.responseStatus.ack) {
                        if (12 == userIdeaResponse.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }

    /**
     * Called back from getCommentRequest. The string parsed here is whatever the listener
     * delivered as its second argument, which getCommentRequest's lambda forwards as
     * customMessage.
     */
    private void handleCommentList(int queryType, int code, String customMessage, JSONObject customData) {
        if (code == 0) {
            LYHCommentListResponse response = JSON.parseObject(customMessage, LYHCommentListResponse.class);
            if (response.responseStatus.ack == 0) {
                // queryTime is updated for every successful response, but the list and footer
                // change only when queryType is 1.
                queryTime = response.commentGroups.get(0).queryTime;
                if (queryType == 1) {
                    listView.removeHeaderView(headerView);
                    listView.removeFooterView(footerView);
                    commentList.addAll(response.commentGroups.get(0).comments);
                    if (commentList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        footerView = getActivity().getLayoutInflater().inflate(R.layout.list_footer, null);

                        // Follows the same full-page rule as loadComments, so paging stops at the
                        // first response shorter than pageSize.
                        if (response.commentGroups.get(0).comments.size() >= pageSize) {
                            listView.addFooterView(footerView, null, false);
                            footerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pageIndex++;

                                    getCommentRequest(1, pageIndex);
                                }
                            });
                        }

                    }
                }
            }
        } else {
            // On a non-zero transport code the only reaction is to dismiss alertDialog if it
            // exists.
            if (null != alertDialog) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * The pageIndex parameter shadows the field; the filter also reuses the queryTime recorded by
     * the last successful response.
     */
    public void getCommentRequest(int queryType, int pageIndex) {
        LYHCommentListRequest newCommentListRequest = new LYHCommentListRequest();
        newCommentListRequest.head = AppNavigator.getRequestHead(getActivity());
        newCommentListRequest.docId = docId;
        newCommentListRequest.listType = 1;
        LYHCommentFilter newfilter = new LYHCommentFilter();
        newfilter.pageIdx = pageIndex;
        newfilter.pageSize = pageSize;
        newfilter.queryTime = queryTime;
        newfilter.queryType = queryType;
        newCommentListRequest.commentFilter = newfilter;

        // HttpsRequestUtils delivers the result to the lambda, which adds the queryType captured
        // from this call so that handleCommentList knows which kind of page it received.
        HttpsRequestUtils.postJson(newCommentListRequest, (code, url, customData) -> handleCommentList(queryType, code, url, customData));
    }

    /**
     * Builds a top-level comment: originId 0 marks the top level, as the comment below says, with
     * actionType 1 and commentId 0. It then hands off to submitEdit with commentType 1, feedItem
     * 0, the distinction as what, and isNew true.
     */
    private void postComment(String content, int distinction) {
        LYHNewComment newComment = new LYHNewComment();
        newComment.content = content;
        newComment.docId = docId;
        newComment.originId = 0;
        //0表示顶级，其他回复
        LYHEditCommentRequest editCommentRequest = new LYHEditCommentRequest();
        editCommentRequest.actionType = 1;
        editCommentRequest.commentId = 0;
        editCommentRequest.comment = newComment;
        // New comments and replies take their head from getHead, whereas list requests use
        // getRequestHead.
        editCommentRequest.head = AppNavigator.getHead(getActivity());
        JSON.toJSONString(editCommentRequest);
        submitEdit(editCommentRequest, 1, 0, distinction, true);
    }

    private void submitEdit(LYHEditCommentRequest editCommentRequest, int commentType, int feedItem, int what, boolean isNew) {
    }

    /**
     * A reply uses the target commentId both as the request's commentId and as the new comment's
     * originId, and commentType becomes the actionType.
     */
    private void replyComment(String content, int commentId, int commentType, int feedItem, int what, boolean isNew) {
        LYHEditCommentRequest editCommentRequest = new LYHEditCommentRequest();
        editCommentRequest.head = AppNavigator.getHead(getActivity());
        editCommentRequest.actionType = commentType;
        editCommentRequest.commentId = commentId;
        LYHNewComment comment = new LYHNewComment();
        comment.content = content;
        comment.docId = docId;
        comment.originId = commentId;
        editCommentRequest.comment = comment;

        submitEdit(editCommentRequest, commentType, feedItem, what, isNew);
    }

    /**
     * Returns the live list for distinction 1 and null for any other value; callers index straight
     * into the result.
     */
    public List<LYHCommentInfo> getList(int distinction) {
        if (1 == distinction) {
            return commentList;
        }
        return null;
    }

    /**
     * Wraps the comment id, action, report id and current docId in an LYHUserIdeaRequest and hands
     * it to postUserIdea.
     */
    public void getUserIdeaHead(int commentId, int actionType, int reportId) {
        LYHUserIdeaRequest newUserIdeaRequest = new LYHUserIdeaRequest();
        newUserIdeaRequest.head = AppNavigator.getHead(getActivity());
        newUserIdeaRequest.actionType = actionType;
        newUserIdeaRequest.commentId = commentId;
        newUserIdeaRequest.reportId = reportId;
        newUserIdeaRequest.docId = docId;
        postUserIdea(newUserIdeaRequest);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads a serialized LYHGetDocumentDetailResponse under the key "response" if present and
        // takes docId from its basic part; otherwise docId comes from the int argument "docId".
        if (getArguments() != null) {
            // A serialized document detail under "response" takes precedence; its basic.docId
            // overrides the int argument.
            documentDetail = (LYHGetDocumentDetailResponse) getArguments().getSerializable("response");
            if (documentDetail != null) {
                docId = documentDetail.basic.docId;
            } else {
                docId = getArguments().getInt("docId");
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_video_discussion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach onEventMainThread
        // only while the view exists.
        EventBus.getDefault().register(this);
        // Must be set before loadComments below, whose filters copy pageSize.
        pageSize = 25;
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setText("正在加载");
        listView = view.findViewById(R.id.slv_new);
        createImageView = view.findViewById(R.id.im_create);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        emptyView = view.findViewById(R.id.empty_discussion);
        // Shown before loading starts; it is dismissed in loadComments' onNext when ack is 0, or
        // in its onError.
        loadingDialog.show();
        loadComments();

        createImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Instances built by newInstance have no documentDetail, so tapping the create
                // icon does nothing for them.
                if (documentDetail == null || documentDetail.userInfo == null) {
                    return;
                }
                // The expert flag picks the distinction passed to showPop: 1 for non-experts and 3
                // for experts, always as a new comment at position 0.
                if (1 != documentDetail.userInfo.isExpert) {
                    showPop(0, 1, true);
                } else {
                    showPop(0, 3, true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is started and ended under the same name in onResume and onPause, so the
        // two calls stay paired.
        MobclickAgent.onPageStart("CommentDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentDetailActivity");
    }

    /**
     * Each call inflates a new popup and replaces the popupWindow, commentEditText and
     * publishButton fields; isNew chooses between posting a new comment and replying to the entry
     * at position in getList(distinction).
     */
    public void showPop(int position, int distinction, boolean isNew) {
        // Unless the login state (AppConfig.versionCode) is 1, the user is sent to login and no popup is shown.
        if (1 != AppConfig.versionCode) {
            AppNavigator.goLogin(getActivity(), 0, null);
            return;
        }
        View view;
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        view = layoutInflater.inflate(R.layout.pop_reply_topic, null);
        commentEditText = view.findViewById(R.id.et_comment);
        publishButton = view.findViewById(R.id.btn_publish);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        AppNavigator.showOrHideKeyboard(commentEditText, 1);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that the focusable, outside-touchable popup closes on
        // taps outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored at the bottom of the activity's vp_container view, so that view must exist in
        // the hosting activity.
        popupWindow.showAtLocation(getActivity().<View>findViewById(R.id.vp_container), Gravity.BOTTOM, 0, 0);

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reply = commentEditText.getText().toString().trim();
                // Returns only when both the trimmed and the raw text are empty; the text that
                // gets sent is the raw, untrimmed one.
                if (StringUtils.isEmpty(reply) && StringUtils.isEmpty(commentEditText.getText().toString())) {
                    return;
                }
                AppNavigator.setBuriedData(getActivity(), 1, 3, "资讯详情点击发表按钮", 6, "NewsDetailActivity");
                if (isNew) {
                    postComment(commentEditText.getText().toString(), distinction);
                } else {
                    // The reply target is the first item's commentId of the entry at position in
                    // the list for this distinction, and it is sent with commentType 1.
                    replyComment(commentEditText.getText().toString(), VideoDiscussionFragment.this.getList(distinction).get(position).items.get(0).commentId, 1, position, distinction, isNew);
                }
                // The popup closes right after the post or reply has been handed to the request
                // builders.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Event action 1 posts a new comment and action 2 replies to the entry at feedItem in
     * getList(distinction); any other action is ignored.
     */
    public void onEventMainThread(VideoDiscussionEvent videoDiscussionEvent) {
        switch (videoDiscussionEvent.action) {
            case 1:
                postComment(videoDiscussionEvent.content, videoDiscussionEvent.distinction);
                break;
            case 2:
                replyComment(videoDiscussionEvent.content, getList(videoDiscussionEvent.distinction).get(videoDiscussionEvent.feedItem).items.get(0).commentId, 1, videoDiscussionEvent.feedItem, videoDiscussionEvent.distinction, false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here balances the registration in onViewCreated, so a recreated view
        // registers this fragment again without a duplicate registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Disposing every collected subscription stops pending comment-list callbacks from running
        // once the fragment is destroyed.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
