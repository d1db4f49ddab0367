/*
 * Holds typed references to the views of the activity_change_phone layout: a LinearLayout root
 * holding a button, two EditText fields and two TextView labels. Callers get an instance either
 * from inflate, which builds the view tree, or from bind, which wraps a tree that already exists.
 * Both paths end in bind, which looks up each child by ID and stops at the first one that is
 * absent. Once built, the instance only hands out the same view objects, so it can be kept for as
 * long as the view lives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvOldPhone;

  @NonNull
  public final TextView tvVerifyCode;

  private ActivityChangePhoneBinding(@NonNull LinearLayout root, @NonNull Button btNext,
      @NonNull EditText etNewPhone, @NonNull EditText etVerificationCode,
      @NonNull TextView tvOldPhone, @NonNull TextView tvVerifyCode) {
    this.root = root;
    this.btNext = btNext;
    this.etNewPhone = etNewPhone;
    this.etVerificationCode = etVerificationCode;
    this.tvOldPhone = tvOldPhone;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the view is added by hand next. A null parent with attachToParent true fails with
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break out of the labeled block reports the view that was
    // not found. For example, reaching tv_old_phone with no match names that ID, and
    // tv_verify_code is never looked up.
    int id;
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      EditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_old_phone;
      TextView tvOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      return new ActivityChangePhoneBinding((LinearLayout) rootView, btNext, etNewPhone,
          etVerificationCode, tvOldPhone, tvVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
