/*
 * Binds a single horizontally scrolling list, HorizontalRcyView rv_news, from the
 * search_alltype_section_ppt layout with its LinearLayout root. Both inflate methods build the
 * tree and go through bind, which needs that one child to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.HorizontalRcyView;

import net.milazo.app.R;

public final class SearchAlltypeSectionPptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalRcyView rvNews;

  private SearchAlltypeSectionPptBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalRcyView rvNews) {
    this.rootView = rootView;
    this.rvNews = rvNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAlltypeSectionPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAlltypeSectionPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is added by hand below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.search_alltype_section_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAlltypeSectionPptBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Only one child is required, so this is the sole break and the exception message always
      // names rv_news.
      id = R.id.rv_news;
      HorizontalRcyView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after rv_news has
      // been found.
      return new SearchAlltypeSectionPptBinding((LinearLayout) rootView, rvNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
