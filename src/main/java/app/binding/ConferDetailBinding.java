/*
 * Wraps the activity_conferdetail layout, a FrameLayout root holding a NumberProgressBar and a
 * second FrameLayout, in a typed holder. The inflate overloads build the tree and pass it to bind,
 * which looks up the two children by id and creates the instance. bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.milazo.app.R;

public final class ConferDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind takes it from rootView itself and
   * not from a lookup.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final FrameLayout webContainer;

  private ConferDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull NumberProgressBar progressbar, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.frame = frame;
    this.progressbar = progressbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params; the add happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_conferdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // frame is the root, so this step can never break out as missing. A root of another type
      // throws ClassCastException here, before any lookup runs.
      FrameLayout frame = (FrameLayout) rootView;

      // If progressbar is missing, web_container is never looked up and the message names
      // progressbar.
      id = R.id.progressbar;
      NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ConferDetailBinding((FrameLayout) rootView, frame, progressbar, webContainer);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
