/*
 * Gives typed access to the ten views of the item_searchlist_right_pic_alltype layout, whose root
 * is a LinearLayout: a card, a relative layout, three images and five text views. The inflate
 * methods build the tree and pass it to bind. bind finds each child by id in a fixed order and
 * calls the private constructor only when all are found. The fields never change after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * Each instance is made only through bind, so every field refers to a view that was found in the
 * tree.
 */
public final class SearchRightPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView picContainer;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView typeTipImage;

  @NonNull
  public final ImageView videoPlayImage;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final TextView interactNumText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private SearchRightPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView picContainer, @NonNull ImageView picImage,
      @NonNull ImageView typeTipImage, @NonNull ImageView videoPlayImage,
      @NonNull RelativeLayout picLayout, @NonNull TextView interactNumText,
      @NonNull TextView summaryText, @NonNull TextView tagText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.picContainer = picContainer;
    this.picImage = picImage;
    this.typeTipImage = typeTipImage;
    this.videoPlayImage = videoPlayImage;
    this.picLayout = picLayout;
    this.interactNumText = interactNumText;
    this.summaryText = summaryText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRightPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRightPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater returns the layout root. addView attaches
    // it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_searchlist_right_pic_alltype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRightPicItemBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the id of the failed lookup survives the break.
    int id;
    missingId: {
      // The ten lookups stop at the first miss. With card_pic_container, iv_pic and iv_type_tip
      // found but iv_video_play missing, id stays at R.id.iv_video_play and the later six are
      // never searched.
      id = R.id.card_pic_container;
      CardView picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_type_tip;
      ImageView typeTipImage = ViewBindings.findChildViewById(rootView, id);
      if (typeTipImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView videoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImage == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.tv_interact_num;
      TextView interactNumText = ViewBindings.findChildViewById(rootView, id);
      if (interactNumText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchRightPicItemBinding((LinearLayout) rootView, picContainer, picImage,
          typeTipImage, videoPlayImage, picLayout, interactNumText, summaryText, tagText, timeText,
          titleText);
    }
    // Reached only by a break; getResourceName turns the stored id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
