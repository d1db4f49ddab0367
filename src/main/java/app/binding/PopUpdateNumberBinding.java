/*
 * Binds the pop_update_number layout, whose FrameLayout root holds one required TextView. bind
 * either returns a binding with that view set or throws, naming the id, when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding class for the layout R.layout.pop_update_number providing direct access to child
 * views.
 *
 */
public final class PopUpdateNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The updateNum view of this layout.
   */
  @NonNull
  public final TextView updateNum;

  /**
   * Private so that instances come only from bind, which has already checked that updateNum
   * exists.
   */
  private PopUpdateNumberBinding(@NonNull FrameLayout root, @NonNull TextView updateNum) {
    this.root = root;
    this.updateNum = updateNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopUpdateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own root even when attaching, because the inflater is told
    // not to attach and addView does it afterwards.
    View root = inflater.inflate(R.layout.pop_update_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateNumberBinding bind(@NonNull View rootView) {
    // The required child view is looked up; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_update_num;
      TextView updateNum = ViewBindings.findChildViewById(rootView, id);
      if (updateNum == null) {
        break missingId;
      }

      return new PopUpdateNumberBinding((FrameLayout) rootView, updateNum);
    }
    // Reached only through the break above, so id still holds tv_update_num when its name is
    // resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
