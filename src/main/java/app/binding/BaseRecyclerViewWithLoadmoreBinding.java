/*
 * Holds direct references to the views of the base_recycler_view_with_loadmore layout, so callers
 * can reach them without repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind finds each required child by id, passes the view under R.id.rv to
 * BaseRecyclerLayoutBinding.bind, and builds the holder. bind can also be called on a view that
 * was inflated elsewhere. getRoot returns the ConstraintLayout root, which callers attach to a
 * screen or container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import net.milazo.app.R;

public final class BaseRecyclerViewWithLoadmoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiStateContainer container;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BaseRecyclerLayoutBinding rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerH;

  /**
   * The constructor is private, so instances come only from bind, which checks every view before
   * calling it; this is why every public field is non-null.
   */
  private BaseRecyclerViewWithLoadmoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiStateContainer container, @NonNull Group groupBottom,
      @NonNull Guideline guideline, @NonNull BaseRecyclerLayoutBinding rv,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvAll, @NonNull TextView tvDelete,
      @NonNull View vDivider, @NonNull View vDividerH) {
    this.rootView = rootView;
    this.container = container;
    this.groupBottom = groupBottom;
    this.guideline = guideline;
    this.rv = rv;
    this.srl = srl;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.vDivider = vDivider;
    this.vDividerH = vDividerH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclerViewWithLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so the caller
    // must supply layout params when it adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerViewWithLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, when given, only supplies layout params.
    // Attaching happens below so that bind receives the inflated root rather than the parent,
    // which the inflater would return on attach.
    View root = inflater.inflate(R.layout.base_recycler_view_with_loadmore, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerViewWithLoadmoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, and the lookups after it never run. For example, if tv_all is absent, id equals
    // R.id.tv_all and the message reads "Missing required view with ID: " followed by a name of
    // the form package:id/tv_all.
    missingId: {
      id = R.id.container;
      MultiStateContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rv;
      View rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      // The field exposes the BaseRecyclerLayoutBinding rather than the raw view. That binding is
      // created here, before srl and the later views are checked.
      BaseRecyclerLayoutBinding binding_rv = BaseRecyclerLayoutBinding.bind(rv);

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_h;
      View vDividerH = ViewBindings.findChildViewById(rootView, id);
      if (vDividerH == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type fails
      // here with a ClassCastException.
      return new BaseRecyclerViewWithLoadmoreBinding((ConstraintLayout) rootView, container,
          groupBottom, guideline, binding_rv, srl, tvAll, tvDelete, vDivider, vDividerH);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
