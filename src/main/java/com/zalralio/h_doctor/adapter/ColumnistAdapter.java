/*
 * Lists columnists with name, title, follower count, article count and a follow button, and lets
 * the user follow or unfollow each one. A tap on the button first checks AppConfig.versionCode;
 * when it is 1, the item's isSubscribe flag is flipped in place, every row is redrawn, and
 * postSubscribe sends that single item to the server. Because the flag is changed on the shared
 * item objects, getList reflects taps right away and returns only the currently followed
 * columnists.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import net.milazo.app.R;

import org.json.JSONObject;

public class ColumnistAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    private List<LYHColumnistItem> items;

    public ColumnistAdapter(Context context, List<LYHColumnistItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Builds a set-columnist request carrying the common header from AppNavigator and a
     * one-element Columnists list holding the item with its already-toggled isSubscribe value.
     */
    private void postSubscribe(LYHColumnistItem item ){
        LYHSetUserColumnistRequest request = new LYHSetUserColumnistRequest();
        request.head = AppNavigator.getHead();
        ArrayList<LYHColumnistItem> columnistItems = new ArrayList<>();
        columnistItems.add(item);
        request.Columnists=columnistItems;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener(){
            @Override
            public void onResult(int code, final String content, JSONObject jsonObject) {
                if (code == 0) {
                    LYHSetUserColumnistResponse response  = JSON.parseObject(content, LYHSetUserColumnistResponse.class);
                    if (response == null || response.responseStatus.ack.intValue() != 0) {
                        if (response != null && 1 == response.responseStatus.ack.intValue()){
                            switch (response.responseStatus.errorcode.intValue()){
                                case 1:
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns a new list, so callers may change it without touching the adapter's items, though
     * each entry is the same object as in the adapter. Items whose isSubscribe is 1 are kept, e.g.
     * flags [1,0,1] give the first and third items.
     */
    public List<LYHColumnistItem> getList(){
        List<LYHColumnistItem> list = new ArrayList<>();
        for (LYHColumnistItem item : items){
            if (item.isSubscribe.intValue() == 1){
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ColumnistViewHolder.
        ColumnistViewHolder viewHolder = (ColumnistViewHolder) holder;
        final LYHColumnistItem item = items.get(position);
        viewHolder.bindData(item);
    }

    @Override
    public ColumnistViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating with the parent but attachToRoot false keeps the layout params from the item
        // XML without adding the view to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_subscribe, parent, false);
        return new ColumnistViewHolder(view);
    }

    protected class ColumnistViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout container;
        private ImageView coverView;
        private LinearLayout infoLayout;
        private TextView nameView;
        private TextView descView;//专家头衔
        private TextView subscribeCountView;//关注人数
        private TextView newsCountView;//发表文章数量
        private TextView subscribeButton;

        public ColumnistViewHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.container);
            coverView = (ImageView) itemView.findViewById(R.id.iv_column);//专家头像
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);//专家姓名
            descView = (TextView) itemView.findViewById(R.id.tv_desc);//专家头衔
            subscribeCountView = (TextView) itemView.findViewById(R.id.tv_subscribe_num);//关注人数
            newsCountView = (TextView) itemView.findViewById(R.id.tv_news_num);//发表文章数量
            subscribeButton = (TextView) itemView.findViewById(R.id.tv_subscription);//关注按钮
        }

        /**
         * All binding runs inside one try block, so if a field such as followCount or isSubscribe
         * is null the exception is printed and the rest of the row keeps whatever the recycled
         * view showed before.
         */
        private void bindData(final LYHColumnistItem item){
            try {
                nameView.setText(item.name);
                // For example followCount 12 shows as "12人关注".
                subscribeCountView.setText(item.followCount.intValue() + "人关注");
                descView.setText(item.desc);
                // When documentCount is null neither branch runs, so the article count view keeps
                // its previous visibility and text.
                if (item.documentCount != null) {
                    if (item.documentCount.intValue() > 0) {
                        newsCountView.setText("" + item.documentCount + "篇文章");
                        newsCountView.setVisibility(View.VISIBLE);
                    } else {
                        newsCountView.setVisibility(View.GONE);
                    }
                }
                // The button look follows isSubscribe: 1 shows the grey followed state, any other
                // value the red follow state.
                if (1 == item.isSubscribe.intValue()) {
                    subscribeButton.setBackgroundResource(R.drawable.bg_subscribe_grey);
                    subscribeButton.setText("已关注");
                    subscribeButton.setTextColor(Color.parseColor("#9898a2"));
                } else {
                    subscribeButton.setBackgroundResource(R.drawable.bg_subscribe_red);
                    subscribeButton.setText("关注");
                    subscribeButton.setTextColor(Color.parseColor("#cd0070"));
                }
                // A new listener is set on each bind, capturing this row's item, so a recycled
                // button acts on the item currently shown.
                subscribeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // When versionCode is not 1 the tap only opens the login screen; the flag
                        // is left unchanged and nothing is posted.
                        if (AppConfig.versionCode != 1){
                            AppNavigator.goLogin(context,0,null);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The flag is flipped before the request is posted, so the row redraws
                        // with the new state at once; notifyDataSetChanged redraws every row, not
                        // just this one.
                        if (1 == item.isSubscribe.intValue()) {
                            item.isSubscribe = 0;
                            notifyDataSetChanged();
                        } else {
                            item.isSubscribe = 1;
                            notifyDataSetChanged();
                        }

                        postSubscribe(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // The cover is loaded rounded at 55 by 55, with ic_column_default shown if loading
                // fails.
                GlideImageUtils.loadRoundPicWithErrRes(context, item.url, coverView, R.drawable.ic_column_default, 55, 55 );
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
