/*
 * Binds the doc_list_three_img_recycle_item layout, whose root is a ConstraintLayout, to ten of
 * its child views held as final public fields. The inflate overloads create the tree, and bind
 * resolves each child by id in turn, so a fully built instance always carries all ten views. The
 * first id that cannot be found stops binding and is reported by name in a NullPointerException.
 * Because the layout name differs from the class name, renaming either one means keeping this
 * inflate call in step with it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class DocListThreeImgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as MediumTextView rather than TextView; the view under tv_title must be that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MediumTextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Only bind calls this, and only after all ten lookups succeeded.
   */
  private DocListThreeImgItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivImg1, @NonNull ImageView ivImg2, @NonNull ImageView ivPlayState,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLabel, @NonNull TextView tvTime, @NonNull MediumTextView tvTitle,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivPlayState = ivPlayState;
    this.llBottom = llBottom;
    this.tvCommentCount = tvCommentCount;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent, so no layout params come from a container; list adapters
   * usually pass their parent through the three-argument form instead.
   */
  @NonNull
  public static DocListThreeImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocListThreeImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only shapes the root's layout
    // params. Adding the root to parent is done separately below, and needs parent to be non-null
    // when the flag is true.
    View root = inflater.inflate(R.layout.doc_list_three_img_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout; any other root class makes
   * the final cast throw ClassCastException.
   */
  @NonNull
  public static DocListThreeImgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block with id set to that view's id. Example: if ll_bottom
    // is missing, the four image lookups pass, id is left as the ll_bottom id, and the five text
    // lookups after it are skipped.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DocListThreeImgItemBinding((ConstraintLayout) rootView, ivImg, ivImg1, ivImg2,
          ivPlayState, llBottom, tvCommentCount, tvLabel, tvTime, tvTitle, tvTop);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form of
    // the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
