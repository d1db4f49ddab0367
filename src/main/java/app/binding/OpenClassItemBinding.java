/*
 * Binds the row layout item_openclasslist_normal, exposing ten child views (plain views, one image
 * and several texts) over a RelativeLayout root. Both inflate overloads funnel into bind, which
 * searches for each child by id in a fixed order and builds the holder only when all ten are
 * present. The first absent child stops the search and is reported by resource name in a
 * NullPointerException, so later children are never checked in that case.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class OpenClassItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final View gapviewBottom;

  @NonNull
  public final View gapviewTop;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvBottomTip1;

  @NonNull
  public final TextView tvBottomTip2;

  @NonNull
  public final TextView tvBottomTip3;

  @NonNull
  public final TextView tvBottomTip4;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private OpenClassItemBinding(@NonNull RelativeLayout rootView, @NonNull View divide,
      @NonNull View gapviewBottom, @NonNull View gapviewTop, @NonNull ImageView ivPortrait,
      @NonNull TextView tvBottomTip1, @NonNull TextView tvBottomTip2,
      @NonNull TextView tvBottomTip3, @NonNull TextView tvBottomTip4, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divide = divide;
    this.gapviewBottom = gapviewBottom;
    this.gapviewTop = gapviewTop;
    this.ivPortrait = ivPortrait;
    this.tvBottomTip1 = tvBottomTip1;
    this.tvBottomTip2 = tvBottomTip2;
    this.tvBottomTip3 = tvBottomTip3;
    this.tvBottomTip4 = tvBottomTip4;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent without adding it. The addView below adds the root only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_openclasslist_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The three leading lookups accept any View subclass, since their fields are typed as plain
      // View.
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.gapview_bottom;
      View gapviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (gapviewBottom == null) {
        break missingId;
      }

      id = R.id.gapview_top;
      View gapviewTop = ViewBindings.findChildViewById(rootView, id);
      if (gapviewTop == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // The four tip texts are resolved one by one in numeric order, so if several are absent only
      // the lowest-numbered one appears in the error.
      id = R.id.tv_bottom_tip1;
      TextView tvBottomTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip2;
      TextView tvBottomTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip3;
      TextView tvBottomTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip3 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip4;
      TextView tvBottomTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip4 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments are positional, and several share the type TextView or View.
      // Swapping two here would still compile but would bind the wrong views to the fields.
      return new OpenClassItemBinding((RelativeLayout) rootView, divide, gapviewBottom, gapviewTop,
          ivPortrait, tvBottomTip1, tvBottomTip2, tvBottomTip3, tvBottomTip4, tvDesc, tvTitle);
    }
    // Only failures reach this line; id names the child that broke the sequence. For example, a
    // missing tv_desc yields a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
