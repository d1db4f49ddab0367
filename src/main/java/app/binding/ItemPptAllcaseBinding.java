/*
 * Binds a case list item: a RelativeLayout root with one required TextView under tv_case, exposed
 * as caseText. Both inflate overloads end in bind. bind checks for the child and then calls the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemPptAllcaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caseText;

  private ItemPptAllcaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView caseText) {
    this.rootView = rootView;
    this.caseText = caseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPptAllcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPptAllcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the block below, never by the inflater. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ppt_allcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPptAllcaseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // If tv_case is absent, control leaves the block and the message names this id.
      id = R.id.tv_case;
      TextView caseText = ViewBindings.findChildViewById(rootView, id);
      if (caseText == null) {
        break missingId;
      }

      // The cast comes after the child check. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemPptAllcaseBinding((RelativeLayout) rootView, caseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
