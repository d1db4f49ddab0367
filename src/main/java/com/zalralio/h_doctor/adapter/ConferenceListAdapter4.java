/*
 * Feeds a RecyclerView from one list that mixes String year headings with LYHEventInfo conference
 * entries, plus one extra footer row at the end that reports loading state. getItemViewType picks
 * the row kind from the element's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the element to that holder's bindData. The adapter keeps the caller's
 * list reference, so the caller changes that list and then calls updateList to set hasMore and
 * redraw every row. Tapping a conference row routes by its fields to a columnist page, a detail
 * page, the login flow, or a follow dialog that posts a request and marks the event as followed.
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

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventTime;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import net.milazo.app.R;

import org.json.JSONObject;

public class ConferenceListAdapter4 extends RecyclerView.Adapter{

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * footer code is used only for the final position.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_FOOTER = 3;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The same list object passed to the constructor; String elements render as year headings and
     * every other element is cast to LYHEventInfo, so any other type would fail that cast when
     * bound.
     */
    private ArrayList items;
    private int lastViewType;
    private View inflatedView;
    /**
     * Read when the footer is bound; it can be set directly, but only updateList also triggers a
     * redraw so the footer text follows the change.
     */
    public boolean hasMore = true;

    public ConferenceListAdapter4(ArrayList itemList,Context context){
        this.items = itemList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still gives a count of 1 and the footer
        // text is shown.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Tested before indexing items because the footer position equals items.size() and would
        // be out of range. Example: with 3 elements the count is 4 and position 3 is the footer.
        if (position == getItemCount()-1){
            return VIEW_TYPE_FOOTER;
        } else if (items.get(position) instanceof String){
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, fixed by the view type when it was created, decides which cast is
        // applied to the element.
        if (holder instanceof ConferenceViewHolder){
            ((ConferenceViewHolder) holder).bindData((LYHEventInfo) items.get(position));

        } else if (holder instanceof YearViewHolder){
            ((YearViewHolder) holder).bindData((String)items.get(position));
        } else if (holder instanceof FooterViewHolder){
            FooterViewHolder fholder = (FooterViewHolder) holder;
            fholder.tipsView.setVisibility(View.VISIBLE);
            // With hasMore set and an empty list no text is assigned, so the footer keeps whatever
            // text its layout or an earlier bind gave it.
            if (hasMore) {
                if (items.size()>0) {
                    // "Loading more..." while further pages are expected.
                    fholder.tipsView.setText("正在加载更多...");
                }
            } else {
                if (items.size()>0) {
                    // "No more content" once paging has ended with at least one element listed.
                    fholder.tipsView.setText("无更多内容");
                } else {
                    // "No related content yet" when paging has ended and the list is empty.
                    fholder.tipsView.setText("暂无相关内容");
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unrecognised view type falls through to the conference layout in the final else.
        if (viewType == VIEW_TYPE_ITEM) {
            inflatedView = inflater.inflate(R.layout.item_conference_result, parent, false);
            ConferenceViewHolder myViewHolder = new ConferenceViewHolder(inflatedView);
            return myViewHolder;
        } else if (viewType == VIEW_TYPE_HEADER) {
            inflatedView = inflater.inflate(R.layout.item_conference_head, parent, false);
            YearViewHolder yearViewHolder = new YearViewHolder(inflatedView);
            return yearViewHolder;
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.loadmore_footview, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        } else {
            inflatedView = inflater.inflate(R.layout.item_conference_result, parent, false);
            ConferenceViewHolder myViewHolder = new ConferenceViewHolder(inflatedView);
            return myViewHolder;
        }
    }

    /**
     * Call after changing the shared list; notifyDataSetChanged rebinds every row, including the
     * footer whose text depends on hasMore.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public class ConferenceViewHolder extends RecyclerView.ViewHolder{

        private View rootView;
        private TextView timeAddressView;
        private TextView titleView;
        private TextView topTipView;
        private TextView replayView;
        private TextView liveView;
        private RelativeLayout bottomRightTipLayout;
        /**
         * Reused across binds; startDate and endDate are overwritten only when the new event has a
         * usable first schedule.
         */
        private Date startDate,endDate;
        private String timeText;

        public ConferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            timeAddressView = itemView.findViewById(R.id.tv_time_address);
            titleView = itemView.findViewById(R.id.tv_title);
            topTipView = itemView.findViewById(R.id.tv_top_tip);
            replayView = itemView.findViewById(R.id.tv_replay);
            liveView = itemView.findViewById(R.id.tv_live);
            bottomRightTipLayout = itemView.findViewById(R.id.rl_bottom_right_tip);
        }

        /**
         * Returns zero-padded "MM/dd". One is added to DateUtil.getMonth, so a value of 2 becomes
         * "03", while 9 and above need no padding because adding one already gives two digits.
         */
        private String formatDate(Date date) {
            String month,day;
            if (DateUtil.getMonth(date) < 9) {
                month = "0" + (DateUtil.getMonth(date) + 1);
            } else {
                month = ""+(DateUtil.getMonth(date) + 1);
            }

            // The day is used as returned, without adding one, so 7 becomes "07".
            if (DateUtil.getDay(date) < 10) {
                day = "0" + DateUtil.getDay(date);
            } else {
                day = "" + DateUtil.getDay(date);
            }
            return month + "/" + day;
        }

        public void bindData(LYHEventInfo eventInfo){
            // Reset because holders are recycled; without it the previous event's text would be
            // prefixed.
            timeText = "";
            // Only the first schedule entry decides the date span shown.
            if (eventInfo!=null&&eventInfo.schedules!=null&&eventInfo.schedules.size()>0&&eventInfo.schedules.get(0)!=null) {
                // startTime and endTime are seconds; the long literal makes the multiply run in
                // long arithmetic, giving epoch milliseconds for Date.
                startDate = new Date(eventInfo.schedules.get(0).startTime * 1000L);
                endDate = new Date(eventInfo.schedules.get(0).endTime * 1000L);
                // Both tests are needed: matching day-of-month alone would accept a start and end
                // exactly one month apart, so the span must also be under 86400 seconds. An event
                // from 09:00 to 17:00 on one day spans 28800 seconds and prints as "MM/dd
                // weekday".
                if ((DateUtil.getDay(startDate) == DateUtil.getDay(endDate))&&
                        (Math.abs(eventInfo.schedules.get(0).startTime-eventInfo.schedules.get(0).endTime) < 24*60*60)) {
                    timeText = timeText+formatDate(startDate) + " " + DateUtil.getWeeDay(startDate);
                } else {
                    // Longer spans print "MM/dd - MM/dd", adding the end year as "MM/dd -
                    // yyyy/MM/dd" only when the two years differ.
                    if (DateUtil.getYear(startDate)==DateUtil.getYear(endDate)){
                        timeText = timeText+formatDate(startDate) + " - " + formatDate(endDate);
                    } else {
                        timeText = timeText+formatDate(startDate) + " - " +DateUtil.getYear(endDate)+ "/"+formatDate(endDate);
                    }
                }
            }
            // The city follows two spaces; with no usable schedule the text is just those two
            // spaces and the city.
            if (!StringUtils.isEmpty(eventInfo.city)) {
                timeText = timeText+"  "+eventInfo.city;
            }
            timeAddressView.setText(timeText);
            titleView.setText(""+eventInfo.title);
            // isTop may be null; only the value 1 shows the pinned tip.
            if (eventInfo.isTop!=null&&eventInfo.isTop.intValue()==1){
                topTipView.setVisibility(View.VISIBLE);
            } else {
                topTipView.setVisibility(View.GONE);
            }

            // Visibility is set in every branch because recycled holders keep their last state;
            // the container is hidden when neither badge applies.
            if (!eventInfo.hasLive && !eventInfo.hasPlayback){
                bottomRightTipLayout.setVisibility(View.GONE);
            } else {
                liveView.setVisibility(eventInfo.hasLive?View.VISIBLE:View.GONE);
                replayView.setVisibility(eventInfo.hasPlayback?View.VISIBLE:View.GONE);
                bottomRightTipLayout.setVisibility(View.VISIBLE);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is read at click time instead of capturing eventInfo, so the
                    // event comes from the list as it stands when tapped; NO_POSITION means the
                    // row no longer has a position in the adapter.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        // The analytics call runs on this early exit too, so each click is tracked
                        // once.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    final LYHEventInfo event = (LYHEventInfo)items.get(pos);
                    // type 236 entries open the columnist page
                    if (event.type == 236) {
                        Intent intent = new Intent(context, ColumnDetailActivity.class);
                        intent.putExtra("columnistId", ""+event.eventId);
                        context.startActivity(intent);
                    } else if (event.docCount != null && event.docCount.intValue() > 0) {
                        // Reached only for a positive docCount; a null or zero count falls to the
                        // branch below. The event id is passed as a String extra.
                        Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                        intent.putExtra("id", ""+event.eventId.intValue());
                        context.startActivity(intent);
                    } else {
                        // For any versionCode other than 1, an event without content sends the
                        // user to the login flow instead.
                        if (AppConfig.versionCode != 1){
                            AppNavigator.goLogin(context, 0, null);
                        } else {
                            // Already-followed events just get a "this conference has no content
                            // yet" toast; the rest get a dialog offering to follow for update
                            // reminders.
                            if (event.isFocusOn.intValue() == 1){
                                Toast.makeText(context, "该会议暂无内容", Toast.LENGTH_SHORT).show();
                            } else {
                                new AlertDialog.Builder(context).setMessage("该会议暂无内容，关注后更新提醒?").setPositiveButton("关注", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Request with action type 8 for this event, plus the
                                        // shared head from AppNavigator.
                                        final LYHSignupRequest request = new LYHSignupRequest();
                                        request.actionType = 8;
                                        request.eventId = event.eventId;
                                        request.head = AppNavigator.getHead();
                                        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                                            @Override
                                            public void onResult(int status, String responseString, JSONObject jsonObject) {
                                                // Only status 0 with an ack of 0 counts as success;
                                                // any other result changes nothing and shows no
                                                // message.
                                                if (status == 0){
                                                    LYHResponse response = JSON.parseObject(responseString,LYHSignupResponse.class);
                                                    if (response != null && response.responseStatus.ack.intValue() == 0) {
                                                        // Marks the shared event object as followed, so the
                                                        // next tap on this row shows the toast instead of
                                                        // the dialog; no notify is needed because bindData
                                                        // does not read this field.
                                                        event.isFocusOn = 1;
                                                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        });
                                        // Tracked right after the request is sent, before its
                                        // response arrives.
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
                    // Reached by every branch except the early NO_POSITION exit, which tracks on
                    // its own.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public class YearViewHolder extends RecyclerView.ViewHolder{

        private View rootView;
        private TextView yearView;

        public YearViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            yearView = itemView.findViewById(R.id.tv_year);
        }

        public void bindData(String yearS){
            // Appends the character for "year" to the heading string.
            yearView.setText(yearS+"年");
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            // The only view the footer uses; onBindViewHolder sets its visibility and text.
            tipsView = itemView.findViewById(R.id.tips);

        }
    }
}
