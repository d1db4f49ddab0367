/*
 * Binds a fragment layout whose CoordinatorLayout root contains a SuperRecyclerView with id
 * rv_knowledge. inflate builds the layout and passes the root to bind, which finds that one child
 * and returns an instance holding both, or throws naming rv_knowledge when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class FragmentKnowledgeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SuperRecyclerView knowledgeList;

  private FragmentKnowledgeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SuperRecyclerView knowledgeList) {
    this.rootView = rootView;
    this.knowledgeList = knowledgeList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent set layout params while inflate returns the new root; attaching happens
    // below only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // With a single lookup, any missing-view exception from this method can only name
      // rv_knowledge.
      id = R.id.rv_knowledge;
      SuperRecyclerView knowledgeList = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or a ClassCastException
      // follows.
      return new FragmentKnowledgeBinding((CoordinatorLayout) rootView, knowledgeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
