/*
 * Gives typed access to the eleven views of the user_center_header layout under a LinearLayout
 * root, including two CircleImageViews, three ImageViews, five TextViews and a nested
 * LinearLayout. Both inflate overloads end in bind. bind looks up each child by id in declaration
 * order and either builds the binding with all fields set or throws an exception naming the first
 * id not found. Two of the ids come from library R classes rather than the app's R. A lookup only
 * succeeds if a child in this layout carries that same id value.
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

import com.zalralio.h_doctor.view.CircleImageView;

import net.milazo.app.R;

public final class UserCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final CircleImageView headPic;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView mailbox;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toGreet;

  /**
   * Invoked only by bind after every lookup succeeded, so all eleven fields are non-null.
   */
  private UserCenterHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView edit, @NonNull CircleImageView headPic, @NonNull CircleImageView image,
      @NonNull TextView mailbox, @NonNull TextView phoneNumber, @NonNull LinearLayout right,
      @NonNull ImageView setting, @NonNull TextView sex, @NonNull TextView title,
      @NonNull TextView toGreet) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.headPic = headPic;
    this.image = image;
    this.mailbox = mailbox;
    this.phoneNumber = phoneNumber;
    this.right = right;
    this.setting = setting;
    this.sex = sex;
    this.title = title;
    this.toGreet = toGreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens in the addView below,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Each break leaves id set to the lookup that failed, and the lookups after it are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.head_pic;
      CircleImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      // This id constant is read from the ucrop library's R class. A child of this layout must
      // carry that id for the image field to be found.
      id = com.yalantis.ucrop.R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mailbox;
      TextView mailbox = ViewBindings.findChildViewById(rootView, id);
      if (mailbox == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      // This id constant is read from butterknife's R class, so the title lookup depends on a
      // child in this layout having that id.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_greet;
      TextView toGreet = ViewBindings.findChildViewById(rootView, id);
      if (toGreet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new UserCenterHeaderBinding((LinearLayout) rootView, back, edit, headPic, image,
          mailbox, phoneNumber, right, setting, sex, title, toGreet);
    }
    // Example: if head_pic is absent, the search stops before image, and the message names
    // head_pic in the form package:id/head_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
