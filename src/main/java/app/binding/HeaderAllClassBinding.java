/*
 * Wraps a header layout whose FrameLayout root holds one required TextView, so callers get typed
 * references instead of calling findViewById. Both inflate overloads inflate the layout and end in
 * bind. A view that is already inflated can go straight to bind. The constructor is private, so
 * bind is the only place an instance is built.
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

public final class HeaderAllClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * it up by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvPreviewNum;

  private HeaderAllClassBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull TextView tvPreviewNum) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvPreviewNum = tvPreviewNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAllClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAllClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so it happens at most once.
    View root = inflater.inflate(R.layout.header_all_class, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAllClassBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root directly because findChildViewById searches only below the root. The
      // cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_preview_num;
      TextView tvPreviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewNum == null) {
        break missingId;
      }

      return new HeaderAllClassBinding((FrameLayout) rootView, rootLayout, tvPreviewNum);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
