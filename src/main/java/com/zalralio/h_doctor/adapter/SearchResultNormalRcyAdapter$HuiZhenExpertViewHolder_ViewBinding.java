/*
 * Connects the ten view fields of HuiZhenExpertViewHolder to the views of an inflated item layout,
 * and disconnects them again. ButterKnife.bind, called in that holder's constructor, creates this
 * binder. The binder keeps the target until unbind clears it.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.milazo.app.R;

public class SearchResultNormalRcyAdapter$HuiZhenExpertViewHolder_ViewBinding implements Unbinder {
  private SearchResultNormalRcyAdapter.HuiZhenExpertViewHolder target;

  @UiThread
  public SearchResultNormalRcyAdapter$HuiZhenExpertViewHolder_ViewBinding(
      SearchResultNormalRcyAdapter.HuiZhenExpertViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is absent from the
    // layout or the view found has another type. A layout change must therefore keep all ten ids
    // and their view types.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rcyLabel = Utils.findRequiredViewAsType(source, R.id.rcy_label, "field 'rcyLabel'", RecyclerView.class);
    target.tvPatientComment = Utils.findRequiredViewAsType(source, R.id.tv_patient_comment, "field 'tvPatientComment'", TextView.class);
    target.tvOnlineConsult = Utils.findRequiredViewAsType(source, R.id.tv_online_consult, "field 'tvOnlineConsult'", TextView.class);
    target.tvPeerComment = Utils.findRequiredViewAsType(source, R.id.tv_peer_comment, "field 'tvPeerComment'", TextView.class);
    target.tvRemoteConsult = Utils.findRequiredViewAsType(source, R.id.tv_remote_consult, "field 'tvRemoteConsult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultNormalRcyAdapter.HuiZhenExpertViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null. target is cleared
    // before the fields, so the guard holds from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvWork = null;
    target.tvDesc = null;
    target.rcyLabel = null;
    target.tvPatientComment = null;
    target.tvOnlineConsult = null;
    target.tvPeerComment = null;
    target.tvRemoteConsult = null;
  }
}
