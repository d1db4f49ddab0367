/*
 * Binds the view_instruct_construct layout: a confirm TextView and a BridgeWebView under a
 * LinearLayout root. Both inflate overloads delegate to bind, which finds the two children by id
 * and constructs the binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import net.milazo.app.R;

public final class ViewInstructConstructBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView and filled from id tv_instruct_confirm, so only TextView members are
   * available on it without a cast.
   */
  @NonNull
  public final TextView btnInstructConfirm;

  @NonNull
  public final BridgeWebView webInstruct;

  private ViewInstructConstructBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInstructConfirm, @NonNull BridgeWebView webInstruct) {
    this.rootView = rootView;
    this.btnInstructConfirm = btnInstructConfirm;
    this.webInstruct = webInstruct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstructConstructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstructConstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_instruct_construct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstructConstructBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The confirm view is checked first. If both views are missing, only tv_instruct_confirm is
      // reported.
      id = R.id.tv_instruct_confirm;
      TextView btnInstructConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnInstructConfirm == null) {
        break missingId;
      }

      id = R.id.web_instruct;
      BridgeWebView webInstruct = ViewBindings.findChildViewById(rootView, id);
      if (webInstruct == null) {
        break missingId;
      }

      return new ViewInstructConstructBinding((LinearLayout) rootView, btnInstructConfirm,
          webInstruct);
    }
    // If tv_instruct_confirm is found but web_instruct is not, id holds R.id.web_instruct here and
    // the message ends in id/web_instruct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
