/*
 * Binds activity_new_question, a FrameLayout root holding a NumberProgressBar and a FrameLayout
 * with the id web_container. inflate always goes through bind, which checks progressbar first and
 * web_container second. When both are absent, the exception names progressbar.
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

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class NewQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final FrameLayout webContainer;

  private NewQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull NumberProgressBar progressbar, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; the third argument stays false so the
    // new root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_new_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewQuestionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressbar;
      NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.web_container;
      // web_container is typed as a plain FrameLayout, so a FrameLayout subclass in the layout
      // also passes the cast.
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new NewQuestionBinding((FrameLayout) rootView, progressbar, webContainer);
    }
    // getResourceName turns the int id into its "package:type/entry" name for the message; it
    // throws Resources.NotFoundException instead if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
