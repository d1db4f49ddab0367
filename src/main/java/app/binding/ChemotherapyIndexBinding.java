/*
 * Binds the activity_chemotherapy_sencond_index layout, a LinearLayout root holding a category
 * ListView, a Toolbar and a text view, to typed final fields. Both inflate overloads funnel into
 * bind, which returns an instance only when all three children exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChemotherapyIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  private ChemotherapyIndexBinding(@NonNull LinearLayout rootView, @NonNull ListView listCategory,
      @NonNull Toolbar toolbar, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.listCategory = listCategory;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChemotherapyIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemotherapyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; parent, when given, only supplies layout params, and the explicit
    // addView attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chemotherapy_sencond_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChemotherapyIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order list_category, toolbar, tv_all; if both list_category and tv_all were
      // absent, the exception would name only list_category.
      id = R.id.list_category;
      ListView listCategory = ViewBindings.findChildViewById(rootView, id);
      if (listCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChemotherapyIndexBinding((LinearLayout) rootView, listCategory, toolbar, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
