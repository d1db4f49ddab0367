/*
 * Binds the item_question_and_answer layout, a LinearLayout root, to eight final fields: an avatar
 * view, a nested LinearLayout and six TextViews. inflate builds the tree and calls bind. bind
 * looks up each child, sometimes under an id that differs from the field name, and gives up with a
 * NullPointerException at the first one missing. A returned binding therefore has every field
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

public final class QuestionAndAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id civ. Renaming that id in the layout means changing the lookup in
   * bind, not this field.
   */
  @NonNull
  public final CircleImageIconView avatar;

  /**
   * Filled from the child with id ll_replyer_info, which must be a LinearLayout for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final LinearLayout replyerInfo;

  @NonNull
  public final TextView tvQuestionCommentCount;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvQuestionLabel;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyerName;

  private QuestionAndAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageIconView avatar, @NonNull LinearLayout replyerInfo,
      @NonNull TextView tvQuestionCommentCount, @NonNull TextView tvQuestionContent,
      @NonNull TextView tvQuestionLabel, @NonNull TextView tvQuestionTime,
      @NonNull TextView tvReplyTime, @NonNull TextView tvReplyerName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.replyerInfo = replyerInfo;
    this.tvQuestionCommentCount = tvQuestionCommentCount;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionLabel = tvQuestionLabel;
    this.tvQuestionTime = tvQuestionTime;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyerName = tvReplyerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAndAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAndAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is handled below so that bind receives the
    // item root.
    View root = inflater.inflate(R.layout.item_question_and_answer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAndAnswerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    // Lookups follow field order, starting with civ and ending with tv_replyer_name. Each
    // reassigns id first, so a break leaves id naming the view that was not found.
    missingId: {
      // The field name avatar and the id civ differ, so search the layout for civ when tracing
      // this view.
      id = R.id.civ;
      CircleImageIconView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The field name replyerInfo and the id ll_replyer_info differ.
      id = R.id.ll_replyer_info;
      LinearLayout replyerInfo = ViewBindings.findChildViewById(rootView, id);
      if (replyerInfo == null) {
        break missingId;
      }

      id = R.id.tv_question_comment_count;
      TextView tvQuestionCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_label;
      TextView tvQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_replyer_name;
      TextView tvReplyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new QuestionAndAnswerItemBinding((LinearLayout) rootView, avatar, replyerInfo,
          tvQuestionCommentCount, tvQuestionContent, tvQuestionLabel, tvQuestionTime, tvReplyTime,
          tvReplyerName);
    }
    // The message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
