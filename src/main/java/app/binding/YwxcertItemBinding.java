/*
 * Binds the item_ywxcert_normal layout, a LinearLayout root holding one TextView with id tv_title.
 * inflate produces the tree and hands it to bind. bind returns a binding when that view exists and
 * otherwise throws a NullPointerException naming tv_title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for item_ywxcert_normal.xml.
 *
 * @see ViewBinding
 */
public final class YwxcertItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Never null on a returned binding, because bind throws before construction when this view is
   * absent.
   */
  @NonNull
  public final TextView titleView;

  private YwxcertItemBinding(@NonNull LinearLayout root, @NonNull TextView titleView) {
    this.root = root;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as its root view.
    return root;
  }

  @NonNull
  public static YwxcertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YwxcertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.item_ywxcert_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YwxcertItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here.
      return new YwxcertItemBinding((LinearLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
