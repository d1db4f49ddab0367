/*
 * Binds the findtab_openclass layout to typed fields: inflate builds the view tree and bind looks
 * up the RecyclerView and the TextView beneath its root, returning them with the root in one
 * instance, or throwing when one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FindtabOpenclassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOpenclass;

  @NonNull
  public final TextView tvMoreOpenclass;

  private FindtabOpenclassBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOpenclass, @NonNull TextView tvMoreOpenclass) {
    this.rootView = rootView;
    this.rvOpenclass = rvOpenclass;
    this.tvMoreOpenclass = tvMoreOpenclass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindtabOpenclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindtabOpenclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.findtab_openclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindtabOpenclassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each, so breaking out of this block leaves
    // id on the first view not found; if rv_openclass is missing, tv_more_openclass is never
    // searched.
    missingId: {
      id = R.id.rv_openclass;
      RecyclerView rvOpenclass = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenclass == null) {
        break missingId;
      }

      id = R.id.tv_more_openclass;
      TextView tvMoreOpenclass = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOpenclass == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a view of another type throws
      // ClassCastException.
      return new FindtabOpenclassBinding((LinearLayout) rootView, rvOpenclass, tvMoreOpenclass);
    }
    // Turns the numeric id into its resource name for the message, e.g. one ending in
    // id/tv_more_openclass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
