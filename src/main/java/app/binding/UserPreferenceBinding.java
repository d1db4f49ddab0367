/*
 * Wraps the LinearLayout inflated from R.layout.activity_user_preference, with a SwitchCompat and
 * a ToggleButton found beneath it. bind checks im_switch_shake before toggle_voice and throws,
 * naming whichever is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class UserPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat imSwitchShake;

  @NonNull
  public final ToggleButton toggleVoice;

  private UserPreferenceBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat imSwitchShake,
      @NonNull ToggleButton toggleVoice) {
    this.rootView = rootView;
    this.imSwitchShake = imSwitchShake;
    this.toggleVoice = toggleVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, because the inflater is always told not to
    // attach.
    View root = inflater.inflate(R.layout.activity_user_preference, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // If im_switch_shake is found and toggle_voice is not, id remains R.id.toggle_voice at the
    // break and the message names it.
    missingId: {
      id = R.id.im_switch_shake;
      SwitchCompat imSwitchShake = ViewBindings.findChildViewById(rootView, id);
      if (imSwitchShake == null) {
        break missingId;
      }

      id = R.id.toggle_voice;
      ToggleButton toggleVoice = ViewBindings.findChildViewById(rootView, id);
      if (toggleVoice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown instead of the
      // missing-view error.
      return new UserPreferenceBinding((LinearLayout) rootView, imSwitchShake, toggleVoice);
    }
    // id holds the first lookup that returned null, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
