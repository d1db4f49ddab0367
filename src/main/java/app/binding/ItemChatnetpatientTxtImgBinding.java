/*
 * Binds the item_chatnetpatient_txt_img layout, a RelativeLayout root holding a portrait
 * ImageView, seven TextViews and a MultiImageView4Solid, and exposes each child as a final field.
 * Either inflate overload creates the view tree and hands it to bind. bind resolves the eight
 * children in a fixed order and builds an instance only when all of them are found. Callers then
 * read and fill the fields directly, and the class keeps no other state.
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

import com.zalralio.h_doctor.view.circle.MultiImageView4Solid;

import net.milazo.app.R;

public final class ItemChatnetpatientTxtImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPatInfoTip;

  @NonNull
  public final TextView tvQuestDocContent;

  @NonNull
  public final TextView tvQuestDocTip;

  @NonNull
  public final TextView tvUserinfo;

  @NonNull
  public final MultiImageView4Solid viewMultiImg;

  private ItemChatnetpatientTxtImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull TextView tvAppointTime,
      @NonNull TextView tvAppointTip, @NonNull TextView tvDesc, @NonNull TextView tvPatInfoTip,
      @NonNull TextView tvQuestDocContent, @NonNull TextView tvQuestDocTip,
      @NonNull TextView tvUserinfo, @NonNull MultiImageView4Solid viewMultiImg) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTip = tvAppointTip;
    this.tvDesc = tvDesc;
    this.tvPatInfoTip = tvPatInfoTip;
    this.tvQuestDocContent = tvQuestDocContent;
    this.tvQuestDocTip = tvQuestDocTip;
    this.tvUserinfo = tvUserinfo;
    this.viewMultiImg = viewMultiImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatnetpatientTxtImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatnetpatientTxtImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given, but the view is added only below. An
    // attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatnetpatient_txt_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatnetpatientTxtImgBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was missing. This one variable serves all eight checks.
    int id;
    // The labelled block gives failures a single exit. Any break skips the constructor and falls
    // through to the error path after the block, while full success returns from inside it.
    missingId: {
      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_tip;
      TextView tvAppointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_patInfo_tip;
      TextView tvPatInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPatInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_quest_doc_content;
      TextView tvQuestDocContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestDocContent == null) {
        break missingId;
      }

      id = R.id.tv_quest_doc_tip;
      TextView tvQuestDocTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestDocTip == null) {
        break missingId;
      }

      id = R.id.tv_userinfo;
      TextView tvUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfo == null) {
        break missingId;
      }

      id = R.id.view_multi_img;
      MultiImageView4Solid viewMultiImg = ViewBindings.findChildViewById(rootView, id);
      if (viewMultiImg == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null, and the cast requires the
      // root to be a RelativeLayout.
      return new ItemChatnetpatientTxtImgBinding((RelativeLayout) rootView, ivPortrait,
          tvAppointTime, tvAppointTip, tvDesc, tvPatInfoTip, tvQuestDocContent, tvQuestDocTip,
          tvUserinfo, viewMultiImg);
    }
    // For example, if tv_desc is absent, the first three lookups succeed and id was last set to
    // R.id.tv_desc, so the message names that resource. Views later in the order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
