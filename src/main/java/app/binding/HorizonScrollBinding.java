/*
 * Binds the multi-video horizontal scroll layout: a ConstraintLayout root holding a
 * HorizontalScrollView and two RelativeLayouts. inflate builds the tree and passes it to bind,
 * which requires all three children and otherwise throws, naming the first one missing. The
 * resulting fields are final and fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class HorizonScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizonScroll;

  @NonNull
  public final RelativeLayout llContain;

  @NonNull
  public final RelativeLayout rlMainVideo;

  private HorizonScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizonScroll, @NonNull RelativeLayout llContain,
      @NonNull RelativeLayout rlMainVideo) {
    this.rootView = rootView;
    this.horizonScroll = horizonScroll;
    this.llContain = llContain;
    this.rlMainVideo = rlMainVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation because an inflater told to attach would return
    // the parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.view_multivideo_horizonscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the earliest missing child is the one reported. For
      // example, with ll_contain and rl_mainVideo both absent, the message names ll_contain.
      id = R.id.horizonScroll;
      HorizontalScrollView horizonScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizonScroll == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      RelativeLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.rl_mainVideo;
      RelativeLayout rlMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlMainVideo == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after every child is found, so a wrong root
      // type surfaces as ClassCastException, not as a missing id.
      return new HorizonScrollBinding((ConstraintLayout) rootView, horizonScroll, llContain,
          rlMainVideo);
    }
    // Converts the failing int id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
