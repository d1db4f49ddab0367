/*
 * Shows a paged conference list in which dataList mixes Integer year headers with ItemBean
 * conference entries, followed by one footer row. getItemViewType picks the view type from each
 * element's runtime class, and onBindViewHolder dispatches on the holder class. Year headers look
 * up their count in yearItems. Conference rows build a date, city and channel summary from
 * epoch-second times. Clicking a row opens column or conference detail, sends the user to login,
 * shows a toast, or offers a follow dialog that posts a signup request. The footer text depends on
 * showLoading, which updateList sets before refreshing everything.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.milazo.app.R;

/**
 * 学术会议
 *
 */
public class ConferenceListAdapter extends RecyclerView.Adapter {

    /**
     * Holds only Integer years and ItemBean entries; anything else would fail the casts in
     * onBindViewHolder.
     */
    private ArrayList dataList;
    Context context;

    private static final  int TYPE_ITEM = 1;
    private static final  int TYPE_FOOTER = 3;
    private static final  int TYPE_HEAD = 2;

    /**
     * Keeps only the last inflated row; each holder gets its own view, so this field is not read
     * after creation.
     */
    private View inflatedView = null;
    private final List<LYHGetConferListResponse.YearItemCount> yearItems;
    private LayoutInflater inflater;

    /**
     * Read only when the footer binds, so change it through updateList, which also triggers the
     * redraw.
     */
    public boolean showLoading = true;

    private LinearLayout.LayoutParams itemLayoutParams;

