/*
 * Binds the item_weektop_list_right_pic layout: a LinearLayout root and nineteen required
 * children. Among them are three tag TextViews, two divider Views, a RelativeLayout, two nested
 * LinearLayouts and a CircleImageIconView. inflate expands the layout and hands its root to bind,
 * which resolves every child by id and throws if any is absent, so every field of a returned
 * binding is non-null. The constructor copies the nineteen views into final public fields that
 * stay fixed for the binding's life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

/**
 * A view binding class for the layout R.layout.item_weektop_list_right_pic providing
 * direct access to child views.
 *
 */
public final class WeekTopListRightPicBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The collectTime view of this layout.
   */
  @NonNull
  public final TextView collectTime;

  /**
   * The imageview view of this layout.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The bottomDivide view of this layout.
   */
  @NonNull
  public final View bottomDivide;

  /**
   * The columnDesc view of this layout.
   */
  @NonNull
  public final TextView columnDesc;

  /**
   * The columnFocus view of this layout.
   */
  @NonNull
  public final TextView columnFocus;

  /**
   * The columnHeadIcon view of this layout.
   */
  @NonNull
  public final CircleImageIconView columnHeadIcon;

  /**
   * The columnSection view of this layout.
   */
  @NonNull
  public final LinearLayout columnSection;

  /**
   * The columnTitle view of this layout.
   */
  @NonNull
  public final TextView columnTitle;

  /**
   * The commentNum view of this layout.
   */
  @NonNull
  public final TextView commentNum;

  /**
   * The itemTitle view of this layout.
   */
  @NonNull
  public final TextView itemTitle;

  /**
   * The leftSection view of this layout.
   */
  @NonNull
  public final LinearLayout leftSection;

  /**
   * The picLayout view of this layout.
   */
  @NonNull
  public final RelativeLayout picLayout;

  /**
   * The price view of this layout.
   */
  @NonNull
  public final TextView price;

  /**
   * The tag0 view of this layout.
   */
  @NonNull
  public final TextView tag0;

  /**
   * The tag1 view of this layout.
   */
  @NonNull
  public final TextView tag1;

  /**
   * The tag2 view of this layout.
   */
  @NonNull
  public final TextView tag2;

  /**
   * The topDivide view of this layout.
   */
  @NonNull
  public final View topDivide;

  /**
   * The typeTip view of this layout.
   */
  @NonNull
  public final TextView typeTip;

  /**
   * The videoPlayIcon view of this layout.
   */
  @NonNull
  public final ImageView videoPlayIcon;

  /**
   * Parameters come in field order, not in bind's lookup order. With eleven TextView parameters
   * placed by position, a misordered argument still compiles and binds the wrong view, for example
   * tag1 into the tag2 field.
   */
  private WeekTopListRightPicBinding(@NonNull LinearLayout root, @NonNull TextView collectTime,
      @NonNull ImageView imageView, @NonNull View bottomDivide, @NonNull TextView columnDesc,
      @NonNull TextView columnFocus, @NonNull CircleImageIconView columnHeadIcon,
      @NonNull LinearLayout columnSection, @NonNull TextView columnTitle,
      @NonNull TextView commentNum, @NonNull TextView itemTitle, @NonNull LinearLayout leftSection,
      @NonNull RelativeLayout picLayout, @NonNull TextView price, @NonNull TextView tag0,
      @NonNull TextView tag1, @NonNull TextView tag2, @NonNull View topDivide,
      @NonNull TextView typeTip, @NonNull ImageView videoPlayIcon) {
    this.root = root;
    this.collectTime = collectTime;
    this.imageView = imageView;
    this.bottomDivide = bottomDivide;
    this.columnDesc = columnDesc;
    this.columnFocus = columnFocus;
    this.columnHeadIcon = columnHeadIcon;
    this.columnSection = columnSection;
    this.columnTitle = columnTitle;
    this.commentNum = commentNum;
    this.itemTitle = itemTitle;
    this.leftSection = leftSection;
    this.picLayout = picLayout;
    this.price = price;
    this.tag0 = tag0;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.topDivide = topDivide;
    this.typeTip = typeTip;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeekTopListRightPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekTopListRightPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and attaching with addView keeps the return value of inflate as the item's
    // own root, which bind needs for its cast, while the inflater still uses parent to create
    // layout parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weektop_list_right_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekTopListRightPicBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in resource-name order from collect_time to view_top_divide, and that order
      // decides which id is named when several are absent: if tv_price and view_top_divide are
      // both gone, tv_price is reported.
      id = R.id.collect_time;
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.imageview;
      // The local is named imageview after its id, but it is stored in the imageView field.
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_column_head;
      // The result is cast to CircleImageIconView at this assignment, so a view with this id of
      // another type throws ClassCastException instead of taking the missing-view path.
      CircleImageIconView columnHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_column_sec;
      LinearLayout columnSection = ViewBindings.findChildViewById(rootView, id);
      if (columnSection == null) {
        break missingId;
      }

      id = R.id.ll_leftsec;
      LinearLayout leftSection = ViewBindings.findChildViewById(rootView, id);
      if (leftSection == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.tv_column_desc;
      TextView columnDesc = ViewBindings.findChildViewById(rootView, id);
      if (columnDesc == null) {
        break missingId;
      }

      id = R.id.tv_column_focus;
      TextView columnFocus = ViewBindings.findChildViewById(rootView, id);
      if (columnFocus == null) {
        break missingId;
      }

      id = R.id.tv_column_title;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The three tag views are separate required children; a layout with fewer than three tag
      // views fails to bind at the first absent one.
      id = R.id.tv_tag0;
      TextView tag0 = ViewBindings.findChildViewById(rootView, id);
      if (tag0 == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView typeTip = ViewBindings.findChildViewById(rootView, id);
      if (typeTip == null) {
        break missingId;
      }

      id = R.id.view_bottom_divide;
      // Both dividers are typed as View, so any widget type carrying these ids passes.
      View bottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivide == null) {
        break missingId;
      }

      id = R.id.view_top_divide;
      View topDivide = ViewBindings.findChildViewById(rootView, id);
      if (topDivide == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order rather than the lookup order above, which
      // is why imageview and bottomDivide come right after collectTime.
      return new WeekTopListRightPicBinding((LinearLayout) rootView, collectTime, imageview,
          bottomDivide, columnDesc, columnFocus, columnHeadIcon, columnSection, columnTitle,
          commentNum, itemTitle, leftSection, picLayout, price, tag0, tag1, tag2, topDivide,
          typeTip, videoPlayIcon);
    }
    // Only a break reaches this point, and id then holds the id of the view just found absent; its
    // resolved name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
