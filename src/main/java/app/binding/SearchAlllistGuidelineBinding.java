/*
 * Binds a guideline entry in a search list: a LinearLayout root, a divider view and four text
 * views. inflate creates the layout and passes the root to bind, which searches for each child and
 * constructs the binding only after all five are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchAlllistGuidelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View with no cast, so any widget type may carry this id.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and match the field order, which the call in bind relies on.
   */
  private SearchAlllistGuidelineBinding(@NonNull LinearLayout rootView, @NonNull View divide,
      @NonNull TextView tvCompany, @NonNull TextView tvSummary, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divide = divide;
    this.tvCompany = tvCompany;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAlllistGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAlllistGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, which bind needs; attaching is
    // done afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_search_alllist_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAlllistGuidelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from divide to tv_title; a missing tv_time, for example, leaves id at
    // R.id.tv_time and skips only the tv_title search.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SearchAlllistGuidelineBinding((LinearLayout) rootView, divide, tvCompany,
          tvSummary, tvTime, tvTitle);
    }
    // The resource name makes the message readable, ending for example in id/tv_company.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
