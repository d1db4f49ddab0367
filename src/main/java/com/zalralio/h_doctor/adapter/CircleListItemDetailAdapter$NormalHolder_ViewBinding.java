/*
 * Binds the views of a NormalHolder from its item layout the same way as the detail binding, but
 * with only two clickable views: portrait and name. The constructor looks up each required view by
 * id, casts it and stores it on the holder. For the two clickable views it also keeps the raw view
 * and attaches a debounced listener that calls the holder's onViewClicked. unbind nulls the holder
 * fields and detaches both listeners, and it works once per binding.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.circle.CircleItemDetailCommentListView;

import net.milazo.app.R;

public class CircleListItemDetailAdapter$NormalHolder_ViewBinding implements Unbinder {
   /**
    * Null after unbind; that null is what a repeated unbind detects before it throws.
    */
   private CircleListItemDetailAdapter.NormalHolder target;
   /**
    * Kept only so unbind can clear the listeners on these two views after the holder's fields are
    * gone.
    */
   private View viewPortrait;
   private View viewName;

   /**
    * Must run on the UI thread. Any id missing from source makes the lookup throw at once, and the
    * quoted text names the field that could not be bound.
    */
   @UiThread
   public CircleListItemDetailAdapter$NormalHolder_ViewBinding(final CircleListItemDetailAdapter.NormalHolder target, View source) {
      this.target = target;
      View view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
      target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", CircleImageIconView.class);
      this.viewPortrait = view;
      // Portrait and name share one handler, onViewClicked, which receives the clicked view to
      // decide what to do; repeat clicks inside the debounce window are dropped.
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
      // The remaining views, including the best-comment and delete text views and the nested
      // comment list, are bound without listeners here, so any clicks on them must be attached
      // elsewhere.
      target.tvRewardWinnerTip = Utils.findRequiredViewAsType(source, R.id.tv_reward_winner_tip, "field 'tvRewardWinnerTip'", TextView.class);
      target.ivSupportOrnot = Utils.findRequiredViewAsType(source, R.id.iv_support_ornot, "field 'ivSupportOrnot'", ImageView.class);
      target.tvSupportDesc = Utils.findRequiredViewAsType(source, R.id.tv_support_desc, "field 'tvSupportDesc'", TextView.class);
      target.rlSupport = Utils.findRequiredViewAsType(source, R.id.rl_support, "field 'rlSupport'", RelativeLayout.class);
      target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvSetBestcomment = Utils.findRequiredViewAsType(source, R.id.tv_set_bestcomment, "field 'tvSetBestcomment'", TextView.class);
      target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
      target.viewChildCommentlist = Utils.findRequiredViewAsType(source, R.id.view_child_commentlist, "field 'viewChildCommentlist'", CircleItemDetailCommentListView.class);
      target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tvLoadMore'", TextView.class);
   }

   /**
    * Throws IllegalStateException if the bindings were already cleared, so callers must unbind
    * each holder binding exactly once.
    */
   @Override
   @CallSuper
   public void unbind() {
      CircleListItemDetailAdapter.NormalHolder normalHolder = this.target;
      if (normalHolder != null) {
         this.target = null;
         normalHolder.ivPortrait = null;
         normalHolder.tvName = null;
         normalHolder.tvRewardWinnerTip = null;
         normalHolder.ivSupportOrnot = null;
         normalHolder.tvSupportDesc = null;
         normalHolder.rlSupport = null;
         normalHolder.tvHospital = null;
         normalHolder.tvTitle = null;
         normalHolder.tvTime = null;
         normalHolder.tvSetBestcomment = null;
         normalHolder.tvDelete = null;
         normalHolder.viewChildCommentlist = null;
         normalHolder.tvLoadMore = null;
         // Uses the stored views because normalHolder.ivPortrait and tvName are already null at
         // this point.
         this.viewPortrait.setOnClickListener(null);
         this.viewPortrait = null;
         this.viewName.setOnClickListener(null);
         this.viewName = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
