/*
 * Binds the activity_publish_circle_news layout to public fields: a RelativeLayout root with
 * thirty-two named children. Screen code can then reach the text input, the picture and tumor
 * lists, the video preview, the reward, share and social rows, and the tip labels without its own
 * lookups. inflate creates the tree and forwards it to bind. bind resolves every child in a fixed
 * sequence and only then calls the private constructor, which stores each reference. If any child
 * is absent the sequence stops there and an exception names its id, so no partly filled holder is
 * created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PublishCircleNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etThinking;

  /**
   * Resolved from iv_bottom_reward. When tracing this field in the layout, search by that id
   * rather than the field name.
   */
  @NonNull
  public final ImageView bottomRewardIcon;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivNickCheck;

  /**
   * Bound to the iv_share id.
   */
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView ivTumorLabel;

  @NonNull
  public final ImageView ivTumorRightarrow;

  @NonNull
  public final ImageView ivTumorVerticalDivide;

  @NonNull
  public final ImageView ivVideoPreimg;

  @NonNull
  public final LinearLayout llAtSocialSec;

  @NonNull
  public final LinearLayout llBottomAtuser;

  /**
   * Bound to the ll_bottom_reward id. bottomRewardIcon and bottomRewardText are separate children
   * with their own ids.
   */
  @NonNull
  public final LinearLayout bottomReward;

  /**
   * Bound to the ll_bottom_socailcommunity id as it appears in the R class.
   */
  @NonNull
  public final LinearLayout bottomSocialCommunity;

  /**
   * Bound to the ll_share_container id.
   */
  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final LinearLayout llSocialSelect;

  @NonNull
  public final RecyclerView rcyPics;

  @NonNull
  public final RecyclerView rcyTumor;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTumorClassify;

  @NonNull
  public final RelativeLayout rlTumorsec;

  @NonNull
  public final RelativeLayout rlUplaodPic;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAtUsers;

  /**
   * Bound to the tv_bottom_reward id.
   */
  @NonNull
  public final TextView bottomRewardText;

  /**
   * Bound to the tv_column_name id.
   */
  @NonNull
  public final TextView columnName;

  @NonNull
  public final TextView tvNicknameTip;

  @NonNull
  public final TextView tvReward;

  /**
   * Bound to the tv_share id.
   */
  @NonNull
  public final TextView shareText;

  /**
   * Bound to the tv_text_num id.
   */
  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView tvTumorStatictip;

  @NonNull
  public final TextView tvUploadTip;

  /**
   * Typed as plain View, so the layout may use any widget class under this id.
   */
  @NonNull
  public final View viewDivideAtSocial;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, so a swapped pair of ImageViews or TextViews would still compile and bind the
   * wrong view to a field.
   */
  private PublishCircleNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etThinking, @NonNull ImageView bottomRewardIcon,
      @NonNull ImageView ivDeleteVideo, @NonNull ImageView ivNickCheck,
      @NonNull ImageView shareIcon, @NonNull ImageView ivTumorLabel,
      @NonNull ImageView ivTumorRightarrow, @NonNull ImageView ivTumorVerticalDivide,
      @NonNull ImageView ivVideoPreimg, @NonNull LinearLayout llAtSocialSec,
      @NonNull LinearLayout llBottomAtuser, @NonNull LinearLayout bottomReward,
      @NonNull LinearLayout bottomSocialCommunity, @NonNull LinearLayout shareContainer,
      @NonNull LinearLayout llSocialSelect, @NonNull RecyclerView rcyPics,
      @NonNull RecyclerView rcyTumor, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTumorClassify, @NonNull RelativeLayout rlTumorsec,
      @NonNull RelativeLayout rlUplaodPic, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvAtUsers, @NonNull TextView bottomRewardText,
      @NonNull TextView columnName, @NonNull TextView tvNicknameTip,
      @NonNull TextView tvReward, @NonNull TextView shareText, @NonNull TextView textNum,
      @NonNull TextView tvTumorStatictip, @NonNull TextView tvUploadTip,
      @NonNull View viewDivideAtSocial) {
    this.rootView = rootView;
    this.etThinking = etThinking;
    this.bottomRewardIcon = bottomRewardIcon;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivNickCheck = ivNickCheck;
    this.shareIcon = shareIcon;
    this.ivTumorLabel = ivTumorLabel;
    this.ivTumorRightarrow = ivTumorRightarrow;
    this.ivTumorVerticalDivide = ivTumorVerticalDivide;
    this.ivVideoPreimg = ivVideoPreimg;
    this.llAtSocialSec = llAtSocialSec;
    this.llBottomAtuser = llBottomAtuser;
    this.bottomReward = bottomReward;
    this.bottomSocialCommunity = bottomSocialCommunity;
    this.shareContainer = shareContainer;
    this.llSocialSelect = llSocialSelect;
    this.rcyPics = rcyPics;
    this.rcyTumor = rcyTumor;
    this.rlBottom = rlBottom;
    this.rlTumorClassify = rlTumorClassify;
    this.rlTumorsec = rlTumorsec;
    this.rlUplaodPic = rlUplaodPic;
    this.rlVideo = rlVideo;
    this.tvAtUsers = tvAtUsers;
    this.bottomRewardText = bottomRewardText;
    this.columnName = columnName;
    this.tvNicknameTip = tvNicknameTip;
    this.tvReward = tvReward;
    this.shareText = shareText;
    this.textNum = textNum;
    this.tvTumorStatictip = tvTumorStatictip;
    this.tvUploadTip = tvUploadTip;
    this.viewDivideAtSocial = viewDivideAtSocial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishCircleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishCircleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout and bind must agree: every id looked up below has to exist as a descendant of
    // the inflated root. false leaves attaching to addView, while a non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_publish_circle_news, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishCircleNewsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // The labeled block lets every failed lookup jump to the one shared throw below instead of
    // repeating it thirty-two times.
    missingId: {
      id = R.id.et_thinking;
      // The generic result is checked against the declared variable type. An id that points at a
      // widget of another class throws ClassCastException here rather than returning null.
      EditText etThinking = ViewBindings.findChildViewById(rootView, id);
      if (etThinking == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so a matching id elsewhere in the
      // window is not found.
      id = R.id.iv_bottom_reward;
      ImageView bottomRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomRewardIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_video;
      ImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.iv_nick_check;
      ImageView ivNickCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNickCheck == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_tumor_label;
      ImageView ivTumorLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTumorLabel == null) {
        break missingId;
      }

      id = R.id.iv_tumor_rightarrow;
      ImageView ivTumorRightarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTumorRightarrow == null) {
        break missingId;
      }

      id = R.id.iv_tumor_vertical_divide;
      ImageView ivTumorVerticalDivide = ViewBindings.findChildViewById(rootView, id);
      if (ivTumorVerticalDivide == null) {
        break missingId;
      }

      id = R.id.iv_video_preimg;
      ImageView ivVideoPreimg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreimg == null) {
        break missingId;
      }

      // The LinearLayout lookups run after all the ImageViews. If an image and a row are both
      // absent, the message names the image.
      id = R.id.ll_at_social_sec;
      LinearLayout llAtSocialSec = ViewBindings.findChildViewById(rootView, id);
      if (llAtSocialSec == null) {
        break missingId;
      }

      id = R.id.ll_bottom_atuser;
      LinearLayout llBottomAtuser = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAtuser == null) {
        break missingId;
      }

      id = R.id.ll_bottom_reward;
      LinearLayout bottomReward = ViewBindings.findChildViewById(rootView, id);
      if (bottomReward == null) {
        break missingId;
      }

      id = R.id.ll_bottom_socailcommunity;
      LinearLayout bottomSocialCommunity = ViewBindings.findChildViewById(rootView, id);
      if (bottomSocialCommunity == null) {
        break missingId;
      }

      id = R.id.ll_share_container;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.ll_social_select;
      LinearLayout llSocialSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSocialSelect == null) {
        break missingId;
      }

      // The two lists are resolved back to back. If rcy_pics is missing, rcy_tumor is never looked
      // up.
      id = R.id.rcy_pics;
      RecyclerView rcyPics = ViewBindings.findChildViewById(rootView, id);
      if (rcyPics == null) {
        break missingId;
      }

      id = R.id.rcy_tumor;
      RecyclerView rcyTumor = ViewBindings.findChildViewById(rootView, id);
      if (rcyTumor == null) {
        break missingId;
      }

      // The RelativeLayout children are checked here, not the root; the root is cast separately
      // when the holder is built.
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_tumor_classify;
      RelativeLayout rlTumorClassify = ViewBindings.findChildViewById(rootView, id);
      if (rlTumorClassify == null) {
        break missingId;
      }

      id = R.id.rl_tumorsec;
      RelativeLayout rlTumorsec = ViewBindings.findChildViewById(rootView, id);
      if (rlTumorsec == null) {
        break missingId;
      }

      id = R.id.rl_uplaod_pic;
      RelativeLayout rlUplaodPic = ViewBindings.findChildViewById(rootView, id);
      if (rlUplaodPic == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      // The TextView lookups start here and run in the same order as the constructor's TextView
      // parameters.
      id = R.id.tv_at_users;
      TextView tvAtUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvAtUsers == null) {
        break missingId;
      }

      id = R.id.tv_bottom_reward;
      TextView bottomRewardText = ViewBindings.findChildViewById(rootView, id);
      if (bottomRewardText == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.tv_tumor_statictip;
      TextView tvTumorStatictip = ViewBindings.findChildViewById(rootView, id);
      if (tvTumorStatictip == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below means all thirty-two children
      // were found.
      id = R.id.view_divide_at_social;
      View viewDivideAtSocial = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideAtSocial == null) {
        break missingId;
      }

      // The root is cast only after every child resolves. A layout whose root is not a
      // RelativeLayout fails with ClassCastException, not with the missing-id message.
      return new PublishCircleNewsBinding((RelativeLayout) rootView, etThinking, bottomRewardIcon,
          ivDeleteVideo, ivNickCheck, shareIcon, ivTumorLabel, ivTumorRightarrow,
          ivTumorVerticalDivide, ivVideoPreimg, llAtSocialSec, llBottomAtuser, bottomReward,
          bottomSocialCommunity, shareContainer, llSocialSelect, rcyPics, rcyTumor, rlBottom,
          rlTumorClassify, rlTumorsec, rlUplaodPic, rlVideo, tvAtUsers, bottomRewardText,
          columnName, tvNicknameTip, tvReward, shareText, textNum, tvTumorStatictip, tvUploadTip,
          viewDivideAtSocial);
    }
    // Converts the numeric id into its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
