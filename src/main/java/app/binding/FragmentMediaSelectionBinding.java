/*
 * Binds the fragment_media_selection layout: a FrameLayout root and a single RecyclerView. inflate
 * creates the layout and passes the root to bind. bind looks up the list by R.id.recyclerview and
 * throws a NullPointerException naming that ID when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FragmentMediaSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Field name differs from the resource ID; bind fills it from R.id.recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMediaSelectionBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMediaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate: the root's layout parameters have no container to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaSelectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // There is a single lookup, so id always holds R.id.recyclerview when the block is left by
    // break.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new FragmentMediaSelectionBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
