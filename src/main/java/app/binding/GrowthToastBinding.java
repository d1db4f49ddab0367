/*
 * Inflates or wraps the toast_growth layout and holds its root LinearLayout, along with the
 * tv_count and tv_msg text views, as final fields. Both inflate overloads end in bind, so the
 * children are resolved once and callers read the fields afterwards.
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

/**
 * A view binding class for the layout file R.layout.toast_growth
 */
public final class GrowthToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMsg;

  private GrowthToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while keeping it detached.
    // If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.toast_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthToastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id keeps the last id tried, so after a break it names the missing view. For example, with
    // tv_count present and tv_msg absent, the message ends with the resource name of tv_msg.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GrowthToastBinding((LinearLayout) rootView, tvCount, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
