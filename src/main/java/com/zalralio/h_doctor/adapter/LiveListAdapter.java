/*
 * Lists live class previews in a RecyclerView, one item_live_preview row per LYHDocumentItem.
 * bindData works out the date header, the hour range and the sign-up button from the item's start
 * and end times in seconds and its isSignUP flag. Whether a row shows the date header depends on
 * the item before it, so items of one day must be adjacent for the grouping to work. The sign-up
 * button marks the item at once and sends the request through SignUPOpenClassRequest, whose
 * callback resets the flag on failure. A tap elsewhere on the row opens LiveDetailActivity.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassRequest;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.milazo.app.R;

/**
 * Live class previews grouped by day. The first row of a day in the list shows the date header,
 * and later rows of that day hide it.
 */
public class LiveListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHDocumentItem> items;
    /**
     * Maps the formatted day string to the adapter position of that day's header row. Values are
     * Integer, and the map is never cleared.
     */
    private HashMap positionMap;

    public LiveListAdapter(Context context, List<LYHDocumentItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        positionMap = new HashMap();
    }

    //获得数目
    @Override
    public int getItemCount() {
        return items.size();
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only LiveViewHolder instances.
        LiveViewHolder vh = (LiveViewHolder) holder;
        //自己写的Item的Holder，在其中编写数据加载代码
        vh.bindData(items.get(position),position);
    }

    //加载ViewHolder
    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_preview, parent, false);
        return new LiveViewHolder(rowView);
    }

    protected class LiveViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView timeText;
        private TextView titleText;
        private TextView hoursText;
        private TextView signUpText;
        private View dividerView;
        public LiveViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            timeText = (TextView) rootView.findViewById(R.id.tv_time);
            titleText = (TextView) rootView.findViewById(R.id.tv_title);
            hoursText = (TextView) rootView.findViewById(R.id.tv_hours);
            signUpText = (TextView) rootView.findViewById(R.id.tv_sign_up);
            dividerView = rootView.findViewById(R.id.view_divider);
        }
        private void bindData(final LYHDocumentItem document, final int position) {
            // The 1000L makes the multiplication long, so seconds such as 1,700,000,000 give
            // 1,700,000,000,000 ms instead of exceeding the int maximum of 2,147,483,647. The
            // Calendar uses the default time zone.
            Date date = new Date(document.startTime*1000L);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The number is turned
            // into a string and mapped to the Chinese weekday name, so 2 becomes 星期一.
            String weekString = ""+cal.get(Calendar.DAY_OF_WEEK);//星期几
            if("1".equals(weekString)){
                weekString = "星期日";
            }else if("2".equals(weekString)){
                weekString = "星期一";
            }else if("3".equals(weekString)){
                weekString = "星期二";
            }else if("4".equals(weekString)){
                weekString = "星期三";
            }else if("5".equals(weekString)){
                weekString = "星期四";
            }else if("6".equals(weekString)){
                weekString = "星期五";
            }else if("7".equals(weekString)){
                weekString = "星期六";
            }
            // The header text is the month and day, two spaces, then the weekday name. The same
            // string is later used as the positionMap key.
            String formatTime = DateUtils.getTime(document.startTime*1000L, new SimpleDateFormat("MM-dd")) + "  "+weekString;
            timeText.setText(""+formatTime);
            titleText.setText(""+document.title);
            // A row shows the date and hides the divider when it is the first row or the row
            // before it falls on another day. Other rows hide the date and show the divider.
            String dayKey = "" + DateUtils.getTime(document.startTime*1000L, new SimpleDateFormat("yyyy-MM-dd"));
            // For the first row prevDayKey is null, so equals is false and the header shows. The
            // key includes the year, so equal month and day in different years still count as
            // different days.
            String prevDayKey = position>0 ? "" + DateUtils.getTime(items.get(position-1).startTime*1000L, new SimpleDateFormat("yyyy-MM-dd")) : null;
            if(!dayKey.equals(prevDayKey)){
                // A rebind of the same header row stores the same position again under the same
                // key.
                positionMap.put(formatTime,position);
                timeText.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
            }else{
                timeText.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);
            }
            // The hour range is start and end in 24-hour HH:mm form joined by a dash, both taken
            // from second timestamps.
            String timeStr = DateUtils.getTime(document.startTime*1000L, new SimpleDateFormat("HH:mm")) + "-" + DateUtils.getTime(document.endTime*1000L, new SimpleDateFormat("HH:mm"));
            hoursText.setText(""+timeStr);
            // Text, text colour and background are set in both branches because recycled holders
            // would otherwise keep the other state. Signed-up rows get a grey badge with red text,
            // and other rows get a red button with white text.
            if(document.isSignUP==1){
                signUpText.setText("已报名");
                signUpText.setTextColor(context.getResources().getColor(R.color.red));
                signUpText.setBackgroundColor(Color.parseColor("#e7e2e2"));
            }else{
                // A positive count shows as the number over a line break, so 12 becomes "12人\n报名".
                // Zero shows the plain sign-up label.
                if(document.signUpAmount>0) {
                    signUpText.setText(document.signUpAmount.intValue() + "人\n报名");
                }else{
                    signUpText.setText("立即报名");
                }
                signUpText.setTextColor(Color.parseColor("#ffffff"));
                signUpText.setBackgroundColor(context.getResources().getColor(R.color.red));
            }
            // Row clicks pass the detail URL, the document ID and the title as string extras.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("documentDetailUrl", "" + document.documentDetailUrl);
                    intent.putExtra("docId", "" + document.docId.intValue());
                    intent.putExtra("title", "" + document.title);
                    context.startActivity(intent);
                }
            });
            //报名
            signUpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With any versionCode other than 1, the tap goes to login and no sign-up is
                    // sent.
                    if(AppConfig.versionCode!=1){
                        AppNavigator.goLogin(context,0,null);
                        return;
                    }
                    // Rows already signed up ignore the tap, so no second request is sent for
                    // them.
                    if(document.isSignUP==1){
                        return;
                    }
                    // The item is marked signed up locally right after the request is sent,
                    // without waiting for the response. The button changes on the next refresh.
                    // The mark is cleared again if the request fails or is rejected.
                    SignUPOpenClassRequest(document);
                    document.isSignUP = 1;
                    // Inserting at position and then removing position+1 puts the same object back
                    // in its slot and keeps the list size the same. notifyDataSetChanged then
                    // rebinds every row.
                    items.add(position,document);
                    items.remove(position+1);
                    notifyDataSetChanged();
                }
            });

        }

    }

    /**
     * 报名公开课并处理返回结果
     * @param document
     */
    public void SignUPOpenClassRequest(LYHDocumentItem document) {
        // The request carries the common head from AppNavigator, the document ID and action type
        // 1.
        LYHSignUPOpenClassRequest signUPOpenClassRequest = new LYHSignUPOpenClassRequest();
        signUPOpenClassRequest.head = AppNavigator.getRequestHead(context);
        signUPOpenClassRequest.docId = document.docId;
        signUPOpenClassRequest.actionType = 1;
        // Code 0 means the call returned a body, and msg is parsed as JSON into the response. An
        // ack of 0 means success. Any other ack clears the local mark and refreshes the list.
        HttpsRequestUtils.postJson(signUPOpenClassRequest, (code,msg,t)->{
            if (code == 0) {
                LYHSignUPOpenClassResponse signUPOpenClassResponse = JSON.parseObject(msg, LYHSignUPOpenClassResponse.class);
                if (signUPOpenClassResponse.responseStatus.ack == 0) {
                    // The application context is used for the toast, so it does not depend on the
                    // activity behind context.
                    Toast.makeText(context.getApplicationContext(), "报名成功", Toast.LENGTH_SHORT).show();
                    AppNavigator.setBuriedData(context,1,6,"评论详情报名成功",4,"NewsDetailActivity");
                } else {
                    document.isSignUP = 0;
                    notifyDataSetChanged();
                    // An ack of 1 with errorcode 12 also posts a SilenceLoginEvent on the default
                    // EventBus.
                    if (signUPOpenClassResponse.responseStatus.ack ==1 && signUPOpenClassResponse.responseStatus.errorcode == 12){
                        SilenceLoginEvent silenceLoginEvent = new SilenceLoginEvent();
                        EventBus.getDefault().post(silenceLoginEvent);
                    }
                }
            } else {
                // On a transport failure the local mark is cleared and a network-error toast is
                // shown.
                document.isSignUP = 0;
                notifyDataSetChanged();
                Toast.makeText(context.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
