/*
 * Binds the activity_konwledge_contest_layout, a LinearLayout root holding an ExpandableListView
 * and a TitleView. The inflate overloads build the tree and defer to bind. bind looks up each
 * child in turn and throws on the first one absent, so every public field is non-null on any
 * instance it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.TitleView;

import net.milazo.app.R;

public final class KnowledgeContestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandlist;

  @NonNull
  public final TitleView homeTitle;

  private KnowledgeContestBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandlist, @NonNull TitleView homeTitle) {
    this.rootView = rootView;
    this.expandlist = expandlist;
    this.homeTitle = homeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // attaching happens through addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_konwledge_contest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeContestBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandlist;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and the result is cast to the declared type, so a view of another class under
      // this id gives ClassCastException.
      ExpandableListView expandlist = ViewBindings.findChildViewById(rootView, id);
      if (expandlist == null) {
        break missingId;
      }

      id = R.id.home_title;
      TitleView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      return new KnowledgeContestBinding((LinearLayout) rootView, expandlist, homeTitle);
    }
    // Example: if expandlist is found but home_title is not, id still holds R.id.home_title, and
    // the message ends in "<package>:id/home_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
