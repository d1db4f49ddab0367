/*
 * Binds the fragment_myzhenshi layout, whose root is a ConstraintLayout, to eight typed view
 * fields. inflate creates the tree from the layout and bind resolves each required child by id in
 * declaration order; all eight must be present or bind throws a NullPointerException naming the
 * first one missing, and only then is an instance created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyzhenshiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility changes that of every view it references.
   */
  @NonNull
  public final Group groupDialog;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RecyclerView rcyList;

  /**
   * Typed as plain View, so any view class found under v_dialog_bg satisfies the lookup.
   */
  @NonNull
  public final View vDialogBg;

  @NonNull
  public final ImageView vDialogClose;

  @NonNull
  public final ImageView vDialogPic;

  @NonNull
  public final NestedScrollView viewWait;

  private FragmentMyzhenshiBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDialog,
      @NonNull ImageView ivGuide, @NonNull ImageView ivLoading, @NonNull RecyclerView rcyList,
      @NonNull View vDialogBg, @NonNull ImageView vDialogClose, @NonNull ImageView vDialogPic,
      @NonNull NestedScrollView viewWait) {
    this.rootView = rootView;
    this.groupDialog = groupDialog;
    this.ivGuide = ivGuide;
    this.ivLoading = ivLoading;
    this.rcyList = rcyList;
    this.vDialogBg = vDialogBg;
    this.vDialogClose = vDialogClose;
    this.vDialogPic = vDialogPic;
    this.viewWait = viewWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyzhenshiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyzhenshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_myzhenshi, parent, false);
    // Inflation is done detached and attached here by hand; a true flag with a null parent fails
    // in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyzhenshiBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one exit: any null breaks out with id still holding the id just
    // searched, e.g. a missing rcy_list stops after iv_loading was found and reports rcy_list.
    missingId: {
      id = R.id.group_dialog;
      Group groupDialog = ViewBindings.findChildViewById(rootView, id);
      if (groupDialog == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.v_dialog_bg;
      View vDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (vDialogBg == null) {
        break missingId;
      }

      id = R.id.v_dialog_close;
      ImageView vDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (vDialogClose == null) {
        break missingId;
      }

      id = R.id.v_dialog_pic;
      ImageView vDialogPic = ViewBindings.findChildViewById(rootView, id);
      if (vDialogPic == null) {
        break missingId;
      }

      id = R.id.view_wait;
      NestedScrollView viewWait = ViewBindings.findChildViewById(rootView, id);
      if (viewWait == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentMyzhenshiBinding((ConstraintLayout) rootView, groupDialog, ivGuide,
          ivLoading, rcyList, vDialogBg, vDialogClose, vDialogPic, viewWait);
    }
    // getResourceName gives a name in package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
