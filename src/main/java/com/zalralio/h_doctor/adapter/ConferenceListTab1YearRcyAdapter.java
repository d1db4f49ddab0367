/*
 * Shows a horizontal pick list of years in a RecyclerView, with the selected year drawn bold and
 * marked by a visible tip line. A tap stores the tapped year, rebinds every row, and posts a
 * ConferenceTab1ClickYearOrMonthEvent of type 1 on the default EventBus. The event carries no
 * year, so subscribers read the new one through getSelectedYear.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ConferenceTab1ClickYearOrMonthEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ConferenceListTab1YearRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private List<Integer> years;

    /**
     * Starts at 0, so no row is highlighted until setSelect is called or a row is tapped.
     */
    private int selectedYear;

    public ConferenceListTab1YearRcyAdapter(Context context, List<Integer> years) {
        this.context = context;
        this.years = years;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.rcyitem_conference_yearlist, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvYear.setText(years.get(position) + "");

        // Both branches set the line and the typeface, so a recycled row never keeps the highlight
        // of the year it showed before.
        if (selectedYear == years.get(position).intValue()) {
            viewHolder.tipLine.setVisibility(View.VISIBLE);
            viewHolder.tvYear.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            viewHolder.tipLine.setVisibility(View.GONE);
            viewHolder.tvYear.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * This only stores the year; the caller must trigger a redraw for the highlight to move.
     */
    public void setSelect(int selectYear) {
        this.selectedYear = selectYear;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView tvYear;
        public View tipLine;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            tvYear = (TextView) itemView.findViewById(R.id.tv_year);
            tipLine = itemView.findViewById(R.id.tip_line);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A tap while the row is detached or awaiting layout reports NO_POSITION (-1), and
            // returning here avoids calling years.get(-1).
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The year is stored before the event is posted, so a subscriber that calls
            // getSelectedYear while handling the event reads the tapped year. notifyDataSetChanged
            // rebinds all rows so the old highlight is cleared.
            selectedYear = years.get(position);
            notifyDataSetChanged();

            ConferenceTab1ClickYearOrMonthEvent event = new ConferenceTab1ClickYearOrMonthEvent();
            event.type = 1;
            EventBus.getDefault().post(event);
        }
    }
}
