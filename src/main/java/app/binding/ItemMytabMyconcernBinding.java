/*
 * Binds a LinearLayout-rooted item with one TextView, tv_myconcern, and exposes the root both
 * through getRoot and as containerView. inflate builds the tree and calls bind. bind casts the
 * root, looks up the text view, and either constructs the binding or throws naming the missing ID.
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

public final class ItemMytabMyconcernBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView tvMyconcern;

  private ItemMytabMyconcernBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView, @NonNull TextView tvMyconcern) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.tvMyconcern = tvMyconcern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMytabMyconcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMytabMyconcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens in the branch below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_mytab_myconcern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMytabMyconcernBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast precedes the lookup, so a non-LinearLayout root fails with ClassCastException
      // before tv_myconcern is checked.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.tv_myconcern;
      TextView tvMyconcern = ViewBindings.findChildViewById(rootView, id);
      if (tvMyconcern == null) {
        break missingId;
      }

      return new ItemMytabMyconcernBinding((LinearLayout) rootView, containerView, tvMyconcern);
    }
    // Only one ID is looked up, so this message always names tv_myconcern.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
