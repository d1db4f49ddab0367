/*
 * Binds the pop_reply_topic layout: a root LinearLayout holding a Button, an AppCompatCheckBox and
 * an EditText, all required. The inflate overloads build the tree and pass it to bind. bind finds
 * the three children by id in turn and calls the private constructor only when none is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PopReplyTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final AppCompatCheckBox cbForward;

  @NonNull
  public final EditText etComment;

  /**
   * Private, so only bind creates instances, and every field holds a view that was found.
   */
  private PopReplyTopicBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull AppCompatCheckBox cbForward, @NonNull EditText etComment) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.cbForward = cbForward;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReplyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReplyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView step below does the attaching, not the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_reply_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReplyTopicBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.cb_forward;
      // The declared type is AppCompatCheckBox, so a view under cb_forward that is not an
      // AppCompatCheckBox throws ClassCastException on assignment.
      AppCompatCheckBox cbForward = ViewBindings.findChildViewById(rootView, id);
      if (cbForward == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      return new PopReplyTopicBinding((LinearLayout) rootView, btnPublish, cbForward, etComment);
    }
    // Reached only from a failed lookup. The message names the first missing view in the order
    // btn_publish, cb_forward, et_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
