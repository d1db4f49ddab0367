/*
 * Binds every view a DetailHolder uses from its item layout and wires click handling. The
 * constructor looks each view up by resource id in the inflated item, casts it to the holder
 * field's type and stores it on the holder. For the portrait, name, level and related-link views
 * it also keeps the raw view here and installs a debounced listener that forwards to the holder's
 * onViewClicked. unbind reverses all of this: it nulls each holder field, detaches the four
 * listeners and drops the target, so each binding can be unbound once.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.circle.MultiImageView;

import net.milazo.app.R;

public class CircleListItemDetailAdapter$DetailHolder_ViewBinding implements Unbinder {
   /**
    * Holder being bound; unbind sets it to null, and that null is what makes a second unbind
    * throw.
    */
   private CircleListItemDetailAdapter.DetailHolder target;
   /**
    * The four clickable views are kept here so unbind can remove their listeners; display-only
    * views have nothing attached, so they need no reference.
    */
   private View viewPortrait;
   private View viewName;
   private View viewLevel;
   private View viewRelateLink;

   /**
    * Runs on the UI thread with source being the inflated item view. findRequiredView and
    * findRequiredViewAsType throw if an id is missing from the layout, using the quoted
    * description to name the field, so a layout that lacks any of these ids fails here instead of
    * leaving a null field to crash later.
    */
   @UiThread
   public CircleListItemDetailAdapter$DetailHolder_ViewBinding(final CircleListItemDetailAdapter.DetailHolder target, View source) {
      this.target = target;
      // Lookup and cast are separate steps for clickable views because the same raw View must both
      // fill the holder field and receive the listener.
      View view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
      target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", CircleImageIconView.class);
      this.viewPortrait = view;
      // The debounced listener drops a click that arrives while an earlier one is still inside the
      // debounce window, then calls doClick. All four clickable views go to one onViewClicked,
      // which can only tell them apart by the view passed in.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
      target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
      this.viewName = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_level, "field 'ivLevel' and method 'onViewClicked'");
      target.ivLevel = Utils.castView(view, R.id.iv_level, "field 'ivLevel'", ImageView.class);
      this.viewLevel = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      // Display-only views are found and cast in one call; they get no listener and no stored
      // reference.
      target.ivFamous = Utils.findRequiredViewAsType(source, R.id.iv_famous, "field 'ivFamous'", ImageView.class);
      target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
      target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
      target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
      target.rlTitleSec = Utils.findRequiredViewAsType(source, R.id.rl_title_sec, "field 'rlTitleSec'", RelativeLayout.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvRewardValue = Utils.findRequiredViewAsType(source, R.id.tv_reward_value, "field 'tvRewardValue'", TextView.class);
      // The related-link row is the fourth clickable view and is bound the same way as portrait,
      // name and level.
      view = Utils.findRequiredView(source, R.id.ll_relate_link, "field 'llRelateLink' and method 'onViewClicked'");
      target.llRelateLink = Utils.castView(view, R.id.ll_relate_link, "field 'llRelateLink'", LinearLayout.class);
      this.viewRelateLink = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.ivRelateLink = Utils.findRequiredViewAsType(source, R.id.iv_relate_link, "field 'ivRelateLink'", ImageView.class);
      target.tvRelateLink = Utils.findRequiredViewAsType(source, R.id.tv_relate_link, "field 'tvRelateLink'", TextView.class);
      target.viewMultiImg = Utils.findRequiredViewAsType(source, R.id.view_multi_img, "field 'viewMultiImg'", MultiImageView.class);
      target.rlVideoPreimg = Utils.findRequiredViewAsType(source, R.id.rl_video_preimg, "field 'rlVideoPreimg'", RelativeLayout.class);
      target.ivVideoPreimg = Utils.findRequiredViewAsType(source, R.id.iv_video_preimg, "field 'ivVideoPreimg'", ImageView.class);
      target.tvTaggroup = Utils.findRequiredViewAsType(source, R.id.tv_taggroup, "field 'tvTaggroup'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
      target.ivSupportOrnot = Utils.findRequiredViewAsType(source, R.id.iv_support_ornot, "field 'ivSupportOrnot'", ImageView.class);
      target.tvSupportDesc = Utils.findRequiredViewAsType(source, R.id.tv_support_desc, "field 'tvSupportDesc'", TextView.class);
      target.rlSupport = Utils.findRequiredViewAsType(source, R.id.rl_support, "field 'rlSupport'", RelativeLayout.class);
      target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
      target.rcyAtUsers = Utils.findRequiredViewAsType(source, R.id.rcy_at_users, "field 'rcyAtUsers'", RecyclerView.class);
      target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
      target.llCircleColumn = Utils.findRequiredViewAsType(source, R.id.ll_circle_column, "field 'llCircleColumn'", LinearLayout.class);
      target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
   }

   /**
    * May be called only once per binding; a second call finds target already null and throws
    * IllegalStateException.
    */
   @Override
   @CallSuper
   public void unbind() {
      CircleListItemDetailAdapter.DetailHolder detailHolder = this.target;
      if (detailHolder != null) {
         // Target is cleared before anything else, so the binding counts as used even if a later
         // step throws.
         this.target = null;
         detailHolder.ivPortrait = null;
         detailHolder.tvName = null;
         detailHolder.ivLevel = null;
         detailHolder.ivFamous = null;
         detailHolder.tvFocus = null;
         detailHolder.tvDelete = null;
         detailHolder.tvHospital = null;
         detailHolder.rlTitleSec = null;
         detailHolder.tvTitle = null;
         detailHolder.tvRewardValue = null;
         detailHolder.llRelateLink = null;
         detailHolder.ivRelateLink = null;
         detailHolder.tvRelateLink = null;
         detailHolder.viewMultiImg = null;
         detailHolder.rlVideoPreimg = null;
         detailHolder.ivVideoPreimg = null;
         detailHolder.tvTaggroup = null;
         detailHolder.tvTime = null;
         detailHolder.tvCommentCount = null;
         detailHolder.ivSupportOrnot = null;
         detailHolder.tvSupportDesc = null;
         detailHolder.rlSupport = null;
         detailHolder.tvShareDesc = null;
         detailHolder.rcyAtUsers = null;
         detailHolder.rlShare = null;
         detailHolder.llCircleColumn = null;
         detailHolder.tvColumnName = null;
         // Listeners are removed through the views stored in this class because the holder's own
         // fields were nulled just above; without these references the listeners, which capture
         // the holder, would stay attached.
         this.viewPortrait.setOnClickListener(null);
         this.viewPortrait = null;
         this.viewName.setOnClickListener(null);
         this.viewName = null;
         this.viewLevel.setOnClickListener(null);
         this.viewLevel = null;
         this.viewRelateLink.setOnClickListener(null);
         this.viewRelateLink = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
