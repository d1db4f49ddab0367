/*
 * Inflates the activity_navi_mask layout, a FrameLayout root carrying three image views and a
 * toolbar, and wraps them in an immutable holder. inflate delegates to bind, which casts the root
 * first and then resolves each child by id. It constructs the holder only when all four children
 * are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class NaviMaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so container and getRoot return the same
   * FrameLayout.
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

  private NaviMaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imCreateButton, @NonNull ImageView imCreateQuestion,
      @NonNull ImageView imGotIt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.imCreateButton = imCreateButton;
    this.imCreateQuestion = imCreateQuestion;
    this.imGotIt = imGotIt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params at this point. Attaching is left to the
    // explicit addView below, which needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_navi_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviMaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if children are missing. id is first set at the next lookup,
      // before any break can reach the message code.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.im_create_button;
      ImageView imCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (imCreateButton == null) {
        break missingId;
      }

      id = R.id.im_create_question;
      ImageView imCreateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imCreateQuestion == null) {
        break missingId;
      }

      // If im_create_button and im_create_question are present but im_got_it is absent, the break
      // leaves id at R.id.im_got_it and the thrown message names that entry.
      id = R.id.im_got_it;
      ImageView imGotIt = ViewBindings.findChildViewById(rootView, id);
      if (imGotIt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NaviMaskBinding((FrameLayout) rootView, container, imCreateButton,
          imCreateQuestion, imGotIt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
