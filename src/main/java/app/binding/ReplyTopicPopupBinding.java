/*
 * Binds pop_reply_topic_extend, a LinearLayout root containing a Button (btn_publish) and an
 * EditText (et_comment). inflate creates the root, using the parent only for layout params,
 * optionally attaches it, and then delegates to bind. bind requires both children and exposes them
 * as final public fields alongside the root.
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

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplyTopicPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final EditText etComment;

  private ReplyTopicPopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull EditText etComment) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyTopicPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyTopicPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_reply_topic_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyTopicPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_publish;
      // Lookups run the button first, then the text field. Only the first missing view is
      // reported, so a layout lacking both gives an error naming btn_publish.
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      return new ReplyTopicPopupBinding((LinearLayout) rootView, btnPublish, etComment);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
