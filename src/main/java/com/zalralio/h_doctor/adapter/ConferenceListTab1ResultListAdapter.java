/*
 * Shows conference search results for a chosen year as a RecyclerView list of event cards,
 * followed by one footer row that reports paging state. The adapter keeps the caller's list
 * reference rather than a copy. The caller changes dataList and then calls updateList to set
 * hasMore and redraw every row. setSelectYear should run before binding, because each card drops
 * the year from dates that fall in that year. Tapping a card opens the event detail screen, opens
 * the login screen, or offers to follow an event that has no documents yet.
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

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ConferenceListTab1ResultListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<LYHEventInfo> dataList;
    private Context context;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Only the footer binding reads this flag: true shows the loading hint and false shows the
     * end-of-list or empty text. Change it through updateList so the footer is redrawn.
     */
    public boolean hasMore = true;

    private View currentView;

    /**
     * Year that formatDateWithYear compares each event date against. It starts at 0, so until
     * setSelectYear is called, dates normally print with their year.
     */
    private int selectedYear;
    private int selectedMonth;

    public ConferenceListTab1ResultListAdapter(List<LYHEventInfo> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Every view type other than the footer, including unexpected values, gets an event card;
        // getItemViewType alone decides which type a position has.
        if (viewType == TYPE_NORMAL) {
            currentView = inflater.inflate(R.layout.item_conference_result, parent, false);
            holder = new NormalHolder(currentView);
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
        // The holder's class picks the branch. A NormalHolder position is always below
        // dataList.size(), because the last position belongs to the footer.
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).bindData(dataList.get(position));
        } else if (holder instanceof LoadMoreHolder) {
            ((LoadMoreHolder) holder).tipsText.setVisibility(View.VISIBLE);
            // With hasMore and at least one event, the footer shows the loading hint. With no more
            // pages it shows the end-of-list text, or the empty-result text when the list is
            // empty. With hasMore and an empty list, no text is set here, so the view keeps
            // whatever text it already had.
            if (hasMore) {
                if (dataList.size() > 0) {
                    ((LoadMoreHolder) holder).tipsText.setText("正在加载更多...");
                }
            } else {
                if (dataList.size() > 0) {
                    ((LoadMoreHolder) holder).tipsText.setText("无更多内容");
                } else {
                    ((LoadMoreHolder) holder).tipsText.setText("暂无相关内容");

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is never 0, so an empty list still shows the footer with its empty-result
        // message.
        return dataList.size() + 1;//这里+1是因为加载尾布局的ViewHolder
    }

    @Override
    public int getItemViewType(int position) {

        // With an empty list, position 0 is the footer. With three events, positions 0 to 2 are
        // cards and position 3 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    public void setSelectYear(int selectYear) {
        this.selectedYear = selectYear;
    }

    public void setSelectMonth(int selectMonth) {
        this.selectedMonth = selectMonth;
    }

    /**
     * Call this after changing the shared dataList. The full notifyDataSetChanged rebinds every
     * card and the footer, so newly appended events and the new hasMore state appear together.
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

    /**
     * Card for one LYHEventInfo. It reads the outer adapter's selectedYear when formatting dates,
     * so the year set before binding decides how each date prints.
     */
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
            // The first schedule's startTime and endTime are treated as seconds and scaled to
            // milliseconds; the 1000l literal keeps the product a long. schedules must hold at
            // least one entry, or get(0) throws.
            startDate = new Date(entity.schedules.get(0).startTime * 1000l);
            endDate = new Date(entity.schedules.get(0).endTime * 1000l);
            // A single date is shown only when both ends share a day-of-month and are less than
            // 86400 seconds apart. A 9:00 to 17:00 event prints one date. An event ending on the
            // same day number a month later fails the 24-hour test and prints a range.
            if (TimeUtil.getDay(startDate) == TimeUtil.getDay(endDate)
                    && Math.abs(entity.schedules.get(0).startTime - entity.schedules.get(0).endTime) < 24 * 3600) {
                timeAddressText += formatDateWithYear(startDate);
            } else {
                timeAddressText += formatDateWithYear(startDate) + " - " + formatDateWithYear(endDate);
            }

            //put city/address into timeAddressText
            if (!StringUtils.isEmpty(entity.city)) {
                // The city follows the dates after two spaces and is skipped when empty.
                timeAddressText += "  " + entity.city;
            }

            timeAddressView.setText(timeAddressText);
            // Appending "" makes a null title display as the text "null" instead of passing null
            // to setText.
            titleView.setText(entity.title + "");

            //set right bottom tip
            if (!entity.hasLive && !entity.hasPlayback) {
                // Each branch sets the container's visibility explicitly. A recycled holder may
                // carry a GONE state from an earlier event, and the else branch re-shows it after
                // setting each badge from its own flag.
                bottomRightTipLayout.setVisibility(View.GONE);
            } else {
                liveView.setVisibility(entity.hasLive ? View.VISIBLE : View.GONE);
                replayView.setVisibility(entity.hasPlayback ? View.VISIBLE : View.GONE);
                bottomRightTipLayout.setVisibility(View.VISIBLE);
            }

            //设置每一个item的点击事件
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read at click time rather than captured at bind time, so the
                    // listener follows the row if items shift, and the event is fetched fresh from
                    // dataList.
                    int eventPosition = getAdapterPosition();
                    final LYHEventInfo eventInfo = dataList.get(eventPosition);
                    // An event with a non-null, positive docCount opens the detail screen, with
                    // eventId passed as "id". Otherwise any AppConfig.versionCode other than 1
                    // opens the login screen, and a value of 1 goes on to the follow logic.
                    if (eventInfo.docCount != null && eventInfo.docCount.intValue() > 0) {
                        Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                        intent.putExtra("id", eventInfo.eventId);
                        context.startActivity(intent);
                    } else {
                        if (AppConfig.versionCode != 1) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            // isFocusOn == 1 marks an event that is already followed, so only a
                            // short notice that it has no content yet is shown instead of the
                            // follow prompt.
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
                                                        // The event is marked followed only when httpCode is
                                                        // 0 and the response ack is 0; in any other case
                                                        // nothing is shown, and the next tap offers the
                                                        // dialog again. Setting isFocusOn on the list entry
                                                        // itself makes the next tap take the notice branch
                                                        // without a reload.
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
                                            // The cancel handler is empty because AlertDialog
                                            // dismisses itself when one of its buttons is pressed.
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

        /**
         * The year is left out when it equals selectedYear. Month index 2 and day 5 print as
         * "03/05" in the selected year; in any other year they print as the year followed by
         * "/03/05".
         */
        private String formatDateWithYear(Date date) {

            return TimeUtil.getYear(date) == selectedYear ? formatMonthDay(date) : TimeUtil.getYear(date) + "/" + formatMonthDay(date);
        }

        @NotNull
        private String formatMonthDay(Date date) {

            // One is added to TimeUtil.getMonth before printing, and values below 9 (printed as 1
            // to 9) get a leading zero, so 2 prints "03" and 11 prints "12". Days below 10 are
            // padded the same way, so day 5 gives "/05".
            String month = TimeUtil.getMonth(date) < 9 ? "0" + (TimeUtil.getMonth(date) + 1) : "" + (TimeUtil.getMonth(date) + 1);
            return TimeUtil.getDay(date) < 10 ? month + "/0" + TimeUtil.getDay(date) : month + "/" + TimeUtil.getDay(date);
        }
    }
}
