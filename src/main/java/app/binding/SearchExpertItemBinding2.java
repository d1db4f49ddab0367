/*
 * Binds the search result row item_search_alllist_expert, exposing a divider view, an icon image
 * and three text views over a LinearLayout root. inflate creates the views and passes the root to
 * bind. bind looks the children up in sequence and returns the holder only if every one is
 * present; the first absent child is reported by resource name.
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

import net.milazo.app.R;

public final class SearchExpertItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private SearchExpertItemBinding2(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchExpertItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchExpertItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params. Adding the root to the parent
    // happens below, only when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_alllist_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchExpertItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id here is divide while the field is divider; callers use the field name.
      id = R.id.divide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Label, summary and title are all TextViews, so a layout that swapped their ids would still
      // bind without error.
      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructor arguments are positional, so this order must stay aligned with the
      // constructor's parameters.
      return new SearchExpertItemBinding2((LinearLayout) rootView, divider, icon, label, summary,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
