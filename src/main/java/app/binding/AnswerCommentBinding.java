/*
 * Binds the answer-comment layout to typed fields, so callers reach its answer frame, list and
 * load-more container without doing their own id lookups. Either inflate overload creates the view
 * tree and hands it to bind. bind resolves each required child by id and then builds the immutable
 * binding, or throws naming the absent id. The root FrameLayout is exposed twice: as getRoot() and
 * as flContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;

import net.milazo.app.R;

public final class AnswerCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnswer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ListView listAnswers;

  @NonNull
  public final LoadMoreListViewContainer loadMoreListViewContainer;

  private AnswerCommentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnswer,
      @NonNull FrameLayout flContainer, @NonNull ListView listAnswers,
      @NonNull LoadMoreListViewContainer loadMoreListViewContainer) {
    this.rootView = rootView;
    this.flAnswer = flAnswer;
    this.flContainer = flContainer;
    this.listAnswers = listAnswers;
    this.loadMoreListViewContainer = loadMoreListViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root rather than the parent,
    // while parent still supplies layout params. Attachment happens afterwards through addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_answer_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCommentBinding bind(@NonNull View rootView) {
    // Breaks to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_answer;
      FrameLayout flAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flAnswer == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the container and is cast directly. The root
      // must therefore be a FrameLayout, or a ClassCastException is thrown at this line.
      FrameLayout flContainer = (FrameLayout) rootView;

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

      return new AnswerCommentBinding((FrameLayout) rootView, flAnswer, flContainer, listAnswers,
          loadMoreListViewContainer);
    }
    // id still holds the value whose lookup failed, so for a layout lacking list_answers the
    // message names that id and not fl_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
