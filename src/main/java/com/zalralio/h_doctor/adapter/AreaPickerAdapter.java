/*
 * Backs a two-column region picker in which one instance lists the provinces in areas and another
 * lists the cities of the chosen province, depending on level. Each row is drawn as selected or
 * not by comparing its position with column1Selected or column2Selected. A row tap is passed on to
 * whichever column listener fits the level, and the host then moves the selection through the
 * update methods, which rebind the affected rows. The init setters only store indices and never
 * notify, so they are meant to be called before the list is first laid out.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHAreaInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 两级选择adapter
 */

public class AreaPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Level 1 means province rows; any other value makes rows bind as cities of the province at
     * column1Selected, though only level 2 sizes the list from that city list.
     */
    private int level;
    private int column1Selected;
    private int column2Selected;
    /**
     * Captured in onCreateViewHolder rather than the constructor; the state helpers read it during
     * binding, which always follows creation.
     */
    private Context context;
    private List<LYHAreaInfo> areas;
    public interface Column1ClickListener {
        void onClick(int position);
    }

    public interface Column2ClickListener {
        void onClick(int column1SelectedPosition, int column2SelectedPosition);
    }

    private Column1ClickListener column1Listener;
    private Column2ClickListener column2Listener;

    public AreaPickerAdapter(List<LYHAreaInfo> list, int level){
        this.areas = list;
        this.level = level;
    }


    /**
     * Only the city column toggles the arrow, and it uses INVISIBLE rather than GONE so text width
     * stays the same across rows.
     */
    private void updateColumn2ItemState(AreaViewHolder viewHolder, int position) {
        if (column2Selected == position) {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.text_color_red));
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.text_color_mid));
            viewHolder.arrowImage.setVisibility(View.INVISIBLE);
        }
    }

    private void updateColumn1ItemState(AreaViewHolder viewHolder, int position) {
        if (column1Selected == position) {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.text_color_mid));
        }
    }

    @Override
    public int getItemCount() {
        if (level == 1) {
            return areas.size();
        } else if(level == 2) {
            // The city count follows column1Selected, so changing the province without a full
            // notify would leave a stale item count.
            return areas.get(column1Selected).cityInfos.size();
        }
        // A level other than 1 or 2 yields one row, which onBindViewHolder still binds as city 0
        // of the selected province.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AreaViewHolder hodler = (AreaViewHolder) viewHolder;
        if (level == 1) {
            updateColumn1ItemState(hodler, position);
            LYHAreaInfo areaInfo = areas.get(position);
            hodler.titleText.setText(areaInfo.province);
        } else {
            updateColumn2ItemState(hodler, position);
            String cityInfo = areas.get(column1Selected).cityInfos.get(position).city;
            hodler.titleText.setText(cityInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_conference_tumor_pop, parent, false);
        return new AreaViewHolder(view);
    }

    public void setClickListener(Column1ClickListener listener) {
        this.column1Listener = listener;
    }

    /**
     * Stores the index without notifying, so rows already bound keep their old colour until
     * rebound.
     */
    public void setInitColumn1SelectedItem(int column1Selected) {
        this.column1Selected = column1Selected;
    }

    public void setInitColumn2SelectedItem(int column1Selected, int column2Selected) {
        this.column1Selected = column1Selected;
        this.column2Selected = column2Selected;
    }

    /**
     * Only two rows rebind: with old 2 and new 5, row 2 turns mid-grey and row 5 red; passing the
     * same index twice just rebinds it.
     */
    public void updateColumn1SelectedItem(int oldSelect, int newSelect) {
        column1Selected = newSelect;
        notifyItemChanged(oldSelect);
        notifyItemChanged(newSelect);
    }

    /**
     * Rebinds everything because the city list, and its size, are derived from column1Selected.
     */
    public void updateColumn2Item(int column1Selected, int column2Selected) {
        this.column1Selected = column1Selected;
        this.column2Selected = column2Selected;
        notifyDataSetChanged();
    }

    public void setClickListener(Column2ClickListener listener) {
        this.column2Listener = listener;
    }


    public class AreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView arrowImage;
        public TextView titleText;

        public AreaViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleText = (TextView) itemView.findViewById(R.id.tv_item_title);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_select_arrow);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The listener used depends on level, so the matching setClickListener overload must
            // be set first; the city callback also receives the province index held by this
            // adapter.
            if (level == 1) {
                column1Listener.onClick(getAdapterPosition());
            } else {
                column2Listener.onClick(column1Selected, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
