/*
 * Binds the item_keynormal_list_right_pic layout: a LinearLayout root whose nineteen child views
 * are all required; they include layouts, images, text fields and two plain Views. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each ID in a fixed order
 * and stops at the first one with no view, throwing a NullPointerException that names it. Only
 * when every lookup succeeds is an instance built. The root is kept private behind getRoot, and
 * each child view is exposed through a public final field set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ItemKeynormalListRightPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectTime;

  /**
   * Found under the ID imageview; the field name differs only in letter case.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemTitle;

  /**
   * Typed as CircleImageIconView, so the view found under iv_column_head must be of that type.
   */
  @NonNull
  public final CircleImageIconView ivColumnHead;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llColumnSec;

  @NonNull
  public final LinearLayout llLeftsec;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvColumnDesc;

  @NonNull
  public final TextView tvColumnFocus;

  @NonNull
  public final TextView tvColumnTitle;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag0;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * Typed only as View, so any view type under view_bottom_divide is accepted; the same holds for
   * viewTopDivide.
   */
  @NonNull
  public final View viewBottomDivide;

  @NonNull
  public final View viewTopDivide;

  /**
   * Parameters follow the lookup order in bind. With nineteen views of several types, a swapped
   * argument of the same type would still compile, so keep this list, the field assignments and
   * the call at the end of bind aligned.
   */
  private ItemKeynormalListRightPicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectTime, @NonNull ImageView imageView, @NonNull TextView itemTitle,
      @NonNull CircleImageIconView ivColumnHead, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout llColumnSec, @NonNull LinearLayout llLeftsec,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvColumnDesc,
      @NonNull TextView tvColumnFocus, @NonNull TextView tvColumnTitle,
      @NonNull TextView tvCommentNum, @NonNull TextView tvPrice, @NonNull TextView tvTag0,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTypeTip,
      @NonNull View viewBottomDivide, @NonNull View viewTopDivide) {
    this.rootView = rootView;
    this.collectTime = collectTime;
    this.imageView = imageView;
    this.itemTitle = itemTitle;
    this.ivColumnHead = ivColumnHead;
    this.ivVideoPlay = ivVideoPlay;
    this.llColumnSec = llColumnSec;
    this.llLeftsec = llLeftsec;
    this.rlPic = rlPic;
    this.tvColumnDesc = tvColumnDesc;
    this.tvColumnFocus = tvColumnFocus;
    this.tvColumnTitle = tvColumnTitle;
    this.tvCommentNum = tvCommentNum;
    this.tvPrice = tvPrice;
    this.tvTag0 = tvTag0;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTypeTip = tvTypeTip;
    this.viewBottomDivide = viewBottomDivide;
    this.viewTopDivide = viewTopDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeynormalListRightPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeynormalListRightPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. Attaching is done below so bind receives the
    // inflated root, not the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.item_keynormal_list_right_pic, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeynormalListRightPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      // findChildViewById searches the subtrees of the root's children but not the root itself, so
      // each ID may sit at any depth below the root. If two views share an ID, the one in the
      // earliest child subtree is taken.
      id = R.id.collect_time;
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_column_head;
      // Because the lookup is generic, a view under iv_column_head of another type throws
      // ClassCastException here rather than failing the null check.
      CircleImageIconView ivColumnHead = ViewBindings.findChildViewById(rootView, id);
      if (ivColumnHead == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_column_sec;
      LinearLayout llColumnSec = ViewBindings.findChildViewById(rootView, id);
      if (llColumnSec == null) {
        break missingId;
      }

      id = R.id.ll_leftsec;
      LinearLayout llLeftsec = ViewBindings.findChildViewById(rootView, id);
      if (llLeftsec == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_column_desc;
      TextView tvColumnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnDesc == null) {
        break missingId;
      }

      id = R.id.tv_column_focus;
      TextView tvColumnFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnFocus == null) {
        break missingId;
      }

      id = R.id.tv_column_title;
      TextView tvColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag0;
      TextView tvTag0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag0 == null) {
        break missingId;
      }

      // Each tag view is required. If tv_tag1 were missing, the fourteen lookups up to and
      // including tv_tag0 would pass, id would keep tv_tag1, and tv_tag2 onward would never be
      // looked up.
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

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      id = R.id.view_bottom_divide;
      View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivide == null) {
        break missingId;
      }

      id = R.id.view_top_divide;
      View viewTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivide == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a root of another type throws
      // ClassCastException after all nineteen lookups succeed.
      return new ItemKeynormalListRightPicBinding((LinearLayout) rootView, collectTime, imageView,
          itemTitle, ivColumnHead, ivVideoPlay, llColumnSec, llLeftsec, rlPic, tvColumnDesc,
          tvColumnFocus, tvColumnTitle, tvCommentNum, tvPrice, tvTag0, tvTag1, tvTag2, tvTypeTip,
          viewBottomDivide, viewTopDivide);
    }
    // Resolves the numeric ID kept in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
