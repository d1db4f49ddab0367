/*
 * Wraps the layout_msg_item_with_count layout in typed fields under a LinearLayout root: an
 * itemDivide view, a CircleImageIconView portrait, and four TextViews for count, description, time
 * and title. The inflate overloads create the root and pass it to bind. bind can also wrap a view
 * that was inflated elsewhere. bind checks all six children in a fixed order before the private
 * constructor runs, so callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class LayoutMsgItemWithCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemDivide;

  /**
   * The lookup result is assigned to a CircleImageIconView variable, so a view with id
   * iv_msg_item_portrait of another class fails in bind with ClassCastException rather than with
   * the missing-view exception.
   */
  @NonNull
  public final CircleImageIconView ivMsgItemPortrait;

  @NonNull
  public final TextView tvMsgItemCount;

  @NonNull
  public final TextView tvMsgItemDesc;

  @NonNull
  public final TextView tvMsgItemTime;

  @NonNull
  public final TextView tvMsgItemTitle;

  private LayoutMsgItemWithCountBinding(@NonNull LinearLayout rootView, @NonNull View itemDivide,
      @NonNull CircleImageIconView ivMsgItemPortrait, @NonNull TextView tvMsgItemCount,
      @NonNull TextView tvMsgItemDesc, @NonNull TextView tvMsgItemTime,
      @NonNull TextView tvMsgItemTitle) {
    this.rootView = rootView;
    this.itemDivide = itemDivide;
    this.ivMsgItemPortrait = ivMsgItemPortrait;
    this.tvMsgItemCount = tvMsgItemCount;
    this.tvMsgItemDesc = tvMsgItemDesc;
    this.tvMsgItemTime = tvMsgItemTime;
    this.tvMsgItemTitle = tvMsgItemTitle;
  }

  @NonNull
  public static LayoutMsgItemWithCountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With six lookups, id ends up as the id of the first child that came back null. For example,
    // if only tv_msg_item_title is missing, the five earlier checks pass and the message names it.
    missingId: {
      id = R.id.item_divide;
      View itemDivide = ViewBindings.findChildViewById(rootView, id);
      if (itemDivide == null) {
        break missingId;
      }

      id = R.id.iv_msg_item_portrait;
      CircleImageIconView ivMsgItemPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgItemPortrait == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_count;
      TextView tvMsgItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgItemCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_desc;
      TextView tvMsgItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_time;
      TextView tvMsgItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgItemTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_item_title;
      TextView tvMsgItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgItemTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The four TextView arguments
      // share a type, so swapping two of them would still compile but would bind the wrong fields.
      return new LayoutMsgItemWithCountBinding((LinearLayout) rootView, itemDivide,
          ivMsgItemPortrait, tvMsgItemCount, tvMsgItemDesc, tvMsgItemTime, tvMsgItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMsgItemWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params derived from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgItemWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root here; only the attachToParent flag below decides
    // whether parent receives it.
    View root = inflater.inflate(R.layout.layout_msg_item_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. The binding holds no other state, so one
    // binding per root is enough.
    return rootView;
  }
}
