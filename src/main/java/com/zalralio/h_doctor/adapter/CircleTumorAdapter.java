/*
 * Lists static data items as label rows, one per item showing its vstr text, and reports taps to
 * an optional listener through an action code. Tapping the row body sends action 1 and tapping the
 * close icon sends action 2, each with the row's adapter position. What happens after a tap is
 * left to the listener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class CircleTumorAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHStaticDataItem> items;
    /**
     * Package-private and may stay null; both click handlers check it before calling.
     */
    OnTumorActionListener listener;

    public CircleTumorAdapter(Context context, List<LYHStaticDataItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items =items;
        this.context =context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row shares one holder layout and the cast in
        // onBindViewHolder always holds.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TumorViewHolder tumorHolder =(TumorViewHolder)holder;
        LYHStaticDataItem item = items.get(position);
        tumorHolder.labelText.setText(item.vstr);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rcy_circle_tumor, parent, false);
        return new TumorViewHolder(view);
    }

    protected class TumorViewHolder extends RecyclerView.ViewHolder{
        private ImageView closeIcon;
        private TextView labelText;

        public TumorViewHolder(View itemView) {
            super(itemView);
            closeIcon = itemView.findViewById(R.id.iv_close);
            labelText = itemView.findViewById(R.id.tv_label);

            // Taps anywhere on the row except the close icon report action 1 with the row's
            // current adapter position, read at click time rather than bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onClick(1, getAdapterPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The close icon has its own listener, so its taps report action 2 instead of reaching
            // the row's action 1 handler.
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onClick(2, getAdapterPosition());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * action is 1 for a row tap and 2 for a close-icon tap; pos can be RecyclerView.NO_POSITION
     * (-1) if the row is being removed or rebound when tapped.
     */
    public interface OnTumorActionListener{
        void onClick(int action, int pos);
    }

    public void setOnItemClickListener(OnTumorActionListener listener){
        this.listener = listener;
    }
}
