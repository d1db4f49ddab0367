/*
 * Binds the activity_patient_detail_v4 layout, a RelativeLayout root with twenty descendant views,
 * to typed final fields. inflate inflates the tree and calls bind, and callers with an existing
 * root can call bind directly. bind resolves each child by id in a fixed sequence, stops at the
 * first absent one and throws with its resource name. A returned instance therefore has every
 * field non-null, and no field changes after construction.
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

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PatientDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the divide1 id satisfies the lookup, but
   * only View methods are available without a cast.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final ImageView ivFollowupQuestionaireArrow;

  @NonNull
  public final ImageView ivMedicalRecordArrow;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llNameSection;

  @NonNull
  public final RelativeLayout rlFollowupQuestionaireSection;

  @NonNull
  public final RelativeLayout rlFollowupStasticSection;

  @NonNull
  public final RelativeLayout rlMedicalRecordSection;

  @NonNull
  public final RelativeLayout rlTagSection;

  @NonNull
  public final TextView tvAddTherapyRecord;

  @NonNull
  public final TextView tvBaseinfo;

  @NonNull
  public final TextView tvFollowupQuestionaireCount;

  @NonNull
  public final TextView tvFollowupStatus;

  @NonNull
  public final TextView tvMedicalRecordCount;

  @NonNull
  public final TextView tvMoreinfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendFollowup;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagPlaceholder;

  /**
   * Private, so instances come only from bind, after every argument was found. Many parameters
   * share a type, so a reordering here or in the call at the end of bind would still compile and
   * quietly bind the wrong views.
   */
  private PatientDetailBinding(@NonNull RelativeLayout rootView, @NonNull View divide1,
      @NonNull ImageView ivFollowupQuestionaireArrow, @NonNull ImageView ivMedicalRecordArrow,
      @NonNull ImageView ivPortrait, @NonNull LinearLayout llNameSection,
      @NonNull RelativeLayout rlFollowupQuestionaireSection,
      @NonNull RelativeLayout rlFollowupStasticSection,
      @NonNull RelativeLayout rlMedicalRecordSection, @NonNull RelativeLayout rlTagSection,
      @NonNull TextView tvAddTherapyRecord, @NonNull TextView tvBaseinfo,
      @NonNull TextView tvFollowupQuestionaireCount, @NonNull TextView tvFollowupStatus,
      @NonNull TextView tvMedicalRecordCount, @NonNull TextView tvMoreinfo,
      @NonNull TextView tvName, @NonNull TextView tvSendFollowup, @NonNull TextView tvSendMsg,
      @NonNull TextView tvTag, @NonNull TextView tvTagPlaceholder) {
    this.rootView = rootView;
    this.divide1 = divide1;
    this.ivFollowupQuestionaireArrow = ivFollowupQuestionaireArrow;
    this.ivMedicalRecordArrow = ivMedicalRecordArrow;
    this.ivPortrait = ivPortrait;
    this.llNameSection = llNameSection;
    this.rlFollowupQuestionaireSection = rlFollowupQuestionaireSection;
    this.rlFollowupStasticSection = rlFollowupStasticSection;
    this.rlMedicalRecordSection = rlMedicalRecordSection;
    this.rlTagSection = rlTagSection;
    this.tvAddTherapyRecord = tvAddTherapyRecord;
    this.tvBaseinfo = tvBaseinfo;
    this.tvFollowupQuestionaireCount = tvFollowupQuestionaireCount;
    this.tvFollowupStatus = tvFollowupStatus;
    this.tvMedicalRecordCount = tvMedicalRecordCount;
    this.tvMoreinfo = tvMoreinfo;
    this.tvName = tvName;
    this.tvSendFollowup = tvSendFollowup;
    this.tvSendMsg = tvSendMsg;
    this.tvTag = tvTag;
    this.tvTagPlaceholder = tvTagPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root carries no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the addView below does it and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_patient_detail_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the first view that
      // was not found; later views are not checked.
      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.iv_followup_questionaire_arrow;
      // The lookup result is cast to the declared type, so an id placed on a different view class
      // fails with ClassCastException instead of the missing-view exception.
      ImageView ivFollowupQuestionaireArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowupQuestionaireArrow == null) {
        break missingId;
      }

      id = R.id.iv_medical_record_arrow;
      ImageView ivMedicalRecordArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalRecordArrow == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_name_section;
      LinearLayout llNameSection = ViewBindings.findChildViewById(rootView, id);
      if (llNameSection == null) {
        break missingId;
      }

      id = R.id.rl_followup_questionaire_section;
      RelativeLayout rlFollowupQuestionaireSection = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowupQuestionaireSection == null) {
        break missingId;
      }

      id = R.id.rl_followup_stastic_section;
      RelativeLayout rlFollowupStasticSection = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowupStasticSection == null) {
        break missingId;
      }

      id = R.id.rl_medical_record_section;
      RelativeLayout rlMedicalRecordSection = ViewBindings.findChildViewById(rootView, id);
      if (rlMedicalRecordSection == null) {
        break missingId;
      }

      id = R.id.rl_tag_section;
      RelativeLayout rlTagSection = ViewBindings.findChildViewById(rootView, id);
      if (rlTagSection == null) {
        break missingId;
      }

      // From here on, the eleven text views are looked up in the same order as the constructor
      // parameters, which keeps the final call easy to check against the constructor.
      id = R.id.tv_add_therapy_record;
      TextView tvAddTherapyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTherapyRecord == null) {
        break missingId;
      }

      id = R.id.tv_baseinfo;
      TextView tvBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseinfo == null) {
        break missingId;
      }

      id = R.id.tv_followup_questionaire_count;
      TextView tvFollowupQuestionaireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupQuestionaireCount == null) {
        break missingId;
      }

      id = R.id.tv_followup_status;
      TextView tvFollowupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupStatus == null) {
        break missingId;
      }

      id = R.id.tv_medical_record_count;
      TextView tvMedicalRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_moreinfo;
      TextView tvMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreinfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send_followup;
      TextView tvSendFollowup = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFollowup == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_placeholder;
      TextView tvTagPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPlaceholder == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all twenty
      // children were found.
      return new PatientDetailBinding((RelativeLayout) rootView, divide1,
          ivFollowupQuestionaireArrow, ivMedicalRecordArrow, ivPortrait, llNameSection,
          rlFollowupQuestionaireSection, rlFollowupStasticSection, rlMedicalRecordSection,
          rlTagSection, tvAddTherapyRecord, tvBaseinfo, tvFollowupQuestionaireCount,
          tvFollowupStatus, tvMedicalRecordCount, tvMoreinfo, tvName, tvSendFollowup, tvSendMsg,
          tvTag, tvTagPlaceholder);
    }
    // getResourceName yields a package:type/entry string, so a missing tv_tag_placeholder gives a
    // message ending in id/tv_tag_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
