/*
 * Holds typed references to the views of the activity_bind_login layout so callers can reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and passes
 * its root to bind, or from calling bind directly on a root that is already inflated. bind looks
 * up each required child by ID in a fixed order. It either builds the binding with all of them or
 * throws on the first one that is absent. Every field is final and set once in the private
 * constructor, so no binding exists with a view missing.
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

public final class ActivityBindLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as formLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView portraitImage;

  /**
   * Not looked up by ID: bind passes the root view itself, so this is always the same LinearLayout
   * as root.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LinearLayout wechatLoginLayout;

  @NonNull
  public final TextView loginHintText;

  @NonNull
  public final TextView fastLoginText;

  @NonNull
  public final TextView forgetUsernameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final EditText verificationCodeInput;

  @NonNull
  public final TextView verifyCodeText;

  /**
   * Private so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityBindLoginBinding(@NonNull LinearLayout root, @NonNull Button btnLogin,
      @NonNull EditText etPwd, @NonNull EditText etTele, @NonNull ImageView imPortrait,
      @NonNull LinearLayout llTel, @NonNull LinearLayout llWechatLogin,
      @NonNull TextView textView14, @NonNull TextView tvFastLogin,
      @NonNull TextView tvForgetUsername, @NonNull TextView tvName, @NonNull TextView tvRegister,
      @NonNull EditText verificationCode, @NonNull TextView verifyCode) {
    this.root = root;
    this.loginButton = btnLogin;
    this.passwordInput = etPwd;
    this.phoneInput = etTele;
    this.portraitImage = imPortrait;
    this.formLayout = llTel;
    this.wechatLoginLayout = llWechatLogin;
    this.loginHintText = textView14;
    this.fastLoginText = tvFastLogin;
    this.forgetUsernameText = tvForgetUsername;
    this.nameText = tvName;
    this.registerText = tvRegister;
    this.verificationCodeInput = verificationCode;
    this.verifyCodeText = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // so those XML attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than parent;
    // attaching, when asked for, is done on the next lines so bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_bind_login, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // Any failed lookup breaks out to the throw below with id still holding the ID that failed;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_tele;
      EditText etTele = ViewBindings.findChildViewById(rootView, id);
      if (etTele == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      ImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout llTel = (LinearLayout) rootView;

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_fast_login;
      TextView tvFastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFastLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_username;
      TextView tvForgetUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetUsername == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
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

      // Same cast as for llTel, so the root and formLayout arguments refer to one view.
      return new ActivityBindLoginBinding((LinearLayout) rootView, btnLogin, etPwd, etTele,
          imPortrait, llTel, llWechatLogin, textView14, tvFastLogin, tvForgetUsername, tvName,
          tvRegister, verificationCode, verifyCode);
    }
    // Reached only through break; getResourceName turns the numeric id into a package:type/name
    // string, so a missing tv_register gives a message ending in id/tv_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
