/*
 * Binds a RelativeLayout-rooted item with an image, a price-section RelativeLayout and four
 * TextViews for content, current price, event and an original integral value. inflate creates the
 * tree and calls bind, which resolves six children by ID in order. The root cast, stored as
 * itemMainRl, falls between the first and second lookups. The binding is built only when every
 * child is found, and its final fields tie it to that one view tree.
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

import net.milazo.app.R;

public final class ItemPptDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPptItem;

  /**
   * Not found by ID: bind assigns the root itself, so itemMainRl and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemMainRl;

  /**
   * Looked up as R.id.rl_ppt_item_price_section, a longer ID than the field name suggests.
   */
  @NonNull
  public final RelativeLayout rlPriceSection;

  @NonNull
  public final TextView tvPptItemContent;

  @NonNull
  public final TextView tvPptItemCurrentPrice;

  @NonNull
  public final TextView tvPptItemEvent;

  @NonNull
  public final TextView tvPptItemOriginalIntegral;

  private ItemPptDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPptItem,
      @NonNull RelativeLayout itemMainRl, @NonNull RelativeLayout rlPriceSection,
      @NonNull TextView tvPptItemContent, @NonNull TextView tvPptItemCurrentPrice,
      @NonNull TextView tvPptItemEvent, @NonNull TextView tvPptItemOriginalIntegral) {
    this.rootView = rootView;
    this.ivPptItem = ivPptItem;
    this.itemMainRl = itemMainRl;
    this.rlPriceSection = rlPriceSection;
    this.tvPptItemContent = tvPptItemContent;
    this.tvPptItemCurrentPrice = tvPptItemCurrentPrice;
    this.tvPptItemEvent = tvPptItemEvent;
    this.tvPptItemOriginalIntegral = tvPptItemOriginalIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams; attaching happens in the branch below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_ppt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptDetailBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the ID that failed.
      id = R.id.iv_ppt_item;
      ImageView ivPptItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPptItem == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after iv_ppt_item was
      // found but before the price section is checked.
      RelativeLayout itemMainRl = (RelativeLayout) rootView;

      id = R.id.rl_ppt_item_price_section;
      RelativeLayout rlPriceSection = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceSection == null) {
        break missingId;
      }

      id = R.id.tv_ppt_item_content;
      TextView tvPptItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPptItemContent == null) {
        break missingId;
      }

      id = R.id.tv_ppt_item_current_price;
      TextView tvPptItemCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPptItemCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_ppt_item_event;
      TextView tvPptItemEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvPptItemEvent == null) {
        break missingId;
      }

      id = R.id.tv_ppt_item_original_integral;
      TextView tvPptItemOriginalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvPptItemOriginalIntegral == null) {
        break missingId;
      }

      return new ItemPptDetailBinding((RelativeLayout) rootView, ivPptItem, itemMainRl,
          rlPriceSection, tvPptItemContent, tvPptItemCurrentPrice, tvPptItemEvent,
          tvPptItemOriginalIntegral);
    }
    // E.g. if every view exists except tv_ppt_item_event, the fifth lookup breaks with id equal to
    // R.id.tv_ppt_item_event. The sixth lookup is skipped, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
