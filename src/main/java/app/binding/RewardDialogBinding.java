/*
 * Binds view_circlepub_pop_setreward, a LinearLayout root with an ImageView, a RecyclerView and
 * three TextViews. bind finds them in the order iv_close_dilog, rv_reward, tv_cancel, tv_confirm,
 * tv_user_credit, and stops at the first missing id with a NullPointerException naming it.
 * Otherwise all five go to the constructor, which orders them cancel, confirm, ivCloseDilog,
 * rvReward, tvUserCredit.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class RewardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id tv_cancel; unlike the other fields, its name drops the tv prefix that the id
   * carries.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Likewise bound from the id tv_confirm.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivCloseDilog;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvUserCredit;

  private RewardDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ImageView ivCloseDilog, @NonNull RecyclerView rvReward,
      @NonNull TextView tvUserCredit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.ivCloseDilog = ivCloseDilog;
    this.rvReward = rvReward;
    this.tvUserCredit = tvUserCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params during inflation; attachment happens
    // afterwards via addView, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_circlepub_pop_setreward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close_dilog;
      ImageView ivCloseDilog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDilog == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      // Example: with every view present except tv_cancel, the break leaves id at R.id.tv_cancel,
      // so the message names tv_cancel, and tv_confirm and tv_user_credit are never checked.
      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_user_credit;
      TextView tvUserCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCredit == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above broke out on null before reaching
      // this line.
      return new RewardDialogBinding((LinearLayout) rootView, cancel, confirm, ivCloseDilog,
          rvReward, tvUserCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
