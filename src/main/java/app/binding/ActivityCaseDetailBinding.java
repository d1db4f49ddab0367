/*
 * Inflates or wraps the activity_case_detail layout and exposes its eleven required child views as
 * final, non-null fields. Both inflate overloads end in bind. bind looks up every id in a fixed
 * order and builds the binding only when all of them are found, so a caller never receives a
 * partly filled object. The layout root is held twice: privately as rootView, which getRoot
 * returns, and publicly as rootContainer, which is the same object cast to FrameLayout. After
 * construction an instance holds no state beyond these view references.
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

public final class ActivityCaseDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts it to FrameLayout, so a root of another type throws
   * ClassCastException once the lookups before the cast have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout answerContainer;

  @NonNull
  public final FrameLayout inviteAnswerContainer;

  @NonNull
  public final FrameLayout likeContainer;

  @NonNull
  public final BGABadgeFrameLayout shareContainer;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextSwitcher likeNumSwitcher;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Private, so instances come only from bind, which passes a view only after confirming it was
   * found.
   */
  private ActivityCaseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout answerContainer, @NonNull FrameLayout inviteAnswerContainer,
      @NonNull FrameLayout likeContainer, @NonNull BGABadgeFrameLayout shareContainer,
      @NonNull ImageView answerImage, @NonNull ImageView likeImage, @NonNull ImageView shareImage,
      @NonNull FrameLayout rootContainer, @NonNull TextView answerText, @NonNull TextView shareText,
      @NonNull TextSwitcher likeNumSwitcher, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.inviteAnswerContainer = inviteAnswerContainer;
    this.likeContainer = likeContainer;
    this.shareContainer = shareContainer;
    this.answerImage = answerImage;
    this.likeImage = likeImage;
    this.shareImage = shareImage;
    this.rootContainer = rootContainer;
    this.answerText = answerText;
    this.shareText = shareText;
    this.likeNumSwitcher = likeNumSwitcher;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately. This keeps root as the layout's own root,
    // because inflating with attach set to true returns the parent instead. The parent is still
    // passed so the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.activity_case_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that already holds this layout but was inflated elsewhere. Its eleven ids
   * are checked in the order below.
   */
  @NonNull
  public static ActivityCaseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so a miss leaves exactly that id for the error
      // message. Reordering the steps changes which id is reported when several views are absent.
      id = R.id.fl_answer;
      FrameLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.fl_invite_answer;
      FrameLayout inviteAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteAnswerContainer == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.fl_share;
      // The generic lookup is cast to the declared badge layout type, so a view of another class
      // under fl_share throws ClassCastException here rather than the missing-view error.
      BGABadgeFrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.im_answer;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.im_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, because it is not among its own children. This cast can
      // only fail as a ClassCastException, never as a missing view.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tv_answer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tw_like_num;
      TextSwitcher likeNumSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (likeNumSwitcher == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rootContainer refer to the
      // same FrameLayout.
      return new ActivityCaseDetailBinding((FrameLayout) rootView, answerContainer,
          inviteAnswerContainer, likeContainer, shareContainer, answerImage, likeImage, shareImage,
          rootContainer, answerText, shareText, likeNumSwitcher, webContainer);
    }
    // Reached only by a break. For example, if every view up to im_share exists but tv_answer does
    // not, id holds R.id.tv_answer, and its full resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching some other exception type will not
    // intercept this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
