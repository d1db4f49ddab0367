/*
 * Gives typed access to the views of the activity_fast_login layout, whose root must be a
 * ScrollView. inflate builds the layout and hands its root to bind. bind finds the two buttons,
 * the two text fields, the logo, the inner LinearLayout and the switch text in that order. It
 * returns a binding only if all seven are present; otherwise it throws a NullPointerException that
 * names the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFastLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button getMsgButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView switchLoginText;

  private ActivityFastLoginBinding(@NonNull ScrollView rootView, @NonNull Button getMsgButton,
      @NonNull Button loginButton, @NonNull EditText passwordEdit, @NonNull EditText phoneEdit,
      @NonNull ImageView logoImage, @NonNull LinearLayout formLayout,
      @NonNull TextView switchLoginText) {
    this.rootView = rootView;
    this.getMsgButton = getMsgButton;
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.logoImage = logoImage;
    this.formLayout = formLayout;
    this.switchLoginText = switchLoginText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view passed to bind, already cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached and without a parent's layout params; the caller attaches
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // inflate still returns the root itself.
    View root = inflater.inflate(R.layout.activity_fast_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_get_msg;
      Button getMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (getMsgButton == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.im_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The view with ID layout is typed as LinearLayout, so a different widget type under that ID
      // fails the assignment with ClassCastException rather than breaking out.
      id = R.id.layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.tv_switch_login;
      TextView switchLoginText = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginText == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a ScrollView.
      return new ActivityFastLoginBinding((ScrollView) rootView, getMsgButton, loginButton,
          passwordEdit, phoneEdit, logoImage, formLayout, switchLoginText);
    }
    // Only a missing view reaches this line; the resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
