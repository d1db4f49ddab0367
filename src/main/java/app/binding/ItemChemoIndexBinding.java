/*
 * Binds the item_chemo_index layout: a LinearLayout root containing a FrameLayout, three
 * ImageViews and four TextViews. Inflation and binding follow one path, from inflate to bind,
 * where each of the eight IDs is looked up in a fixed order. The first ID with no matching view
 * stops the lookups and is named in a NullPointerException. Only when all eight are found is an
 * instance built, holding the root and every view in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemChemoIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final ImageView imEconomicalScore;

  @NonNull
  public final ImageView imSecurityScore;

  @NonNull
  public final ImageView imValidityScore;

  @NonNull
  public final TextView tvEconomicalScore;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSecurityScore;

  @NonNull
  public final TextView tvValidityScore;

  /**
   * Parameters come in the same order as the lookups in bind. Adding a view means changing the
   * field list, this signature, a lookup step and the final call together.
   */
  private ItemChemoIndexBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flScore,
      @NonNull ImageView imEconomicalScore, @NonNull ImageView imSecurityScore,
      @NonNull ImageView imValidityScore, @NonNull TextView tvEconomicalScore,
      @NonNull TextView tvIndex, @NonNull TextView tvSecurityScore,
      @NonNull TextView tvValidityScore) {
    this.rootView = rootView;
    this.flScore = flScore;
    this.imEconomicalScore = imEconomicalScore;
    this.imSecurityScore = imSecurityScore;
    this.imValidityScore = imValidityScore;
    this.tvEconomicalScore = tvEconomicalScore;
    this.tvIndex = tvIndex;
    this.tvSecurityScore = tvSecurityScore;
    this.tvValidityScore = tvValidityScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChemoIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChemoIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, which keeps root pointing at the inflated view for
    // bind.
    View root = inflater.inflate(R.layout.item_chemo_index, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChemoIndexBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.im_economical_score;
      ImageView imEconomicalScore = ViewBindings.findChildViewById(rootView, id);
      if (imEconomicalScore == null) {
        break missingId;
      }

      id = R.id.im_security_score;
      ImageView imSecurityScore = ViewBindings.findChildViewById(rootView, id);
      if (imSecurityScore == null) {
        break missingId;
      }

      // If im_validity_score were missing, fl_score and the two earlier image lookups would
      // already have passed. id would keep im_validity_score, and the remaining four text lookups
      // would never run.
      id = R.id.im_validity_score;
      ImageView imValidityScore = ViewBindings.findChildViewById(rootView, id);
      if (imValidityScore == null) {
        break missingId;
      }

      id = R.id.tv_economical_score;
      TextView tvEconomicalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomicalScore == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_security_score;
      TextView tvSecurityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityScore == null) {
        break missingId;
      }

      id = R.id.tv_validity_score;
      TextView tvValidityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityScore == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type fails with ClassCastException only after
      // all eight lookups succeed.
      return new ItemChemoIndexBinding((LinearLayout) rootView, flScore, imEconomicalScore,
          imSecurityScore, imValidityScore, tvEconomicalScore, tvIndex, tvSecurityScore,
          tvValidityScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
