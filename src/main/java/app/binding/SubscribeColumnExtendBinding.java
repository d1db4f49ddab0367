/*
 * Binds an extended subscription column item with a RelativeLayout root: an image, a LinearLayout
 * info block, a FrameLayout and five text views. inflate creates the layout and calls bind. bind
 * takes contentLayout from the root itself rather than a lookup, then searches for the eight
 * remaining children in field order and builds the binding only if all are found, so contentLayout
 * and getRoot refer to the same view.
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

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeColumnExtendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root, not by id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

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

  private SubscribeColumnExtendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout flSubscription,
      @NonNull ImageView ivColumn, @NonNull LinearLayout llInfo, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvNewsNum, @NonNull TextView tvSubscribeNum,
      @NonNull TextView tvSubscription) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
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
  public static SubscribeColumnExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeColumnExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the returned view is the
    // item root either way.
    View root = inflater.inflate(R.layout.item_subscribe_column_extend, parent, false);
    // Attaching by hand requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeColumnExtendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A child lookup skips the starting view, so the root cannot be found by id; it is cast
      // directly, and a root that is not a RelativeLayout throws ClassCastException here before
      // any lookup runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is first set here, so no missing-view error can arise before this point.
      id = R.id.fl_subscription;
      FrameLayout flSubscription = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSubscription == null) {
        break missingId;
      }

      id = R.id.iv_column;
      ImageView ivColumn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColumn == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_num;
      TextView tvNewsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsNum == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_num;
      TextView tvSubscribeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNum == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // rootView appears twice: as the root and again as contentLayout.
      return new SubscribeColumnExtendBinding((RelativeLayout) rootView, contentLayout,
          flSubscription, ivColumn, llInfo, tvDesc, tvName, tvNewsNum, tvSubscribeNum,
          tvSubscription);
    }
    // id holds one of the eight searched ids here, since every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
