/*
 * Renders ChatPatientMediaBean entries as grid items, each showing a title and a drawable
 * resource. Every holder keeps the bean it was last bound to. A tap passes that bean's type, not
 * its position, to the OnMediaItemClickListener set through setOnOnMediaItemClickListener, then
 * records the click with the analytics tracker. All items share one view type and one layout.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.ChatPatientMediaBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class PatientMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional. It is checked for null at click time, so a missing listener only skips the
     * callback.
     */
    OnMediaItemClickListener listener;



    private Context context;
    private List<ChatPatientMediaBean> mediaList;

    private LayoutInflater inflater;

    public PatientMediaAdapter( Context context,List<ChatPatientMediaBean> mediaList) {
        this.context = context;
        this.mediaList = mediaList;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount()
    {
        return mediaList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MediaViewHolder)holder).bindData(mediaList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater built once from the constructor's context, not the parent's context.
        View view = inflater.inflate(R.layout.griditem_chatpatient, parent, false);
        return new MediaViewHolder(view);
    }

    public void setOnOnMediaItemClickListener(OnMediaItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMediaItemClickListener {
        void click(int type);
    }


    public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView titleView;
        /**
         * Bean from the most recent bind. onClick reads its type.
         */
        public ChatPatientMediaBean media;

        public MediaViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void bindData(ChatPatientMediaBean media) {
            this.media = media;
            titleView.setText(media.title);
            // The bean's drawable field is used as a resource id.
            imageView.setImageResource(media.drawable);
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.click(media.type);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
