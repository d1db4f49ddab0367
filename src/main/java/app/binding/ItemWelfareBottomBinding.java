/*
 * Binds the item_welfare_bottom layout by inflating it straight into a caller-supplied parent
 * rather than into a new root of its own, then binding against that parent. bind looks up
 * ivWelfarePic, rlRewardTip, tvTip, tvWelfareBt and tvWelfareDesc and throws a
 * NullPointerException naming the first id it does not find. The stored root is whatever view was
 * passed to bind, kept as a plain View with no cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemWelfareBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivWelfarePic;

  @NonNull
  public final RelativeLayout rlRewardTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWelfareBt;

  @NonNull
  public final TextView tvWelfareDesc;

  private ItemWelfareBottomBinding(@NonNull View rootView, @NonNull ImageView ivWelfarePic,
      @NonNull RelativeLayout rlRewardTip, @NonNull TextView tvTip, @NonNull TextView tvWelfareBt,
      @NonNull TextView tvWelfareDesc) {
    this.rootView = rootView;
    this.ivWelfarePic = ivWelfarePic;
    this.rlRewardTip = rlRewardTip;
    this.tvTip = tvTip;
    this.tvWelfareBt = tvWelfareBt;
    this.tvWelfareDesc = tvWelfareDesc;
  }

  @NonNull
  public static ItemWelfareBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_welfare_pic;
      // The five lookups run in field order. For example, with tv_tip absent, the image and
      // rl_reward_tip checks pass and the exception names tv_tip; the two later views are never
      // searched.
      ImageView ivWelfarePic = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfarePic == null) {
        break missingId;
      }

      id = R.id.rl_reward_tip;
      RelativeLayout rlRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_welfare_bt;
      TextView tvWelfareBt = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareBt == null) {
        break missingId;
      }

      id = R.id.tv_welfare_desc;
      TextView tvWelfareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareDesc == null) {
        break missingId;
      }

      return new ItemWelfareBottomBinding(rootView, ivWelfarePic, rlRewardTip, tvTip, tvWelfareBt,
          tvWelfareDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWelfareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated into parent and bound through it; with a
    // null parent there would be nothing to attach to or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so its return value is parent itself and is
    // ignored. bind(parent) then searches everything under parent, including any views parent
    // already held.
    inflater.inflate(R.layout.item_welfare_bottom, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding came from inflate, this is the parent given to it, not a view created from
    // the layout.
    return rootView;
  }
}
