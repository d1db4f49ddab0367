/*
 * Wraps one inflated item_findtab_circle_tab1 view tree and exposes its root RelativeLayout plus
 * thirty-three child views as final fields, so callers read views without repeated id lookups.
 * Either inflate overload builds the tree and passes it to bind. bind can also be called directly
 * on a tree inflated elsewhere. It resolves every child by id in a fixed order and calls the
 * private constructor only when all of them were found. Instances hold no other state, and every
 * field is assigned once in the constructor, so a binding keeps pointing at the same views for its
 * whole life.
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
import com.zalralio.h_doctor.view.MediumTextView;
import com.zalralio.h_doctor.view.circle.ExpandTextView;
import com.zalralio.h_doctor.view.circle.FindTabCircleCommentListView;
import com.zalralio.h_doctor.view.circle.MultiImageView4Solid;

import net.milazo.app.R;

public final class FindTabCircleItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose override narrows the ViewBinding return type to
   * RelativeLayout; it is the exact view passed to bind.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Declared as plain View and resolved from R.id.divide, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView bestCommentTip;

  @NonNull
  public final ImageView famous;

  @NonNull
  public final ImageView level;

  @NonNull
  public final CircleImageIconView portrait;

  /**
   * Resolved from R.id.iv_relate_link; its container relateLinkLayout and its label relateLinkText
   * come from their own ids, R.id.ll_relate_link and R.id.tv_relate_link.
   */
  @NonNull
  public final ImageView relateLink;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView supportOrNot;

  @NonNull
  public final ImageView videoPreimg;

  @NonNull
  public final LinearLayout circleColumn;

  @NonNull
  public final LinearLayout relateLinkLayout;

  @NonNull
  public final LinearLayout rightSec;

  /**
   * Field names drop the prefixes of their ids and sometimes add a suffix. For example,
   * shareLayout comes from R.id.rl_share while share comes from R.id.iv_share, so search the
   * layout by id, not by field name.
   */
  @NonNull
  public final RelativeLayout hotCommentTip;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RelativeLayout supportLayout;

  @NonNull
  public final RelativeLayout videoPreimgLayout;

  @NonNull
  public final TextView atUsers;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final TextView commentCount;

  /**
   * Typed as ExpandTextView rather than TextView; the generic lookup in bind casts at the
   * assignment, so a different view class at R.id.tv_content throws ClassCastException there
   * instead of reaching the constructor.
   */
  @NonNull
  public final ExpandTextView content;

  @NonNull
  public final TextView contentState;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView focus;

  @NonNull
  public final MediumTextView name;

  @NonNull
  public final TextView relateLinkText;

  @NonNull
  public final TextView rewardValue;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView supportDesc;

  @NonNull
  public final TextView tagGroup;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView top;

  /**
   * Resolved from R.id.view_child_commentlist and, like portrait, name and multiImage, typed as
   * its concrete view class, so the same ClassCastException rule applies to all four.
   */
  @NonNull
  public final FindTabCircleCommentListView childCommentList;

  @NonNull
  public final MultiImageView4Solid multiImage;

  private FindTabCircleItemBinding(@NonNull RelativeLayout root, @NonNull View divide,
      @NonNull ImageView bestCommentTip, @NonNull ImageView famous, @NonNull ImageView level,
      @NonNull CircleImageIconView portrait, @NonNull ImageView relateLink,
      @NonNull ImageView share, @NonNull ImageView supportOrNot, @NonNull ImageView videoPreimg,
      @NonNull LinearLayout circleColumn, @NonNull LinearLayout relateLinkLayout,
      @NonNull LinearLayout rightSec, @NonNull RelativeLayout hotCommentTip,
      @NonNull RelativeLayout shareLayout, @NonNull RelativeLayout supportLayout,
      @NonNull RelativeLayout videoPreimgLayout, @NonNull TextView atUsers,
      @NonNull TextView columnName, @NonNull TextView commentCount, @NonNull ExpandTextView content,
      @NonNull TextView contentState, @NonNull TextView delete, @NonNull TextView focus,
      @NonNull MediumTextView name, @NonNull TextView relateLinkText,
      @NonNull TextView rewardValue, @NonNull TextView shareDesc, @NonNull TextView supportDesc,
      @NonNull TextView tagGroup, @NonNull TextView time, @NonNull TextView top,
      @NonNull FindTabCircleCommentListView childCommentList,
      @NonNull MultiImageView4Solid multiImage) {
    this.root = root;
    this.divide = divide;
    this.bestCommentTip = bestCommentTip;
    this.famous = famous;
    this.level = level;
    this.portrait = portrait;
    this.relateLink = relateLink;
    this.share = share;
    this.supportOrNot = supportOrNot;
    this.videoPreimg = videoPreimg;
    this.circleColumn = circleColumn;
    this.relateLinkLayout = relateLinkLayout;
    this.rightSec = rightSec;
    this.hotCommentTip = hotCommentTip;
    this.shareLayout = shareLayout;
    this.supportLayout = supportLayout;
    this.videoPreimgLayout = videoPreimgLayout;
    this.atUsers = atUsers;
    this.columnName = columnName;
    this.commentCount = commentCount;
    this.content = content;
    this.contentState = contentState;
    this.delete = delete;
    this.focus = focus;
    this.name = name;
    this.relateLinkText = relateLinkText;
    this.rewardValue = rewardValue;
    this.shareDesc = shareDesc;
    this.supportDesc = supportDesc;
    this.tagGroup = tagGroup;
    this.time = time;
    this.top = top;
    this.childCommentList = childCommentList;
    this.multiImage = multiImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FindTabCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a given parent only supplies layout params;
   * passing attachToParent true with a null parent throws NullPointerException at addView before
   * bind runs.
   */
  @NonNull
  public static FindTabCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_findtab_circle_tab1, parent, false);
    if (attachToParent) {
      // Added by hand after inflation because LayoutInflater with attachToRoot true returns the
      // parent, not the item root, which would then be handed to bind and cast to RelativeLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and not rootView itself. If
   * rootView is not a ViewGroup, every lookup returns null and R.id.divide, the first id, is the
   * one reported.
   */
  @NonNull
  public static FindTabCircleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step writes its id into id before the lookup, so a break out of this labeled block
    // leaves id naming the failed view. Example: if R.id.iv_famous and R.id.tv_time are both
    // absent, divide and iv_bestcomment_tip resolve, id becomes R.id.iv_famous, the break fires,
    // and tv_time is never checked.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_bestcomment_tip;
      ImageView bestCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (bestCommentTip == null) {
        break missingId;
      }

      id = R.id.iv_famous;
      ImageView famous = ViewBindings.findChildViewById(rootView, id);
      if (famous == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // The first lookup typed to a custom view class; a view of another class under
      // R.id.iv_portrait fails here with ClassCastException, not with the missing-view error.
      id = R.id.iv_portrait;
      CircleImageIconView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.iv_relate_link;
      ImageView relateLink = ViewBindings.findChildViewById(rootView, id);
      if (relateLink == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.iv_support_ornot;
      ImageView supportOrNot = ViewBindings.findChildViewById(rootView, id);
      if (supportOrNot == null) {
        break missingId;
      }

      id = R.id.iv_video_preimg;
      ImageView videoPreimg = ViewBindings.findChildViewById(rootView, id);
      if (videoPreimg == null) {
        break missingId;
      }

      id = R.id.ll_circle_column;
      LinearLayout circleColumn = ViewBindings.findChildViewById(rootView, id);
      if (circleColumn == null) {
        break missingId;
      }

      id = R.id.ll_relate_link;
      LinearLayout relateLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (relateLinkLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_sec;
      LinearLayout rightSec = ViewBindings.findChildViewById(rootView, id);
      if (rightSec == null) {
        break missingId;
      }

      id = R.id.rl_hotcomment_tip;
      RelativeLayout hotCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (hotCommentTip == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.rl_support;
      RelativeLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.rl_video_preimg;
      RelativeLayout videoPreimgLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPreimgLayout == null) {
        break missingId;
      }

      id = R.id.tv_at_users;
      TextView atUsers = ViewBindings.findChildViewById(rootView, id);
      if (atUsers == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_content_state;
      TextView contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_relate_link;
      TextView relateLinkText = ViewBindings.findChildViewById(rootView, id);
      if (relateLinkText == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView rewardValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardValue == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.tv_support_desc;
      TextView supportDesc = ViewBindings.findChildViewById(rootView, id);
      if (supportDesc == null) {
        break missingId;
      }

      id = R.id.tv_taggroup;
      TextView tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.view_child_commentlist;
      FindTabCircleCommentListView childCommentList = ViewBindings.findChildViewById(rootView, id);
      if (childCommentList == null) {
        break missingId;
      }

      // Last of the thirty-three lookups; getting past it means every required child exists.
      id = R.id.view_multi_img;
      MultiImageView4Solid multiImage = ViewBindings.findChildViewById(rootView, id);
      if (multiImage == null) {
        break missingId;
      }

      // The cast assumes the tree's top view is a RelativeLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new FindTabCircleItemBinding((RelativeLayout) rootView, divide, bestCommentTip,
          famous, level, portrait, relateLink, share, supportOrNot, videoPreimg, circleColumn,
          relateLinkLayout, rightSec, hotCommentTip, shareLayout, supportLayout, videoPreimgLayout,
          atUsers, columnName, commentCount, content, contentState, delete, focus, name,
          relateLinkText, rewardValue, shareDesc, supportDesc, tagGroup, time, top, childCommentList,
          multiImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, and throws Resources.NotFoundException instead if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate overloads declare nothing; the message
    // names only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
