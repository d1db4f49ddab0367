/*
 * Binds the item_read_history layout. It is a LinearLayout with a group header frame and its text,
 * a right-side frame, an image, a title, a collect time, read and comment counts, a recommend
 * label, two tags and a type label. inflate builds the tree, and bind resolves all twelve children
 * by ID in a fixed order, stopping at the first one not found. Only when every lookup succeeds
 * does the private constructor run, so a holder never carries a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ReadHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final FrameLayout flGroupHeader;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvGroupHeader;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the root plus twelve children. Many adjacent parameters share the TextView type, so the
   * argument order in bind must match this list exactly. A swap would still compile but would
   * point fields at the wrong views.
   */
  private ReadHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView collectTime,
      @NonNull FrameLayout flGroupHeader, @NonNull FrameLayout flRight,
      @NonNull ImageView imageview, @NonNull TextView itemTitle, @NonNull TextView tvCommentNum,
      @NonNull TextView tvGroupHeader, @NonNull TextView tvReadNum, @NonNull TextView tvRecommend,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.collectTime = collectTime;
    this.flGroupHeader = flGroupHeader;
    this.flRight = flRight;
    this.imageview = imageview;
    this.itemTitle = itemTitle;
    this.tvCommentNum = tvCommentNum;
    this.tvGroupHeader = tvGroupHeader;
    this.tvReadNum = tvReadNum;
    this.tvRecommend = tvRecommend;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout with its own type rather than plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ReadHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root. With attachToParent true, the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadHistoryItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookup order follows the field order. For example, if both tv_read_num and tv_tag2 are
      // absent, id still holds tv_read_num when the block is left, so only that one is reported.
      id = R.id.collect_time;
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.fl_group_header;
      FrameLayout flGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (flGroupHeader == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_group_header;
      TextView tvGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupHeader == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Arguments here must stay aligned with the constructor's parameter order. The LinearLayout
      // cast is the final check and throws ClassCastException for any other root type.
      return new ReadHistoryItemBinding((LinearLayout) rootView, collectTime, flGroupHeader,
          flRight, imageview, itemTitle, tvCommentNum, tvGroupHeader, tvReadNum, tvRecommend,
          tvTag1, tvTag2, tvType);
    }
    // If id names no resource, getResourceName throws Resources.NotFoundException instead of
    // producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
