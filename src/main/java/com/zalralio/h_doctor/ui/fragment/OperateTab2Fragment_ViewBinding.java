/*
 * Wires six column TextViews and a tip TextView from an inflated layout into OperateTab2Fragment's
 * fields, and clears them again. The constructor resolves each view by id. unbind releases the
 * target and nulls the same seven fields, which is why the fragment's setPageData cannot run after
 * unbinding.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class OperateTab2Fragment_ViewBinding implements Unbinder {
  /**
   * This is non-null while the bindings are live and null once unbind has run.
   */
  private OperateTab2Fragment target;

  @UiThread
  public OperateTab2Fragment_ViewBinding(OperateTab2Fragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes construction fail right here.
    target.tvColumn1Line1 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line1, "field 'tvColumn1Line1'", TextView.class);
    target.tvColumn2Line1 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line1, "field 'tvColumn2Line1'", TextView.class);
    target.tvColumn1Line2 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line2, "field 'tvColumn1Line2'", TextView.class);
    target.tvColumn2Line2 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line2, "field 'tvColumn2Line2'", TextView.class);
    target.tvColumn1Line3 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line3, "field 'tvColumn1Line3'", TextView.class);
    target.tvColumn2Line3 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line3, "field 'tvColumn2Line3'", TextView.class);
    target.tvFirstTip = Utils.findRequiredViewAsType(source, R.id.tv_first_tip, "field 'tvFirstTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateTab2Fragment target = this.target;
    // Calling unbind twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumn1Line1 = null;
    target.tvColumn2Line1 = null;
    target.tvColumn1Line2 = null;
    target.tvColumn2Line2 = null;
    target.tvColumn1Line3 = null;
    target.tvColumn2Line3 = null;
    target.tvFirstTip = null;
  }
}
