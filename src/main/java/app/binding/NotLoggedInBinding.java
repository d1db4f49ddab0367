/*
 * Binds the not_logged_in layout: a LinearLayout root with four required children, looked up in
 * the order btn_login, im_pic, tv_hint, tv_title. inflate builds the tree and hands it to bind,
 * and the private constructor stores the found views in public final fields. A missing child stops
 * bind with a NullPointerException naming its id, so no binding is created with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

/**
 * {@link ViewBinding} for {@code not_logged_in.xml}
 */
public final class NotLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MediumTextView; a view under btn_login whose class is not assignable to it makes bind
   * fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MediumTextView btnLogin;

  @NonNull
  public final ImageView imPic;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MediumTextView tvTitle;

  private NotLoggedInBinding(@NonNull LinearLayout rootView, @NonNull MediumTextView btnLogin,
      @NonNull ImageView imPic, @NonNull TextView tvHint, @NonNull MediumTextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imPic = imPic;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build layout params. Attachment happens below, so the returned view
    // is this layout's root and bind receives the LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotLoggedInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      MediumTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.im_pic;
      ImageView imPic = ViewBindings.findChildViewById(rootView, id);
      if (imPic == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotLoggedInBinding((LinearLayout) rootView, btnLogin, imPic, tvHint, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
