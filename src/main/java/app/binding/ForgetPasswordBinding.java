/*
 * Binds the forget-password screen's LinearLayout and its seven required child views into final
 * fields. inflate creates the tree and delegates to bind, which looks the children up in a fixed
 * order and stops at the first one not found. formLayout is not a separate child: it is the root
 * object itself, so two fields refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final ImageView imBack;

  /**
   * Same object as rootView, not a looked-up child, so changes made through either field affect
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText registPhoneNumber;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final TextView verifyCode;

  private ForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEye,
      @NonNull ImageView imBack, @NonNull LinearLayout formLayout,
      @NonNull EditText newPassword, @NonNull Button next, @NonNull EditText registPhoneNumber,
      @NonNull EditText verificationCode, @NonNull TextView verifyCode) {
    this.rootView = rootView;
    this.cbEye = cbEye;
    this.imBack = imBack;
    this.formLayout = formLayout;
    this.newPassword = newPassword;
    this.next = next;
    this.registPhoneNumber = registPhoneNumber;
    this.verificationCode = verificationCode;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so that bind receives the layout's own root.
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the child that failed,
    // skipping the constructor entirely.
    missingId: {
      id = R.id.cb_eye;
      CheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      // The root view itself doubles as the form layout
      LinearLayout formLayout = (LinearLayout) rootView;

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.regist_phone_number;
      EditText registPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (registPhoneNumber == null) {
        break missingId;
      }

      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verify_code;
      TextView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root of any other type would already have
      // thrown ClassCastException at the formLayout cast, before the later lookups ran.
      return new ForgetPasswordBinding((LinearLayout) rootView, cbEye, imBack, formLayout,
          newPassword, next, registPhoneNumber, verificationCode, verifyCode);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. For
    // example, when only the last lookup fails, the name is of the form package:id/verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
