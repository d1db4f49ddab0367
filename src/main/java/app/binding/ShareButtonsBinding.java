/*
 * Binds share_buttons, a LinearLayout root holding two LinearLayouts and four ImageViews. bind
 * looks up ll_share_mini_program, ll_sharecircle, share_circle, share_mini_program, wechat and
 * wechat_moments in that order. It breaks out at the first absent id and throws a
 * NullPointerException naming it. When all six are present, it builds the binding with those views
 * in the same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ShareButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareMiniProgram;

  @NonNull
  public final LinearLayout llSharecircle;

  @NonNull
  public final ImageView shareCircle;

  @NonNull
  public final ImageView shareMiniProgram;

  @NonNull
  public final ImageView wechat;

  @NonNull
  public final ImageView wechatMoments;

  private ShareButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareMiniProgram, @NonNull LinearLayout llSharecircle,
      @NonNull ImageView shareCircle, @NonNull ImageView shareMiniProgram,
      @NonNull ImageView wechat, @NonNull ImageView wechatMoments) {
    this.rootView = rootView;
    this.llShareMiniProgram = llShareMiniProgram;
    this.llSharecircle = llSharecircle;
    this.shareCircle = shareCircle;
    this.shareMiniProgram = shareMiniProgram;
    this.wechat = wechat;
    this.wechatMoments = wechatMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params without attaching it; addView then
    // attaches it only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.share_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareButtonsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_share_mini_program;
      // ViewBindings.findChildViewById starts its search at the root's children, so an id placed
      // on the root LinearLayout itself would not be found here.
      LinearLayout llShareMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (llShareMiniProgram == null) {
        break missingId;
      }

      id = R.id.ll_sharecircle;
      LinearLayout llSharecircle = ViewBindings.findChildViewById(rootView, id);
      if (llSharecircle == null) {
        break missingId;
      }

      id = R.id.share_circle;
      ImageView shareCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_mini_program;
      ImageView shareMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (shareMiniProgram == null) {
        break missingId;
      }

      id = R.id.wechat;
      ImageView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_moments;
      ImageView wechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (wechatMoments == null) {
        break missingId;
      }

      // All six arguments are non-null here, because each lookup above broke out on null.
      return new ShareButtonsBinding((LinearLayout) rootView, llShareMiniProgram, llSharecircle,
          shareCircle, shareMiniProgram, wechat, wechatMoments);
    }
    // Example: if the first five views are found but wechat_moments is not, id holds
    // R.id.wechat_moments, and the message ends in "<package>:id/wechat_moments".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
