/*
 * Binds a custom action bar whose RelativeLayout root holds two image views, a LinearLayout and
 * four text views, the title being a MediumTextView. inflate creates the layout and passes its
 * root to bind. bind resolves seven child ids in order and builds the instance only when all are
 * present; otherwise it throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class CustomActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView closeAllWebPagesIcon;

  @NonNull
  public final LinearLayout newCustomContainer;

  /**
   * Refers to the root view itself, not to a child, so it and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final MediumTextView titleText;

  @NonNull
  public final TextView wholeShareText;

  private CustomActionBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView closeAllWebPagesIcon, @NonNull LinearLayout newCustomContainer,
      @NonNull RelativeLayout contentRoot, @NonNull TextView actionText,
      @NonNull TextView identityText, @NonNull MediumTextView titleText,
      @NonNull TextView wholeShareText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.closeAllWebPagesIcon = closeAllWebPagesIcon;
    this.newCustomContainer = newCustomContainer;
    this.contentRoot = contentRoot;
    this.actionText = actionText;
    this.identityText = identityText;
    this.titleText = titleText;
    this.wholeShareText = wholeShareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root while still applying parent's layout params;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // Lookup order decides which view is reported: a layout missing both iv_close and tv_title
      // names iv_close.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_all_web_pages;
      ImageView closeAllWebPagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeAllWebPagesIcon == null) {
        break missingId;
      }

      id = R.id.ll_new_custom;
      LinearLayout newCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (newCustomContainer == null) {
        break missingId;
      }

      // This cast comes after three lookups, so a missing close icon or container is reported
      // before a wrong root type surfaces as a ClassCastException.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_idendity;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Declared as MediumTextView, so a view of another class under tv_title fails the assignment
      // with a ClassCastException.
      MediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_whole_share;
      TextView wholeShareText = ViewBindings.findChildViewById(rootView, id);
      if (wholeShareText == null) {
        break missingId;
      }

      // This cast repeats the one made for contentRoot and cannot fail once that one has passed.
      return new CustomActionBarBinding((RelativeLayout) rootView, closeIcon, closeAllWebPagesIcon,
          newCustomContainer, contentRoot, actionText, identityText, titleText, wholeShareText);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
