/*
 * Binds the activity_chatpat_video layout to twenty typed view references, so callers reach each
 * control without looking it up themselves. Callers either inflate the layout through one of the
 * inflate overloads, which end in bind, or pass an already inflated tree straight to bind. bind
 * looks up nineteen child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Only when all nineteen are found does it build the
 * instance. The RelativeLayout root is kept privately and returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.txvideo.TRTCVideoLayoutManager;

import net.milazo.app.R;

/**
 * Every field is final and non-null and is set once in the constructor, so a binding never points
 * at a partly found view tree.
 */
public final class ActivityChatpatVideoBinding implements ViewBinding {
  /**
   * Held as RelativeLayout so that getRoot can return that narrower type instead of the plain View
   * the interface declares.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivBigwindowAudio;

  @NonNull
  public final ImageView ivHosterLabelBig;

  @NonNull
  public final ImageView ivVideoZoom;

  @NonNull
  public final ImageView ivVideoguideHand;

  @NonNull
  public final ImageView ivVideoguideLeftforward;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final LinearLayout llMultivideoBigwindowUser;

  /**
   * Declared as a LinearLayout although named as a button, so callers get container methods on it,
   * not ImageView ones.
   */
  @NonNull
  public final LinearLayout trtcBtnHangup;

  @NonNull
  public final ImageView trtcBtnIm;

  @NonNull
  public final ImageView trtcBtnMuteAudio;

  @NonNull
  public final ImageView trtcBtnMuteCamera;

  @NonNull
  public final ImageView trtcBtnSwitchCamera;

