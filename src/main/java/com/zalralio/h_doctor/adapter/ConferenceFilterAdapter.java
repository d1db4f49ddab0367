/*
 * Drives one column of a conference filter popup: with columnMode 1 it lists years from items, and
 * with any other mode it lists the months of the year at selectedColumn1. Row 0 of either column
 * is always labelled "全部" instead of its data value. A row click sends the adapter position to the
 * single listener in year mode, or the current year index plus the month position to the double
 * listener otherwise. Selection indexes are set quietly with the setInit methods before display,
 * or with the update methods, which also redraw rows. The selected row's title turns red, and in
 * the month column its arrow is shown.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHYearAndMonthItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 学术会议filter里的item
 *
 */
public class ConferenceFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LYHYearAndMonthItem> items;
    /**
     * 1 means the year column; any other value is bound as the month column, while getItemCount
     * gives the months size only for 2 and a single row for other values.
     */
    private int columnMode;


    /**
     * Captured in onCreateViewHolder; the highlight helpers read it, which works because binding
     * always follows holder creation.
     */
    private Context context;

    private SingleSelectListener singleClickListener;
    private DoubleSelectListener doubleClickListener;

    private int selectedColumn1;//当前选择的第一列的位置
    private int selectedColumn2;//当前选择的第二列的下标

    public ConferenceFilterAdapter(List<LYHYearAndMonthItem> items, int columnMode) {
        this.items = items;
        this.columnMode = columnMode;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView titleView;
        public ImageView arrowView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_item_title);
            arrowView = itemView.findViewById(R.id.iv_select_arrow);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The matching listener must be set before a click, since neither is null-checked; in
            // month mode the pair is e.g. (2, 5) for month row 5 of year index 2.
            if (columnMode == 1) {
                singleClickListener.onClick(getAdapterPosition());
            }else{
                doubleClickListener.onClick(selectedColumn1, getAdapterPosition());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater =  LayoutInflater.from(parent.getContext());
        View view =inflater.inflate(R.layout.item_conference_tumor_pop, parent, false);

        return new FilterViewHolder(view);
    }

    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so titles stay aligned whether or not
     * the row is selected.
     */
    private void updateColumn2Highlight(FilterViewHolder holder, int position) {
        if (selectedColumn2 == position) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_color_mid));
            holder.arrowView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateColumn1Highlight(FilterViewHolder holder, int position) {
        if (selectedColumn1 == position) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.text_color_mid));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder h = (FilterViewHolder)holder;
        if (columnMode == 1) {
            updateColumn1Highlight(h, position);
            // The item is fetched even at position 0, so items needs an entry there whose year is
            // never shown.
            LYHYearAndMonthItem item = items.get(position);
            if (position == 0) {
                h.titleView.setText("全部");
            } else {
                h.titleView.setText(item.year.intValue() + "");
            }
        }else { //2
            updateColumn2Highlight(h, position);
            //title
            String title = "";
            if (position == 0) {
                title = "全部";
            }else {
                // The adapter position indexes straight into the chosen year's months list, e.g.
                // months [0, 3, 4] at position 2 gives "4月"; index 0 of that list is covered by
                // "全部".
                title = items.get(selectedColumn1).months.get(position).intValue() + "月";
            }
            h.titleView.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        if (columnMode == 1) {
            return items.size();
        } else if (columnMode == 2) {
            // The month count follows selectedColumn1, so changing it needs a full refresh (see
            // updateColumn2Item).
            return items.get(selectedColumn1).months.size();
        }else {
            return 1;
        }
    }

    public void setClickListener(SingleSelectListener listener) {
        singleClickListener = listener;
    }

   public interface SingleSelectListener {
        void onClick(int index);
   }

   public interface DoubleSelectListener {
        void onClick(int index1, int index2);
   }

    /**
     * Sets state without notifying, so it only takes effect on the next bind; meant for use before
     * the list is shown.
     */
    public void setInitColumn1SelectedItem(int index) {
        this.selectedColumn1 = index;
    }

    public void setInitColumn2SelectedItem(int index, int index2) {
        this.selectedColumn1 = index;
        this.selectedColumn2 = index2;
    }

    /**
     * The caller passes the old position so that only the two affected rows are redrawn.
     */
    public void updateColumn1SelectedItem(int oldPostion, int newPosition) {
        selectedColumn1 = newPosition;
        notifyItemChanged(oldPostion);
        notifyItemChanged(newPosition);
    }

    /**
     * A full refresh is needed because a new year index can change both the month titles and the
     * row count.
     */
    public void updateColumn2Item(int index, int index2) {
        selectedColumn1 = index;
        selectedColumn2 = index2;
        notifyDataSetChanged();
    }

    public void setClickListener(DoubleSelectListener listener) {
        doubleClickListener = listener;
    }
}
