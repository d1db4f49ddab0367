/*
 * Binds the bottom_news layout, a FrameLayout root holding comment, favorite, like and share
 * controls: containers, two BGABadgeFrameLayouts, three icons, three labels and three
 * TextSwitchers for counts. Both inflate overloads end in bind. bind looks up fourteen ids in a
 * fixed order, stops at the first one not found and throws with its resource name. The root is
 * cast and the binding built only after all fourteen are found, so every field of an instance is
 * non-null and rootFrame is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import net.milazo.app.R;

/**
 * {@link ViewBinding}
 */
public final class BottomNewsBinding implements ViewBinding {
  /**
   * The same object as rootFrame, kept private and returned through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * {@link FrameLayout}
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * {@link FrameLayout}
   */
  @NonNull
  public final FrameLayout commentContainer;

  /**
   * {@link BGABadgeFrameLayout}
   */
  @NonNull
  public final BGABadgeFrameLayout commentsBadge;

  /**
   * Found under R.id.fl_favorite.
   */
  @NonNull
  public final FrameLayout favoriteContainer;

  /**
   * Found under R.id.fl_like.
   */
  @NonNull
  public final FrameLayout likeContainer;

  /**
   * Found under R.id.fl_share and typed as a badge layout, like commentsBadge.
   */
  @NonNull
  public final BGABadgeFrameLayout shareBadge;

  /**
   * {@link ImageView}
   */
  @NonNull
  public final ImageView commentIcon;

  /**
   * {@link ImageView}
   */
  @NonNull
  public final ImageView favoriteIcon;

  /**
   * Found under R.id.im_like.
   */
  @NonNull
  public final ImageView likeIcon;

  /**
   * Found under R.id.textView4.
   */
  @NonNull
  public final TextView firstLabel;

  /**
   * {@link TextView}
   */
  @NonNull
  public final TextView secondLabel;

  /**
   * {@link TextView}
   */
  @NonNull
  public final TextView commentLabel;

  /**
   * Found under R.id.tw_comment_num.
   */
  @NonNull
  public final TextSwitcher commentCountSwitcher;

  /**
   * Found under R.id.tw_favorite_num.
   */
  @NonNull
  public final TextSwitcher favoriteCountSwitcher;

  /**
   * Found under R.id.tw_like_num.
   */
  @NonNull
  public final TextSwitcher likeCountSwitcher;

  /**
   * Parameter order matches the order in which bind passes the views. Swapping two arguments of
   * the same type, such as the three TextSwitchers, would still compile but bind the wrong views.
   */
  private BottomNewsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull FrameLayout commentContainer, @NonNull BGABadgeFrameLayout commentsBadge,
      @NonNull FrameLayout favoriteContainer, @NonNull FrameLayout likeContainer,
      @NonNull BGABadgeFrameLayout shareBadge, @NonNull ImageView commentIcon,
      @NonNull ImageView favoriteIcon, @NonNull ImageView likeIcon, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView commentLabel,
      @NonNull TextSwitcher commentCountSwitcher, @NonNull TextSwitcher favoriteCountSwitcher,
      @NonNull TextSwitcher likeCountSwitcher) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.commentContainer = commentContainer;
    this.commentsBadge = commentsBadge;
    this.favoriteContainer = favoriteContainer;
    this.likeContainer = likeContainer;
    this.shareBadge = shareBadge;
    this.commentIcon = commentIcon;
    this.favoriteIcon = favoriteIcon;
    this.likeIcon = likeIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.commentLabel = commentLabel;
    this.commentCountSwitcher = commentCountSwitcher;
    this.favoriteCountSwitcher = favoriteCountSwitcher;
    this.likeCountSwitcher = likeCountSwitcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached by hand, so the inflated
    // view is bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. Only the first
      // absent one in this sequence is named, because the block exits at once.
      id = R.id.fl_comment_num;
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.fl_comments;
      // The generic lookup is checked against the variable's type on assignment. A view under
      // fl_comments of another class therefore throws ClassCastException, not the missing-view
      // error.
      BGABadgeFrameLayout commentsBadge = ViewBindings.findChildViewById(rootView, id);
      if (commentsBadge == null) {
        break missingId;
      }

      id = R.id.fl_favorite;
      FrameLayout favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.fl_share;
      BGABadgeFrameLayout shareBadge = ViewBindings.findChildViewById(rootView, id);
      if (shareBadge == null) {
        break missingId;
      }

      id = R.id.im_comment;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.im_favorite;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      // textView4 and textView5 are bound as firstLabel and secondLabel. The ids carry no other
      // meaning in this code.
      id = R.id.textView4;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.tw_comment_num;
      TextSwitcher commentCountSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (commentCountSwitcher == null) {
        break missingId;
      }

      id = R.id.tw_favorite_num;
      TextSwitcher favoriteCountSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCountSwitcher == null) {
        break missingId;
      }

      id = R.id.tw_like_num;
      TextSwitcher likeCountSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (likeCountSwitcher == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a root of the wrong type would be.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new BottomNewsBinding((FrameLayout) rootView, rootFrame, commentContainer,
          commentsBadge, favoriteContainer, likeContainer, shareBadge, commentIcon, favoriteIcon,
          likeIcon, firstLabel, secondLabel, commentLabel, commentCountSwitcher,
          favoriteCountSwitcher, likeCountSwitcher);
    }
    // Example: if only tw_like_num is missing, all thirteen earlier lookups pass, id is
    // R.id.tw_like_num, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
