/*
 * Binds the item_entry_school layout, whose RelativeLayout root also serves as the contentLayout
 * field, and its tv_year TextView. The inflate overloads create the tree and pass it to bind,
 * which needs only one child lookup.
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

public final class ItemEntrySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvYear;

  private ItemEntrySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntrySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Adding to it happens on the next line when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_entry_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrySchoolBinding bind(@NonNull View rootView) {
    // contentLayout is the root itself rather than a child, so no lookup is done, and it is the
    // same object getRoot returns. The cast requires the root to be a RelativeLayout.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new ItemEntrySchoolBinding((RelativeLayout) rootView, contentLayout, tvYear);
    }
    // This is reached only when tv_year is absent, so the message can only name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
