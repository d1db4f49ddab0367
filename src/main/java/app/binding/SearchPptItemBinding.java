/*
 * Binds the item_search_alltype_ppt layout to typed fields: a CardView, an image and two text
 * views found by id, plus the RelativeLayout root as container. The inflate overloads build the
 * layout and delegate to bind. bind checks each child in order and builds the binding only when
 * all four lookups succeed.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchPptItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPicContainer;

  @NonNull
  public final ImageView ivPic;

  /**
   * Holds the root view itself, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvPrive;

  @NonNull
  public final TextView tvTitle;

  private SearchPptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardPicContainer, @NonNull ImageView ivPic,
      @NonNull RelativeLayout container, @NonNull TextView tvPrive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPicContainer = cardPicContainer;
    this.ivPic = ivPic;
    this.container = container;
    this.tvPrive = tvPrive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_search_alltype_ppt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPptItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the exception message.
    int id;
    missingId: {
      id = R.id.card_pic_container;
      CardView cardPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPicContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // container comes from the root, not from a lookup, so it never causes the missing-view
      // error; a non-RelativeLayout root throws ClassCastException here, after card_pic_container
      // and iv_pic were found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_prive;
      TextView tvPrive = ViewBindings.findChildViewById(rootView, id);
      if (tvPrive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchPptItemBinding((RelativeLayout) rootView, cardPicContainer, ivPic, container,
          tvPrive, tvTitle);
    }
    // Reached only through a break; if card_pic_container and iv_pic exist but tv_prive does not,
    // the message names tv_prive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
