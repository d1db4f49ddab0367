/*
 * Shows one circle post with its comment sections and lets the user comment on, like, follow and
 * share it. onCreate reads the post id and list indices from the intent, wires the list and
 * buttons, then calls loadData. The first call zips the detail and the first comment page into
 * rows, and later calls, triggered by scrolling to the last row, append further comment pages. The
 * items list, pageIndex, hasMore and loadingMore are shared by both loaders, while socialInfo,
 * filled by the detail load, must be set before like, follow, posting a comment or sharing do
 * anything. Most HTTP callbacks check that the activity still exists before touching views.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.CircleListItemDetailAdapter;
import com.zalralio.h_doctor.bean.CircleItemSupportBean;
import com.zalralio.h_doctor.bean.ScheduleBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.dialog.CommentDialog;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHGetCommentListRequest;
import com.zalralio.h_doctor.models.LYHGetCommentListResponse;
import com.zalralio.h_doctor.models.LYHGetSocialextDetailRequest;
import com.zalralio.h_doctor.models.LYHGetSocialextDetailResponse;
import com.zalralio.h_doctor.models.LYHSetSocialShareRequest;
import com.zalralio.h_doctor.models.LYHSetSocialShareResponse;
import com.zalralio.h_doctor.models.LYHSocialCanCommentRequest;
import com.zalralio.h_doctor.models.LYHSocialCanCommentResponse;
import com.zalralio.h_doctor.models.LYHSocialextCommentInfo;
import com.zalralio.h_doctor.models.LYHSocialextCommentRequest;
import com.zalralio.h_doctor.models.LYHSocialextCommentResponse;
import com.zalralio.h_doctor.models.LYHSocialextFollowRequest;
import com.zalralio.h_doctor.models.LYHSocialextFollowResponse;
import com.zalralio.h_doctor.models.LYHSocialextInfo;
import com.zalralio.h_doctor.models.LYHSocialextPraiseRequest;
import com.zalralio.h_doctor.models.LYHSocialextPraiseResponse;
import com.zalralio.h_doctor.models.LYHStatisticItem;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 动态详情
 */

public class CircleItemDetailActivity extends SimpleBaseActivity {

    /**
     * Hidden when the zipped detail load finishes or fails.
     */
    private View loadingView;
    private KeyFragLinearManager layoutManager;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    /**
     * Last adapter position seen by the scroll listener; it is only used for the end-of-list
     * check.
     */
    private int lastVisiblePosition;
    /**
     * Post id from the "docid" extra; it stays 0 when that extra is absent or empty.
     */
    private int socialextId = 0;
    /**
     * Next comment page to request. 0 means the detail has not loaded yet, so loadData takes the
     * zipped detail path; each successful load adds 1.
     */
    private int pageIndex = 0;
    /**
     * Comments per page; a page shorter than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Becomes false once a page comes back short or empty, and the scroll listener then stops
     * requesting.
     */
    private boolean hasMore = true;
    /**
     * Blocks duplicate page requests while scrolling. It is cleared when a response arrives
     * or on a reload.
     */
    private boolean loadingMore;

    private RelativeLayout likeLayout;//点赞按钮
    private TextView likeCountView;//点赞数
    private TextView concernView;//关注按钮
    private ImageView likeIcon;//点赞图标

