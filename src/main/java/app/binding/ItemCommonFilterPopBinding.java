/*
 * Binds the item_common_filter_pop layout to typed references. Its ConstraintLayout root holds a
 * filter list, a constraint Group, two Space views, a SwitchView, two TextViews and a shade view.
 * inflate creates the tree and passes it to bind, which finds each child by id in field order and
 * stops at the first one missing. The public constraintLayout field is the root itself, so it and
 * getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.switchview.SwitchView;
import net.milazo.app.R;

public final class ItemCommonFilterPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root. It is set by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout helper that applies its visibility to the views it references and draws
   * nothing itself.
   */
  @NonNull
  public final Group groupFilterPop;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvTimeType;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottomShade;

  private ItemCommonFilterPopBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group groupFilterPop,
      @NonNull RecyclerView rvFilter, @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull SwitchView switchView, @NonNull TextView tvDocType, @NonNull TextView tvTimeType,
      @NonNull View vBottomShade) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.groupFilterPop = groupFilterPop;
    this.rvFilter = rvFilter;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.switchView = switchView;
    this.tvDocType = tvDocType;
    this.tvTimeType = tvTimeType;
    this.vBottomShade = vBottomShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommonFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout's ConstraintLayout root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_common_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFilterPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any lookup, so a root of the wrong type fails with ClassCastException before
      // any id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.group_filter_pop;
      Group groupFilterPop = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterPop == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // SwitchView is a custom widget class: the view under this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      id = R.id.v_bottom_shade;
      View vBottomShade = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShade == null) {
        break missingId;
      }

      // This cast of rootView for root cannot fail, because the same cast succeeded at the start
      // of the block.
      return new ItemCommonFilterPopBinding((ConstraintLayout) rootView, constraintLayout,
          groupFilterPop, rvFilter, spaceBottom, spaceTop, switchView, tvDocType, tvTimeType,
          vBottomShade);
    }
    // Names the first missing id in the order above, such as "net.milazo.app:id/switch_view"
    // when the SwitchView is absent, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
