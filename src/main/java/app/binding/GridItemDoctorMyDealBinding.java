/*
 * Binds a grid item layout of a LinearLayout root with a title text and a not-verified tip text.
 * bind finds both by ID and throws with the first missing one's resource name.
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

public final class GridItemDoctorMyDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvNotVerifyTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once both text views were found.
   */
  private GridItemDoctorMyDealBinding(@NonNull LinearLayout root,
      @NonNull TextView tvNotVerifyTip, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvNotVerifyTip = tvNotVerifyTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridItemDoctorMyDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemDoctorMyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the grid item itself. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.griditem_work_doctor_mydeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemDoctorMyDealBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The tip is checked before the title, so if both are absent the message names
      // tv_not_verify_tip.
      id = R.id.tv_not_verify_tip;
      TextView tvNotVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotVerifyTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and fails with ClassCastException for any other root
      // type.
      return new GridItemDoctorMyDealBinding((LinearLayout) rootView, tvNotVerifyTip, tvTitle);
    }
    // id holds whichever of the two IDs failed, and getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
