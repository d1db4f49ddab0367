/*
 * Binds the activity_syllabus layout. Its LinearLayout root holds a MonthPager, a LinearLayout, a
 * CoordinatorLayout, a RecyclerView, two image views and several text views. inflate creates the
 * tree and hands the root to bind. bind finds thirteen required children in a fixed order; it
 * either returns a holder with all of them or throws a NullPointerException naming the first id it
 * could not find. getRoot returns the root for use as a screen's content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.calendar.view.MonthPager;

import net.milazo.app.R;

public final class SyllabusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTodayButton;

  @NonNull
  public final MonthPager calendarView;

  @NonNull
  public final LinearLayout chooseDateView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ImageView imNext;

  @NonNull
  public final ImageView imPre;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final TextView scrollSwitch;

  @NonNull
  public final TextView showMonthView;

  @NonNull
  public final TextView showYearView;

  @NonNull
  public final TextView themeSwitch;

  /**
   * Arguments are positional and many share the TextView type. Swapping two in the call from bind
   * would still compile but would bind the wrong views, so keep the argument order aligned with
   * the fields.
   */
  private SyllabusBinding(@NonNull LinearLayout rootView, @NonNull TextView backTodayButton,
      @NonNull MonthPager calendarView, @NonNull LinearLayout chooseDateView,
      @NonNull CoordinatorLayout content, @NonNull ImageView imNext, @NonNull ImageView imPre,
      @NonNull TextView lastMonth, @NonNull RecyclerView list, @NonNull TextView nextMonth,
      @NonNull TextView scrollSwitch, @NonNull TextView showMonthView,
      @NonNull TextView showYearView, @NonNull TextView themeSwitch) {
    this.rootView = rootView;
    this.backTodayButton = backTodayButton;
    this.calendarView = calendarView;
    this.chooseDateView = chooseDateView;
    this.content = content;
    this.imNext = imNext;
    this.imPre = imPre;
    this.lastMonth = lastMonth;
    this.list = list;
    this.nextMonth = nextMonth;
    this.scrollSwitch = scrollSwitch;
    this.showMonthView = showMonthView;
    this.showYearView = showYearView;
    this.themeSwitch = themeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the caller provides layout
    // params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind always receives the inflated root. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyllabusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, with back_today_button and calendar_view
    // present but choose_date_view missing, bind breaks after the third lookup with id equal to
    // R.id.choose_date_view, and the remaining ten views are never searched.
    missingId: {
      id = R.id.back_today_button;
      TextView backTodayButton = ViewBindings.findChildViewById(rootView, id);
      if (backTodayButton == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      MonthPager calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.choose_date_view;
      LinearLayout chooseDateView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateView == null) {
        break missingId;
      }

      // This id constant comes from the ucrop library's R class rather than net.milazo.app.R. The
      // lookup matches whichever view in this layout carries that id value.
      id = com.yalantis.ucrop.R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.im_next;
      ImageView imNext = ViewBindings.findChildViewById(rootView, id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.im_pre;
      ImageView imPre = ViewBindings.findChildViewById(rootView, id);
      if (imPre == null) {
        break missingId;
      }

      id = R.id.last_month;
      TextView lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.next_month;
      TextView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.scroll_switch;
      TextView scrollSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scrollSwitch == null) {
        break missingId;
      }

      id = R.id.show_month_view;
      TextView showMonthView = ViewBindings.findChildViewById(rootView, id);
      if (showMonthView == null) {
        break missingId;
      }

      id = R.id.show_year_view;
      TextView showYearView = ViewBindings.findChildViewById(rootView, id);
      if (showYearView == null) {
        break missingId;
      }

      id = R.id.theme_switch;
      TextView themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // after all thirteen lookups succeed.
      return new SyllabusBinding((LinearLayout) rootView, backTodayButton, calendarView,
          chooseDateView, content, imNext, imPre, lastMonth, list, nextMonth, scrollSwitch,
          showMonthView, showYearView, themeSwitch);
    }
    // getResourceName converts the failed id into its package:id/name string, which is then
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
