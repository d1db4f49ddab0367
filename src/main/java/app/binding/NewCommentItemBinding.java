/*
 * Binds the new_comment_item layout, a LinearLayout root with twelve named child views: a page
 * frame, a head layout, three images, six text views and a text switcher for the like count. bind
 * looks them up one after another in a fixed order and stops at the first miss, throwing a
 * NullPointerException that names that id. So a binding exists only when all twelve are found. The
 * inflate overloads create the tree, optionally add it to a parent, then delegate to bind. The
 * constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for new_comment_item.xml.
 *
 * @see ViewBinding
 */
public final class NewCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout pageLayout;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView approveText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView departmentText;

  /**
   * Separate from likeNumSwitcher. The two have their own ids, tv_like_num and tw_like_num, and
   * both must be present.
   */
  @NonNull
  public final TextView likeNumText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * A TextSwitcher is found by id like the other views; its own inner children are not bound as
   * fields here.
   */
  @NonNull
  public final TextSwitcher likeNumSwitcher;

  /**
   * Parameters follow the same order as the lookups in bind. Several parameters share a type, so
   * swapping two arguments would still compile but would put views in the wrong fields.
   */
  private NewCommentItemBinding(@NonNull LinearLayout root, @NonNull FrameLayout pageLayout,
      @NonNull ImageView actionImage, @NonNull ImageView iconImage, @NonNull ImageView likeImage,
      @NonNull RelativeLayout headLayout, @NonNull TextView approveText,
      @NonNull TextView commentText, @NonNull TextView departmentText,
      @NonNull TextView likeNumText, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextSwitcher likeNumSwitcher) {
    this.root = root;
    this.pageLayout = pageLayout;
    this.actionImage = actionImage;
    this.iconImage = iconImage;
    this.likeImage = likeImage;
    this.headLayout = headLayout;
    this.approveText = approveText;
    this.commentText = commentText;
    this.departmentText = departmentText;
    this.likeNumText = likeNumText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.likeNumSwitcher = likeNumSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params be resolved against
    // the parent without adding the root to it. addView below runs only when it is requested.
    View root = inflater.inflate(R.layout.new_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommentItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both fl_page and tv_time are missing, only
      // fl_page is reported, because the first break leaves the block.
      id = R.id.fl_page;
      FrameLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.im_action;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.im_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView approveText = ViewBindings.findChildViewById(rootView, id);
      if (approveText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView departmentText = ViewBindings.findChildViewById(rootView, id);
      if (departmentText == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeNumText = ViewBindings.findChildViewById(rootView, id);
      if (likeNumText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twelve views were found.
      id = R.id.tw_like_num;
      TextSwitcher likeNumSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (likeNumSwitcher == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeded. A wrong root type
      // therefore shows up as ClassCastException, not as the missing-id error.
      return new NewCommentItemBinding((LinearLayout) rootView, pageLayout, actionImage, iconImage,
          likeImage, headLayout, approveText, commentText, departmentText, likeNumText, nameText,
          timeText, likeNumSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
