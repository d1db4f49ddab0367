/*
 * Gives typed access to the views of the activity_column_detail layout. inflate builds the view
 * tree and passes it to bind. bind looks up the progress bar and web container under the root,
 * then stores them with the root in one object whose fields never change. If either view is
 * absent, bind throws and no object is made.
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

public final class ColumnDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view. bind casts the root to get it instead of searching
   * for it, because the child lookup never matches the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  private ColumnDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull NumberProgressBar progressBar, @NonNull FrameLayout webContainer) {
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
  public static ColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, with attach set to false. The view is
    // added to the parent below only on request. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_column_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break therefore leaves id holding the view that
    // was not found, and the lines after the block report it.
    missingId: {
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

      return new ColumnDetailBinding((FrameLayout) rootView, container, progressBar, webContainer);
    }
    // The failing id becomes a resource name in "package:type/entry" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
