/*
 * Calendar day cell that shows either the day number or a today label, styles selected days and
 * days from other months, and shows a marker for dates found in the shared mark store.
 * refreshContent runs the three render steps in order using the cell's current date and state,
 * then calls the base refresh. copy lets the calendar build more cells from the same layout.
 */
package com.zalralio.h_doctor.ui.calendar;

import renderer.DayRenderer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.calendar.CalendarMarkStore;
import com.zalralio.h_doctor.view.calendar.component.State;
import com.zalralio.h_doctor.view.calendar.model.CalendarDate;
import com.zalralio.h_doctor.view.calendar.view.DayView;

import net.milazo.app.R;

public class CustomDayView extends DayView {
  /**
   * Built once per view and compared with each cell's date to choose between the today label and
   * the day number.
   */
  private final CalendarDate today = new CalendarDate();

  private View selectedBackground;
  private ImageView markerView;
  private TextView dateText;
  private View todayBackground;

  public CustomDayView(Context context, int layoutResource) {
    super(context, layoutResource);
    this.dateText = (TextView) findViewById(R.id.date);
    this.markerView = (ImageView) findViewById(R.id.maker);
    this.selectedBackground = findViewById(R.id.selected_background);
    this.todayBackground = findViewById(R.id.today_background);
  }

  /**
   * The mark store maps date strings to values. A date in the store gets a visible marker, enabled
   * when its value is exactly "0" and disabled for any other value. A date not in the store has
   * its marker set to GONE.
   */
  private void renderMarker(CalendarDate date, State state) {
    if (CalendarMarkStore.loadMarkData().containsKey(date.toString())){
      // These two lines only log the cell date and today's date as timestamps. They do not change
      // how the marker is shown.
      LogUtils.d("renderMarker",Long.parseLong(StringUtils.date2TimeStamp(date.toString(),"yyyy-MM-dd"))+"");
      LogUtils.d("renderMarker",Long.parseLong(StringUtils.date2TimeStamp(today.toString(),"yyyy-MM-dd"))+"");
      markerView.setVisibility(View.VISIBLE);
      if (CalendarMarkStore.loadMarkData().get(date.toString()).equals("0")){
        markerView.setEnabled(true);
      }else{
        markerView.setEnabled(false);
      }
    }else{
      markerView.setVisibility(View.GONE);
    }
  }

  /**
   * Three cases. A selected day shows the selected background with white text. A day from the
   * previous or next month gets a pale text color. Any other day gets dark text and no selected
   * background.
   */
  private void updateSelectionStyle(State state) {
    if(state == State.SELECT) {
      selectedBackground.setVisibility(View.VISIBLE);
      dateText.setTextColor(Color.WHITE);
    } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH){
      selectedBackground.setVisibility(View.GONE);
      dateText.setTextColor(Color.parseColor("#d5d5d5"));
    } else {
      selectedBackground.setVisibility(View.GONE);
      dateText.setTextColor(Color.parseColor("#111111"));
    }
  }

  /**
   * When the date is null, the text and the today background keep whatever the last refresh set.
   */
  private void renderDateText(CalendarDate date) {
    if(date != null) {
      if(date.equals(today)) {
        dateText.setText("今");
        todayBackground.setVisibility(View.VISIBLE);
      } else {
        dateText.setText(date.day + "");
        todayBackground.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public DayRenderer copy() {
    // Returns a new cell built from the same layout, so each copy has its own child views instead
    // of sharing this one's.
    return new CustomDayView(context, layoutResource);
  }

  @Override
  public void refreshContent() {
    renderDateText(day.getDate());
    updateSelectionStyle(day.getState());
    renderMarker(day.getDate(), day.getState());
    super.refreshContent();
  }
}
