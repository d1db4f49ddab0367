/*
 * Wraps the item_superrcy_type1 layout, a LinearLayout root holding ll_top_tip and tv_top_tip.
 * rootLayout and getRoot both expose the root itself. inflate builds the tree and defers to bind,
 * which returns an instance only when both children exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemSuperrcyType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopTip;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTopTip;

  private ItemSuperrcyType1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTopTip,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.llTopTip = llTopTip;
    this.rootLayout = rootLayout;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperrcyType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperrcyType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_superrcy_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperrcyType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_top_tip;
      LinearLayout llTopTip = ViewBindings.findChildViewById(rootView, id);
      if (llTopTip == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a wrong root type throws ClassCastException
      // only if ll_top_tip was found first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id now holds tv_top_tip, so a miss here makes the message name that ID, in the form
      // package:id/tv_top_tip.
      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      return new ItemSuperrcyType1Binding((LinearLayout) rootView, llTopTip, rootLayout, tvTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
