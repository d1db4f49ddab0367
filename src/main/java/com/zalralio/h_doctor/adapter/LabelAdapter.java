/*
 * Renders text labels with one index drawn as selected, and turns a tap on a label into a
 * PPTJumpTabEvent posted on the default EventBus. Tapping does not move the highlight itself:
 * other code must call setSelectItem and then refresh the adapter before the new selection shows.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.PPTJumpTabEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<String> labels;

    public LabelAdapter(Context mContext, List<String> labels) {
        context = mContext;
        this.labels = labels;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row uses the same layout.
        return 1;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Starts at 0, so the first label is drawn as selected until setSelectItem is called.
     */
    private int selectedIndex;

    /**
     * Only stores the index and sends no notify call, so rows already on screen keep their old
     * look until the adapter is refreshed. An index outside 0 to size-1 leaves every label
     * unselected.
     */
    public void setSelectItem(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LabelViewHolder) holder).labelText.setText(labels.get(position));
        // At most one row matches selectedIndex and gets the checked drawable. Every other row is
        // reset to the unchecked style, which recycled holders need so they don't keep a stale
        // highlight.
        if (position == selectedIndex) {
            ((LabelViewHolder) holder).labelText.setBackgroundResource(R.drawable.intro_type_checked);
            ((LabelViewHolder) holder).labelText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ((LabelViewHolder) holder).labelText.setBackgroundResource(R.drawable.intro_type_unchecked);
            ((LabelViewHolder) holder).labelText.setTextColor(Color.parseColor("#6f6f7a"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.griditem_openclass_labels, parent, false);
        return new LabelViewHolder(view);
    }


    public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView labelText;

        public LabelViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            labelText = (TextView) view.findViewById(R.id.tv);
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // desIndex is the holder's current adapter position. RecyclerView reports this as
            // NO_POSITION (-1) if the item is no longer in the adapter when the click happens.
            PPTJumpTabEvent event = new PPTJumpTabEvent();
            event.desIndex = getAdapterPosition();
            EventBus.getDefault().post(event);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
