/*
 * Wraps the news page layout in typed references: header icons, a nested loading view binding, a
 * NumberProgressBar, the header layout, a spacer and a container FrameLayout. inflate loads the
 * layout and bind finds each child by id in order, throwing with the name of the first id absent.
 * frame is the root FrameLayout itself, so frame and getRoot return one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class NewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout frame;

  /**
   * Holds LoadingViewBinding.bind applied to the view with id loadingview, rather than the raw
   * view.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final NumberProgressBar progressBar;

  /**
   * Looked up under the id rl_articledetail_head.
   */
  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final View space;

  @NonNull
  public final FrameLayout webContainer;

  private NewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMore, @NonNull FrameLayout frame, @NonNull LoadingViewBinding loadingView,
      @NonNull NumberProgressBar progressBar, @NonNull RelativeLayout headLayout,
      @NonNull View space, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.frame = frame;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.headLayout = headLayout;
    this.space = space;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the layout is inflated against parent with attach
   * false so its layout params apply before addView.
   */
  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Cast instead of looked up, so no null check; a root that is not a FrameLayout throws
      // ClassCastException here before any later lookup.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.loadingview;
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // Reached only when loadingview was found; an exception from the nested bind passes through,
      // as the label handles only breaks.
      LoadingViewBinding loadingView = LoadingViewBinding.bind(loadingview);

      id = R.id.progressbar;
      NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_articledetail_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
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

      // Casts rootView a second time; it is the same object already held as frame.
      return new NewsBinding((FrameLayout) rootView, ivClose, ivMore, frame, loadingView,
          progressBar, headLayout, space, webContainer);
    }
    // Example: without a space view, id holds R.id.space and the message ends in package:id/space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
