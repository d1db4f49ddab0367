/*
 * Wraps the item_mytab_dynamic layout, a LinearLayout root with one tv_recent_info text child.
 * layout and getRoot both give the root itself. inflate builds the tree and passes it to bind,
 * which returns an instance only when that child exists.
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

public final class ItemMytabDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvRecentInfo;

  private ItemMytabDynamicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvRecentInfo) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvRecentInfo = tvRecentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMytabDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMytabDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_mytab_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMytabDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException before the
      // missing-view check.
      LinearLayout layout = (LinearLayout) rootView;

      // This is the only assignment to id, so the exception message can only name tv_recent_info.
      id = R.id.tv_recent_info;
      TextView tvRecentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentInfo == null) {
        break missingId;
      }

      return new ItemMytabDynamicBinding((LinearLayout) rootView, layout, tvRecentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
