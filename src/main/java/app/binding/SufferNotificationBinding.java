/*
 * Binds item_suffer_notification, a RelativeLayout row with one ImageView and three TextViews, all
 * required. inflate builds the tree and passes the root to bind. bind checks the four ids in order
 * and builds the holder only when each is present; otherwise it throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SufferNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a TextView, so the view with id im_add must be a TextView or a subclass, or
   * assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final TextView imAdd;

  @NonNull
  public final ImageView imSuffer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private SufferNotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView imAdd,
      @NonNull ImageView imSuffer, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imAdd = imAdd;
    this.imSuffer = imSuffer;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SufferNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below attaches only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_suffer_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferNotificationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // im_add is checked first, so it is the id reported when it and later views are all absent.
    missingId: {
      id = R.id.im_add;
      TextView imAdd = ViewBindings.findChildViewById(rootView, id);
      if (imAdd == null) {
        break missingId;
      }

      id = R.id.im_suffer;
      ImageView imSuffer = ViewBindings.findChildViewById(rootView, id);
      if (imSuffer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new SufferNotificationBinding((RelativeLayout) rootView, imAdd, imSuffer, tvInfo,
          tvName);
    }
    // Reached only through a break; the id set before the failed lookup is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
