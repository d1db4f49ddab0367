/*
 * Binds the question-answers screen: a FrameLayout root with an answer list wrapped by a load-more
 * container, plus like, share, answer and invite controls. inflate creates the tree and passes it
 * to bind. bind checks thirteen child ids in a fixed order and throws at the first one not found.
 * llContainer is not looked up: it is the root itself, so two fields refer to one FrameLayout. The
 * share frame comes from the badgeview library, and the like count is a TextSwitcher.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;

import net.milazo.app.R;

public final class QuestionAnswersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final FrameLayout flInviteAnswer;

  @NonNull
  public final FrameLayout flLike;

  /**
   * Typed as BGABadgeFrameLayout rather than FrameLayout, so the layout's fl_share view must be
   * that class for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final BGABadgeFrameLayout flShare;

  @NonNull
  public final ImageView imAnswer;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ImageView imShare;

  /**
   * Holds the same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final ListView listAnswers;

  @NonNull
  public final LoadMoreListViewContainer loadMoreListViewContainer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvShare;

  /**
   * A TextSwitcher rather than a TextView, so callers change its text through the switcher's own
   * API.
   */
  @NonNull
  public final TextSwitcher twLikeNum;

  private QuestionAnswersBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnswer,
      @NonNull FrameLayout flInviteAnswer, @NonNull FrameLayout flLike,
      @NonNull BGABadgeFrameLayout flShare, @NonNull ImageView imAnswer, @NonNull ImageView imLike,
      @NonNull ImageView imShare, @NonNull FrameLayout llContainer, @NonNull ListView listAnswers,
      @NonNull LoadMoreListViewContainer loadMoreListViewContainer, @NonNull TextView tvAnswer,
      @NonNull TextView tvShare, @NonNull TextSwitcher twLikeNum) {
    this.rootView = rootView;
    this.flAnswer = flAnswer;
    this.flInviteAnswer = flInviteAnswer;
    this.flLike = flLike;
    this.flShare = flShare;
    this.imAnswer = imAnswer;
    this.imLike = imLike;
    this.imShare = imShare;
    this.llContainer = llContainer;
    this.listAnswers = listAnswers;
    this.loadMoreListViewContainer = loadMoreListViewContainer;
    this.tvAnswer = tvAnswer;
    this.tvShare = tvShare;
    this.twLikeNum = twLikeNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name is spelled activity_question_anwsers. Attachment is done manually
    // so that bind receives this root, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_question_anwsers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswersBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the first child missing in
    // this order.
    missingId: {
      id = R.id.fl_answer;
      FrameLayout flAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flAnswer == null) {
        break missingId;
      }

      id = R.id.fl_invite_answer;
      FrameLayout flInviteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flInviteAnswer == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fl_share;
      BGABadgeFrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.im_answer;
      ImageView imAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imAnswer == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView imLike = ViewBindings.findChildViewById(rootView, id);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.im_share;
      ImageView imShare = ViewBindings.findChildViewById(rootView, id);
      if (imShare == null) {
        break missingId;
      }

      // The root view itself doubles as the container
      FrameLayout llContainer = (FrameLayout) rootView;

      // listAnswers and loadMoreListViewContainer are each found from the root independently; bind
      // does not check how they nest.
      id = R.id.list_answers;
      ListView listAnswers = ViewBindings.findChildViewById(rootView, id);
      if (listAnswers == null) {
        break missingId;
      }

      id = R.id.load_more_list_view_container;
      LoadMoreListViewContainer loadMoreListViewContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (loadMoreListViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tw_like_num;
      TextSwitcher twLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (twLikeNum == null) {
        break missingId;
      }

      // Fourteen arguments in constructor order, with llContainer and rootView being the same
      // object. Several share a type, so a reordering would compile but misbind views.
      return new QuestionAnswersBinding((FrameLayout) rootView, flAnswer, flInviteAnswer, flLike,
          flShare, imAnswer, imLike, imShare, llContainer, listAnswers, loadMoreListViewContainer,
          tvAnswer, tvShare, twLikeNum);
    }
    // For example, with only tw_like_num absent, the message ends in a name of the form
    // package:id/tw_like_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
