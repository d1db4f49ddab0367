/*
 * Drives one column of a two-column year/month picker. A column value of 1 lists the year entries;
 * any other value lists the month entries of the year at selectedYearIndex. In both columns
 * position 0 is shown as "全部", and the lists already hold a placeholder at index 0, so positions
 * map straight onto list indexes. A click changes no selection here: it is only forwarded to a
 * listener, and the highlight moves when updateColumn1SelectedItem or updateColumn2Item is called.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHYearAndMonthItem;

import java.util.List;

/**
 * 时间选择 两列弹窗使用的adapter
 */
public class RcyPopTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //当前是哪一列：1 年，2 月
    private int column;

    //选中的年月
    private int selectedYearIndex;
    /**
     * Index into the selected year's months list, not a month number.
     */
    private int selectedMonthIndex;

    //year列表
    private List<LYHYearAndMonthItem> yearItems;

    /**
     * Captured in onCreateViewHolder and read by the style methods; RecyclerView always creates a
     * holder before binding it, so it is set by then.
     */
    private Context context;

    private OnFirstColumnItemClickListener firstColumnClickListener;
    private OnSecondColumnItemClickListener secondColumnClickListener;

    /**
     * The list is kept by reference. A column value other than 1 or 2 yields one row, bound
     * through the month branch as "全部".
     */
    public RcyPopTimeAdapter(List<LYHYearAndMonthItem> dataList, int column) {
        yearItems = dataList;
        this.column = column;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_conference_tumor_pop, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (column == 1) {
            updateYearItemStyle(viewHolder, position);

            LYHYearAndMonthItem item = yearItems.get(position);
            if (position == 0) {
                viewHolder.tvTitle.setText("全部");
            } else {
                viewHolder.tvTitle.setText(item.year.intValue() + "");
            }

        } else {
            updateMonthItemStyle(viewHolder, position);

            String text = "";
            if (position == 0) {
                text = "全部";
            } else {
                // Position 3 reads months.get(3) of the selected year, so a stored value of 3
                // shows "3月". selectedYearIndex must be a valid year index before this column
                // binds.
                text = yearItems.get(selectedYearIndex).months.get(position).intValue() + "月";
            }
            viewHolder.tvTitle.setText(text);
        }


    }


    @Override
    public int getItemCount() {

        // Starts at 1 so that a column value outside 1 and 2 still shows the single "全部" row.
        int size = 1;
        if (column == 1) {
            size = yearItems.size();
        } else if (column == 2) {
            size = yearItems.get(selectedYearIndex).months.size();
        }
        return size;
    }


    /**
     * Year rows change only the text colour; the arrow is never set here, so it keeps the layout's
     * default visibility.
     */
    private void updateYearItemStyle(ViewHolder holder, int position) {
        if (selectedYearIndex == position) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_mid));
        }
    }

    private void updateMonthItemStyle(ViewHolder holder, int position) {

        if (selectedMonthIndex == position) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.ivSelectArrow.setVisibility(View.VISIBLE);

        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_mid));
            holder.ivSelectArrow.setVisibility(View.INVISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTitle;
        public ImageView ivSelectArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            ivSelectArrow = (ImageView) itemView.findViewById(R.id.iv_select_arrow);
        }

        @Override
        public void onClick(View v) {

            // Column 1 reports only the tapped position. The month column also passes the current
            // year index so the listener knows whose months were tapped. The matching
            // setClickListener overload must be registered before any tap.
            if (RcyPopTimeAdapter.this.column == 1) {
                RcyPopTimeAdapter.this.firstColumnClickListener.onClick(getAdapterPosition());
            } else {
                RcyPopTimeAdapter.this.secondColumnClickListener.onClick(selectedYearIndex, getAdapterPosition());
            }


        }
    }


    /**
     * The overload is chosen by listener type; only the one matching the column is ever invoked.
     */
    public void setClickListener(OnFirstColumnItemClickListener listener) {
        this.firstColumnClickListener = listener;
    }

    public void setClickListener(OnSecondColumnItemClickListener listener) {
        this.secondColumnClickListener = listener;
    }


    //初始时选中的项
    public void setInitColumn1SelectedItem(int popYearSelectedItem) {
        // Stores the index without notifying the adapter, so call it before the list first binds.
        this.selectedYearIndex = popYearSelectedItem;
    }

    //初始时选中的项
    public void setInitColumn2SelectedItem(int popYearSelectedItem, int popMonthSelectedItem) {
        this.selectedYearIndex = popYearSelectedItem;
        this.selectedMonthIndex = popMonthSelectedItem;
    }


    //第一列选中某项了
    public void updateColumn1SelectedItem(int lastSelectYearItem, int currentSelectYearItem) {
        // Rebinds only the two affected rows. Moving from year 2 to year 5 repaints row 2 in the
        // normal colour and row 5 in red.
        this.selectedYearIndex = currentSelectYearItem;
        notifyItemChanged(lastSelectYearItem);
        notifyItemChanged(currentSelectYearItem);
    }


    //选中的item更新了
    public void updateColumn2Item(int selectYearItem, int selectMonthItem) {
        // A full refresh is needed because a new year can change the month count that getItemCount
        // returns.
        this.selectedYearIndex = selectYearItem;
        this.selectedMonthIndex = selectMonthItem;
        notifyDataSetChanged();
    }


    public interface OnFirstColumnItemClickListener {
        void onClick(int position);
    }

    public interface OnSecondColumnItemClickListener {
        /**
         * Both arguments are list indexes (year index, month position), not calendar values.
         */
        void onClick(int year, int month);
    }

}
