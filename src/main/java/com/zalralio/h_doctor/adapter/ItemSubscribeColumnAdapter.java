/*
 * Lists columnists with cover, name, follower count and a follow toggle, using a list the adapter
 * shares with its caller and edits in place. When AppConfig.versionCode is not 1, tapping the
 * toggle queues a tracking item and starts LoginActivity. Otherwise the tap flips the item's
 * isSubscribe flag, redraws, and sends that one item to the server through requestSubscribe. If
 * the server's ack is 0, UserInfoEvent and UpdataSubscribeEvent are posted on the default
 * EventBus; the local flag keeps its new value whatever the reply. getList reads the subscribed
 * items back out of the same list.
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ItemSubscribeColumnAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference: the isSubscribe changes made on tap are visible to whoever supplied the
     * list. Changes made from outside need a notify call before they show.
     */
    private List<LYHColumnistItem> columns;
    private Context context;



    /**
     * Returns a new list, in source order, of items whose isSubscribe is exactly 1; an empty
     * source gives an empty list. Because the toggle edits items before the server replies, the
     * result includes taps the server has not yet confirmed.
     */
    public List<LYHColumnistItem> getList(){
        List<LYHColumnistItem> list = new ArrayList<>();
        for (LYHColumnistItem item:columns){
            if(item.isSubscribe.intValue() == 1){
                list.add(item);
            }
        }
        return list;
    }

    public ItemSubscribeColumnAdapter(Context context, List<LYHColumnistItem> dataList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.columns = dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent with attachToRoot false, so RecyclerView attaches the view
        // itself and the layout's size attributes still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_column,
                parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder columnerHolder = (Holder) holder;
        // Position maps directly to the list index; this adapter has no header row.
        LYHColumnistItem column = columns.get(position);

        // bind replaces both click listeners on every call, because they capture the column
        // currently bound to the holder.
        columnerHolder.bind(column);

    }

    @Override
    public int getItemCount() {
        return columns.size();
    }


    protected class Holder extends RecyclerView.ViewHolder {

        private ImageView cover;
        private LinearLayout infoLayout;
        private TextView name;
        private TextView subscribeCount;
        private TextView subscribeButton;


        public Holder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.iv_column);
            infoLayout = (LinearLayout) view.findViewById(R.id.ll_info);
            name = (TextView) view.findViewById(R.id.tv_name);
            subscribeCount = (TextView) view.findViewById(R.id.tv_subscribe_num);
            subscribeButton = (TextView) view.findViewById(R.id.tv_subscription);
        }

        private void bind(final LYHColumnistItem column) {
            name.setText(column.name);
            // The count is shown as its integer value followed by a fixed suffix.
            subscribeCount.setText(column.followCount.intValue() + "关注");
            // Only the value 1 draws the subscribed style; 0 or any other value draws the
            // unsubscribed style.
            if(1 == column.isSubscribe.intValue()){
                subscribeButton.setText("已关注");
                subscribeButton.setTextColor(context.getResources().getColor(R.color.color_c0a5b3));
                subscribeButton.setBackgroundResource(R.drawable.roud_rect_bg_f3e9ee);
            }else {
                subscribeButton.setText("+关注");
                subscribeButton.setTextColor(context.getResources().getColor(R.color.white));
                subscribeButton.setBackgroundResource(R.drawable.roud_rect_bg_red);
            }

            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When versionCode is not 1, nothing changes locally. The tap queues a
                    // tracking item through FunctionUtil.addItem (action type 3, content type 5,
                    // target "columnistRSS", with the column ID as its only parameter) and starts
                    // LoginActivity.
                    if(AppConfig.versionCode != 1){
                        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                        buriedItem.actionType = 3;
                        buriedItem.currentTime = System.currentTimeMillis();
                        buriedItem.targetObject = "columnistRSS";
                        List<String> params = new ArrayList<>();
                        params.add(column.ID.intValue()+"");
                        buriedItem.params = params;
                        buriedItem.contentType = 5;
                        FunctionUtil.addItem(buriedItem);
                        Intent intent = new Intent(context , LoginActivity.class);
                        context.startActivity(intent);
                    }else{
                        // The flag is flipped before the request is sent, so the button changes at
                        // once. notifyDataSetChanged rebinds every row, not only this one.
                        if(1 == column.isSubscribe.intValue()){
                            column.isSubscribe = 0;
                            notifyDataSetChanged();
                        }else{
                            column.isSubscribe = 1;
                            notifyDataSetChanged();
                        }
                        // The column object itself, now holding its new isSubscribe value, is what
                        // gets sent.
                        requestSubscribe(column);
                    }
                }
            });

            // Loads the cover through ImageUtils with radius 3 and the default column drawable.
            ImageUtils.loadRoundCornerCenterCropPic(context, column.url, 3, cover, R.drawable.ic_column_default, null);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    intent.putExtra("columnId", "" + column.ID.intValue());
                    context.startActivity(intent);
                }
            });


        }
    }

    /**
     * Wraps the single column in a list under Columnists, adds the shared request head, and posts
     * it as JSON. The outcome is handled only in the callback.
     */
    private void requestSubscribe(final LYHColumnistItem column) {
        LYHSetUserColumnistRequest setUserColumnistRequest = new LYHSetUserColumnistRequest();
        setUserColumnistRequest.head = FunctionUtil.getHead();
        List<LYHColumnistItem> columnists = new ArrayList<>();
        columnists.add(column);
        setUserColumnistRequest.Columnists = columnists;
        HttpsRequestUtils.postJson(context, setUserColumnistRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int callbackCode, String resultMsg, JSONObject result) {
                // A nonzero callbackCode is ignored, and resultMsg is parsed with fastjson only on
                // code 0.
                if (callbackCode == 0) {
                    LYHSetUserColumnistResponse response = JSON.parseObject(resultMsg, LYHSetUserColumnistResponse.class);

                    // Ack 0 posts UserInfoEvent and then UpdataSubscribeEvent. Ack 1 with
                    // errorcode 12, and any other ack, post nothing.
                    if (response != null && (response.responseStatus.ack.intValue() == 0)) {
                        EventBus.getDefault().post(new UserInfoEvent());
                        EventBus.getDefault().post(new UpdataSubscribeEvent());
                    } else if (response != null && (1 == response.responseStatus.ack.intValue())) {

                        if (12 == response.responseStatus.errorcode.intValue()) {

                        }
                    }
                }
            }
        });
    }
}
