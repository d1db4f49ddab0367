/*
 * Connects SufferAddPatientActivity's two rows to its fields and to onViewClicked through
 * ButterKnife debouncing click listeners, and undoes all of it in unbind. The one-argument
 * constructor looks the views up in the window's decor view. Both views are required, so a missing
 * id throws during construction.
 */
package com.zalralio.h_doctor.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class SufferAddPatientActivity_ViewBinding implements Unbinder {
  private SufferAddPatientActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been cleared.
   */
  private View viewRlQrd;
  private View viewRlManual;

  @UiThread
  public SufferAddPatientActivity_ViewBinding(SufferAddPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SufferAddPatientActivity_ViewBinding(final SufferAddPatientActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_qrd, "field 'rlQrd' and method 'onViewClicked'");
    target.rlQrd = Utils.castView(view, R.id.rl_qrd, "field 'rlQrd'", RelativeLayout.class);
    viewRlQrd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_manual, "field 'rlManual' and method 'onViewClicked'");
    target.rlManual = Utils.castView(view, R.id.rl_manual, "field 'rlManual'", RelativeLayout.class);
    viewRlManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SufferAddPatientActivity target = this.target;
    // A null target marks the binding as already unbound, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlQrd = null;
    target.rlManual = null;

    viewRlQrd.setOnClickListener(null);
    viewRlQrd = null;
    viewRlManual.setOnClickListener(null);
    viewRlManual = null;
  }
}
