/*
 * Binds the activity_enterprise_adddoct layout: one editable name field, eight TextViews (tv_dept,
 * tv_hospital, tv_jobtitle, tv_submit and the four tv_holder_ views) and a LinearLayout root. The
 * inflate overloads create the tree; bind resolves all nine children in a fixed order. bind either
 * returns a binding in which every field is non-null or throws NullPointerException naming the
 * first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class EnterpriseAddDoctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * etName is the only EditText; every other bound child is typed as a TextView, so the casts in
   * bind assume exactly that split.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvHolderDept;

  @NonNull
  public final TextView tvHolderHospital;

  @NonNull
  public final TextView tvHolderJobtitle;

  @NonNull
  public final TextView tvHolderName;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvJobtitle;

  @NonNull
  public final TextView tvSubmit;

  private EnterpriseAddDoctBinding(@NonNull LinearLayout root, @NonNull EditText etName,
      @NonNull TextView tvDept, @NonNull TextView tvHolderDept, @NonNull TextView tvHolderHospital,
      @NonNull TextView tvHolderJobtitle, @NonNull TextView tvHolderName,
      @NonNull TextView tvHospital, @NonNull TextView tvJobtitle, @NonNull TextView tvSubmit) {
    this.root = root;
    this.etName = etName;
    this.tvDept = tvDept;
    this.tvHolderDept = tvHolderDept;
    this.tvHolderHospital = tvHolderHospital;
    this.tvHolderJobtitle = tvHolderJobtitle;
    this.tvHolderName = tvHolderName;
    this.tvHospital = tvHospital;
    this.tvJobtitle = tvJobtitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnterpriseAddDoctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseAddDoctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached separately so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_enterprise_adddoct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseAddDoctBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for all nine checks: any null lookup breaks out with
    // id still set to the failing child, and falls through to the throw.
    missingId: {
      // The order runs et_name, then the tv_ ids alphabetically. With both tv_hospital and
      // tv_jobtitle missing, the error names tv_hospital, because the method stops at the first
      // failure.
      id = R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_dept;
      TextView tvDept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_holder_dept;
      TextView tvHolderDept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHolderDept == null) {
        break missingId;
      }

      id = R.id.tv_holder_hospital;
      TextView tvHolderHospital = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHolderHospital == null) {
        break missingId;
      }

      id = R.id.tv_holder_jobtitle;
      TextView tvHolderJobtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHolderJobtitle == null) {
        break missingId;
      }

      id = R.id.tv_holder_name;
      TextView tvHolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHolderName == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_jobtitle;
      TextView tvJobtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJobtitle == null) {
        break missingId;
      }

      // tv_submit is checked last, so it is reported only when all eight earlier ids resolved.
      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Every child has passed its null check at this point; only the root cast can still fail,
      // with ClassCastException, if the layout root is not a LinearLayout.
      return new EnterpriseAddDoctBinding((LinearLayout) rootView, etName, tvDept, tvHolderDept,
          tvHolderHospital, tvHolderJobtitle, tvHolderName, tvHospital, tvJobtitle, tvSubmit);
    }
    // The exception is a NullPointerException carrying the resource name rather than the raw int,
    // so a missing view is identified by name in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
