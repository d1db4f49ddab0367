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

/**
 * A view binding class for the layout R.layout.activity_chemotherapy providing direct access to
 * child views.
 *
 */
public final class ChemotherapyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The allText view of this layout.
   */
  @NonNull
  public final TextView allText;

  /**
   * The categoryList view of this layout.
   */
  @NonNull
  public final ListView categoryList;

  /**
   * The toolbar view of this layout.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes categoryList, toolbar and allText in lookup order. Their types all
   * differ, so a misordered call would not compile.
   */
  private ChemotherapyBinding(@NonNull LinearLayout root, @NonNull ListView categoryList,
      @NonNull Toolbar toolbar, @NonNull TextView allText) {
    this.root = root;
    this.allText = allText;
    this.categoryList = categoryList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChemotherapyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemotherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chemotherapy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. toolbar is the androidx Toolbar, so a view of another Toolbar
   * class under that id fails the assignment with a ClassCastException.
   */
  @NonNull
  public static ChemotherapyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups are in alphabetical id order, so with several missing, list_category is reported
    // before toolbar and tv_all.
    missingId: {
      id = R.id.list_category;
      ListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      return new ChemotherapyBinding((LinearLayout) rootView, categoryList, toolbar, allText);
    }
    // The message gives the "package:id/entry" name of the missing view rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
