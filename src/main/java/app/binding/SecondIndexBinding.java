/*
 * Binds the activity_sencond_index layout: the listCategory ListView, a toolbar and the tvAll
 * text, under a LinearLayout root. The inflate overloads build the tree and call bind. bind
 * resolves the three children in that order and throws on the first missing id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class SecondIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  private SecondIndexBinding(@NonNull LinearLayout root, @NonNull ListView listCategory,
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
  public static SecondIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; when attachToParent is
    // true, the root is added to the parent manually, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_sencond_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the failed child. For example, a layout
    // with the list but no toolbar reports toolbar, and tv_all is never searched.
    missingId: {
      id = R.id.list_category;
      ListView listCategory = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // All three children resolved; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new SecondIndexBinding((LinearLayout) rootView, listCategory, toolbar, tvAll);
    }
    // getResourceName gives the readable name of the id stored by the last assignment before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
