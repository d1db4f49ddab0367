/*
 * Binds PatientDetailV4Activity's header, section and action views from its layout and sends
 * clicks on eight of them to the activity's onViewClicked, passing the clicked view. Sixteen
 * activity fields are filled in all: eight display-only views and eight clickable ones. Each
 * clickable view is also kept in a private view field. The constructor fails fast on any missing
 * or mistyped view. unbind nulls every field, detaches the eight listeners and throws if it runs a
 * second time.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class PatientDetailV4Activity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here is what makes a repeat unbind throw.
   */
  private PatientDetailV4Activity target;

  /**
   * The eight private view fields mirror the clickable activity fields, so their listeners can
   * still be removed in unbind after those activity fields are nulled.
   */
  private View viewTvAddTherapyRecord;

  private View viewRlMedicalRecordSection;

  private View viewTvMoreinfo;

  private View viewRlTagSection;

  private View viewTvSendFollowup;

  private View viewRlFollowupQuestionaireSection;

  private View viewRlFollowupStasticSection;

  private View viewTvSendMsg;

  /**
   * Searches the whole window from its decor view, which holds the layout only after
   * setContentView has run; before that, the required lookups throw.
   */
  @UiThread
  public PatientDetailV4Activity_ViewBinding(PatientDetailV4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDetailV4Activity_ViewBinding(final PatientDetailV4Activity target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and type-checked in one step. A missing id or a view of the
    // wrong class throws IllegalStateException quoting the field name.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollowupStatus = Utils.findRequiredViewAsType(source, R.id.tv_followup_status, "field 'tvFollowupStatus'", TextView.class);
    target.tvBaseinfo = Utils.findRequiredViewAsType(source, R.id.tv_baseinfo, "field 'tvBaseinfo'", TextView.class);
    // Clickable views take two steps: findRequiredView, whose error message names both the field
    // and onViewClicked, then castView to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_moreinfo, "field 'tvMoreinfo' and method 'onViewClicked'");
    target.tvMoreinfo = Utils.castView(view, R.id.tv_moreinfo, "field 'tvMoreinfo'", TextView.class);
    viewTvMoreinfo = view;
    // The debouncing listener ignores further clicks on any bound view until its reset has run on
    // the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as v, so v is the only way the
        // activity can tell which one fired.
        target.onViewClicked(v);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTagPlaceHolder = Utils.findRequiredViewAsType(source, R.id.tv_tag_placeholder, "field 'tvTagPlaceHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tag_section, "field 'rlTagSection' and method 'onViewClicked'");
    target.rlTagSection = Utils.castView(view, R.id.rl_tag_section, "field 'rlTagSection'", RelativeLayout.class);
    viewRlTagSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMedicalRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_medical_record_count, "field 'tvMedicalRecordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_medical_record_section, "field 'rlMedicalRecordSection' and method 'onViewClicked'");
    target.rlMedicalRecordSection = Utils.castView(view, R.id.rl_medical_record_section, "field 'rlMedicalRecordSection'", RelativeLayout.class);
    viewRlMedicalRecordSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFollowupQuestionaireCount = Utils.findRequiredViewAsType(source, R.id.tv_followup_questionaire_count, "field 'tvFollowupQuestionaireCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_followup_questionaire_section, "field 'rlFollowupQuestionaireSection' and method 'onViewClicked'");
    target.rlFollowupQuestionaireSection = Utils.castView(view, R.id.rl_followup_questionaire_section, "field 'rlFollowupQuestionaireSection'", RelativeLayout.class);
    viewRlFollowupQuestionaireSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, every view bound is clickable and none is display-only.
    view = Utils.findRequiredView(source, R.id.rl_followup_stastic_section, "field 'rlFollowupStasticSection' and method 'onViewClicked'");
    target.rlFollowupStasticSection = Utils.castView(view, R.id.rl_followup_stastic_section, "field 'rlFollowupStasticSection'", RelativeLayout.class);
    viewRlFollowupStasticSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_followup, "field 'tvSendFollowup' and method 'onViewClicked'");
    target.tvSendFollowup = Utils.castView(view, R.id.tv_send_followup, "field 'tvSendFollowup'", TextView.class);
    viewTvSendFollowup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    viewTvSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_therapy_record, "field 'tvAddTherapyRecord' and method 'onViewClicked'");
    target.tvAddTherapyRecord = Utils.castView(view, R.id.tv_add_therapy_record, "field 'tvAddTherapyRecord'", TextView.class);
    viewTvAddTherapyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDetailV4Activity target = this.target;
    // Guards against unbinding twice, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen activity fields are nulled, so any activity code that runs after unbind sees
    // null views.
    target.ivPortrait = null;
    target.tvName = null;
    target.tvFollowupStatus = null;
    target.tvBaseinfo = null;
    target.tvMoreinfo = null;
    target.tvTag = null;
    target.tvTagPlaceHolder = null;
    target.rlTagSection = null;
    target.tvMedicalRecordCount = null;
    target.rlMedicalRecordSection = null;
    target.tvFollowupQuestionaireCount = null;
    target.rlFollowupQuestionaireSection = null;
    target.rlFollowupStasticSection = null;
    target.tvSendFollowup = null;
    target.tvSendMsg = null;
    target.tvAddTherapyRecord = null;

    // Detaching each listener releases the anonymous listener that holds the final target
    // reference, before the saved view itself is dropped.
    viewTvMoreinfo.setOnClickListener(null);
    viewTvMoreinfo = null;
    viewRlTagSection.setOnClickListener(null);
    viewRlTagSection = null;
    viewRlMedicalRecordSection.setOnClickListener(null);
    viewRlMedicalRecordSection = null;
    viewRlFollowupQuestionaireSection.setOnClickListener(null);
    viewRlFollowupQuestionaireSection = null;
    viewRlFollowupStasticSection.setOnClickListener(null);
    viewRlFollowupStasticSection = null;
    viewTvSendFollowup.setOnClickListener(null);
    viewTvSendFollowup = null;
    viewTvSendMsg.setOnClickListener(null);
    viewTvSendMsg = null;
    viewTvAddTherapyRecord.setOnClickListener(null);
    viewTvAddTherapyRecord = null;
  }
}
