/*
 * Binds the views of the item_hot_event layout to typed fields, so callers reach them without
 * looking each one up again. Both inflate overloads build the layout and hand its root to bind.
 * bind finds seven children by id under a FrameLayout root and passes them all to the private
 * constructor. The resulting object only holds these references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class HotEventItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view given to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imKeyMore;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private HotEventItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imKeyMore,
      @NonNull FrameLayout more, @NonNull LinearLayout normal, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imKeyMore = imKeyMore;
    this.more = more;
    this.normal = normal;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the returned view is the layout's own root; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.item_hot_event, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotEventItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the exception message.
    int id;
    missingId: {
      id = R.id.im_key_more;
      ImageView imKeyMore = ViewBindings.findChildViewById(rootView, id);
      if (imKeyMore == null) {
        break missingId;
      }

      id = R.id.more;
      FrameLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = butterknife.R.id.normal;
      LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails with
      // ClassCastException, and it fails only after every child was found.
      return new HotEventItemBinding((FrameLayout) rootView, imKeyMore, more, normal, tvStatus,
          tvTitle, viewLine, viewLine2);
    }
    // Reached only through a break, so id holds the first lookup that returned null; if
    // im_key_more exists but more does not, the message names more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
