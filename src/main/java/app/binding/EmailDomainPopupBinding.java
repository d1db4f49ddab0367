/*
 * Binds the popwindow_email_domain layout: a LinearLayout root with one RecyclerView. inflate
 * creates the view tree and hands it to bind. bind returns a binding only if the rcy_email view is
 * found beneath the root; otherwise it throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for popwindow_email_domain.xml.
 *
 * @see ViewBinding
 */
public final class EmailDomainPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found by id under the root, and never null on a constructed binding.
   */
  @NonNull
  public final RecyclerView emailList;

  private EmailDomainPopupBinding(@NonNull LinearLayout root, @NonNull RecyclerView emailList) {
    this.root = root;
    this.emailList = emailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmailDomainPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailDomainPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_email_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailDomainPopupBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rcy_email;
      RecyclerView emailList = ViewBindings.findChildViewById(rootView, id);
      if (emailList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, which happens only
      // after the list lookup has succeeded.
      return new EmailDomainPopupBinding((LinearLayout) rootView, emailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
