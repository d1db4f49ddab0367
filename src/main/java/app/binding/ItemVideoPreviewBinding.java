/*
 * Gives typed access to the views of the item_video_preview1 layout: a frame, two images, five
 * text views and two plain line views. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind. bind searches ten required children in a fixed order and constructs the
 * holder only when all are found. Callers can therefore use every field without null checks; a
 * layout lacking any of these ids makes bind throw a NullPointerException naming the first one
 * missing.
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

public final class ItemVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNormal;

  @NonNull
  public final ImageView imDesc;

  @NonNull
  public final ImageView imStatus;

  @NonNull
  public final TextView tvSignUpStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both line fields are typed as View, so bind does not care which widget class carries view_line
   * or view_line2.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private ItemVideoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNormal, @NonNull ImageView imDesc, @NonNull ImageView imStatus,
      @NonNull TextView tvSignUpStatus, @NonNull TextView tvStatus, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.flNormal = flNormal;
    this.imDesc = imDesc;
    this.imStatus = imStatus;
    this.tvSignUpStatus = tvSignUpStatus;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is item_video_preview1, while the class name has no suffix. The inflater
    // is passed false so that it returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_video_preview1, parent, false);
    // Attachment is manual; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded just before its lookup, so a break leaves id at the failing view. With
    // ten checks, a missing tv_tag stops the search at the sixth check, and tv_time, tv_title and
    // both lines are never looked up.
    missingId: {
      id = R.id.fl_normal;
      FrameLayout flNormal = ViewBindings.findChildViewById(rootView, id);
      if (flNormal == null) {
        break missingId;
      }

      id = R.id.im_desc;
      ImageView imDesc = ViewBindings.findChildViewById(rootView, id);
      if (imDesc == null) {
        break missingId;
      }

      id = R.id.im_status;
      ImageView imStatus = ViewBindings.findChildViewById(rootView, id);
      if (imStatus == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_status;
      TextView tvSignUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // This line runs only after all ten lookups succeed. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemVideoPreviewBinding((LinearLayout) rootView, flNormal, imDesc, imStatus,
          tvSignUpStatus, tvStatus, tvTag, tvTime, tvTitle, viewLine, viewLine2);
    }
    // Converts the recorded numeric id into its resource name so the error shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
