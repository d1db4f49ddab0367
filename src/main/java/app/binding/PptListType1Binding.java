/*
 * Wraps the activity_ppt_list_type1 layout, whose top LinearLayout holds one required RecyclerView
 * found by the rcy_ppt_detaillist id. inflate builds the tree, and bind either returns the holder
 * or throws naming that id.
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

public final class PptListType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * List child found under rcy_ppt_detaillist; non-null on every holder bind returns.
   */
  @NonNull
  public final RecyclerView pptDetailList;

  private PptListType1Binding(@NonNull LinearLayout root, @NonNull RecyclerView pptDetailList) {
    this.root = root;
    this.pptDetailList = pptDetailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PptListType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when asked, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ppt_list_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptListType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcy_ppt_detaillist;
      RecyclerView pptDetailList = ViewBindings.findChildViewById(rootView, id);
      if (pptDetailList == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookup; a different top view type throws
      // ClassCastException here.
      return new PptListType1Binding((LinearLayout) rootView, pptDetailList);
    }
    // Only reached through the break, so id still holds rcy_ppt_detaillist, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
