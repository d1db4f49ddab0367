/*
 * Binds the findtab_latest_trail layout to two public fields: a LinearLayout root containing a
 * list and a text view. Callers either inflate a new tree or wrap an existing one. In both cases
 * bind checks that both children exist and throws otherwise, so a holder is never built with a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FindtabLatestTrailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the rv_latest_trail id.
   */
  @NonNull
  public final RecyclerView latestTrailList;

  /**
   * Bound to the tv_more_latest_trail id.
   */
  @NonNull
  public final TextView moreLatestTrail;

  private FindtabLatestTrailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView latestTrailList, @NonNull TextView moreLatestTrail) {
    this.rootView = rootView;
    this.latestTrailList = latestTrailList;
    this.moreLatestTrail = moreLatestTrail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindtabLatestTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindtabLatestTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout parameters.
    // addView attaches instead and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.findtab_latest_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindtabLatestTrailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the text, so if both are absent the exception names
      // rv_latest_trail.
      id = R.id.rv_latest_trail;
      RecyclerView latestTrailList = ViewBindings.findChildViewById(rootView, id);
      if (latestTrailList == null) {
        break missingId;
      }

      id = R.id.tv_more_latest_trail;
      TextView moreLatestTrail = ViewBindings.findChildViewById(rootView, id);
      if (moreLatestTrail == null) {
        break missingId;
      }

      // Casting the root happens last, so a root of another type fails with ClassCastException
      // only after both children were found.
      return new FindtabLatestTrailBinding((LinearLayout) rootView, latestTrailList,
          moreLatestTrail);
    }
    // This line is reached only through a break, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
