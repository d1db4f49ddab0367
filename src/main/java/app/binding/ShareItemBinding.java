/*
 * Binds the share_item layout, a RelativeLayout root holding one required TextView with ID
 * share_title. inflate builds the layout and passes its root to bind, which either returns the
 * binding or throws a NullPointerException naming share_title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareTitle;

  private ShareItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // With one view there is no labeled block; the ID is used directly for both the lookup and the
    // error message.
    TextView shareTitle = ViewBindings.findChildViewById(rootView, R.id.share_title);
    if (shareTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.share_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
    return new ShareItemBinding((RelativeLayout) rootView, shareTitle);
  }
}
