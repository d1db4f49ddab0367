/*
 * Lists channel types with icon, name and a follow toggle, using a list shared with the caller.
 * Tapping a row opens ClassifyNewsListActivity for that channel. When AppConfig.versionCode is not
 * 1, tapping the toggle queues a tracking item and starts LoginActivity. Otherwise it flips
 * isSignUp on every entry with the tapped channelId, refills the shared list, redraws, and sends
 * the changed entry through postSubscription. If the server's ack is 0, UpdataSubscribeEvent and
 * then UserInfoEvent are posted on the default EventBus. getList returns the entries whose
 * isSignUp is 1.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserChannelRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.newui.ClassifyNewsListActivity;
import com.zalralio.h_doctor.util.FunctionUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ItemSubscribeTypeAdapter extends RecyclerView.Adapter {



    private LayoutInflater inflater;
    /**
     * Kept by reference; the clear and addAll in the toggle rewrite this same list object, so the
     * caller's list stays valid and sees the new flags.
     */
    private List<LYHChannelType> types;
    private Context context;


    /**
     * Builds a new list, in source order, of entries whose isSignUp is exactly 1. An empty source
     * gives an empty list.
     */
    public List<LYHChannelType> getList(){
        List<LYHChannelType> list = new ArrayList<>();
        for (int i = 0;i<types.size();i++){
            LYHChannelType channelType = types.get(i);
            if (types.get(i).isSignUp.intValue() == 1){
                list.add(channelType);
            }
        }
        return list;
    }

    public ItemSubscribeTypeAdapter(Context context, List<LYHChannelType> dataList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.types = dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_type,
                parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder typeHolder = (Holder) holder;
        // Position maps directly to the list index; this adapter has no header row.
        LYHChannelType type = types.get(position);

        typeHolder.bind(type);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }


    protected class Holder extends RecyclerView.ViewHolder {


        private View root;
        private ImageView icon;
        private TextView typeName;
        private TextView statusButton;


        public Holder(View view) {
            super(view);

            root = view;
            icon = (ImageView) view.findViewById(R.id.im_type);
            typeName = (TextView) view.findViewById(R.id.tv_type);
            statusButton = (TextView) view.findViewById(R.id.tv_type_status);
        }

        private void bind(final LYHChannelType channel) {
            typeName.setText(channel.channelName);
            // Glide is given the application context, so the load is not tied to an Activity's
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(channel.picUrl).into(icon);


            // Only the value 1 draws the followed style; any other value draws the "+" style.
            if (channel.isSignUp.intValue() == 1) {
                statusButton.setText("已关注");
                statusButton.setTextColor(context.getResources().getColor(R.color.color_c0a5b3));
                statusButton.setBackgroundResource(R.drawable.roud_rect_bg_f3e9ee);
            } else {
                statusButton.setText("+关注");
                statusButton.setTextColor(context.getResources().getColor(R.color.white));
                statusButton.setBackgroundResource(R.drawable.roud_rect_bg_red);
            }

            // Opens the channel list with channelId as a decimal string under "filterId" and the
            // name under "title". Through string concatenation, a null name is sent as "null".
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClassifyNewsListActivity.class);
                    intent.putExtra("filterId", channel.channelId.intValue() + "");
                    intent.putExtra("title", channel.channelName + "");
                    context.startActivity(intent);
                }
            });

            statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When versionCode is not 1, nothing changes locally. The tap queues a
                    // tracking item (action type 3, content type 5, target "diseseRSS", with the
                    // channel ID as its only parameter) and starts LoginActivity.
                    if(AppConfig.versionCode != 1){
                        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                        buriedItem.actionType = 3;
                        buriedItem.currentTime = System.currentTimeMillis();
                        buriedItem.targetObject = "diseseRSS";
                        List<String> params = new ArrayList<>();
                        params.add(channel.channelId.intValue()+"");
                        buriedItem.params = params;
                        buriedItem.contentType = 5;
                        FunctionUtil.addItem(buriedItem);

                        Intent intent = new Intent(context , LoginActivity.class);
                        context.startActivity(intent);
                    }else{

                        // Walks the whole list and flips isSignUp on every entry whose channelId
                        // equals the tapped one; typea ends up as the last match. For example,
                        // with IDs 4, 7, 4 and a tap on 7, only the middle entry flips.
                        List<LYHChannelType> list = new ArrayList<LYHChannelType>();
                        LYHChannelType typea = null;
                        for(int i=0; i<types.size(); i++){
                            LYHChannelType type = types.get(i);
                            if(types.get(i).channelId.intValue() == channel.channelId.intValue()){
                                if(1 == type.isSignUp.intValue()){
                                    type.isSignUp = 0;
                                }else{
                                    type.isSignUp = 1;
                                }
                                typea = type;
                            }
                            // Every entry, changed or not, goes back into the rebuilt list in its
                            // original order, so only the flags change.
                            list.add(type);
                        }
                        // clear and addAll put the same objects back into the same list instance.
                        // notifyDataSetChanged then rebinds every row.
                        types.clear();
                        types.addAll(list);
                        notifyDataSetChanged();

                        postSubscription(typea);
                    }
                }
            });

        }
    }

    /**
     * Wraps the single channel in a list under channels, adds the shared request head, and posts
     * it as JSON. The outcome is handled only in the callback.
     */
    private void postSubscription(final LYHChannelType channel){

        LYHSetUserChannelRequest setUserChannelRequest = new LYHSetUserChannelRequest();
        setUserChannelRequest.head = FunctionUtil.getHead();
        List<LYHChannelType> channels = new ArrayList<>();
        channels.add(channel);
        setUserChannelRequest.channels = channels;
        HttpsRequestUtils.postJson(context, setUserChannelRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int callbackCode, String resultMsg, JSONObject result) {
                if (callbackCode == 0) {

                    // Parses the JSONObject's string form with GsonParser, not resultMsg. A
                    // nonzero callbackCode skips parsing entirely.
                    GsonParser<LYHSetUserConfigResponse> responseGsonParser = new GsonParser<>(LYHSetUserConfigResponse.class);
                    LYHSetUserConfigResponse response = responseGsonParser.parse(result.toString());

                    // Ack 0 posts UpdataSubscribeEvent and then UserInfoEvent. Ack 1 with
                    // errorcode 12, and any other ack, post nothing.
                    if (response != null && (response.responseStatus.ack.intValue() == 0)) {
                        EventBus.getDefault().post(new UpdataSubscribeEvent());
                        EventBus.getDefault().post(new UserInfoEvent());
                    } else if (response != null && (1 == response.responseStatus.ack.intValue())) {

                        if (12 == response.responseStatus.errorcode.intValue()) {

                        }
                    }
                }
            }
        });
    }
}
