/*
 * Binds activity_example, a FrameLayout root holding two FrameLayouts, nonVideoLayout and
 * videoLayout, and a VideoEnabledWebView. inflate builds the tree and defers to bind. bind finds
 * the three children in that order and throws a NullPointerException naming the first id not
 * found. On success, the fields and the root are final for the life of the binding.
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

import com.zalralio.h_doctor.customWeb.VideoEnabledWebView;

import net.milazo.app.R;

public final class VideoWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  private VideoWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nonVideoLayout,
      @NonNull FrameLayout videoLayout, @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater uses the parent only for layout params and
    // returns the new root; attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWebBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids are written in camel case, so each field name matches its id name exactly.
      id = R.id.nonVideoLayout;
      FrameLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      // The view under this id must be a VideoEnabledWebView or a subclass; any other view type
      // fails the cast with ClassCastException.
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new VideoWebBinding((FrameLayout) rootView, nonVideoLayout, videoLayout, webView);
    }
    // Example: with nonVideoLayout found but videoLayout absent, id holds R.id.videoLayout, and
    // the message ends in "<package>:id/videoLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
