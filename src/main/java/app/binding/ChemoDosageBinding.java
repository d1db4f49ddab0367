/*
 * Binds the chemo dosage screen layout, whose FrameLayout root doubles as the container and holds
 * a FrameLayout with the id web_container. The inflate overloads build the tree and delegate to
 * bind, which checks the one required child and throws with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChemoDosageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout webContainer;

  private ChemoDosageBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull FrameLayout webContainer) {
    this.root = root;
    this.container = container;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChemoDosageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemoDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attachment happens explicitly
    // below when requested, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chemo_dosage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChemoDosageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // container is the root itself, so it and getRoot() return the same object without a lookup.
      // This cast fails with ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.web_container;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ChemoDosageBinding((FrameLayout) rootView, container, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
