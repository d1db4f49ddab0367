/*
 * Binds the item_sp layout, a FrameLayout root with one TextView, tvIndex. inflate builds the tree
 * and bind finds that child; if it is absent, bind throws a NullPointerException naming its id
 * instead of building the binding.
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

public final class SpItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvIndex;

  private SpItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the FrameLayout root comes back for bind; a true flag
    // is then applied by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only path out of this block is tv_index being absent.
    missingId: {
      id = R.id.tv_index;
      // A view with this id that is not a TextView fails here with a ClassCastException, not the
      // missing-view error.
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast even when tvIndex was found.
      return new SpItemBinding((FrameLayout) rootView, tvIndex);
    }
    // Only reached after the break; the id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
