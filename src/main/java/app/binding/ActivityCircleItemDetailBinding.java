/*
 * Binds the activity_circle_item_detail layout by inflating it or taking an already inflated root,
 * then looking up the loadingview and rcy children by id and keeping them in final fields beside
 * the RelativeLayout root. Both inflate overloads end in bind, the one place where lookups and the
 * missing-view error happen, so a view inflated elsewhere can be wrapped by calling bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityCircleItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewBinding loadingview;

  @NonNull
  public final RecyclerView rcy;

  private ActivityCircleItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewBinding loadingview, @NonNull RecyclerView rcy) {
    this.rootView = rootView;
    this.loadingview = loadingview;
    this.rcy = rcy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent, which bind needs, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_circle_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleItemDetailBinding bind(@NonNull View rootView) {
    // On a missing child, break out with id set to that child's id.
    int id;
    missingId: {
      id = R.id.loadingview;
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // A failure inside LoadingViewBinding.bind propagates from here before rcy is looked up.
      LoadingViewBinding binding_loadingview = LoadingViewBinding.bind(loadingview);

      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      return new ActivityCircleItemDetailBinding((RelativeLayout) rootView, binding_loadingview,
          rcy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
