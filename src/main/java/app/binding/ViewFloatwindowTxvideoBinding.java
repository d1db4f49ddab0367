/*
 * Binds the view_floatwindow_txvideo layout, whose root is a BaseFloatingView holding a
 * TXCloudVideoView child. inflate builds the tree and bind casts the root and looks up the single
 * required child, video_view. It throws a NullPointerException naming that id if the child is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.BaseFloatingView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.milazo.app.R;

public final class ViewFloatwindowTxvideoBinding implements ViewBinding {
  @NonNull
  private final BaseFloatingView rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final BaseFloatingView floatingView;

  @NonNull
  public final TXCloudVideoView videoView;

  private ViewFloatwindowTxvideoBinding(@NonNull BaseFloatingView rootView,
      @NonNull BaseFloatingView floatingView, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.floatingView = floatingView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public BaseFloatingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatwindowTxvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatwindowTxvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the BaseFloatingView root; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_floatwindow_txvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatwindowTxvideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a BaseFloatingView throws
      // ClassCastException without reaching the id check.
      BaseFloatingView floatingView = (BaseFloatingView) rootView;

      // video_view is the only child searched, so a break can only report this id.
      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewFloatwindowTxvideoBinding((BaseFloatingView) rootView, floatingView,
          videoView);
    }
    // Converts the video_view id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
