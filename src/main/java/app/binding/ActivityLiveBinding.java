/*
 * Gives typed access to the views of the activity_live layout, whose root must be a FrameLayout.
 * inflate creates the layout and passes its root to bind. bind looks up the close and more icons,
 * the loading view, the progress bar, the header, the space view and the web container in that
 * order. A missing view stops the lookups, and bind throws with that view's resource name. The
 * root is exposed twice: privately as rootView and publicly as rootFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView moreButton;

  /**
   * This is the same object as rootView, exposed publicly; it is not found by a child lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final RelativeLayout articleHead;

  @NonNull
  public final View spaceView;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView moreButton, @NonNull FrameLayout rootFrame,
      @NonNull LoadingViewBinding loadingView, @NonNull NumberProgressBar progressBar,
      @NonNull RelativeLayout articleHead, @NonNull View spaceView,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.rootFrame = rootFrame;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.articleHead = articleHead;
    this.spaceView = spaceView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // getRoot and rootFrame return the same FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so its root has no container layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching, if requested,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // This cast needs no lookup or null check because the root was passed in; a root that is not
      // a FrameLayout throws ClassCastException here, before any later lookup.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.loadingview;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding, so callers reach its children
      // through loadingView.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.progressbar;
      NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_articledetail_head;
      RelativeLayout articleHead = ViewBindings.findChildViewById(rootView, id);
      if (articleHead == null) {
        break missingId;
      }

      id = R.id.space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed; rootView is cast again for the private
      // root field.
      return new ActivityLiveBinding((FrameLayout) rootView, closeButton, moreButton, rootFrame,
          binding_loadingView, progressBar, articleHead, spaceView, webContainer);
    }
    // This line is reached only through a break; getResourceName gives the package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
