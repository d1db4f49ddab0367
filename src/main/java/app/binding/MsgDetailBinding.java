/*
 * Binds the activity_msg_allitem_detail layout: a RelativeLayout root around a single
 * RecyclerView. inflate builds the root and hands it to bind. bind finds that one child and either
 * returns the binding or throws with the child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MsgDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by searching below the root, so a root that itself carries this id does not satisfy the
   * lookup.
   */
  @NonNull
  public final RecyclerView rcyMsgDetail;

  private MsgDetailBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcyMsgDetail) {
    this.rootView = rootView;
    this.rcyMsgDetail = rcyMsgDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only guides layout params, and attaching on request needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_allitem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.rcy_msg_detail;
      RecyclerView rcyMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcyMsgDetail == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout.
      return new MsgDetailBinding((RelativeLayout) rootView, rcyMsgDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
