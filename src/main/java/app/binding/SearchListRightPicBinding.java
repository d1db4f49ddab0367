/*
 * Gives typed access to the ten child views of the item_searchlist_right_pic layout under a
 * LinearLayout root: a CardView, three ImageViews, a RelativeLayout and five TextViews. The
 * inflate overloads inflate the layout and call bind, which resolves each child in the order of
 * the constructor parameters and builds the binding only after all ten are found. The first absent
 * id stops the lookups and is named in the thrown NullPointerException, so later missing ids are
 * not reported.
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

public final class SearchListRightPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPicContainer;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTypeTip;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvInteractNum;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private SearchListRightPicBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPicContainer, @NonNull ImageView ivPic, @NonNull ImageView ivTypeTip,
      @NonNull ImageView ivVideoPlay, @NonNull RelativeLayout rlPic,
      @NonNull TextView tvInteractNum, @NonNull TextView tvSummary, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPicContainer = cardPicContainer;
    this.ivPic = ivPic;
    this.ivTypeTip = ivTypeTip;
    this.ivVideoPlay = ivVideoPlay;
    this.rlPic = rlPic;
    this.tvInteractNum = tvInteractNum;
    this.tvSummary = tvSummary;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListRightPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListRightPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater leaves the view detached and uses parent only for
    // layout parameters. addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_searchlist_right_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListRightPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. Each failure breaks to the
    // throw with id left on the view that was not found.
    missingId: {
      id = R.id.card_pic_container;
      CardView cardPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPicContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_type_tip;
      ImageView ivTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTip == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      // Nesting does not matter here, because each id is searched across the root's descendants
      // rather than only inside another container.
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_interact_num;
      TextView tvInteractNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractNum == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // For example, if the first six lookups succeed and tv_summary is missing, control never
      // reaches this line and the message ends with the resource name of R.id.tv_summary. A root
      // that is not a LinearLayout fails this cast.
      return new SearchListRightPicBinding((LinearLayout) rootView, cardPicContainer, ivPic,
          ivTypeTip, ivVideoPlay, rlPic, tvInteractNum, tvSummary, tvTag, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
