/*
 * Holds typed references to the live preview item's views: a LinearLayout root, four TextViews and
 * one plain View. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind finds the five children by id in a fixed order. It
 * returns the binding only if all five exist and otherwise throws, naming the first missing one.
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

public final class LivePreviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under view_divider passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewDivider;

  private LivePreviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHours,
      @NonNull TextView tvSignUp, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvHours = tvHours;
    this.tvSignUp = tvSignUp;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, and the
    // root is attached before bind can throw.
    View root = inflater.inflate(R.layout.item_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePreviewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so a break always carries the id of the view that was
    // not found; later views are not checked after the first miss.
    missingId: {
      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a non-LinearLayout root throws
      // ClassCastException only when every child was found.
      return new LivePreviewItemBinding((LinearLayout) rootView, tvHours, tvSignUp, tvTime, tvTitle,
          viewDivider);
    }
    // Example: with tv_hours, tv_sign_up and tv_time present but tv_title absent, id is
    // R.id.tv_title, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