    public ConferenceListAdapter(ArrayList dataList, List<LYHGetConferListResponse.YearItemCount> yearItems, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.yearItems = yearItems;
        inflater = LayoutInflater.from(context);

        // Cover width is the screen width less 40dp, and height is half of that; e.g. a 1080px
        // screen at density 3 gives 1080 − 120 = 960 wide by 480 high.
        int allWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 40.0F);
        int allHeight = allWidth / 2;
        itemLayoutParams = new LinearLayout.LayoutParams(allWidth,allHeight);
        // One LayoutParams instance is shared by every cover view, so any change here affects all
        // rows.
        itemLayoutParams.setMargins(0, DisplayUtils.dpToPx(15), 0, DisplayUtils.dpToPx(10));
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row carrying the
        // empty-state text.
        return dataList.size() + 1;
    }

    //通过通过判断item的不同位置和类型（自己按需求定义），在渲染视图的时候，return不同的type值（在onCreateViewHolder中被回调）即可区分视图类型
    @Override
    public int getItemViewType(int position) {
        // The footer test must come first, because the last position equals dataList.size() and
        // would be out of range for dataList.get.
        if (position == getItemCount()-1){
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        }
        else{
            if (dataList.get(position) instanceof Integer)
                return TYPE_HEAD;
            else
                return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //自行定义创建不同view类型的方法
        if (viewType == TYPE_ITEM){
            inflatedView = inflater.inflate(R.layout.item_conferlist_normal, parent, false);
            return new ConferenceViewHolder(inflatedView);
        }
        else if (viewType == TYPE_HEAD) {
            inflatedView = inflater.inflate(R.layout.item_myconfer_head, parent, false);
            return new YearViewHolder(inflatedView);
        }
        else if (viewType == TYPE_FOOTER){
            View view = inflater.inflate(R.layout.loadmore_footview, parent, false);
            return new LoadMoreViewHolder(view);
        }
        else
        {
            // Any other view type falls back to a conference row.
            inflatedView = inflater.inflate(R.layout.item_conferlist_normal, parent, false);
            return new ConferenceViewHolder(inflatedView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConferenceViewHolder) {
            ((ConferenceViewHolder) holder).bindData((LYHGetConferListResponse.ItemBean)dataList.get(position));
        }else if (holder instanceof YearViewHolder) {
            ((YearViewHolder)holder).bindData((Integer)dataList.get(position));
        }else if (holder instanceof LoadMoreViewHolder){
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.tipsView.setVisibility(View.VISIBLE);
            if (showLoading){
                // When loading with no data, the tip keeps whatever text the layout or an earlier
                // bind left.
                if (dataList.size() > 0) {
                    loadMoreViewHolder.tipsView.setText("正在加载更多...");
                }
            }else{
                if (dataList.size() > 0) {
                    loadMoreViewHolder.tipsView.setText("无更多内容");
                }else {
                    loadMoreViewHolder.tipsView.setText("暂无相关内容");
                }

            }
        }
    }


    public  void updateList(boolean loading){
        showLoading = loading;
        notifyDataSetChanged();
    }


    public class ConferenceViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView coverView;
        private TextView otherView;
        private TextView topView;
        private TextView liveView;
        private TextView replayView;

        private String summary;
        private Date startDate;
        private Date endDate;

        public ConferenceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            coverView = itemView.findViewById(R.id.iv_pic);
            topView = itemView.findViewById(R.id.tv_top);
            otherView = itemView.findViewById(R.id.tv_other);
            liveView = itemView.findViewById(R.id.tv_live);
            replayView = itemView.findViewById(R.id.tv_replay);
        }

        /**
         * Adds 1 to DateUtil.getMonth and pads when it is below 9, giving two digits: a value of 2
         * becomes "03" and 10 becomes "11"; days under 10 are padded the same way, so the result
         * looks like "03/07".
         */
        private String formatDate(Date date) {
            String startMonth = "";
            if (DateUtil.getMonth(date) < 9) {
                startMonth = "0" + (DateUtil.getMonth(date) + 1);
            }else {
                startMonth = (DateUtil.getMonth(date) + 1) + "";
            }

            if (DateUtil.getDay(date) < 10) {
                startMonth += ("/" + "0" + DateUtil.getDay(date));
            }else {
                startMonth += ("/" + DateUtil.getDay(date));
            }

            return startMonth;
        }

        public void bindData(LYHGetConferListResponse.ItemBean item) {

            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, item.url, coverView, R.drawable.ic_placeholder);

            coverView.setLayoutParams(itemLayoutParams);
            titleView.setText(item.name);
            topView.setVisibility(item.is_top == 0 ? View.GONE : View.VISIBLE);

            summary = "";

            // startTime and endTime are in seconds and are scaled to milliseconds for Date.
            startDate = new Date(item.startTime * 1000L);
            endDate = new Date(item.endTime * 1000L);

            // Same day-of-month and under 24 hours apart gives one date plus its weekday;
            // otherwise the same year gives "03/07 - 03/09"; otherwise the end date gets its year,
            // as in "12/30 - 2024/01/02".
            if ((DateUtil.getDay(startDate) == DateUtil.getDay(endDate))
                    && (Math.abs(item.startTime - item.endTime) < 24 * 60  * 60)) {
                summary += formatDate(startDate);
                summary += (" " + DateUtil.getWeeDay(startDate));
            }else if (DateUtil.getYear(startDate) == DateUtil.getYear(endDate)) {
                summary += formatDate(startDate);
                summary += (" - " + formatDate(endDate));
            }else {
                summary += formatDate(startDate);
                summary += (" - " + DateUtil.getYear(endDate)  + "/" +  formatDate(endDate));
            }



            if (!StringUtils.isEmpty(item.cityName)) {
                summary += ("  " + item.cityName);
            }

            // Several channels collapse to "综合"; a single channel shows its name with the "学术会议-"
            // prefix removed.
            if (item.channelCount > 1) {
                summary += "  综合";
            }else {
                if (!StringUtils.isEmpty(item.channelName)) {
                    String channelName = item.channelName.replace("学术会议-","");
                    summary += ("  " + channelName);
                }
            }

            otherView.setText(summary);

            liveView.setVisibility(item.hasLive == 0 ? View.GONE : View.VISIBLE);
            replayView.setVisibility(item.hasPlayback == 0 ? View.GONE : View.VISIBLE);


            // A new listener is attached on every bind so that it holds the item currently shown
            // in this recycled row.
            itemView.setOnClickListener(new ConferenceItemClickListener(ConferenceViewHolder.this, item));
        }

        class ConferenceItemClickListener implements View.OnClickListener {

            final ConferenceViewHolder viewHolder;
            final LYHGetConferListResponse.ItemBean item;


            ConferenceItemClickListener(ConferenceViewHolder h , LYHGetConferListResponse.ItemBean i) {
                viewHolder = h;
                item = i;
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Type 236 entries open the column detail page, using the item id as the columnist
                // id.
                if (item.type == 236) {
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    intent.putExtra("columnistId", item.id + ""); //专栏Id
                    context.startActivity(intent);
                }else {
                    if (item.documentCount > 0) {
                        Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                        intent.putExtra("id", item.id + "");//项目id
                        context.startActivity(intent);
                    } else {
                        // Each early return logs the click itself, because returning skips the
                        // tracking call at the end of onClick.
                        if (AppConfig.versionCode != 1){
                            AppNavigator.goLogin(context, 0, null);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        // An item already followed only gets a toast, so the follow dialog is
                        // offered only to items not yet followed.
                        if (item.isFocuson == 1){
                            Toast.makeText(context, "该会议暂无内容", Toast.LENGTH_SHORT).show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        new AlertDialog.Builder(context)
                                .setMessage("该会议暂无内容，关注后更新提醒?")
                                .setPositiveButton("关注", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int arg) {
                                        // actionType 8 together with the conference id as eventId
                                        // forms the follow request sent with postJson.
                                        LYHSignupRequest lyhSignupRequest = new LYHSignupRequest();
                                        lyhSignupRequest.head = AppNavigator.getHead();
                                        lyhSignupRequest.actionType = 8;
                                        lyhSignupRequest.eventId = item.id;
                                        HttpsRequestUtils.postJson(
                                                lyhSignupRequest,
                                                new OnHttpResultListener() {
                                                    @Override
                                                    public void onResult(final int code, String result, JSONObject jsonObject) {
                                                        // Only a zero HTTP code with a zero ack marks the
                                                        // item as followed; the row is not redrawn, but the
                                                        // next click sees isFocuson == 1.
                                                        if (code == 0) {
                                                            LYHSignupResponse response = JSON.parseObject(result, LYHSignupResponse.class);
                                                            if (response != null) {
                                                                if (response.responseStatus.ack == 0) {
                                                                    item.isFocuson = 1;
                                                                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, arg);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int arg) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, arg);
                                    }
                                })
                                .show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
    }

    public class YearViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView yearText;
        private TextView countText;
        private int yearCount;
        public YearViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            yearText = itemView.findViewById(R.id.tv_year);
            countText = itemView.findViewById(R.id.tv_count);
        }

        /**
         * Scans every yearItems entry, so if a year appears twice the last match wins; a count of
         * 0 or no match leaves the count text empty.
         */
        public void bindData(int year){
            yearText.setText(year + "年");
            yearCount = 0;
            if (yearItems != null) {
                for (int i = 0; i < yearItems.size(); i++) {
                    if (yearItems.get(i) != null) {
                        if (yearItems.get(i).year == year) {
                            yearCount = yearItems.get(i).count;
                        }
                    }
                }
            }
            if (yearCount == 0){
                countText.setText("");
            }else {
                countText.setText("共" + yearCount + "个");
            }
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsView;

        public LoadMoreViewHolder (View itemView) {
            super(itemView);

            tipsView = itemView.findViewById(R.id.tips);
        }
    }
}
