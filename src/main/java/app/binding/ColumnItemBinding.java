/*
 * Holds typed references to a column list item's views: a FrameLayout root, a nested FrameLayout,
 * a CircleImageView and four TextViews. inflate builds the tree from the layout resource,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves each child by id
 * in a fixed order and returns the binding only when all are found. If one is missing, it throws
 * and names the first missing id.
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

import com.zalralio.h_doctor.view.CircleImageView;

import net.milazo.app.R;

public final class ColumnItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flRoot is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flSubscription;

  @NonNull
  public final CircleImageView ivColumn;

  /**
   * Typed as TextView, so the view with id iv_subscription must be a TextView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivSubscription;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ColumnItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flSubscription, @NonNull CircleImageView ivColumn,
      @NonNull TextView ivSubscription, @NonNull TextView tvAuthor, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flSubscription = flSubscription;
    this.ivColumn = ivColumn;
    this.ivSubscription = ivSubscription;
    this.tvAuthor = tvAuthor;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached separately afterwards, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any id is set: the root is not looked up, so it can never be missing, only of
      // the wrong type, which throws ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fl_subscription;
      FrameLayout flSubscription = ViewBindings.findChildViewById(rootView, id);
      if (flSubscription == null) {
        break missingId;
      }

      id = R.id.iv_column;
      // The found view is cast to CircleImageView, so a view of another class under iv_column
      // fails with ClassCastException, not the missing-id exception.
      CircleImageView ivColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivColumn == null) {
        break missingId;
      }

      id = R.id.iv_subscription;
      TextView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ColumnItemBinding((FrameLayout) rootView, flRoot, flSubscription, ivColumn,
          ivSubscription, tvAuthor, tvCount, tvTitle);
    }
    // Example: if fl_subscription and iv_column are found but iv_subscription is not, id still
    // holds R.id.iv_subscription, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
