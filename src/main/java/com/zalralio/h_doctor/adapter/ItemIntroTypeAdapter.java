/*
 * Shows channel chips whose checked state is each channel's isSignUp flag. A click opens
 * LoginActivity when AppConfig.versionCode is not 1. Otherwise it toggles isSignUp on every
 * channel whose channelId matches the clicked one, refills the list with the same objects, rebinds
 * all rows and sends that channel to the server through saveChannel. When the server acknowledges
 * with ack 0, a UserInfoEvent is posted on the default EventBus. getList returns the channels
 * currently flagged as signed up.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHSetUserChannelRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.util.FunctionUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ItemIntroTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, and the click handler changes both the list and its elements in place, so
     * the caller's list tracks every toggle.
     */
    private List<LYHChannelType> channels;

    /**
     * Returns a new list of the same channel objects, in order, whose isSignUp is 1; it is empty
     * when none is flagged.
     */
    public List<LYHChannelType> getList() {
        List<LYHChannelType> channel = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            LYHChannelType item = channels.get(i);
            if (channels.get(i).isSignUp == 1) {
                channel.add(item);
            }
        }
        return channel;
    }

    public ItemIntroTypeAdapter(Context context, List<LYHChannelType> channels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.channels = channels;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_type, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bindItem(channels.get(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    private void saveChannel(LYHChannelType channel) {
        LYHSetUserChannelRequest setUserChannelRequest = new LYHSetUserChannelRequest();
        // Each request carries the common head from FunctionUtil and a list holding the single
        // changed channel.
        setUserChannelRequest.head = FunctionUtil.getHead();
        List<LYHChannelType> channelsList = new ArrayList<>();
        channelsList.add(channel);
        setUserChannelRequest.channels = channelsList;
        HttpsRequestUtils.postJson(context, setUserChannelRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject object) {
                if (code == 0) {
                    GsonParser<LYHSetUserConfigResponse> gsonParser = new GsonParser<>(LYHSetUserConfigResponse.class);
                    // Parses the JSONObject's string form with GsonParser, so object must be
                    // non-null whenever code is 0.
                    LYHSetUserConfigResponse response = gsonParser.parse(object.toString());
                    if (response != null && response.responseStatus.ack == 0) {
                        // Only a parsed response with ack 0 posts UserInfoEvent, so subscribers
                        // refresh user data only after the server accepts the change.
                        EventBus.getDefault().post(new UserInfoEvent());
                    } else if (response != null && 1 == response.responseStatus.ack && 12 == response.responseStatus.errorcode) {
                    }
                }
            }
        });
    }


    protected class Holder extends RecyclerView.ViewHolder {
        private TextView typeText;

        public Holder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
        }

        private void bindItem(final LYHChannelType channel) {
            typeText.setText(channel.channelName);
            // Only 1 counts as signed up; any other value draws the unchecked style.
            if (channel.isSignUp == 1) {
                typeText.setBackgroundResource(R.drawable.intro_type_checked);
                typeText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                typeText.setTextColor(Color.parseColor("#6f6f7a"));
                typeText.setBackgroundResource(R.drawable.intro_type_unchecked);

            }
            typeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.versionCode != 1) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        List<LYHChannelType> list = new ArrayList<>();
                        LYHChannelType item = null;
                        for (int i = 0; i < channels.size(); i++) {
                            LYHChannelType item1 = channels.get(i);
                            // Compares unboxed int values, because == on two Integer objects
                            // compares references and can fail for equal ids above the boxing
                            // cache range; a null channelId throws here.
                            if (channels.get(i).channelId.intValue() == channel.channelId.intValue()) {
                                if (1 == item1.isSignUp) {
                                    item1.isSignUp = 0;
                                } else {
                                    item1.isSignUp = 1;
                                }
                                // item ends up as the last matching channel; if no id matches,
                                // item stays null and null is what saveChannel receives.
                                item = item1;
                            }
                            list.add(item1);
                        }
                        // The list is refilled with the same objects in the same order, so the
                        // caller's list reference keeps its identity and its contents.
                        channels.clear();
                        channels.addAll(list);
                        // Rebinding all rows lets bindItem redraw the toggled chip from its new
                        // isSignUp value before the network request is sent.
                        notifyDataSetChanged();
                        saveChannel(item);
                    }
                }
            });
        }
    }
}
