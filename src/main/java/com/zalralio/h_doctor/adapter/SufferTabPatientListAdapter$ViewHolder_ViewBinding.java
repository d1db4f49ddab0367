/*
 * Connects the five annotated view fields of a patient-list row holder to views in its inflated
 * layout, and sets them back to null on unbind.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class SufferTabPatientListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SufferTabPatientListAdapter.ViewHolder target;

  @UiThread
  public SufferTabPatientListAdapter$ViewHolder_ViewBinding(SufferTabPatientListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the error
    // message names the field.
    target.imPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'imPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollowupStatus = Utils.findRequiredViewAsType(source, R.id.tv_followup_status, "field 'tvFollowupStatus'", TextView.class);
    target.tvSufferInfo = Utils.findRequiredViewAsType(source, R.id.tv_suffer_info, "field 'tvSufferInfo'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SufferTabPatientListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPortrait = null;
    target.tvName = null;
    target.tvFollowupStatus = null;
    target.tvSufferInfo = null;
    target.tvTag = null;
  }
}
