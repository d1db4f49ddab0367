/*
 * Binds the item_chatsys_txt_img_link layout. Its RelativeLayout root holds a picture image, a
 * circular portrait image, two inner RelativeLayouts, and description, name-time and title texts.
 * bind resolves seven ids in a fixed order, stops at the first null and throws with that id's
 * resource name. Only after all seven are found is the root cast and the binding built. Each
 * inflate creates a new tree, so each binding owns its own views.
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

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ItemChatsysTxtImgLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picImage;

  /**
   * Must be a CircleImageIconView at iv_portrait; a plain ImageView there fails with a
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageIconView portraitImage;

  @NonNull
  public final RelativeLayout textImageLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout infoView;

  /**
   * textImageLayout and infoView are both RelativeLayouts, and three parameters are TextViews, so
   * only bind's argument order ties each view to its field.
   */
  private ItemChatsysTxtImgLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picImage, @NonNull CircleImageIconView portraitImage,
      @NonNull RelativeLayout textImageLayout, @NonNull TextView descText,
      @NonNull TextView nameTimeText, @NonNull TextView titleText,
      @NonNull RelativeLayout infoView) {
    this.rootView = rootView;
    this.picImage = picImage;
    this.portraitImage = portraitImage;
    this.textImageLayout = textImageLayout;
    this.descText = descText;
    this.nameTimeText = nameTimeText;
    this.titleText = titleText;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsysTxtImgLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller receives a detached root to attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsysTxtImgLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must be non-null, and the
    // root is appended to it.
    View root = inflater.inflate(R.layout.item_chatsys_txt_img_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsysTxtImgLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageIconView portraitImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.rl_txt_img;
      RelativeLayout textImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (textImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name_time;
      TextView nameTimeText = ViewBindings.findChildViewById(rootView, id);
      if (nameTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last lookup: if view_info is missing, every other child was found and the
      // message names view_info.
      id = R.id.view_info;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // The root is cast only here, so a non-RelativeLayout root fails with a ClassCastException
      // after all seven lookups succeed.
      return new ItemChatsysTxtImgLinkBinding((RelativeLayout) rootView, picImage, portraitImage,
          textImageLayout, descText, nameTimeText, titleText, infoView);
    }
    // For example, if tv_desc is missing, iv_pic, iv_portrait and rl_txt_img are found first and
    // id is left at R.id.tv_desc. The message then names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
