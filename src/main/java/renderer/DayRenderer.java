package renderer;

import android.graphics.Canvas;

import com.zalralio.h_doctor.view.calendar.view.Day;

/**
 * Draws one day cell of a calendar page. Each page draws all its cells with its own copy.
 */
public interface DayRenderer {
    /** Updates the cell's views from the day last given to drawDay. */
    void refreshContent();

    /** Draws the day into its cell (column posCol, row posRow) of the given size. */
    void drawDay(Canvas canvas, Day day, int cellWidth, int cellHeight);

    DayRenderer copy();
}
