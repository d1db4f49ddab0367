/*
 * Binds a hot-search section made of a LinearLayout root, a WrapHeightGridView and a text view.
 * inflate creates the layout and passes its root to bind, which looks up both children and builds
 * the instance only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.WrapHeightGridView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyfragHotsearchSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cast in bind requires the view found under grid_search_hot to be a WrapHeightGridView or a
   * subclass of it.
   */
  @NonNull
  public final WrapHeightGridView gridSearchHot;

  @NonNull
  public final TextView tvHotsearchMore;

  private KeyfragHotsearchSectionBinding(@NonNull LinearLayout rootView,
      @NonNull WrapHeightGridView gridSearchHot, @NonNull TextView tvHotsearchMore) {
    this.rootView = rootView;
    this.gridSearchHot = gridSearchHot;
    this.tvHotsearchMore = tvHotsearchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyfragHotsearchSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyfragHotsearchSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyfrag_toosection_hotsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyfragHotsearchSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only two lookups guard the constructor: if grid_search_hot is missing, tv_hotsearch_more is
    // never searched and the error names grid_search_hot.
    missingId: {
      id = R.id.grid_search_hot;
      WrapHeightGridView gridSearchHot = (WrapHeightGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridSearchHot == null) {
        break missingId;
      }

      id = R.id.tv_hotsearch_more;
      TextView tvHotsearchMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHotsearchMore == null) {
        break missingId;
      }

      return new KeyfragHotsearchSectionBinding((LinearLayout) rootView, gridSearchHot,
          tvHotsearchMore);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
