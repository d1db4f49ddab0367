/*
 * Wraps the activity_answer_new_question layout so callers reach its EditText, two FrameLayout
 * slots, RecyclerView and title TextView through typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind, which resolves each child by
 * id and constructs the object only after all five are found. Calling bind directly suits a tree
 * that already exists. The fields are final, so one instance stays tied to the single tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class AnswerNewQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout addNews;

  @NonNull
  public final FrameLayout addPics;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView title;

  private AnswerNewQuestionBinding(@NonNull FrameLayout rootView, @NonNull EditText input,
      @NonNull FrameLayout addNews, @NonNull FrameLayout addPics, @NonNull RecyclerView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.input = input;
    this.addNews = addNews;
    this.addPics = addPics;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerNewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerNewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, but
    // returns the inflated root rather than the parent, which bind needs; any attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.activity_answer_new_question, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerNewQuestionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // id always holds the id tried last, so after a break it names the first view missing in
    // lookup order; views after it are not checked.
    missingId: {
      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.fl_add_news;
      FrameLayout addNews = ViewBindings.findChildViewById(rootView, id);
      if (addNews == null) {
        break missingId;
      }

      id = R.id.fl_add_pics;
      FrameLayout addPics = ViewBindings.findChildViewById(rootView, id);
      if (addPics == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top element is not a FrameLayout fails here
      // with ClassCastException even when every child was found.
      return new AnswerNewQuestionBinding((FrameLayout) rootView, input, addNews, addPics, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
