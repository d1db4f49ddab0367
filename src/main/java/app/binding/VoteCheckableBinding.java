/*
 * Binds the item_vote_checkable layout, whose root is a CheckableLinearLayout exposed both as
 * rootView and as the public checkable field, along with an ImageView and a TextView. inflate
 * creates the tree and forwards the root to bind. bind finds im_action and tv_title beneath the
 * root and throws naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CheckableLinearLayout;

import net.milazo.app.R;

public final class VoteCheckableBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckableLinearLayout checkable;

  @NonNull
  public final ImageView imAction;

  @NonNull
  public final TextView tvTitle;

  private VoteCheckableBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckableLinearLayout checkable, @NonNull ImageView imAction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkable = checkable;
    this.imAction = imAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CheckableLinearLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_vote_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteCheckableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // checkable comes from casting the root, not from a lookup, because findChildViewById
      // searches only beneath the root. The cast throws ClassCastException, before any lookup, if
      // the root is another type.
      CheckableLinearLayout checkable = (CheckableLinearLayout) rootView;

      id = R.id.im_action;
      ImageView imAction = ViewBindings.findChildViewById(rootView, id);
      if (imAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and checkable end up as the same object.
      return new VoteCheckableBinding((CheckableLinearLayout) rootView, checkable, imAction,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
