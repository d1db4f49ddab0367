/*
 * Binds the activity_navi layout: two FrameLayout containers (container and
 * fl_web_view_container), a bottom NavigationBar and a plain placeholder View, all under a
 * ConstraintLayout root. bind looks each child up in order and fails on the first absent id.
 * contentLayout is the root itself, assigned between lookups and not searched for.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.milazo.android.ui.widget.bottomnavi.NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class NaviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final NavigationBar naviBarBottom;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so the lookup result needs no cast and any view with id view_place_px
   * satisfies the binding.
   */
  @NonNull
  public final View viewPlacePx;

  private NaviBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container,
      @NonNull FrameLayout flWebViewContainer, @NonNull NavigationBar naviBarBottom,
      @NonNull ConstraintLayout contentLayout, @NonNull View viewPlacePx) {
    this.root = root;
    this.container = container;
    this.flWebViewContainer = flWebViewContainer;
    this.naviBarBottom = naviBarBottom;
    this.contentLayout = contentLayout;
    this.viewPlacePx = viewPlacePx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent; when
    // attachToParent is true, the root is added to parent below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is container, fl_web_view_container, navi_bar_bottom, then view_place_px,
      // and the first null ends the search. If both FrameLayouts are missing, the error names
      // container.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_web_view_container;
      FrameLayout flWebViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWebViewContainer == null) {
        break missingId;
      }

      id = R.id.navi_bar_bottom;
      NavigationBar naviBarBottom = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (naviBarBottom == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot break out. id still holds
      // navi_bar_bottom here, which does not matter because no failure can follow.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.view_place_px;
      View viewPlacePx = ViewBindings.findChildViewById(rootView, id);
      if (viewPlacePx == null) {
        break missingId;
      }

      return new NaviBinding((ConstraintLayout) rootView, container, flWebViewContainer,
          naviBarBottom, contentLayout, viewPlacePx);
    }
    // The NullPointerException names the first id among the four that the lookups did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
