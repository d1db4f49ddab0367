/*
 * Inflates or wraps the fragment_mypatientmanage layout. Its LinearLayout root must contain a
 * NestedScrollView with id view_cover. bind returns the binding when that child exists. Otherwise
 * it throws a NullPointerException naming view_cover, and a wrong root type fails at the final
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FragmentMypatientmanageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView coverView;

  private FragmentMypatientmanageBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView coverView) {
    this.rootView = rootView;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypatientmanageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypatientmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, keeping root as the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_mypatientmanage, parent, false);
    // When attachToParent is true, the nullable parent must actually be non-null, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypatientmanageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_cover;
      // Cast to NestedScrollView by the generic lookup, so a view of another class under
      // view_cover throws ClassCastException rather than the missing-view error.
      NestedScrollView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      return new FragmentMypatientmanageBinding((LinearLayout) rootView, coverView);
    }
    // Reached only when view_cover is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
