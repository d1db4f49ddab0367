/*
 * Binds the activity_tnmindex layout: a LinearLayout root holding a ListView of categories, a
 * Toolbar and a TextView. The inflate overloads create the tree and delegate to bind. bind checks
 * list_category, toolbar and tv_all in that order and throws with the name of the first one
 * absent.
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

public final class TnmIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  private TnmIndexBinding(@NonNull LinearLayout root, @NonNull ListView listCategory,
      @NonNull Toolbar toolbar, @NonNull TextView tvAll) {
    this.root = root;
    this.listCategory = listCategory;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TnmIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TnmIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params only. The addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tnmindex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TnmIndexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.list_category;
      ListView listCategory = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listCategory == null) {
        break missingId;
      }

      // toolbar must be the androidx Toolbar; a platform Toolbar with this id would throw
      // ClassCastException rather than the missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If toolbar and tv_all are both missing, the message names toolbar, because the block is
      // left at the first failed lookup.
      id = R.id.tv_all;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails here even when all
      // three children are present.
      return new TnmIndexBinding((LinearLayout) rootView, listCategory, toolbar, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
