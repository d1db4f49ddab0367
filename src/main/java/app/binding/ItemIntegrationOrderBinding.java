/*
 * Binds the item_integration_order layout: a LinearLayout root containing a LinearLayout
 * ll_carrier and four TextViews: tv_action, tv_carrier_number, tv_name and tv_time. inflate
 * creates the layout and passes its root to bind. bind looks up the five children in that fixed
 * order. The first lookup that returns null ends the search with a NullPointerException naming
 * that ID; otherwise all five go into final fields.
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

public final class ItemIntegrationOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from R.id.ll_carrier; a child container, unlike root.
   */
  @NonNull
  public final LinearLayout carrierLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView carrierNumberText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private; the argument order matches bind's lookup order.
   */
  private ItemIntegrationOrderBinding(@NonNull LinearLayout root, @NonNull LinearLayout llCarrier,
      @NonNull TextView tvAction, @NonNull TextView tvCarrierNumber, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.root = root;
    this.carrierLayout = llCarrier;
    this.actionText = tvAction;
    this.carrierNumberText = tvCarrierNumber;
    this.nameText = tvName;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIntegrationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_integration_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrationOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // If tv_carrier_number and tv_time are both missing, the block breaks at tv_carrier_number
    // with id set to it, and tv_time is never looked up.
    missingId: {
      id = R.id.ll_carrier;
      LinearLayout llCarrier = ViewBindings.findChildViewById(rootView, id);
      if (llCarrier == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_carrier_number;
      TextView tvCarrierNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ItemIntegrationOrderBinding((LinearLayout) rootView, llCarrier, tvAction,
          tvCarrierNumber, tvName, tvTime);
    }
    // The resource name has the form package:id/name, so the message names the child that failed
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
