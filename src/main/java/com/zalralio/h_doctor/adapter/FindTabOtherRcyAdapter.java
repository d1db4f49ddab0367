/*
 * Shows one sub-column of the find tab, where the type field chooses both how rows are decorated
 * and which screen a tap opens. items may hold LYHEventInfo or LYHDocumentItem entries; bind
 * copies the bound entry into the holder's matching field, and onClick reads that field according
 * to type. Every row inflates find_tab_other into a single Holder class, which is also its own
 * click listener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.List;

/**
 *  发现里面的其他子栏目
 */

public class FindTabOtherRcyAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Object> items;
    private LinearLayout.LayoutParams itemLayoutParams;
    private int type; //1,2,3,4分别代表会议，专题，ppt简介，新闻


    /**
     * The raw list is stored as given, with no check that its entries suit the chosen type.
     */
    public FindTabOtherRcyAdapter(Context context, List items, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_tab_other, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder)holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // There is no header or footer, so positions map directly to list indexes.
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        ImageView imageView;
        TextView titleView;
        TextView timeView;
        TextView tagView;
        /**
         * onClick reads eventInfo for types 1 and 2 and documentItem for types 3 and 4, so entries
         * must match the adapter's type.
         */
        LYHEventInfo eventInfo = null;
        LYHDocumentItem documentItem = null;

        public Holder(View item_view) {
            super(item_view);
            // The holder registers itself as the listener once, at creation, and reads its fields
            // only when a tap happens.
            item_view.setOnClickListener(this);
            rootView = item_view;
            imageView = (ImageView) item_view.findViewById(R.id.iv);
            titleView = (TextView) item_view.findViewById(R.id.tv_title);
            timeView = (TextView) item_view.findViewById(R.id.tv_time);
            tagView = (TextView) item_view.findViewById(R.id.tv_ppt_item_event);
        }

        private void bind(int position) {
            // An entry of any other class sets neither field.
            Object data = items.get(position);
            if(data instanceof LYHEventInfo){
                eventInfo = (LYHEventInfo) data;
            }else if(data instanceof LYHDocumentItem){
                documentItem = (LYHDocumentItem) data;
            }

            // The tag is hidden by default, and only type 3 documents with isActivity equal to 1
            // show it.
            tagView.setVisibility(View.GONE);//默认不显示

            if (eventInfo != null) {
                ImageUtils.loadPicUrlNormal(context, eventInfo.picurl,imageView);

                // getWidth is 0 before layout, so the height is only adjusted for views already
                // measured; for example, a width of 600 gives a height of 300.
                int width = imageView.getWidth();
                if(width != 0){
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = width / 2 ;
                    imageView.setLayoutParams(layoutParams);
                }

                titleView.setText("" + eventInfo.title);
                // An updateTime of 0 hides the time view, though its text is still set.
                timeView.setVisibility(eventInfo.updateTime == 0? View.GONE : View.VISIBLE);
                // The stored time is in seconds; multiplying by 1000L turns it into milliseconds
                // without int overflow.
                timeView.setText("" + TimeUtil.translateDate(eventInfo.updateTime * 1000L));
            }else if(documentItem != null){
                ImageUtils.loadPicUrlNormal(context, documentItem.picUrl,imageView);
                titleView.setText("" + documentItem.title);
                timeView.setVisibility(documentItem.releaseTime == 0? View.GONE : View.VISIBLE);
                timeView.setText("" + TimeUtil.translateDate(documentItem.releaseTime * 1000L));

                //PPT简介item是否显示活动字样
                if(type == 3){
                    // The null check comes first, so a missing isActivity is not unboxed.
                    if(documentItem.isActivity == null || documentItem.isActivity != 1)
                        tagView.setVisibility(View.GONE);
                    else
                        tagView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            //1,2,3,4 分别代表会议、专题、ppt简介、新闻
            if(type == 1){
                Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                // Meetings pass the id as it is stored, while topics in the next branch pass it as
                // a string.
                intent.putExtra("id", eventInfo.eventId);
                context.startActivity(intent);
            }else if(type == 2){
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                intent.putExtra("eventId", "" + eventInfo.eventId.intValue());
                intent.putExtra("title", "" + eventInfo.title);
                intent.putExtra("picurl", "" + eventInfo.picurl);
                context.startActivity(intent);
            }else if(type == 3){
                Intent intent = new Intent(context, PPTSynopsisActivity.class);
                // PPT introductions only pass the detail url to load.
                intent.putExtra("loadUrl", documentItem.documentDetailUrl);
                context.startActivity(intent);
            }else if(type == 4){
                Intent intent = new Intent(context, NewsActivity.class);
                // News passes both the document id as a string and its detail url.
                intent.putExtra("docId", "" + documentItem.docId.intValue());
                intent.putExtra("documentDetailUrl", "" + documentItem.documentDetailUrl);
                context.startActivity(intent);
            }
        }
    }
}
