/*
 * Lists knowledge channels, each with an icon, a name and a status control that subscribes or
 * unsubscribes. Tapping a row opens KnowledgeDetailActivity for channels whose order is 1. Tapping
 * the status flips the channel's isSignUp flag in place, redraws, and posts every subscribed
 * channel to the server through saveChannelConfig. The reply arrives asynchronously, and on a
 * failed reply revertToggle flips the same channel back, using the id remembered in
 * toggledChannelId at the time of the tap. The adapter and its caller share the channels list
 * object, so edits made here are visible to the caller.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHSetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.newui.KnowledgeDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class KnowledgeTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LYHChannelType> channels;
    private LayoutInflater inflater;
    /**
     * Written by the status click just before saveChannelConfig runs, and read there at once into
     * a local.
     */
    private int toggledChannelId;

    public KnowledgeTypeAdapter(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Returns a new list holding only channels with isSignUp equal to 1, in adapter order. An
     * empty result means nothing is subscribed.
     */
    public List<LYHChannelType> getList() {
        List<LYHChannelType> channelTypes = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            LYHChannelType channelType = channels.get(i);
            if (channels.get(i).isSignUp == 1) {
                channelTypes.add(channelType);
            }
        }
        return channelTypes;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelTypeViewHolder channelTypeViewHolder = (ChannelTypeViewHolder) holder;
        channelTypeViewHolder.bind(channels.get(position));
    }

    @NonNull
    @Override
    public ChannelTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_type, parent, false);
        return new ChannelTypeViewHolder(view);
    }

    protected class ChannelTypeViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView typeName;
        private TextView statusText;
        private View itemView;

        public ChannelTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = (ImageView) itemView.findViewById(R.id.im_type);
            typeName = (TextView) itemView.findViewById(R.id.tv_type);
            statusText = (TextView) itemView.findViewById(R.id.tv_type_status);
        }

        private void bind(LYHChannelType channelType) {
            typeName.setText(channelType.channelName);
            // Uses the application context, so the image load is tied to the application's
            // lifecycle rather than to the screen hosting the list.
            Glide.with(context.getApplicationContext()).load(channelType.picUrl).into(icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only channels with order 1 open a detail screen. All others show a toast and
                    // stay where they are.
                    if (channelType.order == 1) {
                        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                        intent.putExtra("filterId", "" + channelType.channelId.intValue());
                        intent.putExtra("title", "" + channelType.channelName);
                        context.startActivity(intent);
                    } else {
                        ToastUtils2.show(context.getApplicationContext(), "正在完善中,敬请期待");
                    }
                }
            });
            statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subscription toggles only when AppConfig.versionCode is 1. Otherwise the
                    // tap goes to AppNavigator.goLogin and changes nothing.
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(context, 0, null);
                    } else {
                        ArrayList<LYHChannelType> list = new ArrayList<>();
                        for (int i = 0; i < channels.size(); i++) {
                            LYHChannelType type= channels.get(i);
                            // Every entry with the tapped channel id is flipped, so duplicates of
                            // one id toggle together.
                            if (channels.get(i).channelId.intValue() == channelType.channelId.intValue()) {
                                if (1 == type.isSignUp) {//取消订阅
                                    type.isSignUp = 0;
                                } else {
                                    type.isSignUp = 1;//订阅
                                }
                            }
                            list.add(type);
                        }
                        // The rebuilt list holds the same objects in the same order. Copying it
                        // back into channels lets list be cleared and reused below without
                        // emptying the adapter's data.
                        channels.clear();
                        channels.addAll(list);
                        // The row is redrawn before the server replies, so the user sees the new
                        // state at once.
                        notifyDataSetChanged();
                        list.clear();
                        // Collects the full set of subscribed channels after the flip. For
                        // example, with channels 1 and 2 subscribed and 2 tapped, only channel 1
                        // is sent.
                        for (int i = 0; i < channels.size(); i++) {
                            LYHChannelType channelType = channels.get(i);
                            if (channelType.isSignUp == 1) {
                                list.add(channelType);
                            }
                        }
                        toggledChannelId = channelType.channelId.intValue();
                        saveChannelConfig(list);
                    }
                }
            });
        }
    }

    /**
     * Posts the complete subscribed channel list with the common request head. The local toggle
     * has already been applied and redrawn, and it is flipped back with a toast when the request
     * or ack fails.
     */
    private void saveChannelConfig(ArrayList<LYHChannelType> channels) {
        // Copied into a final local so that a second tap before this reply arrives cannot change
        // which channel the callback reverts.
        final int toggledId = toggledChannelId;
        LYHSetUserConfigRequest request = new LYHSetUserConfigRequest();
        request.head = AppNavigator.getHead();
        // Here channels is the parameter holding only the subscribed entries, not the adapter's
        // field that revertToggle uses.
        request.channels = channels;
        JSON.toJSONString(request);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String message, JSONObject result) {
                if (code == 0) {
                    LYHSetUserConfigResponse response = (LYHSetUserConfigResponse) new GsonParser(LYHSetUserConfigResponse.class).parse(result.toString());
                    // An ack of 0 is the only outcome that keeps the toggle. A non-zero code, an
                    // unparsed response or any other ack falls through to the revert below.
                    if (response != null && response.responseStatus.ack == 0) { // success
                        // Notifies EventBus subscribers of UserInfoEvent that the configuration
                        // was saved.
                        EventBus.getDefault().post(new UserInfoEvent());
                        ToastUtils2.show(context, "success");
                        return;
                    } else if (response != null) {
                        if (1 == response.responseStatus.ack) {
                            int errorcode = response.responseStatus.errorcode;
                        }
                    }
                }
                revertToggle(toggledId);
                ToastUtils2.show(context, "failed");
            }
        });
    }

    private void revertToggle(int channelId) {
        // Flips the flag again on each entry with this id, which restores the state from before
        // the tap unless something else toggled it in the meantime.
        for (LYHChannelType type : channels) {
            if (type.channelId.intValue() == channelId) {
                type.isSignUp = 1 == type.isSignUp ? 0 : 1;
            }
        }
        notifyDataSetChanged();
    }
}
