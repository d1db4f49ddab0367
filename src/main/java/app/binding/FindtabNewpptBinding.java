/*
 * Inflates or wraps the findtab_newppt layout. It exposes a RecyclerView (rv_newppt) and a
 * TextView (tv_more_newppt) under a LinearLayout root. bind checks them in that order, reports the
 * first one missing through a NullPointerException, and casts the root only after both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FindtabNewpptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from rv_newppt. Because this lookup runs first, it is the id reported when both views
   * are missing.
   */
  @NonNull
  public final RecyclerView newPptList;

  @NonNull
  public final TextView moreNewpptText;

  private FindtabNewpptBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView newPptList,
      @NonNull TextView moreNewpptText) {
    this.rootView = rootView;
    this.newPptList = newPptList;
    this.moreNewpptText = moreNewpptText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindtabNewpptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindtabNewpptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so root is this layout's root even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.findtab_newppt, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindtabNewpptBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_newppt;
      RecyclerView newPptList = ViewBindings.findChildViewById(rootView, id);
      if (newPptList == null) {
        break missingId;
      }

      // Searched only after rv_newppt is found.
      id = R.id.tv_more_newppt;
      TextView moreNewpptText = ViewBindings.findChildViewById(rootView, id);
      if (moreNewpptText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new FindtabNewpptBinding((LinearLayout) rootView, newPptList, moreNewpptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
