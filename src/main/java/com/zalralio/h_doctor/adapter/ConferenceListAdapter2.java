/*
 * Shows a list of conferences followed by one footer row whose text reflects the loading state.
 * ConferenceViewHolder.bindData loads each conference's picture, sizes it from the screen width,
 * builds a date/city/channel summary line and attaches a ConferenceClickListener. That listener
 * sends a tap to a column page, a conference detail page, a follow prompt or login. The follow
 * prompt posts a request whose success marks the item as followed. The owner shares the items list
 * by reference and calls updateList after changing the list or the loading state.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHGetConferListResponse;
import com.zalralio.h_doctor.models.LYHSignupRequest;
import com.zalralio.h_doctor.models.LYHSignupResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.milazo.app.R;

public class ConferenceListAdapter2 extends RecyclerView.Adapter {

    /**
     * View types: every position is an item row except the last, which is the footer.
     */
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;
    private List<LYHGetConferListResponse.ItemBean> items;
    private View inflatedView;
    private LayoutInflater inflater;
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Picks the footer text; updateList changes it and redraws.
     */
    public boolean loadingMore = true;
    Context context;

    public ConferenceListAdapter2(List<LYHGetConferListResponse.ItemBean> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        // The picture is the screen width minus 40dp, at a 2:1 ratio. For example, a 1080px-wide
        // screen at density 3 gives 1080 − 120 = 960px wide and 480px high.
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 40.0F);
        int hight = width / 2;
        itemLayoutParams = new LinearLayout.LayoutParams(width, hight);
        itemLayoutParams.setMargins(0, DisplayUtils.dpToPx(15), 0, DisplayUtils.dpToPx(10));
    }

    @Override
    public int getItemCount() {
        // One extra slot is always counted for the footer, so an empty list still shows one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项
        if (position == (getItemCount() - 1)) {
            return TYPE_FOOTER;
        } else
            return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item positions run from 0 to items.size()−1, so items.get never sees the footer index.
        if (holder instanceof ConferenceViewHolder) {
            ConferenceViewHolder itemHolder = (ConferenceViewHolder) holder;
            LYHGetConferListResponse.ItemBean nData = items.get(position);
            itemHolder.bindData(nData);
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder footerHolder = (LoadMoreViewHolder) holder;
            footerHolder.tipsText.setVisibility(View.VISIBLE);
            // With an empty list while loading, no text is set, so the footer keeps whatever text
            // the view already had.
            if (loadingMore) {
                if (items.size() > 0)
                    footerHolder.tipsText.setText("正在加载更多...");
            } else {
                // When loading is done, the text tells "no more content" for a non-empty list
                // apart from "no related content" for an empty one.
                if (items.size() > 0)
                    footerHolder.tipsText.setText("无更多内容");
                else
                    footerHolder.tipsText.setText("暂无相关内容");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemHolder;
        // Any view type other than the footer is inflated as a normal conference row.
        if (viewType == TYPE_ITEM) {
            inflatedView = inflater.inflate(R.layout.item_conferlist_normal, parent, false);
            itemHolder = new ConferenceViewHolder(inflatedView);
        } else if (viewType == TYPE_FOOTER) {
            View footerView = inflater.inflate(R.layout.loadmore_footview, parent, false);
            itemHolder = new LoadMoreViewHolder(footerView);
        } else {
            inflatedView = inflater.inflate(R.layout.item_conferlist_normal, parent, false);
            itemHolder = new ConferenceViewHolder(inflatedView);
        }
        return itemHolder;
    }

    public class ConferenceViewHolder extends RecyclerView.ViewHolder {
        private TextView otherText;
        private TextView titleText;
        private ImageView picImage;
        private TextView topText;
        private TextView liveText;
        private TextView replayText;
        private String dateText;
        private Date startDate;
        private Date endDate;

        public ConferenceViewHolder(View itemview) {
            super(itemview);
            titleText = itemview.findViewById(R.id.tv_title);
            picImage = itemview.findViewById(R.id.iv_pic);
            topText = itemview.findViewById(R.id.tv_top);
            otherText = itemview.findViewById(R.id.tv_other);
            liveText = itemview.findViewById(R.id.tv_live);
            replayText = itemview.findViewById(R.id.tv_replay);
        }

        /**
         * Holds the item it was bound with, so a later change to that item, such as isFocuson
         * after a follow, is seen on the next tap.
         */
        class ConferenceClickListener implements View.OnClickListener {
            private final LYHGetConferListResponse.ItemBean finalNData;

            public ConferenceClickListener(LYHGetConferListResponse.ItemBean nData) {
                this.finalNData = nData;
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Branch order matters: type 236 wins even when the item has documents; otherwise
                // documents open the tabbed detail page.
                if (finalNData.type == 236) {
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    intent.putExtra("columnistId", "" + finalNData.id);
                    context.startActivity(intent);
                } else if (finalNData.documentCount > 0) {
                    Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                    intent.putExtra("id", "" + finalNData.id);
                    context.startActivity(intent);
                } else if (AppConfig.versionCode == 1) {
                    // An item already followed gets a "no content yet" toast instead of the follow
                    // dialog.
                    if (finalNData.isFocuson == 1) {
                        Toast.makeText(context, "该会议暂无内容", Toast.LENGTH_SHORT).show();
                    } else {
                        new AlertDialog.Builder(context)
                                .setMessage("该会议暂无内容，关注后更新提醒?")
                                .setPositiveButton("关注", new FollowClickListener())
                                .setNegativeButton("取消", new CancelClickListener())
                                .show();
                    }
                } else {
                    AppNavigator.goLogin(context, 0, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            class FollowClickListener implements DialogInterface.OnClickListener {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // Posts a follow request: action type 8 with the conference id as the event
                    // id.
                    LYHSignupRequest request = new LYHSignupRequest();
                    request.head = AppNavigator.getHead();
                    request.actionType = 8;
                    request.eventId = finalNData.id;
                    HttpsRequestUtils.postJson(request, new FollowResponseCallback());
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }


                class FollowResponseCallback implements OnHttpResultListener {
                    @Override
                    public void onResult(int responseCode, String responseString,
                                         JSONObject jsonMessage) {
                        // Only a transport code of 0 with an ack of 0 counts as success; any other
                        // outcome is silently ignored.
                        if (responseCode == 0) {
                            LYHSignupResponse response = JSON.parseObject(responseString, LYHSignupResponse.class);
                            if (response != null && response.responseStatus.ack.intValue() == 0) {
                                // Marks the item as followed in memory without a redraw, so the
                                // next tap on it shows the toast.
                                finalNData.isFocuson = 1;
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            class CancelClickListener implements DialogInterface.OnClickListener {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }
        }

        /**
         * Builds "MM/DD" with leading zeros; the month from DateUtil gets 1 added. A month index
         * of 2 gives 03, and index 9 gives 10 with no zero.
         */
        private String formatMonthDay(Date date) {
            String dateText = "";
            if (DateUtil.getMonth(date) < 9) {
                dateText += ("0" + (DateUtil.getMonth(date) + 1));
            } else {
                dateText += ("" + (DateUtil.getMonth(date) + 1));
            }
            if (DateUtil.getDay(date) < 10) {
                dateText += ("/0" + DateUtil.getDay(date));
            } else {
                dateText += ("/" + DateUtil.getDay(date));
            }
            return dateText;
        }

        public void bindData(LYHGetConferListResponse.ItemBean nData) {
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, nData.url, picImage, R.drawable.ic_placeholder);
            // Every row shares the single LayoutParams object made in the adapter constructor.
            picImage.setLayoutParams(itemLayoutParams);
            titleText.setText(nData.name);
            topText.setVisibility(nData.is_top == 0 ? View.GONE : View.VISIBLE);

            dateText = "";
            // Times arrive in seconds and are scaled to milliseconds for Date.
            startDate = new Date(nData.startTime * 1000L);
            endDate = new Date(nData.endTime * 1000L);
            // This counts as one day only when the day-of-month matches and the span is under
            // 86400 seconds. It shows one date plus weekday, with the year only when it differs
            // from the current year.
            if (DateUtil.getDay(startDate) == DateUtil.getDay(endDate) && Math.abs(nData.startTime - nData.endTime) < 24 * 60L * 60L) {
                if (Calendar.getInstance().get(Calendar.YEAR) != DateUtil.getYear(startDate)) {
                    dateText += DateUtil.getYear(startDate) + "/";
                }
                dateText += formatMonthDay(startDate) + " " + DateUtil.getWeeDay(startDate);
            } else if (DateUtil.getYear(startDate) == DateUtil.getYear(endDate)) {
                if (Calendar.getInstance().get(Calendar.YEAR) != DateUtil.getYear(startDate)) {
                    dateText += DateUtil.getYear(startDate) + "/" + formatMonthDay(startDate) + " - " + DateUtil.getYear(endDate) + "/" + formatMonthDay(endDate);
                } else {
                    dateText += formatMonthDay(startDate) + " - " + formatMonthDay(endDate);
                }
            } else {
                if (Calendar.getInstance().get(Calendar.YEAR) != DateUtil.getYear(startDate)) {
                    dateText += DateUtil.getYear(startDate) + "/" + formatMonthDay(startDate);
                } else {
                    dateText += formatMonthDay(startDate);
                }
                if (Calendar.getInstance().get(Calendar.YEAR) != DateUtil.getYear(endDate)) {
                    dateText += " - " + DateUtil.getYear(endDate) + "/" + formatMonthDay(endDate);
                } else {
                    dateText += " - " + formatMonthDay(endDate);
                }
            }
            // City and channel are appended after two spaces. More than one channel shows a
            // combined label; otherwise the single channel name is shown with the "学术会议-" prefix
            // removed.
            if (!StringUtils.isEmpty(nData.cityName))
                dateText += "  " + nData.cityName;
            if (nData.channelCount > 1) {
                dateText += "  " + "综合";
            } else if (!StringUtils.isEmpty(nData.channelName))
                dateText += "  " + nData.channelName.replace("学术会议-", "");
            otherText.setText(dateText);
            liveText.setVisibility(nData.hasLive == 0 ? View.GONE : View.VISIBLE);
            replayText.setVisibility(nData.hasPlayback == 0 ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new ConferenceClickListener(nData));
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsText;

        public LoadMoreViewHolder(View itemview) {
            super(itemview);
            tipsText = itemview.findViewById(R.id.tips);
        }
    }

    /**
     * Redraws every row, which also refreshes the footer text.
     */
    public void updateList(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyDataSetChanged();
    }
}
