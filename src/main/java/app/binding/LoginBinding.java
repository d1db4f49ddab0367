/*
 * Wraps the login screen layout in typed references to its button, the cbEye checkbox, two edit
 * texts, a logo image, an inner LinearLayout and two text views. inflate loads the layout without
 * attaching and passes the root to bind, which looks up eight ids in a fixed order and builds the
 * holder only when all are found. The first id not found stops the search and is named in the
 * thrown exception. The root is a ScrollView taken by cast; each other field comes from an id
 * lookup.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etTele;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvFastLogin;

  @NonNull
  public final TextView tvForgetUsername;

  /**
   * Takes views already resolved; being private, it is reached only through bind, so a holder
   * never exists with a missing view.
   */
  private LoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbEye, @NonNull EditText etPwd, @NonNull EditText etTele,
      @NonNull ImageView imLogo, @NonNull LinearLayout llLogin, @NonNull TextView tvFastLogin,
      @NonNull TextView tvForgetUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbEye = cbEye;
    this.etPwd = etPwd;
    this.etTele = etTele;
    this.imLogo = imLogo;
    this.llLogin = llLogin;
    this.tvFastLogin = tvFastLogin;
    this.tvForgetUsername = tvForgetUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as addView is called on it after inflating with
   * attach false so the parent's layout params apply.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order is btn_login, cb_eye, et_pwd, et_tele, im_logo, ll_login, tv_fast_login,
    // tv_forget_username; e.g. if et_pwd and ll_login are both absent, the message names et_pwd.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_eye;
      CheckBox cbEye = ViewBindings.findChildViewById(rootView, id);
      if (cbEye == null) {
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

      id = R.id.im_logo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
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

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new LoginBinding((ScrollView) rootView, btnLogin, cbEye, etPwd, etTele, imLogo,
          llLogin, tvFastLogin, tvForgetUsername);
    }
    // Converts the id left in id to its full resource name, such as package:id/et_tele.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
