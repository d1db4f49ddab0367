/*
 * Binds the activity_web layout, whose FrameLayout root is exposed twice, as rootView and as
 * activityWeb, along with a platform ProgressBar, a NumberProgressBar and a FrameLayout container.
 * inflate builds the tree unattached and delegates to bind, which fetches the three child ids in
 * order and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityWeb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Distinct from progressBar above: this one is bound from R.id.progressbar, the other from
   * R.id.progress_bar, and their types differ.
   */
  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activityWeb,
      @NonNull ProgressBar progressBar, @NonNull NumberProgressBar progressbar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.activityWeb = activityWeb;
    this.progressBar = progressBar;
    this.progressbar = progressbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    missingId: {
      // activityWeb needs no lookup and can never be missing because it is the root itself, so id
      // is not set for it.
      FrameLayout activityWeb = (FrameLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // webContainer is a FrameLayout below the root, separate from the root FrameLayout held in
      // activityWeb.
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityWebBinding((FrameLayout) rootView, activityWeb, progressBar, progressbar,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
