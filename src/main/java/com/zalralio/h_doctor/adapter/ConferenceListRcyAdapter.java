/*
 * Shows conference events in a RecyclerView, with one extra footer row after the last event that
 * reports loading or end-of-list state. Each event row shows live status, cover picture, location,
 * date range, labels and a follow button, and tapping the row opens the detail screen with the
 * event's detail URL. Tapping follow flips isFocusOn on the shared event object and restyles the
 * button at once, then posts a follow or unfollow request whose reply only produces a toast or a
 * re-login event. The context used for resources, toasts and requests is captured in
 * onCreateViewHolder.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHSignupRequest;
import com.zalralio.h_doctor.models.LYHSignupResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivityBackUp;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferenceListRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; doOrRequest and the mark methods rely on it.
     */
    private Context context;
    /**
     * Held by reference, as the constructor only assigns it, so the caller and this adapter share
     * one list and the caller must notify the adapter after changing it.
     */
    private List<LYHEventInfo> events;
    private boolean hasMore;
    /**
     * Chooses the footer text: true shows the loading-more message, false shows an end or empty
     * message.
     */
    private boolean footHint = true;

    /**
     * Only stores the flag; the footer text changes on the next bind, unlike updateList, which
     * also refreshes every row.
     */
    public void setFootHint(boolean footHint) {
        this.footHint = footHint;
    }

    public void updateList(boolean seton){
        footHint=seton;
        notifyDataSetChanged();
    }

    public ConferenceListRcyAdapter(List<LYHEventInfo> events){
        this.events = events;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last event is the footer: with 3 events, positions 0 to 2 are
        // normal rows and 3 is the footer. The ordinals returned here are the viewType values
        // onCreateViewHolder compares against.
        if (position == events.size()) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal();
        } else {
            return Item_Type.RECYCLEVIEW_ITEM_NORMAL.ordinal();
        }
    }

    public class UnknownViewHolder extends RecyclerView.ViewHolder {

        public UnknownViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView picture;
        public TextView stateLabel;
        public TextView titleText;
        public TextView locationText;
        public TextView timeText;
        public TextView label1;
        public TextView label2;
        public TextView concernButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            picture = (ImageView) itemView.findViewById(R.id.iv_conference);
            stateLabel = (TextView) itemView.findViewById(R.id.tv_can_replay_conference);
            titleText = (TextView) itemView.findViewById(R.id.tv_title_conference);
            locationText = (TextView) itemView.findViewById(R.id.tv_country_city_conference);
            timeText = (TextView) itemView.findViewById(R.id.tv_time_conference);
            label1 = (TextView) itemView.findViewById(R.id.tv_label1_conference);
            label2 = (TextView) itemView.findViewById(R.id.tv_label2_conference);
            concernButton = (TextView) itemView.findViewById(R.id.tv_concern_ornot_conference);

            concernButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // When AppConfig.versionCode is 0 the tap goes to login instead of toggling,
                    // still reporting the click before returning.
                    if(AppConfig.versionCode==0){
                        AppNavigator.goLogin(context, 0,null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    int position = getAdapterPosition();
                    LYHEventInfo eventInfo = events.get(position);

                    // The model and button change before the request is sent; action 4 follows and
                    // 5 unfollows, matching the toasts in handleFollowResponse. Because eventInfo
                    // is the list's own object, later rebinds show the new state.
                    if(eventInfo.isFocusOn == 1) {
                        eventInfo.isFocusOn = 0;
                        markUnfollowed(concernButton);
                        doOrRequest(eventInfo.eventId,5);
                    } else {
                        eventInfo.isFocusOn = 1;
                        markFollowed(concernButton);
                        doOrRequest(eventInfo.eventId,4);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            LYHEventInfo eventInfo = events.get(position);
            // tabIndex 1 and the event's detail URL are the only extras the detail screen
            // receives.
            Intent intent = new Intent(context, ConferenceDetailTabActivityBackUp.class);
            intent.putExtra("tabIndex", 1);
            intent.putExtra("conferenceDetailurl", eventInfo.conferenceDetailUrl);
            context.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{
        private TextView footerText;

        public FooterViewHolder(View footerview) {
            super(footerview);
            footerText = (TextView) footerview.findViewById(R.id.tips);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here for the bind and click code; a view type matched by neither branch below
        // falls back to the unknown-item layout.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        if(viewType == Item_Type.RECYCLEVIEW_ITEM_NORMAL.ordinal()){
            View v = LayoutInflater.from(context).inflate(R.layout.item_conference_all,parent,false);
            holder = new ItemViewHolder(v);
        }else if(viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal()){
            View v = LayoutInflater.from(context).inflate(R.layout.loadmore_footview,parent,false);
            holder = new FooterViewHolder(v);
        }else{
            View v = LayoutInflater.from(context).inflate(R.layout.home_item_type_unknow,parent,false);
            holder = new UnknownViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ConferenceListRcyAdapter.ItemViewHolder){
            LYHEventInfo eventInfo = events.get(position);
            ConferenceListRcyAdapter.ItemViewHolder viewHolder = (ConferenceListRcyAdapter.ItemViewHolder) holder;

            // Only the first schedule is used, for both the status and the time range, so each
            // event needs at least one schedule. Status 1, 2 and 3 get a label with its own color;
            // any other value hides the label.
            int status = eventInfo.schedules.get(0).videoStatus;
            switch (status) {
                case 1:
                    viewHolder.stateLabel.setText("直播未开始");
                    viewHolder.stateLabel.setBackgroundColor(context.getResources().getColor(R.color.text_color_green));
                    viewHolder.stateLabel.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    viewHolder.stateLabel.setText("正在直播");
                    viewHolder.stateLabel.setBackgroundColor(context.getResources().getColor(R.color.conference_live_state_ongoing));
                    viewHolder.stateLabel.setVisibility(View.VISIBLE);

                    break;
                case 3:
                    viewHolder.stateLabel.setText("可看回放");
                    viewHolder.stateLabel.setBackgroundColor(context.getResources().getColor(R.color.black));
                    viewHolder.stateLabel.setVisibility(View.VISIBLE);
                    break;
                // Hiding here matters because a recycled holder may still show a label from a
                // previous event.
                default:
                    viewHolder.stateLabel.setVisibility(View.GONE);
                    break;

            }

            GlideImageUtils.loadPicUrlCenterCrop(context,eventInfo.picurl,viewHolder.picture);
            viewHolder.titleText.setText(eventInfo.title);
            // Location needs both parts: province 国外 shows only the city, otherwise the text is
            // province-city, so 广东 and 深圳 give 广东-深圳. If either part is empty the text is cleared
            // so a recycled row shows nothing stale.
            if (TextUtils.isEmpty(eventInfo.province) || TextUtils.isEmpty(eventInfo.city)) {
                viewHolder.locationText.setText("");
            } else {
                if (TextUtils.equals(eventInfo.province, "国外")) {
                    viewHolder.locationText.setText(eventInfo.city);
                } else {
                    viewHolder.locationText.setText(eventInfo.province + "-" + eventInfo.city);
                }
            }


            // startTime is in seconds, held as a long, so the multiply runs in long:
            // 1,700,000,000 × 1000 would overflow an int.
            String startStr = DateUtil.getYYMMddDataCutOffWithPoint(Long.valueOf(eventInfo.schedules.get(0).startTime*1000));
            String endStr = DateUtil.getYYMMddDataCutOffWithPoint(Long.valueOf(eventInfo.schedules.get(0).endTime*1000));
            viewHolder.timeText.setText(startStr + "~" + endStr);

            // label1's text is not set here; only its visibility follows docCount, shown when it
            // is above zero.
            if(eventInfo.docCount > 0) {
                viewHolder.label1.setVisibility(View.VISIBLE);
            }else{
                viewHolder.label1.setVisibility(View.GONE);
            }

            // label2 shows the first channel's name and is hidden when the list is null or empty
            // or that name is empty.
            if(eventInfo.channelList != null && eventInfo.channelList.size() > 0 && !TextUtils.isEmpty(eventInfo.channelList.get(0).name)) {
                viewHolder.label2.setText(eventInfo.channelList.get(0).name);
                viewHolder.label2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.label2.setVisibility(View.GONE);
            }

            // Button style follows the stored isFocusOn, so a state changed by a tap survives
            // scrolling and rebinding.
            if (eventInfo.isFocusOn == 1) {
                markFollowed(viewHolder.concernButton);
            } else {
                markUnfollowed(viewHolder.concernButton);
            }
        }else if(holder instanceof ConferenceListRcyAdapter.FooterViewHolder){

            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // With footHint false the message depends on whether any events are loaded: 无更多内容
            // after items, 暂无内容 when the list is empty.
            if(footHint) {
                viewHolder.footerText.setText("正在加载更多...");
            }else {
                if(events.size()>0){
                    viewHolder.footerText.setText("无更多内容");
                }else{
                    viewHolder.footerText.setText("暂无内容");
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        // One more than the event count for the footer, so an empty list still shows one footer
        // row.
        return events.size()+1;
    }

    public enum Item_Type{
        RECYCLEVIEW_ITEM_NORMAL,
        RECYCLEVIEW_ITEM_TYPE_FOOT,
        RECYCLEVIEW_ITEM_TYPE_NODATA,
    }


    /**
     * Followed look: gray text, 12 dp sides, 6 dp top and bottom, and selected false.
     * markUnfollowed uses white text, 16 dp sides and selected true, so the selected state marks
     * the not-followed case.
     */
    private void markFollowed(TextView concernButton) {
        concernButton.setText("已关注");
        concernButton.setTextColor(context.getResources().getColor(R.color.gray));

        concernButton.setPadding(DisplayUtils.dip2px(context,12),
                DisplayUtils.dip2px(context,6),
                DisplayUtils.dip2px(context,12),
                DisplayUtils.dip2px(context,6));

        concernButton.setSelected(false);
    }

    private void markUnfollowed(TextView concernButton) {
        concernButton.setText("关注");
        concernButton.setTextColor(context.getResources().getColor(R.color.white));

        concernButton.setPadding(DisplayUtils.dip2px(context,16),
                DisplayUtils.dip2px(context,6),
                DisplayUtils.dip2px(context,16),
                DisplayUtils.dip2px(context,6));

        concernButton.setSelected(true);
    }



    /**
     * A status of 0 leads to parsing result as LYHSignupResponse. There, ack 0 shows the toast for
     * the matching action, ack 1 with errorcode 12 posts SilenceLoginEvent on the default
     * EventBus, and other replies show nothing. A non-zero status shows a network error toast, and
     * the button state set before the request is kept in every case.
     */
    private void handleFollowResponse(int actionType,int status,String result,JSONObject jsonObject){
            if(status==0){
                LYHSignupResponse res=JSON.parseObject(result,LYHSignupResponse.class);
             if(res.responseStatus.ack==0){
                 if (actionType == 4) {
                     Toast.makeText(context.getApplicationContext(), "关注成功", Toast.LENGTH_SHORT).show();
                 } else if (actionType == 5) {
                     Toast.makeText(context.getApplicationContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                 }
             }else if(res.responseStatus.ack==1&&res.responseStatus.errorcode==12){
                 //发送重新登录大法
                 EventBus.getDefault().post(new SilenceLoginEvent());
             }
            }else{
                Toast.makeText(context,"网络错误",Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * Builds a LYHSignupRequest with the common request head, event id and action type and posts
     * it as JSON; the reply goes to handleFollowResponse with the same action so the matching
     * toast is chosen.
     */
    public void doOrRequest(int eventId,int actionType) {
        int action = actionType;
        LYHSignupRequest request = new LYHSignupRequest();
        request.head = AppNavigator.getRequestHead(context);
        request.eventId = eventId;
        request.actionType = action;
        HttpsRequestUtils.postJson(request, ( status,  result, jsonObject) -> {
            handleFollowResponse(action,status,result,jsonObject);
        });

    }
}
