/*
 * Lists months as selectable chips in a RecyclerView. The selected month is drawn bold at 16sp on
 * the selected background, and all others are drawn at 14sp on the unselected one. selectedMonth
 * starts at 0, so nothing is highlighted until setSelect or a tap sets it. A tap stores the tapped
 * month, redraws every row and posts a year-or-month click event. Receivers of that event read the
 * choice through getSelectedMonth.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.bean.ConferenceTab1ClickYearOrMonthEvent;
import app.util.DisplayUtils;
import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<Integer> months;
  private LayoutInflater inflater;
  private Context context;
  private int selectedMonth;

  public MonthAdapter(Context context, List<Integer> months) {

    this.context = context;
    this.months = months;

    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return months.size();
  }

  @Override
  public int getItemViewType(int position) {
    // All rows use a single view type.
    return 1;
  }

  public int getSelectedMonth() {
    return selectedMonth;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    MonthViewHolder vh = (MonthViewHolder) holder;
    // The Integer from the list is unboxed for this comparison, so a null entry throws.
    if (months.get(position) == selectedMonth) {
      vh.container.setBackgroundResource(R.drawable.conference_month_bg_selected);
      vh.monthText.setTextColor(context.getResources().getColor(R.color.color_373747));
      vh.monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          DisplayUtils.sp2px(context, R.dimen.sp_16));
      vh.monthText.setTypeface(Typeface.DEFAULT_BOLD);
    } else {
      vh.container.setBackgroundResource(R.drawable.conference_month_bg_unselected);
      vh.monthText.setTextColor(context.getResources().getColor(R.color.text_color_gray));
      vh.monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          DisplayUtils.sp2px(context, R.dimen.sp_14));
      vh.monthText.setTypeface(Typeface.DEFAULT);
    }
    // For example, 3 is shown as "3月".
    vh.monthText.setText(String.valueOf(months.get(position)) + "月");
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.rcyitem_conference_monthlist, parent, false);
    RecyclerView.ViewHolder vh = new MonthViewHolder(view);
    return vh;
  }

  /**
   * This only stores the value. The caller must notify the adapter before the highlight changes.
   */
  public void setSelect(int selectedMonth) {
    this.selectedMonth = selectedMonth;
  }

  public class MonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public RelativeLayout container;
    public TextView monthText;

    public MonthViewHolder(View view) {
      super(view);
      view.setOnClickListener(this);
      container = view.findViewById(R.id.rl_container);
      monthText = view.findViewById(R.id.tv_month);
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // A holder that has already been removed reports NO_POSITION, and the tap is ignored rather
      // than indexing with -1.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      selectedMonth = months.get(position);
      notifyDataSetChanged();

      ConferenceTab1ClickYearOrMonthEvent event = new ConferenceTab1ClickYearOrMonthEvent();
      // The event carries only type 2 and no month, so handlers must call getSelectedMonth to
      // learn which month was picked.
      event.type = 2;
      EventBus.getDefault().post(event);
    }
  }
}
