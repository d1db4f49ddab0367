/*
 * Shows a mixed list in which String entries become year headers and LYHEventInfo entries become
 * event cards, followed by one footer row that reports paging state. getItemViewType picks each
 * row's kind from its position and the entry's runtime class, and onBindViewHolder casts to match.
 * The caller keeps ownership of the list, changes it, and then calls updateList to set hasMore and
 * redraw. Tapping a card opens the detail screen, the login screen or a follow prompt, depending
 * on the event's document count, AppConfig.versionCode and whether it is already followed.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHSignupRequest;
import com.zalralio.h_doctor.models.LYHSignupResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * 这个地方需要对 ArrayList<Object> items 中的对象类型进行区分
 */

public class ConferenceListTab2ResultListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Raw list shared with the caller. Any entry that is not a String is cast to LYHEventInfo on
     * bind, so an entry of another type throws ClassCastException.
     */
    private ArrayList items;

    private Context context;

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_HEAD = 2;
    private static final int TYPE_FOOTER = 3;


    /**
     * Read only when binding the footer; set it through updateList so the footer text is redrawn.
     */
    public boolean hasMore = true;

    private View currentView;

    private int selectedYear;

    public ConferenceListTab2ResultListAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // View types come only from getItemViewType, and any unexpected value falls back to an
        // event card.
        if (viewType == TYPE_NORMAL) { //这里需要区分 得到的对象数组中哪些是正常的对象
            currentView = inflater.inflate(R.layout.item_conference_result, parent, false);
            holder = new NormalHolder(currentView);
        } else if (viewType == TYPE_HEAD) {
            currentView = inflater.inflate(R.layout.item_conference_head, parent, false);
            holder = new HeadHolder(currentView);
        } else if (viewType == TYPE_FOOTER) {
            View layout = inflater.inflate(R.layout.loadmore_footview, parent, false);
            holder = new LoadMoreHolder(layout);
        } else {
            currentView = inflater.inflate(R.layout.item_conference_result, parent, false);
            holder = new NormalHolder(currentView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, fixed earlier by getItemViewType, tells which cast is valid for
        // items.get(position).
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).bindData((LYHEventInfo) items.get(position));
        } else if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bindData((String) items.get(position));
        } else if (holder instanceof LoadMoreHolder) {
            ((LoadMoreHolder) holder).tipsText.setVisibility(View.VISIBLE);
            // With hasMore and entries, the footer shows the loading hint; with no more pages it
            // shows the end-of-list text, or the empty-result text when items is empty. With
            // hasMore and no entries, the text is not set and the view keeps what it had.
            if (hasMore) {

                if (items.size() > 0)
                    ((LoadMoreHolder) holder).tipsText.setText("正在加载更多...");

            } else {
                if (items.size() > 0) {
                    ((LoadMoreHolder) holder).tipsText.setText("无更多内容");
                } else {
                    ((LoadMoreHolder) holder).tipsText.setText("暂无相关内容");

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Never 0: with no entries, the footer alone is shown with its empty-result text.
        return items.size() + 1;//这里+1是因为加载尾布局的ViewHolder
    }

    @Override
    public int getItemViewType(int position) {

        // The footer test must run first, because the last position equals items.size() and would
        // be out of range for items.get. For a list of header, event, event, positions 0 to 2 map
        // to head, normal and normal, and position 3 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else if (items.get(position) instanceof String) {//这里需要区分 得到的对象数组中哪些是String
            return TYPE_HEAD;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Call this after changing the shared list, so headers, cards and the footer state are all
     * rebound at once.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    class LoadMoreHolder extends RecyclerView.ViewHolder {

        private TextView tipsText;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            tipsText = (TextView) itemView.findViewById(R.id.tips);
        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {

        private TextView yearText;

        private View rootView;

        public HeadHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            yearText = (TextView) itemView.findViewById(R.id.tv_year);
        }

        public void bindData(String entity) {
            // The header string is shown as given with the year suffix 年 appended; it is not
            // parsed or checked.
            yearText.setText(entity + "年");
        }
    }

    public class NormalHolder extends RecyclerView.ViewHolder {

        private TextView timeAddressView;
        private TextView titleView;
        private TextView topTipView;
        private TextView replayView;
        private TextView liveView;
        private RelativeLayout bottomRightTipLayout;

        private String timeAddressText;
        private Date startDate, endDate;

        private View rootView;

        public NormalHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            timeAddressView = (TextView) itemView.findViewById(R.id.tv_time_address);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            topTipView = (TextView) itemView.findViewById(R.id.tv_top_tip);
            replayView = (TextView) itemView.findViewById(R.id.tv_replay);
            liveView = (TextView) itemView.findViewById(R.id.tv_live);
            bottomRightTipLayout = (RelativeLayout) itemView.findViewById(R.id.rl_bottom_right_tip);
        }

        public void bindData(LYHEventInfo entity) {

            //put day start time into timeAddressText
            timeAddressText = "";
            // The first schedule's times are seconds, scaled to milliseconds as longs. schedules
            // must hold at least one entry, or get(0) throws.
            startDate = new Date(entity.schedules.get(0).startTime * 1000l);
            endDate = new Date(entity.schedules.get(0).endTime * 1000l);
            // Same day-of-month and under 86400 seconds apart gives one date, and otherwise a
            // range. The start date never shows a year, and the end date gets a year prefix only
            // when its year differs from the start's. A span across New Year prints as "12/30 - "
            // followed by the end year and "/01/02".
            if (TimeUtil.getDay(startDate) == TimeUtil.getDay(endDate)
                    && Math.abs(entity.schedules.get(0).startTime - entity.schedules.get(0).endTime) < 24 * 3600) {
                timeAddressText += formatMonthDay(startDate);
            } else if (TimeUtil.getYear(startDate) == TimeUtil.getYear(endDate)) {
                timeAddressText += formatMonthDay(startDate) + " - " + formatMonthDay(endDate);
            } else {
                timeAddressText += formatMonthDay(startDate) + " - " + TimeUtil.getYear(endDate) + "/" + formatMonthDay(endDate);
            }

            //put city/address into timeAddressText
            if (!StringUtils.isEmpty(entity.city)) {
                // The city is appended after two spaces and skipped when empty.
                timeAddressText += "  " + entity.city;
            }

            timeAddressView.setText(timeAddressText);
            // Appending "" makes a null title display as "null" instead of passing null to
            // setText.
            titleView.setText(entity.title + "");

            //set right bottom tip
            if (!entity.hasLive && !entity.hasPlayback) {
                // Visibility is set explicitly in both branches so a recycled card does not keep a
                // hidden container from an earlier event.
                bottomRightTipLayout.setVisibility(View.GONE);
            } else {
                liveView.setVisibility(entity.hasLive ? View.VISIBLE : View.GONE);
                replayView.setVisibility(entity.hasPlayback ? View.VISIBLE : View.GONE);
                bottomRightTipLayout.setVisibility(View.VISIBLE);
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = getAdapterPosition();
                    // Ignores taps while the row has no adapter position, which avoids
                    // items.get(-1).
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The cast holds because only NormalHolder rows register this listener, and
                    // those rows hold non-String entries. The entry is re-read at click time so it
                    // matches the row's current position.
                    final LYHEventInfo eventInfo = (LYHEventInfo) items.get(pos);
                    // A non-null, positive docCount opens the detail screen with eventId as "id".
                    // Otherwise any versionCode other than 1 opens the login screen, and 1 leads
                    // to the follow logic.
                    if (eventInfo.docCount != null && eventInfo.docCount.intValue() > 0) {
                        Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                        intent.putExtra("id", eventInfo.eventId);
                        context.startActivity(intent);
                    } else {
                        if (AppConfig.versionCode != 1) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            // isFocusOn == 1 means the event is already followed, so a short
                            // notice replaces the follow prompt.
                            if (eventInfo.isFocusOn == 1) {
                                Toast.makeText(context, "该会议暂无内容", Toast.LENGTH_SHORT).show();
                            } else {
                                new AlertDialog.Builder(context).setMessage("该会议暂无内容，关注后更新提醒?")
                                        .setPositiveButton("关注", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                LYHSignupRequest request = new LYHSignupRequest();
                                                request.actionType = 8;
                                                request.eventId = eventInfo.eventId;
                                                request.head = FunctionUtil.getHead();

                                                HttpsRequestUtils.postJson(context, request, new OnHttpResultListener() {
                                                    @Override
                                                    public void onResult(int httpCode, String jsonString, JSONObject jsonObject) {
                                                        // Only httpCode 0 with ack 0 marks the list entry
                                                        // followed. Any other result leaves it unchanged, so
                                                        // the dialog is offered again on the next tap.
                                                        if (httpCode == 0) {
                                                            LYHSignupResponse response = JSON.parseObject(jsonString, LYHSignupResponse.class);
                                                            if (response != null && response.responseStatus.ack == 0) {
                                                                eventInfo.isFocusOn = 1;
                                                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            // Empty on purpose: AlertDialog dismisses itself when
                                            // either button is pressed.
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                }
            });
        }

        private String formatMonthDay(Date date) {

            // One is added to TimeUtil.getMonth before printing, and values below 9 are
            // zero-padded, so 2 prints "03" and 11 prints "12". Days below 10 get a leading zero
            // too, so day 5 gives "/05".
            String month = TimeUtil.getMonth(date) < 9 ? "0" + (TimeUtil.getMonth(date) + 1) : "" + (TimeUtil.getMonth(date) + 1);
            return TimeUtil.getDay(date) < 10 ? month + "/0" + TimeUtil.getDay(date) : month + "/" + TimeUtil.getDay(date);
        }
    }
}
