/*
 * Sets a WrapHeightGridView to show at most one row's worth of columns and to fill the screen
 * width, caching the summed width of the measured items for each column count.
 */
package com.zalralio.h_doctor.view;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import app.util.DisplayUtils;
public final class GridViewLayoutUtil {

  /**
   * Static and keyed by column count, so it is shared by every grid view passed in.
   */
  static SparseIntArray widthCache = new SparseIntArray();

  /** 强制GridView最小显示一行时的布局设置 */
  public static void updateGridViewLayoutParams(WrapHeightGridView gridView, int imagesPerRow) {
    int size = gridView.getAdapter().getCount();
    if (size > 0) {
      // Fewer items than imagesPerRow means one column per item: size 2 with imagesPerRow 3 gives
      // 2 columns, since 2 % 3 is 2.
      int numColumns = size < imagesPerRow ? (size % imagesPerRow) : imagesPerRow;
      gridView.setNumColumns(numColumns);
      int width = widthCache.get(numColumns);
      if (width == 0) {

        int columnWidth = size < imagesPerRow ? (size) : imagesPerRow;
        width = 0;
        for (int i = 0; i < columnWidth; i++) {

          View view = gridView.getAdapter().getView(i, null, gridView);
          view.measure(0, 0);
          width += view.getMeasuredWidth();
        }
      }

      android.view.ViewGroup.LayoutParams params = gridView.getLayoutParams();

      params.width = DisplayUtils.getScreenWidth(gridView.getContext());


      gridView.setLayoutParams(params);
      if (widthCache.get(numColumns) == 0) {
        widthCache.append(numColumns, width);
      }
    }
  }
}
