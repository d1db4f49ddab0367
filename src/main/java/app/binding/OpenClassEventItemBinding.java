/*
 * Binds the item_openclass_event layout, with a LinearLayout root, an ImageView, five TextViews
 * and two plain View lines. Both inflate overloads end in bind, which looks up the eight children
 * in a fixed order. The instance is built only when every child is found; otherwise the first
 * missing id is named in a NullPointerException. The root is cast to LinearLayout, so the layout
 * must have one at its top.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class OpenClassEventItemBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; the eight public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imDesc;

  @NonNull
  public final TextView tvPricetip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private OpenClassEventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imDesc,
      @NonNull TextView tvPricetip, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCount, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imDesc = imDesc;
    this.tvPricetip = tvPricetip;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the caller adds the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned for bind, then attaches by
    // hand; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_openclass_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassEventItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block with id still set to that view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.im_desc;
      // Searches below rootView for the id; a found view of a different class fails at this
      // assignment with a ClassCastException rather than the missing-view error.
      ImageView imDesc = ViewBindings.findChildViewById(rootView, id);
      if (imDesc == null) {
        break missingId;
      }

      id = R.id.tv_pricetip;
      TextView tvPricetip = ViewBindings.findChildViewById(rootView, id);
      if (tvPricetip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      // As View, this lookup only fails when the id is absent, never on type.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new OpenClassEventItemBinding((LinearLayout) rootView, imDesc, tvPricetip, tvStatus,
          tvTime, tvTitle, tvTotalCount, viewLine, viewLine2);
    }
    // Only reached through a break; the int id becomes its resource name so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
