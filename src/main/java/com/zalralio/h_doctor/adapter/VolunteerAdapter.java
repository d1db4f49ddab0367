/*
 * Shows LYHDocumentItem entries as rows with a title and a formatted release date. Tapping a row
 * opens CliniicTrialEmploymentActivity with the item's docId and a type extra of 1.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.CliniicTrialEmploymentActivity;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.ArrayList;

/**
 * 推荐临床医招募
 */

public class VolunteerAdapter extends RecyclerView.Adapter<VolunteerAdapter.ViewHolder> {
    private ArrayList<LYHDocumentItem> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Both the list and the context are kept by reference, and the context is also used to start
     * the activity on a tap.
     */
    public VolunteerAdapter(ArrayList<LYHDocumentItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the layout parameters on its root are not
        // applied.
        View view = inflater.inflate(R.layout.item_clinical_trial, null);
        return new ViewHolder(view);
    }

    /**
     * A new listener is set on every bind. It captures the position passed in here and reads the
     * item at that index when the row is tapped.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindView(items.get(position));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CliniicTrialEmploymentActivity.class);
                intent.putExtra("docId", items.get(position).docId.intValue());
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView;
        private TextView timeView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
        }

        public void bindView(LYHDocumentItem bean) {
            // releaseTime is treated as seconds and multiplied by 1000L to get milliseconds, then
            // formatted with DateUtils.DEFAULT_DATE_FORMAT.
            timeView.setText(DateUtils.getTime(bean.releaseTime*1000L, DateUtils.DEFAULT_DATE_FORMAT));
            titleView.setText("" + bean.title);
        }
    }
}
