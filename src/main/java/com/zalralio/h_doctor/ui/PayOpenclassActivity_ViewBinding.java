/*
 * Binds PayOpenclassActivity's view fields to views in a layout and wires four of them to its
 * onViewClicked handler. The constructor looks up each view by id in the source view, casts it to
 * the field's type and assigns it. The credit row, WeChat row, code button and confirm button also
 * get a debouncing click listener. Those four views are kept in fields so unbind can detach their
 * listeners, and unbind clears every target field so the activity no longer holds the views.
 */
package com.zalralio.h_doctor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class PayOpenclassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private PayOpenclassActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View rlCreditView;
  private View rlWechatView;
  private View payclassCodeView;
  private View confirmView;

  @UiThread
  public PayOpenclassActivity_ViewBinding(PayOpenclassActivity target) {
    // Binds against the window's decor view, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOpenclassActivity_ViewBinding(final PayOpenclassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or of another
    // type, so a layout change surfaces here.
    target.llTopTip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'llTopTip'", LinearLayout.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvPriceMoney = Utils.findRequiredViewAsType(source, R.id.tv_price_money, "field 'tvPriceMoney'", TextView.class);
    target.tvCreditLeft = Utils.findRequiredViewAsType(source, R.id.tv_credit_left, "field 'tvCreditLeft'", TextView.class);
    target.rbCredit = Utils.findRequiredViewAsType(source, R.id.rb_credit, "field 'rbCredit'", RadioButton.class);
    // Clickable views are fetched as a plain View first so the same object gets both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_credit, "field 'rlCredit' and method 'onViewClicked'");
    target.rlCredit = Utils.castView(view, R.id.rl_credit, "field 'rlCredit'", RelativeLayout.class);
    rlCreditView = view;
    // All four clickable views route to the single onViewClicked, which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        target.etPayclassCode = Utils.findRequiredViewAsType(source, R.id.et_payclass_code, "field 'etPayclassCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_payclass_code, "field 'tvPayclassCode' and method 'onViewClicked'");
        target.tvPayclassCode = Utils.castView(view, R.id.tv_payclass_code, "field 'tvPayclassCode'", TextView.class);
        payclassCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    target.tvBottomTip2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip2, "field 'tvBottomTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tvComfirm' and method 'onViewClicked'");
    target.tvComfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);

      // Assigned as a plain View, so no cast is applied.
      target.viewPaywayDivide = Utils.findRequiredView(source, R.id.view_payway_divide, "field 'viewPaywayDivide'");
      target.llCodeSec = Utils.findRequiredViewAsType(source, R.id.ll_code_sec, "field 'llCodeSec'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOpenclassActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopTip = null;
    target.ivClass = null;
    target.tvItemTitle = null;
    target.tvPriceMoney = null;
    target.tvCreditLeft = null;
    target.rbCredit = null;
    target.rlCredit = null;
    target.rbWechat = null;
    target.rlWechat = null;
    target.etPayclassCode = null;
    target.tvPayclassCode = null;
    target.tvBottomTip2 = null;
    target.tvComfirm = null;
    target.progressBar = null;
    target.viewPaywayDivide = null;
    target.llCodeSec = null;

    // The anonymous listeners hold a reference to target, so detaching them here drops that
    // reference from the views.
    rlCreditView.setOnClickListener(null);
    rlCreditView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    payclassCodeView.setOnClickListener(null);
    payclassCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
