/*
 * Shows patient-education articles in a RecyclerView from a shared list of LYHDocumentItem, with
 * an optional header view at adapter position 0 that shifts every article down by one.
 * onCreateViewHolder wires the header's two buttons, and onBindViewHolder binds each article row
 * and attaches tap-to-detail and delete listeners. A delete is confirmed in a dialog, then
 * editDocumentRequest posts a JSON request. When the server acks 0, the matching docId is removed
 * from the list and the whole view is refreshed.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEditDocumentRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.ui.EditSickEducationActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import com.zalralio.h_doctor.ui.SufferEducationSquareActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.GlideRoundTransform;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 患教文章列表适配器
 */
public class SufferEducationArticlesAdapter extends RecyclerView.Adapter{
    /**
     * Backing data, held by reference to the caller's list; while a header is set, each adapter
     * position maps to the list index one lower.
     */
    public ArrayList<LYHDocumentItem> list;
    /**
     * Used to start activities, show dialogs and toasts, and load images; only the two-argument
     * constructor sets it and the inflater.
     */
    public Context mContext;

    LayoutInflater inflater;
    /**
     * View type of the header row; getItemViewType also returns it for every position while the
     * list is empty.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    /**
     * Null means no header; when set, it occupies adapter position 0 and every position
     * calculation adds or subtracts one.
     */
    private View headerView;

