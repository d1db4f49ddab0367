/*
 * Wraps the layout_verify layout: inflate creates the RelativeLayout tree, and bind returns it
 * with its one TextView, tv_my_verify. The container field holds the root itself, so getRoot and
 * container return the same view and only the TextView is searched for by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class LayoutVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvMyVerify;

  private LayoutVerifyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView tvMyVerify) {
    this.rootView = rootView;
    this.container = container;
    this.tvMyVerify = tvMyVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. The view is attached afterwards
    // by addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Cast before any id is set, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_my_verify;
      TextView tvMyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVerify == null) {
        break missingId;
      }

      return new LayoutVerifyBinding((RelativeLayout) rootView, container, tvMyVerify);
    }
    // Only tv_my_verify can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
