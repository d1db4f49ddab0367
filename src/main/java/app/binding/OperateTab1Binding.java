/*
 * Wraps the fragment_operate_tab1 layout, whose root is a NestedScrollView. It contains eight text
 * views named by column and line, plus a tip text view. inflate builds the tree and hands it to
 * bind, which looks up the column 1 views, then the column 2 views, each by line, and then the
 * tip. A missing child stops the lookups at that point, so only the first gap is reported even if
 * several views are absent. The instance holds references only and adds no behavior beyond
 * getRoot.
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

public final class OperateTab1Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns the NestedScrollView type
   * rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvColumn1Line1;

  @NonNull
  public final TextView tvColumn1Line2;

  @NonNull
  public final TextView tvColumn1Line3;

  @NonNull
  public final TextView tvColumn1Line4;

  @NonNull
  public final TextView tvColumn2Line1;

  @NonNull
  public final TextView tvColumn2Line2;

  @NonNull
  public final TextView tvColumn2Line3;

  @NonNull
  public final TextView tvColumn2Line4;

  @NonNull
  public final TextView tvFirstTip;

  private OperateTab1Binding(@NonNull NestedScrollView rootView, @NonNull TextView tvColumn1Line1,
      @NonNull TextView tvColumn1Line2, @NonNull TextView tvColumn1Line3,
      @NonNull TextView tvColumn1Line4, @NonNull TextView tvColumn2Line1,
      @NonNull TextView tvColumn2Line2, @NonNull TextView tvColumn2Line3,
      @NonNull TextView tvColumn2Line4, @NonNull TextView tvFirstTip) {
    this.rootView = rootView;
    this.tvColumn1Line1 = tvColumn1Line1;
    this.tvColumn1Line2 = tvColumn1Line2;
    this.tvColumn1Line3 = tvColumn1Line3;
    this.tvColumn1Line4 = tvColumn1Line4;
    this.tvColumn2Line1 = tvColumn2Line1;
    this.tvColumn2Line2 = tvColumn2Line2;
    this.tvColumn2Line3 = tvColumn2Line3;
    this.tvColumn2Line4 = tvColumn2Line4;
    this.tvFirstTip = tvFirstTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the attach decision in this method. parent, if given, only shapes
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_operate_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateTab1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so that after a break it names the view that was not
    // found.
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

      id = R.id.tv_column1_line3;
      TextView tvColumn1Line3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColumn1Line3 == null) {
        break missingId;
      }

      id = R.id.tv_column1_line4;
      TextView tvColumn1Line4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColumn1Line4 == null) {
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

      id = R.id.tv_column2_line3;
      TextView tvColumn2Line3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColumn2Line3 == null) {
        break missingId;
      }

      id = R.id.tv_column2_line4;
      TextView tvColumn2Line4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColumn2Line4 == null) {
        break missingId;
      }

      // Checked last. If tv_column1_line3 and tv_first_tip are both absent, the checks stop at
      // tv_column1_line3 and the message names only that one.
      id = R.id.tv_first_tip;
      TextView tvFirstTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTip == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView. Any other root type
      // throws ClassCastException here, after all lookups pass.
      return new OperateTab1Binding((NestedScrollView) rootView, tvColumn1Line1, tvColumn1Line2,
          tvColumn1Line3, tvColumn1Line4, tvColumn2Line1, tvColumn2Line2, tvColumn2Line3,
          tvColumn2Line4, tvFirstTip);
    }
    // Builds the error text from the resource entry name of id. getResourceName itself throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
