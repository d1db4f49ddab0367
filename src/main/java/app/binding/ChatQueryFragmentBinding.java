/*
 * Gives typed access to the children of the ih_query_chat_fragment layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which finds every required child under the
 * root, wraps the loadingview include in its own LoadingViewBinding, and hands the results to the
 * private constructor. All fields are final and set once, so a caller gets either a binding with
 * every reference present or a NullPointerException naming the first ID not found. Because of the
 * nested binding, a lookup failure can also come from LoadingViewBinding.bind rather than from
 * this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.ui.chat.view.AudioRecordView;

import net.milazo.app.R;

public final class ChatQueryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivGotoRight;

  @NonNull
  public final ImageView ivGotoRight1;

  @NonNull
  public final ImageView ivLoadMedia;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout llFinshclosed;

  @NonNull
  public final LinearLayout llGoPatprofile;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llShowPatcase;

  /**
   * Holds the binding that LoadingViewBinding.bind built from the loadingview child, not the raw
   * View found under that ID.
   */
  @NonNull
  public final LoadingViewBinding loadingview;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingLeftTimeTip;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final RelativeLayout rlRecordingTip;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final ConstraintLayout topInfoFastquery;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvPatAge;

  @NonNull
  public final TextView tvPatDisease;

  @NonNull
  public final TextView tvPatProfile;

  @NonNull
  public final TextView tvQuerystate;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSend;

  /**
   * Typed as AudioRecordView, so the view under view_audio_press must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final AudioRecordView viewAudioPress;

  /**
   * Typed as plain View, so whatever view class sits under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, and its only call is at the end of bind, after every lookup has returned non-null, so
   * no field is ever null once a binding exists.
   */
  private ChatQueryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditText etInput,
      @NonNull ImageView ivAudio, @NonNull ImageView ivGotoRight, @NonNull ImageView ivGotoRight1,
      @NonNull ImageView ivLoadMedia, @NonNull ImageView ivRedPoint,
      @NonNull LinearLayout llFinshclosed, @NonNull LinearLayout llGoPatprofile,
      @NonNull LinearLayout llInput,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llShowPatcase,
      @NonNull LoadingViewBinding loadingview, @NonNull RecyclerView rcyList,
      @NonNull ImageView recordingIcon, @NonNull TextView recordingLeftTimeTip,
      @NonNull TextView recordingTips, @NonNull RelativeLayout rlRecordingTip,
      @NonNull RecyclerView rvMedia, @NonNull ConstraintLayout topInfoFastquery,
      @NonNull TextView tvAccept, @NonNull TextView tvPatAge, @NonNull TextView tvPatDisease,
      @NonNull TextView tvPatProfile, @NonNull TextView tvQuerystate, @NonNull TextView tvQuit,
      @NonNull TextView tvSend, @NonNull AudioRecordView viewAudioPress, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etInput = etInput;
    this.ivAudio = ivAudio;
    this.ivGotoRight = ivGotoRight;
    this.ivGotoRight1 = ivGotoRight1;
    this.ivLoadMedia = ivLoadMedia;
    this.ivRedPoint = ivRedPoint;
    this.llFinshclosed = llFinshclosed;
    this.llGoPatprofile = llGoPatprofile;
    this.llInput = llInput;
    this.llOperate = llOperate;
    this.llShowPatcase = llShowPatcase;
    this.loadingview = loadingview;
    this.rcyList = rcyList;
    this.recordingIcon = recordingIcon;
    this.recordingLeftTimeTip = recordingLeftTimeTip;
    this.recordingTips = recordingTips;
    this.rlRecordingTip = rlRecordingTip;
    this.rvMedia = rvMedia;
    this.topInfoFastquery = topInfoFastquery;
    this.tvAccept = tvAccept;
    this.tvPatAge = tvPatAge;
    this.tvPatDisease = tvPatDisease;
    this.tvPatProfile = tvPatProfile;
    this.tvQuerystate = tvQuerystate;
    this.tvQuit = tvQuit;
    this.tvSend = tvSend;
    this.viewAudioPress = viewAudioPress;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQueryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQueryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still supplies layout params, and the
    // optional attach is done by addView instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ih_query_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing ID in the order below, starting with content_layout. Later IDs are
   * not checked once one fails.
   */
  @NonNull
  public static ChatQueryFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves this labeled block, skips the return and lands on the throw below with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      // iv_load_media is checked before iv_goto_right and iv_goto_right1 although the constructor
      // takes it after them, so if iv_load_media and iv_goto_right are both missing the error
      // names iv_load_media.
      id = R.id.iv_load_media;
      ImageView ivLoadMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadMedia == null) {
        break missingId;
      }

      id = R.id.iv_goto_right;
      ImageView ivGotoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoRight == null) {
        break missingId;
      }

      id = R.id.iv_goto_right1;
      ImageView ivGotoRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoRight1 == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.ll_finshclosed;
      LinearLayout llFinshclosed = ViewBindings.findChildViewById(rootView, id);
      if (llFinshclosed == null) {
        break missingId;
      }

      id = R.id.ll_go_patprofile;
      LinearLayout llGoPatprofile = ViewBindings.findChildViewById(rootView, id);
      if (llGoPatprofile == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_show_patcase;
      LinearLayout llShowPatcase = ViewBindings.findChildViewById(rootView, id);
      if (llShowPatcase == null) {
        break missingId;
      }

      // Found as a plain View and then passed to LoadingViewBinding.bind, so a missing loadingview
      // reports its own ID here, while a missing view inside it fails inside that nested bind.
      id = R.id.loadingview;
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingview = LoadingViewBinding.bind(loadingview);

      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_leftTimeTip;
      TextView recordingLeftTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (recordingLeftTimeTip == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.rl_recording_tip;
      RelativeLayout rlRecordingTip = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordingTip == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.top_info_fastquery;
      ConstraintLayout topInfoFastquery = ViewBindings.findChildViewById(rootView, id);
      if (topInfoFastquery == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_pat_age;
      TextView tvPatAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPatAge == null) {
        break missingId;
      }

      id = R.id.tv_pat_disease;
      TextView tvPatDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvPatDisease == null) {
        break missingId;
      }

      id = R.id.tv_pat_profile;
      TextView tvPatProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvPatProfile == null) {
        break missingId;
      }

      id = R.id.tv_querystate;
      TextView tvQuerystate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuerystate == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to AudioRecordView happens at this assignment; a
      // view of another class under this ID throws ClassCastException instead of the missing-ID
      // message.
      id = R.id.view_audio_press;
      AudioRecordView viewAudioPress = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPress == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier lookup in the block found its
      // view.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order above; many
      // share a type, so swapping two ImageViews or TextViews would still compile but fill the
      // wrong fields.
      return new ChatQueryFragmentBinding((ConstraintLayout) rootView, contentLayout, etInput,
          ivAudio, ivGotoRight, ivGotoRight1, ivLoadMedia, ivRedPoint, llFinshclosed,
          llGoPatprofile, llInput, llOperate, llShowPatcase, binding_loadingview, rcyList,
          recordingIcon, recordingLeftTimeTip, recordingTips, rlRecordingTip, rvMedia,
          topInfoFastquery, tvAccept, tvPatAge, tvPatDisease, tvPatProfile, tvQuerystate, tvQuit,
          tvSend, viewAudioPress, viewLine);
    }
    // getResourceName yields the full package:type/entry name of the failed ID, which becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
