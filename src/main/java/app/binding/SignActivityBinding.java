/*
 * Gathers the sign_activity layout's confirm button, two EditTexts, a back ImageView and four
 * TextViews under a LinearLayout root into final fields. Callers inflate through one of two
 * overloads or call bind on an existing tree. bind finds each of the eight children by id in a
 * fixed order, and the private constructor runs only after every lookup succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SignActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confrimButton;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final EditText professionalName;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCutOff;

  @NonNull
  public final TextView tvSaveSign;

  @NonNull
  public final TextView tvType;

  private SignActivityBinding(@NonNull LinearLayout rootView, @NonNull Button confrimButton,
      @NonNull EditText etName, @NonNull ImageView imBack, @NonNull EditText professionalName,
      @NonNull TextView tvAccount, @NonNull TextView tvCutOff, @NonNull TextView tvSaveSign,
      @NonNull TextView tvType) {
    // Reached only from bind, once each of the eight lookups returned a view, so no field is null.
    this.rootView = rootView;
    this.confrimButton = confrimButton;
    this.etName = etName;
    this.imBack = imBack;
    this.professionalName = professionalName;
    this.tvAccount = tvAccount;
    this.tvCutOff = tvCutOff;
    this.tvSaveSign = tvSaveSign;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater and applied with addView below. A true value with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.sign_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignActivityBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Ids are checked from confrim_button to tv_type. If both et_name and tv_cut_off are missing,
    // id holds R.id.et_name at the break and only et_name is reported.
    missingId: {
      id = R.id.confrim_button;
      Button confrimButton = ViewBindings.findChildViewById(rootView, id);
      if (confrimButton == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.professional_name;
      EditText professionalName = ViewBindings.findChildViewById(rootView, id);
      if (professionalName == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cut_off;
      TextView tvCutOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCutOff == null) {
        break missingId;
      }

      id = R.id.tv_save_sign;
      TextView tvSaveSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSign == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast runs after all lookups. A non-LinearLayout root fails with ClassCastException
      // rather than a missing-view exception.
      return new SignActivityBinding((LinearLayout) rootView, confrimButton, etName, imBack,
          professionalName, tvAccount, tvCutOff, tvSaveSign, tvType);
    }
    // getResourceName converts the int id left by the break into a name such as one ending in
    // id/tv_save_sign, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
