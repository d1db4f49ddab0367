/*
 * Shows a list of month numbers, highlights the row equal to selectedMonth and announces a tap
 * through EventBus. Tapping a row stores its month in selectedMonth, redraws all rows and posts a
 * ConferenceTab1ClickYearOrMonthEvent with type 2; the chosen month is then readable through
 * getSelectedMonth. setSelect only stores the value, so a caller must refresh the list itself.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ConferenceTab1ClickYearOrMonthEvent;
import app.util.DisplayUtils;
import de.greenrobot.event.EventBus;

import java.util.List;

public class ConferenceListTab1MonthRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts at 0, so no row is highlighted before setSelect or a tap unless dataList contains 0.
     */
    private int  selectedMonth;
    private List<Integer> dataList;


    public ConferenceListTab1MonthRcyAdapter(Context context, List<Integer> datas) {
        this.context = context;
        this.dataList = datas;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rcyitem_conference_monthlist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The Integer element is unboxed for the comparison, so values match by number. With
        // dataList 1 to 12 and selectedMonth 3, only the third row gets the selected background,
        // dark bold text and the sp_16 size.
        if (dataList.get(position)==selectedMonth){
            viewHolder.rlHolder.setBackgroundResource(R.drawable.conference_month_bg_selected);
            viewHolder.tv_month.setTextColor(context.getResources().getColor(R.color.color_373747));
            viewHolder.tv_month.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(context,R.dimen.sp_16));
            viewHolder.tv_month.setTypeface(Typeface.DEFAULT_BOLD);

        }else {
            // Every style is set in both branches so that a recycled row that was once selected is
            // fully reset.
            viewHolder.rlHolder.setBackgroundResource(R.drawable.conference_month_bg_unselected);
            viewHolder.tv_month.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            viewHolder.tv_month.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(context,R.dimen.sp_14));
            viewHolder.tv_month.setTypeface(Typeface.DEFAULT);
        }
        // The month number is followed by 月, so 3 is shown as 3月.
        viewHolder.tv_month.setText(dataList.get(position)+"月");

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public int getItemViewType(int position) {

        return 1;
    }
    /**
     * Does not call notifyDataSetChanged, so rows keep their old highlight until the caller
     * refreshes them.
     */
    public void setSelect(int month){
        this.selectedMonth=month;
    }
    public int getSelectedMonth(){
        return selectedMonth;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rlHolder;
        public TextView tv_month;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            rlHolder=(RelativeLayout)itemView.findViewById(R.id.rl_container);
            tv_month=(TextView)itemView.findViewById(R.id.tv_month);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned when the holder is no longer tied to an adapter row, for
            // example while it is being removed, and dataList.get would fail with that index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedMonth=dataList.get(position);
            notifyDataSetChanged();
            // The event carries only type 2 and no month; the chosen month stays in selectedMonth.
            ConferenceTab1ClickYearOrMonthEvent event=new ConferenceTab1ClickYearOrMonthEvent();
            event.type=2;
            EventBus.getDefault().post(event);
        }
    }


}
