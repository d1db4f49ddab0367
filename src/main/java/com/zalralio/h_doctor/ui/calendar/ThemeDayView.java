/*
 * Simpler calendar day cell. On each refresh it shows the today label or the day number and shows
 * the selected background only for the selected state, then calls the base refresh. It does not
 * change text colors and does not use the marker.
 */
package com.zalralio.h_doctor.ui.calendar;

import renderer.DayRenderer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.view.calendar.component.State;
import com.zalralio.h_doctor.view.calendar.model.CalendarDate;
import com.zalralio.h_doctor.view.calendar.view.DayView;

import net.milazo.app.R;

public class ThemeDayView extends DayView {
  /**
   * Compared with each cell's date to choose the today label.
   */
  private final CalendarDate today = new CalendarDate();

  private View selectedBackground;
  private ImageView markerView;
  private TextView dateText;
  private View todayBackground;

  public ThemeDayView(Context context, int layoutResource) {
    super(context, layoutResource);
    this.dateText = (TextView) findViewById(R.id.date);
    this.markerView = (ImageView) findViewById(R.id.maker);
    this.selectedBackground = findViewById(R.id.selected_background);
    this.todayBackground = findViewById(R.id.today_background);
  }

  @Override
  public DayRenderer copy() {
    // Builds a new cell from the same context and layout resource.
    return new ThemeDayView(context, layoutResource);
  }

  @Override
  public void refreshContent() {
    CalendarDate date = day.getDate();
    State state = day.getState();
    // When the date is null, the text and the today background keep their previous values.
    if(date != null) {
      if(date.equals(today)) {
        dateText.setText("今");
        todayBackground.setVisibility(View.VISIBLE);
      } else {
        dateText.setText(date.day + "");
        todayBackground.setVisibility(View.GONE);
      }
    }
    if(state == State.SELECT) {
      selectedBackground.setVisibility(View.VISIBLE);
    } else {
      selectedBackground.setVisibility(View.GONE);
    }
    super.refreshContent();
  }
}
