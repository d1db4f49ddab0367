/*
 * Shows channel tags whose look follows isSignUp, where 1 is the checked style, and lets a user
 * flip channels one tap at a time, sending each flip to the server right away. The adapter works
 * directly on the list passed in, so the caller sees every toggle. A tap toggles every entry with
 * the same channelId, redraws all rows and posts a request holding only that channel. A reply with
 * ack 0 posts a UserInfoEvent on the default EventBus. getList returns the currently signed-up
 * channels.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHSetUserChannelRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

public class ChannelAdapter2
        extends RecyclerView.Adapter
{
    private Context      context;
    /**
     * The caller's list itself; clicks change its entries' isSignUp in place.
     */
    private List<LYHChannelType> channels;
    private LayoutInflater inflater;

    public ChannelAdapter2(Context context, List<LYHChannelType> channels)
    {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.channels = channels;
    }

    @Override public int getItemCount()
    {
        return channels.size();
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_type, parent, false);
        return new ChannelViewHolder(itemView);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((ChannelViewHolder) holder).bind(channels.get(position));
    }

    protected class ChannelViewHolder
            extends RecyclerView.ViewHolder
    {
        private TextView nameView;

        public ChannelViewHolder(View itemView)
        {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_type);
        }

        private void bind(final LYHChannelType channel)
        {
            nameView.setText(channel.channelName);
            // Both branches set the text color and the background, so a reused row never keeps the
            // previous channel's style.
            if (channel.isSignUp == 1)
            {
                nameView.setBackgroundResource(R.drawable.intro_type_checked);
                nameView.setTextColor(Color.parseColor("#ffffff"));
            }
            else
            {
                nameView.setTextColor(Color.parseColor("#6f6f7a"));
                nameView.setBackgroundResource(R.drawable.intro_type_unchecked);
            }
            nameView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v)
                {
                    // While isLogin is not 1, a click opens login and changes nothing.
                    if (AppConfig.versionCode != 1)
                    {
                        AppNavigator.goLogin(context, 0, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Rebuilds the list in the same order, comparing entries by channelId; when
                    // several share the id, the last one becomes pickedChannelType. Example: with
                    // [id 3 on, id 5 off], tapping id 5 gives [id 3 on, id 5 on] and sends id 5
                    // with isSignUp 1.
                    List newChannels = new ArrayList();
                    LYHChannelType pickedChannelType = null;
                    for (int i = 0; i < channels.size(); i++)
                    {
                        LYHChannelType fuckChannelType = channels.get(i);
                        if (channels.get(i).channelId.intValue() == channel.channelId.intValue())
                        {
                            if (1 == fuckChannelType.isSignUp)
                            {
                                fuckChannelType.isSignUp = 0;
                            }
                            else
                            {
                                fuckChannelType.isSignUp = 1;
                            }
                            pickedChannelType = fuckChannelType;
                        }
                        newChannels.add(fuckChannelType);
                    }
                    // Clearing and re-adding the same entries keeps the list object and its order,
                    // so the caller's reference stays valid.
                    channels.clear();
                    channels.addAll(newChannels);
                    // The local toggle is drawn before the request is sent; nothing in the server
                    // callback changes the list.
                    notifyDataSetChanged();
                    syncChannel(pickedChannelType);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void syncChannel(LYHChannelType pickedChannelType)
    {
        LYHSetUserChannelRequest request = new LYHSetUserChannelRequest();
        // Only the toggled channel goes in the request, carrying its new isSignUp value.
        request.head = AppNavigator.getHead();
        ArrayList<LYHChannelType> channelTypeList = new ArrayList<LYHChannelType>();
        channelTypeList.add(pickedChannelType);
        request.channels = channelTypeList;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener()
        {
            @Override
            public void onResult(int tag, String message, JSONObject jsonObject)
            {
                // Only a tag of 0 is parsed; for other tags, a failed parse or any ack other than
                // 0, no event is posted.
                if (tag == 0)
                {
                    GsonParser<LYHSetUserConfigResponse> parser = new GsonParser<LYHSetUserConfigResponse>(LYHSetUserConfigResponse.class);
                    LYHSetUserConfigResponse response = parser.parse(jsonObject.toString());
                    if (response != null && response.responseStatus.ack == 0)
                    {
                        EventBus.getDefault().post(new UserInfoEvent());
                    }
                    else if (response != null && 1 == response.responseStatus.ack)
                    {
                        int errorCode = response.responseStatus.errorcode;
                    }
                }
            }
        });
    }

    /**
     * Collects the signed-up entries in list order; an empty result means none are selected.
     */
    public List<LYHChannelType> getList()
    {
        List<LYHChannelType> list = new ArrayList<LYHChannelType>();
        for (int i = 0; i < channels.size(); i++)
        {
            LYHChannelType pickedChannelType = channels.get(i);
            if (channels.get(i).isSignUp == 1)
            {
                list.add(pickedChannelType);
            }
        }
        return list;
    }
}
