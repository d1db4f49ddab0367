/*
 * Gives typed access to the item_circleitemdetail_childcommentlist layout, a LinearLayout with a
 * circular portrait image and text views for the comment, its time and the commenter. The inflate
 * overloads inflate the layout and defer to bind. bind looks up the four children by id and throws
 * a NullPointerException naming the first one missing. Every binding it returns has all fields
 * non-null.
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

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

/**
 * A view binding class for the view {@code item_circleitemdetail_childcommentlist.xml}. The
 * identifier name is translated from "item_circleitemdetail_childcommentlist" to
 * "ItemCircleitemdetailChildcommentlistBinding".
 */
public final class ItemCircleitemdetailChildcommentlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Uses the CircleImageIconView type, so the layout's iv_portrait element must be that class for
   * the assignment in bind to hold.
   */
  @NonNull
  public final CircleImageIconView portrait;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commenter;

  /**
   * Called only from bind; three of its parameters are TextViews, so their positions at the call
   * must match these.
   */
  private ItemCircleitemdetailChildcommentlistBinding(@NonNull LinearLayout root,
      @NonNull CircleImageIconView portrait, @NonNull TextView comment,
      @NonNull TextView commentTime, @NonNull TextView commenter) {
    this.root = root;
    this.portrait = portrait;
    this.comment = comment;
    this.commentTime = commentTime;
    this.commenter = commenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCircleitemdetailChildcommentlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleitemdetailChildcommentlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_circleitemdetail_childcommentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleitemdetailChildcommentlistBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_portrait, tv_comment, tv_comment_time, tv_commenter; the
    // first one that returns null ends the block.
    missingId: {
      id = R.id.iv_portrait;
      CircleImageIconView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.tv_commenter;
      TextView commenter = ViewBindings.findChildViewById(rootView, id);
      if (commenter == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException only after
      // all children are found.
      return new ItemCircleitemdetailChildcommentlistBinding((LinearLayout) rootView, portrait,
          comment, commentTime, commenter);
    }
    // id still holds the lookup that broke out; getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
