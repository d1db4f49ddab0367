/*
 * Inflates the activity_ppt_allcase layout and exposes its one RecyclerView, found under id
 * rcy_allcase, as allCaseList next to the LinearLayout root. Both inflate overloads end in bind,
 * which constructs the holder only after that child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PptAllCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id rcy_allcase; the field name does not follow the id.
   */
  @NonNull
  public final RecyclerView allCaseList;

  private PptAllCaseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView allCaseList) {
    this.rootView = rootView;
    this.allCaseList = allCaseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PptAllCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptAllCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is appended through
    // addView rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_ppt_allcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptAllCaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcy_allcase;
      RecyclerView allCaseList = ViewBindings.findChildViewById(rootView, id);
      if (allCaseList == null) {
        break missingId;
      }

      return new PptAllCaseBinding((LinearLayout) rootView, allCaseList);
    }
    // Reached only through the break above, so id is R.id.rcy_allcase and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
