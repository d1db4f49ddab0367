/*
 * Binds the fragment_video_host_msgs layout, a FrameLayout root with one SuperRecyclerView found
 * by R.id.rc_host_msgs. inflate creates the layout and hands its root to bind. bind throws a
 * NullPointerException naming rc_host_msgs if the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class FragmentVideoHostMsgsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Filled from R.id.rc_host_msgs.
   */
  @NonNull
  public final SuperRecyclerView hostMessagesList;

  private FragmentVideoHostMsgsBinding(@NonNull FrameLayout root,
      @NonNull SuperRecyclerView rcHostMsgs) {
    this.root = root;
    this.hostMessagesList = rcHostMsgs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoHostMsgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHostMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_video_host_msgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHostMsgsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.rc_host_msgs;
      // findChildViewById is generic and the result is assigned to SuperRecyclerView, so a view of
      // another class with this ID fails with ClassCastException rather than returning null.
      SuperRecyclerView rcHostMsgs = ViewBindings.findChildViewById(rootView, id);
      if (rcHostMsgs == null) {
        break missingId;
      }

      return new FragmentVideoHostMsgsBinding((FrameLayout) rootView, rcHostMsgs);
    }
    // Only reachable when rc_host_msgs is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
