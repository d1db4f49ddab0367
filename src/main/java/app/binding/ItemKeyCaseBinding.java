/*
 * Holds typed references to the item_key_case layout: a FrameLayout root with an ImageView, a
 * DragShapeView, a LinearLayout and four TextViews. bind resolves seven IDs in a fixed order and
 * returns only when all of them are found. The first ID with no match ends it with a
 * NullPointerException carrying that ID's resource name. inflate builds the tree and delegates to
 * bind, attaching to the parent only on request.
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

import com.zalralio.h_doctor.view.DragShapeView;

import net.milazo.app.R;

public final class ItemKeyCaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imDesc;

  /**
   * Typed as DragShapeView, so the view under R.id.more must be that class or the lookup's cast
   * fails.
   */
  @NonNull
  public final DragShapeView more;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemKeyCaseBinding(@NonNull FrameLayout root, @NonNull ImageView imDesc,
      @NonNull DragShapeView more, @NonNull LinearLayout normalLayout,
      @NonNull TextView tvComment, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.imDesc = imDesc;
    this.more = more;
    this.normalLayout = normalLayout;
    this.tvComment = tvComment;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemKeyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_key_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyCaseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if more is found but normal is not, the
    // message names normal and the four TextViews after it are never looked up.
    missingId: {
      id = R.id.im_desc;
      ImageView imDesc = ViewBindings.findChildViewById(rootView, id);
      if (imDesc == null) {
        break missingId;
      }

      id = R.id.more;
      DragShapeView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is read from butterknife.R rather than the app's R. The
      // lookup and the error path treat it the same way, and the field name normalLayout differs
      // from the ID name normal.
      id = butterknife.R.id.normal;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      // All seven lookups have succeeded at this point; only the root needs an explicit cast.
      return new ItemKeyCaseBinding((FrameLayout) rootView, imDesc, more, normalLayout, tvComment,
          tvTag, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
