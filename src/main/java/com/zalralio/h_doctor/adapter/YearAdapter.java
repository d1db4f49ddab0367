/*
 * Lists years as tappable rows labelled with the year followed by "年", and reports a tap with the
 * row's position to an optional OnYearClickListener. The listener field is read when the tap
 * happens, so setOnItemClickListener works whether it is called before or after the rows are
 * bound.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class YearAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;

    /**
     * Held by reference and read directly during binding, so the caller must notify the adapter
     * after changing the list.
     */
    private List<Integer> years;
    public Context context;


    public YearAdapter(List<Integer> items, Context context) {
        this.years = items;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_entry_school, parent, false);
        return new YearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates every holder as a YearViewHolder, so this check passes for
        // each row.
        if (holder instanceof YearViewHolder) {
            ((YearViewHolder) holder).bindYear(years.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself is used as the id.
        return position;
    }

    protected class YearViewHolder extends RecyclerView.ViewHolder {
        private TextView yearView;
        private View rootView;

        public YearViewHolder(View view) {
            super(view);
            rootView = view;
            yearView = (TextView) view.findViewById(R.id.tv_year);
        }

        /**
         * 2015 shows as "2015年". position is captured at bind time, so if rows are inserted or
         * removed without a rebind, a tap reports the old position.
         */
        private void bindYear(final int year, final int position) {
            yearView.setText(year + "年");
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Taps made before any listener is set are only tracked.
                    if (listener != null) {
                        listener.onItemClicked(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private OnYearClickListener listener;

    public static interface OnYearClickListener {
        public void onItemClicked(int position);
    }

    public void setOnItemClickListener(OnYearClickListener listener) {
        this.listener = listener;
    }

}
