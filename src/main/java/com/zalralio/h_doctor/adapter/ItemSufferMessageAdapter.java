package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.SufferTabPatientMsgActivity;
import com.zalralio.h_doctor.ui.suffer.PatientDetailV4Activity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists conversations for the patient message tab. The list passed in is used directly, not
 * copied, so outside changes show after notifyDataSetChanged.
 */
public class ItemSufferMessageAdapter extends BaseAdapter {
    private List<Conversation> conversations;
    private LayoutInflater inflater;
    private Context context;

    public ItemSufferMessageAdapter(Context mContext, List<Conversation> list) {
        conversations = new ArrayList<>();
        this.context = mContext;
        this.conversations = list;
        this.inflater = LayoutInflater.from(mContext);
    }
    /**
     * Starts with an empty list, so getCount returns 0.
     */
    public ItemSufferMessageAdapter(Context mContext) {
        conversations = new ArrayList<>();
        context = mContext;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return conversations.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are inflated and their holder built only once. Recycled rows reuse the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_suffer_message, null);
            ViewHolder holder = new ViewHolder();
            holder.avatarView = (BGABadgeImageView) convertView.findViewById(R.id.biv_home_rounded);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.bind(getItem(position));

        // The listener is reset on every call, so a recycled row opens the conversation for its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Only the first patient whose targetID matches, compared as text, opens a
                // conversation. With no match nothing opens.
                for (LYHPatientBasicInfo patient : NaviActivity.patientInfoList) {
                    if (getItem(position).getTargetId().equals(patient.targetID+"")) {
                        Intent intent = new Intent(context, PatientDetailV4Activity.class);
                        intent.putExtra("patientId", patient.patientId+"");
                        intent.putExtra("targetId",patient.targetID+"");
                        context.startActivity(intent);
                        break;
                    }
                }

                // The unread count is cleared even when no patient matched, and the list is
                // redrawn to hide the badge.
                getItem(position).setUnreadMessageCount(0);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        return convertView;
    }
    protected class ViewHolder {
        private BGABadgeImageView avatarView;
        private TextView nameView;
        private TextView timeView;   // time 长String 显示
        private TextView contentView;

        /**
         * Name and portrait both come from getUserById on the conversation's target id.
         */
        private void bind(Conversation bean) {
            Uri uri = SufferTabPatientMsgActivity.getUserById(bean.getTargetId()).getPortraitUri();
            GlideImageUtils.loadRoundCornerCenterCropPic(context, uri, 4, avatarView, R.drawable.ic_patient, null);
            // Hiding the badge at zero stops a recycled row keeping another conversation's count.
            if (bean.getUnreadMessageCount() > 0) {
                avatarView.showTextBadge(bean.getUnreadMessageCount() + "");
            } else {
                avatarView.hiddenBadge();
            }
            nameView.setText(SufferTabPatientMsgActivity.getUserById(bean.getTargetId()).getName() + "");
            timeView.setText(DateUtils.getTime(bean.getReceivedTime(), DateUtils.timeFormat) + "");


            // Content text is set from the callback. Only text messages change it; other types
            // leave it as it was.
            RongIMClient.getInstance().getMessage(bean.getLatestMessageId(), new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (message.getContent() instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) message.getContent();
                        contentView.setText(((TextMessage) message.getContent()).getContent() + "");
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                   contentView.setText("error"+errorCode);
                }
            });


        }

    }




}
