/*
 * Binds the item_subscribe_type layout, exposing the imType image and the tvType and tvTypeStatus
 * texts under a LinearLayout root. The inflate overloads build the root and delegate to bind. bind
 * resolves the three children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The binding keeps only these view references; it sets no text or images
 * itself.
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

public final class ItemSubscribeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * Private, so instances come only from bind, which passes in non-null views found under
   * rootView.
   */
  private ItemSubscribeTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imType,
      @NonNull TextView tvType, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.imType = imType;
    this.tvType = tvType;
    this.tvTypeStatus = tvTypeStatus;
  }

  @NonNull
  public static ItemSubscribeTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: a layout holding im_type and tv_type but no tv_type_status passes the first two
    // checks and throws naming tv_type_status.
    missingId: {
      id = R.id.im_type;
      ImageView imType = ViewBindings.findChildViewById(rootView, id);
      if (imType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root that is not a LinearLayout
      // therefore throws ClassCastException rather than the missing-view exception.
      return new ItemSubscribeTypeBinding((LinearLayout) rootView, imType, tvType, tvTypeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSubscribeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscribe_type, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // callers must pass a container whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
