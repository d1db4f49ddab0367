/*
 * Wraps the layout_article_vote_items_item layout and exposes its root LinearLayout, a ListView
 * and a title TextView as typed fields. Callers can inflate the layout through either inflate
 * overload, both of which end in bind, or pass an already inflated root to bind directly. bind
 * looks up each child by id and builds the holder only when all are present. Otherwise it throws
 * with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ArticleVoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView articleVoteItemList;

  @NonNull
  public final TextView articleVoteItemTitle;

  private ArticleVoteItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListView articleVoteItemList, @NonNull TextView articleVoteItemTitle) {
    this.rootView = rootView;
    this.articleVoteItemList = articleVoteItemList;
    this.articleVoteItemTitle = articleVoteItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleVoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent while still returning the layout's own root, not parent. bind needs that root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_article_vote_items_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleVoteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.article_vote_item_list;
      ListView articleVoteItemList = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteItemList == null) {
        break missingId;
      }

      id = R.id.article_vote_item_title;
      TextView articleVoteItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteItemTitle == null) {
        break missingId;
      }

      return new ArticleVoteItemBinding((LinearLayout) rootView, articleVoteItemList,
          articleVoteItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
