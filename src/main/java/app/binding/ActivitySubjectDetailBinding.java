/*
 * Inflates or wraps the activity_subject_detail layout. It exposes the FrameLayout root together
 * with a required NumberProgressBar (progressbar) and a FrameLayout (web_container). bind casts
 * the root first and then looks up the two ids in order. The first id not found is named in a
 * NullPointerException, and a binding is returned only when both views exist.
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

public final class ActivitySubjectDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Typed as the library's progress bar. A view of another class under progressbar throws
   * ClassCastException at lookup instead of the missing-view error.
   */
  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  private ActivitySubjectDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull NumberProgressBar progressBar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_subject_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type is reported before either child is searched.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.progressbar;
      NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Searched only after progressbar is found, so when both views are missing only progressbar
      // is reported.
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same object.
      return new ActivitySubjectDetailBinding((FrameLayout) rootView, rootContainer, progressBar,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
