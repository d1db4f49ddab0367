/*
 * Holds typed references to a tag-flow view, a tag-group view and a toolbar inside the
 * activity_add_question_tags layout, whose root must be a LinearLayout. The inflate overloads
 * build the view tree from that layout and pass it to bind. bind looks up each child by id in a
 * fixed order and either returns a binding or throws for the first id it cannot find. Nothing is
 * kept between calls, so each inflate yields a fresh tree and a fresh binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.flowLayout.TagFlowLayout;
import com.zalralio.h_doctor.view.TagGroup;

import net.milazo.app.R;

public final class ActivityAddQuestionTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddQuestionTagsBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tagFlow, @NonNull TagGroup tagGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.tagGroup = tagGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddQuestionTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddQuestionTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_question_tags, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the root is added as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddQuestionTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddQuestionTagsBinding((LinearLayout) rootView, tagFlow, tagGroup,
          toolbar);
    }
    // Reached only through a break, and id still names the lookup that came back null. For
    // example, if tag_flow and tag_group are found but the toolbar is not, id is R.id.toolbar
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
