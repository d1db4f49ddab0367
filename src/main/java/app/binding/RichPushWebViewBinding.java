/*
 * Inflates or wraps the jpush_webview_layout layout, whose root is a FullScreenView. Its
 * descendants include a WebView, an ImageButton, an ImageView, a ProgressBar, a RelativeLayout and
 * a TextView. bind casts the root first and then resolves the six children. The returned object
 * therefore exposes the root both through getRoot and through the fullScreenView field. Both
 * inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.android.ui.FullScreenView;

import net.milazo.app.R;

/**
 * A view binding class for the layout file R.layout.jpush_webview_layout
 */
public final class RichPushWebViewBinding implements ViewBinding {
  @NonNull
  private final FullScreenView rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Refers to the same object as rootView, since bind stores the cast root in both.
   */
  @NonNull
  public final FullScreenView fullScreenView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WebView webView;

  private RichPushWebViewBinding(@NonNull FullScreenView rootView, @NonNull ImageButton backButton,
      @NonNull FullScreenView fullScreenView, @NonNull ImageView imgView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fullScreenView = fullScreenView;
    this.imgView = imgView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FullScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static RichPushWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichPushWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the root stays detached until the explicit addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jpush_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichPushWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FullScreenView fails with
      // ClassCastException before any missing id could be reported.
      FullScreenView fullScreenView = (FullScreenView) rootView;

      // Lookups follow this order, not the field order: fullWebView first, then
      // imgRichpushBtnBack, imgView, pushPrograssBar, rlRichpushTitleBar and tvRichpushTitle. A
      // layout lacking both the back button and the title reports imgRichpushBtnBack.
      id = R.id.fullWebView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.imgRichpushBtnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.pushPrograssBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlRichpushTitleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvRichpushTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This cast repeats the one made before the lookups, so it cannot fail here, and
      // fullScreenView and rootView end up as the same instance.
      return new RichPushWebViewBinding((FullScreenView) rootView, backButton, fullScreenView,
          imgView, progressBar, titleBar, titleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
