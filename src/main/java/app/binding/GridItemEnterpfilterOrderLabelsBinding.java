/*
 * Binds the griditem_enterpfilter_order_labels layout, a LinearLayout root with one TextView
 * child. inflate builds the tree and calls bind, which resolves that child and constructs the
 * binding. A missing child makes bind throw a NullPointerException naming its id.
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

public final class GridItemEnterpfilterOrderLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id tv, not one named text, so a search for the field name will not
   * find it in the layout.
   */
  @NonNull
  public final TextView text;

  /**
   * Called only from bind after the tv lookup succeeded.
   */
  private GridItemEnterpfilterOrderLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemEnterpfilterOrderLabelsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemEnterpfilterOrderLabelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; parent only provides layout params, and the addView
    // below requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.griditem_enterpfilter_order_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; the cast in the return fails otherwise.
   */
  @NonNull
  public static GridItemEnterpfilterOrderLabelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GridItemEnterpfilterOrderLabelsBinding((LinearLayout) rootView, text);
    }
    // Only tv can be reported here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
