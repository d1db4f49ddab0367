/*
 * Holds the layout_article_vote_groups_item views, a button, a list and a title, as typed fields
 * over a LinearLayout root. The inflate overloads create the tree and delegate to bind. bind finds
 * all three children in a fixed order or throws a NullPointerException naming the first that is
 * absent. The holder is thus never built with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class LayoutArticleVoteGroupsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button articleVoteGroupBtn;

  @NonNull
  public final ListView articleVoteGroupList;

  @NonNull
  public final TextView articleVoteGroupTitle;

  private LayoutArticleVoteGroupsItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button articleVoteGroupBtn, @NonNull ListView articleVoteGroupList,
      @NonNull TextView articleVoteGroupTitle) {
    this.rootView = rootView;
    this.articleVoteGroupBtn = articleVoteGroupBtn;
    this.articleVoteGroupList = articleVoteGroupList;
    this.articleVoteGroupTitle = articleVoteGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleVoteGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleVoteGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root, which is what bind expects. A parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_article_vote_groups_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleVoteGroupsItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failing lookup. For example, if the button is found but
    // article_vote_group_list is not, the title is never searched and the message names the list.
    missingId: {
      id = R.id.article_vote_group_btn;
      Button articleVoteGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteGroupBtn == null) {
        break missingId;
      }

      id = R.id.article_vote_group_list;
      ListView articleVoteGroupList = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteGroupList == null) {
        break missingId;
      }

      id = R.id.article_vote_group_title;
      TextView articleVoteGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleVoteGroupTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutArticleVoteGroupsItemBinding((LinearLayout) rootView, articleVoteGroupBtn,
          articleVoteGroupList, articleVoteGroupTitle);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
