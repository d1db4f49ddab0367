/*
 * Gives typed access to the two EditTexts, two TextViews and divider view in
 * R.layout.activity_verify_identity, under a RelativeLayout root. inflate builds the tree and
 * passes it to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it constructs a binding
 * whose fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class VerifyIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etIdentity;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as plain View, so bind accepts any view class that carries the id view_top_divide.
   */
  @NonNull
  public final View viewTopDivide;

  private VerifyIdentityBinding(@NonNull RelativeLayout rootView, @NonNull EditText etIdentity,
      @NonNull EditText etName, @NonNull TextView tvBottomTip, @NonNull TextView tvSubmit,
      @NonNull View viewTopDivide) {
    this.rootView = rootView;
    this.etIdentity = etIdentity;
    this.etName = etName;
    this.tvBottomTip = tvBottomTip;
    this.tvSubmit = tvSubmit;
    this.viewTopDivide = viewTopDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only provides layout parameters. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyIdentityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookup order is et_identity, et_name, tv_bottom_tip, tv_submit, view_top_divide. id always
    // holds the one just tried, so a break reports the first missing view in this order.
    missingId: {
      id = R.id.et_identity;
      EditText etIdentity = ViewBindings.findChildViewById(rootView, id);
      if (etIdentity == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_top_divide;
      // A null result here is the only way this lookup fails, since every view class passes the
      // View check.
      View viewTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivide == null) {
        break missingId;
      }

      // Here the root must be a RelativeLayout rather than a LinearLayout. getRoot returns that
      // type, and any other root class throws ClassCastException.
      return new VerifyIdentityBinding((RelativeLayout) rootView, etIdentity, etName, tvBottomTip,
          tvSubmit, viewTopDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
