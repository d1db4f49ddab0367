/*
 * Binds the fast_query_detail_fragment layout, giving typed access to a NumberProgressBar and a
 * FrameLayout container under a ConstraintLayout root. The inflate overloads produce the view tree
 * and pass it to bind, which finds the progress bar first and the container second. It throws
 * naming whichever id it failed on first. The class keeps no other state, so each inflated tree
 * needs its own instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class FastQueryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final FrameLayout webContainer;

  private FastQueryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberProgressBar progressbar, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastQueryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastQueryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the fragment root itself, which bind expects; the
    // optional attach follows right after.
    View root = inflater.inflate(R.layout.fast_query_detail_fragment, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastQueryDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // If the progress bar is absent, the container is never looked up and the error names only
    // progressbar.
    missingId: {
      id = R.id.progressbar;
      NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FastQueryDetailBinding((ConstraintLayout) rootView, progressbar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
