/*
 * Shows channels with a picture, name and a subscribe badge, and lets the user open a channel or
 * toggle its subscription. Tapping a row starts ClassifyNewsListActivity with the channel id and
 * name. Tapping the badge either sends the user to login, after recording a pending action item,
 * or flips isSignUp in the local list, redraws it, and posts the one changed channel to the
 * server. A successful reply is broadcast on EventBus so that other screens can refresh; getList
 * returns the channels that are subscribed at that moment.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserChannelRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.newui.ClassifyNewsListActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class SubscribeTypeAdapter extends RecyclerView.Adapter {
    /**
     * Same list object the caller passed in, so the toggles made below also change the caller's
     * list.
     */
    private List<LYHChannelType> channels;
    private LayoutInflater inflater;
    private Context context;

    public SubscribeTypeAdapter(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Builds a new list in display order holding only the channels whose isSignUp equals 1.
     */
    public List<LYHChannelType> getList(){
        List<LYHChannelType> lists = new ArrayList<>();
        for(int i = 0; i < channels.size(); i++){
            LYHChannelType system = channels.get(i);
            if(channels.get(i).isSignUp.intValue() == 1){
                lists.add(system);
            }

        }
        return lists;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SubscribeViewHolder)holder).bind( channels.get(position));

    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_type, parent, false);
        return new SubscribeViewHolder(v);
    }

    protected class SubscribeViewHolder extends RecyclerView.ViewHolder {
        private ImageView typeImage;
        private TextView nameText;
        private TextView statusText;
        private View rootView;


        public SubscribeViewHolder(View v) {
            super(v);
            rootView = v;
            typeImage = v.findViewById(R.id.im_type);
            nameText = v.findViewById(R.id.tv_type);
            statusText = v.findViewById(R.id.tv_type_status);

        }

        private void bind(final LYHChannelType channel) {
            nameText.setText(channel.channelName);
            // Loads through the application context, so the request is not tied to an activity's
            // lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(channel.picUrl)
                    .into(typeImage);
            // Any isSignUp value other than 1 is drawn as not subscribed.
            if(channel.isSignUp.intValue() == 1){
                statusText.setText("已关注");
                statusText.setTextColor(context.getResources().getColor(R.color.color_c0a5b3));
                statusText.setBackgroundResource(R.drawable.roud_rect_bg_f3e9ee);
            }else{
                statusText.setText("+关注");
                statusText.setTextColor(context.getResources().getColor(R.color.white));
                statusText.setBackgroundResource(R.drawable.roud_rect_bg_red);
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClassifyNewsListActivity.class);
                    // Both extras are passed as strings; the id is the decimal text of channelId.
                    intent.putExtra("filterId",""+channel.channelId.intValue());
                    intent.putExtra("title",""+channel.channelName);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When AppConfig.versionCode is anything other than 1, the subscription is not
                    // changed; an action item carrying the channel id is queued with AppNavigator
                    // and the login screen opens instead.
                    if(1!=AppConfig.versionCode) {
                        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                        buriedItem.actionType = 3;
                        buriedItem.currentTime = System.currentTimeMillis();
                        buriedItem.targetObject = "diseseRSS";
                        buriedItem.params = new ArrayList<>();
                        buriedItem.params.add(""+channel.channelId.intValue());
                        buriedItem.contentType = 5;
                        AppNavigator.addItem(buriedItem);
                        AppNavigator.goLogin(context,0,null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Rebuilds the list in the same order and flips every entry whose id equals
                    // the tapped one, 1 to 0 and anything else to 1; newChannel is the last such
                    // entry.
                    List<LYHChannelType> lists = new ArrayList<>();
                    LYHChannelType newChannel = null;
                    for(int i = 0; i < channels.size(); i++){
                        LYHChannelType system = channels.get(i);
                        if(channels.get(i).channelId.intValue() == channel.channelId.intValue()){
                            if(1== system.isSignUp){
                                    system.isSignUp =0;
                            }else{
                                system.isSignUp =1;
                            }
                            newChannel = system;
                        }
                        lists.add(system);
                    }
                    // The rebuilt list holds the same objects, so clearing and refilling keeps the
                    // order and contents, and a full notify redraws every badge.
                    channels.clear();
                    channels.addAll(lists);
                    notifyDataSetChanged();
                    // The local state is already flipped before the request goes out, and nothing
                    // below changes it back if the request fails.
                    postSubscribe(newChannel);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Sends a one-element channel list carrying the new isSignUp value together with the shared
     * request head.
     */
    private void postSubscribe(LYHChannelType system) {
        //订阅或取消订阅Post请求
        LYHSetUserChannelRequest request = new LYHSetUserChannelRequest();
        request.head = AppNavigator.getHead();
        ArrayList<LYHChannelType> list = new ArrayList<>();
        list.add(system);
        request.channels = list;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {

            @Override
            public void onResult(int code, String data, JSONObject bodys) {
                // A non-zero code ends handling without touching the local list or posting events.
                if(code != 0){
                    return;
                }
                //结果返回
                LYHSetUserConfigResponse response = new GsonParser<>(LYHSetUserConfigResponse.class).parse(bodys.toString());
                // Only ack 0 is treated as success; both events are posted so that subscription
                // lists and user info can reload.
                if (response != null && response.responseStatus.ack == 0){
                    EventBus.getDefault().post(new UpdataSubscribeEvent());
                    EventBus.getDefault().post(new UserInfoEvent());
                } else if(response != null &&1 == response.responseStatus.ack ){
                    response.responseStatus.errorcode.intValue();
                }

            }
        });
    }


}
