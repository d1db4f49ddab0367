/*
 * Binds the item_column_key layout: a FrameLayout root with a column ImageView, a
 * CircleImageIconView, a DragShapeView, a LinearLayout and four TextViews, each kept in a final
 * field. inflate only creates the tree and may attach it before handing it to bind. bind walks the
 * eight ids in order inside a labelled block and keeps the current id so the first absent view can
 * be named in the exception. An instance exists only when every child was found.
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

import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.DragShapeView;

import net.milazo.app.R;

public final class ItemColumnKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColumn;

  @NonNull
  public final CircleImageIconView ivHead;

  @NonNull
  public final DragShapeView more;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvHeadCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemColumnKeyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColumn,
      @NonNull CircleImageIconView ivHead, @NonNull DragShapeView more,
      @NonNull LinearLayout normal, @NonNull TextView tvAuthor, @NonNull TextView tvHeadCount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColumn = ivColumn;
    this.ivHead = ivHead;
    this.more = more;
    this.normal = normal;
    this.tvAuthor = tvAuthor;
    this.tvHeadCount = tvHeadCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is done explicitly below and only on
    // request. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_column_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnKeyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path, and a complete set of
    // views returns from inside it.
    missingId: {
      id = R.id.iv_column;
      ImageView ivColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivColumn == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageIconView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.more;
      DragShapeView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The id for normal comes from butterknife.R rather than net.milazo.app.R. The lookup
      // succeeds only if the layout's view carries that id.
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

      id = R.id.tv_head_count;
      TextView tvHeadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadCount == null) {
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

      // All eight children were found. The cast requires the root to be a FrameLayout.
      return new ItemColumnKeyBinding((FrameLayout) rootView, ivColumn, ivHead, more, normal,
          tvAuthor, tvHeadCount, tvTime, tvTitle);
    }
    // id holds whichever lookup failed first. For example, if the first four succeed and tv_author
    // is missing, the message names tv_author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
