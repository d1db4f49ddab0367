/*
 * Binds the item_column_key_extend layout, whose FrameLayout root holds eight required children,
 * among them a custom DragShapeView. inflate creates the tree and bind resolves the eight ids in
 * field order, then wraps them with the root; the first missing id ends binding with a
 * NullPointerException naming it.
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

import com.zalralio.h_doctor.view.DragShapeView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemColumnKeyExtendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSubscription;

  @NonNull
  public final ImageView ivColumn;

  /**
   * bind only locates this view by the id more.
   */
  @NonNull
  public final DragShapeView more;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemColumnKeyExtendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSubscription, @NonNull ImageView ivColumn, @NonNull DragShapeView more,
      @NonNull LinearLayout normal, @NonNull TextView tvAuthor, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSubscription = flSubscription;
    this.ivColumn = ivColumn;
    this.more = more;
    this.normal = normal;
    this.tvAuthor = tvAuthor;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnKeyExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnKeyExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, addView below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_column_key_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnKeyExtendBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so the code after this block can report exactly which one
    // failed.
    missingId: {
      id = R.id.fl_subscription;
      FrameLayout flSubscription = ViewBindings.findChildViewById(rootView, id);
      if (flSubscription == null) {
        break missingId;
      }

      id = R.id.iv_column;
      ImageView ivColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivColumn == null) {
        break missingId;
      }

      id = R.id.more;
      DragShapeView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The only id here taken from butterknife.R rather than the app's R; the lookup still works
      // by integer id beneath rootView like the rest.
      id = butterknife.R.id.normal;
      LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      // Only reached when all eight lookups succeeded; the root is cast to FrameLayout and must be
      // one.
      return new ItemColumnKeyExtendBinding((FrameLayout) rootView, flSubscription, ivColumn, more,
          normal, tvAuthor, tvTag, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_tag missing, for example, the earlier five views were found, tv_time and tv_title
    // are never searched, and the message ends in id/tv_tag.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
