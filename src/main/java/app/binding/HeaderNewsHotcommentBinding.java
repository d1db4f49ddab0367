/*
 * Inflates or wraps the header_news_hotcomment layout and exposes its LinearLayout root and the
 * FrameLayout with id textView6 as typed fields. Both inflate overloads feed the new tree to bind.
 * bind is the one place that looks up the child, so every instance holds two non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class HeaderNewsHotcommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout textView6;

  private HeaderNewsHotcommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout textView6) {
    this.rootView = rootView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewsHotcommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsHotcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. Attaching happens only when requested, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.header_news_hotcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsHotcommentBinding bind(@NonNull View rootView) {
    FrameLayout textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
    // If the layout has no textView6, binding fails here with the resource name in the message,
    // and no instance with a null field is built.
    if (textView6 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView6);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root view to be a LinearLayout.
    return new HeaderNewsHotcommentBinding((LinearLayout) rootView, textView6);
  }
}
