/*
 * Wraps the trtccalling_videocall_item_user_layout layout. Its RelativeLayout root carries a
 * TXCloudVideoView from the Tencent RTMP library alongside two CardViews, five ImageViews, one
 * RelativeLayout, two TextViews and one plain View. inflate builds the tree and hands its root to
 * bind. bind looks up all twelve ids in a fixed order and builds the instance only when every one
 * is found; otherwise it throws NullPointerException naming the first absent id. Unlike the other
 * bindings here, the root has no public alias, so getRoot is the only way to reach it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;

import net.milazo.app.R;

public final class TrtccallingVideocallItemUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardviewNovideoTipBigwindow;

  @NonNull
  public final CardView cardviewSmallWindowAvator;

  @NonNull
  public final ImageView ivHosterLabel;

  @NonNull
  public final ImageView ivNovideoTipBigwindow;

  @NonNull
  public final ImageView ivSmallWindowAvator;

  @NonNull
  public final ImageView ivSmallwindowAudio;

  @NonNull
  public final ImageView ivWindowNovideoBg;

  @NonNull
  public final RelativeLayout rlNovideoTipBigwindow;

  /**
   * Bound from R.id.trtc_tc_cloud_view, an id that does not match the field name, so layout edits
   * must keep that exact id.
   */
  @NonNull
  public final TXCloudVideoView trtcCloudView;

  @NonNull
  public final TextView tvSmallwindowUserLabel;

  @NonNull
  public final TextView tvSmallwindowUsername;

  /**
   * Typed as plain View, so any view class placed under view_smallwindow_wordtip_bg binds without
   * a cast failure.
   */
  @NonNull
  public final View viewSmallwindowWordtipBg;

  private TrtccallingVideocallItemUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardviewNovideoTipBigwindow, @NonNull CardView cardviewSmallWindowAvator,
      @NonNull ImageView ivHosterLabel, @NonNull ImageView ivNovideoTipBigwindow,
      @NonNull ImageView ivSmallWindowAvator, @NonNull ImageView ivSmallwindowAudio,
      @NonNull ImageView ivWindowNovideoBg, @NonNull RelativeLayout rlNovideoTipBigwindow,
      @NonNull TXCloudVideoView trtcCloudView, @NonNull TextView tvSmallwindowUserLabel,
      @NonNull TextView tvSmallwindowUsername, @NonNull View viewSmallwindowWordtipBg) {
    this.rootView = rootView;
    this.cardviewNovideoTipBigwindow = cardviewNovideoTipBigwindow;
    this.cardviewSmallWindowAvator = cardviewSmallWindowAvator;
    this.ivHosterLabel = ivHosterLabel;
    this.ivNovideoTipBigwindow = ivNovideoTipBigwindow;
    this.ivSmallWindowAvator = ivSmallWindowAvator;
    this.ivSmallwindowAudio = ivSmallwindowAudio;
    this.ivWindowNovideoBg = ivWindowNovideoBg;
    this.rlNovideoTipBigwindow = rlNovideoTipBigwindow;
    this.trtcCloudView = trtcCloudView;
    this.tvSmallwindowUserLabel = tvSmallwindowUserLabel;
    this.tvSmallwindowUsername = tvSmallwindowUsername;
    this.viewSmallwindowWordtipBg = viewSmallwindowWordtipBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout cast in bind; no public field exposes this root.
    return rootView;
  }

  @NonNull
  public static TrtccallingVideocallItemUserLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtccallingVideocallItemUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the layout's own RelativeLayout rather than parent,
    // which bind requires; the attach, if asked, is done by addView below.
    View root = inflater.inflate(R.layout.trtccalling_videocall_item_user_layout, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtccallingVideocallItemUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the twelve lookups; the first null breaks out with id on
    // that view, and the remaining ones are never searched.
    missingId: {
      id = R.id.cardview_novideo_tip_bigwindow;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      CardView cardviewNovideoTipBigwindow = ViewBindings.findChildViewById(rootView, id);
      if (cardviewNovideoTipBigwindow == null) {
        break missingId;
      }

      id = R.id.cardview_small_window_avator;
      CardView cardviewSmallWindowAvator = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSmallWindowAvator == null) {
        break missingId;
      }

      id = R.id.iv_hoster_label;
      ImageView ivHosterLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivHosterLabel == null) {
        break missingId;
      }

      id = R.id.iv_novideo_tip_bigwindow;
      ImageView ivNovideoTipBigwindow = ViewBindings.findChildViewById(rootView, id);
      if (ivNovideoTipBigwindow == null) {
        break missingId;
      }

      id = R.id.iv_small_window_avator;
      ImageView ivSmallWindowAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallWindowAvator == null) {
        break missingId;
      }

      id = R.id.iv_smallwindow_audio;
      ImageView ivSmallwindowAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallwindowAudio == null) {
        break missingId;
      }

      id = R.id.iv_window_novideo_bg;
      ImageView ivWindowNovideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowNovideoBg == null) {
        break missingId;
      }

      id = R.id.rl_novideo_tip_bigwindow;
      RelativeLayout rlNovideoTipBigwindow = ViewBindings.findChildViewById(rootView, id);
      if (rlNovideoTipBigwindow == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view;
      // The cast to TXCloudVideoView happens here; a different view class under this id throws
      // ClassCastException rather than the missing-id exception.
      TXCloudVideoView trtcCloudView = ViewBindings.findChildViewById(rootView, id);
      if (trtcCloudView == null) {
        break missingId;
      }

      id = R.id.tv_smallwindow_user_label;
      TextView tvSmallwindowUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallwindowUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_smallwindow_username;
      TextView tvSmallwindowUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallwindowUsername == null) {
        break missingId;
      }

      id = R.id.view_smallwindow_wordtip_bg;
      View viewSmallwindowWordtipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallwindowWordtipBg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twelve lookups, so a root of another
      // class fails here with ClassCastException.
      return new TrtccallingVideocallItemUserLayoutBinding((RelativeLayout) rootView,
          cardviewNovideoTipBigwindow, cardviewSmallWindowAvator, ivHosterLabel,
          ivNovideoTipBigwindow, ivSmallWindowAvator, ivSmallwindowAudio, ivWindowNovideoBg,
          rlNovideoTipBigwindow, trtcCloudView, tvSmallwindowUserLabel, tvSmallwindowUsername,
          viewSmallwindowWordtipBg);
    }
    // For example, if iv_smallwindow_audio is absent but the five ids before it were found, id
    // still holds R.id.iv_smallwindow_audio and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
