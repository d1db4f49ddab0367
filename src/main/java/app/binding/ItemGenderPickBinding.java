/*
 * Binds the item_gender_pick layout, a FrameLayout root with one TextView child found under the
 * tv_index id. inflate creates the tree and calls bind, which resolves that child and builds the
 * binding. If the child is missing, bind throws a NullPointerException naming tv_index.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemGenderPickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the tv_index id; the field name drops the tv_ prefix.
   */
  @NonNull
  public final TextView index;

  /**
   * Reached only from bind once tv_index has been found.
   */
  private ItemGenderPickBinding(@NonNull FrameLayout rootView, @NonNull TextView index) {
    this.rootView = rootView;
    this.index = index;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; parent only supplies layout params, and the addView
    // below requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_gender_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, or the cast in the return fails.
   */
  @NonNull
  public static ItemGenderPickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      return new ItemGenderPickBinding((FrameLayout) rootView, index);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
