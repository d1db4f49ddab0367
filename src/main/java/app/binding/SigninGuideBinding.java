package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding class for the layout R.layout.view_signin_guide providing direct access to child
 * views.
 *
 */
public final class SigninGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The nextText view of this layout.
   */
  @NonNull
  public final TextView nextText;

  /**
   * The signinIcon view of this layout.
   */
  @NonNull
  public final ImageView signinIcon;

  /**
   * The tipText view of this layout.
   */
  @NonNull
  public final TextView tipText;

  /**
   * signinIcon comes before nextText here, while the fields list nextText first. nextText and
   * tipText share a type, so only their position checks that their arguments are in the right
   * order.
   */
  private SigninGuideBinding(@NonNull ConstraintLayout root, @NonNull ImageView signinIcon,
      @NonNull TextView nextText, @NonNull TextView tipText) {
    this.root = root;
    this.nextText = nextText;
    this.signinIcon = signinIcon;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SigninGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the inflated ConstraintLayout and never
    // parent.
    View root = inflater.inflate(R.layout.view_signin_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; other root types fail the cast with a ClassCastException.
   */
  @NonNull
  public static SigninGuideBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup so the exception names the view not found. With several
    // missing, the earliest of iv_guide_signin, tv_next and tv_tip_signin is reported.
    missingId: {
      id = R.id.iv_guide_signin;
      ImageView signinIcon = ViewBindings.findChildViewById(rootView, id);
      if (signinIcon == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_tip_signin;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new SigninGuideBinding((ConstraintLayout) rootView, signinIcon, nextText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
