/*
 * Binds the item_msg_detail_support layout. inflate creates the view tree, and bind resolves an
 * avatar view of the custom CircleImageIconView type, two image views and three text views under a
 * LinearLayout root. Each lookup result is null-checked before the next one runs, and the first
 * absent id ends binding with a NullPointerException naming it. Callers use getRoot for the item
 * view and the public fields to fill it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ItemMsgDetailSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from id civ; findChildViewById is generic, so a view of another type under that id
   * fails with ClassCastException at assignment rather than with the missing-view error.
   */
  @NonNull
  public final CircleImageIconView avatarView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView supportImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  private ItemMsgDetailSupportBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageIconView avatarView, @NonNull ImageView circleImage,
      @NonNull ImageView supportImage, @NonNull TextView dateText, @NonNull TextView tipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.circleImage = circleImage;
    this.supportImage = supportImage;
    this.dateText = dateText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDetailSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDetailSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly after
    // inflating.
    View root = inflater.inflate(R.layout.item_msg_detail_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDetailSupportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress; for example, a missing tv_date after the three image
      // lookups succeed leaves id as R.id.tv_date for the message.
      id = R.id.civ;
      CircleImageIconView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView supportImage = ViewBindings.findChildViewById(rootView, id);
      if (supportImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemMsgDetailSupportBinding((LinearLayout) rootView, avatarView, circleImage,
          supportImage, dateText, tipText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
