/*
 * Lists years in a RecyclerView and marks the selected one with a visible tip line and bold text.
 * The selection is stored as a year value in selectedYear, set either from outside through
 * setSelect or by a tap in YearViewHolder. A tap stores the tapped year, rebinds all rows, then
 * posts a ConferenceTab1ClickYearOrMonthEvent with type 1. That event carries no year, so
 * subscribers read it back through getSelectedYear.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.ConferenceTab1ClickYearOrMonthEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

public class YearAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<Integer> years;
    private Context context;
    /**
     * Holds a year value, not a position. It starts at 0, so no row is marked until setSelect or a
     * tap sets it, unless the list contains 0.
     */
    private int selectedYear;

    public YearAdapter2(Context context, List<Integer> years) {
        super();
        this.context = context;
        this.years = years;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        YearViewHolder itemViewHolder = (YearViewHolder) viewHolder;
        // Appending the empty string turns the Integer into its decimal text, e.g. 2 becomes "2".
        itemViewHolder.yearText.setText(years.get(position) + "");

        // The year is compared by value after unboxing, so if the list holds the same year twice,
        // both rows are marked.
        if (selectedYear == years.get(position)) {
            itemViewHolder.tipLine.setVisibility(View.VISIBLE);
            itemViewHolder.yearText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            itemViewHolder.tipLine.setVisibility(View.GONE);
            itemViewHolder.yearText.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.rcyitem_conference_yearlist, parent, false);
        return new YearViewHolder(view);
    }

    public void setSelect(int year) {
        // Only stores the value. Rows show the new selection the next time they are bound.
        this.selectedYear = year;
    }

    public class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView yearText;
        public View tipLine;

        public YearViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            yearText = itemView.findViewById(R.id.tv_year);
            tipLine = itemView.findViewById(R.id.tip_line);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Set before the event is posted, so a subscriber that calls getSelectedYear sees the
            // tapped year.
            selectedYear = years.get(position);
            notifyDataSetChanged();

            ConferenceTab1ClickYearOrMonthEvent message = new ConferenceTab1ClickYearOrMonthEvent();
            message.type = 1;
            EventBus.getDefault().post(message);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