  /**
   * A custom view class: the view found under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TRTCVideoLayoutManager trtcLayoutManager;

  @NonNull
  public final LinearLayout trtcLlController;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvIdendityBig;

  @NonNull
  public final TextView tvNameBig;

  @NonNull
  public final TextView tvUnreadmsgCount;

  @NonNull
  public final ConstraintLayout viewHandMoveguide;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private ActivityChatpatVideoBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivBigwindowAudio, @NonNull ImageView ivHosterLabelBig,
      @NonNull ImageView ivVideoZoom, @NonNull ImageView ivVideoguideHand,
      @NonNull ImageView ivVideoguideLeftforward, @NonNull LinearLayout llBt,
      @NonNull LinearLayout llMultivideoBigwindowUser, @NonNull LinearLayout trtcBtnHangup,
      @NonNull ImageView trtcBtnIm, @NonNull ImageView trtcBtnMuteAudio,
      @NonNull ImageView trtcBtnMuteCamera, @NonNull ImageView trtcBtnSwitchCamera,
      @NonNull TRTCVideoLayoutManager trtcLayoutManager, @NonNull LinearLayout trtcLlController,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvIdendityBig,
      @NonNull TextView tvNameBig, @NonNull TextView tvUnreadmsgCount,
      @NonNull ConstraintLayout viewHandMoveguide) {
    this.root = root;
    this.ivBigwindowAudio = ivBigwindowAudio;
    this.ivHosterLabelBig = ivHosterLabelBig;
    this.ivVideoZoom = ivVideoZoom;
    this.ivVideoguideHand = ivVideoguideHand;
    this.ivVideoguideLeftforward = ivVideoguideLeftforward;
    this.llBt = llBt;
    this.llMultivideoBigwindowUser = llMultivideoBigwindowUser;
    this.trtcBtnHangup = trtcBtnHangup;
    this.trtcBtnIm = trtcBtnIm;
    this.trtcBtnMuteAudio = trtcBtnMuteAudio;
    this.trtcBtnMuteCamera = trtcBtnMuteCamera;
    this.trtcBtnSwitchCamera = trtcBtnSwitchCamera;
    this.trtcLayoutManager = trtcLayoutManager;
    this.trtcLlController = trtcLlController;
    this.tvCountdownTime = tvCountdownTime;
    this.tvIdendityBig = tvIdendityBig;
    this.tvNameBig = tvNameBig;
    this.tvUnreadmsgCount = tvUnreadmsgCount;
    this.viewHandMoveguide = viewHandMoveguide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChatpatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatpatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params for the root. Attach is
    // always false so that inflate returns the layout's own root, which bind needs, rather than
    // the parent it would return when attaching.
    View root = inflater.inflate(R.layout.activity_chatpat_video, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatpatVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before the search so that, after a break, id still names the view that
    // failed. Moving an assignment after its search would report the previous view's id instead.
    missingId: {
      id = R.id.iv_bigwindow_audio;
      // findChildViewById returns null when no view below rootView carries the id, and each null
      // check below relies on that.
      ImageView ivBigwindowAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivBigwindowAudio == null) {
        break missingId;
      }

      id = R.id.iv_hoster_label_big;
      ImageView ivHosterLabelBig = ViewBindings.findChildViewById(rootView, id);
      if (ivHosterLabelBig == null) {
        break missingId;
      }

      id = R.id.iv_video_zoom;
      ImageView ivVideoZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoZoom == null) {
        break missingId;
      }

      id = R.id.iv_videoguide_hand;
      ImageView ivVideoguideHand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoguideHand == null) {
        break missingId;
      }

      id = R.id.iv_videoguide_leftforward;
      ImageView ivVideoguideLeftforward = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoguideLeftforward == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.ll_multivideo_bigwindow_user;
      LinearLayout llMultivideoBigwindowUser = ViewBindings.findChildViewById(rootView, id);
      if (llMultivideoBigwindowUser == null) {
        break missingId;
      }

      id = R.id.trtc_btn_hangup;
      LinearLayout trtcBtnHangup = ViewBindings.findChildViewById(rootView, id);
      if (trtcBtnHangup == null) {
        break missingId;
      }

      id = R.id.trtc_btn_im;
      ImageView trtcBtnIm = ViewBindings.findChildViewById(rootView, id);
      if (trtcBtnIm == null) {
        break missingId;
      }

      id = R.id.trtc_btn_mute_audio;
      ImageView trtcBtnMuteAudio = ViewBindings.findChildViewById(rootView, id);
      if (trtcBtnMuteAudio == null) {
        break missingId;
      }

      id = R.id.trtc_btn_mute_camera;
      ImageView trtcBtnMuteCamera = ViewBindings.findChildViewById(rootView, id);
      if (trtcBtnMuteCamera == null) {
        break missingId;
      }

      id = R.id.trtc_btn_switch_camera;
      ImageView trtcBtnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (trtcBtnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.trtc_layout_manager;
      TRTCVideoLayoutManager trtcLayoutManager = ViewBindings.findChildViewById(rootView, id);
      if (trtcLayoutManager == null) {
        break missingId;
      }

      id = R.id.trtc_ll_controller;
      LinearLayout trtcLlController = ViewBindings.findChildViewById(rootView, id);
      if (trtcLlController == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_idendity_big;
      TextView tvIdendityBig = ViewBindings.findChildViewById(rootView, id);
      if (tvIdendityBig == null) {
        break missingId;
      }

      id = R.id.tv_name_big;
      TextView tvNameBig = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBig == null) {
        break missingId;
      }

      id = R.id.tv_unreadmsg_count;
      TextView tvUnreadmsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadmsgCount == null) {
        break missingId;
      }

      id = R.id.view_hand_moveguide;
      ConstraintLayout viewHandMoveguide = ViewBindings.findChildViewById(rootView, id);
      if (viewHandMoveguide == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A different root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityChatpatVideoBinding((RelativeLayout) rootView, ivBigwindowAudio,
          ivHosterLabelBig, ivVideoZoom, ivVideoguideHand, ivVideoguideLeftforward, llBt,
          llMultivideoBigwindowUser, trtcBtnHangup, trtcBtnIm, trtcBtnMuteAudio, trtcBtnMuteCamera,
          trtcBtnSwitchCamera, trtcLayoutManager, trtcLlController, tvCountdownTime, tvIdendityBig,
          tvNameBig, tvUnreadmsgCount, viewHandMoveguide);
    }
    // getResourceName gives the full "package:type/entry" form, such as
    // "net.milazo.app:id/tv_name_big", naming the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. A layout that lacks a
    // view fails here at bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
