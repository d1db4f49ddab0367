/*
 * Binds the dialog_patmanage_privacy layout, a ConstraintLayout with confirm and refuse text
 * views, a MediumTextView title, a bottom view and a BridgeWebView, to typed public fields. The
 * inflate overloads create the view tree and hand its root to bind. bind resolves each child by id
 * in a fixed order and stops at the first one missing, reporting that id by name. The root is
 * stored twice, as the private root behind getRoot and as the public layout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import net.milazo.app.R;

/**
 * A view binding class for the view {@code dialog_patmanage_privacy.xml}. The identifier name is
 * translated from "dialog_patmanage_privacy" to "DialogPatmanagePrivacyBinding".
 */
public final class DialogPatmanagePrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final MediumTextView title;

  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Arguments are positional, and confirm and refuse share the type TextView, so swapping them at
   * the call in bind would compile and quietly bind the wrong buttons.
   */
  private DialogPatmanagePrivacyBinding(@NonNull ConstraintLayout root,
      @NonNull TextView confirm, @NonNull TextView refuse, @NonNull MediumTextView title,
      @NonNull View bottom, @NonNull ConstraintLayout layout, @NonNull BridgeWebView webView) {
    this.root = root;
    this.confirm = confirm;
    this.refuse = refuse;
    this.title = title;
    this.bottom = bottom;
    this.layout = layout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPatmanagePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatmanagePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the detached root; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_patmanage_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatmanagePrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the view that was
    // not found, and the constructor below is skipped.
    missingId: {
      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      MediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Unlike a lookup, this cast cannot break out; a root of another type throws
      // ClassCastException here, after the four preceding lookups have succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.webview;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layout, so both refer to the same
      // view.
      return new DialogPatmanagePrivacyBinding((ConstraintLayout) rootView, confirm, refuse, title,
          bottom, layout, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
