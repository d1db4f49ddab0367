/*
 * Binds the griditem_openclass_labels layout, a LinearLayout root with one TextView: inflate
 * builds the tree and bind resolves that single child or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class GriditemOpenclassLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private GriditemOpenclassLabelsBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemOpenclassLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemOpenclassLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching requires a non-null parent and attachToParent
    // true.
    View root = inflater.inflate(R.layout.griditem_openclass_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemOpenclassLabelsBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: the id is passed directly and reused for
    // the error message.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.tv);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException only once tv has been found.
    return new GriditemOpenclassLabelsBinding((LinearLayout) rootView, text);
  }
}
