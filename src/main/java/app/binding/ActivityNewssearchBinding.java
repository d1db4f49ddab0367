/*
 * Binds the news search layout: a LinearLayout root holding a search content frame and three
 * included sub-layouts, a hot/history tip section, a search head and a result list. bind looks up
 * each one by id in order. For the included ones it finds the included root as a plain View and
 * passes it to that sub-layout's own bind, then keeps the resulting bindings as fields. The first
 * id not found aborts with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityNewssearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final ItemSearchTipHotHistoryBinding hotHistory;

  @NonNull
  public final ViewSearchHeadBinding searchHead;

  @NonNull
  public final SectionSearchListsBinding searchResultList;

  private ActivityNewssearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchContent, @NonNull ItemSearchTipHotHistoryBinding hotHistory,
      @NonNull ViewSearchHeadBinding searchHead,
      @NonNull SectionSearchListsBinding searchResultList) {
    this.rootView = rootView;
    this.searchContent = searchContent;
    this.hotHistory = hotHistory;
    this.searchHead = searchHead;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewssearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewssearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_newssearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewssearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The field name searchContent differs from its id rl_search_content, so a miss here is
      // reported under the id, not the field.
      id = R.id.rl_search_content;
      FrameLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.view_hot_history_history;
      View viewHotHistoryHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHotHistoryHistory == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any failure it raises comes out of here
      // and stops the remaining lookups. The id checked above is the include's id, not one inside
      // it.
      ItemSearchTipHotHistoryBinding hotHistory = ItemSearchTipHotHistoryBinding.bind(viewHotHistoryHistory);

      id = R.id.view_search_head;
      View viewSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchHead == null) {
        break missingId;
      }
      ViewSearchHeadBinding searchHead = ViewSearchHeadBinding.bind(viewSearchHead);

      id = R.id.view_search_result_list;
      View viewSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchResultList == null) {
        break missingId;
      }
      SectionSearchListsBinding searchResultList = SectionSearchListsBinding.bind(viewSearchResultList);

      return new ActivityNewssearchBinding((LinearLayout) rootView, searchContent, hotHistory,
          searchHead, searchResultList);
    }
    // id holds the last id tried. A missing view_search_head, for example, yields a message ending
    // in id/view_search_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
