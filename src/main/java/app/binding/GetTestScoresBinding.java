/*
 * Binds the test-scores screen layout: a LinearLayout root holding a TitleView and a ListView of
 * scores. The inflate overloads build the tree and hand it to bind. bind resolves home_title and
 * then list_get_score, and throws with the name of whichever is missing first. It also accepts a
 * view that was already inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.TitleView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GetTestScoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleView homeTitle;

  @NonNull
  public final ListView listGetScore;

  private GetTestScoresBinding(@NonNull LinearLayout root, @NonNull TitleView homeTitle,
      @NonNull ListView listGetScore) {
    this.root = root;
    this.homeTitle = homeTitle;
    this.listGetScore = listGetScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GetTestScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetTestScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent; the parent only shapes layout params. The explicit
    // addView below does the attaching and fails if the parent is null.
    View root = inflater.inflate(R.layout.activity_gettest_scores_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetTestScoresBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // If both children are absent, the message names home_title, because the block is left at
      // the first failed lookup.
      id = R.id.home_title;
      TitleView homeTitle = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.list_get_score;
      // The cast requires the view with id list_get_score to be a ListView; any other type throws
      // ClassCastException instead of the missing-view error.
      ListView listGetScore = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listGetScore == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found, so a wrong root type only shows
      // up once the children exist.
      return new GetTestScoresBinding((LinearLayout) rootView, homeTitle, listGetScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
