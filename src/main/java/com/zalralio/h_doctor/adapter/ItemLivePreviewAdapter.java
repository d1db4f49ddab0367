/*
 * Lists upcoming live sessions. Each row shows a date heading, made of month-day plus a weekday
 * name, along with the title, the start–end time and a sign-up button. positionsByDate records the
 * first adapter position bound for each date string, so that later rows of the same date hide
 * their heading. Tapping sign-up either opens login or marks the item as signed up at once. It
 * then posts a request, and a failure or non-zero ack clears the flag again.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassRequest;
import com.zalralio.h_doctor.models.LYHSignUPOpenClassResponse;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ItemLivePreviewAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHDocumentItem> items;
    /**
     * A raw map from the formatted date string to an Integer position. Entries are only ever
     * added, so the first position recorded for a date stays for the adapter's lifetime.
     */
    private HashMap positionsByDate;

    public ItemLivePreviewAdapter(Context context, List<LYHDocumentItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        positionsByDate = new HashMap();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_preview, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private View rootView, dividerView;
        private TextView hoursView, signUpView, timeView, titleView;

        public Holder(View itemView) {
            super(itemView);
            rootView = itemView;
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            hoursView = (TextView) itemView.findViewById(R.id.tv_hours);
            signUpView = (TextView) itemView.findViewById(R.id.tv_sign_up);
            dividerView = itemView.findViewById(R.id.view_divider);


        }

        private void bind(final LYHDocumentItem item, final int position) {
            // startTime is in seconds. Multiplying by 1000L forces long arithmetic, because with
            // an int multiplier any value above 2,147,483 seconds would overflow.
            Date d = new Date(item.startTime * 1000L);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time
            // zone. The chain below maps each number to a Chinese weekday name.
            String week = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));

            if ("1".equals(week)) {
                week = "星期日";
            } else if ("2".equals(week)) {
                week = "星期一";
            } else if ("3".equals(week)) {
                week = "星期二";
            } else if ("4".equals(week)) {
                week = "星期三";
            } else if ("5".equals(week)) {
                week = "星期四";
            } else if ("6".equals(week)) {
                week = "星期五";
            } else if ("7".equals(week)) {
                week = "星期六";
            }

            // This string is both the displayed heading and the map key, so two rows share a
            // heading only when month-day and weekday both match.
            String date = DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  " + week;
            timeView.setText("" + date);
            titleView.setText("" + item.title);

            // Trace for rows 0 and 1 on one date. Binding 0 records 0 and shows the heading.
            // Binding 1 finds 0 < 1 and hides it. Rebinding row 0 finds 0 < 0 false, so it shows
            // the heading and hides the divider.
            if (positionsByDate.get(date) == null) {
                positionsByDate.put(date, position);
                timeView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            } else if ((int) positionsByDate.get(date) < position) {
                timeView.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
            }

            // The time range reads "HH:mm-HH:mm", with each end converted from seconds exactly as
            // the start is.
            String time=DateUtils.getTime(item.startTime * 1000L, new SimpleDateFormat("HH:mm"))
                    + "-" +   DateUtils.getTime(item.endTime * 1000L, new SimpleDateFormat("HH:mm"));

            hoursView.setText("" +time);
            // Signed-up rows get red text on grey. Other rows get white on red, and show the count
            // on two lines when signUpAmount is above 0, or "立即报名" when it is 0.
            if (item.isSignUP == 1) {
                signUpView.setText("已报名");
                signUpView.setTextColor(context.getResources().getColor(R.color.red));
                signUpView.setBackgroundColor(Color.parseColor("#e7e2e2"));
            } else {
                if (item.signUpAmount > 0) {
                    signUpView.setText("" + item.signUpAmount.intValue() + "人\n" + "报名");
                } else signUpView.setText("立即报名");
                signUpView.setTextColor(Color.parseColor("#ffffff"));
                signUpView.setBackgroundColor(context.getResources().getColor(R.color.red));
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                        // Without a detail URL, the native LiveActivity opens with docId and a
                        // read count one above readAmount. Otherwise LiveDetailActivity loads the
                        // URL and title.
                        if (StringUtils.isEmpty(item.documentDetailUrl)){
                            intent = new Intent(context, LiveActivity.class);
                            intent.putExtra("docId", "" + item.docId.intValue());
                            intent.putExtra("readCount","" + (item.readAmount + 1));
                        }else {
                            intent = new Intent(context, LiveDetailActivity.class);
                            intent.putExtra("url", "" + item.documentDetailUrl);
                            intent.putExtra("title", "" + item.title);
                        }
                    context.startActivity(intent);
                }
            });
            signUpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any versionCode other than 1 sends the user to LoginActivity and makes no
                    // request.
                    if (AppConfig.versionCode != 1) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        // Already signed-up items ignore the tap, which prevents a second request
                        // for the same docId.
                        if (item.isSignUP != 1) {
                            SignUPOpenClassRequest(item);
                            // The flag is set before any reply arrives, so the row shows as signed
                            // up at once. SignUPOpenClassRequest resets it on failure.
                            item.isSignUP = 1;
                            // Adding the same object at position and removing the shifted old
                            // entry leaves the list's contents unchanged. For example, [A,B] at 0
                            // becomes [A,A,B], then [A,B].
                            items.add(position, item);
                            items.remove(position + 1);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends actionType 1 for the item's docId. signUpItem is a final alias, so the callbacks can
     * reset the same object that the tapped row shows.
     */
    public void SignUPOpenClassRequest(LYHDocumentItem item) {
        final LYHSignUPOpenClassRequest request = new LYHSignUPOpenClassRequest();
        final LYHDocumentItem signUpItem = item;
        request.head = FunctionUtil.getRequestHead(context);
        request.docId = item.docId.intValue();
        request.actionType = 1;
        LogUtils.d("SignUPOpenClassRequest", JSON.toJSONString(request));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                        // On a network error, the optimistic flag is cleared and the list redrawn,
                        // so the button returns to its unsigned state.
                        signUpItem.isSignUP = 0;
                        notifyDataSetChanged();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHSignUPOpenClassResponse LYHSignUPOpenClassResponse = JSON.parseObject(response, LYHSignUPOpenClassResponse.class);
                        // Any non-zero ack also rolls the flag back, before the specific cases
                        // below are checked.
                        if (LYHSignUPOpenClassResponse.responseStatus.ack != 0) {
                            signUpItem.isSignUP = 0;
                            notifyDataSetChanged();
                        }
                        if (LYHSignUPOpenClassResponse.responseStatus.ack == 0) {
                            Toast.makeText(context.getApplicationContext(), "报名成功", Toast.LENGTH_SHORT).show();
                            // Only a successful sign-up shows the success toast and records
                            // tracking data.
                            FunctionUtil.setBuriedData(context, 1, 6, "评论详情报名成功", 4, "NewsDetailActivity");

                        } else if (LYHSignUPOpenClassResponse.responseStatus.ack == 1
                                && LYHSignUPOpenClassResponse.responseStatus.errorcode == 12) {
                            // ack 1 with errorcode 12 posts a SilenceLoginEvent on the default
                            // EventBus, for whatever subscriber handles it.
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }
}
