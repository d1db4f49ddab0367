/*
 * Gives typed access to the PPT layout: a LinearLayout root holding a LinearLayout row and a
 * RecyclerView. inflate inflates the layout and hands the root to bind. bind resolves both
 * children by id and builds the binding only when both are found.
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

/**
 * A view binding for the layout file {@code R.layout.activity_ppt}.
 */
public final class PptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The linear layout leading to all cases.
   */
  @NonNull
  public final LinearLayout llToAllCases;

  /**
   * The Recycler View.
   */
  @NonNull
  public final RecyclerView rcyPpt;

  private PptBinding(@NonNull LinearLayout root, @NonNull LinearLayout llToAllCases,
      @NonNull RecyclerView rcyPpt) {
    this.root = root;
    this.llToAllCases = llToAllCases;
    this.rcyPpt = rcyPpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PptBinding bind(@NonNull View view) {
    // Keeps the id being looked up, so the message names ll_to_all_cases when that row is absent,
    // or rcy_ppt when only the list is absent.
    int id;
    missingId: {
      id = R.id.ll_to_all_cases;
      LinearLayout llToAllCases = ViewBindings.findChildViewById(view, id);
      if (llToAllCases == null) {
        break missingId;
      }

      id = R.id.rcy_ppt;
      RecyclerView rcyPpt = ViewBindings.findChildViewById(view, id);
      if (rcyPpt == null) {
        break missingId;
      }

      return new PptBinding((LinearLayout) view, llToAllCases, rcyPpt);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root that bind
    // expects. The parent still supplies layout parameters, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
