/*
 * Wraps the item_recommend_doc_top_ad layout in an object with one final field per named view.
 * inflate creates the tree from the layout and passes it to bind, which checks five child ids in a
 * fixed order and builds the binding. The container field and getRoot are the same LinearLayout,
 * because bind takes container straight from the root instead of looking it up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemRecommendDocTopAdBinding implements ViewBinding {
  /**
   * Same object as container; both point at the root of the inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RelativeLayout rlTitleSec;

  @NonNull
  public final TextView tvMoreTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendDocTopAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView rcy,
      @NonNull RelativeLayout rlTitleSec, @NonNull TextView tvMoreTip, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rcy = rcy;
    this.rlTitleSec = rlTitleSec;
    this.tvMoreTip = tvMoreTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendDocTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendDocTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives layout parameters here. The tree is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_doc_top_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendDocTopAdBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Taken by cast, not by lookup, so it needs no id and cannot trigger the missing-view path.
      // A root of another type throws ClassCastException here before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Children are checked in the order rcy, rl_title_sec, tv_more_tip, tv_tip, tv_title. If two
      // are missing, only the first in this order is reported.
      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rl_title_sec;
      RelativeLayout rlTitleSec = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleSec == null) {
        break missingId;
      }

      id = R.id.tv_more_tip;
      TextView tvMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTip == null) {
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

      return new ItemRecommendDocTopAdBinding((LinearLayout) rootView, container, rcy, rlTitleSec,
          tvMoreTip, tvTip, tvTitle);
    }
    // Reached only by a break, so id holds the id of the single view that was null.
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
