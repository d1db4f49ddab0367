/*
 * Gives typed access to the views of the activity_consult layout, so callers reach them without
 * looking them up again. Both inflate overloads end in bind. bind casts the root to LinearLayout,
 * finds the progress bar and the web container beneath it, and passes them all to the private
 * constructor. If a child is missing, bind throws rather than return a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class ActivityConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityConsult;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityConsultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityConsult, @NonNull NumberProgressBar progressbar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    // activityConsult is the root itself, cast in bind, so this field and getRoot refer to the
    // same LinearLayout object.
    this.activityConsult = activityConsult;
    this.progressbar = progressbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToParent is always false, so parent is used only to build
    // layout params. The view is added by hand below, so parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout activityConsult = (LinearLayout) rootView;

      id = R.id.progressbar;
      NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityConsultBinding((LinearLayout) rootView, activityConsult, progressbar,
          webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
