/*
 * Binds the item_conferlist_normal layout, a LinearLayout root with eight required children: a
 * plain View, an image, a LinearLayout and five TextViews. Both inflate overloads build the tree
 * and pass it to bind. bind resolves the ids in a fixed order and constructs the binding only if
 * every child exists. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemConferlistNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the divide id and is typed as plain View, so any view class under that id is
   * accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReplay;

  /**
   * Typed as TextView here, while other bindings use MediumTextView for tv_title; any TextView
   * subclass under this id is accepted.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Called only from bind after all eight lookups succeeded; the divide view goes into the divider
   * field.
   */
  private ItemConferlistNormalBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivPic, @NonNull LinearLayout llLabel, @NonNull TextView tvLive,
      @NonNull TextView tvOther, @NonNull TextView tvReplay, @NonNull TextView tvTitle,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPic = ivPic;
    this.llLabel = llLabel;
    this.tvLive = tvLive;
    this.tvOther = tvOther;
    this.tvReplay = tvReplay;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConferlistNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConferlistNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params. The addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conferlist_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ItemConferlistNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id set to its own id. Example: if tv_live is missing,
    // divide, iv_pic and ll_label pass, id is left as the tv_live id, and the last four lookups
    // are skipped.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new ItemConferlistNormalBinding((LinearLayout) rootView, divide, ivPic, llLabel,
          tvLive, tvOther, tvReplay, tvTitle, tvTop);
    }
    // Only reached after a break; getResourceName gives the readable name of the id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
