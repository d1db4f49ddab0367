/*
 * Binds the search_case_item layout, a root LinearLayout with two required TextViews. Inflating
 * hands the tree to bind, which finds both by id and returns a binding only if both exist;
 * otherwise it throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SearchCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tv_case_summary. The field name differs from the id, so the two must be kept
   * matched by hand in bind.
   */
  @NonNull
  public final TextView caseSummaryText;

  /**
   * Bound to R.id.tv_case_title in the same way.
   */
  @NonNull
  public final TextView caseTitleText;

  private SearchCaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseSummaryText, @NonNull TextView caseTitleText) {
    this.rootView = rootView;
    this.caseSummaryText = caseSummaryText;
    this.caseTitleText = caseTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching happens below and
    // throws NullPointerException when requested with a null parent.
    View root = inflater.inflate(R.layout.search_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCaseItemBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.tv_case_summary;
      TextView caseSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (caseSummaryText == null) {
        break missingId;
      }

      id = R.id.tv_case_title;
      TextView caseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (caseTitleText == null) {
        break missingId;
      }

      // Summary comes before title in the constructor. Both are TextViews, so swapping them here
      // would still compile but would fill the wrong fields.
      return new SearchCaseItemBinding((LinearLayout) rootView, caseSummaryText, caseTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
