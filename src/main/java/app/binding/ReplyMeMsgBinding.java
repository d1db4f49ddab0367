/*
 * Inflates or wraps the layout_msg_replyme layout and holds its root LinearLayout and two text
 * views, tv_replyme_count and tv_replyme_time, as final fields. bind resolves both once, so later
 * reads are plain field accesses.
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
 * A view binding class for the layout file R.layout.layout_msg_replyme
 */
public final class ReplyMeMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReplymeCount;

  @NonNull
  public final TextView tvReplymeTime;

  private ReplyMeMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReplymeCount,
      @NonNull TextView tvReplymeTime) {
    this.rootView = rootView;
    this.tvReplymeCount = tvReplymeCount;
    this.tvReplymeTime = tvReplymeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyMeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyMeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps root pointing at the
    // layout's own root view for bind. An attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_msg_replyme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyMeMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If tv_replyme_count is missing, the second lookup never runs, so only that id appears in
      // the message.
      id = R.id.tv_replyme_count;
      TextView tvReplymeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplymeCount == null) {
        break missingId;
      }

      id = R.id.tv_replyme_time;
      TextView tvReplymeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplymeTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ReplyMeMsgBinding((LinearLayout) rootView, tvReplymeCount, tvReplymeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
