/*
 * Holds the login button and two hint TextViews of the activity_logintip layout, taken from its
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing tree to bind. Either way the tree passes through bind, which checks that all
 * three children are present before it builds the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityLoginTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvHintOne;

  @NonNull
  public final TextView tvHintTwo;

  private ActivityLoginTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView tvHintOne, @NonNull TextView tvHintTwo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tvHintOne = tvHintOne;
    this.tvHintTwo = tvHintTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of being passed to the inflater, so the returned
    // root is always the inflated layout itself, whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_logintip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTipBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint_one;
      TextView tvHintOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHintOne == null) {
        break missingId;
      }

      id = R.id.tv_hint_two;
      TextView tvHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTwo == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A non-LinearLayout root therefore
      // fails here with ClassCastException rather than with a missing-view message.
      return new ActivityLoginTipBinding((LinearLayout) rootView, btnLogin, tvHintOne, tvHintTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
