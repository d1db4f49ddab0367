/*
 * Binds four column TextViews from an inflated layout into OperateTab3Fragment's fields by id.
 * unbind releases the target and nulls those same fields, and the fragment's setPageData then
 * skips them.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class OperateTab3Fragment_ViewBinding implements Unbinder {
  private OperateTab3Fragment target;

  @UiThread
  public OperateTab3Fragment_ViewBinding(OperateTab3Fragment target, View source) {
    this.target = target;

    // If an id is missing or a view is not a TextView, construction fails here.
    target.tvColumn1Line1 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line1, "field 'tvColumn1Line1'", TextView.class);
    target.tvColumn2Line1 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line1, "field 'tvColumn2Line1'", TextView.class);
    target.tvColumn1Line2 = Utils.findRequiredViewAsType(source, R.id.tv_column1_line2, "field 'tvColumn1Line2'", TextView.class);
    target.tvColumn2Line2 = Utils.findRequiredViewAsType(source, R.id.tv_column2_line2, "field 'tvColumn2Line2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateTab3Fragment target = this.target;
    // A repeated unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumn1Line1 = null;
    target.tvColumn2Line1 = null;
    target.tvColumn1Line2 = null;
    target.tvColumn2Line2 = null;
  }
}
