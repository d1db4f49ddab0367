/*
 * Inflates or wraps the activity_choose_question_paper layout and exposes its views as typed
 * fields. Both inflate overloads end in bind. bind looks up the progress bar and then the web
 * container under the root, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found. The root FrameLayout also serves as
 * the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for activity_choose_question_paper.xml.
 *
 * @see ViewBinding
 */
public final class ChoosePaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root, because bind casts the root view itself instead of searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  private ChoosePaperBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout webContainer) {
    this.root = root;
    this.container = container;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChoosePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root view comes back instead of the parent. A
    // true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_choose_question_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePaperBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout, and this happens before any
      // child lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ChoosePaperBinding((FrameLayout) rootView, container, progressBar, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
