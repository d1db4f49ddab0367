/*
 * Wires nine TextViews from an inflated layout into fields of OperateTab1Fragment, and clears them
 * again. The constructor looks up each view by its id in the source view and assigns it straight
 * into the fragment's field. unbind then drops the stored target and nulls every field it set. The
 * constructor runs once and unbind at most once after it.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class OperateTab1Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in; unbind sets it to null, and that marks the
   * bindings as cleared.
   */
  private OperateTab1Fragment target;

  @UiThread
  public OperateTab1Fragment_ViewBinding(OperateTab1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from source or the view is not a
    // TextView, so a layout without any of these ids cannot be bound.
    target.tvColumn1Line1 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line1, "field 'tvColumn1Line1'", TextView.class);
    target.tvColumn2Line1 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line1, "field 'tvColumn2Line1'", TextView.class);
    target.tvColumn1Line2 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line2, "field 'tvColumn1Line2'", TextView.class);
    target.tvColumn2Line2 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line2, "field 'tvColumn2Line2'", TextView.class);
    target.tvColumn1Line3 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line3, "field 'tvColumn1Line3'", TextView.class);
    target.tvColumn2Line3 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line3, "field 'tvColumn2Line3'", TextView.class);
    target.tvColumn1Line4 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line4, "field 'tvColumn1Line4'", TextView.class);
    target.tvColumn2Line4 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line4, "field 'tvColumn2Line4'", TextView.class);
    target.tvFirstTip = Utils.findRequiredViewAsType(source, R.id.tv_first_tip, "field 'tvFirstTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateTab1Fragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.tvColumn1Line1 = null;
    target.tvColumn2Line1 = null;
    target.tvColumn1Line2 = null;
    target.tvColumn2Line2 = null;
    target.tvColumn1Line3 = null;
    target.tvColumn2Line3 = null;
    target.tvColumn1Line4 = null;
    target.tvColumn2Line4 = null;
    target.tvFirstTip = null;
  }
}
