/*
 * Binds the item_invite_people layout, resolving three image views and three text views by id
 * under a FrameLayout root. inflate builds the tree, may add it to a parent, and calls bind. bind
 * checks each child in turn and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id. The returned object holds only references and
 * adds no behaviour of its own.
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

public final class ItemInvitePeopleBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so this binding fits only a layout whose root element is a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView columnStatusImage;

  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final ImageView verifyStatusImage;

  @NonNull
  public final TextView hospitalText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView nameText;

  private ItemInvitePeopleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView columnStatusImage, @NonNull ImageView portraitImage,
      @NonNull ImageView verifyStatusImage, @NonNull TextView hospitalText,
      @NonNull TextView inviteText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.columnStatusImage = columnStatusImage;
    this.portraitImage = portraitImage;
    this.verifyStatusImage = verifyStatusImage;
    this.hospitalText = hospitalText;
    this.inviteText = inviteText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive the root's layout params
    // from it; the addView below then needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_invite_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitePeopleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Checks follow the constructor's field order, so if both im_portrait and tv_name are absent
      // the exception names im_portrait, and tv_name is never looked up.
      id = R.id.im_column_status;
      ImageView columnStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (columnStatusImage == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      ImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.im_verify_status;
      ImageView verifyStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatusImage == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView hospitalText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalText == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemInvitePeopleBinding((FrameLayout) rootView, columnStatusImage, portraitImage,
          verifyStatusImage, hospitalText, inviteText, nameText);
    }
    // id still holds the failed lookup's id here, because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
