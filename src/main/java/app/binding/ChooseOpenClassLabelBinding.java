/*
 * Wraps the views of the dialog_choose_openclass_label layout in typed fields, so callers reach
 * them without findViewById. Either inflate overload creates the layout and hands its root to
 * bind. bind resolves each required child by id and throws if any is absent. Callers may also call
 * bind directly on a view already inflated from that layout. The root RelativeLayout also serves
 * as containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseOpenClassLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv1;

  private ChooseOpenClassLabelBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull RelativeLayout containerLayout, @NonNull RecyclerView rvTypes,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.close = close;
    this.containerLayout = containerLayout;
    this.rvTypes = rvTypes;
    this.scrollView = scrollView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseOpenClassLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseOpenClassLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent while still returning the root, not the parent. Attachment, when asked for, happens
    // next through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_openclass_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseOpenClassLabelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.nestscroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // containerLayout is the root itself, cast rather than looked up, so both fields hold the
      // same object. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rv_types;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new ChooseOpenClassLabelBinding((RelativeLayout) rootView, close, containerLayout,
          rvTypes, scrollView, tv1);
    }
    // Reached only by a break, with id still holding the last id tried. A missing rv_types
    // therefore gives a message ending in id/rv_types.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
