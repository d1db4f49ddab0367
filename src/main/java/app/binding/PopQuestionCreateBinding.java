/*
 * Binds the pop_question_create layout, a LinearLayout root with two TextViews, tv_create_case and
 * tv_create_question. The inflate overloads inflate the layout and defer to bind, which returns a
 * binding only when both children are found and otherwise throws.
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

import net.milazo.app.R;

public final class PopQuestionCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateCase;

  @NonNull
  public final TextView tvCreateQuestion;

  private PopQuestionCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateCase, @NonNull TextView tvCreateQuestion) {
    this.rootView = rootView;
    this.tvCreateCase = tvCreateCase;
    this.tvCreateQuestion = tvCreateQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuestionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuestionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not attach the view and parent only supplies
    // layout parameters. The explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_question_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuestionCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.tv_create_case;
      TextView tvCreateCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCase == null) {
        break missingId;
      }

      id = R.id.tv_create_question;
      TextView tvCreateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopQuestionCreateBinding((LinearLayout) rootView, tvCreateCase, tvCreateQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
