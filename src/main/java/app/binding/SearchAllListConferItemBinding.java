/*
 * Binds the item_search_alllist_confer layout, whose LinearLayout root holds a CardView, an
 * ImageView and three TextViews. bind looks up those five children in a fixed order and builds the
 * binding only when all are found; otherwise the first missing id is named in a
 * NullPointerException. The root is exposed both through getRoot and as the public container
 * field, and both refer to the same object.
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

public final class SearchAllListConferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPicContainer;

  /**
   * The same object as the root, cast to LinearLayout in bind; it is not found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order puts ivPic before container, unlike the fields, so calls must match this
   * list.
   */
  private SearchAllListConferItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPicContainer, @NonNull ImageView ivPic,
      @NonNull LinearLayout container, @NonNull TextView tvCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPicContainer = cardPicContainer;
    this.container = container;
    this.ivPic = ivPic;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAllListConferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAllListConferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so the layout root is returned; the attach below
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_search_alllist_confer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAllListConferItemBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id holds the id of the child that was not found, because each lookup
    // assigns it first.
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

      // No lookup here, so a missing view cannot be reported at this step; a root of another type
      // fails with a ClassCastException before tv_count is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      return new SearchAllListConferItemBinding((LinearLayout) rootView, cardPicContainer, ivPic,
          container, tvCount, tvTime, tvTitle);
    }
    // Runs only after a break and builds the message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
