/*
 * Binds a LinearLayout-rooted screen whose only required child is a SuperRecyclerView, rv_msgs.
 * inflate creates the tree and hands it to bind, which constructs the binding only when that list
 * is found and otherwise throws naming its ID.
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

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class SufferConBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRecyclerView rvMsgs;

  private SufferConBinding(@NonNull LinearLayout rootView, @NonNull SuperRecyclerView rvMsgs) {
    this.rootView = rootView;
    this.rvMsgs = rvMsgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SufferConBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the root and supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams; attaching with a null parent throws at the add below.
    View root = inflater.inflate(R.layout.fragment_suffer_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferConBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_msgs;
      SuperRecyclerView rvMsgs = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgs == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout, even though
      // rv_msgs was found.
      return new SufferConBinding((LinearLayout) rootView, rvMsgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
