/*
 * Inflates or wraps the search_more_item layout: a LinearLayout root with one text view, found
 * under id tv_check and exposed as checkText. Both inflate overloads end in bind, which either
 * returns a fully populated instance or throws.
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

import net.milazo.app.R;

/**
 * A view binding class for the layout file R.layout.search_more_item
 */
public final class SearchMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkText;

  private SearchMoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView checkText) {
    this.rootView = rootView;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. The optional addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMoreItemBinding bind(@NonNull View rootView) {
    // Reports the id of the view if it is missing.
    int id;
    missingId: {
      // Only tv_check is required, so a break here always reports tv_check, which is stored under
      // the field name checkText.
      id = R.id.tv_check;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SearchMoreItemBinding((LinearLayout) rootView, checkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
