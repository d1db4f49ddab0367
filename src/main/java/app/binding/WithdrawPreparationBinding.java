/*
 * Binds the withdraw preparation screen: several frames, a switch button with its frame, a nested
 * toolbar binding and several status text views, all stored as final fields under a
 * ConstraintLayout root. inflate builds the tree, and bind resolves the fourteen children in a
 * fixed order. As part of that pass, bind builds a CommonToolbarBinding for the included toolbar.
 * The first missing id stops binding with an exception naming it, so callers receive either a
 * complete binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

import net.milazo.app.R;

public final class WithdrawPreparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIdentity;

  @NonNull
  public final FrameLayout flWechat;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This field holds the nested binding for the included toolbar, not the raw include view. The
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final CommonToolbarBinding include2;

  @NonNull
  public final SwitchButton swWechat;

  @NonNull
  public final FrameLayout swWechatFrame;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGotoWithdraw;

  @NonNull
  public final TextView tvIdendityFailtip;

  @NonNull
  public final TextView tvIdendityState;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWechatDesc;

  private WithdrawPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIdentity, @NonNull FrameLayout flWechat,
      @NonNull FrameLayout frameLayout, @NonNull CommonToolbarBinding include2,
      @NonNull SwitchButton swWechat, @NonNull FrameLayout swWechatFrame, @NonNull TextView tv1,
      @NonNull TextView tvContent, @NonNull TextView tvGotoWithdraw,
      @NonNull TextView tvIdendityFailtip, @NonNull TextView tvIdendityState,
      @NonNull TextView tvStatus, @NonNull TextView tvType, @NonNull TextView tvWechatDesc) {
    this.rootView = rootView;
    this.flIdentity = flIdentity;
    this.flWechat = flWechat;
    this.frameLayout = frameLayout;
    this.include2 = include2;
    this.swWechat = swWechat;
    this.swWechatFrame = swWechatFrame;
    this.tv1 = tv1;
    this.tvContent = tvContent;
    this.tvGotoWithdraw = tvGotoWithdraw;
    this.tvIdendityFailtip = tvIdendityFailtip;
    this.tvIdendityState = tvIdendityState;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvWechatDesc = tvWechatDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawPreparationBinding bind(@NonNull View rootView) {
    // Breaks to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_identity;
      FrameLayout flIdentity = ViewBindings.findChildViewById(rootView, id);
      if (flIdentity == null) {
        break missingId;
      }

      id = R.id.fl_wechat;
      FrameLayout flWechat = ViewBindings.findChildViewById(rootView, id);
      if (flWechat == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The include is first found as a plain View, because its contents are bound separately
      // below rather than cast to one widget type.
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Binding the include here, before the remaining lookups, means an exception from the nested
      // bind surfaces before sw_wechat and later ids are checked. A missing include itself is
      // reported under include2 by the break above.
      CommonToolbarBinding binding_include2 = CommonToolbarBinding.bind(include2);

      id = R.id.sw_wechat;
      SwitchButton swWechat = ViewBindings.findChildViewById(rootView, id);
      if (swWechat == null) {
        break missingId;
      }

      id = R.id.sw_wechat_frame;
      FrameLayout swWechatFrame = ViewBindings.findChildViewById(rootView, id);
      if (swWechatFrame == null) {
        break missingId;
      }

      // The text lookups from tv_1 onward all yield TextViews, so only the id tells them apart;
      // swapping two of these ids in the layout would still bind without error.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_goto_withdraw;
      TextView tvGotoWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_idendity_failtip;
      TextView tvIdendityFailtip = ViewBindings.findChildViewById(rootView, id);
      if (tvIdendityFailtip == null) {
        break missingId;
      }

      id = R.id.tv_idendity_state;
      TextView tvIdendityState = ViewBindings.findChildViewById(rootView, id);
      if (tvIdendityState == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wechat_desc;
      TextView tvWechatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatDesc == null) {
        break missingId;
      }

      // The nested toolbar binding is passed in place of the include view. The root must be a
      // ConstraintLayout, or this cast throws.
      return new WithdrawPreparationBinding((ConstraintLayout) rootView, flIdentity, flWechat,
          frameLayout, binding_include2, swWechat, swWechatFrame, tv1, tvContent, tvGotoWithdraw,
          tvIdendityFailtip, tvIdendityState, tvStatus, tvType, tvWechatDesc);
    }
    // id is the last value assigned before the break. For example, with tv_status absent it names
    // tv_status, and tv_type and tv_wechat_desc are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
