/*
 * Exposes the two views of the mycollections_xmult_state_empty layout, the imgEmpty image and the
 * MediumTextView tvEmptyMsg, through a binding rooted at a LinearLayout. Both inflate overloads
 * build the root and delegate to bind. bind fails with a NullPointerException naming the first
 * missing id and otherwise returns a binding with both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class MycollectionsXmultStateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Declared as MediumTextView, and the lookup result is cast to that class, so a plain TextView
   * with id tv_empty_msg throws ClassCastException in bind.
   */
  @NonNull
  public final MediumTextView tvEmptyMsg;

  private MycollectionsXmultStateEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmpty, @NonNull MediumTextView tvEmptyMsg) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @NonNull
  public static MycollectionsXmultStateEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // img_empty is checked first, so if both children are absent the message names img_empty only.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      MediumTextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      return new MycollectionsXmultStateEmptyBinding((LinearLayout) rootView, imgEmpty, tvEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MycollectionsXmultStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycollectionsXmultStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; attachToParent alone decides below whether parent
    // receives it, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.mycollections_xmult_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored.
    return rootView;
  }
}
