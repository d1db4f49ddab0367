/*
 * Draws calendar cells by reusing one inflated layout as a stamp. drawDay stores the day and cell
 * size, then calls refreshContent. Subclasses bind their views there and call super, which
 * measures and lays the layout out at exactly the cell size. The layout is then drawn onto the
 * caller's canvas, shifted to the cell's column and row, so one view serves every cell in turn.
 */
package com.zalralio.h_doctor.view.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import renderer.DayRenderer;

/**
 * Day renderer built from a layout: subclasses set its views from day in refreshContent and call
 * super, which sizes the layout to the cell.
 */
public abstract class DayView extends RelativeLayout implements DayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;
    private int cellWidth;
    private int cellHeight;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        // The layout is inflated into this view itself, so the layout's children become this
        // RelativeLayout's children.
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void refreshContent() {
        // EXACTLY forces the cell size whatever the layout asks for. It relies on drawDay having
        // set cellWidth and cellHeight first; before that both are 0.
        measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void drawDay(Canvas canvas, Day day, int cellWidth, int cellHeight) {
        this.day = day;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        refreshContent();
        int saved = canvas.save();
        // Moves the origin to the cell's corner. For example, column 2 and row 3 with 100 by 80
        // cells start at (200, 240).
        canvas.translate(day.getPosCol() * cellWidth, day.getPosRow() * cellHeight);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
