/*
 * Wraps the inflated activity_classify_news_list layout in an object whose public final fields
 * hold its required views. Both inflate overloads end in bind. bind looks up each child by id and
 * either builds the instance or throws, naming the first id it could not find.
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

public final class ActivityClassifyNewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityClassifyNewsListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull NumberProgressBar progressBar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout params
    // while still returning the layout's own root, which bind needs; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_classify_news_list, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyNewsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first absent view
    // and later ids are never checked.
    missingId: {
      // Throws ClassCastException here if the layout root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.progressbar;
      NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityClassifyNewsListBinding((FrameLayout) rootView, container, progressBar,
          webContainer);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