    public SufferEducationArticlesAdapter(ArrayList<LYHDocumentItem> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }
    public SufferEducationArticlesAdapter(ArrayList<LYHDocumentItem> list) {
        this.list = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header holder is built only when a header view exists; any other view type inflates an
        // article row without attaching it to the parent.
        if (headerView != null && viewType == TYPE_HEADER) {
            HeaderViewHolder holder = new HeaderViewHolder(headerView);
            holder.createArticleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A versionCode of 1 opens the editor with action 2; any other value opens the
                    // login screen and records a tracking event instead.
                    if (AppConfig.versionCode == 1){
                        Intent intent = new Intent(mContext, EditSickEducationActivity.class);
                        intent.putExtra("action",2);
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        FunctionUtil.setBuriedData(mContext,1,15,"点击添加患教文章",2,
                                "SuffererManageFragment");
                    }
                }
            });
            holder.libraryArticlesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same gate as the create button: versionCode 1 opens the article square after
                    // recording a tracking event, and other values go to login.
                    if (AppConfig.versionCode == 1){
                        Intent intent = new Intent(mContext, SufferEducationSquareActivity.class);
                        FunctionUtil.setBuriedData(mContext,1,15,"点击患教库",2,"SuffererManageFragment");
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        FunctionUtil.setBuriedData(mContext,1,15,"点击添加患教文章",2,
                                "SuffererManageFragment");
                    }
                }
            });
            return holder;
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suffer_education, parent, false);
            return new ArticleListAdapterViewHolder(v);
        }
    }

    /**
     * notifyItemInserted(0) reports the new top row to the RecyclerView, so the existing article
     * rows animate down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows have no data to bind.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Example: with a header, adapter position 3 binds list index 2. The listeners below
        // capture this value, so they use the index that was computed at bind time.
        final int realPosition  = headerView == null ? position : position - 1;
        ((ArticleListAdapterViewHolder)holder).bindData(list.get(realPosition));
        //点击item时，跳转文章详情页面
        ((ArticleListAdapterViewHolder)holder).rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                // The detail screen gets the article id as an int and the flag "y" under
                // disableComment.
                intent.putExtra("docId",list.get(realPosition).docId.intValue());
                intent.putExtra("disableComment","y");
                mContext.startActivity(intent);
                FunctionUtil.setBuriedData(mContext,1,2,"患者教育点击详情",2,"SuffererManageFragment");
            }
        });
        //删除按钮
        ((ArticleListAdapterViewHolder)holder).deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FunctionUtil.setBuriedData(mContext,1,3,"删除患教文章",3,"");
                // Nothing is deleted until the positive button is pressed; the negative button
                // passes no listener and just closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("确定要删除该篇患教文章?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                FunctionUtil.setBuriedData(mContext,1,4,"患者教育点击确定删除患教文章",3,
                                        "PatientEducationNewsItem");
                                // Passes the bound index as well, but the response handler finds
                                // the item again by docId.
                                editDocumentRequest(list.get(realPosition).docId,realPosition);
                            }
                        }).setNegativeButton("再想想", null).show();
            }
        });
        //触摸事件不拦截
        ((ArticleListAdapterViewHolder)holder).rootView.setOnTouchListener(new View.OnTouchListener() {

            // Returning false leaves the touch unconsumed, so the click listener on the same root
            // view still receives it.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return false;
            }
        });
    }
    @Override
    public int getItemCount() {
        // Example: 5 articles plus a header give 6 rows.
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows before it are added or removed.
        return position;
    }

    /**
     * Appends by delegating to insert with the current list size as the index.
     */
    public void add(String object) {
        insert(object, list.size());
    }
    public void insert(String object, int index) {
    }

    /**
     * index is a list index; the notification adds one to turn it into an adapter position when a
     * header is present, so list index 0 is reported as row 1.
     */
    public void remove(int index) {
        list.remove(index);
        notifyItemRemoved(headerView == null ? index : index + 1);
    }
    public void clear() {
        // The size is read before clear() resets it, and the removed range starts after the header
        // row.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }
    public void addAll(String[] newDatas) {

    }
    /**
     * Uses the layout position, so the result matches what is on screen; for the header row itself
     * it gives -1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list is checked first, so every position reports the header type no matter
        // whether a header view is set.
        if (list.size() == 0){
            return TYPE_HEADER;
        }else if (headerView == null) {
            return TYPE_NORMAL;
        } else {
            if (headerView != null && position == 0) {
                return TYPE_HEADER;
            }
            return TYPE_NORMAL;
        }
    }

    //删除患教文章
    public void editDocumentRequest(final int docId, final int postion) {
        // Action type 3 with only docId filled in the basic info, plus the common request head
        // built from the context.
        LYHEditDocumentRequest documentRequest = new LYHEditDocumentRequest();
        documentRequest.actionType = 3;
        LYHDocumentBasicInfo basicInfo = new LYHDocumentBasicInfo();
        basicInfo.docId = docId;
        documentRequest.documentInfo = basicInfo;
        documentRequest.head = FunctionUtil.getRequestHead(mContext);

        LogUtils.d("editDocumentRequest", JSON.toJSONString(documentRequest));
        // The request goes to AppConfig.requestUrl followed by the request's own path; callbacks
        // arrive later, by which time the list may differ from when the dialog was confirmed.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + documentRequest.path)
                .content(JSON.toJSONString(documentRequest))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast; the list and the view are left
                        // unchanged.
                        ToastUtils2.show(mContext,"删除失败");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LYHFollowDoctorResponse followDoctorResponse = JSON.parseObject(response, LYHFollowDoctorResponse.class);
                        // Only ack 0 counts as success; any other ack leaves the list and the view
                        // untouched and shows no message.
                        if (followDoctorResponse.responseStatus.ack == 0) {
                            ToastUtils2.show(mContext,"删除成功");
                            LogUtils.d("followDoctorResponse", JSON.toJSONString(followDoctorResponse));
                            try {
                                // The item is looked up by docId, since the list may have
                                // changed while the request was in flight. Any exception is
                                // logged by the catch below instead of crashing.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).docId.intValue() == docId) {
                                        list.remove(i);
                                        break;
                                    }
                                }
                                // A full refresh redraws every row, including the header offset,
                                // and runs even when no item with that docId was found.
                                notifyDataSetChanged();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Holds the views of one article row; bindData fills them from one document item.
     */
    public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        private TextView typeText;//类型
        private TextView timeText;//时间
        private ImageView picImage;//图片
        private TextView deleteText;//删除
        private TextView titleText;//标题
        private TextView readNumText;//阅读数量

        public ArticleListAdapterViewHolder(View v) {
            super(v);
            rootView = v;
            typeText = (TextView) rootView.findViewById(R.id.tv_type);
            timeText = (TextView) rootView.findViewById(R.id.tv_time);
            picImage = (ImageView) rootView.findViewById(R.id.im_pic);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            readNumText = (TextView) rootView.findViewById(R.id.tv_read_num);
            // The delete button is made visible in every article row.
            deleteText.setVisibility(View.VISIBLE);
        }
        public void bindData(LYHDocumentItem t) {
            // releaseTime is in seconds; multiplying by 1000L does the math as a long, so large
            // timestamps don't overflow int.
            timeText.setText(""+ DateUtils.getTime(t.releaseTime*1000L, DateUtils.DATE_FORMAT));
            readNumText.setText("阅读 "+ t.readAmount);
            titleText.setText(""+t.title);
            // Concatenating with "" passes the text "null" instead of a null reference when picUrl
            // is null; the image gets the rounded transform.
            Glide.with(mContext)
                    .load("" +t.picUrl)
                    .transform(new GlideRoundTransform(mContext))
                    .into(picImage);

       }
    }
    /**
     * Finds the header's two clickable layouts by id; onCreateViewHolder attaches their click
     * listeners.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        private RelativeLayout createArticleLayout, libraryArticlesLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            createArticleLayout = (RelativeLayout) itemView.findViewById(R.id.fl_create_suffer_article);
            libraryArticlesLayout = (RelativeLayout) itemView.findViewById(R.id.fl_library_suffer_articles);
        }
    }
}
