/*
 * Binds the item_intro_subscribe layout, whose RelativeLayout root is exposed twice: privately as
 * rootView and publicly as flContent. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves eight named children in turn and fails on the first one it cannot find. A
 * holder therefore exists only when the layout carries every expected id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class IntroSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final FrameLayout flSubscription;

  @NonNull
  public final ImageView ivColumn;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsNum;

  @NonNull
  public final TextView tvSubscribeNum;

  @NonNull
  public final TextView tvSubscription;

  private IntroSubscribeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flContent, @NonNull FrameLayout flSubscription,
      @NonNull ImageView ivColumn, @NonNull LinearLayout llInfo, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvNewsNum, @NonNull TextView tvSubscribeNum,
      @NonNull TextView tvSubscription) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flSubscription = flSubscription;
    this.ivColumn = ivColumn;
    this.llInfo = llInfo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNewsNum = tvNewsNum;
    this.tvSubscribeNum = tvSubscribeNum;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root rather than parent,
    // while still using parent to build the root's layout params.
    View root = inflater.inflate(R.layout.item_intro_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSubscribeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // flContent is taken from the root by a cast rather than looked up, because
      // findChildViewById searches only beneath the root and would not match the root's own id.
      // The cast throws ClassCastException, before any lookup, if the root is not a
      // RelativeLayout.
      RelativeLayout flContent = (RelativeLayout) rootView;

      id = R.id.fl_subscription;
      FrameLayout flSubscription = ViewBindings.findChildViewById(rootView, id);
      if (flSubscription == null) {
        break missingId;
      }

      id = R.id.iv_column;
      ImageView ivColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivColumn == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_num;
      TextView tvNewsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsNum == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_num;
      TextView tvSubscribeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNum == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // flContent and rootView refer to the same RelativeLayout, so a change made through either
      // field affects the same view.
      return new IntroSubscribeItemBinding((RelativeLayout) rootView, flContent, flSubscription,
          ivColumn, llInfo, tvDesc, tvName, tvNewsNum, tvSubscribeNum, tvSubscription);
    }
    // id still holds the last id tried, which is the one that was missing. getResourceName turns
    // it into a package:type/entry string, such as one ending in id/tv_desc, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
