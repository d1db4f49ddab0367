/*
 * Binds the item_search_subject layout to typed fields for a card image, a cover, a divider and
 * five text views. The inflate overloads create the view tree and hand it to bind. bind checks
 * eight required children one after another and constructs the holder only if every one is
 * present. A missing child ends the search and raises a NullPointerException carrying that child's
 * resource name, so a holder never has null fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemSearchSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPicContainer;

  /**
   * Declared as a plain View, so any widget type carrying the divide id satisfies bind.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPicContainer, @NonNull View divide, @NonNull ImageView ivCover,
      @NonNull TextView tvCategory, @NonNull TextView tvCount, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPicContainer = cardPicContainer;
    this.divide = divide;
    this.ivCover = ivCover;
    this.tvCategory = tvCategory;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is detached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Attachment, when
    // requested, happens through addView so that bind receives that root.
    View root = inflater.inflate(R.layout.item_search_subject, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSubjectBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so breaking out reports the first absent child in
    // declaration order. For example, if card_pic_container and divide exist but iv_cover does
    // not, the message names iv_cover.
    missingId: {
      id = R.id.card_pic_container;
      CardView cardPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPicContainer == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSearchSubjectBinding((LinearLayout) rootView, cardPicContainer, divide,
          ivCover, tvCategory, tvCount, tvPrice, tvTime, tvTitle);
    }
    // getResourceName maps the numeric id stored at the break to its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
