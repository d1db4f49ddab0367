/*
 * Binds the activity_certification_hint layout: a LinearLayout root with a Button, three hint
 * TextViews and an included layout bound through CustomActionBarBinding. inflate creates the view
 * tree and passes it to bind. bind finds each required child in turn and binds the include as a
 * nested binding. Only then does it build the holder, so a returned binding has every field set.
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

public final class CertificationHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button certifyButton;

  /**
   * A nested binding wrapping the view with id include, not a plain view.
   */
  @NonNull
  public final CustomActionBarBinding includeHint;

  @NonNull
  public final TextView hintOneView;

  @NonNull
  public final TextView hintThreeView;

  @NonNull
  public final TextView hintTwoView;

  private CertificationHintBinding(@NonNull LinearLayout rootView, @NonNull Button certifyButton,
      @NonNull CustomActionBarBinding includeHint, @NonNull TextView hintOneView,
      @NonNull TextView hintThreeView, @NonNull TextView hintTwoView) {
    this.rootView = rootView;
    this.certifyButton = certifyButton;
    this.includeHint = includeHint;
    this.hintOneView = hintOneView;
    this.hintThreeView = hintThreeView;
    this.hintTwoView = hintTwoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true; parent
   * must be non-null in that case or addView throws NullPointerException.
   */
  @NonNull
  public static CertificationHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button certifyButton = ViewBindings.findChildViewById(rootView, R.id.btn_certify);
      if (certifyButton == null) {
        id = R.id.btn_certify;
        break missingId;
      }

      // The include is fetched as a plain View and null-checked here before it is handed to
      // CustomActionBarBinding.bind below.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // Called before the three hint lookups, so its work on the include is already done even when
      // one of those lookups then fails and bind throws.
      CustomActionBarBinding includeHint = CustomActionBarBinding.bind(include);

      TextView hintOneView = ViewBindings.findChildViewById(rootView, R.id.tv_hint_one);
      if (hintOneView == null) {
        id = R.id.tv_hint_one;
        break missingId;
      }

      // Lookups go one, three, two, so when tv_hint_three and tv_hint_two are both missing, the
      // error names tv_hint_three.
      TextView hintThreeView = ViewBindings.findChildViewById(rootView, R.id.tv_hint_three);
      if (hintThreeView == null) {
        id = R.id.tv_hint_three;
        break missingId;
      }

      TextView hintTwoView = ViewBindings.findChildViewById(rootView, R.id.tv_hint_two);
      if (hintTwoView == null) {
        id = R.id.tv_hint_two;
        break missingId;
      }

      return new CertificationHintBinding((LinearLayout) rootView, certifyButton, includeHint,
          hintOneView, hintThreeView, hintTwoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
