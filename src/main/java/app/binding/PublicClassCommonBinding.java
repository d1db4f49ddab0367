/*
 * Gives typed access to the views of the item_public_class_common layout, whose root is a
 * ConstraintLayout. The inflate methods create the tree and hand it to bind. bind finds the eight
 * required children by id in a fixed order and builds the object through the private constructor
 * only when every one is found; otherwise it throws with the first missing id. The fields are set
 * once and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * 公开课通用条目布局的绑定类。
 */
public final class PublicClassCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView isSubscribe;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView playbackText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView topicNameText;

  private PublicClassCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView isSubscribe, @NonNull ImageView logoImage, @NonNull ImageView playImage,
      @NonNull TextView playbackText, @NonNull TextView priceText, @NonNull TextView titleText,
      @NonNull TextView topText, @NonNull TextView topicNameText) {
    this.rootView = rootView;
    this.isSubscribe = isSubscribe;
    this.logoImage = logoImage;
    this.playImage = playImage;
    this.playbackText = playbackText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.topText = topText;
    this.topicNameText = topicNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicClassCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicClassCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value. The parent,
    // when given, only supplies layout params, and addView attaches the root when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_public_class_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicClassCommonBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id of the failed lookup, is still
    // readable after the break.
    int id;
    missingId: {
      // If public_class_is_subscribe and public_class_iv_logo are found but public_class_iv_play
      // is not, the break leaves id at R.id.public_class_iv_play and the remaining lookups are
      // skipped.
      id = R.id.public_class_is_subscribe;
      TextView isSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (isSubscribe == null) {
        break missingId;
      }

      id = R.id.public_class_iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.public_class_iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.public_class_tv_playback;
      TextView playbackText = ViewBindings.findChildViewById(rootView, id);
      if (playbackText == null) {
        break missingId;
      }

      id = R.id.public_class_tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.public_class_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.public_class_tv_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.public_class_tv_topic_name;
      TextView topicNameText = ViewBindings.findChildViewById(rootView, id);
      if (topicNameText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new PublicClassCommonBinding((ConstraintLayout) rootView, isSubscribe, logoImage,
          playImage, playbackText, priceText, titleText, topText, topicNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
