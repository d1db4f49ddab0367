/*
 * Holds typed references for the item_keynormal_list_no_pic layout, a LinearLayout root with
 * eleven children. Most are TextViews, plus the nested llLeftsec layout and two plain View fields.
 * inflate produces the tree and delegates to bind, which resolves all eleven in a fixed order and
 * throws on the first absent one, naming its resource. The private constructor runs only after
 * every lookup succeeds, so each public field is non-null for the life of the instance.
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

import net.milazo.app.R;

public final class ItemKeynormalListNoPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout llLeftsec;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvTag0 to tvTag2 are three distinct views, bound from tv_tag0, tv_tag1 and tv_tag2 in that
   * order.
   */
  @NonNull
  public final TextView tvTag0;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * viewBottomDivide and viewTopDivide are typed only as View, so their lookups accept any view
   * class carrying view_bottom_divide or view_top_divide.
   */
  @NonNull
  public final View viewBottomDivide;

  @NonNull
  public final View viewTopDivide;

  private ItemKeynormalListNoPicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectTime, @NonNull TextView itemTitle, @NonNull LinearLayout llLeftsec,
      @NonNull TextView tvCommentNum, @NonNull TextView tvPrice, @NonNull TextView tvTag0,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTypeTip,
      @NonNull View viewBottomDivide, @NonNull View viewTopDivide) {
    this.rootView = rootView;
    this.collectTime = collectTime;
    this.itemTitle = itemTitle;
    this.llLeftsec = llLeftsec;
    this.tvCommentNum = tvCommentNum;
    this.tvPrice = tvPrice;
    this.tvTag0 = tvTag0;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTypeTip = tvTypeTip;
    this.viewBottomDivide = viewBottomDivide;
    this.viewTopDivide = viewTopDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeynormalListNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeynormalListNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The inflater uses parent only for layout params, and
    // addView below does the attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_keynormal_list_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeynormalListNoPicBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, leaving id at that lookup's ID. If both
    // tv_tag1 and tv_tag2 were absent, tv_tag1 is reported because it is searched first.
    missingId: {
      id = R.id.collect_time;
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.ll_leftsec;
      LinearLayout llLeftsec = ViewBindings.findChildViewById(rootView, id);
      if (llLeftsec == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag0;
      TextView tvTag0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag0 == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      id = R.id.view_bottom_divide;
      View viewBottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivide == null) {
        break missingId;
      }

      id = R.id.view_top_divide;
      View viewTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivide == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after all children were found.
      return new ItemKeynormalListNoPicBinding((LinearLayout) rootView, collectTime, itemTitle,
          llLeftsec, tvCommentNum, tvPrice, tvTag0, tvTag1, tvTag2, tvTypeTip, viewBottomDivide,
          viewTopDivide);
    }
    // getResourceName gives a readable form such as package:id/tv_price for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
