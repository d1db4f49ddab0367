/*
 * Drives either column of a province/city picker. columnType 1 lists provinces, and other values
 * list the cities of the province at provinceIndex. The selected row is drawn in the red text
 * colour and the city column also shows its arrow, while other rows use the mid colour. A click
 * goes to the first-column listener with its position, or to the second-column listener with
 * provinceIndex and the position. The caller sets these listeners and reports selections back
 * through the set and update methods, which store the indices and, for the update methods, refresh
 * rows.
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
import com.zalralio.h_doctor.models.LYHAreaInfo;

import java.util.List;

public class RcyPopAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LYHAreaInfo> areas;
    private Context context;
    private OnFirstColumnItemClickListener firstColumnListener;
    private OnSecondColumnItemClickListener secondColumnListener;
    /**
     * 1 means the province column and 2 the city column. getItemCount returns 1 for any other
     * value, while onBindViewHolder treats such a value as the city column.
     */
    private int columnType;
    /**
     * Shared by both columns: the province column highlights this row, and the city column reads
     * its cities from this province. Defaults to 0.
     */
    private int provinceIndex;
    private int cityIndex;

    public RcyPopAreaAdapter(List<LYHAreaInfo> dataList, int columnType) {
        this.areas = dataList;
        this.columnType = columnType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_conference_tumor_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (columnType == 1) {
            highlightProvince(vh, position);
            LYHAreaInfo item = areas.get(position);
            vh.tvTitle.setText(item.province);
        } else {
            highlightCity(vh, position);
            // Requires provinceIndex to lie within areas and that province's cityInfos to be
            // non-null.
            String city = areas.get(provinceIndex).cityInfos.get(position).city;
            vh.tvTitle.setText(city);
        }
    }

    @Override
    public int getItemCount() {
        // For example, columnType 2 with a provinceIndex whose cityInfos holds 12 entries returns
        // 12.
        int count = 1;
        if (columnType == 1) {
            count = areas.size();
        } else if (columnType == 2) {
            count = areas.get(provinceIndex).cityInfos.size();
        }
        return count;
    }

    private void highlightProvince(ViewHolder vh, int position) {
        if (provinceIndex == position) {
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else {
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_mid));
        }
    }

    private void highlightCity(ViewHolder vh, int position) {
        // The arrow goes INVISIBLE rather than GONE, so a row keeps the same layout whether it is
        // selected or not.
        if (cityIndex == position) {
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_red));
            vh.ivSelectArrow.setVisibility(View.VISIBLE);
        } else {
            vh.tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_mid));
            vh.ivSelectArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Overloaded by listener type. A column only calls the listener matching its columnType, and
     * that listener must be set before the first click.
     */
    public void setClickListener(OnFirstColumnItemClickListener listener) {
        this.firstColumnListener = listener;
    }

    public void setClickListener(OnSecondColumnItemClickListener listener) {
        this.secondColumnListener = listener;
    }

    /**
     * Only stores the index and requests no refresh, so it belongs before the list is first shown.
     */
    public void setInitColumn1SelectedItem(int popProvinceSelectedItem) {
        this.provinceIndex = popProvinceSelectedItem;
    }

    public void setInitColumn2SelectedItem(int popProvinceSelectedItem, int popCitySelectedItem) {
        this.provinceIndex = popProvinceSelectedItem;
        this.cityIndex = popCitySelectedItem;
    }

    /**
     * provinceIndex changes first so both rebinds see the new selection; moving from 2 to 5
     * redraws only rows 2 and 5.
     */
    public void updateColumn1SelectedItem(int lastSelectProvinceItem, int currentSelectProvinceItem) {
        provinceIndex = currentSelectProvinceItem;
        notifyItemChanged(lastSelectProvinceItem);
        notifyItemChanged(currentSelectProvinceItem);
    }

    /**
     * A full refresh, because changing the province can change the city list and its count.
     */
    public void updateColumn2Item(int selectProvinceItem, int selectCityItem) {
        provinceIndex = selectProvinceItem;
        cityIndex = selectCityItem;
        notifyDataSetChanged();
    }

    public interface OnFirstColumnItemClickListener {
        void onClick(int position);
    }

    public interface OnSecondColumnItemClickListener {
        void onClick(int index1, int index2);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvTitle;
        public ImageView ivSelectArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            this.ivSelectArrow = (ImageView) itemView.findViewById(R.id.iv_select_arrow);

        }

        @Override
        public void onClick(View v) {
            if (columnType == 1) {
                firstColumnListener.onClick(getAdapterPosition());
            } else {
                // The city column reports its province index along with the clicked position, so
                // the listener gets both coordinates.
                secondColumnListener.onClick(provinceIndex, getAdapterPosition());
            }
        }
    }
}
