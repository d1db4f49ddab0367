/*
 * Binds the row layout item_subscribe_column, giving typed access to one image and three text
 * views inside a LinearLayout root. inflate builds the views and calls bind. bind looks up
 * iv_column, tv_name, tv_subscribe_num and tv_subscription in that order, then either returns the
 * holder or throws a NullPointerException with the first missing id's resource name.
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

public final class SubscribeColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subscribeNum;

  @NonNull
  public final TextView subscription;

  private SubscribeColumnBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView subscribeNum, @NonNull TextView subscription) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.subscribeNum = subscribeNum;
    this.subscription = subscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only borrows the parent for layout params. When
    // attachToParent is true, the root is added explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.item_subscribe_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The image found under iv_column is stored in the field icon.
      id = R.id.iv_column;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // tv_subscribe_num and tv_subscription are separate TextViews, and each is checked on its
      // own, so either one being absent stops the binding.
      id = R.id.tv_subscribe_num;
      TextView subscribeNum = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNum == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      return new SubscribeColumnBinding((LinearLayout) rootView, icon, name, subscribeNum,
          subscription);
    }
    // The labeled block returns on success, so this line runs only after a break, with id set to
    // the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
