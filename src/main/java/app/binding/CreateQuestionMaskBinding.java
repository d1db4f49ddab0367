/*
 * Binds the create-question mask screen: a FrameLayout root, three ImageViews and a Toolbar. bind
 * checks the four children in a fixed order and throws with the name of the first one absent. The
 * inflate overloads inflate the layout, optionally add it to a parent, and finish in bind. The
 * root also serves as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateQuestionMaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * This is the same object as root, so changes made through either reference affect one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imCreateButton;

  @NonNull
  public final ImageView imCreateQuestion;

  @NonNull
  public final ImageView imGotIt;

  @NonNull
  public final Toolbar toolbar;

  private CreateQuestionMaskBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ImageView imCreateButton, @NonNull ImageView imCreateQuestion,
      @NonNull ImageView imGotIt, @NonNull Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.imCreateButton = imCreateButton;
    this.imCreateQuestion = imCreateQuestion;
    this.imGotIt = imGotIt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateQuestionMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateQuestionMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. When attachToParent is true the view is
    // added explicitly, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_create_question_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateQuestionMaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is taken as container without any lookup. This cast runs before any child check,
      // so a root of the wrong type fails with ClassCastException even when children are also
      // missing.
      FrameLayout container = (FrameLayout) rootView;

      // The lookup order is im_create_button, im_create_question, im_got_it, toolbar. For example,
      // with both im_got_it and toolbar absent, only im_got_it is named in the exception.
      id = R.id.im_create_button;
      ImageView imCreateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imCreateButton == null) {
        break missingId;
      }

      id = R.id.im_create_question;
      ImageView imCreateQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imCreateQuestion == null) {
        break missingId;
      }

      id = R.id.im_got_it;
      ImageView imGotIt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imGotIt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast targets the androidx Toolbar, so a platform android.widget.Toolbar with this id
      // would throw ClassCastException here instead.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CreateQuestionMaskBinding((FrameLayout) rootView, container, imCreateButton,
          imCreateQuestion, imGotIt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
