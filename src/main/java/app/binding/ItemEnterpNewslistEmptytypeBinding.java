/*
 * Binds the item_enterp_newslist_emptytype layout: a LinearLayout root, reused as tipContainer,
 * and two TextViews found by tv_nodata_tip and tv_nodata_tip1. inflate creates the layout and
 * passes its root to bind. bind casts the root first, then looks up the two text views in order.
 * It throws a NullPointerException naming the first absent ID.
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

public final class ItemEnterpNewslistEmptytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Always the same object as root: bind passes the cast root view, not a looked-up child.
   */
  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tipText;

  /**
   * Filled from R.id.tv_nodata_tip1.
   */
  @NonNull
  public final TextView tipSecondText;

  private ItemEnterpNewslistEmptytypeBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvNodataTip,
      @NonNull TextView tvNodataTip1) {
    this.root = root;
    this.tipContainer = rootContainer;
    this.tipText = tvNodataTip;
    this.tipSecondText = tvNodataTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEnterpNewslistEmptytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpNewslistEmptytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enterp_newslist_emptytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpNewslistEmptytypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    missingId: {
      // This cast runs before id is assigned but never breaks, so every break below follows an
      // assignment to id and the throw always has an ID to name.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_nodata_tip;
      TextView tvNodataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataTip == null) {
        break missingId;
      }

      id = R.id.tv_nodata_tip1;
      TextView tvNodataTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataTip1 == null) {
        break missingId;
      }

      // rootView is cast again, so root and rootContainer refer to one view.
      return new ItemEnterpNewslistEmptytypeBinding((LinearLayout) rootView, rootContainer, tvNodataTip, tvNodataTip1);
    }
    // id is tv_nodata_tip or tv_nodata_tip1, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
