/*
 * Inflates or wraps the newuser_task layout and holds its root LinearLayout, two image views and
 * four text views as final fields. The one-argument inflate delegates with no parent. The
 * three-argument one inflates, optionally attaches, and ends in bind. bind looks up the six
 * children in a fixed order and builds the instance only when all are present.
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

import net.milazo.app.R;

/**
 * A view binding class for the layout file R.layout.newuser_task
 */
public final class NewUserTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCancel;

  @NonNull
  public final ImageView imPic;

  @NonNull
  public final TextView tvGotoTask;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMsg;

  private NewUserTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCancel,
      @NonNull ImageView imPic, @NonNull TextView tvGotoTask, @NonNull TextView tvLater,
      @NonNull TextView tvLogin, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imCancel = imCancel;
    this.imPic = imPic;
    this.tvGotoTask = tvGotoTask;
    this.tvLater = tvLater;
    this.tvLogin = tvLogin;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, which bind needs,
    // rather than parent, which it would return if it attached.
    View root = inflater.inflate(R.layout.newuser_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run im_cancel, im_pic, tv_goto_task, tv_later, tv_login, then tv_msg. If both
      // im_pic and tv_login were absent, only im_pic is reported, because its break comes first.
      id = R.id.im_cancel;
      ImageView imCancel = ViewBindings.findChildViewById(rootView, id);
      if (imCancel == null) {
        break missingId;
      }

      id = R.id.im_pic;
      ImageView imPic = ViewBindings.findChildViewById(rootView, id);
      if (imPic == null) {
        break missingId;
      }

      id = R.id.tv_goto_task;
      TextView tvGotoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTask == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A different root type throws ClassCastException
      // only after all six children were found.
      return new NewUserTaskBinding((LinearLayout) rootView, imCancel, imPic, tvGotoTask, tvLater,
          tvLogin, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
