/*
 * Binds the item_attend layout, a FrameLayout root holding one ImageView and two TextViews. The
 * inflate overloads inflate that layout, optionally attach it to a parent by hand, and pass it to
 * bind. bind finds im_portrait, tv_hospital and tv_name in that order and returns them with the
 * root, or throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemAttendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private ItemAttendBinding(@NonNull FrameLayout rootView, @NonNull ImageView imPortrait,
      @NonNull TextView tvHospital, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imPortrait = imPortrait;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the inflated view itself.
    View root = inflater.inflate(R.layout.item_attend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.im_portrait;
      ImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException even though every
      // lookup passed.
      return new ItemAttendBinding((FrameLayout) rootView, imPortrait, tvHospital, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
