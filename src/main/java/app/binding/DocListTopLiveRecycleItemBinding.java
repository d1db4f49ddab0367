/*
 * Binds the doc_list_top_live_recycle_item layout. Its ConstraintLayout root holds a section label
 * and icon, an arrow, a background image, a banner list and a "more" text. inflate builds the tree
 * and hands it to bind, which casts the root first and then looks up the six children in a fixed
 * order. The first lookup that returns null ends the search, and the method throws naming that id.
 * Otherwise every reference is stored in an immutable binding, with rootLayout and the private
 * rootView holding the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.banner.recycler.BannerLayout;
import net.milazo.app.R;

public final class DocListTopLiveRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field so callers need not go through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView liveSectionText;

  @NonNull
  public final ImageView liveSectionImage;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView topBackground;

  /**
   * The view found for rv_live_list must be a BannerLayout. A view of another type fails with a
   * ClassCastException at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final BannerLayout liveList;

  @NonNull
  public final TextView moreText;

  private DocListTopLiveRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView liveSectionText,
      @NonNull ImageView liveSectionImage, @NonNull ImageView rightArrow,
      @NonNull ImageView topBackground, @NonNull BannerLayout liveList,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.liveSectionText = liveSectionText;
    this.liveSectionImage = liveSectionImage;
    this.rightArrow = rightArrow;
    this.topBackground = topBackground;
    this.liveList = liveList;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocListTopLiveRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocListTopLiveRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is added to it only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.doc_list_top_live_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocListTopLiveRecycleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException even when every child id is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.itv_live_section;
      TextView liveSectionText = ViewBindings.findChildViewById(rootView, id);
      if (liveSectionText == null) {
        break missingId;
      }

      id = R.id.iv_live_section;
      ImageView liveSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (liveSectionImage == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.rv_live_list;
      BannerLayout liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts yield the very object held in rootLayout.
      return new DocListTopLiveRecycleItemBinding((ConstraintLayout) rootView, rootLayout,
          liveSectionText, liveSectionImage, rightArrow, topBackground, liveList, moreText);
    }
    // For example, if iv_top_bg is absent, the three lookups before it succeed and id is left at
    // R.id.iv_top_bg. The exception text then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
