/*
 * Collects typed references to the views of the activity_new_comment layout under its FrameLayout
 * top view: a toolbar, three SearchListView lists, several text views and layouts, and one plain
 * View. inflate builds the tree, and bind resolves twelve children by id in a fixed order,
 * returning the holder only when all are found. The first missing id ends the lookups and is
 * reported by resource name in a NullPointerException. container is not looked up but is the top
 * view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.SearchListView;

import net.milazo.app.R;

public final class NewCommentBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; container holds the same object.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View articleLine;

  /**
   * Filled in bind by casting rootView rather than by a lookup, so this field and getRoot agree
   * and it never causes the missing-view error.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flPromptComment;

  @NonNull
  public final LinearLayout llBigParent;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Found under separate ids slv_expert, slv_hot and slv_new; a layout missing any one of them
   * makes bind throw.
   */
  @NonNull
  public final SearchListView slvExpert;

  @NonNull
  public final SearchListView slvHot;

  @NonNull
  public final SearchListView slvNew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTime;

  private NewCommentBinding(@NonNull FrameLayout root, @NonNull View articleLine,
      @NonNull FrameLayout container, @NonNull FrameLayout flPromptComment,
      @NonNull LinearLayout llBigParent, @NonNull LinearLayout llComment,
      @NonNull SearchListView slvExpert, @NonNull SearchListView slvHot,
      @NonNull SearchListView slvNew, @NonNull Toolbar toolbar, @NonNull TextView tvCollect,
      @NonNull TextView tvCommentCount, @NonNull TextView tvHead, @NonNull TextView tvTime) {
    this.root = root;
    this.articleLine = articleLine;
    this.container = container;
    this.flPromptComment = flPromptComment;
    this.llBigParent = llBigParent;
    this.llComment = llComment;
    this.slvExpert = slvExpert;
    this.slvHot = slvHot;
    this.slvNew = slvNew;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvCommentCount = tvCommentCount;
    this.tvHead = tvHead;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching; when attachToParent is true the view is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in the order below; if for example ll_comment and tv_time are both
    // missing, the block is left at ll_comment and that name appears in the message.
    missingId: {
      id = R.id.article_line;
      View articleLine = ViewBindings.findChildViewById(rootView, id);
      if (articleLine == null) {
        break missingId;
      }

      // Placed between lookups but needs none: the top view is reused as container, so no id is
      // set here and a failure cannot point at it.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.fl_prompt_comment;
      FrameLayout flPromptComment = ViewBindings.findChildViewById(rootView, id);
      if (flPromptComment == null) {
        break missingId;
      }

      id = R.id.ll_big_parent;
      LinearLayout llBigParent = ViewBindings.findChildViewById(rootView, id);
      if (llBigParent == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.slv_expert;
      SearchListView slvExpert = ViewBindings.findChildViewById(rootView, id);
      if (slvExpert == null) {
        break missingId;
      }

      id = R.id.slv_hot;
      SearchListView slvHot = ViewBindings.findChildViewById(rootView, id);
      if (slvHot == null) {
        break missingId;
      }

      id = R.id.slv_new;
      SearchListView slvNew = ViewBindings.findChildViewById(rootView, id);
      if (slvNew == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new NewCommentBinding((FrameLayout) rootView, articleLine, container, flPromptComment,
          llBigParent, llComment, slvExpert, slvHot, slvNew, toolbar, tvCollect, tvCommentCount,
          tvHead, tvTime);
    }
    // Resolves the stored int id to its resource name, so the message shows the layout's id name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
