/*
 * Gives typed access to the views of the key_type layout: an image, a HorizontalRcyView, two text
 * views and a divider under a LinearLayout root. The inflate overloads create the layout and defer
 * to bind. bind resolves each child by id in a fixed order and builds the binding in one step, so
 * a binding exists only when all five children were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.HorizontalRcyView;

import net.milazo.app.R;

public final class KeyTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCancel;

  @NonNull
  public final HorizontalRcyView rvNews;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivide1;

  private KeyTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCancel,
      @NonNull HorizontalRcyView rvNews, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull View viewDivide1) {
    this.rootView = rootView;
    this.imCancel = imCancel;
    this.rvNews = rvNews;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.viewDivide1 = viewDivide1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.key_type, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the exception message.
    int id;
    missingId: {
      id = R.id.im_cancel;
      ImageView imCancel = ViewBindings.findChildViewById(rootView, id);
      if (imCancel == null) {
        break missingId;
      }

      id = R.id.rv_news;
      // The generic lookup takes its type from this assignment, so a view with this id of another
      // class fails with ClassCastException instead of returning null.
      HorizontalRcyView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divide1;
      View viewDivide1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide1 == null) {
        break missingId;
      }

      return new KeyTypeBinding((LinearLayout) rootView, imCancel, rvNews, tvMore, tvName,
          viewDivide1);
    }
    // id holds whichever lookup failed first; with im_cancel and rv_news present but tv_more
    // absent, the message names tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
