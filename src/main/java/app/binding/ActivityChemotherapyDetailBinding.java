/*
 * Wraps the activity_chemotherapy_detail layout, whose FrameLayout root holds one required child,
 * web_container. Both inflate overloads end in bind, which looks that child up and throws if it is
 * absent, so a built instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding}
 */
public final class ActivityChemotherapyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * {@link FrameLayout}
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * {@link FrameLayout}
   */
  @NonNull
  public final FrameLayout webContainer;

  /**
   * Private, so every instance comes from bind after the child lookup has succeeded.
   */
  private ActivityChemotherapyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChemotherapyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChemotherapyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it supplies layout params while the inflated root, not
    // the parent, comes back. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_chemotherapy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChemotherapyDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id, and the code after the
    // block turns it into the error message.
    missingId: {
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootFrame and getRoot() return the same object. A root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ActivityChemotherapyDetailBinding((FrameLayout) rootView, rootFrame, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
