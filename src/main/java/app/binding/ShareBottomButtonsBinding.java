/*
 * Collects the views of the share_bottom_buttons layout into one object: a LinearLayout root with
 * a FrameLayout, an ImageView, three LinearLayouts and two TextViews. inflate creates the tree
 * from the layout and hands it to bind. bind searches the root for seven ids in a set order and
 * either returns a fully filled binding or throws a NullPointerException with the first missing
 * id. The constructor is private and only bind calls it, so no instance exists with a null view
 * field.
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

public final class ShareBottomButtonsBinding implements ViewBinding {
  /**
   * The value getRoot returns; all seven public fields come from id lookups within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frShareGeneratePoster;

  @NonNull
  public final ImageView ivGeneratePoster;

  @NonNull
  public final LinearLayout llShareCollectOrnot;

  @NonNull
  public final LinearLayout llShareErrRemind;

  @NonNull
  public final LinearLayout llShareGeneratePoster;

  @NonNull
  public final TextView tvCollectOrnot;

  @NonNull
  public final TextView tvType;

  private ShareBottomButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frShareGeneratePoster, @NonNull ImageView ivGeneratePoster,
      @NonNull LinearLayout llShareCollectOrnot, @NonNull LinearLayout llShareErrRemind,
      @NonNull LinearLayout llShareGeneratePoster, @NonNull TextView tvCollectOrnot,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.frShareGeneratePoster = frShareGeneratePoster;
    this.ivGeneratePoster = ivGeneratePoster;
    this.llShareCollectOrnot = llShareCollectOrnot;
    this.llShareErrRemind = llShareErrRemind;
    this.llShareGeneratePoster = llShareGeneratePoster;
    this.tvCollectOrnot = tvCollectOrnot;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only contributes layout parameters. When attachToParent
    // is true, addView below attaches the tree, which fails for a null parent.
    View root = inflater.inflate(R.layout.share_bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomButtonsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // fr_share_generate_poster is checked first and tv_type last. If, say, ll_share_err_remind
      // and tv_type are both missing, the message names ll_share_err_remind and the remaining
      // lookups are skipped.
      id = R.id.fr_share_generate_poster;
      FrameLayout frShareGeneratePoster = ViewBindings.findChildViewById(rootView, id);
      if (frShareGeneratePoster == null) {
        break missingId;
      }

      id = R.id.iv_generate_poster;
      // Each assignment casts the found view to the variable's type, so a view of a different
      // class under one of these ids throws ClassCastException instead of going to the missing-id
      // path.
      ImageView ivGeneratePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneratePoster == null) {
        break missingId;
      }

      id = R.id.ll_share_collect_ornot;
      LinearLayout llShareCollectOrnot = ViewBindings.findChildViewById(rootView, id);
      if (llShareCollectOrnot == null) {
        break missingId;
      }

      id = R.id.ll_share_err_remind;
      LinearLayout llShareErrRemind = ViewBindings.findChildViewById(rootView, id);
      if (llShareErrRemind == null) {
        break missingId;
      }

      id = R.id.ll_share_generate_poster;
      LinearLayout llShareGeneratePoster = ViewBindings.findChildViewById(rootView, id);
      if (llShareGeneratePoster == null) {
        break missingId;
      }

      id = R.id.tv_collect_ornot;
      TextView tvCollectOrnot = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectOrnot == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after seven successful lookups; the cast then requires the root to be a
      // LinearLayout.
      return new ShareBottomButtonsBinding((LinearLayout) rootView, frShareGeneratePoster,
          ivGeneratePoster, llShareCollectOrnot, llShareErrRemind, llShareGeneratePoster,
          tvCollectOrnot, tvType);
    }
    // id holds the id whose lookup returned null. Its resource name, not the raw integer, goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
