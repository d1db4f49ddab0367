/*
 * Binds the doc_list_single_img_recycle_item layout, exposing its cover image, two play-state
 * images, bottom row and five text views as final fields. inflate creates the views and defers to
 * bind. bind checks nine child ids in a fixed order and stops at the first one not found, throwing
 * with that id's resource name. A caller holding a view built from this layout elsewhere can call
 * bind on it directly, and the returned object keeps the root for getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocListSingleImgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playStateImage;

  @NonNull
  public final ImageView playStateLabelImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView timeText;

  /**
   * The view under tv_title must be a MediumTextView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MediumTextView titleText;

  @NonNull
  public final TextView topText;

  private DocListSingleImgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView playStateImage,
      @NonNull ImageView playStateLabelImage, @NonNull LinearLayout bottomLayout,
      @NonNull TextView commentCountText, @NonNull TextView labelText, @NonNull TextView timeText,
      @NonNull MediumTextView titleText, @NonNull TextView topText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playStateImage = playStateImage;
    this.playStateLabelImage = playStateLabelImage;
    this.bottomLayout = bottomLayout;
    this.commentCountText = commentCountText;
    this.labelText = labelText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocListSingleImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocListSingleImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps inflate returning the item root itself. Attaching is done
    // separately below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.doc_list_single_img_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocListSingleImgItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared throw.
    // The order of lookups decides which id is reported when several are missing; for example,
    // iv_img is reported before tv_title.
    missingId: {
      id = R.id.iv_img;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView playStateImage = ViewBindings.findChildViewById(rootView, id);
      if (playStateImage == null) {
        break missingId;
      }

      id = R.id.iv_play_state_label;
      ImageView playStateLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (playStateLabelImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so every field is non-null as annotated. A
      // root that is not a ConstraintLayout throws ClassCastException in the cast.
      return new DocListSingleImgItemBinding((ConstraintLayout) rootView, coverImage, playStateImage,
          playStateLabelImage, bottomLayout, commentCountText, labelText, timeText, titleText,
          topText);
    }
    // Reached only by break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
