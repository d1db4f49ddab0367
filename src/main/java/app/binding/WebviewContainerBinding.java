/*
 * Binds the fragment_webview_container layout, whose LinearLayout root also serves as
 * contentLayout, and exposes a NumberProgressBar and a FrameLayout found beneath it. inflate
 * creates and optionally attaches the tree, then defers to bind. bind performs two lookups and
 * builds an instance only if both succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class WebviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final FrameLayout webContainer;

  private WebviewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull NumberProgressBar progressbar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressbar = progressbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without adding the view. Attachment follows only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewContainerBinding bind(@NonNull View rootView) {
    // contentLayout is the root itself, so it needs no lookup and is the same object getRoot
    // returns. The cast requires a LinearLayout root.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id naming the view that failed.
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

      // Both children were found at this point.
      return new WebviewContainerBinding((LinearLayout) rootView, contentLayout, progressbar,
          webContainer);
    }
    // If progressbar is missing, web_container is never looked up and the message names
    // progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
