/*
 * Binds an already inflated company staff layout by looking up six required children by id, in
 * order. The first one not found ends the search, and bind throws with that id's resource name.
 * When all are present, the root cast to LinearLayout and the six views are stored in final fields
 * through the private constructor. Callers read the public fields and getRoot; nothing is looked
 * up again after bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * Holds the views of R.layout.enterprise_view, the company staff fields that
 * activity_reg_getuserinfo includes as view_enterprise: company, department and title rows.
 */
public final class EnterpriseViewBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEnterpriseCompany;

  @NonNull
  public final FrameLayout flEnterpriseDept;

  @NonNull
  public final FrameLayout flEnterpriseTitle;

  @NonNull
  public final TextView tvEnterpriseCompany;

  @NonNull
  public final TextView tvEnterpriseDept;

  @NonNull
  public final TextView tvEnterpriseTitle;

  private EnterpriseViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEnterpriseCompany, @NonNull FrameLayout flEnterpriseDept,
      @NonNull FrameLayout flEnterpriseTitle, @NonNull TextView tvEnterpriseCompany,
      @NonNull TextView tvEnterpriseDept, @NonNull TextView tvEnterpriseTitle) {
    this.rootView = rootView;
    this.flEnterpriseCompany = flEnterpriseCompany;
    this.flEnterpriseDept = flEnterpriseDept;
    this.flEnterpriseTitle = flEnterpriseTitle;
    this.tvEnterpriseCompany = tvEnterpriseCompany;
    this.tvEnterpriseDept = tvEnterpriseDept;
    this.tvEnterpriseTitle = tvEnterpriseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseViewBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which is the missing one whenever the labelled block is left by a
    // break.
    int id;
    // Leaving this block by break skips the return, so the code after the block runs only when a
    // required view was absent.
    missingId: {
      id = R.id.fl_enterprise_company;
      // The lookup covers the views below rootView; rootView's own id is not matched.
      FrameLayout flEnterpriseCompany = ViewBindings.findChildViewById(rootView, id);
      if (flEnterpriseCompany == null) {
        break missingId;
      }

      id = R.id.fl_enterprise_dept;
      FrameLayout flEnterpriseDept = ViewBindings.findChildViewById(rootView, id);
      if (flEnterpriseDept == null) {
        break missingId;
      }

      id = R.id.fl_enterprise_title;
      FrameLayout flEnterpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (flEnterpriseTitle == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_company;
      TextView tvEnterpriseCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseCompany == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_dept;
      TextView tvEnterpriseDept = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseDept == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_title;
      TextView tvEnterpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the enterprise layout's root is not a LinearLayout.
      return new EnterpriseViewBinding((LinearLayout) rootView, flEnterpriseCompany,
          flEnterpriseDept, flEnterpriseTitle, tvEnterpriseCompany, tvEnterpriseDept,
          tvEnterpriseTitle);
    }
    // The resource name, for example the one for tv_enterprise_title, makes the failure point at
    // the exact view the layout does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
