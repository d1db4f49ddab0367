/*
 * Binds the item_member_center layout's LinearLayout root and its four TextViews. Callers get a
 * holder either through inflate, which inflates the layout and forwards the root, or through bind
 * on an existing view. bind checks the ids in field order and throws with the resource name of the
 * first missing id.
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

public final class MemberCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntegrationGet;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private MemberCenterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntegrationGet, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvIntegrationGet = tvIntegrationGet;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, not parent, and still
    // applies parent's layout params to it. Attaching is handled by the following addView.
    View root = inflater.inflate(R.layout.item_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCenterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_integration_get;
      TextView tvIntegrationGet = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrationGet == null) {
        break missingId;
      }

      // The tvStatus field is filled from the view with id tv_statud. The layout must declare that
      // id, and a failure at this step names tv_statud in the message.
      id = R.id.tv_statud;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new MemberCenterItemBinding((LinearLayout) rootView, tvIntegrationGet, tvStatus,
          tvTime, tvType);
    }
    // Reached only through a break, when id holds the id whose lookup returned null. For example,
    // with tv_time absent, the message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
