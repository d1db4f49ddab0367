/*
 * Wraps the inflated activity_articledetail layout, a FrameLayout holding a NumberProgressBar, a
 * spacer view and a web container, so callers get typed fields instead of calling findViewById
 * themselves. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required child by id and throws if one is absent, so every binding that gets built has all
 * its fields non-null. Callers keep the binding and read its fields; it holds no other state.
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

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

/**
 * A view binding class for the view {@code activity_articledetail.xml}. The identifier name is
 * translated from "activity_articledetail" to "ActivityArticledetailBinding".
 */
public final class ActivityArticledetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the same object again in the public container field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final View space;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityArticledetailBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout container, @NonNull NumberProgressBar progressBar,
      @NonNull View space, @NonNull FrameLayout webContainer) {
    this.root = root;
    this.container = container;
    this.progressBar = progressBar;
    this.space = space;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityArticledetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticledetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here, so a non-null parent only supplies layout params;
    // the attach happens below. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_articledetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticledetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so this cast runs before any lookup; a root that is not
      // a FrameLayout fails with ClassCastException, not the missing-id error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.progressbar;
      NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityArticledetailBinding((FrameLayout) rootView, container, progressBar,
          space, webContainer);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // layout without progressbar gives a message ending in id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
