/*
 * Wraps the list-with-toolbar layout in typed view references: inflate loads the layout and passes
 * its root to bind, which finds each required child by id in a fixed order and builds the holder.
 * The first id not found stops the lookups and becomes the error message. The rv_list view is
 * wrapped a second time through VerticalRecyclerBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import net.milazo.app.R;

public final class BaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VerticalRecyclerBinding list;

  private BaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiStateContainer stateContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull VerticalRecyclerBinding list) {
    this.rootView = rootView;
    this.stateContainer = stateContainer;
    this.refreshLayout = refreshLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but without attaching, so the parent's layout params apply; when
   * attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_list_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      MultiStateContainer stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      View rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      // Runs only once rv_list was found; an exception from this call is not caught by the label.
      VerticalRecyclerBinding list = VerticalRecyclerBinding.bind(rvList);

      return new BaseListBinding((ConstraintLayout) rootView, stateContainer, refreshLayout, list);
    }
    // id still holds the last id tried, e.g. R.id.refresh_layout when that view is absent, so the
    // message names it as package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
