/*
 * Binds the fragment_operate_tab3 layout: a NestedScrollView root containing four TextViews named
 * by column and line. The inflate overloads create the tree, attach it when asked, and finish in
 * bind. bind resolves the four views in column order and throws with the name of the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OperateTab3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView tvColumn1Line1;

  @NonNull
  public final TextView tvColumn1Line2;

  @NonNull
  public final TextView tvColumn2Line1;

  @NonNull
  public final TextView tvColumn2Line2;

  private OperateTab3Binding(@NonNull NestedScrollView root, @NonNull TextView tvColumn1Line1,
      @NonNull TextView tvColumn1Line2, @NonNull TextView tvColumn2Line1,
      @NonNull TextView tvColumn2Line2) {
    this.root = root;
    this.tvColumn1Line1 = tvColumn1Line1;
    this.tvColumn1Line2 = tvColumn1Line2;
    this.tvColumn2Line1 = tvColumn2Line1;
    this.tvColumn2Line2 = tvColumn2Line2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view itself, so whoever adds the binding's root to a parent places the
    // whole tab, including its scrolling container.
    return root;
  }

  @NonNull
  public static OperateTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. When attachToParent is true the view is added with
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_operate_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateTab3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_column1_line1;
      TextView tvColumn1Line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColumn1Line1 == null) {
        break missingId;
      }

      id = R.id.tv_column1_line2;
      TextView tvColumn1Line2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColumn1Line2 == null) {
        break missingId;
      }

      id = R.id.tv_column2_line1;
      TextView tvColumn2Line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColumn2Line1 == null) {
        break missingId;
      }

      id = R.id.tv_column2_line2;
      TextView tvColumn2Line2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColumn2Line2 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all four views are found. A root of
      // another type then fails with ClassCastException rather than the missing-view error.
      return new OperateTab3Binding((NestedScrollView) rootView, tvColumn1Line1, tvColumn1Line2,
          tvColumn2Line1, tvColumn2Line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
