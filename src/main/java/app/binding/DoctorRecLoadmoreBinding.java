/*
 * Binds the item_keynormal_list_doctor_rec_loadmore layout, whose RelativeLayout root carries one
 * required TextView with id tv_credit_tip. The root is exposed twice, through getRoot and through
 * the container field. bind throws, naming the resource, when the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class DoctorRecLoadmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView creditTip;

  private DoctorRecLoadmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView creditTip) {
    this.rootView = rootView;
    this.container = container;
    this.creditTip = creditTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorRecLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorRecLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keynormal_list_doctor_rec_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorRecLoadmoreBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-view check runs.
    RelativeLayout container = (RelativeLayout) rootView;

    // Keeps the id under lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.tv_credit_tip;
      TextView creditTip = ViewBindings.findChildViewById(rootView, id);
      if (creditTip == null) {
        break missingId;
      }

      return new DoctorRecLoadmoreBinding((RelativeLayout) rootView, container, creditTip);
    }
    // Only reached when tv_credit_tip was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
