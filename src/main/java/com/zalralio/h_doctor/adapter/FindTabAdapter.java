/*
 * Binds a mixed list of event and document items into one card layout for a tab, and sends a tap
 * to a detail screen chosen by the adapter-wide type code. bindData picks the holder's event or
 * document from the item's runtime class and fills in the image, title and time. onClick then
 * reads whichever of the two that type expects, so types 1 and 2 must be given event items and
 * types 3 and 4 document items.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class FindTabAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private LinearLayout.LayoutParams layoutParams;
    private int type;//1，会议；2，专题；3，PPT；4，头条
    private List<Object> items;

    public FindTabAdapter(Context context, List items, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FindTabViewHolder viewHolder = (FindTabViewHolder) holder;
        viewHolder.bindData(position);
    }

    @Override
    public FindTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same card layout and viewType is ignored. Inflating against the
        // parent with attach set to false gives the view the parent's layout params without adding
        // it twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_tab_other, parent, false);
        FindTabViewHolder holder = new FindTabViewHolder(v);
        return holder;
    }

    /**
     * Holds one card's views plus the item last bound to it, which onClick reads when the card is
     * tapped.
     */
    protected class FindTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        LYHEventInfo event = null;
        LYHDocumentItem document = null;
        ImageView imageView;
        TextView titleView;
        TextView timeView;
        TextView pptEventView;


        public FindTabViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.itemView = itemView;
            this.imageView = (ImageView) itemView.findViewById(R.id.iv);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.pptEventView = (TextView) itemView.findViewById(R.id.tv_ppt_item_event);
        }

        /**
         * The item is stored in event or document according to its class, and an item of any other
         * class leaves both fields unchanged. Neither field is cleared between binds, and when
         * both are set the event branch is the one used.
         */
        private void bindData(int position) {
            Object obj = items.get(position);
            if (obj instanceof LYHEventInfo) event = (LYHEventInfo) obj;
            else if (obj instanceof LYHDocumentItem) document = (LYHDocumentItem) obj;
            // The badge is hidden first so a recycled card never keeps it; only the type 3
            // document path can show it again.
            pptEventView.setVisibility(View.GONE);

            if (event != null) {
                GlideImageUtils.loadPicUrlCenterCrop(context, event.picurl, imageView);
                // getWidth returns 0 until the view has been laid out, so on a first bind the
                // height stays as the layout sets it. Once measured, a 720 px wide image gets a
                // 360 px height, a 2:1 ratio.
                int width = imageView.getWidth();
                if (width != 0) {
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.height = width / 2;
                    imageView.setLayoutParams(params);
                }

                titleView.setText(event.title + "");
                // updateTime is in seconds and is multiplied by 1000 to get the milliseconds
                // DateUtil needs. A zero value hides the time row, although its text is still set.
                timeView.setVisibility(event.updateTime != 0 ? View.VISIBLE : View.GONE);
                timeView.setText(DateUtil.translateDate(Long.valueOf(event.updateTime * 1000L)) + "");
            } else if (document != null) {
                GlideImageUtils.loadPicUrlCenterCrop(context, document.picUrl, imageView);
                titleView.setText(document.title + "");
                timeView.setVisibility(document.releaseTime != 0 ? View.VISIBLE : View.GONE);
                timeView.setText(DateUtil.translateDate(Long.valueOf(document.releaseTime * 1000L)) + "");
                // The activity badge applies only on the PPT tab and only when isActivity is
                // exactly 1; a null isActivity hides it.
                if (type == 3) {
                    if (document.isActivity != null && document.isActivity.intValue() == 1)
                        pptEventView.setVisibility(View.VISIBLE);
                    else pptEventView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // eventId is unboxed and sent as a decimal string under the key id, so it must be
            // non-null for types 1 and 2.
            if (type == 1) { //进入会议
                Intent i = new Intent(context, ConferenceDetailTabActivity.class);
                i.putExtra("id", event.eventId.intValue() + "");
                context.startActivity(i);
            } else if (type == 2) { //进入专题
                Intent i = new Intent(context, SubjectDetailActivity.class);
                i.putExtra("eventId", event.eventId.intValue() + "");
                i.putExtra("title", event.title + "");
                i.putExtra("picurl", event.picurl + "");
                context.startActivity(i);
            } else if (type == 3) { //进入PPT
                Intent i = new Intent(context, PPTSynopsisActivity.class);
                i.putExtra("loadUrl", document.documentDetailUrl);
                context.startActivity(i);
            } else if (type == 4) { //进入头条
                Intent i = new Intent(context, NewsActivity.class);
                i.putExtra("docId", document.docId.intValue() + "");
                i.putExtra("documentDetailUrl", document.documentDetailUrl + "");
                context.startActivity(i);
            }
            // Every tap is reported to the analytics helper after navigation, including a type
            // outside 1 to 4 that opens nothing.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
