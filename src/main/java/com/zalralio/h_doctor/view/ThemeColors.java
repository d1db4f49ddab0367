/*
 * Shared palette of eight ARGB color ints, parsed from hex strings when the interface is
 * initialized and read by index.
 */
package com.zalralio.h_doctor.view;

import android.graphics.Color;

public interface ThemeColors {

  public static final int colors[] = {

          Color.parseColor("#D55400"), Color.parseColor("#2B3E51"),
          Color.parseColor("#00BD9C"), Color.parseColor("#227FBB"),
          Color.parseColor("#7F8C8D"), Color.parseColor("#FFCC5C"),
          Color.parseColor("#D55400"), Color.parseColor("#1AAF5D") };

}
