/*
 * Binds the activity_week_top layout: a progress bar and a webContainer FrameLayout inside a
 * FrameLayout root. frameLayout is not looked up; it is the root view itself, so it and getRoot()
 * are one object. The inflate overloads create the tree and call bind. bind resolves the two
 * children and throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.numberprogressbar.NumberProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class WeekTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same instance as the root returned by getRoot(), held a second time under its own field name.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  private WeekTopBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout,
      @NonNull NumberProgressBar progressBar, @NonNull FrameLayout webContainer) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeekTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params; the root is attached afterwards so the value
    // passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_week_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before id is ever assigned.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.progressbar;
      NumberProgressBar progressBar = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new WeekTopBinding((FrameLayout) rootView, frameLayout, progressBar, webContainer);
    }
    // Reached only after one of the two lookups returned null; id then names progressbar or
    // web_container, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
