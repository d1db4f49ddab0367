/*
 * Shows conference events in a RecyclerView with one extra footer row at the end telling whether
 * more events are loading or none remain. Each event row gets a date text built from the first
 * schedule's second-based timestamps, plus the city, a top badge, and live or replay badges. The
 * year is shown only when it differs from the year set through setSelectYear. A click reads the
 * event at the holder's current position and opens a column page or a conference detail page. For
 * events without documents, a click leads to a login step or to a dialog that posts a follow
 * request and marks the event as followed.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSignupRequest;
import com.zalralio.h_doctor.models.LYHSignupResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;
import java.util.List;

import net.milazo.app.R;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ConferenceListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; the follow callback writes isFocusOn back into these objects.
     */
    private List<LYHEventInfo> events;
    private Context context;
    private LayoutInflater inflater;
    private View inflatedView;
    /**
     * Dates falling in this year omit the year in formatDateWithYear.
     */
    private int selectedYear;
    private int selectedMonth;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    public boolean hasMore = true;

    public ConferenceListAdapter3(List<LYHEventInfo> list, Context context) {
        events = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One row more than the events, for the footer, so an empty list still shows one footer
        // row.
        return events.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; with 5 events, position 5 is the footer and 0 to
        // 4 are events.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setSelectMonth(int month) {
        selectedMonth = month;
    }

    public void setSelectYear(int year) {
        selectedYear = year;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConferenceViewHolder) {
            ((ConferenceViewHolder) holder).bindData(events.get(position));
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.tipsView.setVisibility(View.VISIBLE);
            // Footer text reads "loading more" while hasMore is set and events exist. With hasMore
            // set and no events, the text is left as it was. Without more, it reads "no more
            // content", or "no related content" when the list is empty.
            if (hasMore) {
                if (events.size() > 0) {
                    loadMoreViewHolder.tipsView.setText("正在加载更多...");
                }
            } else {
                if (events.size() > 0) {
                    loadMoreViewHolder.tipsView.setText("无更多内容");
                } else {
                    loadMoreViewHolder.tipsView.setText("暂无相关内容");
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            inflatedView = inflater.inflate(R.layout.item_conference_result, parent, false);
            ConferenceViewHolder holder = new ConferenceViewHolder(inflatedView);
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.loadmore_footview, parent, false);
            LoadMoreViewHolder loadViewHolder = new LoadMoreViewHolder(view);
            return loadViewHolder;
        }
        // Unknown view types fall back to an event row.
        inflatedView = inflater.inflate(R.layout.item_conference_result, parent, false);
        ConferenceViewHolder holder = new ConferenceViewHolder(inflatedView);
        return holder;
    }

    public class ConferenceViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private RelativeLayout bottomRightTip;
        private TextView timeAddressView;
        private TextView titleView;
        private TextView topTipView;
        private TextView replayView;
        private TextView liveView;
        /**
         * These working values are rebuilt on each bind and kept on the holder between steps of
         * bindData.
         */
        private String timeText;
        private Date startDate;
        private Date endDate;

        public ConferenceViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            timeAddressView = (TextView) itemView.findViewById(R.id.tv_time_address);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            topTipView = (TextView) itemView.findViewById(R.id.tv_top_tip);
            replayView = (TextView) itemView.findViewById(R.id.tv_replay);
            liveView = (TextView) itemView.findViewById(R.id.tv_live);
            bottomRightTip = itemView.findViewById(R.id.rl_bottom_right_tip);
        }

        @NotNull
        private String formatDate(Date date) {
            String time = "";
            // DateUtil.getMonth is treated as zero-based, hence the +1. An index below 9 means a
            // one-digit month, so index 2 gives "03" and index 9 gives "10".
            if (DateUtil.getMonth(date) < 9) {
                time += "0" + (DateUtil.getMonth(date) + 1);
            } else {
                time += "" + (DateUtil.getMonth(date) + 1);
            }
            // A day below 10 is padded, so month index 2 with day 5 returns "03/05".
            if (DateUtil.getDay(date) < 10) {
                time += "/" + "0" + DateUtil.getDay(date);
            } else {
                time += "/" + DateUtil.getDay(date);
            }
            return time;
        }

        private String formatDateWithYear(Date date) {
            // A date in the selected year gives "03/05"; any other year is prefixed, as in
            // year/03/05.
            if (DateUtil.getYear(date) == selectedYear) {
                return formatDate(date);
            } else {
                return DateUtil.getYear(date) + "/" + formatDate(date);
            }
        }

        public void bindData(final LYHEventInfo data) {
            // Reset first, since the holder is reused for other events.
            timeText = "";
            if (data != null && data.schedules != null && data.schedules.size() > 0) {
                if (data.schedules.get(0) != null) {
                    // Schedule times are in seconds and are multiplied by 1000 for Date; only the
                    // first schedule is used.
                    startDate = new Date(data.schedules.get(0).startTime * 1000L);
                    endDate = new Date(data.schedules.get(0).endTime * 1000L);
                    // The one-day case needs the same day of month and less than 86400 seconds
                    // between the times, and shows a single date with the weekday. Times three
                    // hours apart show "03/05 <weekday>", while two days apart show "03/05 -
                    // 03/07". The 24-hour limit stops dates a month apart with the same day number
                    // from counting as one day.
                    if (DateUtil.getDay(startDate) == DateUtil.getDay(endDate) && Math.abs(data.schedules.get(0).startTime - data.schedules.get(0).endTime)  < 24 * 60 * 60) {
                        timeText = timeText + formatDateWithYear(startDate) + " " + DateUtil.getWeeDay(startDate);
                    } else {
                        timeText = timeText + formatDateWithYear(startDate) + " - " + formatDateWithYear(endDate);
                    }
                }
            }
            // The city is appended after two spaces, even when no date was produced.
            if (!StringUtils.isEmpty(data.city)) {
                timeText = timeText + "  " + data.city;
            }
            timeAddressView.setText(timeText);
            titleView.setText("" + data.title);
            if (data.isTop != null && data.isTop.intValue() == 1) {
                topTipView.setVisibility(View.VISIBLE);
            } else {
                topTipView.setVisibility(View.GONE);
            }
            // The badge container shows when live or playback is set, and each badge follows its
            // own flag.
            if (data.hasLive || data.hasPlayback) {
                liveView.setVisibility(data.hasLive ? View.VISIBLE : View.GONE);
                replayView.setVisibility(data.hasPlayback ? View.VISIBLE : View.GONE);
                bottomRightTip.setVisibility(View.VISIBLE);
            } else {
                bottomRightTip.setVisibility(View.GONE);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the current position rather than the bound data, so the click acts on
                    // whatever event now sits at that row. A negative value means the holder has
                    // no position, and the click is only tracked.
                    int position = getAdapterPosition();
                    if (position < 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHEventInfo event = events.get(position);
                    // Type 236 opens the column page with the event ID as columnistId.
                    if (event.type == 236) {
                        Intent intent = new Intent(context, ColumnDetailActivity.class);
                        intent.putExtra("columnistId", "" + event.eventId);
                        context.startActivity(intent);
                    } else {
                        // Events with documents open the tab detail page; a null docCount counts
                        // as none.
                        if (event.docCount != null && event.docCount.intValue() > 0) {
                            Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                            intent.putExtra("id", "" + event.eventId.intValue());
                            context.startActivity(intent);
                        } else {
                            // When AppConfig.versionCode is not 1, the user is sent to login
                            // instead of the follow flow. The early return keeps the tracking call
                            // to one per click.
                            if (AppConfig.versionCode != 1) {
                                AppNavigator.goLogin(context, 0, null);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            // Events already followed only get a toast saying there is no content
                            // yet.
                            if (event.isFocusOn.intValue() == 1) {
                                Toast.makeText(context, "该会议暂无内容", Toast.LENGTH_SHORT).show();
                            } else {
                                // Otherwise asks whether to follow for update reminders; only the
                                // positive button sends a request.
                                new AlertDialog.Builder(context).setMessage("该会议暂无内容，关注后更新提醒?").setPositiveButton("关注", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        LYHSignupRequest request = new LYHSignupRequest();
                                        // Action type 8, the event ID and the shared request head
                                        // form the follow request.
                                        request.actionType = 8;
                                        request.eventId = event.eventId;
                                        request.head = AppNavigator.getHead();
                                        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                                            @Override
                                            public void onResult(int tag, String data, JSONObject extra) {
                                                // Only tag 0 is handled; other tags are ignored
                                                // without feedback.
                                                if (tag == 0) {
                                                    LYHResponse response = JSON.parseObject(data, LYHSignupResponse.class);
                                                    // A null response or a non-zero ack leaves the
                                                    // follow state unchanged.
                                                    if (response == null || response.responseStatus.ack.intValue() != 0) {
                                                        return;
                                                    }
                                                    // Marking the shared event as followed makes the
                                                    // next click show the toast instead of this dialog.
                                                    event.isFocusOn = 1;
                                                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                        // Tracking runs right after posting, before the response
                                        // arrives.
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                }).show();
                            }
                        }
                    }
                    // Every path that reaches here is tracked once; the two early returns track
                    // before leaving.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            tipsView = (TextView) itemView.findViewById(R.id.tips);
        }
    }

    /**
     * Sets the flag and rebinds every row, so the footer text follows it.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }
}
