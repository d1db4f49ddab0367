/*
 * Binds the activity_gettest_rankings_layout layout: a root LinearLayout with a TitleView, a
 * ListView and an ExpandableListView, all required. Inflating creates the tree and passes it to
 * bind, which checks the three children in order. It builds the binding only when all exist, and
 * otherwise throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.TitleView;

import net.milazo.app.R;

public final class GetTestRankingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView homeTitle;

  @NonNull
  public final ListView listGetScore;

  /**
   * Bound to R.id.listView_ranking, so the field name does not follow the id. Renaming either side
   * requires the lookup in bind to be updated to match.
   */
  @NonNull
  public final ExpandableListView rankingList;

  private GetTestRankingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView homeTitle, @NonNull ListView listGetScore,
      @NonNull ExpandableListView rankingList) {
    this.rootView = rootView;
    this.homeTitle = homeTitle;
    this.listGetScore = listGetScore;
    this.rankingList = rankingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetTestRankingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetTestRankingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout parameters without attaching. The addView
    // below does the attaching and throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_gettest_rankings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetTestRankingsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.home_title;
      TitleView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.list_get_score;
      ListView listGetScore = ViewBindings.findChildViewById(rootView, id);
      if (listGetScore == null) {
        break missingId;
      }

      id = R.id.listView_ranking;
      ExpandableListView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      return new GetTestRankingsLayoutBinding((LinearLayout) rootView, homeTitle, listGetScore,
          rankingList);
    }
    // Lookups run home_title, list_get_score, listView_ranking, so when several views are absent
    // only the earliest is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
