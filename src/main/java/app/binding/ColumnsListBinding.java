/*
 * Holds typed references to the views of the activity_columnslist layout: a progress bar and a
 * frame container found by id, plus the top view itself. inflate creates the layout and passes it
 * to bind, which either returns the filled holder or throws a NullPointerException naming the
 * first missing id.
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

public final class ColumnsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as the root: bind fills it by casting the top view rather than by a lookup, so it
   * can never be the view reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  private ColumnsListBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull NumberProgressBar progressBar, @NonNull FrameLayout webContainer) {
    this.root = root;
    this.container = container;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ColumnsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching the view; the branch below adds it to parent
    // instead, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_columnslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // Checked before web_container, so if both are absent the error names progressbar.
      id = R.id.progressbar;
      NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ColumnsListBinding((LinearLayout) rootView, container, progressBar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
