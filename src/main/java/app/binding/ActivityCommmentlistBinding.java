/*
 * Holds typed references to the views of the activity_commmentlist layout. inflate builds the view
 * tree from that layout and hands it to bind, which looks up the progress bar and the web
 * container by id and wraps them with the LinearLayout root. A caller either inflates here or
 * passes an already inflated tree to bind, and both paths end in one binding object whose fields
 * never change after construction.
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

public final class ActivityCommmentlistBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; progressbar and webContainer are views
   * found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityCommmentlistBinding(@NonNull LinearLayout rootView,
      @NonNull NumberProgressBar progressbar, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommmentlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommmentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters; attaching happens below and only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_commmentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommmentlistBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is handed a view from another layout.
      return new ActivityCommmentlistBinding((LinearLayout) rootView, progressbar, webContainer);
    }
    // Turns the id of the first missing view into its resource name. For example, a tree without
    // web_container yields a message ending in that id's name, because no lookup after it is
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
