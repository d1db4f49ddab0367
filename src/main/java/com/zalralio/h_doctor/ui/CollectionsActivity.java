/*
 * Shows a paged list of comments under a favorites title, and opens a news detail screen for a
 * tapped row. initViews wires up the list, a 20dp header spacer, a pull-to-refresh frame and a
 * load-more container. initData shows a loading dialog and requests the first page, and each
 * load-more gesture requests the next one. getCommentListHead builds the request from pageIndex
 * and the last reply's queryTime. loadCommentList posts it, appends the first group's comments to
 * the list shared with the adapter, and tells the container whether more pages follow.
 * Pull-to-refresh ends at once without fetching anything.
 */
package com.zalralio.h_doctor.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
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

/**
 * Paging state lives in fields: comments is shared with the adapter, while pageIndex and
 * commentListResponse carry position and queryTime from one request to the next.
 */
public class CollectionsActivity extends BaseAcitivty {

    /**
     * Created once in initData and reused after that; every later dismiss is guarded by a null
     * check.
     */
    private Dialog loadingDialog = null;

    //------------------------顶部栏
    private ImageView backButton;

    @Override
    public int getContentView() {
        // Adjust-pan makes the window slide rather than resize when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.im_back);

        //-----------------------消息
        listView = (ListView) findViewById(R.id.listview);
        titleView = (TitleView) findViewById(R.id.title_collect);
        titleView.setTitle(getResources().getString(R.string.favorites));
        // The adapter keeps this same list object, so rows appended by loadCommentList appear
        // after notifyDataSetChanged without giving the adapter a new list.
        comments = new ArrayList<>();
        adapter = new CommentListAdapter(comments);
        ptrFrame = (PtrFrameLayout) findViewById(R.id.load_more_list_view_ptr_frame);
        // Posts a MyMessageEvent with action 0 to any EventBus subscribers while the views are
        // being built.
        MyMessageEvent myMessageEvent=new MyMessageEvent();
        myMessageEvent.action=0;
        EventBus.getDefault().post(myMessageEvent);
        // Keeps the refresh header on screen for at least 1000 ms.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉上方时候调用这个方法

                ptrFrame.refreshComplete();
            }
        });

        // An empty 20dp view sits above the rows as top spacing. It is added before setAdapter,
        // which older Android releases require. It also shifts row positions by one: position 0 is
        // this header, and getItemAtPosition returns null for it, which is why onItemClick checks
        // for null.
        View headerView = new View(this);
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(20)));
        listView.addHeaderView(headerView);

        listView.setAdapter(adapter);
        loadingContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        // Each load-more gesture requests the page at the current pageIndex.
        loadingContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                getCommentListHead();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The analytics event is recorded before the null check, so a tap on the header
                // spacer is logged as well.
                FunctionUtil.setBuriedData(CollectionsActivity.this, 1,
                        8, "评论详情打开资讯详情",
                        5, "CommentDetailActivity");
                LYHCommentInfo info = (LYHCommentInfo) parent.getItemAtPosition(position);
                if (info == null) {
                    return;
                }
                Intent intent = new Intent(CollectionsActivity.this, NewsDetailActivity.class);
                // The first item of a comment supplies the article id, which is unboxed with
                // intValue.
                intent.putExtra("docId", info.items.get(0).docId.intValue());
                startActivity(intent);
            }
        });

    }

    private TitleView titleView;
    private ListView listView;
    private PtrFrameLayout ptrFrame;
    private CommentListAdapter adapter = null;

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause, using the simple class name as
        // the key.
        MobclickAgent.onPageStart(CollectionsActivity.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CollectionsActivity.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                onBackPressed();
                // This analytics call runs after onBackPressed has already started leaving the
                // screen.
                FunctionUtil.setBuriedData(CollectionsActivity.this, 1, 8, "消息页点击返回", 2,CollectionsActivity.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Needs initViews to have run first, because backButton is assigned there.
        backButton.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // The dialog is built only once; a second initData call reuses it.
        if (loadingDialog == null) {
            loadingDialog = Util.createLoadingDialog(this);
        }
        loadingDialog.show();
        getCommentListHead();

    }

    //------------获取评论列表
    private LYHCommentListResponse commentListResponse;
    private static final int PAGE_SIZE = 20;
    private int pageIndex = 0;

    public void getCommentListHead() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", PAGE_SIZE);
        params.put("pageIdx", pageIndex);
        // queryTime is 0 on the first request. After that it is the first group's queryTime from
        // the most recent successful reply, because commentListResponse is replaced on each
        // success.
        params.put("queryTime", commentListResponse == null ? 0L : commentListResponse.commentGroups.get(0).queryTime);
        params.put("queryType", 4);
        LYHCommentFilter commentFilter = new LYHCommentFilter();
        commentFilter.pageSize = PAGE_SIZE;
        commentFilter.pageIdx = pageIndex;
        commentFilter.queryTime = commentListResponse == null ? 0L : commentListResponse.commentGroups.get(0).queryTime;
        // queryType 4, docId 0 and listType 2 are the same fixed values on every request from this
        // screen.
        commentFilter.queryType = 4;
        LYHCommentListRequest request = new LYHCommentListRequest();
        request.head = FunctionUtil.getHead(this);
        request.docId = 0;
        request.listType = 2;
        request.commentFilter = commentFilter;
        loadCommentList(request);
    }

    private void loadCommentList(LYHCommentListRequest request) {
        LogUtils.d("getCommentList", request.toString());
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject content) {
                // code is the transport result and responseStatus.ack is the server's verdict; a
                // page counts only when code is 0 and ack is 0.
                if (code == 0) {
                    LYHCommentListResponse response = new GsonParser<>(LYHCommentListResponse.class).parse(content.toString());
                    LogUtils.d("LYHCommentListResponse", JSON.toJSONString(response));
                    // response is tested for null first, so responseStatus is read only on a
                    // parsed reply.
                    if (response != null && response.responseStatus.ack == 0) {
                        // pageIndex advances on each successful reply. For example, after pages
                        // 0 and 1 the next load asks for page 2.
                        pageIndex++;
                        commentListResponse = response;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (commentListResponse != null) {
                            if (commentListResponse.commentGroups.size() > 0 && response.commentGroups.size() > 0) {
                                // Only the first group's comments are appended, and the adapter
                                // shares this list. For example, two full pages of 20 give 40
                                // rows.
                                comments.addAll(response.commentGroups.get(0).comments);
                                adapter.notifyDataSetChanged();
                                response.commentGroups.get(0).comments = commentListResponse.commentGroups.get(0).comments;
                            }
                        } else {
                            commentListResponse = response;
                        }
                        // A reply with no groups ends loading with no more pages; otherwise more
                        // pages may follow.
                        if (response.commentGroups.size() == 0) {
                            loadingContainer.loadMoreFinish(true, false);
                        } else {
                            loadingContainer.loadMoreFinish(false, true);
                        }
                    } else {
                        // A rejected or unparsed reply leaves pageIndex unchanged, so the next
                        // load-more asks for the same page again.
                        loadingContainer.loadMoreFinish(false, true);
                        // Worked cases: ack 1 with errorcode 12 makes all three tests false, so
                        // the dialog stays. A null reply, or ack 1 with any other errorcode, makes
                        // the condition true and dismisses it.
                        if (response == null || 1 != response.responseStatus.ack || 12 != response.responseStatus.errorcode) {
                            // 登录过期时保持加载框
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }


                } else {
                    // A non-zero transport code also leaves pageIndex as it was and allows another
                    // load-more attempt.
                    loadingContainer.loadMoreFinish(false, true);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Shared with CommentListAdapter; the code here only ever appends to it.
     */
    private ArrayList<LYHCommentInfo> comments;

    /**
     * Renders LYHCommentInfo rows from the activity's list using a cached view holder per row.
     */
    private class CommentListAdapter extends BaseAdapter {
        private ArrayList<LYHCommentInfo> comments;
        private LayoutInflater inflater;

        public CommentListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * The constructor used by initViews; it inflates rows with the activity as context.
         */
        public CommentListAdapter(ArrayList<LYHCommentInfo> comments) {
            this.comments = comments;
            this.inflater = LayoutInflater.from(CollectionsActivity.this);
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentViewHolder viewHolder = null;

            // A row view is inflated only when no recycled view is offered. Its four TextViews are
            // then cached in a holder stored as the view's tag.
            if (convertView == null) {
                viewHolder = new CommentViewHolder();
                convertView = inflater.inflate(R.layout.message_item, null);
                viewHolder.atText = (TextView) convertView.findViewById(R.id.comment_item_at);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.comment_item_name);
                viewHolder.bodyText = (TextView) convertView.findViewById(R.id.comment_item_body);
                viewHolder.originText = (TextView) convertView.findViewById(R.id.comment_item_origin);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CommentViewHolder) convertView.getTag();
            }

            bindView(viewHolder, position);

            return convertView;
        }

        private void bindView(CommentViewHolder holder, int position) {
            Object object = getItem(position);
            if (object == null) {
                return;
            }

            LYHCommentInfo info = (LYHCommentInfo) object;
            // The first item is the comment itself; its name and content fill the main lines.
            holder.nameText.setText(info.items.get(0).name);
            holder.bodyText.setText(info.items.get(0).content);


            // A second item is shown as a quoted line. For example, items [A: hi, B: ok] set
            // atText to //B:ok and make both extra views visible, while a single item hides both.
            // Visibility is set in both branches because a recycled row keeps the previous row's
            // state.
            if (info.items.size() > 1) {
                holder.atText.setText("//" + info.items.get(1).name + ":" + info.items.get(1).content);
                holder.atText.setVisibility(View.VISIBLE);
                holder.originText.setVisibility(View.VISIBLE);
            } else {
                holder.atText.setVisibility(View.GONE);
                holder.originText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the child views of one row, stored as that row view's tag.
     */
    private class CommentViewHolder {
        public TextView atText;
        public TextView nameText;
        public TextView bodyText;
        public TextView originText;
    }

    /**
     * Assigned in initViews and told the outcome of every reply in loadCommentList.
     */
    LoadMoreListViewContainer loadingContainer;


}
