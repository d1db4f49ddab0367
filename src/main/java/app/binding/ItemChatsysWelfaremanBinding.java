/*
 * Gives typed access to the item_chatsys_welfareman layout, a RelativeLayout root with eight named
 * children, including ivPortrait of the CircleImageIconView type. inflate creates the tree from
 * the layout resource and defers to bind. bind resolves the children one by one in a fixed order,
 * then either returns a fully populated instance or throws, so callers never get a partly bound
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ItemChatsysWelfaremanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final CircleImageIconView ivPortrait;

  @NonNull
  public final RelativeLayout rlTxtImg;

  @NonNull
  public final TextView tvNameTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelfareBt;

  /**
   * Bound from the view_info ID, not an ID matching the field name, so layout edits must keep
   * view_info.
   */
  @NonNull
  public final RelativeLayout rlViewInfo;

  /**
   * Private, so only bind calls it, after all eight lookups have succeeded.
   */
  private ItemChatsysWelfaremanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull CircleImageIconView ivPortrait, @NonNull RelativeLayout rlTxtImg,
      @NonNull TextView tvNameTime, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvWelfareBt, @NonNull RelativeLayout rlViewInfo) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPortrait = ivPortrait;
    this.rlTxtImg = rlTxtImg;
    this.tvNameTime = tvNameTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWelfareBt = tvWelfareBt;
    this.rlViewInfo = rlViewInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsysWelfaremanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout params are generated for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsysWelfaremanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params. The manual addView below
    // does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatsys_welfareman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsysWelfaremanBinding bind(@NonNull View rootView) {
    int id;
    // On any miss the code breaks out here with id still set to that lookup. The first child
    // missing in this order is the one reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      // The declared variable type fixes the cast, so a view with this ID but of another class
      // throws ClassCastException.
      CircleImageIconView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.rl_txt_img;
      RelativeLayout rlTxtImg = ViewBindings.findChildViewById(rootView, id);
      if (rlTxtImg == null) {
        break missingId;
      }

      id = R.id.tv_name_time;
      TextView tvNameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welfare_bt;
      TextView tvWelfareBt = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareBt == null) {
        break missingId;
      }

      id = R.id.view_info;
      RelativeLayout rlViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlViewInfo == null) {
        break missingId;
      }

      return new ItemChatsysWelfaremanBinding((RelativeLayout) rootView, ivPic, ivPortrait,
          rlTxtImg, tvNameTime, tvTip, tvTitle, tvWelfareBt, rlViewInfo);
    }
    // getResourceName turns the int ID into a readable name such as package:id/tv_tip for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
