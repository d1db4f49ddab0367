/*
 * Exposes the search_alltype_section_knowledge layout's card, image and title as typed fields over
 * a LinearLayout root. The inflate overloads produce the tree and call bind. bind requires all
 * three children and, when one is missing, throws a NullPointerException naming the first absent
 * id instead of returning a partial holder.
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

public final class SearchAlltypeSectionKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  private SearchAlltypeSectionKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPic, @NonNull ImageView ivPic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPic = cardPic;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAlltypeSectionKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAlltypeSectionKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.search_alltype_section_knowledge, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAlltypeSectionKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search, so the id left at a break is the missing one. If card_pic
    // is present but iv_pic is not, tv_title is skipped and the message names iv_pic.
    missingId: {
      id = R.id.card_pic;
      CardView cardPic = ViewBindings.findChildViewById(rootView, id);
      if (cardPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new SearchAlltypeSectionKnowledgeBinding((LinearLayout) rootView, cardPic, ivPic,
          tvTitle);
    }
    // Converts the failing id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
