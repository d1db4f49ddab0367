/*
 * Binds the sufferfrag_tab_list_selectpop layout. Its LinearLayout root contains a nested
 * LinearLayout, two TextViews and a plain View. inflate expands the layout and passes its root to
 * bind. bind resolves the four children by id in a fixed order and throws if one is absent, so
 * each public field of a returned binding refers to a view found under that root.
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
 * A view binding class for the layout R.layout.sufferfrag_tab_list_selectpop providing direct
 * access to child views.
 *
 */
public final class SufferfragTabListSelectpopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The labelCount view of this layout.
   */
  @NonNull
  public final TextView labelCount;

  /**
   * The selectLayout view of this layout.
   */
  @NonNull
  public final LinearLayout selectLayout;

  /**
   * The selectText view of this layout.
   */
  @NonNull
  public final TextView selectText;

  /**
   * The tagDivide view of this layout.
   */
  @NonNull
  public final View tagDivide;

  /**
   * Parameters run in lookup order (selectLayout, labelCount, selectText, tagDivide), which
   * differs from the field order. The two TextView parameters are positional, so swapping
   * labelCount and selectText at the call would compile and assign each to the other's field.
   */
  private SufferfragTabListSelectpopBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout selectLayout, @NonNull TextView labelCount,
      @NonNull TextView selectText, @NonNull View tagDivide) {
    this.root = root;
    this.labelCount = labelCount;
    this.selectLayout = selectLayout;
    this.selectText = selectText;
    this.tagDivide = tagDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SufferfragTabListSelectpopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SufferfragTabListSelectpopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sufferfrag_tab_list_selectpop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SufferfragTabListSelectpopBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // ll_select is checked first, so if both ll_select and tv_select are absent, the error
      // reports ll_select.
      id = R.id.ll_select;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_count;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.view_tag_divide;
      // Typed as a plain View, so whatever widget carries view_tag_divide is accepted without a
      // narrower type check.
      View tagDivide = ViewBindings.findChildViewById(rootView, id);
      if (tagDivide == null) {
        break missingId;
      }

      return new SufferfragTabListSelectpopBinding((LinearLayout) rootView, selectLayout,
          labelCount, selectText, tagDivide);
    }
    // id still holds the last id assigned before the break, which is the one found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
