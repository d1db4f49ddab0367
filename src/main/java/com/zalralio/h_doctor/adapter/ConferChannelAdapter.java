/*
 * Shows conference channel labels in a RecyclerView and highlights one selected label. Binding
 * gives the label at selectedPosition the checked background and white text, and every other label
 * the unchecked style. A tap does not change the selection here; it posts a ConferJumpTabEvent
 * carrying the tapped position to the default EventBus. The highlight moves only through
 * setSelectItem followed by a refresh.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.ConferJumpTabEvent;
import com.zalralio.h_doctor.models.LYHConferChannelBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

public class ConferChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<LYHConferChannelBean> beans;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so the first label is highlighted until setSelectItem is called.
     */
    private int selectedPosition;

    public ConferChannelAdapter(Context context, List<LYHConferChannelBean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.griditem_openclass_labels, parent, false);
        return new ChannelLabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position0) {
        ChannelLabelViewHolder expertViewHolder = ((ChannelLabelViewHolder) holder);
        LYHConferChannelBean bean = beans.get(position0);
        expertViewHolder.labelView.setText(bean.name);
        if (position0 == selectedPosition) {
            expertViewHolder.labelView.setBackgroundResource(R.drawable.intro_type_checked);
            expertViewHolder.labelView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            expertViewHolder.labelView.setBackgroundResource(R.drawable.intro_type_unchecked);
            expertViewHolder.labelView.setTextColor(Color.parseColor("#6f6f7a"));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Only stores the index; the caller must notify the adapter (for example with
     * notifyDataSetChanged) before the old and new labels are repainted.
     */
    public void setSelectItem(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ChannelLabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView labelView;

        public ChannelLabelViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            labelView = (TextView) view.findViewById(R.id.tv);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            ConferJumpTabEvent event = new ConferJumpTabEvent();
            // getAdapterPosition is read at click time, so it gives the row's current place; it is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            event.desIndex = getAdapterPosition();
            EventBus.getDefault().post(event);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
