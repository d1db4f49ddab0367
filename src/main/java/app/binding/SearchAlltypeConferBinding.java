/*
 * Binds item_search_alltype_confer, a RelativeLayout row with a CardView, an ImageView and three
 * TextViews. bind finds each required child by id and assigns the root itself to reContainer
 * without a lookup. It builds the holder only when nothing is missing and otherwise throws a
 * NullPointerException naming the first missing id. getRoot and reContainer therefore return the
 * same view.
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

public final class SearchAlltypeConferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPicContainer;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout reContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private SearchAlltypeConferBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardPicContainer, @NonNull ImageView ivPic,
      @NonNull RelativeLayout reContainer, @NonNull TextView tvCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPicContainer = cardPicContainer;
    this.ivPic = ivPic;
    this.reContainer = reContainer;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAlltypeConferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAlltypeConferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_alltype_confer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAlltypeConferBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and each miss breaks to the throw, so card_pic_container is
    // reported first when several views are absent.
    missingId: {
      id = R.id.card_pic_container;
      // Assigning the lookup result throws ClassCastException if the view under card_pic_container
      // is not a CardView.
      CardView cardPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPicContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // No lookup: the root doubles as reContainer, and this cast fails with ClassCastException
      // after the two lookups above have already passed.
      RelativeLayout reContainer = (RelativeLayout) rootView;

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

      // The same root is passed as both rootView and reContainer.
      return new SearchAlltypeConferBinding((RelativeLayout) rootView, cardPicContainer, ivPic,
          reContainer, tvCount, tvTime, tvTitle);
    }
    // The id assigned before the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
