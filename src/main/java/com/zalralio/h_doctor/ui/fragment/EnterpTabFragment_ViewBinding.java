/*
 * Connects EnterpTabFragment's annotated fields to views in the inflated layout and forwards
 * clicks on seven of them to onViewClicked. The constructor looks up each required view by id and
 * fails, using the given description, if a view is missing. It keeps each clickable view so that
 * unbind can detach its listener. ButterKnife.bind in the fragment's onCreateView creates this
 * binding, and onDestroyView calls unbind, which may run only once.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public class EnterpTabFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private EnterpTabFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View productView;
  private View diseaseView;
  private View chooseView;
  private View orderView;
  private View companyView;
  private View noProductView;
  private View tipView;

  /**
   * Runs on the UI thread. Views without click handling are found and cast in one call. Clickable
   * ones are found, cast, stored and given a listener.
   */
  @UiThread
  public EnterpTabFragment_ViewBinding(final EnterpTabFragment target, View source) {
    this.target = target;

    // Fails if the id is absent from source or the view is not an ImageView; the quoted text names
    // the field in the error.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ll_product, "field 'llProduct' and method 'onViewClicked'");
    target.llProduct = Utils.castView(view, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    productView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable posted by the
    // previous click has run, across all such listeners, so a fast double tap opens one selector.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDisease = Utils.findRequiredViewAsType(source, R.id.iv_disease, "field 'ivDisease'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_disease, "field 'llDisease' and method 'onViewClicked'");
    target.llDisease = Utils.castView(view, R.id.ll_disease, "field 'llDisease'", LinearLayout.class);
    diseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler is only looked up; paging and refresh listeners are set by the fragment itself.
    target.suprecycler = Utils.findRequiredViewAsType(source, R.id.suprecycler, "field 'suprecycler'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_company, "field 'tvChooseCompany' and method 'onViewClicked'");
    target.tvChooseCompany = Utils.castView(view, R.id.tv_choose_company, "field 'tvChooseCompany'", TextView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoCompany = Utils.findRequiredViewAsType(source, R.id.ll_no_company, "field 'llNoCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_product, "field 'tvNoProduct' and method 'onViewClicked'");
    target.tvNoProduct = Utils.castView(view, R.id.tv_no_product, "field 'tvNoProduct'", TextView.class);
    noProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoProduct = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'llNoProduct'", LinearLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.viewSelctDivide = Utils.findRequiredView(source, R.id.view_selct_divide, "field 'viewSelctDivide'");
    target.tvNodataTip = Utils.findRequiredViewAsType(source, R.id.tv_nodata_tip, "field 'tvNodataTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nodata_tip1, "field 'tvNodataTip1' and method 'onViewClicked'");
    target.tvNodataTip1 = Utils.castView(view, R.id.tv_nodata_tip1, "field 'tvNodataTip1'", TextView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call. Clears the fragment's view fields first, then removes each stored
   * click listener so the views no longer hold the listeners that reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.llProduct = null;
    target.ivDisease = null;
    target.llDisease = null;
    target.ivChoose = null;
    target.llChoose = null;
    target.ivOrder = null;
    target.llOrder = null;
    target.suprecycler = null;
    target.tvChooseCompany = null;
    target.llNoCompany = null;
    target.tvNoProduct = null;
    target.llNoProduct = null;
    target.viewSelctDivide = null;
    target.tvNodataTip = null;
    target.tvNodataTip1 = null;

    // Each stored view loses its listener before its reference is dropped.
    productView.setOnClickListener(null);
    productView = null;
    diseaseView.setOnClickListener(null);
    diseaseView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    noProductView.setOnClickListener(null);
    noProductView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
