/*
 * Gives typed access to the back image, save text and web view of the service_team_activity
 * layout, whose root is a LinearLayout. inflate builds the tree and calls bind. bind checks the
 * three views in order and returns them with the root, or throws naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ServiceTeamActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final WebView webView;

  private ServiceTeamActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView saveText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.saveText = saveText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTeamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTeamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Adding the view is left
    // to the next line and happens only when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.service_team_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTeamActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order is back image, save text, web view. That order decides which id the
      // exception names when several views are absent.
      id = R.id.im_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ServiceTeamActivityBinding((LinearLayout) rootView, backImage, saveText, webView);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into text of the
    // form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
