/*
 * Lists LYHDocChannel entries in a RecyclerView as selectable tabs, one row per channel name, with
 * one row styled as selected. The adapter keeps the selected position in selectedIndex, and
 * onBindViewHolder reads it to choose the background, color, size and weight for each row. A tap
 * in MonthViewHolder posts a ConferenceTab2ClickDiseaseEvent with the tapped position, stores that
 * position as the new selection and rebinds every row.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.ConferenceTab2ClickDiseaseEvent;
import com.zalralio.h_doctor.models.LYHDocChannel;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

public class MonthAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<LYHDocChannel> diseases;
    private Context context;
    /**
     * Starts at 0, so the first row is drawn as selected until a tap changes it. It is a position,
     * not an id, so it only has meaning against the current diseases list.
     */
    private int selectedIndex;

    public MonthAdapter2(Context context, List<LYHDocChannel> diseases) {
        super();
        this.context = context;
        this.diseases = diseases;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, and onCreateViewHolder ignores the type argument, which
        // keeps the cast to MonthViewHolder in onBindViewHolder valid.
        return 1;
    }

    public int getSelectedDiseaseIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MonthViewHolder itemViewHolder = (MonthViewHolder) viewHolder;
        // Both branches set all four style properties because holders are recycled. Otherwise a
        // row that was selected before would keep its bold, larger look.
        if (position == selectedIndex) {
            itemViewHolder.container.setBackgroundResource(R.drawable.conference_month_bg_selected);
            itemViewHolder.monthText.setTextColor(context.getResources().getColor(R.color.color_373747));
            // The size is passed as COMPLEX_UNIT_PX so the pixel value is not scaled a second
            // time.
            itemViewHolder.monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(context, R.dimen.sp_16));
            itemViewHolder.monthText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            itemViewHolder.container.setBackgroundResource(R.drawable.conference_month_bg_unselected);
            itemViewHolder.monthText.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            itemViewHolder.monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(context, R.dimen.sp_14));
            itemViewHolder.monthText.setTypeface(Typeface.DEFAULT);
        }

        itemViewHolder.monthText.setText(diseases.get(position).name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.rcyitem_conference_monthlist, parent, false);
        return new MonthViewHolder(view);
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout container;
        public TextView monthText;

        public MonthViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            container = itemView.findViewById(R.id.rl_container);
            monthText = itemView.findViewById(R.id.tv_month);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // getAdapterPosition is negative (NO_POSITION) while the holder is detached or its
            // data is pending an update. The tap is then still reported to analytics but otherwise
            // ignored.
            if (getAdapterPosition() < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ConferenceTab2ClickDiseaseEvent event = new ConferenceTab2ClickDiseaseEvent();
            // The event carries the tapped position itself, because the adapter's selectedIndex is
            // only changed after posting.
            event.index = getAdapterPosition();
            EventBus.getDefault().post(event);

            selectedIndex = getAdapterPosition();
            // A full refresh rebinds the old selected row along with the new one, so the old row
            // goes back to the unselected style.
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
