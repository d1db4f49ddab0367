/*
 * Binds the activity_question_create_two layout: a FrameLayout root with an EditText, two
 * FrameLayout children and a RecyclerView. inflate creates the view tree and passes its root to
 * bind. bind looks up the four children in a fixed order and returns a holder whose fields stay
 * fixed for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class QuestionCreateTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flAddNews;

  @NonNull
  public final FrameLayout flAddPics;

  @NonNull
  public final RecyclerView rvContent;

  private QuestionCreateTwoBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout flAddNews, @NonNull FrameLayout flAddPics,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flAddNews = flAddNews;
    this.flAddPics = flAddPics;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCreateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCreateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the root is added below, and a null
    // parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_question_create_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCreateTwoBinding bind(@NonNull View rootView) {
    int id;
    // For example, if fl_add_pics is missing, the etInput and flAddNews lookups have already
    // succeeded and id has just been set to R.id.fl_add_pics. The break then sends that id to the
    // message below, and rv_content is never searched.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_add_news;
      FrameLayout flAddNews = ViewBindings.findChildViewById(rootView, id);
      if (flAddNews == null) {
        break missingId;
      }

      id = R.id.fl_add_pics;
      FrameLayout flAddPics = ViewBindings.findChildViewById(rootView, id);
      if (flAddPics == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even when all
      // four children exist.
      return new QuestionCreateTwoBinding((FrameLayout) rootView, etInput, flAddNews, flAddPics,
          rvContent);
    }
    // getResourceName gives the package:id/name form of whichever id was being looked up when the
    // break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
