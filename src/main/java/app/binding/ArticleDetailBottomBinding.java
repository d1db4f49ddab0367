/*
 * Binds a bottom bar layout with a FrameLayout root, three FrameLayout containers, a badge frame
 * layout, four icons, three text views and three text switchers. inflate builds the layout and
 * hands its root to bind, which resolves fourteen child ids in a fixed order and stops at the
 * first that is missing. Only a fully resolved set of views reaches the private constructor, so
 * every public field is non-null once an instance exists.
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

public final class ArticleDetailBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view, kept under its own name; getRoot returns the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final FrameLayout commentNumContainer;

  @NonNull
  public final FrameLayout favoriteContainer;

  @NonNull
  public final FrameLayout likeContainer;

  /**
   * The lookup result is cast to the declared type on assignment, so a view of another class under
   * fl_share throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final BGABadgeFrameLayout shareBadge;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView newsShareIcon;

  @NonNull
  public final ImageView numBackground;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextSwitcher commentNumSwitcher;

  @NonNull
  public final TextSwitcher favoriteNumSwitcher;

  @NonNull
  public final TextSwitcher likeNumSwitcher;

  private ArticleDetailBottomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentRoot, @NonNull FrameLayout commentNumContainer,
      @NonNull FrameLayout favoriteContainer, @NonNull FrameLayout likeContainer,
      @NonNull BGABadgeFrameLayout shareBadge, @NonNull ImageView favoriteIcon,
      @NonNull ImageView likeIcon, @NonNull ImageView newsShareIcon, @NonNull ImageView numBackground,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView commentText,
      @NonNull TextSwitcher commentNumSwitcher, @NonNull TextSwitcher favoriteNumSwitcher,
      @NonNull TextSwitcher likeNumSwitcher) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.commentNumContainer = commentNumContainer;
    this.favoriteContainer = favoriteContainer;
    this.likeContainer = likeContainer;
    this.shareBadge = shareBadge;
    this.favoriteIcon = favoriteIcon;
    this.likeIcon = likeIcon;
    this.newsShareIcon = newsShareIcon;
    this.numBackground = numBackground;
    this.firstText = firstText;
    this.secondText = secondText;
    this.commentText = commentText;
    this.commentNumSwitcher = commentNumSwitcher;
    this.favoriteNumSwitcher = favoriteNumSwitcher;
    this.likeNumSwitcher = likeNumSwitcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root the parent's layout params while inflate
    // returns the root itself. If true were passed, inflate would return parent and bind would
    // cast the wrong view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.articledeatil_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailBottomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // The root doubles as contentRoot. This cast runs before any lookup, so a root that is not a
      // FrameLayout fails with ClassCastException before any missing view could be reported.
      FrameLayout contentRoot = (FrameLayout) rootView;

      // Lookups run in this order and the first null one ends the block. For example, if
      // fl_comment_num is found but fl_favorite is not, the exception names fl_favorite and the
      // twelve later ids are never checked.
      id = R.id.fl_comment_num;
      FrameLayout commentNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentNumContainer == null) {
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

      id = R.id.im_news_share;
      ImageView newsShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsShareIcon == null) {
        break missingId;
      }

      id = R.id.im_num_bg;
      ImageView numBackground = ViewBindings.findChildViewById(rootView, id);
      if (numBackground == null) {
        break missingId;
      }

      // textView4 and textView5 are required like every other id here, so a layout lacking either
      // cannot be bound at all.
      id = R.id.textView4;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tw_comment_num;
      TextSwitcher commentNumSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (commentNumSwitcher == null) {
        break missingId;
      }

      id = R.id.tw_favorite_num;
      TextSwitcher favoriteNumSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNumSwitcher == null) {
        break missingId;
      }

      id = R.id.tw_like_num;
      TextSwitcher likeNumSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (likeNumSwitcher == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView and contentRoot passed here are
      // the same object.
      return new ArticleDetailBottomBinding((FrameLayout) rootView, contentRoot, commentNumContainer,
          favoriteContainer, likeContainer, shareBadge, favoriteIcon, likeIcon, newsShareIcon,
          numBackground, firstText, secondText, commentText, commentNumSwitcher,
          favoriteNumSwitcher, likeNumSwitcher);
    }
    // id still holds the id of the lookup that returned null, so getResourceName yields that
    // view's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
