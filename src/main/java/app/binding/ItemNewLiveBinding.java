/*
 * Binds the item_new_live layout, a FrameLayout root with a column ImageView, a DragShapeView, a
 * LinearLayout and six TextViews, each kept in a final field. inflate creates the tree, may attach
 * it to the parent, and then calls bind. bind resolves the nine children in a fixed order inside a
 * labelled block, keeping the id of the current lookup so a failure can name the missing view. An
 * instance exists only when all nine are present.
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

public final class ItemNewLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColumn;

  @NonNull
  public final DragShapeView more;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSignUpStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNewLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColumn,
      @NonNull DragShapeView more, @NonNull LinearLayout normal, @NonNull TextView tvAuthor,
      @NonNull TextView tvComment, @NonNull TextView tvSignUpStatus, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColumn = ivColumn;
    this.more = more;
    this.normal = normal;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvSignUpStatus = tvSignUpStatus;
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
  public static ItemNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields fitting layout params without adding the
    // view. The explicit add below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewLiveBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the shared error path, and success returns from inside the
    // block.
    missingId: {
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

      // This id is taken from butterknife.R, not the app's R class, so the layout's LinearLayout
      // must carry that library's id.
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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Lookups stop at the first null, so views after a missing one are not checked.
      id = R.id.tv_sign_up_status;
      TextView tvSignUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpStatus == null) {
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

      // This is reached only when all nine lookups succeeded, and the cast requires the root to be
      // a FrameLayout.
      return new ItemNewLiveBinding((FrameLayout) rootView, ivColumn, more, normal, tvAuthor,
          tvComment, tvSignUpStatus, tvTag, tvTime, tvTitle);
    }
    // For example, if everything through tv_comment is found but tv_sign_up_status is not, id
    // holds R.id.tv_sign_up_status and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
