/*
 * Connects VerifyPrivilegeActivity to its layout for ButterKnife: ButterKnife.bind on the activity
 * builds this class. It looks up nine views by id, stores btn and tvContactUs into the activity's
 * fields, and gives each of the nine a click listener that forwards to onViewClicked. It keeps its
 * own reference to each view so unbind can later detach the listeners and release the activity.
 */
package com.zalralio.h_doctor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralio.h_doctor.R;

public class VerifyPrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private VerifyPrivilegeActivity target;

  private View viewBtn;

  private View viewContactUs;

  private View viewMoney;

  private View viewScoreMall;

  private View viewPpt;

  private View viewRemoteTreat;

  private View viewSuffer;

  private View viewMore;

  private View viewAction;

  @UiThread
  public VerifyPrivilegeActivity_ViewBinding(VerifyPrivilegeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPrivilegeActivity_ViewBinding(final VerifyPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, quoting the description in the
    // error; castView likewise fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without an activity field are kept here only so unbind can remove their listener.
    view = Utils.findRequiredView(source, R.id.ll_verify_privilege_money, "method 'onViewClicked'");
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_privilege_score_mall, "method 'onViewClicked'");
    viewScoreMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_privilege_ppt, "method 'onViewClicked'");
    viewPpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_privilege_remote_treat, "method 'onViewClicked'");
    viewRemoteTreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_privilege_suffer, "method 'onViewClicked'");
    viewSuffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_privilege_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPrivilegeActivity target = this.target;
    // A second unbind throws, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields and removes each listener, so the views no longer hold the
    // activity through the forwarding listeners.
    target.btn = null;
    target.tvContactUs = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewScoreMall.setOnClickListener(null);
    viewScoreMall = null;
    viewPpt.setOnClickListener(null);
    viewPpt = null;
    viewRemoteTreat.setOnClickListener(null);
    viewRemoteTreat = null;
    viewSuffer.setOnClickListener(null);
    viewSuffer = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
