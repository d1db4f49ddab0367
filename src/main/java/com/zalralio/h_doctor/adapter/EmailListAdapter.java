/*
 * Shows a list of email strings in a RecyclerView, with every row using the same view type and
 * item layout. Each EmailViewHolder records the position it was last bound to. A tap on the row
 * passes that position to the registered OnEmailClickListener and then reports the click to the
 * analytics tracker. Holders read the adapter's listener field at click time, so a listener set
 * after rows exist still takes effect.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class EmailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional and package-visible. While it is null, taps are only tracked.
     */
    OnEmailClickListener listener;
    private Context context;
    private List<String> emails;

    public EmailListAdapter( Context context,List<String> emails) {
        this.context = context;
        this.emails = emails;

    }

    @Override
    public int getItemCount()
    {
        return emails.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // There is a single constant type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only EmailViewHolder instances are bound. onCreateViewHolder creates no other kind.
        if (holder instanceof EmailViewHolder) {
            ((EmailViewHolder)holder).bindData(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Inflating against parent with attachToRoot false keeps the item's layout params while
        // leaving attachment to RecyclerView.
        holder = new EmailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pop_email_list, parent, false));

        return holder;
    }

    public void setOnItemClickListener(OnEmailClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmailClickListener {
        void onclick(int position);
    }


    public class EmailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Position captured at bind time. onClick reports this stored value rather than asking the
         * holder for a fresh adapter position.
         */
        private int position;
        private String email;
        public TextView emailView;

        public EmailViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            emailView = (TextView) itemView.findViewById(R.id.tv_email);
        }

        public void bindData(int position) {
            this.position = position;
            email = emails.get(position);
            if(!StringUtils.isEmpty(email)){
                emailView.setText(email);
            }else{
                // Clearing the text keeps a recycled holder from still showing the previous row's
                // email.
                emailView.setText("");
            }

        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onclick(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
