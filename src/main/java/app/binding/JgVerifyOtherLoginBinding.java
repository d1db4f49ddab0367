/*
 * Binds the views of the layout_jgverify_otherlogin layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up seven required children by id in a fixed order and creates the instance
 * through the private constructor. A binding is never created with a child missing: the first id
 * that is not found ends the search and is named in a NullPointerException. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class JgVerifyOtherLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; every public field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view the layout lists
   * as its member.
   */
  @NonNull
  public final Group groupSkiplogin;

  @NonNull
  public final ImageView ivSkiplogin;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvRegisterloginTip;

  @NonNull
  public final TextView tvSkiplogin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWechatlogin;

  private JgVerifyOtherLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSkiplogin, @NonNull ImageView ivSkiplogin, @NonNull ImageView ivWechat,
      @NonNull TextView tvRegisterloginTip, @NonNull TextView tvSkiplogin, @NonNull TextView tvTip,
      @NonNull TextView tvWechatlogin) {
    this.rootView = rootView;
    this.groupSkiplogin = groupSkiplogin;
    this.ivSkiplogin = ivSkiplogin;
    this.ivWechat = ivWechat;
    this.tvRegisterloginTip = tvRegisterloginTip;
    this.tvSkiplogin = tvSkiplogin;
    this.tvTip = tvTip;
    this.tvWechatlogin = tvWechatlogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JgVerifyOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JgVerifyOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToParent false, so the returned view is the layout root
    // itself, which bind needs; the parent is still passed so the inflater can build layout params
    // from it. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_jgverify_otherlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JgVerifyOtherLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so only a complete set of children reaches the return.
    missingId: {
      id = R.id.group_skiplogin;
      Group groupSkiplogin = ViewBindings.findChildViewById(rootView, id);
      if (groupSkiplogin == null) {
        break missingId;
      }

      id = R.id.iv_skiplogin;
      ImageView ivSkiplogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkiplogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_registerlogin_tip;
      TextView tvRegisterloginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterloginTip == null) {
        break missingId;
      }

      id = R.id.tv_skiplogin;
      TextView tvSkiplogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkiplogin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wechatlogin;
      TextView tvWechatlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatlogin == null) {
        break missingId;
      }

      return new JgVerifyOtherLoginBinding((ConstraintLayout) rootView, groupSkiplogin, ivSkiplogin,
          ivWechat, tvRegisterloginTip, tvSkiplogin, tvTip, tvWechatlogin);
    }
    // Runs only after a break and turns the int id into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
