/*
 * Wires the views of a patient-management screen into a SuffererManageFragment, sends taps on five
 * of them to its onViewClicked, and undoes all of it in unbind. The constructor looks up each view
 * by id in the source layout, casts it and stores it in a fragment field. The five clickable views
 * are also kept in this binder so that unbind can detach their listeners. The binder holds the
 * fragment until unbind, which may run only once because a second call throws. tv_addpatient gets
 * only a listener and no fragment field.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralio.h_doctor.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SuffererManageFragment_ViewBinding implements Unbinder {
  private SuffererManageFragment target;

  /**
   * These clickable views are kept only so unbind can clear their listeners. For tv_addpatient
   * this is the only reference, since the fragment has no field for it.
   */
  private View rlWorkView;

  private View rlPatientRegisterView;

  private View rlPatientMsgView;

  private View llSelectView;

  private View addPatientView;

  @UiThread
  public SuffererManageFragment_ViewBinding(final SuffererManageFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception that names the quoted field or method if the id is
    // missing from the layout or the view has another type. A layout change therefore fails here
    // rather than later as a null field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvWorkTip = Utils.findRequiredViewAsType(source, R.id.tv_work_tip, "field 'tvWorkTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onViewClicked'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    rlWorkView = view;
    // All five listeners call the same onViewClicked with the tapped view, so the fragment tells
    // them apart by view id. The call goes through ButterKnife's debouncing listener base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientArriveTip = Utils.findRequiredViewAsType(source, R.id.tv_patient_arrive_tip, "field 'tvPatientArriveTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_patient_register, "field 'rlPatientRegister' and method 'onViewClicked'");
    target.rlPatientRegister = Utils.castView(view, R.id.rl_patient_register, "field 'rlPatientRegister'", RelativeLayout.class);
    rlPatientRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientMsgTip = Utils.findRequiredViewAsType(source, R.id.tv_patient_msg_tip, "field 'tvPatientMsgTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_patient_msg, "field 'rlPatientMsg' and method 'onViewClicked'");
    target.rlPatientMsg = Utils.castView(view, R.id.rl_patient_msg, "field 'rlPatientMsg'", RelativeLayout.class);
    rlPatientMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyPatientlist = Utils.findRequiredViewAsType(source, R.id.rcy_patientlist, "field 'rcyPatientlist'", SuperRecyclerView.class);
    target.tvPatientlistTip = Utils.findRequiredViewAsType(source, R.id.tv_patientlist_tip, "field 'tvPatientlistTip'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvLabelCount = Utils.findRequiredViewAsType(source, R.id.tv_label_count, "field 'tvLabelCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTagDivide = Utils.findRequiredView(source, R.id.view_tag_divide, "field 'viewTagDivide'");
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addpatient, "method 'onViewClicked'");
    addPatientView = view;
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
    SuffererManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are reset makes a second unbind fail the check above
    // instead of running again.
    this.target = null;

    target.appBarLayout = null;
    target.tvWorkTip = null;
    target.rlWork = null;
    target.tvPatientArriveTip = null;
    target.rlPatientRegister = null;
    target.tvPatientMsgTip = null;
    target.rlPatientMsg = null;
    target.rcyPatientlist = null;
    target.tvPatientlistTip = null;
    target.tvSelect = null;
    target.tvLabelCount = null;
    target.llSelect = null;
    target.viewTagDivide = null;
    target.swipeRefresh = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the fragment and would keep it reachable through views that are still alive.
    rlWorkView.setOnClickListener(null);
    rlWorkView = null;
    rlPatientRegisterView.setOnClickListener(null);
    rlPatientRegisterView = null;
    rlPatientMsgView.setOnClickListener(null);
    rlPatientMsgView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    addPatientView.setOnClickListener(null);
    addPatientView = null;
  }
}
