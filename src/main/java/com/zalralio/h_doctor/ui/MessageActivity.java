/*
 * Shows a paged list of comments fetched from the server, with a pull-to-refresh frame and a
 * load-more footer around one ListView. initData shows a loading dialog and asks for the first
 * page. Each later page is requested by the load-more handler through getCommentListHead, which
 * builds the request from pageIdx and the last parsed response, and then requestCommentList. The
 * callback of requestCommentList advances pageIdx, stores the response and appends the first
 * group's comments to the comments list. CommentAdapter reads that same list, so appending and
 * notifying the adapter is all it takes to show new rows, and tapping a row opens
 * NewsDetailActivity.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.MyMessageEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHCommentFilter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.view.TitleView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageActivity  extends BaseAcitivty {


    private PtrFrameLayout ptrFrame;
    private TitleView titleView;
    /**
     * The footer container whose handler sends every request after the first; each reply ends with
     * a loadMoreFinish call on it so it can accept the next load.
     */
    LoadMoreListViewContainer loadMoreContainer;
    private android.widget.ImageView backButton;
    /**
     * The same list instance is handed to CommentAdapter, so rows appear only through addAll on
     * this list followed by notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private ArrayList<LYHCommentInfo> comments;
    private CommentAdapter adapter =null;
    /**
     * Sent as pageSize in every request's filter, so each reply carries at most this many comments
     * per page as the server counts them.
     */
    private static final int PAGE_SIZE = 20;
    private android.widget.ListView listView;
    /**
     * Last parsed response, null before the first reply. Its first group's queryTime is sent with
     * the next page request, and 0 is sent while it is null or has no groups.
     */
    private LYHCommentListResponse commentListResponse;
    private android.app.Dialog loadingDialog = null;
    /**
     * Starts at 0 and is incremented in the callback of every reply with resultCode 0, before the
     * body is parsed, so the next request asks for the following page even when that reply's ack
     * was not 0.
     */
    private int pageIdx = 0;


    @Override
    public int getContentView() {
        // The window's soft input mode is set here, as part of handing the layout id back to the
        // base class, so the window pans rather than resizes when a keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {

        backButton = (android.widget.ImageView) findView(R.id.im_back);
        listView = (android.widget.ListView) findViewById(R.id.listview);
        titleView= (TitleView) findViewById(R.id.title_collect);
        titleView.setTitle(getResources().getString(R.string.favorites));
        comments = new ArrayList<>();
        adapter = new CommentAdapter(comments);

        ptrFrame = (PtrFrameLayout) findViewById(R.id.load_more_list_view_ptr_frame);


        // Posts a MyMessageEvent with action 0 on the default EventBus each time the views are
        // built, before any comments are loaded.
        MyMessageEvent event = new MyMessageEvent();
        event.action = 0;
        EventBus.getDefault().post(event);

        // Keeps the refresh header showing for at least 1000 ms once a refresh starts, even though
        // the handler below completes at once.
        ptrFrame.setLoadingMinTime(1000);

        ptrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list itself can be pulled down, that is
                // when it is scrolled to its top; the frame's own content view is not the one
                // checked.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Completes the refresh at once without requesting data, so a pull shows the
                // header for the minimum time set above and leaves the rows as they are.
                ptrFrame.refreshComplete();

            }


        });

        // spacer header above the list
        View view = new View(this);
        // The spacer's height is 20 dp converted to pixels for the current screen density.
        view.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(20)));
        // Added before setAdapter, the order ListView requires on older Android versions; because
        // of this header every click position is one higher than the comment's index.
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        // Each time the footer asks for more, the next page is requested with the current pageIdx
        // and the queryTime of the last reply.
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                 getCommentListHead();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records a tracking event with a label and the target screen's name before the
                // news page opens.
                FunctionUtil.setBuriedData(MessageActivity.this, 1, 8, "评论详情打开资讯详情", 5, "CommentDetailActivity");

                // positions include the spacer header
                int index = position - listView.getHeaderViewsCount();
                // With one header, a tap at position 3 gives index 2; a tap on the header itself
                // gives -1 and returns here without opening anything.
                if (index < 0 || index >= comments.size()) {
                    return;
                }
                Intent intent = new Intent(MessageActivity.this, NewsDetailActivity.class);
                // The news id comes from the first item of the tapped comment, so every comment in
                // the list must have at least one item.
                intent.putExtra("docId", comments.get(index).items.get(0).docId.intValue());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with onPageEnd in onPause so Umeng page analytics counts the time this screen is
        // visible.
        MobclickAgent.onPageStart("MessageActivity");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MessageActivity");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.im_back:
                // Leaves the screen first, then records the back-click tracking event.
                onBackPressed();
                FunctionUtil.setBuriedData(MessageActivity.this, 1, 8, "消息页点击返回", 2, "MessageActivity");
                break;
            default:
                break;


        }
    }

    @Override
    protected void initListeners() {
        // Only the back image is routed to onClick, and the other ids fall to the default case
        // there.
        backButton.setOnClickListener(this);

    }


    @Override
    protected void initData() {
        // The dialog is created once and reused; only this first load shows it, while load-more
        // requests run without it.
        if(loadingDialog == null){
            loadingDialog = Util.createLoadingDialog(this);
        }
        loadingDialog.show();
        getCommentListHead();
    }

    /**
     * Builds a comment-list request for the page at pageIdx and passes it to requestCommentList.
     * It is called once from initData and then by the load-more handler, and it never changes
     * pageIdx itself; only a reply with resultCode 0 moves to the next page.
     */
    public void getCommentListHead() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", PAGE_SIZE);
        params.put("pageIdx", pageIdx);
        params.put("queryTime", commentListResponse == null || commentListResponse.commentGroups == null
                || commentListResponse.commentGroups.size() == 0 ? 0L : commentListResponse.commentGroups.get(0).queryTime);
        params.put("queryType", 4);


        LYHCommentFilter commentFilter = new LYHCommentFilter();
        // pageSize and pageIdx together select which slice the server returns; queryType 4 is the
        // same on every request.
        commentFilter.pageSize = (PAGE_SIZE);
        commentFilter.pageIdx = pageIdx;
        // Gives 0 on the first request or when the last reply has no groups, otherwise the
        // queryTime from the first group of the last reply.
        commentFilter.queryTime =  commentListResponse != null && commentListResponse.commentGroups != null
                && commentListResponse.commentGroups.size() > 0 ? commentListResponse.commentGroups.get(0).queryTime : 0L;
        commentFilter.queryType = 4;



        LYHCommentListRequest commentListRequest = new LYHCommentListRequest();

        // The head comes from FunctionUtil.getHead for this activity, while docId 0 and listType 2
        // are the same on every request.
        commentListRequest.head = FunctionUtil.getHead(this);
        commentListRequest.docId = 0;
        commentListRequest.listType = 2;
        commentListRequest.commentFilter = commentFilter;

        requestCommentList(commentListRequest);


    }

    /**
     * Posts the request and handles the reply in the callback. resultCode 0 means a JSON reply
     * arrived, after which responseStatus.ack of the parsed body decides success. Every branch
     * ends with a loadMoreFinish call so the footer can start another load.
     */
    private void requestCommentList(LYHCommentListRequest commentListRequest) {
        com.zalralio.h_doctor.util.LogUtils.d("getCommentList", commentListRequest.toString());
        HttpsRequestUtils.postJson(this, commentListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int resultCode, String Msg, JSONObject object) {
                if (resultCode == 0) {
                    pageIdx++;
                    // The JSON object is turned back into a string and parsed with GsonParser into
                    // LYHCommentListResponse.
                    LYHCommentListResponse commentListResponse = new GsonParser<>(LYHCommentListResponse.class)
                            .parse(object.toString());
                    LogUtils.d("LYHCommentListResponse", com.alibaba.fastjson.JSON.toJSONString(commentListResponse));

                    // Stored before ack is checked, so the next request takes its queryTime from
                    // this reply even when ack is not 0.
                    MessageActivity.this.commentListResponse = commentListResponse;
                    // ack 0 is the only success case; a null parse result falls through to the
                    // else branch, which then also dismisses the dialog.
                    if (commentListResponse != null && commentListResponse.responseStatus.ack == 0) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();

                        }

                        // append the new page to the list
                        if (MessageActivity.this.commentListResponse != null) {

                            // Here the field and the local variable refer to the same response, so
                            // the test is that the reply has at least one group, and only the
                            // first group's comments are appended. Example: replies of 20 and then
                            // 7 comments leave 27 rows.
                            if (MessageActivity.this.commentListResponse.commentGroups.size() > 0 && commentListResponse.commentGroups
                                    .size() > 0) {
                                    comments.addAll(commentListResponse.commentGroups.get(0).comments);

                                adapter.notifyDataSetChanged();

                                commentListResponse.commentGroups.get(0).comments =  MessageActivity.this.commentListResponse.commentGroups.get(0).comments;
                            }
                        } else {
                            MessageActivity.this.commentListResponse = commentListResponse;
                        }

                            // An empty group list passes (true, false) to loadMoreFinish; any
                            // reply with groups, even a group with no comments, passes (false,
                            // true) so more pages can still be requested.
                            if (commentListResponse.commentGroups.size() == 0) {
                                loadMoreContainer.loadMoreFinish(true, false);
                            } else {
                                loadMoreContainer.loadMoreFinish(false, true);
                            }

                    } else {

                        if (commentListResponse != null && 1 == commentListResponse.responseStatus.ack &&
                                12 == commentListResponse.responseStatus.errorcode) {
                            // ack 1 with error code 12 leaves the loading dialog open
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                        // Any ack other than 0 still passes (false, true); since pageIdx was
                        // already advanced, the next load asks for the page after this one.
                        loadMoreContainer.loadMoreFinish(false, true);
                    }
                } else {
                    // A non-zero resultCode leaves pageIdx and the stored response unchanged, so
                    // the next load sends the same page and queryTime again.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadMoreContainer.loadMoreFinish(false, true);
                }
            }
        });
    }

    /**
     * Caches the four TextViews of one message_item row so recycled rows are bound without new
     * lookups.
     */
    private  class  CommentViewHolder{
        TextView atText;
        TextView nameText;
        TextView  bodyText;
        TextView originText;

    }

    /**
     * the adapter for the commentListView
     */
    private class CommentAdapter extends BaseAdapter {


        private LayoutInflater inflater;
        private  ArrayList<LYHCommentInfo> comments;

        public CommentAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }
        /**
         * Keeps the caller's list by reference, so comments the activity appends show up after
         * notifyDataSetChanged.
         */
        public CommentAdapter(ArrayList<LYHCommentInfo> comments) {
            this.comments = comments;
            this.inflater = LayoutInflater.from(MessageActivity.this);
        }

        @Override
        public int getCount() {
            return comments.size() ;
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentViewHolder holder = null;
            // message_item is inflated only when no recycled view is offered, and the holder is
            // kept in the view's tag for later reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.message_item, null);
                holder = new CommentViewHolder();
                holder.atText = (TextView) convertView.findViewById(R.id.comment_item_at);
                holder.nameText  = (TextView) convertView.findViewById(R.id.comment_item_name);
                holder.bodyText = (TextView) convertView.findViewById(R.id.comment_item_body);
                holder.originText = (TextView) convertView.findViewById(R.id.comment_item_origin);
                convertView.setTag(holder);
            } else {
                holder = (CommentViewHolder) convertView.getTag();
            }
            bindView(holder, position);
            return convertView;
        }

        /**
         * Fills a row from the comment's items: the first item gives name and body, and a second
         * item, when present, is shown as a quoted line. Example: items A with "hi" and B with
         * "yo" show name A, body hi, and the quoted text //B:yo with the origin view visible.
         */
        private void bindView(CommentViewHolder holder, int position) {
            final Object item = getItem(position);
            if (item == null) {
                return;
            }
            LYHCommentInfo commentInfo = (LYHCommentInfo) item;
            holder.nameText.setText(commentInfo.items.get(0).name);
            holder.bodyText.setText(commentInfo.items.get(0).content);
            if (commentInfo.items.size() > 1){
                holder.atText.setText("//"+commentInfo.items.get(1).name+":"+ commentInfo.items.get(1).content);
                holder.atText.setVisibility(View.VISIBLE);
                holder.originText.setVisibility(View.VISIBLE);
            }else {
                // Hiding both views for single-item comments also clears a recycled row that
                // earlier showed a quote.
                holder.atText.setVisibility(View.GONE);
                holder.originText.setVisibility(View.GONE);
            }



        }
    }
}
