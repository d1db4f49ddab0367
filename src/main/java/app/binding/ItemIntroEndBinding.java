/*
 * Binds the item_intro_end layout, a LinearLayout root with a single tv_add_more TextView. Both
 * inflate overloads create the tree and pass it to bind, which builds an instance only if that
 * view is found and otherwise throws with its resource name.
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

public final class ItemIntroEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddMore;

  private ItemIntroEndBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddMore) {
    this.rootView = rootView;
    this.tvAddMore = tvAddMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is explicit and optional, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_intro_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_add_more;
      TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      // A missing tv_add_more leaves the block with id still set, so the message below names it.
      if (tvAddMore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemIntroEndBinding((LinearLayout) rootView, tvAddMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
