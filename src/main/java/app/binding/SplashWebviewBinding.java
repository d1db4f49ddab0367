/*
 * Binds the activity_splash_webview_layout layout to two public fields: a LinearLayout root with a
 * title bar view and a WebView. inflate only creates the tree and delegates to bind. bind looks up
 * the title first and the WebView second, and throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.TitleView;

import net.milazo.app.R;

public final class SplashWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the article_title_head id. The view found there must be a TitleView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleView articleTitleHead;

  @NonNull
  public final WebView webView;

  private SplashWebviewBinding(@NonNull LinearLayout rootView, @NonNull TitleView articleTitleHead,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.articleTitleHead = articleTitleHead;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_title_head;
      TitleView articleTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleHead == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children resolve.
      return new SplashWebviewBinding((LinearLayout) rootView, articleTitleHead, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
