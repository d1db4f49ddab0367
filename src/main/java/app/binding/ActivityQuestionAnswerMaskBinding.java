/*
 * Binds the question-answer mask layout: a FrameLayout root with three image views. inflate builds
 * the tree and passes it to bind, which casts the root, then finds im_create_answer,
 * im_create_answer_button and im_got_it in that order. It constructs the binding once all three
 * exist. The first absent image stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityQuestionAnswerMaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imCreateAnswer;

  @NonNull
  public final ImageView imCreateAnswerButton;

  @NonNull
  public final ImageView imGotIt;

  private ActivityQuestionAnswerMaskBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull ImageView imCreateAnswer,
      @NonNull ImageView imCreateAnswerButton, @NonNull ImageView imGotIt) {
    this.rootView = rootView;
    this.frame = frame;
    this.imCreateAnswer = imCreateAnswer;
    this.imCreateAnswerButton = imCreateAnswerButton;
    this.imGotIt = imGotIt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionAnswerMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAnswerMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params made for parent. A null
    // parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.activity_question_answer_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionAnswerMaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // frame and rootView end up as the same object. The cast runs first, so a non-FrameLayout
      // root throws ClassCastException before any child is checked.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.im_create_answer;
      ImageView imCreateAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imCreateAnswer == null) {
        break missingId;
      }

      id = R.id.im_create_answer_button;
      ImageView imCreateAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (imCreateAnswerButton == null) {
        break missingId;
      }

      id = R.id.im_got_it;
      ImageView imGotIt = ViewBindings.findChildViewById(rootView, id);
      if (imGotIt == null) {
        break missingId;
      }

      return new ActivityQuestionAnswerMaskBinding((FrameLayout) rootView, frame, imCreateAnswer,
          imCreateAnswerButton, imGotIt);
    }
    // Reached only through break. If im_create_answer_button is absent, id still equals that id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
