/*
 * Inflates the activity_integration_exchange layout and gives callers typed handles to its confirm
 * button, four text inputs, two inner LinearLayouts, toolbar and three text labels. The
 * one-argument inflate yields a detached tree, and the three-argument form can append it to a
 * parent. Both end in bind, which alone calls the private constructor, and only after all eleven
 * required children are resolved. A missing child stops construction with a NullPointerException
 * naming that child's resource id, so holders can read the public fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class IntegrationExchangeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llIntegration;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRemain;

  private IntegrationExchangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etAdd, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etPostCode, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llIntegration, @NonNull Toolbar toolbar, @NonNull TextView tvCost,
      @NonNull TextView tvInfo, @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAdd = etAdd;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPostCode = etPostCode;
    this.llContainer = llContainer;
    this.llIntegration = llIntegration;
    this.toolbar = toolbar;
    this.tvCost = tvCost;
    this.tvInfo = tvInfo;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attach, so the caller must add the
   * result to a view hierarchy.
   */
  @NonNull
  public static IntegrationExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegrationExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout params. The explicit addView below then appends the root as the parent's last
    // child, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_integration_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegrationExchangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block gives failures a single exit: each lookup writes its id before searching,
    // and a null result breaks to the throw after the block with that id still set. Lookups go in
    // the written order, so if both et_name and tv_cost were absent, only et_name would be
    // reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_add;
      EditText etAdd = ViewBindings.findChildViewById(rootView, id);
      if (etAdd == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_post_code;
      EditText etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_integration;
      LinearLayout llIntegration = ViewBindings.findChildViewById(rootView, id);
      if (llIntegration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new IntegrationExchangeBinding((LinearLayout) rootView, btnConfirm, etAdd, etName,
          etPhone, etPostCode, llContainer, llIntegration, toolbar, tvCost, tvInfo, tvRemain);
    }
    // Converts the stored id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