    private CircleListItemDetailAdapter adapter;
    /**
     * Rows of the detail list in display order: the post object, String section headers and
     * comment objects. It is the list passed to the adapter, and it is changed in place and never
     * reassigned.
     */
    private ArrayList items = new ArrayList();
    /**
     * Holds the zipped detail subscription so that onDestroy can clear it.
     */
    private CompositeDisposable disposables;
    /**
     * Position of this post in the list it was opened from; -1 when the intent lacks "ItemIndex",
     * which suppresses the like event sent back to that list.
     */
    private int itemIndex = -1;
    /**
     * Tab of the list this post was opened from; -1 when the intent lacks "TabIndex".
     */
    private int tabIndex = -1;
    /**
     * Set from the "goToCommentSec" extra and consumed once, after the first successful detail
     * load.
     */
    private boolean scrollToComment;
    /**
     * Post detail from the latest detail response; null until that response arrives.
     */
    private LYHSocialextInfo socialInfo;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_circle_item_detail);
    }

    @Override
    public void onBackPressed() {
        // Lets the video player consume back first, for example to leave full screen; the activity
        // only closes when backPress returns false.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Stops the detail request so its callbacks do not reach destroyed views.
        disposables.clear();
        super.onDestroy();
    }

    //显示评论窗
    private void showCommentDialog() {
        // No dialog is shown once the activity is finishing or gone.
        if (!AppNavigator.isActivityExist(this)) {
            return;
        }
        final CommentDialog dialog = new CommentDialog();
        // The listener sets the hint, opens the keyboard and attaches the send handler once the
        // dialog's views exist.
        dialog.setOnViewLoadListener(new CommentDialogLoadListener(this, dialog));
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, "tag");
    }

    /**
     * 加载评论
     */
    private void loadMoreComments() {

        // Requests page pageIndex of pageSize comments. After the first load pageIndex is 1, so
        // this asks for the second page of 10.
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        LYHGetCommentListRequest request = new LYHGetCommentListRequest();
        request.head = AppNavigator.getHead(this);
        request.socialextId = socialextId;
        request.filter = filter;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String body, JSONObject jsonObject) {
                // Cleared even for a failed HTTP code, so a later scroll can try again.
                loadingMore = false;
                if (code == 0) {
                    if (!AppNavigator.isActivityExist(CircleItemDetailActivity.this)) {
                        return;
                    }
                    LYHGetCommentListResponse response = JSON.parseObject(body, LYHGetCommentListResponse.class);
                    // Only ack 0 changes the list. Any other ack, or a non-zero HTTP code, leaves
                    // items, hasMore and pageIndex as they were.
                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                        if (null != response.comments && response.comments.size() > 0) {
                            items.addAll(response.comments);
                            // A full page of 10 keeps paging on, while a page of 4 ends it.
                            hasMore = response.comments.size() >= pageSize;
                            // The new comments are registered with the adapter's expand state
                            // using false; the first load passes true instead.
                            adapter.upDateListItemExpandState((ArrayList) response.comments, false);
                        } else {
                            hasMore = false;
                        }
                        // The page counter advances only when ack is 0.
                        pageIndex++;
                        adapter.updateList(hasMore);
                    }
                }
            }
        });
    }

    /**
     * 加载动态详情内容和热门评论
     */
    private void loadDetailAndComments() {
        // The detail request sets hotAmount to 5. The comment request below uses the current
        // pageIndex, which is 0 on this path, so both requests describe the first screen.
        LYHGetSocialextDetailRequest request = new LYHGetSocialextDetailRequest();
        request.head = AppNavigator.getHead(this);
        request.id = socialextId;
        request.hotAmount = 5;

        Observable<LYHGetSocialextDetailResponse> detailObservable = RetrofitClient.getApiService().getCircleItemDetail(request);

        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        LYHGetCommentListRequest request1 = new LYHGetCommentListRequest();
        request1.head = AppNavigator.getHead(this);
        request1.socialextId = socialextId;
        request1.filter = filter;

        // Retrofit observables are cold, so neither request is sent until the zip below is
        // subscribed.
        Observable<LYHGetCommentListResponse> listObservable = RetrofitClient.getApiService().getCircleItemNewestCommentList(request1);
        // apply runs on the io scheduler and builds the rows in a local list there. onNext copies
        // the finished list into items on the main thread.
        Observable.zip(detailObservable, listObservable, new BiFunction<LYHGetSocialextDetailResponse, LYHGetCommentListResponse, ArrayList>() {
            @Override
            public ArrayList apply(LYHGetSocialextDetailResponse response, LYHGetCommentListResponse response1) throws Exception {
                final ArrayList items = new ArrayList();
                // Any non-null ack other than 1 counts as success here; a null response, status or
                // ack takes the else branch.
                if (null != response && null != response.responseStatus && null != response.responseStatus.ack && response.responseStatus.ack.intValue() != 1) {
                    //加载动态详情
                    socialInfo = response.socialextInfo;
                    // The adapter learns the post's group id only when it is non-zero.
                    if (null != adapter && socialInfo != null && socialInfo.socialGroupId != null && socialInfo.socialGroupId.intValue() != 0) {
                        adapter.setCircleSocialId(socialInfo.socialGroupId.intValue());
                    }
                    items.clear();
                    if (socialInfo != null) {
                        items.add(socialInfo);

                        // The best comment is added, under its own header row, only when its id is
                        // set and non-zero.
                        if (socialInfo.bestComment != null && socialInfo.bestComment.id != null && socialInfo.bestComment.id.intValue() != 0) { //加载最佳评论
                            final ArrayList temp = new ArrayList();
                            temp.add(socialInfo.bestComment);
                            items.add("最佳评论");
                            items.addAll(temp);
                        }
                        // Hot comments get their own header only when the list is non-empty.
                        if (socialInfo.hotComments != null && socialInfo.hotComments.size() > 0) { //加载热门评论
                            items.add("热门评论");
                            items.addAll(socialInfo.hotComments);
                        }
                    }
                    //加载最新评论
                    if (null != response1 && null != response1.comments && response1.comments.size() > 0) {
                        items.add("最新评论");
                        items.addAll(response1.comments);
                    }

                } else {
                    ToastUtils2.show(CircleItemDetailActivity.this, "系统异常");
                    // RxJava 2 rejects a null from the zipper and signals onError instead, which
                    // hides the loading view. The list stays as it was.
                    return null;
                }
                return items;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added before any result arrives, so a destroy during the request reaches
                        // this subscription.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList list) {

                        loadingView.setVisibility(View.GONE);
                        // Replaces the rows in place, so a reload drops any comment pages appended
                        // earlier.
                        items.clear();
                        items.addAll(list);
                        // pageIndex becomes 1 here, so the next loadData call goes to
                        // loadMoreComments.
                        pageIndex++;
                        // This counts all rows, headers and the post included. The 10-row example
                        // above gives hasMore true, while the post plus 3 newest comments gives 5
                        // rows and ends paging.
                        hasMore = list.size() >= pageSize;

                        loadingMore = false;
                        adapter.updateList(hasMore);
                        // Runs only after the first successful load for a screen opened with
                        // goToCommentSec.
                        if (scrollToComment) {
                            scrollToComment = false;
                            // Posted so the scroll runs after the RecyclerView has laid out the
                            // new rows.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Row 1 is always the header of the first comment section,
                                    // since every section after the post starts with one; with
                                    // only the post there is nothing to scroll to.
                                    if (list.size() > 1) {
                                        recyclerView.scrollToPosition(1); //跳到对应位置
                                        layoutManager.scrollToPositionWithOffset(1, 0); //顶部对齐
                                    }
                                }
                            });
                        }
                        // The follow button and the like bar follow statisticItem; they stay
                        // unchanged when the post has none.
                        if (null != socialInfo && null != socialInfo.statisticItem) {
                            if (socialInfo.statisticItem.isSelf) {
                                //如果是自己，则不显示关注按钮
                                concernView.setVisibility(View.GONE);
                            } else {
                                //显示关注按钮
                                concernView.setVisibility(View.VISIBLE);
                                concernView.setText(socialInfo.statisticItem.isFollow ? "已关注" : "+关注");
                            }
                            refreshPraiseState();

                        }
                        adapter.upDateListItemExpandState(list, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        loadingMore = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 首次加载详情，之后加载更多评论
     */
    private void loadData() {
        // Both loaders read pageIndex, so resetting it to 0 is enough to repeat the full detail
        // load.
        if (pageIndex == 0) {
            loadDetailAndComments();
        } else {
            loadMoreComments();
        }
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Clearing loadingMore lets the scroll listener start loading again right after the
        // reload.
        pageIndex = 0;
        hasMore = true;
        loadingMore = false;
        loadData();
    }

    /**
     * Callers must ensure that socialInfo and its statisticItem are non-null; the detail onNext
     * and doSupport both check this before calling.
     */
    private void refreshPraiseState() {
        if (socialInfo.statisticItem.isPraise) {
            likeIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_findtab_circle_supported));
            likeCountView.setTextColor(getResources().getColor(R.color.red));
        } else {
            likeIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_findtab_circle_unsupported));
            likeCountView.setTextColor(getResources().getColor(R.color.color_999999));
        }

        // A count of 0 shows the word label instead of a number, while a count of 3 shows "3".
        if (socialInfo.statisticItem.praiseAmount.intValue() == 0) {
            likeCountView.setText("赞");
        } else {
            likeCountView.setText(socialInfo.statisticItem.praiseAmount.intValue() + "");
        }

    }

    private void checkCommentPermission() {
        // Posts in a group with a positive id need the server's permission first; all other posts
        // open the comment box directly.
        if (null != socialInfo && socialInfo.socialGroupId != null && socialInfo.socialGroupId.intValue() > 0) {
            final LYHSocialCanCommentRequest request = new LYHSocialCanCommentRequest();
            request.head = AppNavigator.getHead();
            request.socialGroupId = socialInfo.socialGroupId.intValue();
            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                @Override
                public void onResult(int code, String body, JSONObject jsonObject) {
                    if (code == 0) {
                        LYHSocialCanCommentResponse response = JSON.parseObject(body, LYHSocialCanCommentResponse.class);
                        if (!AppNavigator.isActivityExist(CircleItemDetailActivity.this)) {
                            return;
                        }
                        if (response != null && response.responseStatus.ack.intValue() == 0) {
                            // resultCode 0 allows commenting. Any other code shows typeDesc, or a
                            // default message when typeDesc is empty.
                            if (null != response.resultCode && response.resultCode.intValue() == 0) {
                                showCommentDialog();
                            } else {
                                if (!StringUtils.isEmpty(response.typeDesc)) {
                                    ToastUtils2.show(CircleItemDetailActivity.this, response.typeDesc);
                                } else {
                                    ToastUtils2.show(CircleItemDetailActivity.this, "您暂无权限");
                                }
                            }
                        } else {
                            // ack 1 with errorcode 12 posts a SilenceLoginEvent for other
                            // subscribers; the same check follows the other actions, and any other
                            // failure is silent.
                            if (1 == response.responseStatus.ack.intValue() && 12 == response.responseStatus.errorcode.intValue()) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }

                        }
                    }
                }
            });
        } else {
            showCommentDialog();
        }
    }

    /**
     * Called by SendCommentClickListener with the trimmed text and the dialog's anonymous flag. It
     * sends the comment with actionType 1 and, on success, inserts a local copy into the list
     * instead of reloading.
     */
    final void postComment(String s, final Boolean nickChecked) {

        if (null == socialInfo || socialInfo.id == null) {
            return;
        }

        final LYHSocialextCommentInfo commentInfo = new LYHSocialextCommentInfo();
        commentInfo.socialextId = socialInfo.id;
        commentInfo.content = s;
        // The anonymous flag is sent as 1 or 0.
        commentInfo.isAnonymous = nickChecked ? 1 : 0;

        final LYHSocialextCommentRequest request = new LYHSocialextCommentRequest();
        request.actionType = 1;
        request.head = AppNavigator.getHead();
        request.commentInfo = commentInfo;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String body, JSONObject jsonObject) {
                if (code == 0) {

                    if (!AppNavigator.isActivityExist(CircleItemDetailActivity.this)) {
                        return;
                    }

                    LYHSocialextCommentResponse response = JSON.parseObject(body, LYHSocialextCommentResponse.class);
                    if (null != response && response.responseStatus.ack.intValue() == 0) {
                        ToastUtils2.show(CircleItemDetailActivity.this, "评论成功");
                        // Finds the newest-comments header; when there is none, the loop ends with
                        // pos equal to items.size().
                        int pos = 0;
                        for (pos = 0; pos < items.size(); pos++) {
                            if ((items.get(pos) instanceof String) && TextUtils.equals(((String) items.get(pos)), "最新评论")) {
                                break;
                            }
                        }
                        //没有“最新评论”分组时按0处理
                        if (pos >= items.size()) {
                            pos = 0;
                        }

                        // Without stored user data the success toast has already shown, but no row
                        // is added.
                        User user = PreferenceStore.getUserData();
                        if (null == user) {
                            return;
                        }

                        LYHUserInfo userInfo = new LYHUserInfo();
                        userInfo.userBasicInfo = user.convertUserBasicInfo();
                        userInfo.professionInfo = user.convertUserProInfo();

                        // The local copy belongs to the current user and starts with no likes.
                        LYHStatisticItem statisticItem = new LYHStatisticItem();
                        statisticItem.isSelf = true;
                        statisticItem.isPraise = false;
                        statisticItem.isFollow = false;
                        statisticItem.praiseAmount = 0;

                        if (null == socialInfo || socialInfo.id == null) {
                            return;
                        }

                        LYHSocialextCommentInfo comment = new LYHSocialextCommentInfo();
                        comment.id = response.id;
                        comment.socialextId = socialInfo.id;
                        comment.userInfo = userInfo;
                        comment.statisticItem = statisticItem;
                        // Integer division drops the milliseconds, so 12345678 ms becomes 12345 s.
                        comment.commentTime = System.currentTimeMillis() / 1000; //单位是秒
                        comment.content = s;
                        comment.isAnonymous = nickChecked ? 1 : 0;
                        // With no header found, a header and the comment go at the end, and both
                        // rows get their adapter state set. Otherwise the comment goes right after
                        // the header, so a header at index 4 puts the new comment at 5, above the
                        // older comments.
                        if (pos == 0) {
                            items.add("最新评论");
                            items.add(comment);
                            adapter.updateListItemState(items.size() - 2, false);
                            adapter.updateListItemState(items.size() - 1, false);
                        } else {
                            items.add(pos + 1, comment);
                            adapter.updateListItemState(pos + 1, false);
                        }
                        // A full refresh, since the rows after an insertion shift.
                        adapter.notifyDataSetChanged();
                    } else {
                        if (null != response && 1 == response.responseStatus.ack.intValue() && 12 == response.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }


                    }
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Each action first checks AppConfig.versionCode; any value other than 1 sends the user to
        // login with a source tag for that button. The click is tracked before those early
        // returns, because they skip the tracking call at the end.
        switch (v.getId()) {
            case R.id.tv_comment: //打开评论
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_comment"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                checkCommentPermission();
                break;
            case R.id.tv_concern: //关注/取关
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_bottom_subscribe"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // toggleFollow returns early while the detail has not loaded.
                toggleFollow(socialInfo, concernView);
                break;
            case R.id.rl_like: //点赞
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(this, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_bottom_like"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                doSupport();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*关注/取消关注本条动态*/
    private void toggleFollow(LYHSocialextInfo socialInfo, final TextView tv_concern) {
        // The socialInfo parameter hides the field of the same name.
        if (socialInfo == null || socialInfo.statisticItem == null) {
            return;
        }

        // The target state is the opposite of the current flag. It is stored only after the server
        // acks with 0, so a failed request leaves the button text unchanged.
        final boolean toFollow = !socialInfo.statisticItem.isFollow;
        LYHSocialextFollowRequest request = new LYHSocialextFollowRequest();
        request.head = AppNavigator.getHead();
        request.isFollow = toFollow;
        request.socialextId = socialInfo.id;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String body, JSONObject jsonObject) {
                if (code == 0) {
                    if (!AppNavigator.isActivityExist(CircleItemDetailActivity.this)) {
                        return;
                    }
                    LYHSocialextFollowResponse response = JSON.parseObject(body, LYHSocialextFollowResponse.class);
                    if (null != response && response.responseStatus.ack.intValue() == 0) {
                        socialInfo.statisticItem.isFollow = toFollow;
                        if (socialInfo.statisticItem.isFollow) {
                            tv_concern.setText("已关注");
                            ToastUtils2.show(CircleItemDetailActivity.this, "成功关注本条动态");
                        } else {
                            tv_concern.setText("+关注");
                            ToastUtils2.show(CircleItemDetailActivity.this, "已取消关注本条动态");
                        }
                    } else {
                        if (null != response && 1 == response.responseStatus.ack.intValue() && 12 == response.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }

                    }
                }
            }
        });

    }

    public void doSupport() {
        if (null == socialInfo || socialInfo.id == null) {
            return;
        }
        LYHStatisticItem statisticItem = socialInfo.statisticItem;
        if (null == statisticItem) {
            return;
        }

        // executePraise holds the current like state, so true means this request removes the like:
        // actionType 2 removes and 1 adds.
        final boolean executePraise = statisticItem.isPraise;
        final LYHSocialextPraiseRequest request = new LYHSocialextPraiseRequest();
        request.head = AppNavigator.getHead();
        request.type = 1;
        request.targetId = socialInfo.id;
        request.actionType = executePraise ? 2 : 1;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String body, JSONObject jsonObject) {
                if (code == 0) {
                    if (!AppNavigator.isActivityExist(CircleItemDetailActivity.this)) {
                        return;
                    }
                    LYHSocialextPraiseResponse response = JSON.parseObject(body, LYHSocialextPraiseResponse.class);
                    if (null != response && response.responseStatus.ack.intValue() == 0) {
                        if (executePraise) {
                            socialInfo.statisticItem.isPraise = false;
                            // For example, 3 likes become 2 on removal and 4 on adding.
                            socialInfo.statisticItem.praiseAmount = socialInfo.statisticItem.praiseAmount.intValue() - 1;
                            ToastUtils2.show(CircleItemDetailActivity.this, "已取消点赞");
                        } else {
                            socialInfo.statisticItem.isPraise = true;
                            socialInfo.statisticItem.praiseAmount = socialInfo.statisticItem.praiseAmount.intValue() + 1;
                            ToastUtils2.show(CircleItemDetailActivity.this, "点赞成功");
                        }
                        refreshPraiseState();
                        // Row 0 holds the post object, so it is redrawn with the new like state.
                        adapter.notifyItemChanged(0);
                        // The originating list receives a CircleItemSupportBean only when both
                        // indices came with the intent; isSupport carries the new state.
                        if (tabIndex != -1 && itemIndex != -1) {
                            CircleItemSupportBean bean = new CircleItemSupportBean();
                            bean.index = itemIndex;
                            bean.tabIndex = tabIndex;
                            bean.isSupport = !executePraise;
                            EventBus.getDefault().post(bean);
                        }
                    } else {
                        if (null != response && 1 == response.responseStatus.ack.intValue() && 12 == response.responseStatus.errorcode.intValue()) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }

                    }
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null != intent) {
            // The id may arrive as an int or as a String extra, and the String is read only when
            // the int lookup yields 0. Integer.parseInt throws NumberFormatException if the
            // trimmed text is not a decimal int.
            socialextId = intent.getIntExtra("docid", 0);
            if (0 == socialextId && !StringUtils.isEmpty(intent.getStringExtra("docid"))) {
                socialextId = Integer.parseInt(intent.getStringExtra("docid").trim());
            }
            if (intent.hasExtra("TabIndex")) {
                tabIndex = intent.getIntExtra("TabIndex", -1);
            }
            if (intent.hasExtra("ItemIndex")) {
                itemIndex = intent.getIntExtra("ItemIndex", -1);
            }
            if (intent.hasExtra("goToCommentSec")) {
                scrollToComment = intent.getBooleanExtra("goToCommentSec", false);
            }
        }
        titleView.setText("动态详情");
        shareView.setText("分享");
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(this, R.dimen.sp_16));
        shareView.setTextColor(getResources().getColor(R.color.color_373747));
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same login gate as the bottom buttons, tracked before the early return.
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(CircleItemDetailActivity.this, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_wx_share"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Gets the share page's base URL through a callback; sharing goes ahead only when
                // that URL is non-empty and the post with its author info has loaded.
                AppNavigator.jumpWebDestPage(CircleItemDetailActivity.this, 75, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String urlBase) {
                        if (!StringUtils.isEmpty(urlBase) && null != socialInfo && null != socialInfo.userInfo) {
                            // The image is the author's portrait, replaced by the first picture
                            // when that picture has a URL; an anonymous post replaces both the
                            // image and the title with fixed values.
                            String url = socialInfo.userInfo.userBasicInfo.headPortraitUrl;
                            if (null != socialInfo.pics && socialInfo.pics.size() > 0 && !StringUtils.isEmpty(socialInfo.pics.get(0).url)) {
                                url = socialInfo.pics.get(0).url;
                            }
                            String name = "";
                            if (null != socialInfo.isAnonymous && socialInfo.isAnonymous.intValue() == 1) {
                                name = "匿名用户发布了一条动态";
                                url = "http://assets.example/Icon-40@3x.png";
                            } else {
                                // The title falls back from realName to name and then to a generic
                                // title.
                                if (!StringUtils.isEmpty(socialInfo.userInfo.userBasicInfo.realName)) {
                                    name = socialInfo.userInfo.userBasicInfo.realName + "发布了一条动态";
                                } else if (!StringUtils.isEmpty(socialInfo.userInfo.userBasicInfo.name)) {
                                    name = socialInfo.userInfo.userBasicInfo.name + "发布了一条动态";
                                } else {
                                    name = "动态详情";
                                }
                            }
                            // The description is the post text, or a fixed slogan when the text is
                            // empty.
                            String description = !StringUtils.isEmpty(socialInfo.content) ? socialInfo.content : "与全世界的肿瘤医生一起工作、学习、交流。";
                            final ShareModel shareModel = new ShareModel();
                            shareModel.setTitle(name);
                            // The link is urlBase with the post id appended as decimal text, so id
                            // 42 adds "42".
                            shareModel.setUrl(urlBase + socialextId);
                            shareModel.setImageUrl(url);
                            shareModel.setText(description);
                            ShareDialog shareDialog = doShare(shareModel);
                            // doShare may return null, and then no platform tracking is attached.
                            if (null != shareDialog) {
                                shareDialog.setClickPlatform(new ShareDialog.ShareClickListener() {
                                    @Override
                                    public void clickWhat(String tag) {
                                        // Only the two WeChat targets are tracked, each tagged
                                        // with the platform and the post id.
                                        switch (tag) {
                                            case "sharedialog_click_sharewechatmoment":
                                                BuryUtils.aliBury(AnalyticsEvents.forwardPost + "朋友圈_" + socialextId);
                                                break;
                                            case "sharedialog_click_sharewechat":
                                                BuryUtils.aliBury(AnalyticsEvents.forwardPost + "微信_" + socialextId);
                                                break;
                                        }
                                    }
                                });
                            }

                            // Sends LYHSetSocialShareRequest with the post id as soon as the
                            // dialog is built, before any platform is chosen.
                            final LYHSetSocialShareRequest request = new LYHSetSocialShareRequest();
                            request.head = AppNavigator.getHead();
                            request.socialextId = socialextId;
                            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                                @Override
                                public void onResult(int code, String body, JSONObject jsonObject) {
                                    if (code == 0) {
                                        LYHSetSocialShareResponse response = JSON.parseObject(body, LYHSetSocialShareResponse.class);
                                        if (null != response) {
                                            response.responseStatus.ack.intValue();
                                        }
                                    }
                                }
                            });

                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Created before the loadData call at the end of onCreate, since the zipped load adds its
        // subscription here.
        disposables = new CompositeDisposable();

        loadingView = findViewById(R.id.loadingview);
        recyclerView = (RecyclerView) findViewById(R.id.rcy);
        layoutManager = new KeyFragLinearManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, notifyItemChanged and list updates redraw rows without animation.
        recyclerView.setItemAnimator(null);

        // The adapter gets the items list and the indices from the intent.
        adapter = new CircleListItemDetailAdapter(items, this, tabIndex, itemIndex);
        adapter.hasMore = hasMore;
        recyclerView.setAdapter(adapter);
        // Picking a best comment reloads everything, because the best-comment section comes from
        // the detail response.
        adapter.setOnBestCommentSelected(new CircleListItemDetailAdapter.OnBestCommentSelectedListener() {
            @Override
            public void onSelected() {
                reloadData();
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the list still scrolls.
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Calls with dy 0, such as after layout passes, never load more; only real scrolls
                // can.
                if (dy == 0) {
                    return;
                }
                if (!hasMore) {
                    return;
                }
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Fires when the last adapter row is visible, for example position 10 of 11 rows.
                // loadingMore blocks repeats until a response or error resets it.
                if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!loadingMore) {
                        loadingMore = true;
                        loadData();
                    }
                }
            }

        });


        findViewById(R.id.tv_comment).setOnClickListener(this);
        concernView = findViewById(R.id.tv_concern);
        concernView.setOnClickListener(this);
        likeLayout = findViewById(R.id.rl_like);
        likeLayout.setOnClickListener(this);
        likeIcon = findViewById(R.id.iv_like);
        likeCountView = findViewById(R.id.tv_like_num);
        // On this first call pageIndex is 0, so it starts the zipped detail load.
        loadData();
    }


    /**
     * Under greenrobot EventBus naming, this receives ScheduleBean events on the main thread. It
     * resets paging the same way reloadData does and reloads the whole detail.
     */
    public void onEventMainThread(ScheduleBean event) {
        pageIndex = 0;
        hasMore = true;
        loadingMore = false;
        loadData();
    }
}
