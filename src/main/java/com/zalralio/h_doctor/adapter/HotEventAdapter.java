/*
 * Lists hot events in a RecyclerView with an optional header view at the top. While headerView is
 * set, position 0 is the header and each event sits one position later. For that reason
 * getItemCount, onBindViewHolder, getRealPosition, clear and remove all shift by one between
 * adapter positions and indexes into events. Each EventViewHolder shows one of two faces. An event
 * with a null eventId becomes a "more" entry that opens AllSubjectsActivity. Any other event shows
 * its title and, when tapped, queues a click record and opens SubjectDetailActivity with the
 * event's id, title and picture url.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.newui.AllSubjectsActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class HotEventAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Optional header. While it is non-null, it occupies adapter position 0.
     */
    private View headerView;

    public ArrayList<LYHEventInfo> events;
    public Context context;
    public List<LYHDocumentItem> documents;

    LayoutInflater inflater;

    /**
     * The raw ArrayList is stored in the typed events field unchecked. Its elements must be
     * LYHEventInfo, or reading them in onBindViewHolder throws ClassCastException.
     */
    public HotEventAdapter(ArrayList events, Context context) {
        this.events = events;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    public View getHeaderView() {
        return headerView;
    }

    public  void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports one row inserted at position 0, so existing rows are shifted down by one.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports TYPE_HEADER when a header is set; every other position is an event row.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (headerView != null && viewType == TYPE_HEADER) {
            // The header is wrapped in an anonymous holder with no binding. onBindViewHolder skips
            // it through the type check.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_event, parent, false);
        return new EventViewHolder(view);

    }

    // Data index of the holder, skipping the header row when one is set
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // For example, with a header set, layout position 3 maps to events index 2.
        return headerView == null ? position : position - 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Same shift as getRealPosition but taken from the position argument. For the header
            // row it yields -1, which is never used because only TYPE_ITEM rows read events.
            int realPosition = headerView == null ? position : position - 1;
            if (getItemViewType(position) == TYPE_ITEM) {
                LYHEventInfo event = events.get(realPosition);
                ((EventViewHolder) holder).bindEvent(event,realPosition);
            }

    }

    @Override
    public int getItemCount() {
        // The header adds one row: five events plus a header give six.
        return headerView == null ? events.size() : events.size() + 1;
    }

    @Override
    public long getItemId(int position) {

        // Ids are plain positions, so they change whenever rows are inserted or removed.
        return position;
    }

    public void clear() {
        // Size is read before clearing, since afterwards it would be zero.
        int size = events.size();
        events.clear();
        // The removed range starts after the header. For example, four events with a header remove
        // adapter positions 1 through 4.
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void remove(int position) {
        // position is the index into events; the notification adds the header row when one is set.
        events.remove(position);
        // For example, removing events index 2 with a header set notifies adapter position 3.
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    public void insert(String item, int position) {

    }

    public void add(String film) {
        insert(film, events.size());
    }

    public void addAll() {
    }

    protected class EventViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private View normalView;
        private TextView titleView;
        private View moreView;

        public EventViewHolder(View view) {
            super(view);
            rootView = view;
            titleView = (TextView) view.findViewById(R.id.tv_title);
            normalView = view.findViewById(R.id.normal);
            moreView = view.findViewById(R.id.more);
        }

        private void bindEvent( final LYHEventInfo event, int position) {
            // A null eventId marks a "more" placeholder rather than a real event.
            if(event.eventId == null){
                // Both visibilities are set in each branch because a recycled holder may have
                // shown the other kind of row before.
                moreView.setVisibility(View.VISIBLE);
                normalView.setVisibility(View.GONE);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AllSubjectsActivity.class);
                        // AllSubjectsActivity receives liveEvent as the string "1".
                        intent.putExtra("liveEvent", "1");
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else{
                moreView.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);

                // Concatenating with "" renders a null title as the text "null" instead of
                // throwing.
                titleView.setText("" + event.title);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SubjectDetailActivity.class);
                        intent.putExtra("eventId", "" + event.eventId);
                        intent.putExtra("title", "" + event.title);
                        intent.putExtra("picurl",""+event.picurl);

                        // Click record with action type 3, target "seminarBlock" and the event id
                        // as its only parameter. It is queued through AppNavigator.addItem before
                        // the detail activity starts.
                        LYHSetBuriedItem item = new LYHSetBuriedItem();
                        item.actionType = 3;
                        item.currentTime = System.currentTimeMillis();
                        item.targetObject = "seminarBlock";
                        List<String> params = new ArrayList<>();
                        params.add("" + event.eventId);
                        item.params = params;
                        AppNavigator.addItem(item);

                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }

        }
    }
}
