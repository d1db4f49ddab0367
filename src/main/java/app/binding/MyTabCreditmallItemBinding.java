/*
 * Maps the item_mytab_creditmall layout to typed fields: one image, two text views and a plain
 * view found by id, plus the RelativeLayout root itself. The inflate overloads build the layout
 * and pass its root to bind. bind looks up the children in order and constructs the binding only
 * once every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MyTabCreditmallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHolder;

  /**
   * Refers to the root view itself, not a child, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final TextView tvMycreditinfoTip;

  @NonNull
  public final View viewMycreditinfoTip;

  private MyTabCreditmallItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHolder,
      @NonNull RelativeLayout container, @NonNull TextView tvHolder,
      @NonNull TextView tvMycreditinfoTip,
      @NonNull View viewMycreditinfoTip) {
    this.rootView = rootView;
    this.ivHolder = ivHolder;
    this.container = container;
    this.tvHolder = tvHolder;
    this.tvMycreditinfoTip = tvMycreditinfoTip;
    this.viewMycreditinfoTip = viewMycreditinfoTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTabCreditmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTabCreditmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_mytab_creditmall, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTabCreditmallItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the exception message.
    int id;
    missingId: {
      id = R.id.iv_holder;
      ImageView ivHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivHolder == null) {
        break missingId;
      }

      // container is taken from the root rather than looked up by id, so it can never trigger the
      // missing-view error; a root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining lookups.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_holder;
      TextView tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tv_mycreditinfo_tip;
      TextView tvMycreditinfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMycreditinfoTip == null) {
        break missingId;
      }

      id = R.id.view_mycreditinfo_tip;
      View viewMycreditinfoTip = ViewBindings.findChildViewById(rootView, id);
      if (viewMycreditinfoTip == null) {
        break missingId;
      }

      return new MyTabCreditmallItemBinding((RelativeLayout) rootView, ivHolder, container,
          tvHolder, tvMycreditinfoTip, viewMycreditinfoTip);
    }
    // Reached only through a break; if iv_holder and tv_holder exist but tv_mycreditinfo_tip does
    // not, id names tv_mycreditinfo_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
