/*
 * Lists columns, each one third of the screen wide, with a name, follower count, image and a
 * follow button; tapping the row opens ColumnDetailActivity. When AppConfig.versionCode is 1, the
 * button flips the item's isSubscribe flag at once, redraws, and calls subscribe to send the new
 * state. On success, subscribe posts UserInfoEvent and UpdataSubscribeEvent to EventBus; on any
 * other result it restores the flag. For any other versionCode, the button records a tracking item
 * and opens LoginActivity instead. getList reports the items currently flagged as subscribed.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ImageUtils;
import app.util.DisplayUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 专栏列表
 */

public class ItemKeyFragSubsColumnAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private List<LYHColumnistItem> columnList;


    /**
     * The list is kept by reference; the click handler and subscribe mutate its items in place.
     */
    public ItemKeyFragSubsColumnAdapter(Context context, List<LYHColumnistItem> columnList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.columnList = columnList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_column, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder recomHolder = (Holder) holder;
        recomHolder.bind(columnList.get(position));
    }

    @Override
    public int getItemCount() {
        return columnList.size();
    }

    /**
     * Builds a new list of the items whose flag is exactly 1, keeping their order; it is empty
     * when none are subscribed. The items themselves are shared with the adapter, not copied.
     */
    public List<LYHColumnistItem> getList(){
        List<LYHColumnistItem> list = new ArrayList<>();
        for (LYHColumnistItem item:columnList){
            if (item.isSubscribe == 1){
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 订阅和取消订阅接口
     *
     */
    private void subscribe(final LYHColumnistItem column) {
        // This is the flag after the local flip, meaning the state the request asks the server to
        // store; it is captured so the response handler can tell whether a later tap changed it.
        final int sentState = column.isSubscribe;
        LYHSetUserColumnistRequest request = new LYHSetUserColumnistRequest();
        request.head = FunctionUtil.getHead();
        // The request carries the same item object in a one-element list, so it sends the already
        // flipped flag; this local list hides the adapter's columnList field.
        List<LYHColumnistItem> columnList = new ArrayList<>();
        columnList.add(column);
        request.Columnists = columnList;
        HttpsRequestUtils.postJson(context, request, new OnHttpResultListener() {
            @Override
            public void onResult(int responseCode, String content, JSONObject object) {
                // Events are posted only when the HTTP code is 0 and ack is 0. On any other
                // outcome, the locally flipped flag is set back to its previous value.
                if (responseCode == 0) {
                    LYHSetUserColumnistResponse response = JSON.parseObject(content, LYHSetUserColumnistResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        EventBus.getDefault().post(new UserInfoEvent());
                        EventBus.getDefault().post(new UpdataSubscribeEvent());
                        return;
                    } else if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                    }
                }
                // The flag is reverted only if it still equals the sent state. If the user tapped
                // again before the response, that newer tap's own request decides. Example:
                // sentState 1, request fails, flag still 1, so it becomes 0 and rows redraw.
                if (column.isSubscribe == sentState) {
                    column.isSubscribe = (1 == sentState) ? 0 : 1;
                    notifyDataSetChanged();
                }
            }
        });
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private ImageView columnImageView;
        private TextView nameView;
        private TextView subscribeNumView;
        private TextView subscriptionView;
        private View itemRootView;
        private LinearLayout infoLayout;

        public Holder(View itemView) {
            super(itemView);

            // Screen width divided by three, for example 1080 px gives 360 px; a zero result keeps
            // the inflated width.
            int width = (DisplayUtils.getScreenWidth(context)) / 3;
            itemRootView = itemView;
            if (width > 0) {
                ViewGroup.LayoutParams layoutParams = itemRootView.getLayoutParams();
                layoutParams.width = width;
                itemRootView.setLayoutParams(layoutParams);
            }

            columnImageView = itemView.findViewById(R.id.iv_column);
            infoLayout = itemView.findViewById(R.id.ll_info);
            nameView = itemView.findViewById(R.id.tv_name);
            subscribeNumView = itemView.findViewById(R.id.tv_subscribe_num);
            subscriptionView = itemView.findViewById(R.id.tv_subscription);
        }

        private void bind(final LYHColumnistItem column) {
            nameView.setText(column.name);
            // The follower count is shown as a whole number followed directly by the suffix text.
            subscribeNumView.setText(column.followCount.intValue() + "关注");
            if (1 == column.isSubscribe) {
                subscriptionView.setText("已关注");
                subscriptionView.setTextColor(context.getResources().getColor(R.color.color_c0a5b3));
                subscriptionView.setBackgroundResource(R.drawable.roud_rect_bg_f3e9ee);
            } else {
                subscriptionView.setText("+关注");
                subscriptionView.setTextColor(context.getResources().getColor(R.color.white));
                subscriptionView.setBackgroundResource(R.drawable.roud_rect_bg_red);
            }
            subscriptionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any versionCode other than 1 skips the toggle entirely and routes to login
                    // after queuing a tracking item with the column ID as its only parameter.
                    if (AppConfig.versionCode != 1) {
                        LYHSetBuriedItem item = new LYHSetBuriedItem();
                        item.actionType = 3;
                        item.currentTime = System.currentTimeMillis();
                        item.targetObject = "columnistRSS";
                        List<String> params = new ArrayList<>();
                        params.add(column.ID.intValue()+"");
                        item.params = params;
                        item.contentType =5;
                        FunctionUtil.addItem(item);
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        // Flipping before the request makes the button change at once; subscribe
                        // undoes the flip if the server does not confirm it.
                        if (1 == column.isSubscribe) {
                            column.isSubscribe = 0;
                            notifyDataSetChanged();
                        } else {
                            column.isSubscribe = 1;
                            notifyDataSetChanged();
                        }
                        subscribe(column);
                    }

                }
            });
            // Loads the column image with rounded corners and center crop, falling back to the
            // default column drawable.
            ImageUtils.loadRoundCornerCenterCropPic(context, column.url, 3, columnImageView,R.drawable.ic_column_default,null);
            itemRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 进入专栏详情页面
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    // The column ID is passed as a String extra, not an int.
                    intent.putExtra("columnId", "" + column.ID.intValue());
                    context.startActivity(intent);
                }
            });

        }
    }
}
