/*
 * Holds typed references to the message tab layout: a FrameLayout root, a nested
 * LoadingViewBinding, a RecyclerView, a RelativeLayout and a TextView. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * finds each child by id in a fixed order and wraps the loadingview sub-tree in its own binding.
 * If a view is missing, it throws and names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MsgTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View; bind builds it from the view found under loadingview.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView rcyMsg;

  @NonNull
  public final RelativeLayout rlNotify;

  @NonNull
  public final TextView tvOpenNotify;

  private MsgTabBinding(@NonNull FrameLayout rootView, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView rcyMsg, @NonNull RelativeLayout rlNotify,
      @NonNull TextView tvOpenNotify) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcyMsg = rcyMsg;
    this.rlNotify = rlNotify;
    this.tvOpenNotify = tvOpenNotify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, and the
    // root is added before bind can throw.
    View root = inflater.inflate(R.layout.fragment_msgtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.loadingview;
      // Looked up as a plain View, since only its sub-tree is needed to build the nested binding.
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is dropped if a later view is missing; any
      // exception from LoadingViewBinding.bind is not caught here.
      LoadingViewBinding binding_loadingview = LoadingViewBinding.bind(loadingview);

      id = R.id.rcy_msg;
      RecyclerView rcyMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcyMsg == null) {
        break missingId;
      }

      id = R.id.rl_notify;
      RelativeLayout rlNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlNotify == null) {
        break missingId;
      }

      id = R.id.tv_open_notify;
      TextView tvOpenNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotify == null) {
        break missingId;
      }

      return new MsgTabBinding((FrameLayout) rootView, binding_loadingview, rcyMsg, rlNotify,
          tvOpenNotify);
    }
    // Example: if loadingview and rcy_msg are found but rl_notify is not, id is R.id.rl_notify,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
