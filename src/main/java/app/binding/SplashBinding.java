/*
 * Binds activity_splash, a ConstraintLayout root with a Space, two ImageViews, a TextView and a
 * SplashVideoView. bind looks up bottom_space, iv_logo, iv_splash, tv_skip and video_splash,
 * throwing on the first one absent. It sets contentLayout to the root itself rather than to a
 * looked-up child, so contentLayout and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.SplashVideoView;

import net.milazo.app.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * Not found by id: this is the root view cast to ConstraintLayout, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final SplashVideoView videoSplash;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSplash, @NonNull TextView tvSkip,
      @NonNull SplashVideoView videoSplash) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentLayout = contentLayout;
    this.ivLogo = ivLogo;
    this.ivSplash = ivSplash;
    this.tvSkip = tvSkip;
    this.videoSplash = videoSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is done by addView
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // contentLayout comes straight from the root with a cast rather than by id; because id is
      // not reassigned here, a later failure still names tv_skip or video_splash, and a root of
      // another type throws ClassCastException before tv_skip is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.video_splash;
      SplashVideoView videoSplash = ViewBindings.findChildViewById(rootView, id);
      if (videoSplash == null) {
        break missingId;
      }

      // The root is cast twice, once above for contentLayout and once here, giving the same object
      // for both arguments.
      return new SplashBinding((ConstraintLayout) rootView, bottomSpace, contentLayout, ivLogo,
          ivSplash, tvSkip, videoSplash);
    }
    // Example: with bottom_space, iv_logo and iv_splash present but tv_skip absent, id holds
    // R.id.tv_skip, and the message ends in "<package>:id/tv_skip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
