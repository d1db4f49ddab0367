/*
 * Inflates the activity_setpwd layout and binds its next button and password input to fields
 * beside the LinearLayout root. Callers use inflate, or bind on an already inflated view. bind
 * resolves bt_next, then et_pwd, and creates the holder only if both exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etPwd;

  private SetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller places getRoot into the window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. With bt_next present and et_pwd missing, id is left at
    // R.id.et_pwd and that name goes into the NullPointerException.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the root has another type.
      return new SetPwdBinding((LinearLayout) rootView, btNext, etPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
