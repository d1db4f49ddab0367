/*
 * Wires a NormalHolder to the views of its item layout and later undoes that wiring. The
 * constructor looks up each required view in source by resource id, casts it to the type of the
 * holder field and stores it in the holder. Four of those views also get a debouncing click
 * listener that forwards to the holder's onViewClicked: the portrait, the name, the level badge
 * and the relate-link row. Those four views are kept in fields so that unbind can detach their
 * listeners. unbind may run only once per binding: it clears target first, nulls every holder
 * field, then removes the four listeners.
 */
package com.zalralio.h_doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.circle.ExpandTextView;
import com.zalralio.h_doctor.view.circle.FindTabCircleCommentListView;
import com.zalralio.h_doctor.view.circle.MultiImageView4Solid;

import net.milazo.app.R;

/**
 * Implements Unbinder so that whoever created the binding can release the holder's view references
 * through unbind.
 */
public class FindTabCircleListAdapter$NormalHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FindTabCircleListAdapter.NormalHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the portrait view; the three fields
   * below do the same for name, level and relate-link.
   */
  private View portraitView;

  private View nameView;

  private View levelView;

  private View relateLinkView;

  /**
   * Utils.findRequiredView throws an exception that names the given field and method text when an
   * id is not found in source, so the layout must contain every id listed here. For clickable
   * views, the same View object is cast into the holder and also remembered in a local field.
   */
  @UiThread
  public FindTabCircleListAdapter$NormalHolder_ViewBinding(FindTabCircleListAdapter.NormalHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", CircleImageIconView.class);
    portraitView = view;
    // DebouncingOnClickListener passes the click to doClick; all four listeners call the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_level, "field 'ivLevel' and method 'onViewClicked'");
    target.ivLevel = Utils.castView(view, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are found and cast in a single call, and no reference is kept
    // here for them.
    target.ivFamous = Utils.findRequiredViewAsType(source, R.id.iv_famous, "field 'ivFamous'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvRewardValue = Utils.findRequiredViewAsType(source, R.id.tv_reward_value, "field 'tvRewardValue'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandTextView.class);
    target.tvContentState = Utils.findRequiredViewAsType(source, R.id.tv_content_state, "field 'tvContentState'", TextView.class);
    target.viewMultiImg = Utils.findRequiredViewAsType(source, R.id.view_multi_img, "field 'viewMultiImg'", MultiImageView4Solid.class);
    target.rlVideoPreimg = Utils.findRequiredViewAsType(source, R.id.rl_video_preimg, "field 'rlVideoPreimg'", RelativeLayout.class);
    target.ivVideoPreimg = Utils.findRequiredViewAsType(source, R.id.iv_video_preimg, "field 'ivVideoPreimg'", ImageView.class);
    target.tvTagGroup = Utils.findRequiredViewAsType(source, R.id.tv_taggroup, "field 'tvTagGroup'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.ivSupportOrnot = Utils.findRequiredViewAsType(source, R.id.iv_support_ornot, "field 'ivSupportOrnot'", ImageView.class);
    target.tvSupportDesc = Utils.findRequiredViewAsType(source, R.id.tv_support_desc, "field 'tvSupportDesc'", TextView.class);
    target.rlSupport = Utils.findRequiredViewAsType(source, R.id.rl_support, "field 'rlSupport'", RelativeLayout.class);
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'tvShareDesc'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.childCommentList = Utils.findRequiredViewAsType(source, R.id.view_child_commentlist, "field 'childCommentList'", FindTabCircleCommentListView.class);
    target.ivBestcommentTip = Utils.findRequiredViewAsType(source, R.id.iv_bestcomment_tip, "field 'ivBestcommentTip'", ImageView.class);
    target.rlHotcommentTip = Utils.findRequiredViewAsType(source, R.id.rl_hotcomment_tip, "field 'rlHotcommentTip'", RelativeLayout.class);
    // divide is stored as a plain View, so no cast is needed.
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    view = Utils.findRequiredView(source, R.id.ll_relate_link, "field 'llRelateLink' and method 'onViewClicked'");
    target.llRelateLink = Utils.castView(view, R.id.ll_relate_link, "field 'llRelateLink'", LinearLayout.class);
    relateLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRelateLink = Utils.findRequiredViewAsType(source, R.id.iv_relate_link, "field 'ivRelateLink'", ImageView.class);
    target.tvRelateLink = Utils.findRequiredViewAsType(source, R.id.tv_relate_link, "field 'tvRelateLink'", TextView.class);
    target.tvAtUsers = Utils.findRequiredViewAsType(source, R.id.tv_at_users, "field 'tvAtUsers'", TextView.class);
    target.llCircleColumn = Utils.findRequiredViewAsType(source, R.id.ll_circle_column, "field 'llCircleColumn'", LinearLayout.class);
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  /**
   * Must be called at most once; after it returns the holder's bound fields are null and the four
   * clickable views no longer call onViewClicked.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindTabCircleListAdapter.NormalHolder target = this.target;
    // Reading and clearing target first makes a repeated call throw instead of touching a holder
    // that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.ivLevel = null;
    target.ivFamous = null;
    target.tvFocus = null;
    target.tvDelete = null;
    target.tvRewardValue = null;
    target.tvContent = null;
    target.tvContentState = null;
    target.viewMultiImg = null;
    target.rlVideoPreimg = null;
    target.ivVideoPreimg = null;
    target.tvTagGroup = null;
    target.tvTime = null;
    target.tvCommentCount = null;
    target.ivSupportOrnot = null;
    target.tvSupportDesc = null;
    target.rlSupport = null;
    target.tvShareDesc = null;
    target.rlShare = null;
    target.childCommentList = null;
    target.ivBestcommentTip = null;
    target.rlHotcommentTip = null;
    target.divide = null;
    target.llRelateLink = null;
    target.ivRelateLink = null;
    target.tvRelateLink = null;
    target.tvAtUsers = null;
    target.llCircleColumn = null;
    target.tvColumnName = null;
    target.tvTop = null;

    // Listeners are removed through the remembered views, not the holder, because the holder's
    // fields were just set to null.
    portraitView.setOnClickListener(null);
    portraitView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    relateLinkView.setOnClickListener(null);
    relateLinkView = null;
  }
}
