/*
 * Connects AnswerQuestActivity's annotated fields to views found in a source view, and wires four
 * of those views to the activity's onViewClicked. A required view that is missing or has the wrong
 * type stops binding with an exception. The clickable views are also kept here so that unbind can
 * remove their listeners after clearing every field on the target. After one unbind, the binding
 * cannot be reused.
 */
package com.zalralio.h_doctor.ui.AnswerQ;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralio.h_doctor.R;

public class AnswerQuestActivity_ViewBinding implements Unbinder {
  private AnswerQuestActivity target;

  private View loginView;

  private View dailyCardView;

  private View weekCardView;

  private View specialCardView;

  @UiThread
  public AnswerQuestActivity_ViewBinding(AnswerQuestActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestActivity_ViewBinding(final AnswerQuestActivity target, View source) {
    this.target = target;

    View view;
    target.tvCreditGiven = Utils.findRequiredViewAsType(source, R.id.tv_credit_given, "field 'tvCreditGiven'", TextView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
    // The same lookup serves both the field and the click method, and the raw view is kept in
    // loginView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, which prevents double navigation on a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressCorrect = Utils.findRequiredViewAsType(source, R.id.progress_correct, "field 'progressCorrect'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.card_daily, "field 'cardDaily' and method 'onViewClicked'");
    target.cardDaily = Utils.castView(view, R.id.card_daily, "field 'cardDaily'", CardView.class);
    dailyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_week, "field 'cardWeek' and method 'onViewClicked'");
    target.cardWeek = Utils.castView(view, R.id.card_week, "field 'cardWeek'", CardView.class);
    weekCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_special, "field 'cardSpecial' and method 'onViewClicked'");
    target.cardSpecial = Utils.castView(view, R.id.card_special, "field 'cardSpecial'", CardView.class);
    specialCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red dots need no particular widget type, so they are looked up as plain Views without a
    // cast.
    target.viewRedDotDaily = Utils.findRequiredView(source, R.id.view_reddot_tip_daily, "field 'viewRedDotDaily'");
    target.viewRedDotWeek = Utils.findRequiredView(source, R.id.view_reddot_tip_week, "field 'viewRedDotWeek'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second call finds it null and throws
    // instead of clearing the fields again.
    AnswerQuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditGiven = null;
    target.tvReplyCount = null;
    target.tvCorrectRate = null;
    target.tvLogin = null;
    target.progressCorrect = null;
    target.cardDaily = null;
    target.cardWeek = null;
    target.cardSpecial = null;
    target.viewRedDotDaily = null;
    target.viewRedDotWeek = null;

    // Removing the listeners means the views no longer hold click handlers that reference the
    // cleared activity.
    loginView.setOnClickListener(null);
    loginView = null;
    dailyCardView.setOnClickListener(null);
    dailyCardView = null;
    weekCardView.setOnClickListener(null);
    weekCardView = null;
    specialCardView.setOnClickListener(null);
    specialCardView = null;
  }
}
